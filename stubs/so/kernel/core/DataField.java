// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.util.Objects;

/**
 * A field holding one value, null until set. A change fires the field's rules and those of the
 * sets above it: DATA_CHANGING before it, DATA_CHANGED and DATA_VERIFY after it.
 */
public class DataField extends Node implements MessageDestination {
	Object content;
	private boolean enabled = true;
	private AttachedFinder attachedFinder;

	public Object getContent() {
		return content;
	}

	public String getContentString() {
		return content == null ? null : content.toString();
	}

	public String getString(String d) {
		return content == null ? d : content.toString();
	}

	public int getInt(int d) {
		try {
			return Integer.parseInt(getString("").trim());
		}
		catch (NumberFormatException e) {
			return d;
		}
	}

	public double getDouble(double d) {
		try {
			return Double.parseDouble(getString("").trim());
		}
		catch (NumberFormatException e) {
			return d;
		}
	}

	public void setString(String s) {
		change(s, false);
	}

	public void setInteger(int i) {
		change(i, false);
	}

	public void tryToSetContent(Object o) {
		change(o, false);
	}

	/** Host side: a user's entry, which is verified even when the value stays the same. */
	public void enter(String s) {
		change(s, true);
	}

	private void change(Object o, boolean user) {
		if (o != null && o.toString().isEmpty()) {
			o = null;
		}
		boolean changed = !Objects.equals(getContentString(), o == null ? null : o.toString());
		if (changed) {
			fire(KernelEventConstants.DATA_CHANGING);
			content = o;
			fire(KernelEventConstants.DATA_CHANGED);
		}
		if (changed || user) {
			fire(KernelEventConstants.DATA_VERIFY);
		}
	}

	/** Empties a filled field by DATA_CHANGING then DATA_CHANGED, with no DATA_VERIFY. */
	void empty() {
		if (content != null) {
			fire(KernelEventConstants.DATA_CHANGING);
			content = null;
			fire(KernelEventConstants.DATA_CHANGED);
		}
	}

	/** Runs the rules of this field, then those of the sets above it, for the event. */
	void fire(KernelEvent type) {
		KernelEvent e = new KernelEvent(type.getID(), getDocument(), this);
		for (Node n = this; n != null; n = n.parent) {
			n.run(e);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Dates are kept as yyyy-MM-dd text. */
	public void setDateType() {
	}

	public void setPasteManually() {
	}

	public String getHumanName() {
		return null;
	}

	public DataSet getParent() {
		return parent;
	}

	public Document getDocument() {
		Node top = root();
		return top instanceof Document ? (Document) top : null;
	}

	/** Ties this field to reference table stubs/data/FINDER.csv; a pick enters its codeColumn. */
	public void setAttachedFinder(String finder, String codeColumn, String label) {
		attachedFinder = new AttachedFinder(this, finder, codeColumn);
	}

	public AttachedFinder getAttachedFinder() {
		return attachedFinder;
	}
}

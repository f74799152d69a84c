// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

/**
 * An event: its id, the document it happens in, and the field for a field event.
 */
public class KernelEvent {
	private final int id;
	private final Object source;
	private final DataField field;
	private boolean consumed;

	public KernelEvent(int id, Object source, DataField field) {
		this.id = id;
		this.source = source;
		this.field = field;
	}

	public int getID() {
		return id;
	}

	public Object getSource() {
		return source;
	}

	public DataField getDataField() {
		return field;
	}

	/** Marks the event refused. */
	public void consume() {
		consumed = true;
	}

	public boolean isConsumed() {
		return consumed;
	}
}

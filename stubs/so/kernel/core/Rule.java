// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

/**
 * A rule: execute runs apply; setError puts a message on each field of its destination.
 */
public abstract class Rule implements RuleInterface {
	public void execute(KernelEvent e) {
		apply(e);
	}

	protected abstract void apply(KernelEvent e);

	protected void setError(MessageDestination md, String text, KernelEvent e) {
		setError(md, text);
	}

	protected void setError(MessageDestination md, String text) {
		MessageDestination[] list = md instanceof Group ? ((Group) md).members : new MessageDestination[] {md};
		for (MessageDestination m : list) {
			DataField f = (DataField) m;
			if (f.getDocument() != null) {
				f.getDocument().messages.add(f.getName() + ": " + text);
			}
		}
	}

	protected MessageDestination getList(MessageDestination[] members) {
		return new Group(members);
	}

	private static final class Group implements MessageDestination {
		final MessageDestination[] members;

		Group(MessageDestination[] members) {
			this.members = members;
		}
	}
}

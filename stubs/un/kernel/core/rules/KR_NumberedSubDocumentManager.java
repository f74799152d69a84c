// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package un.kernel.core.rules;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** Document event addId appends an item to the numbered set; removeId removes the last one. */
public class KR_NumberedSubDocumentManager extends Rule {
	private final DataSet set;
	private final int addId;
	private final int removeId;

	public KR_NumberedSubDocumentManager(DataSet set, int addId, int removeId) {
		this.set = set;
		this.addId = addId;
		this.removeId = removeId;
	}

	protected void apply(KernelEvent e) {
		if (e.getID() == addId) {
			set.appendItem();
		}
		else if (e.getID() == removeId) {
			set.removeLastItem();
		}
	}
}

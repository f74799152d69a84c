// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.events;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;

/** A row picked in an attached finder. */
public class AttachedFinderImportEvent extends KernelEvent {
	private final DataSet row;

	public AttachedFinderImportEvent(DataSet row) {
		super(21, row, null);
		this.row = row;
	}

	public DataSet getResutlDoc() {
		return row;
	}
}

// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * A document class: creating one runs its set-up, once; it is open under an operation.
 */
public abstract class KDocument extends Document implements KDocumentInterface {
	private String operation = "New";

	public KDocument(String code) {
		define_DataModel();
		define_FinderModel();
		define_ReferenceModel();
		define_HistorizeModel();
		define_ClientBusinessRule();
	}

	public abstract void define_DataModel();

	public abstract void define_FinderModel();

	public abstract void define_ReferenceModel();

	public abstract void define_HistorizeModel();

	public abstract void define_ClientBusinessRule();

	public void key(String name) {
	}

	/** Declares a numbered set that starts with this one item. */
	public void numberedItm(String name, KNumberedSubDocument item) {
		seg(name).addItem(item);
	}

	public void define_Finder(FinderInfo finder) {
	}

	public void define_Ht(String table, String event) {
	}

	public String getOperationClassName() {
		return operation;
	}

	/** Host side: opens the document under the operation and fires both init events. */
	public void open(String operation) {
		this.operation = operation;
		fire(new KernelEvent(KernelEventConstants.DOCUMENT_INIT.getID(), this, null));
		fire(new KernelEvent(KernelEventConstants.GUI_DOCUMENT_INIT.getID(), this, null));
	}

	/** Host side: fires a document event to the document's rules. */
	public KernelEvent fire(KernelEvent e) {
		run(e);
		return e;
	}

	/** Host side: DATA_VERIFY on every field, then DOCUMENT_VERIFY. */
	public void verify() {
		for (DataField f : fields()) {
			f.fire(KernelEventConstants.DATA_VERIFY);
		}
		fire(new KernelEvent(KernelEventConstants.DOCUMENT_VERIFY.getID(), this, null));
	}

	/** Host side: keeps the document's values with this status, for the finders. */
	public void keep(String status) {
		FinderInfo.KEPT.add(new FinderInfo.Kept(values(), status));
	}
}

// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * One item of a numbered set.
 */
public abstract class KNumberedSubDocument extends DataSet {
	public abstract void define_DataModel();

	public void define_DocumentRules(KDocumentInterface doc) {
	}

	public void define_ClientBusinessRule() {
	}
}

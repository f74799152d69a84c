// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.events;

import so.kernel.core.KernelEventConstants;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;

/** The final action requested on a document for an operation. */
public class PrepareDocumentToSendEvent extends KernelEvent {
	private final Operation operation;

	public PrepareDocumentToSendEvent(KDocument doc, Operation operation) {
		super(KernelEventConstants.FINAL_ACTION_REQUESTED.getID(), doc, null);
		this.operation = operation;
	}

	public Operation getOperation() {
		return operation;
	}
}

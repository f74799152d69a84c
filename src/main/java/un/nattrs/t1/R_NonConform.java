/*
 * When a document is prepared for sending under operation 281 or 275, sets the IDE/NCF flag to
 * true; other operations leave it unchanged.
 */
package un.nattrs.t1;

import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;
import so.kernel.core.Rule;
import so.kernel.core.events.PrepareDocumentToSendEvent;

public class R_NonConform extends Rule implements C_T1 {


	public void apply(KernelEvent e) {
		D_T1 doc = (D_T1) e.getSource();
		// This cast throws ClassCastException if any other event type reaches the rule.
		PrepareDocumentToSendEvent ev = (PrepareDocumentToSendEvent) e;
		Operation op = ev.getOperation();
		
	
		if (281 == op.getID() || 275 == op.getID()) {
			doc.ds(IDE).de(NCF).tryToSetContent(new Boolean(true));
		}
	}
}

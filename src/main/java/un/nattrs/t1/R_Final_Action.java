/*
 * Runs when a document is prepared for sending and branches on the operation's numeric ID. For IDs
 * 281 and 275 it sets the IDE/NCF flag to true. For 260, 268 and 299 it checks four TRS elements
 * and consumes the event if any is empty. Any other ID passes unchanged.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;
import so.kernel.core.events.PrepareDocumentToSendEvent;

public class R_Final_Action extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {
		PrepareDocumentToSendEvent ev = (PrepareDocumentToSendEvent) e;
		Operation op = ev.getOperation();
		D_T1 doc = (D_T1) e.getSource();
		boolean error1 = false;
		boolean error2 = false;
		boolean error3 = false;
		boolean error4 = false;

		if (281 == op.getID() || 275 == op.getID()) {
			doc.ds(IDE).de(NCF).tryToSetContent(new Boolean(true));
		}
		else if (260 == op.getID()  || 268 == op.getID() 
				||  299 == op.getID() ) {
			// Each result goes to its own flag, so all four fields are checked and each empty one
			// gets its own error in the same pass.
			error1 = checkMandatoryDataElement(doc.ds(TRS).de(CTL));
			error2 = checkMandatoryDataElement(doc.ds(TRS).ds(SLS).de(NBR));
			error3 = checkMandatoryDataElement(doc.ds(TRS).ds(SLS).de(IDE));
			error4 = checkMandatoryDataElement(doc.ds(TRS).ds(LIM).de(DAT));
		}
		// With IDs outside the second group all flags stay false and the event is left as it is.
		if (error1 || error2 || error3 || error4)
			e.consume();
	}

	/**
	 * Returns true and sets an error when the content is null or only whitespace, naming the field
	 * by its human name if it has one, else by its technical name.
	 */
	private boolean checkMandatoryDataElement(DataField d) {
		if (d.getContent() == null || d.getContentString().trim().equals("")) {
			String human = d.getHumanName();
			if ( human != null) {
				setError(d,human + ", " + lng("input required")+ " " , KernelEventConstants.DATA_VERIFY);
			}
			else {
				setError(d,d.getName() + " " + lng("input required")+ " " , KernelEventConstants.DATA_VERIFY);
			}
			return true;
		}
		return false;
	}
	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}
}

package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;
import so.util.DebugOutput;

/**
 * Check the guarantee account: required on document verification, and when entered it must be
 * an active account of the principal
 */
public class R_ChkTrsAcc extends so.kernel.core.Rule implements C_T1 {

	private final D_T1 doc;
	// scratch targets of the Gty look-ups
	private final DataField prp = new DataField();
	private final DataField status = new DataField();
	private final KR_HTConnector prpConnector;
	private final KR_HTConnector statusConnector;

	/**
	 * The Gty table is dated by PTY/WDE, so only accounts valid at the working date are found.
	 */
	public R_ChkTrsAcc(D_T1 doc) {
		this.doc = doc;
		prpConnector = new KR_HTConnector(doc, "Gty", 0, "gty_code", prp, "prp_code");
		statusConnector = new KR_HTConnector(doc, "Gty", 0, "gty_code", status, "STATUS");
		doc.ds(PTY).de(WDE).addRule(new KR_HTSetDate(doc, "Gty", new DataField()), KernelEventConstants.DATA_VERIFY);
	}

	/**
	 * On DOCUMENT_VERIFY only the presence of FIN/GAR/COD is checked. On the field's own event an
	 * unknown account is flagged by the look-up itself; a known one must be Active and belong to
	 * TRS/RSP/COD.
	 */
	public void apply(KernelEvent e) {
		DataField gar = doc.ds(FIN).ds(GAR).de(COD);
		if (e.getID() == KernelEventConstants.DOCUMENT_VERIFY.getID()) {
			if (gar.getString("").trim().equals("")) {
				setError(gar, gar.getName() + " " + lng("input required"), KernelEventConstants.DATA_VERIFY);
			}
			return;
		}

		DataField d = e.getDataField();
		if (d == null)
			return; // not a field event
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_ChkTrsAcc apply on " + d.getHumanName());
		}
		if (d.getString("").trim().equals(""))
			return; // nothing entered, nothing to check

		prpConnector.execute(e);
		if (prp.getString("").equals(""))
			return; // unknown account, already flagged by the connector
		statusConnector.execute(e);
		if (!status.getString("").trim().equals("Active")) {
			setError(gar, gar.getName() + " " + lng("guarantee account is not active"), KernelEventConstants.DATA_VERIFY);
		}
		else if (!prp.getString("").trim().equals(doc.ds(TRS).ds(RSP).de(COD).getString("").trim())) {
			setError(gar, gar.getName() + " " + lng("guarantee account does not belong to the principal"), KernelEventConstants.DATA_VERIFY);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

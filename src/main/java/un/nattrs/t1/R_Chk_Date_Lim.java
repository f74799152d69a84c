package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

/**
 * Check that the time limit is not before the departure date
 */
public class R_Chk_Date_Lim extends so.kernel.core.Rule implements C_T1 {

	/**
	 * Runs on TRS/LIM/DAT, where the document comes from the field, and on document verification,
	 * where it comes from the event source. An empty date on either side passes.
	 */
	public void apply(KernelEvent e) {
		D_T1 doc = (D_T1) (e.getDataField() != null ? e.getDataField().getDocument() : e.getSource());
		if (doc == null)
			return; // no document to check

		DataField lim = doc.ds(TRS).ds(LIM).de(DAT);
		DataField dpa = doc.ds(IDE).ds(CUO).ds(DPA).de(DAT);
		String limDate = lim.getString("").trim();
		String dpaDate = dpa.getString("").trim();
		if (limDate.equals("") || dpaDate.equals(""))
			return; // nothing to compare

		if (limDate.compareTo(dpaDate) < 0) {
			setError(lim, lim.getName() + " " + lng("cannot be before") + " " + dpa.getName(), KernelEventConstants.DATA_VERIFY);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

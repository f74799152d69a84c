package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.util.DebugOutput;

/**
 * Check that the arrival date is not before the departure date
 */
public class R_Chk_Arrival_Date extends so.kernel.core.Rule implements C_T1 {

	/**
	 * Dates are yyyy-MM-dd text, so they compare as strings. An empty date on either side passes.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_T1 doc = (D_T1) d.getDocument();
		if (doc == null)
			return; // document not yet linked to this field

		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_Chk_Arrival_Date apply on " + d.getHumanName());
		}
		DataField arr = doc.ds(IDE).ds(ARR).de(DAT);
		DataField dpa = doc.ds(IDE).ds(CUO).ds(DPA).de(DAT);
		String arrDate = arr.getString("").trim();
		String dpaDate = dpa.getString("").trim();
		if (arrDate.equals("") || dpaDate.equals(""))
			return; // nothing to compare

		if (arrDate.compareTo(dpaDate) < 0) {
			setError(arr, arr.getName() + " " + lng("cannot be before") + " " + dpa.getName(), KernelEventConstants.DATA_VERIFY);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

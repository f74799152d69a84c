package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.util.DebugOutput;

/**
 * Check that a date is not after today
 */
public class R_Chk_Date_Before extends so.kernel.core.Rule implements C_T1 {

	/**
	 * Dates are yyyy-MM-dd text, so they compare as strings. An empty date passes.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_Chk_Date_Before apply on " + d.getHumanName());
		}
		String date = d.getString("").trim();
		if (date.equals(""))
			return; // nothing entered, nothing to check

		if (date.compareTo(java.time.LocalDate.now().toString()) > 0) {
			setError(d, d.getName() + " " + lng("cannot be after today"), KernelEventConstants.DATA_VERIFY);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

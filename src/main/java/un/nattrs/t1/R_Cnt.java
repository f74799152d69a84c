package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.util.DebugOutput;

/**
 * Check container numbers against the container indicator TPT/CTF: a container number needs
 * TPT/CTF = "1", and with TPT/CTF = "1" every item needs a container number
 */
public class R_Cnt extends so.kernel.core.Rule implements C_T1 {

	/**
	 * On TPT/CTF every item is checked; on an item's CT1 only that item. Errors go on the CT1
	 * field concerned.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_T1 doc = (D_T1) d.getDocument();
		if (doc == null)
			return; // document not yet linked to this field

		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_Cnt apply on " + d.getHumanName());
		}
		boolean container = doc.ds(TPT).de(CTF).getString("").trim().equals("1");
		if (d == doc.ds(TPT).de(CTF)) {
			for (int i = 1; doc.ds(ITM).ds("" + i) != null; i++) {
				check(doc.ds(ITM).ds("" + i).ds(GDS).ds(CTN).de(CT1), container);
			}
		}
		else {
			check(d, container);
		}
	}

	private void check(DataField ct1, boolean container) {
		boolean number = !ct1.getString("").trim().equals("");
		if (number && !container) {
			setError(ct1, ct1.getName() + " " + lng("container number not allowed when the container indicator is not 1"), KernelEventConstants.DATA_VERIFY);
		}
		else if (!number && container) {
			setError(ct1, ct1.getName() + " " + lng("input required when the container indicator is 1"), KernelEventConstants.DATA_VERIFY);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

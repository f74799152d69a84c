/*
 * Rule run on a field event that sets an error when the departure and destination office codes
 * under IDE/CUO are equal after trimming. It returns early when the event's field is blank or not
 * yet linked to a document. The error goes to both code fields at once.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;

/**
 * Check that the office of departure and the office of destination
 * are not equal
 * 
 */

public class R_CustomsOffice extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getString("").trim().equals("")) 
			return; // nothing entered, nothing to check

		D_T1 doc = (D_T1) d.getDocument();
		if (doc == null)
			return;
		// Both sides are trimmed and unset fields read as an empty string, so "AB1 " equals "AB1".
		// The blank check above covers only the field that raised the event.
		if (doc.ds(IDE).ds(CUO).ds(DPA).de(COD).getString("").trim().
				equals(doc.ds(IDE).ds(CUO).ds(DES).de(COD).getString("").trim())) {
			MessageDestination md = getList(new MessageDestination[] {doc.ds(IDE).ds(CUO).ds(DPA).de(COD),doc.ds(IDE).ds(CUO).ds(DES).de(COD)});
			DataField d1 = doc.ds(IDE).ds(CUO).ds(DPA).de(COD);
			DataField d2 = doc.ds(IDE).ds(CUO).ds(DES).de(COD);
			// Human names are used only when both fields have one; otherwise both technical names
			// are used, so one message never mixes the two kinds.
			if (d1.getHumanName() != null && d2.getHumanName() != null) {
				setError(md,"" + d1.getHumanName() + " " + lng("cannot be equal to") + " " + d2.getHumanName(),KernelEventConstants.DATA_VERIFY);
			}
			else {
				setError(md,"" + d1.getName() + " " + lng("cannot be equal to") + " " + d2.getName(),KernelEventConstants.DATA_VERIFY);
			}
		}
	}

	/**
	 * Looks up the text for the given key in the un.nattrs message bundle.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

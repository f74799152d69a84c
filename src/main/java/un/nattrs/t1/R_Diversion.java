/*
 * For documents whose operation class is "Diversion", flags the destination office under IDE/CUO
 * when its code still equals the one kept under TMP/CUO/DES.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

public class R_Diversion extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {

		DataField d = e.getDataField();
		D_T1 t1 = (D_T1) d.getDocument();
		if (t1 == null) {
			return; // document not yet linked to this field
		}

		if (!t1.getOperationClassName().equals("Diversion")) {
			return; // diversion operations only
		}
		// Both codes are trimmed, and unset ones read as an empty string, so two unset codes also
		// count as equal and raise the error.
		if (t1.ds(IDE).ds(CUO).ds(DES).de(COD).getString("").trim().
				equals(t1.ds(TMP).ds(CUO).ds(DES).de(COD).getString("").trim())) {
			setError(t1.ds(IDE).ds(CUO).ds(DES).de(COD),(lng("Office of destination has original value")),KernelEventConstants.DATA_VERIFY);
		}
	}
	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}
}

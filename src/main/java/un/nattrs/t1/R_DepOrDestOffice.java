/*
 * Moves an office code held in IDE/CUO/TMP into the departure office when the flow in PTY/FLW is
 * "E", or into the destination office when it is "I", then clears TMP. Nothing moves for any other
 * flow or when TMP is empty.
 */
package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.util.DebugOutput;

/**
 * Rule to manage departure and destination
 */

public class R_DepOrDestOffice extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_T1 t1 = (D_T1) d.getDocument();
		if (t1 == null)
			return; // document not yet linked to this field
		
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_DepOrDestOffice apply on " + d.getHumanName());
		}
			if (t1.ds(PTY).de(FLW).getString("").equals("E") && 
			    !t1.ds(IDE).ds(CUO).ds(TMP).de(COD).getString("").equals("") ) {
				t1.ds(IDE).ds(CUO).ds(DPA).de(COD).setString(t1.ds(IDE).ds(CUO).ds(TMP).de(COD).getString(""));
				// TMP is cleared after the copy, so a later event finds it empty and leaves the
				// copied office untouched.
				t1.ds(IDE).ds(CUO).ds(TMP).de(COD).setString("");
			}
			else if (t1.ds(PTY).de(FLW).getString("").equals("I") && 
			    !t1.ds(IDE).ds(CUO).ds(TMP).de(COD).getString("").equals("")) {
				t1.ds(IDE).ds(CUO).ds(DES).de(COD).setString(t1.ds(IDE).ds(CUO).ds(TMP).de(COD).getString(""));
				t1.ds(IDE).ds(CUO).ds(TMP).de(COD).setString("");
			}
	}

}

package un.nattrs.t1;

import so.kernel.core.KernelEvent;

/**
 * Initialises the document: an empty working date takes today, and the destination office is
 * kept under TMP so that a diversion can be compared with the original one.
 */
public class R_Init_Document extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {
		D_T1 doc = (D_T1) e.getSource();
		if (doc == null)
			return; // no document to initialise

		if (doc.ds(PTY).de(WDE).getString("").trim().equals("")) {
			doc.ds(PTY).de(WDE).setString(java.time.LocalDate.now().toString());
		}
		// original destination, read by R_Diversion
		doc.ds(TMP).ds(CUO).ds(DES).de(COD).setString(doc.ds(IDE).ds(CUO).ds(DES).de(COD).getString(""));
	}

}

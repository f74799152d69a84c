/*
 * Covers the cases the job tests leave out: flows and operations under which warnings, office
 * moves and the diversion check stay silent, the guarantee property switch, and how often the time
 * limit is reported.
 */
package un.nattrs.t1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The branches and error paths that the T1 jobs rest on.
 */
public class T1RulesTest {
	private static final String NEW = "new un.nattrs.t1.D_T1";

	@Test
	public void xmlImportWarnsOnlyNewDocumentsOutsideExportAndImportTransit() throws Exception {
		Session.run(NEW, "set IDE.TYP.PRC 8", "set PTY.FLW I", "set PTY.FLW E", NEW + " Diversion", "set PTY.FLW X")
				.hasNot("WARNING");
	}

	@Test
	public void officeMovesAndDiversionFollowFlowAndOperation() throws Exception {
		Session.run(NEW, "set IDE.CUO.DES.COD DES01", "open New", "set IDE.CUO.DES.COD DES01", "set IDE.CUO.TMP.COD DES02",
				"set PTY.FLW X", "show IDE.CUO.TMP.COD", "show IDE.CUO.DES.COD", "open Diversion",
				"set IDE.CUO.DES.COD DES02")
				.has("IDE.CUO.TMP.COD = DES02", "IDE.CUO.DES.COD = DES01")
				.hasNot("original value");
	}

	@Test
	public void guaranteeChecksAreOffWhenPropertyIsY() throws Exception {
		// The property is a JVM-wide setting, so it is cleared in finally to keep later tests
		// unaffected; with Y even an inactive or foreign account gives no FIN.GAR.COD message.
		System.setProperty("Client.AW.GtyStd.T1IndCompGty", "Y");
		try {
			Session.run(NEW, "set TRS.RSP.COD PRP2", "set FIN.GAR.COD GTY3", "verify").hasNot("FIN.GAR.COD:");
		}
		finally {
			System.clearProperty("Client.AW.GtyStd.T1IndCompGty");
		}
	}

	@Test
	public void dateLimitIsCheckedOnEntryAndOnDocumentVerify() throws Exception {
		String out = Session.run(NEW, "set TRS.LIM.DAT 2026-02-01", "set IDE.CUO.DPA.DAT 2026-03-01", "verify").out;
		String afterVerify = out.substring(out.indexOf("> verify"));
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence; two are expected after verify.
		assertEquals(2, afterVerify.split("TRS.LIM.DAT cannot be before", -1).length - 1);
	}

	@Test
	public void finalActionKeepsOtherOperations() throws Exception {
		Session.run(NEW, "op 100 Lodged", "show IDE.NCF").has("kept as Lodged\n> show IDE.NCF\nIDE.NCF = \n");
	}
}

/*
 * Drives a D_T1 through host.Console, one scenario a test, and checks the printed transcript: each
 * command is echoed as "> command", each message a rule sets follows it as "  ! path: text", and a
 * command that throws prints "bad command". Several expected texts include a newline or the next
 * "> " to pin which command gave a message, or that it gave none. The last test calls rules
 * directly on a document instead.
 */
package un.nattrs.t1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;
import so.kernel.core.events.PrepareDocumentToSendEvent;

/**
 * One test a job of the T1 document, run through the console as a user would.
 */
public class T1JobsTest {
	/**
	 * With no third word the console opens the new document under the operation "New".
	 */
	private static final String NEW = "new un.nattrs.t1.D_T1";

	@Test
	public void createsWithNumberedItemsAndControls() throws Exception {
		// The second item and control must take values after events 1026 and 1029 and fail to read
		// after 1028 and 1030; the "\n" after "PTY.NBR.PCK = 3" rules out a longer number such as
		// 32, so only item 1's 3 packages remain counted.
		Session.run(NEW, "event 1026", "event 1029", "set ITM.1.PCK.NBR 3", "set ITM.2.PCK.NBR 2",
				"set CTL.2.RMK seal checked", "show", "event 1028", "event 1030", "show ITM.2.PCK.NBR", "show CTL.2.RMK",
				"show CTL.1.COD", "show PTY.NBR.PCK")
				.has("created un.nattrs.t1.D_T1 under New", "ITM.2.PCK.NBR = 2", "CTL.2.RMK = seal checked",
						"> event 1028\n> event 1030\n", "bad command: show ITM.2.PCK.NBR", "bad command: show CTL.2.RMK",
						"CTL.1.COD = ", "PTY.NBR.PCK = 3\n")
				.hasNot("bad command: set");
	}

	@Test
	public void initialisesWorkingDateAndOriginalDestination() throws Exception {
		// The first show expects today because the working date starts empty; on reopening, the
		// destination is copied under TMP, and the working date, no longer empty, stays
		// 2020-01-01.
		Session.run(NEW, "show PTY.WDE", "set IDE.CUO.DES.COD DES01", "set PTY.WDE 2020-01-01", "open Diversion",
				"show TMP.CUO.DES.COD", "show PTY.WDE")
				.has("PTY.WDE = " + LocalDate.now(), "TMP.CUO.DES.COD = DES01", "PTY.WDE = 2020-01-01");
	}

	@Test
	public void fillsReferenceNamesAtWorkingDate() throws Exception {
		// Names follow codes, and a name can fill its code (Pallet gives PL); OLD01 is unknown at
		// the first working date but, entered again after the date moves to 2019-06-01, it
		// resolves, so the office table is read at the working date.
		Session.run(NEW, "set IDE.CUO.DPA.COD DEP01", "set IDE.CUO.DES.COD DES02", "set GEN.CTY.EPT.COD AA",
				"set GEN.CTY.DES.COD BB", "set TPT.LOP.COD PRT", "set ITM.1.PCK.TYP.COD BX", "event 1026",
				"set ITM.2.PCK.TYP.NAM Pallet", "set ITM.2.ATT.AT1.COD INV", "show", "set GEN.CTY.DES.COD ZZ",
				"set IDE.CUO.DES.COD OLD01", "set PTY.WDE 2019-06-01", "set IDE.CUO.DES.COD OLD01", "show IDE.CUO.DES.NAM")
				.has("IDE.CUO.DPA.NAM = Northport Border Office", "IDE.CUO.DES.NAM = Airport Cargo Office",
						"GEN.CTY.EPT.NAM = Avalon", "GEN.CTY.DES.NAM = Borduria", "TPT.LOP.NAM = Northport Harbour",
						"ITM.1.PCK.TYP.NAM = Box", "ITM.2.PCK.TYP.COD = PL", "ITM.2.ATT.AT1.REF = Commercial invoice",
						"GEN.CTY.DES.COD: ZZ is not in UN_CTY_TAB", "IDE.CUO.DES.COD: OLD01 is not in UN_CUO_TAB",
						"IDE.CUO.DES.NAM = Closed River Office");
	}

	@Test
	public void verifyFlagsEmptyMandatoryFields() throws Exception {
		// Both items are checked on verify, and only the fields left empty are flagged: the
		// departure office and item 2's description were filled.
		Session.run(NEW, "set IDE.CUO.DPA.COD DEP01", "event 1026", "set ITM.2.GDS.DSC Tea", "verify")
				.has("IDE.CUO.DES.COD: input required", "DEC.COD: input required", "TPT.MOT.BRD.COD: input required",
						"ITM.1.GDS.DSC: input required", "ITM.2.PCK.MRK: input required")
				.hasNot("IDE.CUO.DPA.COD: input required", "ITM.2.GDS.DSC: input required");
	}

	@Test
	public void checksOffices() throws Exception {
		Session.run(NEW, "set IDE.CUO.DPA.COD DEP01", "set IDE.CUO.DES.COD DEP01", "set IDE.CUO.TMP.COD DES01",
				"set PTY.FLW I", "show IDE.CUO.DES.COD", "set IDE.CUO.TMP.COD DES02", "set PTY.FLW E",
				"show IDE.CUO.DPA.COD", "open Diversion", "set IDE.CUO.DES.COD DES01")
				.has("IDE.CUO.DES.COD: IDE.CUO.DPA.COD cannot be equal to IDE.CUO.DES.COD", "IDE.CUO.DES.COD = DES01",
						"IDE.CUO.DPA.COD = DES02", "IDE.CUO.DES.COD: Office of destination has original value",
						"PTY.FLW: WARNING:", "The original SAD is Import");
	}

	@Test
	public void keyFieldsTakeLettersAndDigitsOnly() throws Exception {
		// The console splits a line into at most three words, so "AB 12" reaches the field with
		// its space and is refused like the hyphen in DEP-1.
		Session.run(NEW, "set IDE.CUO.DPA.COD DEP-1", "set DEC.REF.YER 2026", "set DEC.REF.NBR AB 12",
				"set TRS.RSP.COD PRP1")
				.has("IDE.CUO.DPA.COD: Field must contain letters and digits only",
						"DEC.REF.NBR: Field must contain letters and digits only")
				.hasNot("DEC.REF.YER: Field", "TRS.RSP.COD: Field");
	}

	@Test
	public void looksUpPartiesAtWorkingDate() throws Exception {
		// GTY2 is active but belongs to another principal, GTY3 is not active, and GTY4 is
		// unknown; the status is tested before the principal, so an account failing both shows
		// only "not active". The empty entry passes on its own, but verify then reports the
		// missing account.
		Session.run(NEW, "set DEC.COD DEC2", "set CMP.EXP.COD EXP1", "set CMP.CON.COD CON1", "set TRS.RSP.COD PRP1",
				"set FIN.GAR.COD GTY1", "show", "set DEC.COD DEC9", "set FIN.GAR.COD GTY2", "set FIN.GAR.COD GTY3",
				"set FIN.GAR.COD GTY4", "set FIN.GAR.COD", "verify", "show DEC.NAM")
				.has("DEC.NAM = Swift Customs Agents", "CMP.EXP.NAM = Avalon Exports", "CMP.CON.NAM = Carpania Imports",
						"TRS.RSP.NAM = Atlas Freight", "DEC.COD: DEC9 is not in Decl",
						"FIN.GAR.COD: FIN.GAR.COD guarantee account does not belong to the principal",
						"FIN.GAR.COD: FIN.GAR.COD guarantee account is not active", "FIN.GAR.COD: GTY4 is not in Gty",
						"FIN.GAR.COD: FIN.GAR.COD input required", "DEC.NAM = \n", "> set FIN.GAR.COD GTY1\n> show\n")
				.hasNot("FIN.GAR.COD: GTY1");
	}

	@Test
	public void checksDates() throws Exception {
		// Dates compare as text: 2026-01-09 sorts before 2026-01-10, so the arrival is flagged.
		// Moving departure to 2026-03-01 puts the limit 2026-02-01 before it without any message
		// on the departure field; verify flags the limit again.
		Session.run(NEW, "set IDE.CUO.DPA.DAT 2026-01-10", "set IDE.ARR.DAT 2026-01-11", "set TRS.SGT.DAT 2026-01-01",
				"set IDE.ARR.DAT 2026-01-09", "set TRS.SGT.DAT 2999-01-01",
				"set ITM.1.ATT.AT1.DAT 2999-01-01", "set TRS.LIM.DAT 2026-01-01", "set TRS.LIM.DAT 2026-02-01",
				"set IDE.CUO.DPA.DAT 2026-03-01", "verify")
				.has("IDE.ARR.DAT: IDE.ARR.DAT cannot be before IDE.CUO.DPA.DAT", "TRS.SGT.DAT: TRS.SGT.DAT cannot be after today",
						"ITM.1.ATT.AT1.DAT: ITM.1.ATT.AT1.DAT cannot be after today",
						"> set TRS.LIM.DAT 2026-01-01\n  ! TRS.LIM.DAT: TRS.LIM.DAT cannot be before IDE.CUO.DPA.DAT",
						"TRS.LIM.DAT: TRS.LIM.DAT cannot be before IDE.CUO.DPA.DAT\n")
				.hasNot("> set IDE.ARR.DAT 2026-01-11\n  !", "> set TRS.SGT.DAT 2026-01-01\n  !",
						"> set TRS.LIM.DAT 2026-02-01\n  !", "IDE.CUO.DPA.DAT:");
	}

	@Test
	public void flagsUnknownIncidentCountries() throws Exception {
		// QQ and YU are expected to be missing from UN_CTY_TAB and CC to be present.
		Session.run(NEW, "set IN1.CTY QQ", "set IN2.CTY YU", "set IN1.CTY CC")
				.has("IN1.CTY: QQ is not in UN_CTY_TAB", "IN2.CTY: YU is not in UN_CTY_TAB")
				.hasNot("CC is not");
	}

	@Test
	public void checksContainers() throws Exception {
		// Setting the indicator to 1 checks every item: item 1 has CONT1 and passes, item 2 is
		// empty and is the only one flagged, as the trailing "\n>" shows; back at 0, item 1's
		// number is refused.
		Session.run(NEW, "event 1026", "set ITM.1.GDS.CTN.CT1 CONT1", "set TPT.CTF 1", "set TPT.CTF 0")
				.has("ITM.1.GDS.CTN.CT1: ITM.1.GDS.CTN.CT1 container number not allowed when the container indicator is not 1",
						"> set TPT.CTF 1\n  ! ITM.2.GDS.CTN.CT1: ITM.2.GDS.CTN.CT1 input required when the container indicator is 1\n>",
						"> set TPT.CTF 0\n  ! ITM.1.GDS.CTN.CT1: ITM.1.GDS.CTN.CT1 container number not allowed");
	}

	@Test
	public void checksItems() throws Exception {
		// The package total follows each item: 5 + 4 gives 9, and emptying item 2 leaves 5.
		Session.run(NEW, "set ITM.1.VIT.WGT.NET 10", "set ITM.1.VIT.WGT.GRS 5", "set ITM.1.TAR.HSC.NB1 99999999",
				"set ITM.1.TAR.HSC.NB1 84713000", "set ITM.1.PCK.NBR 3", "event 1026", "set ITM.2.PCK.NBR 4",
				"set ITM.1.PCK.NBR 5", "show PTY.NBR.PCK", "set ITM.2.PCK.NBR", "show PTY.NBR.PCK")
				.has("> set ITM.1.VIT.WGT.GRS 5\n  ! ITM.1.VIT.WGT.GRS:  Gross weight must be greater than or equal to net weight",
						"ITM.1.TAR.HSC.NB1: 99999999 is not in TarTab", "PTY.NBR.PCK = 9", "PTY.NBR.PCK = 5")
				.hasNot("84713000 is not");
	}

	@Test
	public void attachedFindersListRowsValidAtWorkingDate() throws Exception {
		// Picking enters the row's code as a user would, so the name rules run. Rows not valid at
		// the working date (DEC9, GTY3, GTY4, 85171100) never appear, and after the date moves
		// back to 2016-06-01 CMP9 is listed; no message or null may be printed.
		Session.run(NEW, "find DEC.COD", "pick 2", "show DEC.NAM", "find FIN.GAR.COD", "find ITM.1.TAR.HSC.NB1", "pick 3",
				"show ITM.1.TAR.HSC.NB1", "find ITM.1.TAR.HSC.NB1", "pick 1", "show ITM.1.TAR.HSC.NB1",
				"set PTY.WDE 2016-06-01", "find CMP.CON.COD", "pick 3", "show CMP.CON.NAM")
				.has("1: {decl_code=DEC1,", "2: {decl_code=DEC2,", "DEC.NAM = Swift Customs Agents", "gty_code=GTY1",
						"gty_code=GTY2", "ITM.1.TAR.HSC.NB1 = 090111\n", "ITM.1.TAR.HSC.NB1 = 01012100",
						"3: {code=CMP9,", "CMP.CON.NAM = Gone Trading")
				.hasNot("decl_code=DEC9", "GTY3", "GTY4", "85171100", "null", "!");
	}

	@Test
	public void finalActionSetsNonConformityOrRefuses() throws Exception {
		// The first operation is refused while the control, seal and time-limit fields are empty;
		// once filled, 268 leaves IDE.NCF empty and 281 sets it to true.
		Session.run(NEW, "op 260 Registered", "set TRS.CTL 1", "set TRS.SLS.NBR 2", "set TRS.SLS.IDE S1",
				"set TRS.LIM.DAT 2026-12-31", "op 268 Registered", "show IDE.NCF", "op 281 Lodged", "show IDE.NCF")
				.has("> op 260 Registered\nrefused", "TRS.CTL: TRS.CTL input required", "TRS.SLS.NBR: TRS.SLS.NBR input required",
						"TRS.SLS.IDE: TRS.SLS.IDE input required", "TRS.LIM.DAT: TRS.LIM.DAT input required",
						"kept as Registered\n> show IDE.NCF\nIDE.NCF = \n", "kept as Lodged\n> show IDE.NCF\nIDE.NCF = true");
	}

	@Test
	public void findersListKeptDocumentsWithStatusColours() throws Exception {
		// The finder command reads the class's static finder field and prints its criteria and
		// columns, then one line a matching kept document, with the status colours; F_T1_Stored
		// given NONE prints its criteria and no rows.
		Session.run(NEW, "set DEC.REF.NBR F14REF", "set DEC.COD DEC1", "op 275 Lodged",
				"finder un.nattrs.t1.F_T1 DEC.REF.NBR=F14REF", "finder un.nattrs.t1.F_Search_T1 DEC.REF.NBR=F14REF",
				"finder un.nattrs.t1.F_T1_ByNumber DEC.REF.NBR=F14REF", "finder un.nattrs.t1.F_T1_Stored DEC.REF.NBR=NONE")
				.has("criteria: Barcode (IDE.BAR); Year (DEC.REF.YER);", "| DEC1 | F14REF |", "Lodged [237,237,237 on 0,0,0]",
						"Con. Code (CMP.CON.COD);\ncolumns: Off. of Dep.", "Lodged [238,238,238 on 0,0,0]",
						"criteria: Barcode (IDE.BAR); Reg. Nbr (IDE.REG.NBR); Officer name (TRS.COF);\n",
						"finder un.nattrs.t1.F_T1_Stored DEC.REF.NBR=NONE\ncriteria: Year (DEC.REF.YER);")
				.hasNot("Val. Nbr (IDE.AST.NBR); Exp. Code", "Local Reference (DEC.REF.NBR);\n|");
	}

	@Test
	public void callerAttachedRulesWork() {
		// The rules are attached here by the test itself: R_Att switches the attached-document
		// fields on the code, the forcer flags the placeholder name TBD with country AA, and
		// R_NonConform sets IDE.NCF for operation 275 but not 260.
		D_T1 doc = new D_T1();
		doc.open("New");
		DataSet at1 = doc.ds("ITM").ds("1").ds("ATT").ds("AT1");
		at1.de("COD").addRule(new R_Att(), KernelEventConstants.DATA_VERIFY);
		at1.de("COD").enter("");
		assertFalse(at1.de("REF").isEnabled());
		at1.de("COD").enter("INV");
		assertTrue(at1.de("DAT").isEnabled());

		DataSet brd = doc.ds("TPT").ds("MOT").ds("BRD");
		brd.de("NAM").addRule(new R_TransportChangeForcer("TBD", "AA"), KernelEventConstants.DATA_VERIFY);
		brd.de("CTY").enter("AA");
		brd.de("NAM").enter("TBD");
		assertTrue(doc.takeMessages().contains("TPT.MOT.BRD.CTY: Means of transport information needs to be changed"));

		new R_NonConform().execute(new PrepareDocumentToSendEvent(doc, new Operation(260)));
		assertEquals("", doc.ds("IDE").de("NCF").getString(""));
		new R_NonConform().execute(new PrepareDocumentToSendEvent(doc, new Operation(275)));
		assertEquals("true", doc.ds("IDE").de("NCF").getString(""));
	}
}

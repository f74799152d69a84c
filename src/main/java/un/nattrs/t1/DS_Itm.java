/*
 * Builds the field tree of a numbered item sub-document and attaches its rules. define_DataModel
 * creates the segments: packaging, tariff, four attached-document slots, goods, link and weights.
 * define_DocumentRules casts the owning document to D_T1 and adds mandatory and tariff-finder
 * rules through the other define_ methods. It then registers per-element rules and table
 * connectors. Every ds/de path used by the rules names a segment or element created in
 * define_DataModel, so renaming one side means renaming the other.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;

@SuppressWarnings("serial")
public class DS_Itm extends KNumberedSubDocument implements C_T1 {
	public void define_DataModel() {
		// PCK holds the package count and marks, with a nested TYP segment whose code and name are
		// linked to each other by table connectors.
		DataSet pck = seg("PCK");
		pck.add("NBR");// PCK

		pck.add("MRK");// PCK

		DataSet typ = pck.seg("TYP");
		typ.add("COD");// PCK

		typ.add("NAM");// PCK

		DataSet tar = seg("TAR");
		// NB1 is the element that carries the tariff finder, the mandatory rule, R_Hsc and
		// R_FillCommCode.
		DataSet hsc = tar.seg("HSC");
		hsc.add("NB1");// TAR

		hsc.add("TMP");// TAR

		// ATT
		DataSet att = seg("ATT");
		// AT1 to AT4 share one layout, and each slot gets its own date rule and connector in
		// define_DocumentRules.
		DataSet at1 = att.seg("AT1");
		at1.add("COD");// ATT

		at1.add("REF");// ATT

		at1.add("DAT").setDateType();// ATT

		DataSet at2 = att.seg("AT2");
		at2.add("COD");// ATT

		at2.add("REF");// ATT

		at2.add("DAT").setDateType();// ATT

		DataSet at3 = att.seg("AT3");
		at3.add("COD");// ATT

		at3.add("REF");// ATT

		at3.add("DAT").setDateType();// ATT

		DataSet at4 = att.seg("AT4");
		at4.add("COD");// ATT

		at4.add("REF");// ATT

		at4.add("DAT").setDateType();// ATT

		DataSet gds = seg("GDS");// GDS

		DataSet ctn = gds.seg("CTN");// GDS
		ctn.add("CT1").setPasteManually();// GDS

		ctn.add("CT2").setPasteManually();// GDS

		gds.add("DSC");// GDS

		DataSet lnk = seg("LNK");// LNK

		lnk.add("TPT");// LNK

		DataSet vit = seg("VIT");
		// R_Wgt is attached to the WGT segment itself rather than to GRS or NET, so it verifies
		// the two weights together.
		DataSet wgt = vit.seg("WGT");
		wgt.add("GRS");// VIT

		wgt.add("NET");// VIT

	}

	/**
	 * Returns false unconditionally, so the item reports itself non-empty even when no element
	 * holds a value.
	 */
	public boolean isEmpty() {
		return false;
	}

	public void define_DocumentRules(KDocumentInterface doc) {
		// Throws ClassCastException if the owning document is not a D_T1, which is needed for
		// PTY.WDE and for the connectors.
		D_T1 doc_t1 = (D_T1) doc;
		// These run before the per-element rules below, so for example NB1 gets KR_DataMandatory
		// registered before R_Hsc.
		define_MandatoryDataRule();
		define_BusinessRule(doc_t1);

		ds("VIT").ds("WGT").addRule(new R_Wgt(),
				KernelEventConstants.DATA_VERIFY);
		ds("TAR").ds("HSC").de("NB1").addRule(new R_Hsc(),
				KernelEventConstants.DATA_VERIFY);
		ds("ATT").ds("AT1").de("DAT").addRule(new R_Chk_Date_Before(),
				KernelEventConstants.DATA_VERIFY);
		ds("ATT").ds("AT2").de("DAT").addRule(new R_Chk_Date_Before(),
				KernelEventConstants.DATA_VERIFY);
		ds("ATT").ds("AT3").de("DAT").addRule(new R_Chk_Date_Before(),
				KernelEventConstants.DATA_VERIFY);
		ds("ATT").ds("AT4").de("DAT").addRule(new R_Chk_Date_Before(),
				KernelEventConstants.DATA_VERIFY);
		// One shared R_TotPck instance is registered on NBR for both the changing and the changed
		// event.
		ds("PCK").de("NBR").addRule(R_TotPck.sharedInstance(),
				KernelEventConstants.DATA_CHANGING);
		ds("PCK").de("NBR").addRule(R_TotPck.sharedInstance(),
				KernelEventConstants.DATA_CHANGED);
		ds("GDS").ds("CTN").de("CT1").addRule(new R_Cnt(),
				KernelEventConstants.DATA_VERIFY);
		// Appended to every table name below.
		String languageSuffix = "";

		// Package code and name are kept in step through the package table
		KR_HTConnector dr = new KR_HTConnector(doc_t1, "UN_PKG_TAB"
				+ languageSuffix, 0, "PKG_COD", ds("PCK").ds("TYP").de("NAM"), "PKG_DSC");
		// dr and dr1 use the same table with source and target swapped, so a verified code can
		// fill the name and a verified name can fill the code.
		ds("PCK").ds("TYP").de("COD").addRule(dr, KernelEventConstants.DATA_VERIFY);
		KR_HTConnector dr1 = new KR_HTConnector(doc_t1, "UN_PKG_TAB"
				+ languageSuffix, 3, "PKG_DSC", ds("PCK").ds("TYP").de("COD"), "PKG_COD");
		ds("PCK").ds("TYP").de("NAM").addRule(dr1, KernelEventConstants.DATA_VERIFY);

		// Each attached document code fills its reference from the attached document table
		KR_HTConnector atr = new KR_HTConnector(doc_t1, "UN_ATD_TAB"
				+ languageSuffix, 0, "ATD_COD", ds("ATT").ds("AT1").de("REF"), "ATD_DSC");
		// Each slot needs its own connector because its target REF element differs; the four
		// connectors differ only in AT1 to AT4.
		ds("ATT").ds("AT1").de("COD").addRule(atr, KernelEventConstants.DATA_VERIFY);
		KR_HTConnector atr1 = new KR_HTConnector(doc_t1, "UN_ATD_TAB"
				+ languageSuffix, 0, "ATD_COD", ds("ATT").ds("AT2").de("REF"), "ATD_DSC");
		ds("ATT").ds("AT2").de("COD").addRule(atr1,
				KernelEventConstants.DATA_VERIFY);
		KR_HTConnector atr2 = new KR_HTConnector(doc_t1, "UN_ATD_TAB"
				+ languageSuffix, 0, "ATD_COD", ds("ATT").ds("AT3").de("REF"), "ATD_DSC");
		ds("ATT").ds("AT3").de("COD").addRule(atr2,
				KernelEventConstants.DATA_VERIFY);
		KR_HTConnector atr3 = new KR_HTConnector(doc_t1, "UN_ATD_TAB"
				+ languageSuffix, 0, "ATD_COD", ds("ATT").ds("AT4").de("REF"), "ATD_DSC");
		ds("ATT").ds("AT4").de("COD").addRule(atr3, KernelEventConstants.DATA_VERIFY);

	}

	public void define_ClientBusinessRule() {
	}

	public void define_MandatoryDataRule() {
		ds("PCK").de("MRK").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("PCK").de("NBR").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("PCK").ds("TYP").de("COD").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("TAR").ds("HSC").de("NB1").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("GDS").de("DSC").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("VIT").ds("WGT").de("GRS").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
		ds("VIT").ds("WGT").de("NET").addRule(KR_DataMandatory.sharedInstance(),
				KernelEventConstants.DATA_VERIFY);
	}

	public void define_ReferenceDataRule() {
	}

	public void define_BusinessRule(D_T1 doc_t1) {
		// The finder must be attached here before getAttachedFinder() is called on the lines
		// below.
		ds("TAR").ds("HSC").de("NB1").setAttachedFinder("TarTab",
				"TARTABcode", "National Tariff");
		// The finder's rules are built from the parent document's PTY.WDE element and from this
		// item's HSC segment.
		ds("TAR").ds("HSC").de("NB1").getAttachedFinder().addRule(
				new R_Init_Finder_Historized(doc_t1.ds("PTY").de("WDE")));
		ds("TAR").ds("HSC").de("NB1").getAttachedFinder().addRule(
				new R_FillHscTmp(ds("TAR").ds("HSC")));
		ds("TAR").ds("HSC").de("NB1").addRule(new R_FillCommCode(ds("TAR")
				.ds("HSC")), KernelEventConstants.DATA_CHANGED);

	}

	/**
	 * Wraps a code in an IntlObj under the un.nattrs namespace.
	 */
	private static IntlObj lng(String code) {
		return new IntlObj("un.nattrs", code);
	}

}

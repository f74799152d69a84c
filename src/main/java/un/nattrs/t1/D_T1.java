/*
 * Declares the "T1" transit document: a tree of datasets and fields, the finder definition, the
 * historization tables, and the rules that run on field and document events. define_DataModel
 * builds the dataset tree and registers the CTL and ITM numbered item datasets. The other define_
 * methods attach rules, finders and historization connectors to that tree by looking datasets and
 * fields up with ds(...) and de(...). Those lookups only find names that define_DataModel created,
 * so a dataset or field renamed there must also be renamed in every rule method that reaches it.
 * define_ClientBusinessRule calls the mandatory, multi-item, reference and attached-finder methods
 * itself.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.rules.KR_DataMandatory;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.rules.KR_NumberedSubDocumentManager;
import un.kernel.util.AWClientTranslator;

/**
 * Transit application entity
 */
public class D_T1 extends KDocument implements C_T1
{
    /**
     * Fixed serialization version, so instances serialized earlier can still be read back as long
     * as this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds no datasets or rules itself; it only passes the document code up to KDocument.
     */
    public D_T1()
    {
        // "T1" is the document code handed to the superclass; the same code appears as the SAD/T1
        // sub-dataset name below.
        super("T1");
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // DATA MODEL
    // //////////////////////////////////////////////////////////////////////////////////////

    public void define_DataModel() {
        // KEY *************************************************
        this.key("instanceId");

        // //////////////////////////////////////////////////////////////////////
        // Root DataSet 

        // Transit document
        DataSet SAD = this.seg("SAD");
        // seg creates a child dataset and add creates a field inside it, so this single chain
        // yields the path SAD/T1/TOT; no handle to the T1 dataset is kept, so nothing else is
        // added to it.
        SAD.seg("T1").add("TOT");

        // Temporary business fields
        DataSet TMP = this.seg("TMP");
        TMP.add("FLG");
        // TMP/CUO/DES/COD is a separate field from IDE/CUO/DES/COD declared further down;
        // identical leaf names in different branches never share a value.
        DataSet TMP_DES = TMP.seg("CUO").seg("DES");
        TMP_DES.add("COD");

        // Principal
        DataSet PTY = this.seg("PTY");
        PTY.add("WDE");
        PTY.add("TMZ");
        PTY.add("FRE");
        PTY.add("FLW");
        // PTY gets both a FRM sub-dataset and an NBR sub-dataset, and FRM also has its own NBR
        // field, so a path such as PTY/NBR and PTY/FRM/NBR must be given in full.
        DataSet FRM = PTY.seg("FRM");
        FRM.add("NBR");
        FRM.add("TOT");
        // The LDL, ITM, CTL and PCK fields here sit under PTY/NBR and are distinct from the
        // numbered ITM and CTL item datasets registered at the end of this method.
        DataSet NBR = PTY.seg("NBR");
        NBR.add("LDL");
        NBR.add("ITM");
        NBR.add("CTL");
        NBR.add("PCK");

        // Identification
        DataSet IDE = this.seg("IDE");
        IDE.add("BAR");

        DataSet IDE_CUO = IDE.seg("CUO");
        DataSet IDE_CUO_TMP = IDE_CUO.seg("TMP");
        IDE_CUO_TMP.add("COD");

        DataSet IDE_CUO_DPA = IDE_CUO.seg("DPA");
        IDE_CUO_DPA.add("COD");
        IDE_CUO_DPA.add("NAM");
        IDE_CUO_DPA.add("DAT");

        DataSet IDE_CUO_DES = IDE_CUO.seg("DES");
        IDE_CUO_DES.add("COD");
        IDE_CUO_DES.add("NAM");
        IDE_CUO_DES.add("CTY");

        DataSet IDE_TYP = IDE.seg("TYP");
        IDE_TYP.add("SAD");
        IDE_TYP.add("PRC");
        IDE_TYP.add("TRS");
        // MAN and EXT are added to IDE itself, not to the TYP dataset declared just above; order
        // of add and seg calls does not change which dataset a field belongs to.
        IDE.add("MAN");
        IDE.add("EXT");

        IDE.add("NCF");
        DataSet ARR = IDE.seg("ARR");
        ARR.add("DAT");
        ARR.add("EXM");
        ARR.add("RMK");

        DataSet REG = IDE.seg("REG");
        REG.add("SER");
        REG.add("NBR");
        // setDateType is applied to the field returned by add, so only fields chained this way are
        // date typed; here REG/DAT, and likewise RGD/DTR, AST, TER, CAN, IN1, IN2 and TRS/SGT
        // below.
        REG.add("DAT").setDateType();

        DataSet RGD = IDE.seg("RGD");
        RGD.add("SRD");
        RGD.add("NRD");
        RGD.add("DTR").setDateType();

        DataSet AST = IDE.seg("AST");
        AST.add("SER");
        AST.add("NBR");
        AST.add("DAT").setDateType();

        DataSet TER = IDE.seg("TER");
        TER.add("DAT").setDateType();

        DataSet CAN = IDE.seg("CAN");
        CAN.add("RAI");
        CAN.add("DAT").setDateType();

        // Company
        DataSet CMP = this.seg("CMP");
        DataSet CMP_EXP = CMP.seg("EXP");
        CMP_EXP.add("COD");
        CMP_EXP.add("NAM");

        DataSet CMP_CON = CMP.seg("CON");
        CMP_CON.add("COD");
        CMP_CON.add("NAM");

        // Declaration
        DataSet DEC = this.seg("DEC");
        DEC.add("FLG");
        DEC.add("COD");
        DEC.add("NAM");

        DataSet DEC_REF = DEC.seg("REF");
        DEC_REF.add("YER");
        DEC_REF.add("NBR");
        DEC.add("REP");

        // Transports
        DataSet TPT = this.seg("TPT");
        DataSet TPT_MOT = TPT.seg("MOT");
        DataSet TPT_MOT_DPA = TPT_MOT.seg("DPA");
        TPT_MOT_DPA.add("NAM");
        TPT_MOT_DPA.add("CTY");

        DataSet TPT_MOT_BRD = TPT_MOT.seg("BRD");
        TPT_MOT_BRD.add("NAM");
        TPT_MOT_BRD.add("CTY");
        TPT_MOT_BRD.add("COD");

        TPT.add("CTF");

        // Loading/Unloading place
        DataSet TPT_LOP = TPT.seg("LOP");
        TPT_LOP.add("COD");
        TPT_LOP.add("NAM");
        TPT_LOP.add("CTY");

        // Countries GEN
        DataSet GEN = this.seg("GEN");

        DataSet GEN_CTY = GEN.seg("CTY");
        DataSet GEN_CTY_EPT = GEN_CTY.seg("EPT");
        GEN_CTY_EPT.add("COD");
        GEN_CTY_EPT.add("NAM");
        DataSet GEN_CTY_DES = GEN_CTY.seg("DES");
        GEN_CTY_DES.add("COD");
        GEN_CTY_DES.add("NAM");

        DataSet IN1 = this.seg("IN1");
        // The TPT_MOT variable is reused for IN1/MOT; from here on it no longer points at TPT/MOT,
        // so the NAM and CTY added next belong to IN1/MOT only.
        TPT_MOT = IN1.seg("MOT");
        TPT_MOT.add("NAM");
        TPT_MOT.add("CTY");
        DataSet CTF = IN1.seg("CTF");
        CTF.add("FLG");
        CTF.add("IDE");
        DataSet SLS = IN1.seg("SLS");
        SLS.add("NBR");
        SLS.add("IDE");
        IN1.add("DAT").setDateType();
        IN1.add("PLC");
        IN1.add("CTY");

        DataSet IN2 = this.seg("IN2");
        // IN2 repeats the exact layout of IN1, reusing the TPT_MOT, CTF and SLS variables once
        // more; adding a field to one of them does not add it to the other.
        TPT_MOT = IN2.seg("MOT");
        TPT_MOT.add("NAM");
        TPT_MOT.add("CTY");
        CTF = IN2.seg("CTF");
        CTF.add("FLG");
        CTF.add("IDE");
        SLS = IN2.seg("SLS");
        SLS.add("NBR");
        SLS.add("IDE");
        IN2.add("DAT").setDateType();
        IN2.add("PLC");
        IN2.add("CTY");

        DataSet TRS = this.seg("TRS");
        DataSet TRS_RSP = TRS.seg("RSP");
        TRS_RSP.add("COD");
        TRS_RSP.add("NAM");
        TRS_RSP.add("REP");
        DataSet SGT = TRS.seg("SGT");
        SGT.add("PLC");
        SGT.add("DAT").setDateType();
        // SLS now refers to TRS/SLS, the third dataset with that name after IN1/SLS and IN2/SLS.
        SLS = TRS.seg("SLS");
        SLS.add("NBR");
        SLS.add("IDE");
        TRS.add("INC");
        TRS.add("CTL");
        TRS.add("COF");
        DataSet LIM = TRS.seg("LIM");
        LIM.add("DAT");

        // Finance
        // ----------------------------------------------------------
        DataSet FIN = this.seg("FIN");

        // Guarantee
        DataSet GAR = FIN.seg("GAR");
        GAR.add("COD");
        GAR.add("AMT");
        GAR.add("CTY");

        // seg without this. still builds a root-level dataset on this document, the same as the
        // other top-level seg calls.
        DataSet IMG = seg("IMG");
        IMG.add("NI1");
        IMG.add("NI2");
        IMG.add("DC1");
        IMG.add("DC2");
        IMG.add("DC3");
        IMG.add("DC4");
        IMG.add("DR1");
        IMG.add("DR2");
        IMG.add("SIL");

        // ------------------------------ REFERENCES --------------------------------
        DEC.de("COD").setPasteManually();
        // de looks up a field that already exists, so these calls must stay after DEC.add("COD")
        // and DEC.add("NAM").
        DEC.de("NAM").setPasteManually();

        // ---------------------------------
        AWClientTranslator.setLocale(this);

        // //////////////////////////////////////////////////////////////////////
        //   DataSet numbered items
        numberedItm("CTL", new DS_Control());
        // CTL and ITM are registered as numbered item datasets, each with its own dataset class;
        // define_MultiItemManagementRule later fetches them through ds("CTL") and ds("ITM"), so
        // these names must match there.
        numberedItm("ITM", new DS_Itm());
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // FINDER MODEL
    // ////////////////////////////////////////////////////////////////////////////////////// 
    public void define_FinderModel() {
        // The finder layout comes from the static finder held by F_T1 rather than being built
        // here.
        define_Finder(F_T1.finder);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // REFERENCE MODEL
    // ////////////////////////////////////////////////////////////////////////////////////
    public void define_ReferenceModel() {
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // HISTO MODEL
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_HistorizeModel() {
        // Each historized table is paired with its event name; the same table names are reused by
        // the KR_HTSetDate rules and the KR_HTConnector rules in define_ClientBusinessRule, so a
        // table renamed here must be renamed there too.
        define_Ht("UN_ATD_TAB", "ATD_TAB_EVENT");
        define_Ht("UN_CTY_TAB", "CTY_TAB_EVENT");
        define_Ht("UN_PRP_TAB", "PRP_TAB_EVENT");
        define_Ht("UN_MOT_TAB", "MOT_TAB_EVENT");
        define_Ht("UN_LOC_TAB", "LOC_TAB_EVENT");
        define_Ht("UN_CUO_TAB", "CUO_TAB_EVENT");
        define_Ht("UN_PKG_TAB", "PCK_TAB_EVENT");
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // CLIENT BUSINESS RULES
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_ClientBusinessRule() {
        // Historicize regarding PTY/WDE
        KR_HTSetDate attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_ATD_TAB", new DataField());
        // Each KR_HTSetDate gets its own table name and a fresh DataField and is attached to
        // PTY/WDE on DATA_VERIFY; the variable is reassigned for each table, and addRule receives
        // the instance current at that moment.
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_PRP_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_MOT_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_LOC_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_CUO_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_PKG_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);

        // Together with the group above, every one of the seven tables from define_HistorizeModel
        // gets a KR_HTSetDate on PTY/WDE; UN_CTY_TAB is attached only here.
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_ATD_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);
        attachedFinderHistoSetter = new KR_HTSetDate(this, "UN_CTY_TAB", new DataField());
        ds("PTY").de("WDE").addRule(attachedFinderHistoSetter, KernelEventConstants.DATA_VERIFY);

        // IDE/CUO/DES/COD also receives R_CustomsOffice, the mandatory rule and the HT_CUO_DES
        // connector further down, all on DATA_VERIFY.
        ds("IDE").ds("CUO").ds("DES").de("COD").addRule(new R_Diversion(), KernelEventConstants.DATA_VERIFY);
        // PTY/FLW carries two separate verify rules, this one and R_isXmlImportPermitted just
        // below.
        ds("PTY").de("FLW").addRule(new R_DepOrDestOffice(), KernelEventConstants.DATA_VERIFY);

        ds("PTY").de("FLW").addRule(new R_isXmlImportPermitted(), KernelEventConstants.DATA_VERIFY);

        // Local handles to the datasets built in define_DataModel, used by the key, company and
        // declaration checks below.
        DataSet IDE = ds("IDE");
        DataSet CMP = ds("CMP");
        DataSet DEC = ds("DEC");

        // Multi ITM/CTL datasets
        define_MultiItemManagementRule();
        // Mandatory data rules
        define_MandatoryDataRule();
        // Reference data rules
        define_ReferenceDataRule();
        // Attached finder rules
        define_AttachedFinderRule();

        // Check keys
        R_LettersAndDigitsOnly r_chkKeys = new R_LettersAndDigitsOnly();
        // One R_LettersAndDigitsOnly instance serves the DPA code, both DEC/REF fields and TRS/RSP/COD, so a
        // change to any of these runs the same check.
        IDE.ds("CUO").ds("DPA").de("COD").addRule(r_chkKeys, KernelEventConstants.DATA_VERIFY);
        DEC.ds("REF").de("YER").addRule(r_chkKeys, KernelEventConstants.DATA_VERIFY);
        DEC.ds("REF").de("NBR").addRule(r_chkKeys, KernelEventConstants.DATA_VERIFY);

        ds("TRS").ds("RSP").de("COD").addRule(r_chkKeys, KernelEventConstants.DATA_VERIFY);

        // Check company
        Rule r_chkCmp = new R_ChkCmp(this);
        // One R_ChkCmp, built with this document, is shared by the exporter and consignee codes,
        // so a change in either runs the same check.
        CMP.ds("EXP").de("COD").addRule(r_chkCmp, KernelEventConstants.DATA_VERIFY);
        CMP.ds("CON").de("COD").addRule(r_chkCmp, KernelEventConstants.DATA_VERIFY);

        // Check declaration code
        Rule r_chkDec = new R_ChkDec(this);
        DEC.de("COD").addRule(r_chkDec, KernelEventConstants.DATA_VERIFY);

        // Check TRS/RSP/COD
        Rule r_chkPrp = new R_ChkPrp(this);
        // TRS/RSP/COD is checked by R_LettersAndDigitsOnly, this R_ChkPrp, the mandatory rule, and
        // also gets the "Prp" attached finder.
        ds("TRS").ds("RSP").de("COD").addRule(r_chkPrp, KernelEventConstants.DATA_VERIFY);

        Rule r_finalActionRequested = new R_Final_Action();
        // Attached to the document itself rather than a field, so it runs on
        // FINAL_ACTION_REQUESTED whichever field was edited.
        addRule(r_finalActionRequested, KernelEventConstants.FINAL_ACTION_REQUESTED);

        // Separate R_Init_Document instances handle DOCUMENT_INIT and GUI_DOCUMENT_INIT.
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        addRule(new R_Init_Document(), KernelEventConstants.GUI_DOCUMENT_INIT);

        Rule r_tptCtfChk = new R_Cnt();
        // R_Cnt is bound to the TPT/CTF field only.
        ds("TPT").de("CTF").addRule(r_tptCtfChk, KernelEventConstants.DATA_VERIFY);

        // Check IN1/CTY 
        ds("IN1").de("CTY").addRule(new R_ChkCty(), KernelEventConstants.DATA_VERIFY);
        // Check IN2/CTY 
        ds("IN2").de("CTY").addRule(new R_ChkCty(), KernelEventConstants.DATA_VERIFY);

        // IDE/ARR/DAT
        ds("IDE").ds("ARR").de("DAT").addRule(new R_Chk_Date_Before(), KernelEventConstants.DATA_VERIFY);

        // IDE/ARR/DAT
        ds("IDE").ds("ARR").de("DAT").addRule(new R_Chk_Arrival_Date(), KernelEventConstants.DATA_VERIFY);

        // Check TRS/SGT/DAT
        ds("TRS").ds("SGT").de("DAT").addRule(new R_Chk_Date_Before(), KernelEventConstants.DATA_VERIFY);

        // Check on document verify
        addRule(new R_Chk_Date_Lim(), KernelEventConstants.DOCUMENT_VERIFY);

        // Check TRS/LIM/DAT
        ds("TRS").ds("LIM").de("DAT").addRule(new R_Chk_Date_Lim(), KernelEventConstants.DATA_VERIFY);

        // Validation of customs office
        ds("IDE").ds("CUO").ds("DPA").de("COD").addRule(new R_CustomsOffice(), KernelEventConstants.DATA_VERIFY);
        // The DPA and DES codes each get their own R_CustomsOffice instance.
        ds("IDE").ds("CUO").ds("DES").de("COD").addRule(new R_CustomsOffice(), KernelEventConstants.DATA_VERIFY);

        // "Y".equals(...) is false when the property is absent or holds any other value, so the
        // guarantee-account checks are added in those cases and skipped only for exactly "Y"; for
        // example "y" or an unset property still adds both rules.
        if (!"Y".equals(GlobalConfigUtilities.getProperty("Client.AW.GtyStd.T1IndCompGty"))) {
        	// FIN/GAR/COD
        	ds("FIN").ds("GAR").de("COD").addRule(new R_ChkTrsAcc(this), KernelEventConstants.DATA_VERIFY);
        	// The same check is added twice: on FIN/GAR/COD for field edits and on DOCUMENT_VERIFY
        	// for the whole document, each as a new R_ChkTrsAcc.
        	addRule(new R_ChkTrsAcc(this), KernelEventConstants.DOCUMENT_VERIFY);
        }

        // --- HISTORIZATION RULES ---
        String languageSuffix = "";
        // The table name is the base name plus languageSuffix; both customs-office connectors
        // below use the same resulting name.
        String cuo_tab = "UN_CUO_TAB" + languageSuffix;
        // Built with the table name, 0, the column name CUO_COD, the IDE/CUO/DPA/NAM field and the
        // column name CUO_NAM, and then attached to IDE/CUO/DPA/COD on DATA_VERIFY.
        KR_HTConnector HT_CUO_DPA = new KR_HTConnector(this, cuo_tab, 0, "CUO_COD", ds("IDE").ds("CUO").ds("DPA")
                .de("NAM"), "CUO_NAM");
        ds("IDE").ds("CUO").ds("DPA").de("COD").addRule(HT_CUO_DPA, KernelEventConstants.DATA_VERIFY);

        KR_HTConnector HT_CUO_DES = new KR_HTConnector(this, cuo_tab, 0, "CUO_COD", ds("IDE").ds("CUO").ds("DES")
                .de("NAM"), "CUO_NAM");
        ds("IDE").ds("CUO").ds("DES").de("COD").addRule(HT_CUO_DES, KernelEventConstants.DATA_VERIFY);

        String cty_tab = "UN_CTY_TAB" + languageSuffix;
        // Same pattern for countries: column names CTY_COD and CTY_DSC, with the NAM field of the
        // same GEN/CTY sub-dataset whose COD carries the connector.
        KR_HTConnector HT_CTY_EPT = new KR_HTConnector(this, cty_tab, 0, "CTY_COD", ds("GEN").ds("CTY").ds("EPT").de(
                "NAM"), "CTY_DSC");
        ds("GEN").ds("CTY").ds("EPT").de("COD").addRule(HT_CTY_EPT, KernelEventConstants.DATA_VERIFY);

        KR_HTConnector HT_CTY_DES = new KR_HTConnector(this, cty_tab, 0, "CTY_COD", ds("GEN").ds("CTY").ds("DES").de(
                "NAM"), "CTY_DSC");
        ds("GEN").ds("CTY").ds("DES").de("COD").addRule(HT_CTY_DES, KernelEventConstants.DATA_VERIFY);

        String loc_tab = "UN_LOC_TAB" + languageSuffix;
        // Location connector for TPT/LOP; TPT/LOP/CTY is not passed to any connector.
        KR_HTConnector HT_LOCATION = new KR_HTConnector(this, loc_tab, 0, "LOC_COD", ds("TPT").ds("LOP").de(
                "NAM"), "LOC_DSC");
        ds("TPT").ds("LOP").de("COD").addRule(HT_LOCATION, KernelEventConstants.DATA_VERIFY);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Multi ITM/CTL datasets
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_MultiItemManagementRule() {
        // The two event numbers given to the constructor are the same ones this manager is
        // registered under with addRule, so changing one requires changing both; the ITM manager
        // below uses 1026 and 1028 in the same way.
        KR_NumberedSubDocumentManager krCtl = new KR_NumberedSubDocumentManager(ds("CTL"),
            1029,
            1030);
        addRule(krCtl, 1029);
        addRule(krCtl, 1030);

        KR_NumberedSubDocumentManager krItm = new KR_NumberedSubDocumentManager(ds("ITM"),
            1026,
            1028);
        addRule(krItm, 1026);
        addRule(krItm, 1028);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Mandatory data rules
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_MandatoryDataRule() {

        // Each mandatory field gets the object returned by KR_DataMandatory.sharedInstance() on
        // DATA_VERIFY; the SGT place and date are both required.
        ds("TRS").ds("SGT").de("PLC").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("TRS").ds("SGT").de("DAT").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("DEC").de("REP").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        // DPA/COD is also checked by R_LettersAndDigitsOnly, R_CustomsOffice and the connector, all on the same
        // event.
        ds("IDE").ds("CUO").ds("DPA").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        // Only NBR of DEC/REF is made mandatory here; YER is checked by R_LettersAndDigitsOnly but
        // not required.
        ds("DEC").ds("REF").de("NBR").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("IDE").ds("CUO").ds("DES").de("COD").addRule(KR_DataMandatory.sharedInstance(),
            KernelEventConstants.DATA_VERIFY);

        ds("DEC").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        // Both fields of PTY/FRM are required.
        ds("PTY").ds("FRM").de("NBR").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("PTY").ds("FRM").de("TOT").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("TRS").ds("RSP").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("TRS").ds("RSP").de("REP").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("GEN").ds("CTY").ds("EPT").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("GEN").ds("CTY").ds("DES").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        // These rules reach TPT/MOT/DPA and TPT/MOT/BRD under TPT, not the IN1/MOT or IN2/MOT
        // datasets that reused the TPT_MOT variable in define_DataModel.
        ds("TPT").ds("MOT").ds("DPA").de("NAM").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("TPT").ds("MOT").ds("DPA").de("CTY").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("TPT").ds("MOT").ds("BRD").de("NAM").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("TPT").ds("MOT").ds("BRD").de("CTY").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
        ds("TPT").ds("MOT").ds("BRD").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Reference data rules.
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_ReferenceDataRule() {
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Attached finder rules
    // //////////////////////////////////////////////////////////////////////////////////////
    public void define_AttachedFinderRule() {
        // Attach declaration and company finders
        ds("DEC").de("COD").setAttachedFinder(
            "Decl", 
            "decl_code", 
            lng("Declarant"));
        // getAttachedFinder is called after setAttachedFinder on the same field, so the rule goes
        // on the finder just attached; it is given PTY/WDE, the same field whose DATA_VERIFY rules
        // set the historization dates.
        ds("DEC").de("COD").getAttachedFinder().addRule(
            new R_Init_Finder_Historized(ds("PTY").de("WDE")));

        // The exporter and consignee codes both attach the "Cmp" finder with the "code" argument
        // and the same label, and each gets its own R_Init_Finder_Historized.
        ds("CMP").ds("EXP").de("COD").setAttachedFinder(
            "Cmp", 
            "code", 
            lng("Company"));
        ds("CMP").ds("EXP").de("COD").getAttachedFinder().addRule(
            new R_Init_Finder_Historized(ds("PTY").de("WDE")));

        ds("CMP").ds("CON").de("COD").setAttachedFinder(
            "Cmp", 
            "code", 
            lng("Company"));
        ds("CMP").ds("CON").de("COD").getAttachedFinder().addRule(
            new R_Init_Finder_Historized(ds("PTY").de("WDE")));

        // The principal code gets the "Prp" finder, with the same PTY/WDE-based initialization as
        // the other finders.
        ds("TRS").ds("RSP").de("COD").setAttachedFinder(
        				"Prp",
        				"prp_code",
        				lng("Principal"));
        
        ds("TRS").ds("RSP").de("COD").getAttachedFinder().addRule(
            new R_Init_Finder_Historized(ds("PTY").de("WDE")));

        // Guarantee
        ds("FIN").ds("GAR").de("COD").setAttachedFinder(
        				"Gty",
        				"gty_code",
        				lng("Guarantee account"));

        // The guarantee finder is the only one here that uses R_Init_Finder_Historized_GtyAcc
        // instead of R_Init_Finder_Historized, still fed by PTY/WDE.
        ds("FIN").ds("GAR").de("COD").getAttachedFinder().addRule(
            new R_Init_Finder_Historized_GtyAcc(ds("PTY").de("WDE")));
    }

    /**
     * Wraps IntlObj.createMessage with the fixed first argument "un.nattrs"; it builds the labels
     * passed to setAttachedFinder above.
     */
    private static String lng(final String s) {
        return IntlObj.createMessage("un.nattrs", s);
    }

}

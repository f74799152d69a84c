/*
 * Defines the main T1 search screen. The shared instance's define_FinderModel registers sixteen
 * search criteria (a barcode plus fifteen numbered ones), then hides four of them by looking each
 * up through its dotted path. It then adds thirteen result columns, ten status colour pairs and
 * table styling on the inherited FinderInfo. The hide lookups depend on the add calls above them
 * having already run. The two result columns for the hidden validation criteria are added with
 * zero for all three of their numbers.
 */
package un.nattrs.t1;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

import un.nattrs.sharedUtils.DateType;

public final class F_T1 extends FinderInfo implements C_T1 {
	
    /**
     * Uses the same derivation as F_Search_T1: the DateType class name cut before its first
     * "Type", which gives "un.nattrs.sharedUtils.Date". In this file only the Validate Date
     * criterion uses it.
     */
    protected static final String DATE_TYPE = DateType.class.getName().
    substring(0, DateType.class.getName().indexOf("Type"));
	
	/**
	 * Single shared instance, built during class initialisation.
	 */
	public static final F_T1 finder = new F_T1();

	protected void define_FinderModel() {

		setDefaultSize(900, 500);
		setDefaultCriteriaSize(500, 400);
		// Passes 1000 to setResultRowsLimit, a call the other finders in this package don't make.
		setResultRowsLimit(1000);
		setStatusSearching(true);
		
		// Barcode uses the overload that takes an int and an int array instead of a format string.
		// F_T1_ByNumber registers the same criterion with the same values.
		addFinder_SearchFld(
				ds("IDE").de("BAR"), 
				lng("Barcode"),
				"so.kernel.core.types.String",
				-1, 
				new int[] {-1, 3});                        // 00

		addFinder_SearchFld(
				ds("DEC").ds("REF").de("YER"), 
				lng("Year"),
				"so.kernel.core.types.String",
				"N4");                                // 01

		addFinder_SearchFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."),
				"so.kernel.core.types.String");  // 02

		addFinder_SearchFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."),
				"so.kernel.core.types.String");  // 03
		
		addFinder_SearchFld(
				ds("TRS").ds("RSP").de("COD"), 
				lng("Principal"),
				"so.kernel.core.types.String",
				"AN17");                              // 04
		
		addFinder_SearchFld(
				ds("DEC").de("COD"), 
				lng("Declarant"),
				"so.kernel.core.types.String",
				"UX17");                              // 05
		
		addFinder_SearchFld(
				ds("DEC").ds("REF").de("NBR"), 
				lng("Local Reference"),
				"so.kernel.core.types.String",
				"UN13");                              // 06

		addFinder_SearchFld(
				ds("IDE").ds("REG").de("NBR"), 
				lng("Reg. Nbr"),
				"so.kernel.core.types.Integer",
				"INT");                               // 07
		
		// Date limit through Arrival Date name so.kernel.core.types.Date directly, while Validate
		// Date below uses DATE_TYPE. Editing one kind of type name leaves the other unchanged.
		addFinder_SearchFld(
				ds("TRS").ds("LIM").de("DAT"), 
				lng("Date limit"),
				"so.kernel.core.types.Date",
				"Date");                              // 08

		addFinder_SearchFld(
				ds("IDE").ds("REG").de("DAT"), 
				lng("Reg. Date"),
				"so.kernel.core.types.Date",
				"Date");                              // 09


		// The departure date appears here as both a criterion and a column, but it is in neither
		// list of F_Search_T1.
		addFinder_SearchFld(
				ds("IDE").ds("CUO").ds("DPA").de("DAT"), 
				lng("Departure Date"),
				"so.kernel.core.types.Date",
				"Date");                              // 10

		addFinder_SearchFld(
				ds("IDE").ds("ARR").de("DAT"), 
				lng("Arrival Date"),
				"so.kernel.core.types.Date",
				"Date");                              // 11

		addFinder_SearchFld(
				ds("IDE").ds("AST").de("DAT"), 
				lng("Validate Date"),
				DATE_TYPE,
				"Date");                              // 12

		addFinder_SearchFld(
				ds("IDE").ds("AST").de("NBR"), 
				lng("Val. Nbr"),
				"so.kernel.core.types.Integer",
				"INT");                               // 13

		addFinder_SearchFld(
				ds("CMP").ds("EXP").de("COD"), 
				lng("Exp. Code"),
				"so.kernel.core.types.String");                     // 14

		addFinder_SearchFld(
				ds("CMP").ds("CON").de("COD"), 
				lng("Con. Code"),
				"so.kernel.core.types.String");                     // 15
		
		// These lookups spell the paths added above in dotted form, so
		// ds("CMP").ds("EXP").de("COD") becomes "CMP.EXP.COD". They must run after those add calls
		// and must change whenever those paths change. The criteria stay registered; only their
		// find structure is marked hidden.
		getSearchFldInfo("CMP.EXP.COD").getFindItemStructure().setHidden(true);
		getSearchFldInfo("CMP.CON.COD").getFindItemStructure().setHidden(true);

		// The validation date and number criteria are hidden the same way. Their result columns at
		// the end are added with 0, 0, 0.
		getSearchFldInfo("IDE.AST.DAT").getFindItemStructure().setHidden(true);
		getSearchFldInfo("IDE.AST.NBR").getFindItemStructure().setHidden(true);

		
				
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."), 100, 60, 120);  // 01
		
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."), 100, 60, 120);  // 02
		
		// This Reg. Date column passes a single int, 20, after its format, unlike the three-int
		// form used by other columns.
		addFinder_ViewFld(
				ds("IDE").ds("REG").de("DAT"), 
				lng("Reg. Date"), 
				"Date", 
				20); // 03

		addFinder_ViewFld(
				ds("IDE").ds("REG").de("NBR"), 
				lng("Reg. Nbr"), 
				"INT");  			  // 04

		addFinder_ViewFld(
				ds("TRS").ds("RSP").de("COD"), 
				lng("Principal"), 
				"AN17");                               // 05

		addFinder_ViewFld(
				ds("DEC").de("COD"), 
				lng("Declarant"), 
				"UX17");                               // 06

		addFinder_ViewFld(
				ds("DEC").ds("REF").de("NBR"), 
				lng("Local Reference"), 
				"UN13");                               // 07

		addFinder_ViewFld(
				ds("TRS").ds("LIM").de("DAT"), 
				lng("Date limit"),  
				"Date_with_Time",100, 60, 120);  	  // 08

		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DPA").de("DAT"), 
				lng("Departure Date"),  
				"Date", 100, 60, 120);     // 09

		addFinder_ViewFld(
				ds("IDE").ds("ARR").de("DAT"), 
				lng("Arr. Date"), 
				"Date_with_Time", 100, 60, 120);       // 10

		addFinder_ViewFld(
				ds("IDE").ds("TER").de("DAT"), 
				lng("Term. Date"),  
				"Date", 100, 60, 120);     // 11

		// These last two columns pass 0 for each of the three numbers that other columns set to
		// 100, 60, 120.
		addFinder_ViewFld(
				ds("IDE").ds("AST").de("DAT"), 
				lng("Val. Date"), 
				"Date_with_Time",0,0,0);           // 12

		addFinder_ViewFld(
				ds("IDE").ds("AST").de("NBR"), 
				lng("Val. Nbr"), 
				"INT",0,0,0);                               // 13

		// These colours are RGB triples local to this call. Only the ones passed to
		// finderResultSetColor below reach the model.
		Color COLOR_LIGHT = new Color(244, 244, 244);
		Color COLOR_STORED = new Color(237, 237, 237);
		Color COLOR_REGISTERED = new Color(222, 226, 232); 
		Color COLOR_ARRIVED = new Color(203, 219, 243);
		Color COLOR_DEPARTED = new Color(198, 211, 238);
		Color COLOR_DELETED = new Color(169, 177, 188);
		Color COLOR_CANCELLED = new Color(179, 183, 189);
		final Color COLOR_GOODS_ARRIVED = new Color(188, 202, 230);
		Color COLOR_CONFORM = new Color(177, 194, 225);
		Color COLOR_UNDER_CUSTOMS_CONTROL = new Color(169, 189, 226);
		Color COLOR_NON_CONFORM = new Color(157, 178, 220);
		Color COLOR_CLOSED = new Color(144, 167, 213);
		Color COLOR_DARK = new Color(135, 160, 210);

		Color BLACK = Color.black;

		// Ten statuses get colours here, including Departed and Under Customs Control, which
		// F_Search_T1 does not colour. Each one has a matching selected-row call below with the
		// same label.
		finderResultSetColor("Lodged", COLOR_STORED, BLACK);               
		finderResultSetColor("Registered", COLOR_REGISTERED, BLACK);               
		finderResultSetColor("Departed", COLOR_DEPARTED, BLACK);    
		finderResultSetColor("Closed", COLOR_CLOSED, BLACK);       
		finderResultSetColor("Goods Arrived", COLOR_GOODS_ARRIVED, BLACK);    
		finderResultSetColor("Conform", COLOR_CONFORM, BLACK);  
		finderResultSetColor("Non Conform", COLOR_NON_CONFORM, BLACK);  		
		finderResultSetColor("Cancelled", COLOR_CANCELLED, BLACK);                    
		finderResultSetColor("Deleted", COLOR_DELETED, BLACK);    
		finderResultSetColor("Under Customs Control", COLOR_UNDER_CUSTOMS_CONTROL,
				BLACK);

		// Every status shares one selected-row pair: RGB (57, 74, 105) with Color.yellow. Each
		// call builds its own Color for the first value, so changing the selection colour means
		// editing all ten lines.
		finderResultSelectedSetColor("Lodged", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Registered", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Departed", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Closed", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Goods Arrived", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Conform", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Non Conform", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Cancelled", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Deleted", new Color(57, 74, 105), Color.yellow);
		finderResultSelectedSetColor("Under Customs Control", new Color(57, 74, 105), Color.yellow);

		// Sets a white background and grid colour, but the grid is off. Only vertical lines are
		// drawn, with a row margin of 1.
		setResultBackground(Color.white);               
		setResultGridColor(Color.white);                  
		setShowGrid(false);                          
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);  

	}


	/**
	 * Wraps a label in a new IntlObj tied to "un.nattrs" on every call.
	 */
	private static IntlObj lng(String lab)
	{
		return new IntlObj("un.nattrs", lab);
	}

}

/*
 * Defines one search screen for T1 records. A single shared instance is created when the class
 * loads, and its define_FinderModel registers fourteen search criteria, ten result columns,
 * per-status row colours and table styling on the inherited FinderInfo. Every criterion and column
 * points at a record field through a ds(...).de(...) path and gets its label from lng. Each
 * criterion also names a value type class, either as a literal string or through DATE_TYPE, and
 * may add a format string such as "N4" or "INT".
 */
package un.nattrs.t1;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

import un.nattrs.sharedUtils.DateType;

public final class F_Search_T1 extends FinderInfo implements C_T1 {
	
    /**
     * Cuts the DateType class name just before its first "Type". For
     * un.nattrs.sharedUtils.DateType, indexOf finds "Type" at the end, which gives
     * "un.nattrs.sharedUtils.Date". The four date criteria below pass this string as their type
     * name, so renaming DateType or moving its package changes the class name they get. A "Type"
     * earlier in the package path would cut the name there instead.
     */
    protected static final String DATE_TYPE = DateType.class.getName().
    substring(0, DateType.class.getName().indexOf("Type"));
	
	/**
	 * Single shared instance, built during class initialisation through the implicit default
	 * constructor.
	 */
	public static final F_Search_T1 finder = new F_Search_T1();

	/**
	 * Runs top to bottom: window sizes, then search criteria, then result columns, then row
	 * colours and table styling. It returns nothing and keeps no state of its own beyond what the
	 * inherited setters record.
	 */
	protected void define_FinderModel() {

		setDefaultSize(900, 500);
		setDefaultCriteriaSize(500, 400);
		setStatusSearching(true);
		
		// Year is typed as a String with format "N4", while F_T1_Stored types the same path as
		// Integer with no format.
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

		// Number criteria pair the Integer type class with the "INT" format string.
		addFinder_SearchFld(
				ds("IDE").ds("REG").de("NBR"), 
				lng("Reg. Nbr"),
				"so.kernel.core.types.Integer",
				"INT");                               // 07
		
		addFinder_SearchFld(
				ds("IDE").ds("AST").de("NBR"), 
				lng("Val. Nbr"),
				"so.kernel.core.types.Integer",
				"INT");                               // 08

		// This date criterion and the three after it take their type name from DATE_TYPE rather
		// than from a literal class name.
		addFinder_SearchFld(
				ds("TRS").ds("LIM").de("DAT"), 
				lng("Date limit"),
				DATE_TYPE,
				"Date");                              // 09

		addFinder_SearchFld(
				ds("IDE").ds("REG").de("DAT"), 
				lng("Reg. Date"),
				DATE_TYPE,
				"Date");                              // 10

		addFinder_SearchFld(
				ds("IDE").ds("ARR").de("DAT"), 
				lng("Arrival Date"),
				DATE_TYPE,
				"Date");                              // 11

		addFinder_SearchFld(
				ds("IDE").ds("AST").de("DAT"), 
				lng("Validate Date"),
				DATE_TYPE,
				"Date");                              // 12

		// Exp. Code and Con. Code take no format string, like the two office criteria.
		addFinder_SearchFld(
				ds("CMP").ds("EXP").de("COD"), 
				lng("Exp. Code"),
				"so.kernel.core.types.String");                     // 13

		addFinder_SearchFld(
				ds("CMP").ds("CON").de("COD"), 
				lng("Con. Code"),
				"so.kernel.core.types.String");                     // 14

		
				
		// Result columns are registered separately from criteria. A path can be searchable without
		// being shown (Year, Reg. Nbr, Reg. Date, Exp. Code, Con. Code), and Term. Date is shown
		// without being searchable.
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."), 100, 60, 120);  // 01
		
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."), 100, 60, 120);  // 02
		
		// The validation date is shown with "Date_with_Time", although the criterion for the same
		// path uses "Date".
		addFinder_ViewFld(
				ds("IDE").ds("AST").de("DAT"), 
				lng("Val. Date"), 
				"Date_with_Time"); 				      // 03

		addFinder_ViewFld(
				ds("IDE").ds("AST").de("NBR"), 
				lng("Val. Nbr"), 
				"INT");                                // 04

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
				ds("IDE").ds("ARR").de("DAT"), 
				lng("Arr. Date"), 
				"Date_with_Time", 100, 60, 120);       // 09

		addFinder_ViewFld(
				ds("IDE").ds("TER").de("DAT"), 
				lng("Term. Date"),  
				"Date", 100, 60, 120);     // 10

		// These colours are RGB triples that exist only during this call and reach the model
		// through the calls below.
		Color COLOR_STORED = new Color(238, 238, 238);
		Color COLOR_CLOSED = new Color(187, 187, 187);
		Color COLOR_SELECTED = new Color(168, 189, 222);
		Color COLOR_NON_CONFORM = new Color(0, 102, 153);
		Color COLOR_LITE = new Color(153, 204, 255);
		final Color COLOR_ARRIVED = new Color(170, 255, 255);
		Color COLOR_CANCELLED  = new Color(239, 182, 190);
		Color CONFORM = new Color(207, 255, 159);     
		Color COLOR_DELETED = new Color(255, 0, 0); // rouge
		Color COLOR_REGISTERED = new Color(200, 118, 6); // marron 
		Color WHITE =  Color.white;
		Color BLACK = Color.black;

		// Each status label gets a colour pair here and a second pair in the selected-row calls
		// below. A new status needs both calls, with the label spelled the same in each.
		finderResultSetColor("Lodged", COLOR_STORED, BLACK);               
		finderResultSetColor("Registered", COLOR_REGISTERED, BLACK);               
		finderResultSetColor("Closed", COLOR_CLOSED, BLACK);       
		finderResultSetColor("Goods Arrived", COLOR_ARRIVED, BLACK);    
		finderResultSetColor("Conform", CONFORM, BLACK);  
		finderResultSetColor("Non Conform", COLOR_NON_CONFORM, BLACK);
		finderResultSetColor("Cancelled", COLOR_CANCELLED, BLACK);                    
		finderResultSetColor("Deleted", COLOR_DELETED, BLACK);                  

		// Selected rows pass COLOR_SELECTED first and the status's own colour second. For example,
		// a selected Registered row gets (168, 189, 222) together with (200, 118, 6).
		finderResultSelectedSetColor("Lodged", COLOR_SELECTED, COLOR_STORED);  
		finderResultSelectedSetColor("Registered", COLOR_SELECTED, COLOR_REGISTERED);               
		finderResultSelectedSetColor("Closed", COLOR_SELECTED, COLOR_CLOSED);  
		finderResultSelectedSetColor("Goods Arrived", COLOR_SELECTED, COLOR_ARRIVED);  
		finderResultSelectedSetColor("Conform", COLOR_SELECTED, CONFORM);  
		finderResultSelectedSetColor("Non Conform", COLOR_SELECTED, COLOR_NON_CONFORM);  
		finderResultSelectedSetColor("Cancelled", COLOR_SELECTED, COLOR_CANCELLED);  
		finderResultSelectedSetColor("Deleted", COLOR_SELECTED, COLOR_DELETED);                  

		// Sets a white background and grid colour, but the grid is switched off. Only vertical
		// lines are drawn, with a row margin of 1.
		setResultBackground(WHITE);               
		setResultGridColor(WHITE);                  
		setShowGrid(false);                          
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);  

	}


	/**
	 * Wraps a label in an IntlObj tied to "un.nattrs". Every call builds a new object, so no two
	 * fields share a label instance.
	 */
	private static IntlObj lng(String lab)
	{
		return new IntlObj("un.nattrs", lab);
	}

}

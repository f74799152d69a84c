/*
 * Defines a T1 finder that searches by barcode, registration number and officer name. The shared
 * instance's define_FinderModel adds five search criteria and hides each of the two office
 * criteria right after adding it. It then adds eleven result columns, status colour pairs and
 * table styling. Unlike the other finders in this package, it passes false to setStatusSearching.
 */
package un.nattrs.t1;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_T1_ByNumber extends FinderInfo implements C_T1 {
	
	/**
	 * Single shared instance, built during class initialisation.
	 */
	public static final F_T1_ByNumber finder = new F_T1_ByNumber();

	protected void define_FinderModel() {

		setDefaultSize(900, 500);
		setDefaultCriteriaSize(500,300);
		setStatusSearching(false);

	addFinder_SearchFld(
				ds("IDE").de("BAR"), 
				lng("Barcode"),
				"so.kernel.core.types.String",
				-1, 
				new int[] {-1, 3});                        // 00
		
		// Reg. Nbr adds an int array holding 5 after its "INT" format. No other criterion in this
		// package is given that array.
		addFinder_SearchFld(
				ds("IDE").ds("REG").de("NBR"), 
				lng("Reg. Nbr"),
				"so.kernel.core.types.Integer",
				"INT",
				new int[] {5});                        // 01

		addFinder_SearchFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."),
				"so.kernel.core.types.String");  // 02
    // The lookup key repeats the path added just above, so it must follow that add call. The
    // office criteria stay registered but hidden, while their result columns below remain.
    getSearchFldInfo("IDE.CUO.DPA.COD").getFindItemStructure().setHidden(true);

		addFinder_SearchFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."),
				"so.kernel.core.types.String");  // 03
    getSearchFldInfo("IDE.CUO.DES.COD").getFindItemStructure().setHidden(true);

		// Officer name uses the int-and-array overload like Barcode, but passes 3 instead of -1 as
		// its single int.
		addFinder_SearchFld(
				ds("TRS").de("COF"), 
				lng("Officer name"),
				"so.kernel.core.types.String",
				3,
				new int[] {-1, 3});                        // 04

				
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."), 100, 60, 120);  // 01
		
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."), 100, 60, 120);  // 02
		
		addFinder_ViewFld(
				ds("IDE").ds("REG").de("DAT"), 
				lng("Reg. Date"), 
				"Date_with_Time"); 				      // 03

		addFinder_ViewFld(
				ds("IDE").ds("REG").de("NBR"), 
				lng("Reg. Nbr"), 
				"INT");                                // 04

		addFinder_ViewFld(
				ds("TRS").ds("RSP").de("COD"), 
				lng("Principal"), 
				"AN17");                               // 05

		// The Declarant column here uses the "AN17" format, where F_Search_T1 and F_T1 use "UX17"
		// for the same path.
		addFinder_ViewFld(
				ds("DEC").de("COD"), 
				lng("Declarant"), 
				"AN17");                               // 06

		addFinder_ViewFld(
				ds("DEC").ds("REF").de("NBR"), 
				lng("Local Reference"), 
				"UN13");                               // 07

		addFinder_ViewFld(
				ds("TRS").ds("LIM").de("DAT"), 
				lng("Date limit"),  
				"Date_with_Time",100, 60, 120);  	  // 08

		// Officer name is the only column here given just a path and a label, with no format or
		// numbers.
		addFinder_ViewFld(
				ds("TRS").de("COF"), 
				lng("Officer name")); 	              // 09
				
		addFinder_ViewFld(
				ds("IDE").ds("ARR").de("DAT"), 
				lng("Arr. Date"), 
				"Date_with_Time", 100, 60, 120);       // 10

		addFinder_ViewFld(
				ds("IDE").ds("TER").de("DAT"), 
				lng("Term. Date"),  
				"Date", 100, 60, 120);     // 11

    // These colours are RGB triples local to this call, used by the status calls below.
    Color COLOR_STORED = new Color(238, 238, 238);
    Color COLOR_CLOSED = new Color(187, 187, 187); 
    Color COLOR_REGISTERED = new Color(168, 189, 222); 
    Color COLOR_DEPARTED = new Color(0, 102, 153);
    Color COLOR_ARRIVED = new Color(170, 255, 255);
    Color COLOR_CANCELLED = new Color(255, 255, 191);
    Color CONFORM = new Color(207, 255, 159);     
    Color COLOR_NON_CONFORM = new Color(239, 182, 190); // rose
    Color COLOR_DELETED = new Color(200, 118, 6); // marron 
    Color WHITE =  Color.white;
    Color BLACK = Color.black;
    
    
    finderResultSetColor("Lodged", COLOR_STORED, BLACK);               
    finderResultSetColor("Registered", COLOR_REGISTERED, BLACK);               
    finderResultSetColor("Closed", COLOR_CLOSED, BLACK);       
    finderResultSetColor("Goods Arrived", COLOR_ARRIVED, BLACK);    
    finderResultSetColor("Conform", CONFORM, BLACK);  
    finderResultSetColor("Non Conform", COLOR_NON_CONFORM, BLACK);
    finderResultSetColor("Cancelled", COLOR_CANCELLED, BLACK);                    
    finderResultSetColor("Deleted", COLOR_DELETED, BLACK);                  

    // Every selected row uses Color.BLACK with COLOR_CANCELLED whatever its status. Changing
    // COLOR_CANCELLED therefore changes the selection look of all eight statuses, as well as the
    // Cancelled row colour.
    finderResultSelectedSetColor("Lodged", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Registered", Color.BLACK, COLOR_CANCELLED);               
    finderResultSelectedSetColor("Closed", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Conform", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Goods Arrived", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Non Conform", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Cancelled", Color.BLACK, COLOR_CANCELLED);  
    finderResultSelectedSetColor("Deleted", Color.BLACK, COLOR_CANCELLED);                  

		// Sets a white background and grid colour, but the grid is off. Only vertical lines are
		// drawn, with a row margin of 1.
		setResultBackground(WHITE);               
    setResultGridColor(WHITE);                  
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

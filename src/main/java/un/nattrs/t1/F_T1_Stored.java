/*
 * Defines a smaller T1 finder. The shared instance's define_FinderModel adds six search criteria,
 * none with a format string, and five result columns. It colours only the Lodged status and
 * applies the same table styling as the other finders: a white background and grid colour, no
 * grid, and only vertical lines.
 */
package un.nattrs.t1;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_T1_Stored extends FinderInfo implements C_T1 {
	
	/**
	 * Single shared instance, built during class initialisation.
	 */
	public static final F_T1_Stored finder = new F_T1_Stored();

	protected void define_FinderModel() {

		setDefaultSize(650, 450);
		setDefaultCriteriaSize(500, 300);
		setStatusSearching(true);
		
		// Year is typed Integer here, where F_Search_T1 and F_T1 type it as a String with "N4".
		addFinder_SearchFld(
				ds("DEC").ds("REF").de("YER"), 
				lng("Year"),
				"so.kernel.core.types.Integer");                                // 01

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
				"so.kernel.core.types.String");                              // 04
		
		addFinder_SearchFld(
				ds("DEC").de("COD"), 
				lng("Declarant"),
				"so.kernel.core.types.String");                              // 05
		
		addFinder_SearchFld(
				ds("DEC").ds("REF").de("NBR"), 
				lng("Local Reference"),
				"so.kernel.core.types.String");                              // 06


				
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DPA").de("COD"), 
				lng("Off. of Dep."), 100, 60, 120);  // 01
		
		addFinder_ViewFld(
				ds("IDE").ds("CUO").ds("DES").de("COD"), 
				lng("Off. of Dest."), 100, 60, 120);  // 02

		// The last three columns give only a path and a label, with no format or numbers.
		addFinder_ViewFld(
				ds("TRS").ds("RSP").de("COD"), 
				lng("Principal"));                               // 03

		addFinder_ViewFld(
				ds("DEC").de("COD"), 
				lng("Declarant"));                               // 04

		addFinder_ViewFld(
				ds("DEC").ds("REF").de("NBR"), 
				lng("Local Reference"));                               // 05


		Color COLOR_STORED = new Color(238, 238, 238);
		Color COLOR_REGISTERED = new Color(187, 187, 187); 
		Color COLOR_LITE = new Color(168, 189, 222); 
		Color COLOR_DEPARTED = new Color(0, 102, 153);
		Color COLOR_DELETED = new Color(153, 204, 255);
		Color COLOR_ARRIVED = new Color(170, 255, 255);
		Color COLOR_CANCELLED = new Color(255, 255, 191);
		Color CONFORM = new Color(207, 255, 159);     
		Color COLOR_UNDER_CUSTOMS_CONTROL = new Color(239, 182, 190); // rose
		Color NON_CONFORM = new Color(255, 0, 0); // rouge 
		Color COLOR_WINE = new Color(99, 77, 77); // marron 
		Color WHITE =  Color.white;
		Color BLACK = Color.black;

		// Lodged is the only status given colours in this finder. Its selected row uses BLACK with
		// COLOR_CANCELLED, the same pair F_T1_ByNumber uses for every status.
		finderResultSetColor("Lodged", COLOR_STORED, BLACK);               

		finderResultSelectedSetColor("Lodged", BLACK, COLOR_CANCELLED);  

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

/*
 * Before an attached finder opens, fills its DAT/BEG and DAT/END search criteria with the content
 * of the field given at construction. BEG gets operation 1; END gets operation 3 plus an OR
 * alternative with operation 7. Other event types are ignored.
 */
package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized implements RuleInterface, C_T1 {
	private DataField df;

	public R_Init_Finder_Historized(DataField df) {
		this.df = df;
	}

	public void execute(KernelEvent kernelevent) {
		// Only prepare-finder events carry the FinderInfo being set up.
		if(kernelevent instanceof PrepareAttachedFinderEvent) {
			PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)kernelevent;
			FinderInfo fi = pafe.getFinderInfo();
			FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds(DAT).de(BEG)); // Historized: Start
			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(1); 
			si = fi.getSearchFldInfo(FinderInfo.ds(DAT).de(END));                            // Historized: End
			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(3); 
			// The copy is taken after END's value and operation 3 are set, so the OR alternative
			// carries the same value and differs only in its operation, 7.
			FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
			fis.setOperation(7);
			si.getFindItemStructure().setOrStatement(fis);

		}
  }
}

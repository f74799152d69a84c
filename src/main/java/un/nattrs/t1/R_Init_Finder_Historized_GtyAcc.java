/*
 * Seeds a finder's ACC/DAT/BEG and ACC/DAT/END search criteria with the content of the field given
 * at construction, in the same way as for DAT/BEG and DAT/END. It also sets the finder's default
 * status to "Active". Other event types are ignored.
 */
package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class R_Init_Finder_Historized_GtyAcc implements RuleInterface, C_T1 {
	private DataField df;

	public R_Init_Finder_Historized_GtyAcc(DataField df) {
		this.df = df;
	}

	public void execute(KernelEvent kernelevent) {
		if(kernelevent instanceof PrepareAttachedFinderEvent) {
			PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)kernelevent;
			FinderInfo fi = pafe.getFinderInfo();
			// The default status is set before the date criteria, on the same FinderInfo.
			fi.setDefaultStatus("Active");
			FinderInfo.SearchableInfo si = fi.getSearchFldInfo(FinderInfo.ds(ACC).ds(DAT).de(BEG)); // Historized: Start
			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(1); 
			si = fi.getSearchFldInfo(FinderInfo.ds(ACC).ds(DAT).de(END));                            // Historized: End
			si.getFindItemStructure().setFirstValue(df.getContent());
			si.getFindItemStructure().setOperation(3); 
			// The copy is made after END holds the value and operation 3, so its OR alternative
			// keeps that value and only has its operation changed to 7.
			FindItemStructure fis = new FindItemStructure(si.getFindItemStructure());
			fis.setOperation(7);
			si.getFindItemStructure().setOrStatement(fis);
		}
  }
}

/*
 * Keeps the package total under PTY/NBR/PCK in step with one package-count field. Before a change
 * it subtracts the field's count, and after it adds the new one.
 */
package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_TotPck extends Rule implements C_T1 {
	/**
	 * Returns a new instance on every call.
	 */
	public static final R_TotPck sharedInstance() {
		return new R_TotPck();
	}
	public void apply(KernelEvent e) {

		DataField pck = e.getDataField();
		if(!pck.isEnabled()) {
			return;
		}
		int count = pck.getInt(0);
		// A zero count, or an unset one read as 0, would change nothing, so it is skipped.
		if(count==0) {
			return;
		}

		Document t1 = pck.getDocument();
		DataField pcktotal = t1.ds(PTY).ds(NBR).de(PCK);
		int total = pcktotal.getInt(0);
			// remove the old value before the change, add the new one after it
			if(e.getID() == KernelEventConstants.DATA_CHANGING.getID()) {
				// Example: total 10 and the field goes from 3 to 5; DATA_CHANGING gives 7, then
				// DATA_CHANGED gives 12.
				pcktotal.setInteger(total - count);
			}
			else if(e.getID() == KernelEventConstants.DATA_CHANGED.getID()) {
				pcktotal.setInteger(total + count);
			}
		}
	}

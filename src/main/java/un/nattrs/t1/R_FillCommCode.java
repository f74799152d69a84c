/*
 * Copies a non-empty value staged in TMP of the data set given at construction into NB1, then
 * clears TMP.
 */
package un.nattrs.t1;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_FillCommCode extends Rule implements C_T1{
	private DataSet ds;

	public R_FillCommCode(DataSet ds) {
		this.ds = ds;
	}

	protected void apply(KernelEvent kernelevent) {
		if( ds.de(TMP).getString("").equals(""))
			return;
		// TMP is cleared only after NB1 is set, so each staged value is moved once.
		ds.de(NB1).tryToSetContent(ds.de(TMP).getContentString());
		ds.de(TMP).tryToSetContent(null); 
	}
}

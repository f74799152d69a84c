package un.nattrs.t1;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_FillCommCode extends Rule implements C_T1{
	private DataSet df1;

	public R_FillCommCode(DataSet df1) {
		this.df1 = df1;
	}

	/**
	 * Copies a pending code from TMP into NB1, then clears TMP. An empty TMP does nothing.
	 */
	protected void apply(KernelEvent kernelevent) {
		if( df1.de(TMP).getString("").equals(""))
			return;
		df1.de(NB1).tryToSetContent(df1.de(TMP).getContentString());
		df1.de(TMP).tryToSetContent(null); 
	}
}

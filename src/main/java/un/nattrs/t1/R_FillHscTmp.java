package un.nattrs.t1;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.AttachedFinderImportEvent;

public class R_FillHscTmp extends Rule implements C_T1 {
	private DataSet ds;

	public R_FillHscTmp(DataSet ds) {
		this.ds = ds;
	}

	/**
	 * Other event types are ignored. Stores HS6_COD followed by TAR_PR1 in TMP; a blank TAR_PR1
	 * appends nothing.
	 */
	protected void apply(KernelEvent kernelevent) {
		if(kernelevent instanceof AttachedFinderImportEvent) {
			DataSet resultDoc = ((AttachedFinderImportEvent)kernelevent).getResutlDoc();
			DataSet resultDoc_normal = resultDoc.ds("normal");
			String comm_code = resultDoc_normal.de("HS6_COD").getContentString()+ resultDoc_normal.de("TAR_PR1").getString("");
			ds.de(TMP).tryToSetContent(comm_code);
		}
	}
}

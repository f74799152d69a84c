package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.rules.KR_HTConnector;
import so.util.DebugOutput;

/**
 * Check the principal code against the principal table and fill the principal name
 */
public class R_ChkPrp extends so.kernel.core.Rule implements C_T1 {

	private final KR_HTConnector connector;

	/**
	 * UN_PRP_TAB is already dated by PTY/WDE in D_T1.
	 */
	public R_ChkPrp(D_T1 doc) {
		connector = new KR_HTConnector(doc, "UN_PRP_TAB", 0, "PRP_COD", doc.ds(TRS).ds(RSP).de(NAM), "PRP_NAM");
	}

	/**
	 * An empty code empties the name; an unknown code is flagged by the connector.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_ChkPrp apply on " + d.getHumanName());
		}
		connector.execute(e);
	}

}

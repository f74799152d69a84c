package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;
import so.util.DebugOutput;

/**
 * Check a company code (exporter or consignee) against the Cmp table and fill the company name
 */
public class R_ChkCmp extends so.kernel.core.Rule implements C_T1 {

	private final D_T1 doc;

	/**
	 * The Cmp table is dated by PTY/WDE, so the look-up happens at the working date.
	 */
	public R_ChkCmp(D_T1 doc) {
		this.doc = doc;
		doc.ds(PTY).de(WDE).addRule(new KR_HTSetDate(doc, "Cmp", new DataField()), KernelEventConstants.DATA_VERIFY);
	}

	/**
	 * The name filled is the NAM next to the edited code, so one instance serves EXP and CON. An
	 * unknown code is flagged by the connector.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_ChkCmp apply on " + d.getHumanName());
		}
		new KR_HTConnector(doc, "Cmp", 0, "code", d.getParent().de(NAM), "name").execute(e);
	}

}

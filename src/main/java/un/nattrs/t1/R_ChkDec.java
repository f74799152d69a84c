package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTConnector;
import so.kernel.core.rules.KR_HTSetDate;
import so.util.DebugOutput;

/**
 * Check the declarant code against the Decl table and fill the declarant name
 */
public class R_ChkDec extends so.kernel.core.Rule implements C_T1 {

	private final KR_HTConnector connector;

	/**
	 * The Decl table is dated by PTY/WDE, so the look-up happens at the working date.
	 */
	public R_ChkDec(D_T1 doc) {
		connector = new KR_HTConnector(doc, "Decl", 0, "decl_code", doc.ds(DEC).de(NAM), "name");
		doc.ds(PTY).de(WDE).addRule(new KR_HTSetDate(doc, "Decl", new DataField()), KernelEventConstants.DATA_VERIFY);
	}

	/**
	 * An empty code empties the name; an unknown code is flagged by the connector.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_ChkDec apply on " + d.getHumanName());
		}
		connector.execute(e);
	}

}

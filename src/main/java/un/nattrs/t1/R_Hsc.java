package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.rules.KR_HTConnector;
import so.util.DebugOutput;

/**
 * Check that a commodity code exists in the national tariff
 */
public class R_Hsc extends so.kernel.core.Rule implements C_T1 {

	/**
	 * The look-up fills only a scratch field; an unknown code is flagged by the connector and an
	 * empty code passes.
	 */
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_T1 doc = (D_T1) d.getDocument();
		if (doc == null)
			return; // document not yet linked to this field

		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_Hsc apply on " + d.getHumanName());
		}
		new KR_HTConnector(doc, "TarTab", 0, "TARTABcode", new DataField(), "TARTABcode").execute(e);
	}

}

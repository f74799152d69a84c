/*
 * Compares GRS and NET in the parent data set of an enabled event field and sets one error on both
 * when gross is below net.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.util.DebugOutput;

/**
 * Check that gross weight is not less than net weight
 */
public class R_Wgt extends so.kernel.core.Rule implements C_T1 {

	public void apply(KernelEvent e) {
		DataField d =  e.getDataField();
		if(!d.isEnabled()) {
			return;
		}

		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_Wgt apply on " + d.getHumanName());
		}

		DataSet data =  d.getParent();
		// Unset weights read as 0, so an empty gross with net 5.0 gives 0 < 5.0 and an error,
		// while an empty net never triggers one.
		double grs = data.de(GRS).getDouble(0);
		double net = data.de(NET).getDouble(0); 
		if (grs < net) {
			setError(getList(new MessageDestination[] { data.de(GRS), data.de(NET)}), " " + lng("Gross weight must be greater than or equal to net weight"));
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}

}

// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** An empty field gets "input required". */
public class KR_DataMandatory extends Rule {
	private static final KR_DataMandatory SHARED = new KR_DataMandatory();

	public static KR_DataMandatory sharedInstance() {
		return SHARED;
	}

	protected void apply(KernelEvent e) {
		DataField d = e.getDataField();
		if (d.getString("").trim().isEmpty()) {
			setError(d, "input required", e);
		}
	}
}

package un.nattrs.t1;

import so.kernel.core.KNumberedSubDocument;

/**
 * One numbered control entry of the transit document (CTL).
 */
@SuppressWarnings("serial")
public class DS_Control extends KNumberedSubDocument implements C_T1 {
	/**
	 * A control entry holds only its result code and remarks.
	 */
	public void define_DataModel() {
		add("COD");// result code of the control

		add("RMK");// remarks of the control
	}

}

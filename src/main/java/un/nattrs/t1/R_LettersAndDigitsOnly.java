/*
 * Sets an error on the event's field when its trimmed text holds any character that is not a
 * letter or digit.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/**
 * Check if input string contains letters and digits only
 */

public class R_LettersAndDigitsOnly extends Rule {

	protected void apply(KernelEvent e) {
		DataField df = e.getDataField();
		// Trimming first lets leading and trailing spaces pass, and an empty value gives an empty
		// array and no error.
		char[] data = df.getString("").trim().toCharArray();
		for (int i = 0; i < data.length ; i++) { 
			if (!Character.isLetterOrDigit(data[i])) {
				setError(df,lng("Field must contain letters and digits only"),KernelEventConstants.DATA_VERIFY);
				// One error per field is enough, so the loop stops at the first bad character.
				break;
			}
		}
	}
	private static String lng(String property) {
		return IntlObj.createMessage("un.nattrs",property);
	}
}

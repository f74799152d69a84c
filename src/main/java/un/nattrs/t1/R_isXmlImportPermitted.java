package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.util.DebugOutput;

/**
 * T1 generation is self-consistent only if original is received either as Export or Import/IM8
 */

public class R_isXmlImportPermitted extends so.kernel.core.Rule implements C_T1 {

	/**
	 * Checks only documents in the "New" operation whose flow has already been read and is not
	 * empty.
	 */
	public void apply(KernelEvent e) {

		DataField d = e.getDataField();
		D_T1 t1 = (D_T1) d.getDocument();
		if (t1 == null) {
			return; // document not yet linked to this field
		}

		if (d.getHumanName() != null) {
			DebugOutput.print("+++ R_isXmlImportPermitted apply on " + d.getHumanName());
		}

		String arg = "";
		if (t1.ds(PTY).de(FLW).getContent() == null) {
			// datafield was not yet read from xml
			return;
		}
			if (t1.ds(PTY).de(FLW).getString("").equals("") ||
				   ! t1.getOperationClassName().equals("New"))  {
				return; // only new documents with a flow set
			}
			// Export flow "E" passes, and import flow "I" passes only with PRC "8". Every other
			// combination sets a warning on PTY/FLW naming the original's state.
			if (!t1.ds(PTY).de(FLW).getString("").equals("E") &&
				(!t1.ds(PTY).de(FLW).getString("").equals("I") ||
				 !t1.ds(IDE).ds(TYP).de(PRC).getString("").equals("8") )) {
				String state = "";
				if (t1.ds(PTY).de(FLW).getString("").equals("E")) {
					state = "Export";
				}
				else if (t1.ds(PTY).de(FLW).getString("").equals("I") && 
						 t1.ds(IDE).ds(TYP).de(PRC).getString("").equals("8")) {
					state = "Import Transit";
				}
				else {
					state = "Import";
				}

				// This text is fixed English and is not passed through the message catalogue like
				// other rules' messages.
				arg = "WARNING:\n\nT1 should not be generated from a SAD unless SAD is Export or Import Transit.\n\nThe original SAD is "
					+ state;
				setError(d, arg, KernelEventConstants.DATA_VERIFY);
			}
	}

}

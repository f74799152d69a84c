/*
 * Rule for the event's field. It enables the REF and DAT siblings in the field's parent data set,
 * or blanks and disables them when the field reads back as "rien".
 */
package un.nattrs.t1;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.util.DebugOutput;

public class R_Att extends Rule implements C_T1{
	
	public void apply(KernelEvent e)
	{
		final DataField d = e.getDataField();
		// A disabled field returns here, so it never changes its siblings.
		if(!d.isEnabled())
		{
			return;
		}
		if (d.getHumanName()!=null)
		{
		DebugOutput.print("+++ R_Att apply on "+(d.getHumanName()));}
		DataSet data = d.getParent();
		String field = d.getString("rien");

		// enable the sibling REF/DAT fields only when this field has a value
		if (!field.equals("rien"))
		{
			data.de("REF").setEnabled(true);
			data.de("DAT").setEnabled(true);
			}	
		else{
				data.de("REF").setString("");
				data.de("DAT").setString("");
				data.de("REF").setEnabled(false);
				data.de("DAT").setEnabled(false);
			}
		}
	}

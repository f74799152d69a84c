/*
 * Sets an error when NAM and CTY in the parent data set of the event's field still equal the
 * vehicle and nationality passed at construction. The one error is attached to both the event
 * field and CTY.
 */
package un.nattrs.t1;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

public class R_TransportChangeForcer extends Rule {

	private String vehicule;
	private String nationality;
	public R_TransportChangeForcer(String vehicule, String nationality) {		
		this.vehicule = vehicule;
		this.nationality = nationality;
	}

	protected void apply(KernelEvent e) {
		DataField d =  e.getDataField();
		DataSet parent = d.getParent();
		String name = parent.de("NAM").getContentString();
		String cty = parent.de("CTY").getContentString();
		// A null in either value ends the check without comparing.
		if( name==null || cty==null) {
			return;
		}
		if(	name.equals(vehicule) && cty.equals(nationality) ) {
			// Unlike rules using a constant, this one passes the event itself to setError.
			setError(getList(new MessageDestination[] { d, parent.de("CTY")}),(lng("Means of transport information needs to be changed")),e);	
		}
	}
	private static String lng(String key) {
		return IntlObj.createMessage("un.nattrs",key);
	}
}

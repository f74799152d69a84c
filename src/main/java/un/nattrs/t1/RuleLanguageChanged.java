/*
 * Rule whose apply does nothing, so events routed to it have no effect.
 */
package un.nattrs.t1;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class RuleLanguageChanged extends Rule implements C_T1 {

	public void apply(KernelEvent e) {
	}
}

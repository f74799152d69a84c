// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.events;

import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;

/** An attached finder about to list its rows, with its criteria. */
public class PrepareAttachedFinderEvent extends KernelEvent {
	private final FinderInfo finderInfo;

	public PrepareAttachedFinderEvent(FinderInfo finderInfo) {
		super(20, finderInfo, null);
		this.finderInfo = finderInfo;
	}

	public FinderInfo getFinderInfo() {
		return finderInfo;
	}
}

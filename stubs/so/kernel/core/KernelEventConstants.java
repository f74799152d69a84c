// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

public final class KernelEventConstants {
	public static final KernelEvent DATA_CHANGING = new KernelEvent(1, null, null);
	public static final KernelEvent DATA_CHANGED = new KernelEvent(2, null, null);
	public static final KernelEvent DATA_VERIFY = new KernelEvent(3, null, null);
	public static final KernelEvent DOCUMENT_INIT = new KernelEvent(10, null, null);
	public static final KernelEvent GUI_DOCUMENT_INIT = new KernelEvent(11, null, null);
	public static final KernelEvent DOCUMENT_VERIFY = new KernelEvent(12, null, null);
	public static final KernelEvent FINAL_ACTION_REQUESTED = new KernelEvent(13, null, null);

	private KernelEventConstants() {
	}
}

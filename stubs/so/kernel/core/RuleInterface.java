// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

public interface RuleInterface {
	void execute(KernelEvent e);
}

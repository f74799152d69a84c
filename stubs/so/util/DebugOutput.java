// Stand-in for the kernel's debug output (see README): a line on standard error.
package so.util;

public final class DebugOutput {
	private DebugOutput() {
	}

	public static void print(String line) {
		System.err.println(line);
	}
}

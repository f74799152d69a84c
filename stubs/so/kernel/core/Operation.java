// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

public class Operation {
	private final int id;

	public Operation(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}
}

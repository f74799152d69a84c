// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

/**
 * One criterion: a first value, an operation (1: column <= value, 3: >=, 7: empty, else equal)
 * and an OR alternative.
 */
public class FindItemStructure {
	private Object firstValue;
	private int operation;
	private FindItemStructure orStatement;
	boolean hidden;

	FindItemStructure() {
	}

	public FindItemStructure(FindItemStructure other) {
		firstValue = other.firstValue;
		operation = other.operation;
		hidden = other.hidden;
	}

	public void setFirstValue(Object firstValue) {
		this.firstValue = firstValue;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public void setOrStatement(FindItemStructure orStatement) {
		this.orStatement = orStatement;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/** Whether a column value passes; a criterion with no first value selects everything. */
	boolean selects(String v) {
		if (firstValue == null) {
			return true;
		}
		String x = firstValue.toString();
		boolean ok = operation == 1 ? v.compareTo(x) <= 0
				: operation == 3 ? v.compareTo(x) >= 0
				: operation == 7 ? v.isEmpty() : v.equals(x);
		return ok || orStatement != null && orStatement.selects(v);
	}
}

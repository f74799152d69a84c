// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.rules;

import java.util.Map;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * On its event, takes the table row whose key column equals the field's value, among the rows
 * valid at the table's date, and sets the target to its value column. An empty value empties the
 * target; an unknown one empties it and is flagged.
 */
public class KR_HTConnector extends Rule {
	private final KDocument doc;
	private final String table;
	private final String keyColumn;
	private final DataField target;
	private final String valueColumn;

	public KR_HTConnector(KDocument doc, String table, int index, String keyColumn, DataField target,
			String valueColumn) {
		this.doc = doc;
		this.table = table;
		this.keyColumn = keyColumn;
		this.target = target;
		this.valueColumn = valueColumn;
	}

	protected void apply(KernelEvent e) {
		DataField d = e.getDataField();
		String value = d.getString("");
		if (!value.isEmpty()) {
			String date = KR_HTSetDate.dateOf(doc, table);
			for (DataSet row : DataSet.table(table)) {
				if (value.equals(row.de(keyColumn).getString("")) && (date == null || valid(row.values(), date))) {
					target.setString(row.de(valueColumn).getString(""));
					return;
				}
			}
			setError(d, value + " is not in " + table, e);
		}
		target.setString("");
	}

	/** BEG <= date, END empty or >= date, for the DAT.BEG / DAT.END columns (ACC.DAT.* too). */
	private static boolean valid(Map<String, String> row, String date) {
		for (Map.Entry<String, String> c : row.entrySet()) {
			if (c.getKey().endsWith("DAT.BEG") && c.getValue().compareTo(date) > 0
					|| c.getKey().endsWith("DAT.END") && c.getValue().compareTo(date) < 0) {
				return false;
			}
		}
		return true;
	}
}

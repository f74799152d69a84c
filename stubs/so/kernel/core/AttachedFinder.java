// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.kernel.core.events.AttachedFinderImportEvent;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * A finder tied to a field: it lists the rows of a reference table that its rules select, and a
 * picked row's code is entered into the field.
 */
public class AttachedFinder {
	private final DataField field;
	private final String table;
	private final String codeColumn;
	private final List<RuleInterface> rules = new ArrayList<>();

	AttachedFinder(DataField field, String table, String codeColumn) {
		this.field = field;
		this.table = table;
		this.codeColumn = codeColumn;
	}

	public void addRule(RuleInterface rule) {
		rules.add(rule);
	}

	/** Host side: the rows selected by the criteria that the rules prepare. */
	public List<DataSet> open() {
		List<DataSet> rows = DataSet.table(table);
		FinderInfo fi = new FinderInfo();
		for (DataField column : rows.isEmpty() ? List.<DataField>of() : rows.get(0).fields()) {
			fi.addFinder_SearchFld(column.getName(), null, null);
		}
		PrepareAttachedFinderEvent e = new PrepareAttachedFinderEvent(fi);
		rules.forEach(r -> r.execute(e));
		rows.removeIf(row -> !fi.selects(row));
		return rows;
	}

	/** Host side: imports the row, then enters its code into the field as a user would. */
	public void pick(DataSet row) {
		AttachedFinderImportEvent e = new AttachedFinderImportEvent(row);
		rules.forEach(r -> r.execute(e));
		field.enter(row.de(codeColumn).getString(""));
	}
}

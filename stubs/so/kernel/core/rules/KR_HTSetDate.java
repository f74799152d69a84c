// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core.rules;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/** On its event, the event field's value becomes the date of the document's table. */
public class KR_HTSetDate extends Rule {
	private static final Map<KDocument, Map<String, String>> DATES = new WeakHashMap<>();
	private final KDocument doc;
	private final String table;

	public KR_HTSetDate(KDocument doc, String table, DataField field) {
		this.doc = doc;
		this.table = table;
	}

	protected void apply(KernelEvent e) {
		DATES.computeIfAbsent(doc, k -> new HashMap<>()).put(table, e.getDataField().getString(null));
	}

	/** The table's date in the document, null when none was set. */
	static String dateOf(KDocument doc, String table) {
		return DATES.getOrDefault(doc, Map.of()).get(table);
	}
}

// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.i18n.IntlObj;

/**
 * A finder: criteria and view columns by dotted path, colours by status, a row limit. It searches
 * the documents kept by the host, or, for an attached finder, selects reference rows.
 */
public class FinderInfo {
	/** The documents the host has kept, with their status. */
	static final List<Kept> KEPT = new ArrayList<>();

	record Kept(Map<String, String> values, String status) {
	}

	private final Map<String, SearchableInfo> criteria = new LinkedHashMap<>();
	private final Map<String, String> columns = new LinkedHashMap<>();
	private final Map<String, Color[]> colours = new LinkedHashMap<>();
	private int rowsLimit;
	private String defaultStatus;

	protected FinderInfo() {
		define_FinderModel();
	}

	protected void define_FinderModel() {
	}

	/** Builds a dotted path: ds("IDE").ds("CUO").de("COD") is "IDE.CUO.COD". */
	public static Path ds(String name) {
		return new Path(name);
	}

	public static final class Path {
		private final String path;

		Path(String path) {
			this.path = path;
		}

		public Path ds(String name) {
			return new Path(path + "." + name);
		}

		public String de(String name) {
			return path + "." + name;
		}
	}

	public static final class SearchableInfo {
		private final Object label;
		private final FindItemStructure fis = new FindItemStructure();

		SearchableInfo(Object label) {
			this.label = label;
		}

		public FindItemStructure getFindItemStructure() {
			return fis;
		}
	}

	public SearchableInfo getSearchFldInfo(String path) {
		return criteria.get(path);
	}

	/** Type, format and operations that may follow are for the client's forms. */
	protected void addFinder_SearchFld(String path, IntlObj label, String type, Object... more) {
		criteria.put(path, new SearchableInfo(label));
	}

	/** Format and widths that may follow are for the client's forms. */
	protected void addFinder_ViewFld(String path, IntlObj label, Object... more) {
		columns.put(path, label.toString());
	}

	protected void setDefaultSize(int width, int height) {
	}

	protected void setDefaultCriteriaSize(int width, int height) {
	}

	protected void setResultRowsLimit(int limit) {
		rowsLimit = limit;
	}

	protected void setStatusSearching(boolean on) {
	}

	protected void finderResultSetColor(String status, Color background, Color foreground) {
		colours.put(status, new Color[] {background, foreground});
	}

	protected void finderResultSelectedSetColor(String status, Color background, Color foreground) {
	}

	protected void setResultBackground(Color c) {
	}

	protected void setResultGridColor(Color c) {
	}

	protected void setShowGrid(boolean on) {
	}

	protected void setShowHorizontalLines(boolean on) {
	}

	protected void setShowVerticalLines(boolean on) {
	}

	protected void setRowMargin(int margin) {
	}

	/** Only rows whose STATUS is this one are selected. */
	public void setDefaultStatus(String status) {
		defaultStatus = status;
	}

	/** Whether a reference row passes the default status and every criterion. */
	boolean selects(DataSet row) {
		Map<String, String> v = row.values();
		if (defaultStatus != null && !defaultStatus.equals(v.get("STATUS"))) {
			return false;
		}
		for (Map.Entry<String, SearchableInfo> c : criteria.entrySet()) {
			if (!c.getValue().fis.selects(v.getOrDefault(c.getKey(), ""))) {
				return false;
			}
		}
		return true;
	}

	/** Host side: the visible criteria and the view columns. */
	public String describe() {
		StringBuilder b = new StringBuilder("criteria:");
		criteria.forEach((path, si) -> b.append(si.fis.hidden ? "" : " " + si.label + " (" + path + ");"));
		b.append("\ncolumns:");
		columns.forEach((path, label) -> b.append(" ").append(label).append(" (").append(path).append(");"));
		return b.toString();
	}

	/** Host side: the kept documents whose fields equal the given values, one line each. */
	public List<String> search(Map<String, String> given) {
		List<String> rows = new ArrayList<>();
		for (Kept k : KEPT) {
			if (rowsLimit > 0 && rows.size() == rowsLimit) {
				break;
			}
			if (k.values().entrySet().containsAll(given.entrySet())) {
				StringBuilder b = new StringBuilder();
				columns.keySet().forEach(path -> b.append(k.values().getOrDefault(path, "")).append(" | "));
				b.append(k.status());
				Color[] c = colours.get(k.status());
				if (c != null) {
					b.append(" [").append(rgb(c[0])).append(" on ").append(rgb(c[1])).append("]");
				}
				rows.add(b.toString());
			}
		}
		return rows;
	}

	private static String rgb(Color c) {
		return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
	}
}

// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.interfaces.KDocumentInterface;

/**
 * A named set of fields and sets. A numbered set holds items named 1, 2, ...
 */
public class DataSet extends Node {
	final Map<String, Node> children = new LinkedHashMap<>();
	private Class<? extends KNumberedSubDocument> itemClass;

	public DataSet seg(String name) {
		return (DataSet) child(name, new DataSet());
	}

	public DataField add(String name) {
		return (DataField) child(name, new DataField());
	}

	private Node child(String name, Node n) {
		n.name = name;
		n.parent = this;
		children.put(name, n);
		return n;
	}

	/** The set at this name or dotted path, null when there is none. */
	public DataSet ds(String path) {
		Node n = find(path);
		return n instanceof DataSet ? (DataSet) n : null;
	}

	/** The field at this name or dotted path, null when there is none. */
	public DataField de(String path) {
		Node n = find(path);
		return n instanceof DataField ? (DataField) n : null;
	}

	private Node find(String path) {
		Node n = this;
		for (String p : path.split("\\.")) {
			if (!(n instanceof DataSet)) {
				return null;
			}
			n = ((DataSet) n).children.get(p);
		}
		return n;
	}

	/** Every field below this set, items included, in the order they were declared. */
	List<DataField> fields() {
		List<DataField> list = new ArrayList<>();
		for (Node n : children.values()) {
			if (n instanceof DataField) {
				list.add((DataField) n);
			}
			else {
				list.addAll(((DataSet) n).fields());
			}
		}
		return list;
	}

	/** Host side: the path and value of every field below this set that has a value. */
	public Map<String, String> values() {
		Map<String, String> map = new LinkedHashMap<>();
		for (DataField f : fields()) {
			if (f.getContent() != null) {
				map.put(f.getName(), f.getContentString());
			}
		}
		return map;
	}

	/** Host side: the rows of reference table stubs/data/NAME.csv, a dotted column being a path. */
	public static List<DataSet> table(String name) {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(System.getProperty("stubs.data", "stubs/data"), name + ".csv"));
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String[] head = lines.get(0).split(",", -1);
		List<DataSet> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split(",", -1);
			DataSet row = new DataSet();
			for (int i = 0; i < head.length; i++) {
				DataSet s = row;
				String[] p = head[i].split("\\.");
				for (int j = 0; j < p.length - 1; j++) {
					s = s.ds(p[j]) != null ? s.ds(p[j]) : s.seg(p[j]);
				}
				s.add(p[p.length - 1]).content = i < cells.length && !cells[i].isEmpty() ? cells[i] : null;
			}
			rows.add(row);
		}
		return rows;
	}

	/** Appends an item to this numbered set and sets it up. */
	void addItem(KNumberedSubDocument item) {
		itemClass = item.getClass();
		child(String.valueOf(children.size() + 1), item);
		item.define_DataModel();
		item.define_DocumentRules((KDocumentInterface) root());
		item.define_ClientBusinessRule();
	}

	/** Host side: appends a new item to this numbered set, set up like the first. */
	public void appendItem() {
		try {
			addItem(itemClass.getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Host side: removes the last item of this numbered set, first emptying its filled fields. */
	public void removeLastItem() {
		DataSet item = ds(String.valueOf(children.size()));
		if (item != null) {
			for (DataField f : item.fields()) {
				f.empty();
			}
		}
		children.remove(String.valueOf(children.size()));
	}
}

// Stand-in for the client that hosts the documents (see README): a console on standard input.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.AttachedFinder;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;
import so.kernel.core.events.PrepareDocumentToSendEvent;

/**
 * Reads commands, one a line, and after each prints the messages that rules set:
 * new CLASS [OPERATION], open OPERATION, set PATH [VALUE], show [PATH], event ID, verify,
 * find PATH, pick N, op ID STATUS, finder CLASS [PATH=VALUE ...].
 */
public final class Console {
	private final PrintStream out;
	private KDocument doc;
	private AttachedFinder finder;
	private List<DataSet> rows = List.of();

	public Console(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws IOException {
		new Console(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			out.println("> " + line);
			try {
				command(line);
			}
			catch (Exception e) {
				out.println("bad command: " + line + " (" + e + ")");
			}
			if (doc != null) {
				doc.takeMessages().forEach(m -> out.println("  ! " + m));
			}
		}
	}

	private void command(String line) throws ReflectiveOperationException {
		String[] w = line.split("\\s+", 3);
		String rest = w.length > 2 ? w[2] : null;
		switch (w[0]) {
		case "new":
			doc = (KDocument) Class.forName(w[1]).getDeclaredConstructor().newInstance();
			doc.open(rest == null ? "New" : rest);
			out.println("created " + w[1] + " under " + doc.getOperationClassName());
			break;
		case "open":
			doc.open(w[1]);
			out.println("opened under " + w[1]);
			break;
		case "set":
			doc.de(w[1]).enter(rest == null ? "" : rest);
			break;
		case "show":
			if (w.length > 1) {
				out.println(w[1] + " = " + doc.de(w[1]).getString(""));
			}
			else {
				doc.values().forEach((path, value) -> out.println(path + " = " + value));
			}
			break;
		case "event":
			doc.fire(new KernelEvent(Integer.parseInt(w[1]), doc, null));
			break;
		case "verify":
			doc.verify();
			break;
		case "find":
			finder = doc.de(w[1]).getAttachedFinder();
			rows = finder.open();
			for (int i = 0; i < rows.size(); i++) {
				out.println((i + 1) + ": " + rows.get(i).values());
			}
			break;
		case "pick":
			finder.pick(rows.get(Integer.parseInt(w[1]) - 1));
			break;
		case "op":
			KernelEvent e = doc.fire(new PrepareDocumentToSendEvent(doc, new Operation(Integer.parseInt(w[1]))));
			if (e.isConsumed()) {
				out.println("refused");
			}
			else {
				doc.keep(rest);
				out.println("kept as " + rest);
			}
			break;
		case "finder":
			FinderInfo fi = (FinderInfo) Class.forName(w[1]).getField("finder").get(null);
			Map<String, String> given = new LinkedHashMap<>();
			for (String c : rest == null ? new String[0] : rest.split("\\s+")) {
				given.put(c.substring(0, c.indexOf('=')), c.substring(c.indexOf('=') + 1));
			}
			out.println(fi.describe());
			fi.search(given).forEach(out::println);
			break;
		default:
			throw new IllegalArgumentException("unknown command " + w[0]);
		}
	}
}

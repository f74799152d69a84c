// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What data fields and data sets share: a name under a parent, and rules by event id.
 */
abstract class Node {
	String name;
	DataSet parent;
	private final Map<Integer, List<RuleInterface>> rules = new HashMap<>();

	public void addRule(RuleInterface rule, KernelEvent event) {
		addRule(rule, event.getID());
	}

	public void addRule(RuleInterface rule, int id) {
		rules.computeIfAbsent(id, k -> new ArrayList<>()).add(rule);
	}

	/** Runs this node's rules for the event's id. */
	void run(KernelEvent e) {
		for (RuleInterface r : new ArrayList<>(rules.getOrDefault(e.getID(), List.of()))) {
			r.execute(e);
		}
	}

	/** The dotted path from the top set, e.g. IDE.CUO.DPA.COD or ITM.2.PCK.NBR. */
	public String getName() {
		return parent == null || parent.parent == null ? name : parent.getName() + "." + name;
	}

	Node root() {
		return parent == null ? this : parent.root();
	}
}

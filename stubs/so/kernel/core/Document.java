// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A document: the top data set, keeping the messages that rules set on its fields.
 */
public abstract class Document extends DataSet {
	final List<String> messages = new ArrayList<>();

	/** Host side: the messages set since the last call, each as "PATH: text". */
	public List<String> takeMessages() {
		List<String> list = new ArrayList<>(messages);
		messages.clear();
		return list;
	}
}

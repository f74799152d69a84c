// Stand-in for the client's message catalogue (see README): no catalogue ships, a text is itself.
package so.i18n;

public class IntlObj {
	private final String text;

	public IntlObj(String set, String text) {
		this.text = text;
	}

	public static String createMessage(String set, String text) {
		return text;
	}

	public String toString() {
		return text;
	}
}

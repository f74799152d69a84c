// Stand-in for the client's translator (see README): there is nothing to translate.
package un.kernel.util;

import so.kernel.core.KDocument;

public final class AWClientTranslator {
	private AWClientTranslator() {
	}

	public static void setLocale(KDocument doc) {
	}
}

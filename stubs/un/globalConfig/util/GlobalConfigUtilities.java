// Stand-in for the client's global configuration (see README): a property is a Java system property.
package un.globalConfig.util;

public final class GlobalConfigUtilities {
	private GlobalConfigUtilities() {
	}

	public static String getProperty(String name) {
		return System.getProperty(name);
	}
}

/*
 * Chooses the backend base URL from JVM system properties, picking the property name by the
 * testServer flag; every other endpoint is built on top of it.
 */
package unnamed;

public class ApiConfig {
    /** Whether requests go to the test server (DebugServiceConfig's switch) rather than the official one. */
    static boolean testServer;

    /** The base-URL settings, both this machine unless set: the system property syb.base.url, or syb.test.base.url for the test server. */
    public static String getBaseUrl() {
        // The property is read on every call, so flipping testServer affects only requests built
        // afterwards.
        return System.getProperty(testServer ? "syb.test.base.url" : "syb.base.url", "http://127.0.0.1:8080");
    }

    /** The ad platform's (GDT) OAuth token endpoint, served by the same backend. */
    public static String getGdtAccessTokenUrl() {
        return getBaseUrl() + "/gdt/oauth/token";
    }
}

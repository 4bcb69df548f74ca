package unnamed;

public class ApiConfig {
    /** The one base-URL setting: the system property syb.base.url, else this machine. */
    public static String getBaseUrl() {
        return System.getProperty("syb.base.url", "http://127.0.0.1:8080");
    }

    /** The ad platform's (GDT) OAuth token endpoint, served by the same backend. */
    public static String getGdtAccessTokenUrl() {
        return getBaseUrl() + "/gdt/oauth/token";
    }
}

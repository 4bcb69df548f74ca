package unnamed;

public class StringUtil {
    /** A path that the server gives without a host is served from the server's own base URL. */
    public static String formatIconUrl(String url) {
        if (StringUtil2.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.getBaseUrl();
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    public static String formatImageUrl(String url) {
        return formatIconUrl(url);
    }

    public static boolean isEmpty(String s) {
        return StringUtil2.isEmpty(s);
    }
}

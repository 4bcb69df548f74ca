/*
 * String helpers: completing URLs against the base URL, emptiness and blank checks, an 11-digit
 * phone pattern and a format wrapper.
 */
package unnamed;

public class StringUtil {
    /** A path that the server gives without a host is served from the server's own base URL. */
    public static String formatIconUrl(String url) {
        // Null, empty and absolute http or https URLs come back unchanged.
        if (isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.getBaseUrl();
        // Adds a slash only when one is missing: "img/a.png" becomes base + "/img/a.png".
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    public static String formatImageUrl(String url) {
        return formatIconUrl(url);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }
}

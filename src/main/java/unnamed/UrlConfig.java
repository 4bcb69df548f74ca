/*
 * Builds the addresses of the app's web pages by appending fixed paths to the base URL.
 */
package unnamed;

/** The web pages the app opens, served under ApiConfig.getBaseUrl(). */
public class UrlConfig {
    private static String url(String path) {
        // The base URL is read on every call, so a changed base URL applies to the next address
        // built.
        return ApiConfig.getBaseUrl() + path;
    }

    public static String getAppealUrl() {
        return url("/web/props_appeal.html");
    }

    public static String getAccountAppealUrl() {
        return url("/web/account_appeal.html");
    }

    public static String getDesktopTutorialUrl() {
        return url("/web/desktop_shortcut.html");
    }

    public static String getFaqUrl() {
        return url("/web/faq.html");
    }

    public static String getShareUrl() {
        return url("/web/share.html");
    }

    public static String getPropsMerchantDetailUrl(String merchantId) {
        // merchantId goes in as given, so callers pass a URL-safe value, and a null id becomes the
        // text "null".
        return url("/web/props_merchant.html?merchantId=" + merchantId);
    }

    /** Ends where the caller appends the access token. */
    public static String getWalletHistoryUrl() {
        return url("/web/wallet_history.html?accessToken=");
    }

    public static String getServiceProtocolUrl() {
        return url("/web/service_protocol.html");
    }

    public static String getPrivacyProtocolUrl() {
        return url("/web/privacy_protocol.html");
    }
}

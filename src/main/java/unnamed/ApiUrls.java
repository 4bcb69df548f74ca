package unnamed;

/** The backend's endpoints: paths (for PathRequest) and full URLs (for UrlRequest) under ApiConfig.getBaseUrl(). */
public class ApiUrls {
    private static String url(String path) {
        return ApiConfig.getBaseUrl() + path;
    }

    public static String getCloudGameCheckUrl() {
        return "/cloudgame/check";
    }

    public static String getTencentSessionUrl() {
        return "/tcg/server_session";
    }

    public static String getTencentExitUrl() {
        return "/tcg/exit";
    }

    public static String getAllH5GameUrl() {
        return "/game/h5_list";
    }

    public static String getAnnouncementUrl() {
        return url("/h5game/announcement");
    }

    public static String getOrderUrl() {
        return url("/h5game/order");
    }

    public static String getOrderPayUrl() {
        return url("/h5game/order_pay");
    }

    public static String getMgOrderPayUrl() {
        return url("/mg/order_pay");
    }

    public static String getAntiAdditionUrl() {
        return url("/h5game/anti_addiction");
    }

    public static String getAntiAdditionOnlineUrl() {
        return url("/h5game/anti_addiction_online");
    }

    public static String getJsFileUrl() {
        return url("/static/WebViewJavascriptBridge.js");
    }
}

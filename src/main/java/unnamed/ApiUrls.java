/*
 * Holds the backend endpoints in two forms. The constants, and the getters for cloud-game check,
 * Tencent session, Tencent exit and all H5 games, return bare paths that the caller joins to the
 * base URL, as ApiRequest's path constructors do. The getters that go through url() return
 * complete URLs for the full-URL request form. Passing one form where the other is expected
 * doubles or drops the base URL.
 */
package unnamed;

/** The backend's endpoints: paths (for PathRequest) and full URLs (for UrlRequest) under ApiConfig.getBaseUrl(). */
public class ApiUrls {
    /** The services' paths (CommentManager, CateHomeManager, CouponManagerImpl, PushManager, GameManager). */
    public static final String TCG_RECOMMEND_LIST = "/tcg/recommend_list";
    /**
     * Every path begins with '/' because it is appended to the base URL with no separator; the
     * base URL is added when the request is built, not here.
     */
    public static final String TCG_GAME_LIST = "/tcg/game_list";
    public static final String DOWNLOADED_GAMES = "/user/downloaded_games";
    public static final String INFORM_MSG_LIST = "/msg/inform_list";
    public static final String UNREAD_MSG_COUNT = "/msg/unread_count";
    public static final String FIRST_GAME_LIST = "/game/first_list";
    public static final String SPLASH_AD_CLICK = "/splash/ad_click";
    public static final String APP_ANNOUNCEMENT = "/app/announcement";
    public static final String SEARCH_GAME_NAMES = "/game/search_names";
    public static final String CHECK_UPDATE_GAME = "/game/check_update";
    public static final String COMMENT_FAVOR = "/comment/favor";
    public static final String GIFT_RECEIVE = "/gift/receive";
    public static final String CATE_HOME = "/cate/home";
    public static final String CATE_MORE_BY_LABEL = "/cate/more_by_label";
    public static final String CATE_HOME_LIST = "/cate/home_list";
    public static final String CATE_LABEL_GAMES = "/cate/label_games";
    public static final String COUPON_ACT_INFO = "/coupon/act_info";
    /**
     * The string is the route itself, so any spelling change here changes the endpoint that is
     * called.
     */
    public static final String PUSH_DEVICE_TOKEN = "/push/regist_device_token";
    public static final String GAME_DETAIL = "/game/detail";
    public static final String GAME_SEARCH_PROMOTE = "/game/search_promote";
    /** ChildAccountApi's trade paths. */
    public static final String PROPS_MODIFY_STATUS = "/props/modify_status";
    public static final String TRADE_ORDER_DETAIL = "/trade/order_detail";
    public static final String TRADE_PUBLISH = "/trade/publish";
    /** UserManager's account paths. */
    public static final String USER_LOGIN = "/user/login";
    /**
     * Each registration and verification-code route is a separate endpoint; the constant chosen
     * decides which server action runs.
     */
    public static final String USER_REGISTER = "/user/register";
    public static final String USER_REGISTER_PHONE = "/user/register_phone";
    public static final String USER_SEND_VCODE = "/user/send_vcode";
    public static final String USER_VERIFY_VCODE = "/user/verify_vcode";
    public static final String USER_BIND_PHONE = "/user/bind_phone";
    public static final String USER_CHANGE_PHONE = "/user/change_phone";
    public static final String USER_CHANGE_PASSWORD = "/user/change_password";
    public static final String USER_CHANGE_PAY_PASSWORD = "/user/change_pay_password";
    public static final String USER_EXTRA_INFO = "/user/extra_info";
    public static final String USER_FEEDBACK = "/user/feedback";
    public static final String USER_BOOKED_GAMES = "/user/booked_games";
    /**
     * The cancellation routes share the /user/cancellation prefix but are distinct endpoints; the
     * constants must not be swapped.
     */
    public static final String USER_CANCELLATION_CHECK = "/user/cancellation_check";
    public static final String USER_CANCELLATION_VCODE = "/user/cancellation_vcode";
    public static final String USER_CANCELLATION = "/user/cancellation";
    /** Played games and child accounts (ChildAccountApi), points (CreditsService). */
    public static final String TRADE_MY_PLAYED_GAMES = "/trade/my_played_games";
    public static final String TRADE_CHILD_ACCOUNTS = "/trade/child_accounts";
    public static final String CREDITS_BALANCE = "/credits/balance";

    /**
     * Reads the base URL on every call, so these getters follow the testServer switch as it is at
     * the moment they are called.
     */
    private static String url(String path) {
        return ApiConfig.getBaseUrl() + path;
    }

    /**
     * Returns a path without the base URL; pass it where a path is expected.
     */
    public static String getCloudGameCheckUrl() {
        return "/cloudgame/check";
    }

    /**
     * Returns a path only, like the check route above.
     */
    public static String getTencentSessionUrl() {
        return "/tcg/server_session";
    }

    /**
     * Returns a path only; it is joined to the base URL when the request is built.
     */
    public static String getTencentExitUrl() {
        return "/tcg/exit";
    }

    /**
     * Returns a path only, for ApiRequest's path constructor.
     */
    public static String getAllH5GameUrl() {
        return "/game/h5_list";
    }

    /**
     * Returns a complete URL, so it goes to the full-URL request form and not to a path
     * constructor.
     */
    public static String getAnnouncementUrl() {
        return url("/h5game/announcement");
    }

    public static String getOrderUrl() {
        return url("/h5game/order");
    }

    public static String getOrderPayUrl() {
        return url("/h5game/order_pay");
    }

    /**
     * Returns a complete URL under a different prefix from the h5game routes.
     */
    public static String getMgOrderPayUrl() {
        return url("/mg/order_pay");
    }

    public static String getAntiAdditionUrl() {
        return url("/h5game/anti_addiction");
    }

    public static String getAntiAdditionOnlineUrl() {
        return url("/h5game/anti_addiction_online");
    }

    /**
     * Returns the complete URL of a static script file served under the same base URL.
     */
    public static String getJsFileUrl() {
        return url("/static/WebViewJavascriptBridge.js");
    }
}

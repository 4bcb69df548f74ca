/*
 * Runs the H5 game features from one manager: child-user login, game URL and package lookups,
 * announcements and how often they show, anti-addiction checks, payment orders, and two cloud-game
 * helpers. Most methods fill a parameter map and hand an ApiRequest to RequestManager. Results go
 * to the passed ResultCallback or to listener classes built with this manager. Payment keeps state
 * across calls: order() takes a one-slot lock in orderCallbackHolder and stores the activity in
 * paymentActivity, and its failure paths release the lock through releaseOrderCallbackOnFail,
 * which reports to the held callback. Cloud-game calls go through checkCGHelper or checkTCGHelper,
 * which create each helper on first use.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.model.InternalOrderInfo;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.model.TencentYunGameSeverInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class H5GameManager extends BaseManager implements CatFishingService {

    private final static String TAG = "H5gManager";

    /**
     * Computed once, when the class initializes, from the download directory SdkInitializer
     * reports at that moment. A later change to that directory does not move this path, and
     * downloadJsFile always writes here.
     */
    public final static String bridgeJsFileName = SdkInitializer.getInstance().getDownloadDir() +
            "/WebViewJavascriptBridge.js";

    /**
     * Created on first use by checkCGHelper and set back to null by couldGameDestroy, so the next
     * cloud-game call builds a fresh helper.
     */
    public CGHelper cgHelper = null;
    /**
     * Same lifecycle as cgHelper, but managed by checkTCGHelper and couldTcgGameDestroy.
     */
    public TcgGameHelper      tcgHelper = null;

    /**
     * Nothing in this class assigns it. isShowMgCatFishingEntrance reports true as soon as
     * anything sets it to a non-null value.
     */
    public GameInfo mgCatFishingGameInfo = null;

    @Override
    public void onMemoryLow() {
        //NOOP
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void clear() {
        // Empties the order lock without calling the held callback, unlike
        // releaseOrderCallbackOnFail. A pending order caller is not told its order ended.
        orderCallbackHolder.clear();
        certifiInfo = null;
    }

    @Override
    public void login(int id, String password, ResultCallback cb) {
        // A guest user fails at once with -1102. checkLoginStatusAndNotify has already shown a
        // toast and sent -1103 through notifyOrderState before this callback runs.
        if (checkLoginStatusAndNotify()) {
            cb.onResult(-1102 , "登录失败" , "");
            return ;
        }

        Map<String, String> params = new HashMap<>();
        // The password argument is sent to the server under the key gameBundleId.
        params.put("gameBundleId", password);

        ApiRequest request = new PathRequest(201, "/user/child_user", String.class, params, cb);
        request.setShouldCache(false);
        // LoginCallback receives the same cb plus id and password, so it can carry the request's
        // result on to the caller.
        RequestManager.getInstance().sendWithListener(request, new LoginCallback(this, cb, id, password));
    }

    @Override
    public boolean checkLoginStatusAndNotify() {
        // Only the guest flag is checked. A non-guest user with a null AuthInfo passes, and
        // callers such as orderPay then read that AuthInfo directly.
        if (ServiceLocator.get(UserManager.class).isGuest()) {
            DialogUtil.showToast(ResourceUtil.getAppContextRef().get(), "请重新登录");
            notifyOrderState(-1103, "登录失效");
           return true;
        }
        return false;
    }

    @Override
    public void openGame(Activity activity, int childUserId, String password) {
        // Any missing input stops the method before the loading dialog appears, so no dismiss is
        // needed on this path.
        if(activity == null || childUserId == 0 || StringUtil.isEmpty(password)) {
            DialogUtil.showToast(activity,"activity == null || gameId == 0 || StringUtils.isEmpty(bundleId)");
            return ;
        }
        DialogUtil.showLoading(activity);
        // requestGameUrl sends childUserId under the key gameId. GameOpenCallback receives the
        // activity, so it can open the game once the URL arrives.
        requestGameUrl(childUserId , new GameOpenCallback(this, null , activity, childUserId, password));
    }

    @Override
    public void requestH5PkgList(int gameId) {

        Map<String, String> params = new HashMap<>();
        params.put("gameId", "" + gameId);
        ApiRequest request = new PathRequest(204, "/gamepackage/getbygameid",
                new GiftPkgListTypeToken(this).getType(), params);
        request.setShouldCache(false);
        RequestManager.getInstance().sendWithCallback(request, new GiftPkgCallback(this));
    }

    @Override
    public void requestAnnouncement(int gameId) {
        Map<String, String> params = new HashMap<>();
        AuthInfo info = ServiceLocator.get(UserManager.class).getAuthInfo();
        // The userID is added only for a logged-in user with AuthInfo; otherwise the request goes
        // out with gid and platform alone.
        if (info != null) {
            params.put("userID", info.getUserID());
        }

        params.put("gid", String.valueOf(gameId));
        ApiRequest request = new UrlRequest(209,
                ApiUrls.getAnnouncementUrl(), new AnnouncementTypeToken(this).getType(), params);
        // Added after the request is built, into the same map object the request was given.
        params.put("platform", "3");
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    @Override
    public void requestMgCatFishingGameId() {
        // The same AppConfigCallback is passed inside the request while AppConfigListener handles
        // the send. The request carries no parameters, since its params argument is null.
        RequestManager.getInstance().sendWithCallback(new PathRequest(0,
                "/game/appconfig", GameInfo.class, null,
                new AppConfigCallback(this, null)), new AppConfigListener(this));
    }

    @Override
    public void tcgCloudGameOpenDetail(final String gameId, final int httpPort,
                                       final String serverHost, final String serverSessionId, final String gameInfo,
                                       final String clientSession,final String extra) {
        Logger.info(tag, "lumo http tcgCloudGameOpenDetail called");
        // Without a network a toast is shown and nothing else happens: no dialog, and the helper
        // is not created.
        if (!NetworkUtil.isNetworkConnected(App.getInstance().asApplication())) {
            DialogUtil.showToast(App.getInstance().asApplication(), ResourceUtil.getString(R.string.net_none_hint));
            return;
        }

        // On mobile data with allowMobileNet false, the user must confirm first. The confirm
        // listener gets every argument, so pressing 继续 can repeat the open. getTopActivity is cast
        // to FragmentActivity, so the top activity must be one.
        if (!allowMobileNet && !NetworkUtil.isWifi(App.getInstance().asApplication())) {
            ConfirmDialog.create((FragmentActivity) App.getInstance().getTopActivity(),
                    ResourceUtil.getString(R.string.using_mobile_net_hint),
                    ResourceUtil.getString(R.string.cg_net_not_wifi_hint))
                    .setPositiveButton("继续",
                            new TcgOpenDetailConfirmListener(this, gameId, httpPort,serverHost,gameInfo,serverSessionId,clientSession,extra))
                    .show();
        } else {
            // The arguments reach openDetail in the order gameId, httpPort, serverHost, gameInfo,
            // serverSessionId, which differs from this method's parameter order. The confirm
            // listener is built with the same order.
            checkTCGHelper().openDetail(gameId, httpPort,serverHost,gameInfo,serverSessionId,clientSession,extra,
                    null, false);
        }
    }

    @Override
    public void cloudGameOpenDetail(int childUserId, String h5PkgInfo ,
                                      String localPkgInfo, String url) {
        if (!NetworkUtil.isNetworkConnected(App.getInstance().asApplication())) {
            DialogUtil.showToast(App.getInstance().asApplication() , ResourceUtil.getString(R.string.net_none_hint));
            return ;
        }
        // Same Wi-Fi gate as tcgCloudGameOpenDetail. ConfirmClickListener gets url before
        // localPkgInfo, matching the order open is called with below.
        if (!allowMobileNet && !NetworkUtil.isWifi(App.getInstance().asApplication())) {
            ConfirmDialog
                    .create((FragmentActivity) App.getInstance().getTopActivity(), ResourceUtil.getString(R.string.using_mobile_net_hint), ResourceUtil.getString(R.string.cg_net_not_wifi_hint))
                    .setPositiveButton("继续", new ConfirmClickListener(this, childUserId, h5PkgInfo ,
                            url, localPkgInfo))
                    .show();
        } else {
            checkCGHelper().open(childUserId , h5PkgInfo ,
                    url, localPkgInfo , null, false);
        }
    }

    @Override
    public void couldGameCheckGame(int gameId, ResultCallback callback) {
        // A zero id returns without calling the callback, so a caller waiting on it gets no
        // answer.
        if (gameId == 0) {
            return;
        }
        // If cgHelper is already showing this same game, the check answers false with status 0 and
        // makes no network request. The id is compared as a string, so 42 matches a current id of
        // "42".
        if (cgHelper != null && String.valueOf(gameId).equals(cgHelper.getCurrentGame().getGameId())) {
            Logger.info(tag, StringUtil.format("CGHelper game detail current busy， return false", new Object[0]));
            callback.onResult(0, "", false);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", String.valueOf(gameId));
        ApiRequest request = new PathRequest(809, ApiUrls.getCloudGameCheckUrl(), Boolean.class, params, callback);
        request.setShouldCache(false);
        // Otherwise the server decides. The result is parsed as Boolean and goes to callback, with
        // CloudGameCheckListener attached to the send.
        RequestManager.getInstance().sendWithCallback(request, new CloudGameCheckListener(this));
    }

    @Override
    public boolean couldGameCheckNotNetHandle() {
        // Like most cloud-game calls below, this goes through checkCGHelper, so calling it with no
        // helper creates a new one before asking it.
        return checkCGHelper().checkNotNetHandle();
    }

    @Override
    public void cloudGameReportErrorAndRestart(int type, String petitionType, final CGErrorType errorType) {
        checkCGHelper().reportErrorAndRestart(type, petitionType,errorType);
    }

    @Override
    public void couldGameCheckPlayingHandle(ResultCallback callback) {
        checkCGHelper().checkPlayingHandle(callback);
    }

    @Override
    public void cloudGamePlayingNoneTouchKickOut() {
        checkCGHelper().kickOutOnNoneTouch();
    }

    public void couldGameDestroy() {
        if (cgHelper != null) {
            // Destroy runs before the field is cleared. Because of the null check above, calling
            // this twice only destroys once.
            checkCGHelper().destroy();
            cgHelper = null;
        }
    }

    @Override
    public void couldGameExit(ResultCallback callback) {
        checkCGHelper().exit(callback, null);
    }

    @Override
    public void couldGameSetAvageFpsAndNetSpeed( String fps, String netSpeed){
        // Both averages go to the same helper instance, created here if needed.
        CGHelper helper = checkCGHelper();
        helper.setAvageFps(fps);
        helper.setAvageNetSpeed(netSpeed);
    }

    @Override
    public void couldGameSetAvagePing(String ping){
        checkCGHelper().setAvagePing(ping);
    }

    @Override
    public void couldGamePlayStart() {
        checkCGHelper().playStart();
    }

    @Override
    public void couldGamePlayStop() {
        checkCGHelper().playStop();
    }

    @Override
    public CGViewInfo couldGameGetInfo(String clientId) {
       return checkCGHelper().getInfo(clientId);
    }

    @Override
    public void couldGamePlayExitUrgency(String serverVmid) {
        checkCGHelper().playExitUrgency(serverVmid);
    }

    @Override
    public boolean couldGameExitWithDialog() {
        return checkCGHelper().exitWithDialog();
    }

    @Override
    public void couldTcgGameSetAvageFpsAndNetSpeed(String packetLoss,String fps, String netSpeed) {
        // Packet loss, fps and net speed are set on one TcgGameHelper, creating it if none exists.
        TcgGameHelper helper = checkTCGHelper();
        helper.setAvagePacketLoss(packetLoss);
        helper.setAvageFps(fps);
        helper.setAvageNetSpeed(netSpeed);
    }

    @Override
    public void couldTcgGameDestroy() {
        if (tcgHelper != null) {
            // Mirrors couldGameDestroy for the TCG helper. The field is cleared so checkTCGHelper
            // builds a new one next time.
            checkTCGHelper().destroy();
            tcgHelper = null;
        }
    }

    @Override
    public void tencentGameServersessionReq(String token, String gameId ,
                                            String txyGameId, String clientSession,
                                            final ResultCallback callback) {
        // A blank gameId returns without calling the callback.
        if (StringUtil.isBlank(gameId)) {
            return ;
        }

        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("txy_game_id", txyGameId);
        params.put("token", token);
        // String.valueOf turns a null clientSession into the text "null" rather than leaving the
        // value null.
        params.put("ClientSession", String.valueOf(clientSession));

        ApiRequest request = new PathRequest(901,
                ApiUrls.getTencentSessionUrl(), TencentYunGameSeverInfo.class, params, callback);
        request.setShouldCache(false);

        RequestManager.getInstance().sendDirect(request);
    }

    @Override
    public void tencentGameExitReq(String h5GameID , final ResultCallback callback) {
        if (StringUtil.isBlank(h5GameID)) {
            return ;
        }

        Map<String, String> params = new HashMap<>();
        // The h5GameID argument is sent under the key token.
        params.put("token", h5GameID);

        ApiRequest request = new PathRequest(902,
                ApiUrls.getTencentExitUrl(), TencentYunGameSeverInfo.class, params, callback);
        request.setShouldCache(false);

        RequestManager.getInstance().sendDirect(request);
    }

    @Override
    public void orderPay(Map<String, String> params, ResultCallback cb) {
        // A guest user returns here with no call to cb. The only signal is the toast and
        // notifyOrderState from the login check.
        if (checkLoginStatusAndNotify()) {
            return ;
        }
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        String accessToken = authInfo.getAccessToken();
        // Writes into the caller's map, so the caller sees accessToken in its map afterwards.
        params.put("accessToken", accessToken);
        UrlRequest request = new UrlRequest(203, ApiUrls.getOrderPayUrl(),
                String.class, params, cb);

        Uri.Builder uriBuilder = Uri.parse(request.getUrl()).buildUpon();
        // Each parameter, accessToken included, is also appended to the URL as an encoded query
        // pair. With {a=1} the URL ends in ?a=1&accessToken=....
        for(Map.Entry<String , String> entry : params.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        request.setUrl(uriBuilder.toString());
        request.setShouldCache(false);

        RequestManager.getInstance().send(request);
    }

    @Override
    public void getAllH5GameInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", "0");
        // Asks for entries from index 0 with a limit of 99 and fixed filters. The request makes no
        // further page calls.
        params.put("limit", "99");
        params.put("platform", "h5");
        params.put("gameStatus", "4");
        params.put("choice", "1");

        ApiRequest request = new PathRequest(206,
                 ApiUrls.getAllH5GameUrl(), GameInfoList.class, params);
        // The platform value goes both into the parameters and into a request header.
        request.getHeaders().put("platform", "h5");
        request.setShouldCache(false);
        RequestManager.getInstance().sendDirect(request);
    }

    @Override
    public void order(final FragmentActivity activity, final int gameId, final String bundleId, final PayOrder.Params params, final ResultCallback callback) {
        DialogUtil.showLoading(activity);
        // Stored before the lock check, so notifyOrderState and orderThroughClient use this
        // activity even if the lock is refused.
        updatePaymentActivity(activity);
        // Only one order runs at a time. lockOrder already shows a toast and dismisses the loading
        // dialog when it refuses, so this path only returns.
        if (!lockOrder(callback, params.getCpOrderId())) {
            return ; // 避免订单轰炸
        }
        // The lock is already taken at this point. checkLoginStatusAndNotify calls
        // notifyOrderState, and that call, or its fallback userCancelPay, is how the held callback
        // hears about it.
        if (checkLoginStatusAndNotify()) {
            DialogUtil.dismissLoading();
            return ;
        }
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        Map<String, String> reqParams = new ArrayMap<>();
        // The request and OrderCallback get the same reqParams object before it is filled. By the
        // time OrderCallback runs, it holds every entry added below and sends them again to the
        // pay URL.
        UrlRequest request = new UrlRequest(202, ApiUrls.getOrderUrl(),
                InternalOrderInfo.class, reqParams,
                new OrderCallback(activity, params.getCpOrderId(), reqParams));
        reqParams.put("AppKey", params.getAppKey());
        reqParams.put("deviceID", DeviceInfo.getDeviceId(ResourceUtil.getAppContextRef().get()));
        reqParams.put("imei", DeviceInfo.getImei(ResourceUtil.getAppContextRef().get()));
        reqParams.put("mac", DeviceInfo.getMac(ResourceUtil.getAppContextRef().get()));
        reqParams.put("ip" , DeviceInfo.getIp(ResourceUtil.getAppContextRef().get()));
        reqParams.put("model", Build.MODEL);
        reqParams.put("osVer", Build.VERSION.RELEASE);
        reqParams.put("appVer", ServiceLocator.get(UpgradeService.class).getAppVersion());
        reqParams.put("userID", authInfo.getUserID());
        reqParams.put("gameID", String.valueOf(gameId));
        String channel = authInfo.getChannel();
        // A user with no channel is sent as official.
        reqParams.put("channel", channel == null ? "official" : channel);
        reqParams.put("bundleID", bundleId);
        reqParams.put("platform", String.valueOf(3));
        reqParams.put("serverID", params.getServerId());
        reqParams.put("childUserID", params.getChildUserId());
        reqParams.put("userName", authInfo.getUserName());
        reqParams.put("cpOrderID", params.getCpOrderId());
        reqParams.put("cpFee", params.getCpFee());
        reqParams.put("subject", params.getSubject());
        reqParams.put("body", params.getBody());
        reqParams.put("exInfo", params.getExInfo());
        reqParams.put("cpCallbackUrl", params.getCpCallbackUrl());
        reqParams.put("sdkVersion", "h5");
        reqParams.put("accessToken", authInfo.getAccessToken());
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    @Override
    public void mgOrderPay(Map<String, String> params, ResultCallback cb) {
        if (checkLoginStatusAndNotify()) {
            return ;
        }
        // Same flow as orderPay: the accessToken goes into the caller's map, and every entry is
        // appended to the URL as a query pair.
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        String accessToken = authInfo.getAccessToken();
        params.put("accessToken", accessToken);
        UrlRequest request = new UrlRequest(203, ApiUrls.getMgOrderPayUrl(),
                String.class, null, cb);
        // The request is built with null params and given the map afterwards, so the body
        // parameters and the query string hold the same entries.
        request.setParams(params);

        Uri.Builder uriBuilder = Uri.parse(request.getUrl()).buildUpon();
        for(Map.Entry<String , String> entry : params.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        request.setUrl(uriBuilder.toString());
        request.setShouldCache(false);

        RequestManager.getInstance().send(request);
    }

    public void childrenLoginEvent(Map<String, String> params) {
       // A null map sends nothing. Otherwise the report is sent with sendAsync and no callback, so
       // nothing here sees its result.
       if (params == null) {
            return ;
       }
       ApiRequest request = new PathRequest(208,"/user/child_user_login" , String.class ,params ,null);
       request.setShouldCache(false);
       RequestManager.getInstance().sendAsync(request);

    }

    @Override
    public void recordAnnounceShowed(H5AnnouncementInfo info) {
        if (info == null) {
            return ;
        }
        // The boolean result of the preference commit is not used.
        H5GameManager.this.setH5AnnounceShowedTimePlus(info.getId());
    }

    @Override
    public void setUserCertifiInfo(H5gCertificationInfo info) {
        certifiInfo = info;
    }

    @Override
    public H5gCertificationInfo getCertifiInfo() {
        return certifiInfo;
    }

    @Override
    public boolean isNeedShowAnnounce(H5AnnouncementInfo info) {
        if (info == null) {
            return false;
        }
        // No stored record, or one that cannot be parsed, means the announcement has never shown,
        // so it shows.
        Pair<Long, Integer> times = getH5AnnounceShowedTimes(info.getId());
        if (times == null) {
            // 从未显示过
            return true;
        }

        // Type 0 is a lifetime cap. With limitTimes 3, a count of 2 gives true and a count of 3
        // gives false.
        if(info.getLimitType() == 0) {
            return info.getLimitTimes() > times.second ;
        } else if (info.getLimitType() == 1) {
            // Type 1 shows whenever the last showing was not today. Otherwise it compares the
            // count the same way as type 0. Any other type never shows once a record exists.
            return !DateUtil.isToday(times.first) || info.getLimitTimes() > times.second;
        }
        return false;
    }

    private String getAnnouncementKey(int id) {
        // One preference key per announcement id, so id 7 is stored under
        // H5_ANNOUNCEMENT_SHOW_TIMES_id_7.
        return "H5_ANNOUNCEMENT_SHOW_TIMES_id_" + id;
    }

    // The stored value has the form "<last shown time>:<shown count>".
    private Pair<Long, Integer> getH5AnnounceShowedTimes(int id) {
        String value = ResourceUtil.getPreferences("CommonInfoPref").getString(getAnnouncementKey(id), null);
        if (value == null) {
            return null;
        }
        // "12345:2" parses to (12345, 2). A value with no colon gives fewer than two parts and
        // yields null. Any parts after the second are ignored.
        String[] parts = value.split(":");
        if (parts.length < 2) {
            return null;
        }
        try {
            long time = Long.parseLong(parts[0]);
            int count = Integer.parseInt(parts[1]);
            return new Pair<>(time, count);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The first record writes a count of 1, and each later one adds 1. After three records the
     * value is "<now in ms>:3". A missing or unparseable value restarts the count at 1.
     */
    private boolean setH5AnnounceShowedTimePlus(int id) {
        // commit writes synchronously and returns whether the write succeeded. The count is read
        // and written without a lock, so two callers at once can both write the same count.
        Pair<Long, Integer> times = getH5AnnounceShowedTimes(id);
        return ResourceUtil.getPreferences("CommonInfoPref").edit()
                .putString(getAnnouncementKey(id),
                new StringBuilder().append(System.currentTimeMillis()).append(":")
                .append(times == null ? 1 : times.second + 1).toString()).commit();
    }

    @Override
    public void requestAntiAddition(int gameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // No callback is given, so the result goes only wherever RequestManager routes request
        // type 210.
        UrlRequest request = new UrlRequest(210, ApiUrls.getAntiAdditionUrl(),
                H5gCertificationInfo.class, params);
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    public void requestAntiAddition(int gameId, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        // Same request as the overload above, with the result also delivered to callback.
        UrlRequest request = new UrlRequest(210, ApiUrls.getAntiAdditionUrl(),
                H5gCertificationInfo.class, params, callback);
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    @Override
    public void antiAdditionOnline(String gameId, long startTime, long time, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameID", gameId);
        params.put("timestamp", String.valueOf(startTime));
        params.put("onlineTime", String.valueOf(time));
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        // Reads AuthInfo directly, with no login check first.
        params.put("accessToken", authInfo.getAccessToken());

        UrlRequest request = new UrlRequest(211, ApiUrls.getAntiAdditionOnlineUrl(),
                H5gCertificationInfo.class, params, callback);
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    @Override
    public synchronized void notifyOrderState(int errCode, String orderId) {
        try {
            // If paymentActivity was never set or its activity is gone, the call throws. The catch
            // turns that into userCancelPay, so the held order callback still gets -1008.
            paymentActivity.get().runOnUiThread(new OrderStateRunnable(this, orderId, errCode));
        } catch (Exception e) {
            userCancelPay();
        }
    }

    @Override
    public void updatePaymentActivity(FragmentActivity activity) {
        if (paymentActivity != null) {
            paymentActivity.clear();
        }

        // A null activity is only logged. It is still wrapped below, so a later
        // paymentActivity.get() returns null.
        if (activity == null) {
            Logger.error(TAG,"skip update payment activity - invalid activity.");
        }

        this.paymentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public boolean lockOrder(ResultCallback callback, String orderId) {
        // isEmpty is true only when both the callback and orderId are null. Locking with both null
        // leaves the holder empty, so the next order is not blocked.
        if (!orderCallbackHolder.isEmpty()) { // 使用串行锁确保同时只能有一个进行中的订单命令
            DialogUtil.showToast(ResourceUtil.getAppContextRef().get(), "请勿重复操作.");
            DialogUtil.dismissLoading();
            return false;
        }

        // Both fields stay set until releaseOrderCallbackOnFail or clear empties them.
        orderCallbackHolder.callback = callback;
        orderCallbackHolder.orderId = orderId;
        return true;
    }

    @Override
    public void orderThroughClient(final Dialog progressDialog, int orderType, String orderStr, ResultCallback cb) {
        // Requires updatePaymentActivity to have run; order() does this. If the activity has been
        // collected, the dialog is closed and the order ends as a user cancel with -1008.
        Activity activity = paymentActivity.get();
        if (activity == null) {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            userCancelPay();
            Logger.warn(TAG, "orderThroughClient: paymentActivity == null");
            return;
        }
        Logger.info(TAG, true, "third party pay req= %s", orderStr);
        // ThirdPartyPayCallback gets the progress dialog, so it can close the dialog when the pay
        // result comes back.
        PayManager.getInstance().pay(orderType, activity, orderStr, new ThirdPartyPayCallback(this, cb , progressDialog));
    }

    @Override
    public void userCancelPay() {
        // Reports -1008 to the held order callback and releases the lock. It does nothing if no
        // order holds the lock.
        releaseOrderCallbackOnFail(-1008, "用户取消支付");
    }

    @Override
    public void toGenDesktopIcon(final FragmentActivity activity, final String gameBundleID,
                                 final String gameID, final String icon_url) {
        // With no activity, no dialog is shown and nothing is recorded.
        if (activity == null) {
            return ;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("\n若桌面没有添加的图标，请开启 “应用的快捷方式权限” ,  查看教程");
        // The span runs from "查看教程" to index 35, the full length of the message. Changing the
        // text means changing the end index too.
        message.setSpan(new DesktopTutorialSpan(this, activity),
                "\n若桌面没有添加的图标，请开启 “应用的快捷方式权限” ,  查看教程".indexOf("查看教程"), 35, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The dialog cannot be dismissed by back or outside taps. The positive button gets a null
        // label, and the listener gets the icon URL and ids needed to create the shortcut.
        ConfirmDialog.create(activity, "是否添加游戏到桌面", message)
                .setCancelable(false)
                .setPositiveButton(null, new DesktopIconConfirmListener(this, icon_url, activity, gameID, gameBundleID))
                .show();
    }

    @Override
    public boolean isShowMgCatFishingEntrance() {
        // True once mgCatFishingGameInfo has been set, whatever the game info contains.
        return mgCatFishingGameInfo != null;
    }

    @Override
    public GameInfo getMgCatFishingGameInfo() {
        return mgCatFishingGameInfo;
    }

    public void requestGameUrl(int childUserId,ResultCallback callback) {
        Map<String , String> params = new HashMap<>();
        params.put("gameId" , String.valueOf(childUserId));

        ApiRequest request = new PathRequest(205 , "/game/getversionforh5" , H5GameInfo.class , params , callback);
        request.setShouldCache(false);
        RequestManager.getInstance().sendDirect(request);
    }

    @Override
    public void downloadJsFile(ResultCallback callback) {
        // The file is saved to bridgeJsFileName. JsDownloadCallback wraps the caller's callback to
        // report the outcome.
        FileDownloader.download(ApiUrls.getJsFileUrl(), bridgeJsFileName,
                4, new JsDownloadCallback(this, callback));
    }

    final CGHelper checkCGHelper() {
        // Created on first use with the application context. There is no synchronization, so it is
        // meant to be called from one thread.
        if (cgHelper == null) {
            cgHelper = new CGHelper(App.getInstance().asApplication());
        }
        return cgHelper;
    }

    @Override
    public TcgGameHelper checkTCGHelper() {
        if (tcgHelper == null) {
            tcgHelper = new TcgGameHelper(App.getInstance().asApplication());
        }
        return tcgHelper;
    }

    public void killH5Process() {
        // Targets the process named after the package with the :h5game suffix. Other processes of
        // the app keep running.
        ProcessUtil.killProcess(ResourceUtil.getAppContextRef().get(), ResourceUtil.getAppContextRef().get().getPackageName() + ":h5game");
        Logger.info(TAG, "h5 process was killed");
    }

    /**
     * Holds the single in-flight order. The lock is held while either field is non-null.
     */
    class OrderCallbackHolder { //订单回调持有对象

        public ResultCallback callback = null;

        public String orderId = null;

        public OrderCallbackHolder() {
        }

        /**
         * 订单锁的清理方法
         */
        public void clear() {
            callback = null;
            orderId = null;
        }

        /**
         * @return true (释放锁) ; false (继续持有锁)
         */
        public boolean isEmpty() {
            return callback == null && orderId == null;
        }
    }

    /**
     * A weak reference, so holding it does not keep a finished activity alive. Readers must expect
     * get() to return null.
     */
    public WeakReference<Activity> paymentActivity;

    public H5gCertificationInfo certifiInfo;

    /**
     * Starts false, which makes both cloud-game open methods ask for confirmation on non-Wi-Fi
     * networks.
     */
    public boolean allowMobileNet = false;

    public OrderCallbackHolder orderCallbackHolder = new OrderCallbackHolder();


    private class OrderCallback extends ResultCallback {

        public FragmentActivity activity;

        public String cpOrderId;

        public Map<String, String> extraParams;

        public OrderCallback(FragmentActivity activity, String cpOrderId, Map<String, String> extraParams) {
            super(null);
            this.activity = activity;
            this.cpOrderId = cpOrderId;
            this.extraParams = extraParams;
        }

        /**
         * On success, each check that fails releases the lock with -1100 and closes the loading
         * dialog. When all pass, the dialog stays up while orderInner requests the payment.
         */
        @Override
        public void onResult(int errCode, String message , Object... data) {
            if(errCode == 0) {
                // The parsed InternalOrderInfo is expected as the first data element.
                InternalOrderInfo info = (InternalOrderInfo) data[0];
                if (activity == null) {
                    Logger.warn(TAG, "wtf! order error => user cancel.");
                    userCancelPay();
                    DialogUtil.dismissLoading();
                    return;
                }
                if (info == null) {
                    Logger.warn(TAG, "wtf! order error => invalid result.");
                    releaseOrderCallbackOnFail(-1100, cpOrderId);
                    DialogUtil.dismissLoading();
                    return;
                }
                // The server's cpOrderID must equal the one this order locked with. A null or
                // different id counts as a bad result.
                if (info.getCpOrderID() == null || !info.getCpOrderID().equals(cpOrderId)) {
                    Logger.warn(TAG, "wtf! order error => unmatched.");
                    releaseOrderCallbackOnFail(-1100, cpOrderId);
                    DialogUtil.dismissLoading();
                    return;
                }
                if (StringUtil.isBlank(info.getPayUrl())) {
                    Logger.warn(TAG, "wtf! invalid payment url.");
                    releaseOrderCallbackOnFail(-1100, cpOrderId);
                    DialogUtil.dismissLoading();
                    return;
                }
                orderInner(activity, cpOrderId, info.getPayUrl(), extraParams);

            } else {
                DialogUtil.dismissLoading();
                Logger.warn(TAG, "wtf! order error,code=%d, msg=%s", errCode, message);
                // Only error -2200 shows the server message to the user. Every error still reaches
                // the held callback as -1100, with the message in place of an order id.
                if(errCode == -2200) {
                    DialogUtil.showToast(activity, message);
                }
                releaseOrderCallbackOnFail(-1100, message);
            }
        }
    }

    private void orderInner(FragmentActivity activity, String cpOrderId, String url, Map<String, String> extraParams) {
        // Reuses request type 202 and sends the full order parameters to the URL returned by the
        // server. PayCallback gets the activity for the payment step.
        UrlRequest request = new UrlRequest(202,
                url, PayInfo.class, extraParams,
                new PayCallback(this, null, activity));
        request.setShouldCache(false);
        RequestManager.getInstance().send(request);
    }

    final void releaseOrderCallbackOnFail(int errCode, String orderId) { //发生错误的时候的订单锁的主动释放操作
        // Does nothing when no order holds the lock. The second argument is passed on as the
        // callback's message, whether callers give an order id or an error text.
        if (!orderCallbackHolder.isEmpty()) {
            Logger.info(TAG, "releaseOrderCallbackOnFail: ");
            orderCallbackHolder.callback.onResult(errCode, orderId, "");
            // Cleared after the callback returns. A callback that tries to start a new order from
            // inside onResult is still refused by lockOrder.
            orderCallbackHolder.clear();
        }
    }
}

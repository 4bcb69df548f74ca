/*
 * Declares the game-side operations one service offers: login, opening and listing H5 games,
 * announcements, the cloud game session calls, a second cloud game flow with its own server
 * session and exit requests, ordering and payment, the antiAddition requests, certification info
 * and desktop icons. Most asynchronous calls take a ResultCallback, and the rest return a value at
 * once. couldGameCheckNotNetHandle, cloudGameReportErrorAndRestart, couldGameCheckPlayingHandle,
 * couldGameGetInfo and couldGamePlayExitUrgency take the same arguments as the CGHelper methods of
 * matching names.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;

import java.util.Map;

/** H5 games, cloud games (own and Tencent's) and the orders and payments made in them. */
public interface CatFishingService {
    void login(int id, String password, ResultCallback cb);

    boolean checkLoginStatusAndNotify();

    void openGame(Activity activity, int gameId, String bundleId);

    void requestH5PkgList(int gameId);

    void requestAnnouncement(int gameId);

    void requestMgCatFishingGameId();

    boolean isShowMgCatFishingEntrance();

    GameInfo getMgCatFishingGameInfo();

    void downloadJsFile(ResultCallback callback);

    void getAllH5GameInfo();

    /**
     * Takes everything as separate values: the port as an int and the rest as text.
     */
    void tcgCloudGameOpenDetail(String gameId, int httpPort, String serverHost, String serverSessionId,
                                String gameInfo, String clientSession, String extra);

    /**
     * The argument order differs from CGHelper.open: h5PkgInfo, localPkgInfo, then url.
     */
    void cloudGameOpenDetail(int childUserId, String h5PkgInfo, String localPkgInfo, String url);

    void couldGameCheckGame(int gameId, ResultCallback callback);

    boolean couldGameCheckNotNetHandle();

    void cloudGameReportErrorAndRestart(int type, String petitionType, CGErrorType errorType);

    void couldGameCheckPlayingHandle(ResultCallback callback);

    void cloudGamePlayingNoneTouchKickOut();

    void couldGameExit(ResultCallback callback);

    /**
     * Takes fps and net speed together, where CGHelper has one setter for each.
     */
    void couldGameSetAvageFpsAndNetSpeed(String fps, String netSpeed);

    void couldGameSetAvagePing(String ping);

    void couldGamePlayStart();

    void couldGamePlayStop();

    CGViewInfo couldGameGetInfo(String clientId);

    void couldGamePlayExitUrgency(String serverVmid);

    boolean couldGameExitWithDialog();

    /**
     * Takes three figures, with packet loss ahead of fps and net speed.
     */
    void couldTcgGameSetAvageFpsAndNetSpeed(String packetLoss, String fps, String netSpeed);

    void couldTcgGameDestroy();

    TcgGameHelper checkTCGHelper();

    void tencentGameServersessionReq(String token, String gameId, String txyGameId, String clientSession,
                                     ResultCallback callback);

    void tencentGameExitReq(String token, ResultCallback callback);

    /**
     * The only ordering call tied to both a FragmentActivity and a game's id and bundle id.
     */
    void order(FragmentActivity activity, int gameId, String bundleId, PayOrder.Params params, ResultCallback callback);

    void orderPay(Map<String, String> params, ResultCallback cb);

    void mgOrderPay(Map<String, String> params, ResultCallback cb);

    void orderThroughClient(Dialog progressDialog, int orderType, String orderStr, ResultCallback cb);

    boolean lockOrder(ResultCallback callback, String orderId);

    void notifyOrderState(int errCode, String orderId);

    void updatePaymentActivity(FragmentActivity activity);

    void userCancelPay();

    void requestAntiAddition(int gameId);

    void antiAdditionOnline(String gameId, long startTime, long time, ResultCallback callback);

    void setUserCertifiInfo(H5gCertificationInfo info);

    H5gCertificationInfo getCertifiInfo();

    boolean isNeedShowAnnounce(H5AnnouncementInfo info);

    void recordAnnounceShowed(H5AnnouncementInfo info);

    void toGenDesktopIcon(FragmentActivity activity, String gameBundleID, String gameID, String iconUrl);
}

package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.HomeActBarInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content service: home and message lists, comments, gift packages, splash ads, announcements, cloud
 * game lists. A method with a callback answers there; the others answer the screens by the tag given.
 */
public interface CommentService extends BaseService {
    /** Tag 909, a TCGGameRecommandList whose type is the one asked (1 detail, 2 queue, 3 exit). */
    void requestTcgGameDetailRecommand(int gameId, int type);

    /** Tag 903, a CGGameList. */
    void requestTcgCloudGameList();

    /** The user's downloaded games, a List of GameInfo. */
    void requestAllDownloadedGame(ResultCallback callback);

    /** Notifications after startId (0: the newest), a List of InformMsgInfo. */
    void requestInformMsgList(int startId, ResultCallback callback);

    /** The game downloads by game id. */
    Map<Integer, GameDownloadInfo> getDownloadInfoMap();

    /** The PrefsUtil key a cached list is kept under. */
    String getCacheFileName(String name, int index);

    /** The home page's list, a FirstReqGameList, also cached under getCacheFileName("firstHPage", 0). */
    void requestFirstGameList(ResultCallback callback);

    /** The count of unread messages of a type (99: all), an Integer. */
    void requestUnReadMsgCount(int msgType, ResultCallback callback);

    /** Fills items with the home page's rows from the list, then tells the callback. */
    void calcHomeData(List<Object> items, Object presenter, HomeActBarInfo actBarInfo, FirstReqGameList list, ResultCallback callback);

    /** Counts a click on splash ad id. */
    void updateAdState(int id, ResultCallback callback);

    /** The app's announcements, a List of H5AnnouncementInfo. */
    void queryAppAnnouncement(ResultCallback callback);

    /** Tag 110, the game names the search suggests (a List of String). */
    void requestSearchGameNameList();

    /** Refreshes the ad platform's access token; the new refresh token is kept for the next start. */
    void sendGdtAccessTokenRequest(String url, HashMap<String, String> params);

    /** Tag 111, the installed games that have a newer version (a List of GameInfo). */
    void startCheckUpdateGame();

    /** Likes a comment reply, or takes the like back when isLike is 1; tag 701. */
    void favorComment(Object owner, int isLike, long cid, long replyId);

    /** Claims a gift package; its redeem code (a String) goes to the callback. */
    void requestReceiveGiftPackage(FragmentActivity activity, String pkgId, ResultCallback callback);
}

/*
 * Implements CommentService by passing each request to BaseManager's send. Each call gives a tag,
 * a URL, the Gson type to parse into, an optional callback, and then parameter names alternating
 * with their values. Several methods wrap the caller's callback so they can act on the answer
 * first: converting notifications, caching the home list in PrefsUtil, or adding the package id to
 * a gift answer. calcHomeData turns a FirstReqGameList into screen rows through the parallel
 * HOME_KINDS and HOME_ROWS arrays. The download map is state held here and handed out by
 * reference.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.CGGameList;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.model.TCGGameRecommandList;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CommentService's requests; the home list is cached, notifications arrive as InformMsgInfo. */
public class CommentManager extends BaseManager implements CommentService {
    /**
     * Built once because only a TypeToken subclass can carry the generic List<GameInfo> to Gson;
     * the downloaded-games request and the update check share it.
     */
    private static final Type GAME_LIST = new TypeToken<List<GameInfo>>() {}.getType();

    private final Context context;
    /**
     * getDownloadInfoMap returns this same instance rather than a copy, so every caller reads and
     * changes one shared map, keyed by game id.
     */
    private final Map<Integer, GameDownloadInfo> downloadInfoMap = new HashMap<>();

    public CommentManager(Context context) {
        this.context = context;
    }

    @Override
    public void requestTcgGameDetailRecommand(int gameId, int type) {
        // gameId and type go out as name/value pairs; with a null callback the answer reaches
        // screens only by its tag.
        send(909, ApiUrls.TCG_RECOMMEND_LIST, TCGGameRecommandList.class, null, "gameId", gameId, "type", type);
    }

    @Override
    public void requestTcgCloudGameList() {
        send(903, ApiUrls.TCG_GAME_LIST, CGGameList.class, null);
    }

    @Override
    public void requestAllDownloadedGame(ResultCallback callback) {
        // The caller's callback gets Gson's parsed list with no wrapping.
        send(705, ApiUrls.DOWNLOADED_GAMES, GAME_LIST, callback);
    }

    @Override
    public void requestInformMsgList(int startId, ResultCallback callback) {
        // Gson parses the answer as FocusMsgInfo, and the wrapper converts each item to
        // InformMsgInfo before the caller sees it; the page size is fixed at 20.
        send(706, ApiUrls.INFORM_MSG_LIST, new TypeToken<List<FocusMsgInfo>>() {}.getType(), new ResultCallback(callback.target) {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(int code, String msg, Object... extra) {
                // Failures and a null list pass through unchanged, so the caller sees the server's
                // own code and extras.
                if (code != 0 || extra[0] == null) {
                    callback.onResult(code, msg, extra);
                    return;
                }
                List<InformMsgInfo> list = new ArrayList<>();
                // If one item cannot be converted, the whole page fails with -20001 and an empty
                // message; no partial list is delivered.
                try {
                    for (FocusMsgInfo info : (List<FocusMsgInfo>) extra[0]) list.add(new InformMsgInfo(info));
                } catch (JSONException e) {
                    callback.onResult(-20001, "");
                    return;
                }
                // Success is reported again as code 0, with the converted list as the only extra.
                callback.onResult(0, msg, list);
            }
        }, "startId", startId, "pageSize", 20);
    }

    @Override
    public Map<Integer, GameDownloadInfo> getDownloadInfoMap() {
        return downloadInfoMap;
    }

    @Override
    public String getCacheFileName(String name, int index) {
        // Example: getCacheFileName("firstHPage", 0) gives "firstHPage_0", the key that
        // requestFirstGameList caches under.
        return name + "_" + index;
    }

    @Override
    public void requestFirstGameList(ResultCallback callback) {
        send(708, ApiUrls.FIRST_GAME_LIST, FirstReqGameList.class, new ResultCallback(callback.target) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // Only a successful answer overwrites the cache, so a failed request keeps the
                // last good home list; the caller is told either way, after the write.
                if (code == 0) PrefsUtil.putObject(getCacheFileName("firstHPage", 0), extra[0]);
                callback.onResult(code, msg, extra);
            }
        });
    }

    @Override
    public void requestUnReadMsgCount(int msgType, ResultCallback callback) {
        // Integer.class makes the answer a boxed count.
        send(707, ApiUrls.UNREAD_MSG_COUNT, Integer.class, callback, "msgType", msgType);
    }

    /** The home section kinds by their "type", and the row each becomes. */
    private static final String[] HOME_KINDS = {"banner", "mix", "actBar", "roleTrade", "recommend", "theme", "sortList", "rank", "image", "list", "video"};
    /**
     * HOME_ROWS must stay index-aligned with HOME_KINDS, because a section type's index there
     * picks the class here. For example, "theme" is at index 5 and parses as HomeThemeInfo. A new
     * kind needs entries at the same position in both arrays.
     */
    private static final Class<?>[] HOME_ROWS = {BannerInfoList.class, HomeMixInfo.class, HomeActBarInfo.class, HomeRoleTradeInfo.class,
            HomeRecommendInfo.class, HomeThemeInfo.class, HomeSortListInfo.class, RankGameInfo.class, HomeImageInfo.class, HomeListInfo.class, HomeGameVideoInfo.class};

    /** One row per section of the list, in the list's order (a game list adds a row per game); the act bar fills actBarInfo. Unknown kinds are left out. */
    @Override
    public void calcHomeData(List<Object> items, Object presenter, HomeActBarInfo actBarInfo, FirstReqGameList list, ResultCallback callback) {
        // The caller's list is emptied first, so items holds only this call's rows; a null home
        // list still reaches the callback with code 0 and an empty list.
        items.clear();
        if (list.getHomeList() != null) {
            for (JsonObject section : list.getHomeList()) {
                // indexOf searches HOME_KINDS linearly; a type missing from it gives -1, and that
                // section is skipped.
                int kind = Arrays.asList(HOME_KINDS).indexOf(section.get("type").getAsString());
                if (kind < 0) continue;
                // The whole section's JSON text is parsed again into the class chosen by its kind.
                Object row = JsonParser.getInstance().fromJson(section.toString(), HOME_ROWS[kind]);
                // The parsed act bar is not added itself: its title and HTML text are copied into
                // the caller's actBarInfo, and that same instance goes into items, so whoever
                // holds actBarInfo sees the new values.
                if (row instanceof HomeActBarInfo) {
                    actBarInfo.setTitle(((HomeActBarInfo) row).getTitle());
                    actBarInfo.setHtmlText(((HomeActBarInfo) row).getHtmlText());
                    row = actBarInfo;
                }
                items.add(row);
                // A list section is followed by one extra HomeListInfo per game, built from that
                // game's gameInfo; a list with 3 games therefore adds 4 rows.
                if (row instanceof HomeListInfo && ((HomeListInfo) row).getNewGameInfoList() != null) {
                    for (NewGameInfo game : ((HomeListInfo) row).getNewGameInfoList()) items.add(new HomeListInfo(game.gameInfo));
                }
            }
        }
        // Runs synchronously, and the callback receives the very list instance it filled.
        callback.onResult(0, "", items);
    }

    @Override
    public void updateAdState(int id, ResultCallback callback) {
        // String.class keeps the answer as raw text.
        send(703, ApiUrls.SPLASH_AD_CLICK, String.class, callback, "id", id);
    }

    @Override
    public void queryAppAnnouncement(ResultCallback callback) {
        send(704, ApiUrls.APP_ANNOUNCEMENT, new TypeToken<List<H5AnnouncementInfo>>() {}.getType(), callback);
    }

    @Override
    public void requestSearchGameNameList() {
        // The TypeToken carries List<String>; with no callback, the names reach screens by tag
        // 110.
        send(110, ApiUrls.SEARCH_GAME_NAMES, new TypeToken<List<String>>() {}.getType(), null);
    }

    @Override
    public void sendGdtAccessTokenRequest(String url, HashMap<String, String> params) {
        // Bypasses send and goes straight to RequestManager with the full URL given; the callback
        // is bound to this manager, not to a screen.
        RequestManager.getInstance().send(new UrlRequest(112, url, String.class, params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // Failed requests are dropped silently; only a successful answer is parsed as a
                // JSON object.
                if (code != 0) return;
                try {
                    // optString returns "" when refresh_token is missing, and the isEmpty check
                    // then leaves the stored token untouched.
                    String token = new JSONObject((String) extra[0]).optString("refresh_token");
                    if (!token.isEmpty()) AppInitializer.getPrefs("CommonInfoPref").edit().putString("cache_gdt_refresh_token", token).apply();
                } catch (JSONException e) {
                    // An answer that is not JSON is only logged, and the previous token stays.
                    Logger.error(tag, "gdt token answer", e);
                }
            }
        }));
    }

    /** Sends the installed apps (package:versionCode, comma-separated); the games with a newer version come back. */
    @Override
    public void startCheckUpdateGame() {
        // Example: two user apps give "a.b:12,c.d:3"; the comma goes before every entry except the
        // first.
        StringBuilder packages = new StringBuilder();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Entries with no applicationInfo and system apps are skipped, so only user-installed
            // packages are sent.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            if (packages.length() > 0) packages.append(',');
            packages.append(info.packageName).append(':').append(info.versionCode);
        }
        send(111, ApiUrls.CHECK_UPDATE_GAME, GAME_LIST, null, "packages", packages);
    }

    @Override
    public void favorComment(Object owner, int isLike, long cid, long replyId) {
        // isLike is the reply's current state, and the request sends its opposite: 1 sends 0, and
        // any other value sends 1.
        send(701, ApiUrls.COMMENT_FAVOR, String.class, null, "cid", cid, "replyId", replyId, "isLike", isLike == 1 ? 0 : 1);
    }

    @Override
    public void requestReceiveGiftPackage(FragmentActivity activity, String pkgId, ResultCallback callback) {
        send(702, ApiUrls.GIFT_RECEIVE, String.class, new ResultCallback(callback.target) { // the answer names its package
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // On success the extras become the server's answer followed by pkgId, so the
                // caller knows which package the code belongs to; failures pass through unchanged.
                callback.onResult(code, msg, code == 0 ? new Object[]{extra[0], pkgId} : extra);
            }
        }, "packageId", pkgId);
    }

    @Override
    public void onMemoryLow() {
    }
}

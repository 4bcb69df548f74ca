/*
 * Keeps one cloud game session in memory. open records the game and navigates to its detail
 * screen, playStart and playStop flip the playing flag, and the setAvage setters store the latest
 * stream figures, which getInfo copies into a CGViewInfo. The playing flag decides whether
 * checkNotNetHandle stops anything, whether exitWithDialog asks, and what checkPlayingHandle
 * reports. destroy, reached through exit, kickOutOnNoneTouch and playExitUrgency, drops the game
 * and the flag but leaves the figures in place, so getInfo still returns the last values after a
 * session ends.
 */
package unnamed;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.model.CGViewInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The app's own cloud game session: the game it runs, whether it plays, and the stream figures the
 * game screen reports. Opening a game opens its cloud game screen.
 */
public class CGHelper {
    private final Application context;
    private CurrentGame currentGame;
    private boolean playing;
    /**
     * Stored as handed in and only read back by getInfo; nothing resets them.
     */
    private String fps, netSpeed, ping;

    public CGHelper(Application context) {
        this.context = context;
    }

    /** The game a session runs. */
    public static class CurrentGame {
        private final String gameId;
        public final String h5PkgInfo, url, localPkgInfo;

        CurrentGame(int gameId, String h5PkgInfo, String url, String localPkgInfo) {
            // Kept as text; restart parses it back with Integer.parseInt.
            this.gameId = String.valueOf(gameId);
            this.h5PkgInfo = h5PkgInfo;
            this.url = url;
            this.localPkgInfo = localPkgInfo;
        }

        public String getGameId() {
            return gameId;
        }
    }

    /** The error dialog of a session, shown over the game. */
    public static class AlertViewController {
        public final CGHelper helper;
        public boolean shown;

        public AlertViewController(CGHelper helper) {
            this.helper = helper;
        }

        public void markShown(boolean shown) {
            this.shown = shown;
        }
    }

    /** The session's game, or one with no id while none runs. */
    public CurrentGame getCurrentGame() {
        // The placeholder is built anew on each call and never stored, so its game id reads "0"
        // and currentGame stays null.
        return currentGame != null ? currentGame : new CurrentGame(0, null, null, null);
    }

    public void open(int gameId, String h5PkgInfo, String url, String localPkgInfo, Object tag, boolean restart) {
        currentGame = new CurrentGame(gameId, h5PkgInfo, url, localPkgInfo);
        NavigationUtil.getInstance().toCloudGameDetailActivity(context, gameId, null, null);
    }

    /** Opens the session's game again. */
    public void restart() {
        CurrentGame game = getCurrentGame();
        open(Integer.parseInt(game.getGameId()), game.h5PkgInfo, game.url, game.localPkgInfo, null, true);
    }

    /** Without network a running game stops; true when that happened. */
    public boolean checkNotNetHandle() {
        // Short-circuits, so the network is only queried while a game plays.
        if (!playing || NetworkUtil.isNetworkConnected(context)) return false;
        DialogUtil.showToast(context, context.getString(com.fenrelor.syb.R.string.net_none_hint));
        // Stopping only clears the flag; the game stays recorded for restart.
        playStop();
        return true;
    }

    /** The game failed: the user may restart it or leave. */
    public void reportErrorAndRestart(int type, String petitionType, CGErrorType errorType) {
        // String.valueOf yields "null" for a null petitionType; a fresh controller wraps this
        // helper for the dialog's buttons.
        CGRunErrorDialogKt.showCGRunErrorDialog(new AlertViewController(this), type, String.valueOf(petitionType), errorType);
    }

    /** callback hears 0 with whether a game plays now. */
    public void checkPlayingHandle(ResultCallback callback) {
        callback.onResult(0, "", playing);
    }

    public void kickOutOnNoneTouch() {
        DialogUtil.showToast(context, "长时间未操作，已退出云游戏");
        exit(null, null);
    }

    public void destroy() {
        currentGame = null;
        playing = false;
    }

    /** Ends the session; callback, if any, hears 0. */
    public void exit(ResultCallback callback, Object tag) {
        // Clears state before the callback runs, so the callback sees no game and playing false.
        destroy();
        if (callback != null) callback.onResult(0, "");
    }

    public void setAvageFps(String fps) {
        this.fps = fps;
    }

    public void setAvageNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }

    public void setAvagePing(String ping) {
        this.ping = ping;
    }

    public void playStart() {
        playing = true;
    }

    public void playStop() {
        playing = false;
    }

    public CGViewInfo getInfo(String clientId) {
        // A new object each call, so later setter calls don't alter an info already returned.
        CGViewInfo info = new CGViewInfo();
        info.clientId = clientId;
        info.fps = fps;
        info.netSpeed = netSpeed;
        info.ping = ping;
        return info;
    }

    /** The server stops the game's machine: the session ends at once. */
    public void playExitUrgency(String serverVmid) {
        exit(null, null);
    }

    /** While a game plays, asks before leaving it (true); otherwise false. */
    public boolean exitWithDialog() {
        if (!playing) return false;
        // Casts the top activity to FragmentActivity; only the positive button is wired to end the
        // session.
        ConfirmDialog.create((FragmentActivity) App.getInstance().getTopActivity(), "退出云游戏", "确定退出云游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> exit(null, null))
                .show();
        return true;
    }
}

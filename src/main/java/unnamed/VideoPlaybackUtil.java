/*
 * Wraps JZVideoPlayer's static state. The manager's current player answers whether a video exists
 * and whether it plays, the goOnPlay calls pause or resume it, and the *Video methods only forward
 * to the shorter names.
 */
package unnamed;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/** The JiaoZi player that is playing in a list: whether there is one, whether it plays; pause and resume it. */
public class VideoPlaybackUtil {
    public static boolean hasCurrentPlayer() {
        return JZVideoPlayerManager.getCurrentJzvd() != null;
    }

    public static boolean isPlaying() {
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        // Only the playing state counts; any other state gives false.
        return player != null && player.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public static void pause() {
        JZVideoPlayer.goOnPlayOnPause();
    }

    public static void resume() {
        JZVideoPlayer.goOnPlayOnResume();
    }

    public static boolean hasVideo() {
        return hasCurrentPlayer();
    }

    public static void pauseVideo() {
        pause();
    }

    public static void resumeVideo() {
        resume();
    }
}

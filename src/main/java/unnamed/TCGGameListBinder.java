/*
 * Binds cloud game list rows as type 1. A row click records an analytics event and then opens the
 * detail page; the button stops all list videos and then opens it. Both paths reach the static
 * helpers here through Kotlin functions.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;

import cn.jzvd.JZVideoPlayer;

/** The rows of the cloud game list: a row (tracked) or its button opens the game's cloud detail page. */
public class TCGGameListBinder extends TcgGameInfoBinder {
    public final Context activity;

    public TCGGameListBinder(Context activity) {
        super(activity, 1);
        this.activity = activity;
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        TcgGameDetailTrackedKt.openTcgGameDetailTracked(this, item);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        TcgGameDetailKt.openTcgGameDetail(this, item);
    }

    /** A list video stops before the detail opens. */
    public static void prepareDetail(TCGGameListBinder binder) {
        JZVideoPlayer.releaseAllVideos();
    }

    public static void trackDetail(TCGGameListBinder binder) {
        // The event value is the simple class name of the context given at construction.
        Analytics.onEvent("tcg_game_detail_click", binder.activity.getClass().getSimpleName());
    }
}

/*
 * Result callback that dismisses the loading dialog, then opens a screen for gameId with the given
 * source: the game detail info screen when resultCode is 0, otherwise the new game detail screen
 * with false.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailCallback extends ResultCallback {
    public final GameManager owner;
    public final Context context;
    public final int gameId;
    public final String source;

    public GameDetailCallback(GameManager manager, Object target, Context context, int gameId, String source) {
        super(target);
        owner = manager;
        this.context = context;
        this.gameId = gameId;
        this.source = source;
    }

    @Override public void onResult(int resultCode, String resultInfo, Object... extraInfo) {
        DialogUtil.dismissLoading();
        if (resultCode == 0) {
            NavigationUtil.getInstance().toGameDetailInfo(this.context, this.gameId, null, this.source);
        } else {
            NavigationUtil.getInstance().toNewGameDetail(this.context, this.gameId, false, this.source);
        }
    }
}

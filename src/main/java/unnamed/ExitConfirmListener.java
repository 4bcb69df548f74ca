package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.model.TcgGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The exit dialog of a cloud game: leaving ends the game; a recommended game chosen opens its detail after. */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final GameYunActivity activity;

    public ExitConfirmListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0) {
            TcgGameInfo game = activity.gameList.get(which);
            NavigationUtil.getInstance().toTcgGameDetailActivity(activity, game.getGameId(), null);
        }
        if (which >= 0 || which == DialogInterface.BUTTON_POSITIVE) activity.requestExitGameSDK();
    }
}

/*
 * Click handler for the ApiTestPanel buttons: it reads the Integer tag each button carries and
 * calls the matching GameYunActivity action.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** Runs a cloud game test entry on the game screen. */
public class ApiEntryListener implements View.OnClickListener {
    public final GameYunActivity activity;

    public ApiEntryListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be set, or the unboxing cast throws; a tag that matches none of the four
        // constants does nothing.
        switch ((int) v.getTag()) {
            case ApiTestPanel.PAUSE:
                activity.pause(v);
                break;
            case ApiTestPanel.RESUME:
                activity.resume(v);
                break;
            case ApiTestPanel.NEW_VIEW:
                activity.newGameView(v);
                break;
            case ApiTestPanel.EXIT:
                activity.exitGame();
                break;
        }
    }
}

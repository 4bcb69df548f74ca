/*
 * Ends a cloud game session when its TipCountDown finishes: it hides the activity's countdown
 * view, shows a toast, then asks the activity to exit the game.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** The play time is used up: the game ends. */
public class CountDownFinishListener implements TipCountDown.OnFinishListener {
    public final GameYunActivity activity;

    public CountDownFinishListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timeDownView.setVisibility(View.INVISIBLE);
        DialogUtil.showToast(activity, "云游戏时长已用完");
        activity.requestExitGameSDK();
    }
}

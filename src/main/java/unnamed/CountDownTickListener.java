/*
 * Updates GameYunActivity's countdown on every tick: it stores the whole seconds left, formats the
 * time with the activity's timeFormat, and shows the view only while timeTipShown is false.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** Shows the play time left (unless the user closed the tip), and remembers it as the last tip. */
public class CountDownTickListener implements TipCountDown.OnTickListener {
    public final GameYunActivity activity;

    public CountDownTickListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        // Integer division drops the remainder, so 59999 ms stores 59.
        activity.lastTipSeconds = millisLeft / 1000;
        activity.timerDownText.setText(activity.timeFormat.format(millisLeft));
        if (!activity.timeTipShown) activity.timeDownView.setVisibility(View.VISIBLE);
    }
}

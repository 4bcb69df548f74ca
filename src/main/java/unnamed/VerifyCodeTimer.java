/*
 * A CountDownTimer that disables the button and shows the whole seconds left on each tick, then
 * re-enables it with finishText when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts a verification-code button down ("59s"), disabled meanwhile; at the end it shows finishText and is enabled again. */
public class VerifyCodeTimer extends CountDownTimer {
    private final TextView button;
    private final String finishText;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up: 59,001 ms left shows "60s" and 58,500 ms shows "59s", so the label ends at
        // "1s" rather than "0s".
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText);
    }
}

/*
 * Counts down 60 000 ms in 1 000 ms ticks on the given button, with the retry label passed to
 * VerifyCodeTimer.
 */
package unnamed;

import android.widget.TextView;

/** The 60-second countdown of a get-code button on the phone screens. */
public class CodeCountDownTimer extends VerifyCodeTimer {
    public CodeCountDownTimer(TextView button) {
        super(60_000L, 1_000L, button, "重新获取");
    }

    /** Starts timer, made for button if there is none yet; returns it. */
    public static CodeCountDownTimer start(CodeCountDownTimer timer, TextView button) {
        // An existing timer is reused, so repeated presses start the same object.
        if (timer == null) timer = new CodeCountDownTimer(button);
        timer.start();
        return timer;
    }
}

package unnamed;

import android.widget.TextView;

/** The 60-second countdown of a get-code button on the phone screens. */
public class CodeCountDownTimer extends VerifyCodeTimer {
    public CodeCountDownTimer(TextView button) {
        super(60_000L, 1_000L, button, "重新获取");
    }
}

/*
 * Owns one get-code button and its countdown. phone checks the input, send asks UserManager for a
 * code with a rising sequence number, and the success callback starts the timer. cancel stops the
 * timer when the screen goes away.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

/** A phone screen's get-code button: asks for a code of the given type and counts the button down once it is sent. */
public class VerifyCodeSender {
    private final TextView button;
    private CodeCountDownTimer timer;
    /**
     * Starts at -1, so the first request sends 0, the next sends 1, and so on.
     */
    private int requestSeq = -1;

    public VerifyCodeSender(TextView button) {
        this.button = button;
    }

    /** The typed phone number, or null after a toast when it is not one. */
    public static String phone(Activity activity, EditText edit) {
        String phone = edit.getText().toString().trim();
        if (StringUtil.isPhoneNumber(phone)) return phone;
        DialogUtil.showToast(activity, "请输入正确的手机号");
        return null;
    }

    public void send(Activity activity, String phone, String type) {
        // A null phone means phone() has already shown its toast, so nothing is sent.
        if (phone == null) return;
        DialogUtil.showLoading(activity);
        ServiceLocator.get(UserManager.class).requestVerifyCode(phone, type, ++requestSeq, new ToastResultCallback(this, activity, "验证码已发送") {
            @Override
            protected void onSuccess() {
                timer = CodeCountDownTimer.start(timer, button);
            }
        });
    }

    public void cancel() {
        if (timer != null) timer.cancel();
    }
}

/*
 * Trims the phone field and checks it first for both buttons, showing a toast on a bad number. The
 * get-code button's id then asks for a code. Any other clicked view binds with the trimmed code
 * field, which is not checked here.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** The bind screen's buttons: get a code for the typed phone, or bind it with the typed code. */
public class BindClickListener implements View.OnClickListener {
    private final BindUserPhoneActivity activity;

    public BindClickListener(BindUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();
        if (!StringUtil.isPhoneNumber(phone)) {
            DialogUtil.showToast(activity, "请输入正确的手机号");
        } else if (v.getId() == com.xiyue.ayzw.R.id.get_verificationcode_btn) {
            activity.requestVerifyCode(phone);
        } else {
            activity.bindPhone(phone, activity.codeEdit.getText().toString().trim());
        }
    }
}

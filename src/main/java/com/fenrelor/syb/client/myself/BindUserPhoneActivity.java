/*
 * Binds a phone number to the logged-in account through a verification code. The phone and code
 * fields have text watchers, and one shared click listener serves both the get-code and confirm
 * buttons. Those paths call requestVerifyCode and bindPhone, which show a loading dialog and hand
 * callbacks to UserManager. updateConfirmBtnState keeps confirm usable only while both fields are
 * filled and agreed is set. The countdown timer held in timer is cancelled when the activity is
 * destroyed.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.DialogUtil;
import unnamed.PhoneTextWatcher;
import unnamed.CodeTextWatcher;
import unnamed.RequestCodeCallback;
import unnamed.BindPhoneCallback;
import unnamed.CodeCountDownTimer;
import unnamed.TextToolbar;
import unnamed.BindClickListener;
import unnamed.ServiceLocator;
import unnamed.StringUtil;
import unnamed.UserManager;

/**
 * 绑定手机
 */
public class BindUserPhoneActivity extends TextTitleBarActivity {

    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeButton;
    public Button confirmButton;
    /**
     * Starts true, so on its own it never blocks the confirm button. It is one of the three inputs
     * to updateConfirmBtnState.
     */
    public boolean agreed = true;
    /**
     * Held so onDestroy can cancel it, which keeps a countdown from ticking after the screen is
     * gone.
     */
    public CodeCountDownTimer timer;
    /**
     * Starts at -1 and is pre-incremented on each request, so the first request carries 0, the
     * next 1, and so on.
     */
    public int requestSeq = -1;//用于验证码的identification

    private void initView() {
        phoneEdit = findViewById(R.id.user_phone_number_edit);
        codeEdit = findViewById(com.xiyue.ayzw.R.id.user_verificationcode_edit);
        // Watchers are added before the first updateConfirmBtnState call in onCreate, so any later
        // edit can refresh the button.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));

        confirmButton = findViewById(com.xiyue.ayzw.R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);

        getCodeButton = findViewById(com.xiyue.ayzw.R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode(String phone) {
        DialogUtil.showLoading(this);
        // Sends the "bindingPhone" scene string with the sequence number and a callback tied to
        // this activity.
        ServiceLocator.getManager(UserManager.class).requestVerifyCode(phone, "bindingPhone", ++requestSeq, new RequestCodeCallback(this, this));
    }

    /**
     * 绑定手机
     */
    public final void bindPhone(String phone, String verifyCode) {
        DialogUtil.showLoading(this);
        ServiceLocator.getManager(UserManager.class).bindPhone(phone, verifyCode, new BindPhoneCallback(this, this));
    }

    public final void updateConfirmBtnState() {
        // Disables and dims the button to half alpha when the phone is empty, the code is empty or
        // agreed is false. Otherwise it enables the button at full alpha.
        if (StringUtil.isEmpty(phoneEdit.getText().toString()) ||
                StringUtil.isEmpty(codeEdit.getText().toString()) ||
                !agreed) {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1f);
        }
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    /**
     * One listener instance serves both buttons.
     */
    public View.OnClickListener clickListener = new BindClickListener(this);

    @Override
    public void configTitleBar(@NonNull TextToolbar titleBar) {
        titleBar.setTitle("绑定手机");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_phone);
        initView();
        // Sets the starting state: with empty fields, confirm starts disabled and dimmed.
        updateConfirmBtnState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

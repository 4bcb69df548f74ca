/*
 * Verifies the current bound phone with a code before it can be changed. onResume fills the
 * current phone from UserManager's auth info. Both the request and the check use the "phoneVerify"
 * scene, and checkVerifyCode reads the phone back from that text field. The confirm button depends
 * only on the code field and agreed. One shared click listener serves both buttons, and the
 * countdown timer is cancelled in onDestroy.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.xiyue.ayzw.R;

import unnamed.DialogUtil;
import unnamed.CodeCountDownTimer;
import unnamed.TextToolbar;
import unnamed.ServiceLocator;
import unnamed.ChangePhoneCodeTextWatcher;
import unnamed.VerifyCodeCallback;
import unnamed.VerifyCodeRequestCallback;
import unnamed.ChangePhoneClickListener;
import unnamed.StringUtil;
import unnamed.UserManager;

/**
 * 更改绑定手机
 */
public class ChangeUserPhoneActivity extends TextTitleBarActivity {

    public TextView currentPhoneText;
    public EditText codeEdit;
    public TextView getCodeButton;
    public Button confirmButton;
    /**
     * Starts true, so only an empty code disables confirm unless something clears this flag.
     */
    public boolean agreed = true;
    /**
     * Held so onDestroy can stop a running countdown.
     */
    public CodeCountDownTimer timer;
    /**
     * Starts at -1 and is pre-incremented, so the first request sends 0.
     */
    public int requestSeq = -1;//用于验证码的identification

    private void initView() {
        codeEdit = findViewById(R.id.user_verificationcode_edit);
        codeEdit.addTextChangedListener(new ChangePhoneCodeTextWatcher(this));

        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);

        getCodeButton = findViewById(R.id.get_verificationcode_btn);
        getCodeButton.setOnClickListener(clickListener);

        currentPhoneText = findViewById(com.fenrelor.syb.R.id.user_current_phone);
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode(String phone) {
        DialogUtil.showLoading(this);
        ServiceLocator.getManager(UserManager.class).requestVerifyCode(phone, "phoneVerify", ++requestSeq, new VerifyCodeRequestCallback(this, this));
    }

    /**
     * 校验验证码
     */
    public final void checkVerifyCode(String code) {
        DialogUtil.showLoading(this);
        // The phone comes from the on-screen text, filled in onResume, so it is empty until then.
        // The code is also handed to the callback.
        ServiceLocator.getManager(UserManager.class).verifyVerificationCode(currentPhoneText.getText().toString(), "phoneVerify", code, new VerifyCodeCallback(this, this, code));
    }

    public final void updateConfirmBtnState() {
        // Unlike the bind screen, this screen only toggles enabled and never changes alpha.
        if (StringUtil.isEmpty(codeEdit.getText().toString()) ||
                !agreed) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    private void updateUserInfo() {
        AuthInfo info = ServiceLocator.getManager(UserManager.class).getAuthInfo();
        // With no auth info the text keeps its previous value.
        if (info != null) {
            currentPhoneText.setText(info.getPhone());
        }
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    public View.OnClickListener clickListener = new ChangePhoneClickListener(this);

    @Override
    public void configTitleBar(@NonNull TextToolbar titleBar) {
        titleBar.setTitle("更换绑定手机");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenrelor.syb.R.layout.activity_change_user_phone);
        initView();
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

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows the latest bound phone after returning from another
        // screen.
        updateUserInfo();
    }

}

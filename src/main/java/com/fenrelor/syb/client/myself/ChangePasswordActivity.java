/*
 * Changes either the login password or the payment password, chosen by the "activityType" extra: 0
 * for login, 1 for payment. The type must be read before initView, which swaps the hints and
 * button text for payment mode. resetPassword routes by type: login goes straight to UserManager,
 * and payment either asks to confirm clearing, when the new password is empty, or calls
 * resetPaymentPassword. updateConfirmBtnState enforces a looser rule in payment mode so the clear
 * path stays reachable. Page start and end are reported to Analytics in onResume and onPause.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.xiyue.ayzw.R;

import unnamed.DialogUtil;
import unnamed.TextToolbar;
import unnamed.ConfirmDialog;
import unnamed.OriginPwdTextWatcher;
import unnamed.NewPwdTextWatcher;
import unnamed.CheckPwdTextWatcher;
import unnamed.ServiceLocator;
import unnamed.PwdConfirmClickListener;
import unnamed.ResetPwdCallback;
import unnamed.ClearPaymentPwdListener;
import unnamed.PaymentPwdCallback;
import unnamed.ForgetPwdClickListener;
import unnamed.Analytics;
import unnamed.StringUtil;
import unnamed.UserManager;

/**
 * 我的-修改密码
 * 修改登录密码或支付密码
 */

public class ChangePasswordActivity extends TextTitleBarActivity {

    public EditText originPwdEdit;
    public EditText newPwdEdit;
    public EditText checkPwdEdit;
    public Button confirmButton;
    /**
     * Read from the intent in onCreate with a default of 0. Values other than 0 and 1 reach
     * resetPassword's default branch and only toast.
     */
    public int activityType;//0：修改登录密码  1：支付密码

    private void initView() {
        confirmButton = findViewById(R.id.confirm_btn);
        checkPwdEdit = findViewById(com.fenrelor.syb.R.id.check_pwd_edit);
        newPwdEdit = findViewById(com.fenrelor.syb.R.id.new_pwd_edit);
        originPwdEdit = findViewById(com.fenrelor.syb.R.id.origin_pwd_edit);

        if (activityType == 1) {
            originPwdEdit.setHint("请输入原支付密码");
            newPwdEdit.setHint("请输入新支付密码");
            checkPwdEdit.setHint("请输入新支付密码");
            confirmButton.setText("修改支付密码");
        }

        originPwdEdit.addTextChangedListener(new OriginPwdTextWatcher(this));
        newPwdEdit.addTextChangedListener(new NewPwdTextWatcher(this));
        checkPwdEdit.addTextChangedListener(new CheckPwdTextWatcher(this));

        confirmButton.setOnClickListener(new PwdConfirmClickListener(this));
        // The forget-password button is found inside contentWrapper rather than through the
        // activity's own lookup.
        contentWrapper.findViewById(com.fenrelor.syb.R.id.forget_pwd_btn).setOnClickListener(forgetPwdListener);
    }


    /**
     * 重置密码
     */
    public final void resetPassword(String originPwd, String newPwd) {
        switch (activityType) {
            case 0:
                DialogUtil.showLoading(this);
                ServiceLocator.getManager(UserManager.class).resetPassword(originPwd, newPwd, new ResetPwdCallback(this, this));
                break;
            case 1:
                // An empty new password in payment mode means clearing it, so the user must
                // confirm in a dialog. The dialog's listener receives both passwords.
                if (StringUtil.isEmpty(newPwd)) {//新密码为空则为清除支付密码
                    ConfirmDialog.create(this, "确定清除支付密码吗？", "", "取消", null, "清除支付密码", new ClearPaymentPwdListener(this, originPwd, newPwd)).show();
                } else {
                    resetPaymentPassword(originPwd, newPwd);
                }
                break;
            default:
                DialogUtil.showToast(this, "不支持的类型");
                break;
        }
    }

    /**
     * 重置支付密码
     */
    public final void resetPaymentPassword(String originPwd, String newPwd) {
        DialogUtil.showLoading(this);
        // Payment-password changes and clears both end here, with a callback tied to this
        // activity.
        ServiceLocator.getManager(UserManager.class).resetPaymentPassword(originPwd, newPwd, new PaymentPwdCallback(this, this));
    }


    public final void updateConfirmBtnState() {
        // In payment mode a non-empty original password is enough. For example, origin "123456"
        // with empty new and check fields enables confirm, which leads to the clear-password
        // dialog.
        if (activityType == 1 && !StringUtil.isEmpty(originPwdEdit.getText().toString())) {
            confirmButton.setEnabled(true);
        } else if (StringUtil.isEmpty(checkPwdEdit.getText().toString()) ||
                StringUtil.isEmpty(newPwdEdit.getText().toString()) ||
                StringUtil.isEmpty(originPwdEdit.getText().toString())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    public View.OnClickListener forgetPwdListener = new ForgetPwdClickListener(this);

    @Override
    public void configTitleBar(@NonNull TextToolbar titleBar) {
        titleBar.setTitle("修改密码");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenrelor.syb.R.layout.activity_change_password);
        activityType = getIntent().getIntExtra("activityType", 0);
        initView();
        // Runs after initView so the button state reflects the empty fields at start.
        updateConfirmBtnState();
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so each start is paired with an end.
        Analytics.onPageEnd(this, "ChangePasswordActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(this, "ChangePasswordActivity");
    }
}

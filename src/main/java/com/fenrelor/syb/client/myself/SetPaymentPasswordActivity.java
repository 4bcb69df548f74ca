/*
 * Sets a first payment password by reusing the change-password form with the old-password field
 * and the forgot link hidden. The confirm button is enabled only while both new-password fields
 * hold text. A tap compares the two, and only a matching pair goes to
 * UserManager.resetPaymentPassword, with a loading dialog shown and a ToastResultCallback
 * reporting the outcome.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.DialogUtil;
import unnamed.ServiceLocator;
import unnamed.TextChangeWatcher;
import unnamed.TextToolbar;
import unnamed.ToastResultCallback;
import unnamed.UserManager;

/**
 * 设置支付密码: the change form without the old password, for a user who has none yet.
 */
public class SetPaymentPasswordActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("设置支付密码");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        View form = getLayoutInflater().inflate(R.layout.activity_change_password, (ViewGroup) findViewById(R.id.base_main_container), true);
        form.findViewById(R.id.origin_pwd_edit).setVisibility(View.GONE);
        form.findViewById(R.id.forget_pwd_btn).setVisibility(View.GONE);
        EditText password = form.findViewById(R.id.new_pwd_edit), check = form.findViewById(R.id.check_pwd_edit);
        View confirm = form.findViewById(R.id.confirm_btn);
        // One watcher serves both fields, so editing either one re-evaluates the pair; a field
        // emptied again disables the button.
        TextChangeWatcher watcher = new TextChangeWatcher(() -> confirm.setEnabled(password.length() > 0 && check.length() > 0));
        password.addTextChangedListener(watcher);
        check.addTextChangedListener(watcher);
        // Starts disabled because the watcher runs only on a text change, and both fields begin
        // empty.
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> setPaymentPassword(password.getText().toString(), check.getText().toString()));
    }

    public void setPaymentPassword(String password, String check) {
        // Exact, case-sensitive comparison; on a mismatch a toast is shown and no request is sent.
        if (!password.equals(check)) {
            DialogUtil.showToast(this, "两次输入的新密码不一致");
            return;
        }
        DialogUtil.showLoading(this);
        ServiceLocator.get(UserManager.class).resetPaymentPassword("", password, new ToastResultCallback(this, this, "支付密码设置成功"));
    }
}

/*
 * The intent sets how a successful login ends and what the register link carries. The form is
 * inflated into the base container, and login only checks for empty input before handing over to
 * UserManager. Leaving the screen while logged in tells IAuthEvent listeners that the login state
 * changed.
 */
package com.fenrelor.syb.client.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.DialogUtil;
import unnamed.LoginResultCallback;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;
import unnamed.UserManager;

/**
 * 登录. After a successful login LoginResultCallback finishes this screen (finishOnSuccess) or
 * replays the gated NavigationUtil method named navigationMethod with navigationParams.
 */
public class LoginActivity extends TextTitleBarActivity {
    public boolean finishOnSuccess;
    public String navigationMethod;
    /**
     * This screen followed by the gated method's own arguments (the replay takes the first as its
     * Context), or null when the method takes only a Context.
     */
    public Object[] navigationParams;
    /**
     * Passed to the register screen so it knows which cloud game the user came from; 0 when
     * absent.
     */
    public int gameYunId;

    @Override
    public void handleIntent(Intent intent) {
        finishOnSuccess = intent.getBooleanExtra("backToLastActivity", false);
        gameYunId = intent.getIntExtra("extra_gameyun_id", 0);
        navigationMethod = intent.getStringExtra("targetMethod");
        Bundle args = intent.getBundleExtra("methodParams");
        // The stored value must be a serialized Object[]; a missing bundle or entry leaves params
        // null.
        Object[] params = args == null ? null : (Object[]) args.getSerializable("methodParams");
        if (params == null || params.length == 0) {
            navigationParams = null;
        } else {
            // For example, stored params ["a", 5] become [this, "a", 5].
            navigationParams = new Object[params.length + 1];
            navigationParams[0] = this;
            System.arraycopy(params, 0, navigationParams, 1, params.length);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("登录");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View form = getLayoutInflater().inflate(R.layout.activity_login, (ViewGroup) findViewById(R.id.base_main_container), true);
        EditText name = form.findViewById(R.id.user_name_edit), password = form.findViewById(R.id.password_edit);
        // The user name is trimmed but the password is sent as typed.
        form.findViewById(R.id.confirm_btn).setOnClickListener(v -> login(name.getText().toString().trim(), password.getText().toString()));
        form.findViewById(R.id.register_btn).setOnClickListener(v -> NavigationUtil.getInstance().toRegister(this, gameYunId));
        form.findViewById(R.id.forget_pwd_btn).setOnClickListener(v -> NavigationUtil.getInstance().toForgetPassword(this, false));
    }

    /** Signs in with a user name (or phone) and password; LoginResultCallback takes the answer. */
    public void login(String userName, String password) {
        // For example, a name of only spaces is trimmed to empty and stopped here.
        if (userName.isEmpty() || password.isEmpty()) {
            DialogUtil.showToast(this, "请输入账号和密码");
            return;
        }
        // The loading state is shown before the request; LoginResultCallback gets the answer.
        DialogUtil.showLoading(this);
        ServiceLocator.get(UserManager.class).login(userName, password, new LoginResultCallback(this, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any non-guest user leaving this screen triggers the notice, whether or not the login
        // happened here.
        if (!ServiceLocator.get(UserManager.class).isGuest()) {
            EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, true);
        }
    }
}

/*
 * Builds the account settings screen from activity_setting inside the base container and routes
 * each row to its page through NavigationUtil. The phone and payment-password rows read the
 * current AuthInfo at the moment of the tap, not at creation, so a login or phone binding made
 * elsewhere is reflected on the next tap.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.ServiceLocator;
import unnamed.StringUtil;
import unnamed.TextToolbar;
import unnamed.UserManager;

/**
 * 账号设置
 */
public class SettingActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("设置");
    }

    /** The account's rows: bind or change the phone, the login and payment passwords, cancellation. */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        View rows = getLayoutInflater().inflate(R.layout.activity_setting, (ViewGroup) findViewById(R.id.base_main_container), true);
        NavigationUtil nav = NavigationUtil.getInstance();
        rows.findViewById(R.id.change_phone_item).setOnClickListener(v -> {
            // With no auth info the user is sent to login; an empty phone means none is bound yet,
            // so binding is offered instead of changing.
            AuthInfo auth = ServiceLocator.get(UserManager.class).getAuthInfo();
            if (auth == null) nav.toLogin(this);
            else if (StringUtil.isEmpty(auth.getPhone())) nav.toBindUserPhone(this);
            else nav.toChangeUserPhone(this);
        });
        rows.findViewById(R.id.change_pwd_view).setOnClickListener(v -> nav.toChangePassword(this));
        rows.findViewById(R.id.payment_password_view).setOnClickListener(v -> {
            AuthInfo auth = ServiceLocator.get(UserManager.class).getAuthInfo();
            // The hasPayPassword flag chooses between changing an existing payment password and
            // setting a first one.
            if (auth == null) nav.toLogin(this);
            else if (auth.getHasPayPassword()) nav.toChangePaymentPassword(this);
            else nav.toSetPaymentPassword(this);
        });
        rows.findViewById(R.id.account_cancellation_view).setOnClickListener(v -> nav.toAccountCancellation(this));
    }
}

/*
 * Hosts phone and username registration in one container. Both fragments are added up front with
 * the same arguments, and switching only hides one and shows the other, so each keeps its state.
 * currentFragment, the title and the right-button text track which one is visible. On destroy, if
 * the user is no longer a guest, a login-state change is broadcast.
 */
package com.fenrelor.syb.client.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.TextToolbar;
import unnamed.ServiceLocator;
import unnamed.MenuItem;
import unnamed.Analytics;
import unnamed.UserManager;

public class RegisterActivity extends TextTitleBarWithTStyleActivity {

    public RegisterWithPhoneFragment phoneFragment;
    public RegisterWithAccountFragment accountFragment;
    public Fragment currentFragment;
    public int gameyunId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and is forwarded to both fragments.
        gameyunId = intent.getIntExtra("extra_gameyun_id", 0);

        initFragment();
    }

    private void initFragment() {
        phoneFragment = RegisterWithPhoneFragment.newInstance();
        accountFragment = RegisterWithAccountFragment.newInstance();

        // One Bundle instance is given to both fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_gameyun_id", gameyunId);
        phoneFragment.setArguments(bundle);
        accountFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.register_content, phoneFragment);
        transaction.add(R.id.register_content, accountFragment);
        transaction.show(phoneFragment);
        transaction.hide(accountFragment);
        currentFragment = phoneFragment;

        transaction.commit();
    }

    /**
     * The type names the fragment being left. Any other string commits an empty transaction. Only
     * the title changes here, while onMenuItemClick also swaps the right-button text.
     */
    public void changerRegisterContent(String type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (type.equals("register_with_phone")) {
            transaction.hide(phoneFragment);
            transaction.show(accountFragment);
            currentFragment = accountFragment;
            setTitle("用户名注册");
        } else if (type.equals("register_with_account")) {
            transaction.hide(accountFragment);
            transaction.show(phoneFragment);
            currentFragment = phoneFragment;
            setTitle("手机号注册");
        }

        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires only when registration left the user logged in.
        if (!ServiceLocator.get(UserManager.class).isGuest()) {
            EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(this, "RegisterActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(this, "RegisterActivity");
    }

    @Override
    public void configTitleBar(TextToolbar toolbar) {
        toolbar.setTitle("手机号注册");
        toolbar.setGravity(Gravity.CENTER);
        toolbar.setRightButtonText("用户名注册");
    }

    @Override
    public void onMenuItemClick(int requestCode, MenuItem menuItem, View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // currentFragment decides the direction, so each tap toggles between the two fragments.
        if (currentFragment == phoneFragment) {
            transaction.hide(phoneFragment);
            transaction.show(accountFragment);
            currentFragment = accountFragment;
            setRightButtonText("手机号注册");
            setTitle("用户名注册");
        } else {
            transaction.hide(accountFragment);
            transaction.show(phoneFragment);
            currentFragment = phoneFragment;
            setRightButtonText("用户名注册");
            setTitle("手机号注册");
        }

        transaction.commit();
    }
}

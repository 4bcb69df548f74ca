package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.JsonParser;
import unnamed.RequestCodeCallback;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The account screens' own rules, before anything reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Before
    public void signIn() {
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson(
                "{\"userID\":\"7\",\"phone\":\"13800000000\",\"accessToken\":\"t\",\"expireTime\":4102444800000}", AuthInfo.class));
    }

    @Test
    public void bindNeedsPhoneAndCodeAValidPhoneAndCountsTheCodeButtonDown() {
        BindUserPhoneActivity a = Robolectric.buildActivity(BindUserPhoneActivity.class).setup().get();
        assertFalse(a.confirmButton.isEnabled());
        a.phoneEdit.setText("1380000");
        assertFalse(a.confirmButton.isEnabled());
        a.codeEdit.setText("2468");
        assertTrue(a.confirmButton.isEnabled());
        a.getCodeButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        new RequestCodeCallback(a, a).onResult(0, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", a.getCodeButton.getText().toString());
        assertFalse(a.getCodeButton.isEnabled());
    }

    @Test
    public void loginPasswordNeedsAllThreeFieldsAndTheSameNewTwice() {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        a.originPwdEdit.setText("old111");
        a.newPwdEdit.setText("new222");
        assertFalse(a.confirmButton.isEnabled());
        a.checkPwdEdit.setText("new333");
        assertTrue(a.confirmButton.isEnabled());
        a.confirmButton.performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentPasswordNeedsOnlyTheOldOneAndAnEmptyNewOneAsksBeforeClearing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("activityType", 1);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertEquals("修改支付密码", a.confirmButton.getText().toString());
        a.originPwdEdit.setText("123456");
        assertTrue(a.confirmButton.isEnabled());
        a.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("ConfirmDialog")));
    }

    @Test
    public void registerStartsOnThePhonePageAndSwitchesToTheAccountPage() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.phoneFragment.isHidden());
        assertTrue(a.accountFragment.isHidden());
        a.phoneFragment.getView().findViewById(R.id.register_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.phoneFragment.isHidden());
        assertEquals(View.VISIBLE, a.accountFragment.getView().getVisibility());
        a.accountFragment.userNameEdit.setText("amy");
        a.accountFragment.inputEdit.setText("123");
        a.accountFragment.submitButton.performClick();
        assertEquals("密码为6-16位字母、数字或符号", ShadowToast.getTextOfLatestToast());
    }
}

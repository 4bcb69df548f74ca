package com.fenrelor.syb.client.myself.rebaterecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.AuthInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApplyTypeSelectListener;
import unnamed.ChargeDateSetListener;
import unnamed.JsonParser;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The rebate form is checked field by field, in order, and only the first gap is reported. */
@RunWith(RobolectricTestRunner.class)
public class RebateInfoEditFragmentTest {
    @Test
    public void formReportsTheFirstMissingFieldInOrder() {
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson(
                "{\"userID\":\"7\",\"accessToken\":\"t\",\"expireTime\":4102444800000}", AuthInfo.class));
        Intent intent = NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateInfoEditFragment.class)
                .putExtra("extra_game_id", 103).putExtra("extra_child_user_id", 9);
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RebateInfoEditFragment form = (RebateInfoEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(103, form.gameId);
        TextView submit = form.requireView().findViewById(R.id.confirm_btn);
        submit.performClick();
        assertEquals("请输入区服", ShadowToast.getTextOfLatestToast());
        ((EditText) form.requireView().findViewById(R.id.etGameServerName)).setText("1服");
        submit.performClick();
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.requireView().findViewById(R.id.etGameRoleName)).setText("小明");
        submit.performClick();
        assertEquals("请选择充值日期", ShadowToast.getTextOfLatestToast());
        new ChargeDateSetListener(form).onDateSet(null, 2024, 2, 5);
        assertEquals("2024-03-05", ((TextView) form.requireView().findViewById(R.id.tvChargeTime)).getText().toString());
        submit.performClick();
        assertEquals("请选择活动", ShadowToast.getTextOfLatestToast());
        new ApplyTypeSelectListener(form).invoke(3);
        assertEquals("累计充值返利", ((TextView) form.requireView().findViewById(R.id.tvApplyType)).getText().toString());
        assertEquals(3, form.applyType);
    }
}

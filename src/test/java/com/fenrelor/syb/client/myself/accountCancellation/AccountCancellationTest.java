/*
 * Checks the cancellation confirm page without any server. A user with a known phone is set in
 * @Before, and the page is opened inside NormalActivity. A success answer for the code request is
 * then fed straight into onRequestSuccessOnUI, and the masked phone, the toast and the code
 * button's text are read.
 */
package com.fenrelor.syb.client.myself.accountCancellation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.AuthInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiResponse;
import unnamed.JsonParser;
import unnamed.PathRequest;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The confirm page of the cancellation: its masked phone and code countdown (the flow against the stand-in: AccountScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {
    @Before
    public void signIn() {
        // The phone set here is what the page masks: 13812345678 becomes 138****5678, keeping the
        // first three and last four digits.
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson(
                "{\"userID\":\"7\",\"phone\":\"13812345678\",\"accessToken\":\"t\",\"expireTime\":4102444800000}", AuthInfo.class));
    }

    private static <F extends Fragment> F open(Class<F> page) {
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), page)).setup().get();
        // Idling the main looper lets the pending fragment transaction commit, so getFragments()
        // holds the page at index 0.
        shadowOf(Looper.getMainLooper()).idle();
        return page.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    private static ApiResponse answer(int tag, Object data) {
        // The tag goes into the response's request. The same tag is also passed as the second
        // argument to onRequestSuccessOnUI, so both must agree, as with 37 below.
        return new ApiResponse(new PathRequest(tag, "/", String.class, null), data);
    }

    @Test
    public void confirmPageMasksThePhoneAndCountsTheCodeButtonDown() {
        ACConfirmFragment confirm = open(ACConfirmFragment.class);
        TextView phone = confirm.requireView().findViewById(R.id.phone_number);
        assertEquals("138****5678", phone.getText().toString());
        confirm.onRequestSuccessOnUI(answer(37, null), 37);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Right after the answer, the button shows 60s, the start of its countdown.
        assertEquals("60s", ((TextView) confirm.requireView().findViewById(R.id.get_verificationcode_btn)).getText().toString());
    }
}

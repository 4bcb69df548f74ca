/*
 * Checks that NormalActivity hosts the fragment class its Intent names, passes the Intent's extras
 * to that fragment as arguments, and lets the fragment answer the Back press before the activity
 * finishes. The open helper builds the activity and runs the main looper.
 */
package com.fenrelor.syb.client.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.kits.chat.ChatFragment;
import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;
import com.fenrelor.syb.model.MessageInfo;
import com.fenrelor.syb.util.NavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** NormalActivity shows the fragment its Intent names, with the extras as arguments, and asks it about Back first. */
@RunWith(RobolectricTestRunner.class)
public class NormalActivityTest {
    private static NormalActivity open(android.content.Intent intent) {
        // setup() takes the activity through create, start and resume with the given Intent.
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        // Idling the main looper runs any fragment transaction the activity posted, so
        // getFragments() is filled afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void chatGetsItsUserFromTheExtras() {
        Activity from = Robolectric.setupActivity(Activity.class);
        MessageInfo info = new MessageInfo();
        info.userId = 42;
        info.nickName = "小明";
        // The navigation call starts its screen from a plain activity, and the test reads the
        // Intent it started.
        NavigationUtil.getInstance().toChat(from, info, true);
        NormalActivity activity = open(shadowOf(from).getNextStartedActivity());
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof ChatFragment);
        // The extras the navigation call put in, user_info and is_anchor, come back unchanged as
        // the fragment's arguments.
        assertEquals("小明", ((MessageInfo) page.getArguments().getSerializable("user_info")).nickName);
        assertTrue(page.getArguments().getBoolean("is_anchor"));
        activity.onBackPressed();
        // The chat fragment does not take the Back press, so the activity finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBackPressHandlerKeepsTheScreen() {
        // newIntent builds the Intent from just a fragment class, with no extras.
        NormalActivity activity = open(NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateInfoEditFragment.class));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // This fragment takes the Back press and shows a dialog instead, so the activity keeps
        // running.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

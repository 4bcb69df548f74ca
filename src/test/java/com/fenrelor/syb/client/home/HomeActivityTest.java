/*
 * Sends two new intents to one running HomeActivity, so the activity treats each as a re-delivered
 * intent rather than a fresh launch. After each intent the main looper is idled, and only then is
 * the tab state checked.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrelor.syb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A new intent to the running home screen selects the tab it names; a tab the screen lacks shows the games. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void newIntentSelectsItsTab() {
        // setup() runs create, start and resume, so both newIntent calls reach an activity that is
        // already resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        controller.newIntent(new Intent().putExtra("extra_select_tab", 1));
        // Showing and hiding fragments is posted to the main looper; without this idle, isHidden
        // would still report the state from before the intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.selectTab);
        assertFalse(home.tabs[1].isHidden());
        assertTrue(home.tabs[0].isHidden());
        assertTrue(home.findViewById(R.id.home_tab_myself).isSelected());
        // No tab exists at index 4, so the games list is expected to show and tab 1 to hide again.
        controller.newIntent(new Intent().putExtra("extra_select_tab", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.getGameListFragment().isHidden());
        assertTrue(home.tabs[1].isHidden());
    }
}

/*
 * Checks that BaseActivity's floating layout follows the sign-in state. It is hidden for a guest,
 * shown when UserManager holds an AuthInfo, and hidden again after a LeaveRoomEvent is posted on
 * the default EventBus. The test runs under a plain Application, so setUp initializes PrefsUtil
 * and RequestManager before any screen is built.
 */
package com.fenrelor.syb.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.volley1.request.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LeaveRoomEvent;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingButtonTest {

    /**
     * A bare BaseActivity that supplies only the base layout, so the float_layout view and its
     * visibility logic come from BaseActivity alone.
     */
    public static class Screen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_base_layout;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.init(app);
        RequestManager.getInstance(app);
    }

    /**
     * The auth state is set before the screen is built, so the state the screen reads while being
     * created decides the visibility. Idling the main looper runs any work the screen posted
     * during setup.
     */
    private static View floatingButtonOn(boolean loggedIn) {
        ServiceLocator.get(UserManager.class).setAuthInfo(loggedIn ? new AuthInfo() : null);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.float_layout);
    }

    @Test
    public void floatingButtonShowsOverTheScreenForALoggedInUserUntilTheRoomIsLeft() {
        assertEquals(View.GONE, floatingButtonOn(false).getVisibility());
        View button = floatingButtonOn(true);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The assertion follows the post with no looper idle. This shows the logged-in screen
        // hides its button before post returns.
        EventBus.getDefault().post(new LeaveRoomEvent());
        assertEquals(View.GONE, button.getVisibility());
    }
}

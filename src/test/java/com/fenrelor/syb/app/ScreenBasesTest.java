/*
 * Covers the toolbar base screens. A TextTitleBarActivity sets its own title and finishes from the
 * nav icon. A BaseActivity hosts the fragment from onFragmentCreate under that fragment's title
 * bar. EventCenter delivers request results by tag to registered screens. Results are broadcast by
 * interface and method name through notifyClients, so only screens still registered receive them;
 * TitledScreen records each success tag and counts addEvents calls.
 */
package com.fenrelor.syb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.PathRequest;
import unnamed.PrefsUtil;
import unnamed.RequestData;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenBasesTest {

    /**
     * Records success tags in arrival order and counts addEvents calls, so the test can check both
     * delivery and how often the screen registered.
     */
    public static class TitledScreen extends TextTitleBarActivity {
        final List<Integer> successTags = new ArrayList<>();
        int eventAdds;

        @Override
        public void addEvents() {
            eventAdds++;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_base_layout;
        }

        @Override
        public void configTitleBar(TextToolbar titleBar) {
            titleBar.setTitle("我的标题");
        }

        @Override
        public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
            successTags.add(requestTag);
        }
    }

    public static class AboutPage extends TextTitleBarFragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getActivity());
            text.setText("正文");
            return text;
        }

        @Override
        public void configTitleBar(TextToolbar titleBar) {
            titleBar.setTitle("关于");
        }
    }

    /**
     * Declares no layout; BaseActivity places the returned fragment into base_main_container and
     * shows the fragment's title bar.
     */
    public static class PageHost extends BaseActivity {
        @Override
        public Fragment onFragmentCreate() {
            return new AboutPage();
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.init(app);
        RequestManager.getInstance(app);
        ServiceLocator.get(UserManager.class).setAuthInfo(null);
    }

    /**
     * A missing id gives a NullPointerException and a non-TextView gives a ClassCastException;
     * either fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void titleBarShowsTheTitleAndItsNavIconGoesBack() {
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();
        // The title is searched from the decor view, so it is found wherever the base class
        // inserted the toolbar.
        assertEquals("我的标题", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        // The nav click finishes the activity, which isFinishing reports at once.
        screen.findViewById(R.id.toolbar_nav).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fragmentFromOnFragmentCreateSitsInTheBaseContainerUnderItsTitleBar() {
        ActivityController<PageHost> controller = Robolectric.buildActivity(PageHost.class).setup();
        PageHost host = controller.get();
        // The lookup by the simple class name succeeds only because the base activity adds the
        // fragment under that tag.
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("AboutPage");
        assertEquals(R.id.base_main_container, ((View) page.getView().getParent()).getId());
        // The title is read from contentWrapper's first child, so it comes from the fragment's
        // configTitleBar.
        assertEquals("关于", text(host.contentWrapper.getChildAt(0), R.id.toolbar_title));
        host.findViewById(R.id.toolbar_nav).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void requestResultsReachTheScreenByTagWhilePausedToo() {
        ActivityController<TitledScreen> controller = Robolectric.buildActivity(TitledScreen.class).setup();
        TitledScreen screen = controller.get();
        // Pausing keeps the screen registered: addEvents ran once, at creation, and results sent
        // while paused still arrive.
        controller.pause();
        assertEquals(1, screen.eventAdds); // kept while paused, so added once at creation
        // The first PathRequest argument is the tag; tag 12 is what onRequestSuccessOnUI receives.
        PathRequest request = new PathRequest(12, "/x", String.class, null);
        // The next assertion follows with no looper idle, so delivery to the screen is
        // synchronous.
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", new ApiResponse(request, "ok"));
        assertEquals(List.of(12), screen.successTags);

        // a failure shows the server's message, except for the silent tags 701 and 704
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestFailure", new RequestData(new PathRequest(701, "/x", String.class, null), 500, "静默"));
        // Tag 701 is silent, so no toast has been shown and the latest toast is still null.
        assertNull(ShadowToast.getTextOfLatestToast());
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestFailure", new RequestData(request, 500, "出错了"));
        // Tag 12 is not silent, so the RequestData message becomes the toast text; the 500 status
        // is not part of it.
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());

        // Destroying the screen unregisters it, so the next broadcast leaves successTags at one
        // entry.
        controller.destroy();
        EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", new ApiResponse(request, "ok"));
        assertEquals(1, screen.successTags.size());
    }
}

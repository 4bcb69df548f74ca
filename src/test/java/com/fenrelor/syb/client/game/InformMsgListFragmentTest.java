/*
 * Checks the notification list. A refresh replaces the rows and caches them, so a new fragment
 * shows them at once. A load-more appends older messages after the current rows. The first test
 * feeds the refresh and load-more callbacks directly. The second test runs against a StandInServer
 * until paging stops at 22 rows and the end-of-list footer shows.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrelor.syb.app.TestApp;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.InformMsgLoadMoreCallback;
import unnamed.InformMsgRefreshCallback;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;

import standin.StandInServer;

/** Notifications: the newest replace the list and the cache (shown at once next time); older ones go after them, by the last id, until none is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformMsgListFragmentTest {
    /**
     * Each message wraps a FocusMsgInfo with the given id and the title "t" followed by that id.
     */
    private static InformMsgInfo msg(int id) throws Exception {
        FocusMsgInfo info = new FocusMsgInfo();
        info.setMessageID(id);
        info.setTitle("t" + id);
        return new InformMsgInfo(info);
    }

    private static InformMsgListFragment show(FragmentActivity activity) {
        InformMsgListFragment fragment = new InformMsgListFragment();
        // commitNow adds the fragment right away, so its views and cache read are done when show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void refreshReplacesAndCachesLoadMoreAppends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        Fresco.initialize(app);
        PrefsUtil.init(app);
        ServiceLocator.init(app);
        // The request manager is created with the application before any fragment sends a request.
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformMsgListFragment fragment = show(activity);

        // The refresh brings 9 and 8, and the load-more then adds 7 after them, for three rows in
        // total.
        new InformMsgRefreshCallback(fragment, fragment).onResult(0, "", new ArrayList<>(Arrays.asList(msg(9), msg(8))));
        new InformMsgLoadMoreCallback(fragment, fragment).onResult(0, "", new ArrayList<>(Arrays.asList(msg(7))));
        List<Object> rows = fragment.getDataList();
        assertEquals(3, rows.size());
        assertEquals(7, ((InformMsgInfo) rows.get(2)).getMessageID());

        InformMsgListFragment again = show(activity);
        // A second fragment finds the cache written by the refresh, so loadedFromCache is true.
        assertEquals(true, again.loadedFromCache);
        // The cache holds only the two refreshed messages; the message added by load-more is not
        // in it.
        assertEquals(2, again.getDataList().size());
        assertEquals("t9", ((InformMsgInfo) again.getDataList().get(0)).getTitle());
    }

    @Test
    @Config(application = TestApp.class)
    public void pagesByLastIdUntilNoMore() throws Exception {
        StandInServer server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        try {
            // TestApp is configured for this test, so the activity runs with that application.
            FocusMsgListActivity activity = Robolectric.buildActivity(FocusMsgListActivity.class).setup().get();
            InformMsgListFragment fragment = (InformMsgListFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // The first page of 20 comes from the screen's own start; one load-more adds 2, and a
            // second load-more adds nothing.
            for (int size : new int[]{20, 22, 22}) {
                // The first round only waits for the screen's own load; each later round asks for
                // more before waiting.
                if (size != 20) fragment.onListLoadMore(null);
                // A load that adds nothing ends this poll at once, because the size is already 22.
                for (int i = 0; i < 100 && fragment.getDataList().size() < size; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                }
                assertEquals(size, fragment.getDataList().size());
            }
            // That early exit is why the test sleeps and idles here: the empty reply has to arrive
            // before the footer is checked.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = fragment.getDataListView().getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            // After 22 message rows, position 22 is the footer that says there are no more
            // messages.
            assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(22).itemView).getText().toString());
        } finally {
            System.clearProperty("syb.base.url");
            server.stop();
        }
    }
}

package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.InformMsgLoadMoreCallback;
import unnamed.InformMsgRefreshCallback;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;

/** Notifications: the newest replace the list and the cache (shown at once next time); older ones go after them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformMsgListFragmentTest {
    private static InformMsgInfo msg(int id) throws Exception {
        FocusMsgInfo info = new FocusMsgInfo();
        info.setMessageID(id);
        info.setTitle("t" + id);
        return new InformMsgInfo(info);
    }

    private static InformMsgListFragment show(FragmentActivity activity) {
        InformMsgListFragment fragment = new InformMsgListFragment();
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
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformMsgListFragment fragment = show(activity);

        new InformMsgRefreshCallback(fragment, fragment).onResult(0, "", new ArrayList<>(Arrays.asList(msg(9), msg(8))));
        new InformMsgLoadMoreCallback(fragment, fragment).onResult(0, "", new ArrayList<>(Arrays.asList(msg(7))));
        List<Object> rows = fragment.getDataList();
        assertEquals(3, rows.size());
        assertEquals(7, ((InformMsgInfo) rows.get(2)).getMessageID());

        InformMsgListFragment again = show(activity);
        assertEquals(true, again.loadedFromCache);
        assertEquals(2, again.getDataList().size());
        assertEquals("t9", ((InformMsgInfo) again.getDataList().get(0)).getTitle());
    }
}

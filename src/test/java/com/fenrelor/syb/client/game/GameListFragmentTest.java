package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.FirstReqGameList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FirstRequestCallback;
import unnamed.JsonParser;
import unnamed.UnReadMsgCallback;

import java.io.File;
import java.time.Duration;

import standin.StandInServer;

/** The home games tab: the home list's games become rows, its search word the hint; the unread badge caps at 99+; the list comes from the backend. */
@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {
    @Test
    public void homeListRowsAndUnreadBadge() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment games = (GameListFragment) home.getGameListFragment();
        FirstReqGameList list = JsonParser.getInstance().fromJson(
                "{appSearchKeyWord:'星海',gameItemInfos:[{gameInfo:{gameID:1,gameName:'A'}},{gameInfo:{gameID:2,gameName:'B'}}]}", FirstReqGameList.class);
        new FirstRequestCallback(games, home, false).onResult(0, "", list);
        RecyclerView rows = games.getRecycleView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("B", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.game_name)).getText().toString());
        assertEquals("大家都在搜“星海”", games.searchEditText.getHint().toString());

        new UnReadMsgCallback(games, games).onResult(0, "", 120);
        assertEquals("99+", games.redPoint.getText().toString());
        assertEquals(View.VISIBLE, games.redPoint.getVisibility());
        new UnReadMsgCallback(games, games).onResult(0, "", 0);
        assertEquals(View.INVISIBLE, games.redPoint.getVisibility());
    }

    @Test
    public void homeListFromTheBackend() throws Exception {
        StandInServer server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        try {
            GameListFragment games = (GameListFragment) Robolectric.buildActivity(HomeActivity.class).setup().get().getGameListFragment();
            for (int i = 0; i < 100 && games.getRecycleView().getAdapter().getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertEquals(3, games.getRecycleView().getAdapter().getItemCount());
            assertEquals("大家都在搜“星海远征”", games.searchEditText.getHint().toString());
        } finally {
            System.clearProperty("syb.base.url");
            server.stop();
        }
    }
}

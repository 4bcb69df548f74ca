/*
 * Checks the home games tab. The first test feeds a parsed reply straight into
 * FirstRequestCallback and UnReadMsgCallback. It then checks the rows, their texts, the search
 * hint, the unread badge and where the message button leads. The second test loads the feed from a
 * StandInServer and checks the row types in order and where some rows lead on a click. It then
 * sends a package-added broadcast, checks that the feed reloads, and checks that a fresh home
 * screen starts with the cached rows. laidOut gives the list an unusually tall size, so every row
 * is bound.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.RankGameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FirstRequestCallback;
import unnamed.JsonParser;
import unnamed.UnReadMsgCallback;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The home games tab: the reply's sections become rows in order, its search word the hint; the unread badge caps at 99+; the feed comes from the backend, and again after an install. */
@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {
    /**
     * A height of 20000 px lets every row, up to the 13 of the backend feed, get a view holder for
     * findViewHolderForAdapterPosition.
     */
    private static RecyclerView laidOut(GameListFragment games) {
        RecyclerView rows = games.getRecycleView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    @Test
    public void homeListRowsAndUnreadBadge() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameListFragment games = (GameListFragment) home.getGameListFragment();
        // The reply has three sections: an act bar, a section of unknown type, and a list of two
        // games, where game B has gameType 2.
        FirstReqGameList list = JsonParser.getInstance().fromJson("{appSearchKeyWord:'星海',homeList:[{type:'actBar',title:'周末',htmlText:'<b>双倍</b>'},"
                + "{type:'unknown'},{type:'list',newGameList:[{gameInfo:{gameID:1,gameName:'A'}},{gameInfo:{gameID:2,gameName:'B',gameType:2}}]}]}", FirstReqGameList.class);
        // Status 0 with an empty message takes the success path, with no network involved.
        new FirstRequestCallback(games, home, false).onResult(0, "", list);
        RecyclerView rows = laidOut(games);
        // There are four rows: the act bar, the list header and the two games; the section of
        // unknown type adds no row.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The first row is the same act bar object the fragment keeps in actBarInfo, not a copy.
        assertSame(games.actBarInfo, games.items.get(0));
        // The act bar's title and its HTML text are joined by a space, and the <b> tags do not
        // appear in the shown text.
        assertEquals("周末 双倍", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item)).getChildAt(0)).getText().toString());
        assertEquals("首页游戏列表  更多 >", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        assertEquals("B", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.game_name)).getText().toString());
        // Game B, with gameType 2, gets the booking text on its button.
        assertEquals("预约", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.game_button)).getText().toString());
        // The reply's appSearchKeyWord becomes the search box hint.
        assertEquals("大家都在搜“星海”", games.searchEditText.getHint().toString());

        new UnReadMsgCallback(games, games).onResult(0, "", 120);
        // A count of 120 is over 99, so the badge shows "99+".
        assertEquals("99+", games.redPoint.getText().toString());
        assertEquals(View.VISIBLE, games.redPoint.getVisibility());
        new UnReadMsgCallback(games, games).onResult(0, "", 0);
        // A count of 0 hides the badge with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, games.redPoint.getVisibility());

        // 消息 opens the message list (a guest signs in first)
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.message_layout).performClick();
        assertEquals("toFocusMsgList", shadowOf(home).getNextStartedActivity().getStringExtra("targetMethod"));
    }

    @Test
    public void homeFeedFromTheBackend() throws Exception {
        // This test starts its own server and clears the property in the finally block, because
        // the class has no @After method.
        StandInServer server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            GameListFragment games = (GameListFragment) home.getGameListFragment();
            // Polls the same way as a waitFor loop: up to 100 rounds of 100 ms looper time and 50
            // ms of sleep, until rows appear.
            for (int i = 0; i < 100 && games.getRecycleView().getAdapter().getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            List<Class<?>> kinds = new ArrayList<>();
            for (Object row : games.items) kinds.add(row.getClass());
            // The backend feed turns into 13 rows in this fixed order, with three list sections in
            // a row before the sort list.
            assertEquals(Arrays.asList(BannerInfoList.class, HomeActBarInfo.class, HomeMixInfo.class, HomeRecommendInfo.class, HomeRoleTradeInfo.class,
                    HomeThemeInfo.class, RankGameInfo.class, HomeImageInfo.class, HomeGameVideoInfo.class, HomeListInfo.class, HomeListInfo.class, HomeListInfo.class,
                    HomeSortListInfo.class), kinds);
            RecyclerView rows = laidOut(games);
            ViewGroup rank = (ViewGroup) rows.findViewHolderForAdapterPosition(6).itemView;
            // The rank row (index 6) puts the position before each game's name.
            assertEquals("1. 欢乐捕鱼", ((TextView) ((ViewGroup) rank.getChildAt(0)).getChildAt(1)).getText().toString());
            ViewGroup trade = (ViewGroup) rows.findViewHolderForAdapterPosition(4).itemView;
            // The role-trade row (index 4) shows the name, then a new line, then the price and the
            // number of trades.
            assertEquals("星海远征\n¥128  成交36", ((TextView) ((ViewGroup) trade.getChildAt(0)).getChildAt(1)).getText().toString());

            ((ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView).getChildAt(1).performClick();
            assertEquals(RAWebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            rows.findViewHolderForAdapterPosition(9).itemView.performClick();
            // The first game-list row (index 9) passes its two games on to the screen it opens.
            assertEquals(2, ((List<?>) shadowOf(home).getNextStartedActivity().getSerializableExtra("extra_game_list")).size());

            // The rows are cleared first, so the poll below only ends when the broadcast has
            // brought a new feed.
            games.items.clear();
            home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ranch")));
            for (int i = 0; i < 100 && games.items.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            // The reload after the install gives the same 13 rows.
            assertEquals(13, games.items.size());
            assertEquals(13, ((GameListFragment) Robolectric.buildActivity(HomeActivity.class).setup().get().getGameListFragment()).items.size()); // from the cache
        } finally {
            System.clearProperty("syb.base.url");
            server.stop();
        }
    }
}

/*
 * Checks the category screens end to end: the category page's over-scroll flips the sort pager,
 * and the category tab, the category "more" screen and the BT/H5 screen show games for their
 * labels. The tests that need a backend call startServer, which puts the address of a
 * StandInServer on port 0 into the syb.base.url property. The @After method clears that property
 * and stops the server again. Screens are built with Robolectric, and waitFor drives the main
 * looper until a background reply shows up in the views. The over-scroll test needs no server and
 * calls the fragment's listener methods directly.
 */
package com.fenrelor.syb.client.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.cate.page.BTH5CateMoreFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.vp.VerticalViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.AppInitializer;
import unnamed.CateMorePagerAdapter;
import unnamed.JsonParser;

/**
 * A category page flips the sort pager when its list is pulled past 35dp and let go: up past the end to the next, down past the start back.
 * The category tab, category "more" and the BT/H5 tabs show the backend's games for their labels.
 */
@RunWith(RobolectricTestRunner.class)
public class CateRightFragmentTest {
    /**
     * Set only by startServer, so it stays null in tests that never call it, and stopServer checks
     * for that.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        // The property is cleared before stop, so a stop that throws still leaves no leftover
        // address for the next test.
        System.clearProperty("syb.base.url");
        if (server != null) server.stop();
    }

    private void startServer() throws Exception {
        // Port 0 lets the server take any free port, and getPort then gives the real one; the
        // replies come from the JSON file at that relative path.
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        // Every screen built after this line in the same test picks up this property; it must be
        // set before the activity is built.
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
    }

    /**
     * Polls up to 100 rounds. Each round moves the main looper clock on by 100 ms, so posted
     * callbacks run, and sleeps 50 ms of real time, so background work can finish. That is about 5
     * s of wall time at most before the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @Config(application = Application.class)
    public void overScrollPastTheThresholdFlipsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        // The pager gets null attributes and a three-page adapter, so page 1 has a neighbour on
        // both sides.
        VerticalViewPager pager = new VerticalViewPager(app, null);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            // The view is added to the container and also returned as the page key, which is what
            // the identity check in isViewFromObject needs.
            public Object instantiateItem(android.view.ViewGroup container, int position) { View v = new View(app); container.addView(v); return v; }
        });
        pager.setCurrentItem(1);
        CateRightFragment page = new CateRightFragment();
        page.setViewPager(pager);
        // The 35dp threshold in pixels, for example 35 × 2.0 = 70 px at density 2; the pulls below
        // go just under and just over it.
        float threshold = 35 * app.getResources().getDisplayMetrics().density;

        // This state value comes before the upward pulls; the downward pull further on is preceded
        // by state 1.
        page.onOverScrollStateChange(null, 2, 3);
        // Half the threshold upward is not enough, so the pager stays on page 1.
        page.onOverScrollUpdate(null, 3, -threshold / 2);
        assertEquals(1, pager.getCurrentItem());
        page.onOverScrollUpdate(null, 3, -threshold - 1);
        assertEquals(2, pager.getCurrentItem());
        // A second pull past the threshold leaves the pager on the last page, so it does not move
        // beyond page 2.
        page.onOverScrollUpdate(null, 3, -threshold - 1);
        assertEquals(2, pager.getCurrentItem());

        page.onOverScrollStateChange(null, 1, 3);
        // Pulling down past the threshold moves the pager back one page, from 2 to 1.
        page.onOverScrollUpdate(null, 3, threshold + 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tappedLabelTurnsThePagerAndARowOpensItsGame() throws Exception {
        startServer();
        // Tab index 2 opens the home screen on the category tab, whose fragment is then read from
        // home.tabs[2].
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("extra_select_tab", 2)).setup().get();
        ViewGroup cate = (ViewGroup) home.tabs[2].getView();
        VerticalViewPager pager = cate.findViewById(R.id.view_pager);
        // The pager only gets its adapter once the label reply has arrived, so the test waits for
        // it before clicking.
        waitFor(() -> pager.getAdapter() != null);
        ((ViewGroup) cate.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second label of the first child view turns the sort pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        CateRightFragment page = (CateRightFragment) ((CateMorePagerAdapter) pager.getAdapter()).getItem(1);
        // Runs the callbacks that the page switch posted, so the page's list is filled before the
        // test measures it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = page.getDataListView().getRecyclerView();
        // A RecyclerView only creates view holders once it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // getNextStartedActivity hands out each started Intent once, so the row click and the
        // button click are checked in order.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(103, detail.getIntExtra("extra_game_id", 0));
        row.findViewById(R.id.game_button).performClick();
        // The game button starts the same detail screen, but with the auto-download flag set.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("extra_game_detail_auto_download", false));
    }

    @Test
    public void cateMoreTabsLoadTheirLabelsGamesOnceShown() throws Exception {
        startServer();
        // The parser accepts the lenient JSON with unquoted keys; both labels have sort id 1, and
        // label 99 is the one the test shows as empty.
        CateLabelInfo[] labels = JsonParser.getInstance().fromJson(
                "[{gamesortId:1,gamelabelId:11,gamelabelName:'策略'},{gamesortId:1,gamelabelId:99,gamelabelName:'空'}]", CateLabelInfo[].class);
        Intent intent = new Intent().putExtra("extra_title", "策略").putExtra("extra_label_id_list", labels).putExtra("extra_label_id", 99);
        CateMoreActivity more = Robolectric.buildActivity(CateMoreActivity.class, intent).setup().get();
        // Three pages for two labels: an extra page 0, then one page per label in order, so label
        // 99 is page 2.
        assertEquals(3, more.pagerAdapter.getCount());
        assertEquals("全部", more.pagerAdapter.getPageTitle(0));
        // The extra_label_id of 99 picks that label's page, index 2, as the starting page.
        assertEquals(2, more.viewPager.getCurrentItem());

        CateMoreLabelFragment empty = (CateMoreLabelFragment) more.pagerAdapter.getItem(2);
        // Child 1 of the list view is the empty-state text view; it becomes visible once label
        // 99's reply comes back with no games.
        View emptyView = empty.getDataListView().getChildAt(1);
        waitFor(() -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) emptyView).getText().toString());
        // The page for label 11 was never shown, so it has loaded nothing yet.
        assertTrue(((CateMoreLabelFragment) more.pagerAdapter.getItem(1)).getDataList().isEmpty());

        CateMoreLabelFragment all = (CateMoreLabelFragment) more.pagerAdapter.getItem(0);
        more.viewPager.setCurrentItem(0);
        // Page 0 loads only after the pager is turned to it, and then holds 2 games.
        waitFor(() -> all.getDataList().size() == 2);
        assertEquals("山海奇谈", ((GameInfo) all.getDataList().get(1)).getGameName());
    }

    @Test
    public void cateMoreWithoutLabelsFinishes() {
        // An empty label array is the case under test: the screen finishes during setup and shows
        // a toast.
        Intent intent = new Intent().putExtra("extra_title", "策略").putExtra("extra_label_id_list", new CateLabelInfo[0]);
        CateMoreActivity more = Robolectric.buildActivity(CateMoreActivity.class, intent).setup().get();
        assertTrue(more.isFinishing());
        assertEquals("分类标签为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bth5PagesKeepOnlyTheirOwnLabelsReply() throws Exception {
        startServer();
        // Tab index 1 starts on the H5 page, so only that page sends its request at first.
        BTH5Activity bth5 = Robolectric.buildActivity(BTH5Activity.class, new Intent().putExtra("extra_select_tab", 1)).setup().get();
        CateMorePagerAdapter adapter = (CateMorePagerAdapter) bth5.viewPager.getAdapter();
        BTH5CateMoreFragment bt = (BTH5CateMoreFragment) adapter.getItem(0), h5 = (BTH5CateMoreFragment) adapter.getItem(1);
        waitFor(() -> h5.getDataList().size() == 1);
        assertEquals("欢乐捕鱼", ((GameInfo) h5.getDataList().get(0)).getGameName());
        // The BT page has not been shown yet, so its list is still empty while the H5 page already
        // has its game.
        assertTrue(bt.getDataList().isEmpty());

        bth5.viewPager.setCurrentItem(0);
        waitFor(() -> bt.getDataList().size() == 2);
        // Once the BT page loads its 2 games, the H5 page still holds only its own single game, so
        // neither reply lands in the other page.
        assertEquals(1, h5.getDataList().size());
    }
}

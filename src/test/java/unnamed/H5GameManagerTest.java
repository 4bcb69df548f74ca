/*
 * Exercises H5GameManager, fetched from ServiceLocator under CatFishingService, through real
 * activities under Robolectric, with the StandIn rule supplying the server and sign-in. Helpers
 * open H5gActivity for game 103 at the server's h5game page and inject bridge messages through the
 * WebView client. They also wait for the pay-center fragment and its dialog, and read the last
 * JavaScript evaluated on the page to learn what the game was told. The manager outlives each
 * test, so tearDown clears it, drops mgCatFishingGameInfo and sets PayManager's result back to -1.
 * The last two tests call order, lockOrder and orderThroughClient directly to check the
 * single-order lock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.client.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** H5 games from their screens against the stand-in: opening one, its page's orders and pay center, its
 *  announcements, anti-addiction and desktop shortcut; and the single-order lock with its states. */
@RunWith(RobolectricTestRunner.class)
public class H5GameManagerTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * The cast gives the tests direct access to H5GameManager's own fields and methods, such as
     * mgCatFishingGameInfo and lockOrder.
     */
    private final H5GameManager manager = (H5GameManager) ServiceLocator.get(CatFishingService.class);
    /**
     * Each result adds its code and then its message, so a run of results compares as a flat list
     * such as [-1, "o1", 0, "o2"].
     */
    private final List<Object> heard = new ArrayList<>();
    private final ResultCallback order = new ResultCallback(this) {
        @Override
        public void onResult(int code, String msg, Object... extra) {
            heard.add(code);
            heard.add(msg);
        }
    };

    @After
    public void tearDown() {
        manager.clear();
        manager.mgCatFishingGameInfo = null;
        // Later tests set a success result; putting back code -1 keeps the unpaid answer for the
        // next test.
        PayManager.getInstance().setResult(-1, "未支付");
    }

    private String gameUrl() {
        // Built from the rule's server port, so the URL matches whichever port it bound, both for
        // opening the game and for comparing the started intent.
        return "http://127.0.0.1:" + standIn.server.getPort() + "/static/web/h5game.html?gameId=103";
    }

    private H5gActivity openGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5gActivity.class).putExtra("url", gameUrl())
                .putExtra("gameId", 103).putExtra("bundleId", "com.example.fishing").putExtra("extra_game_name", "欢乐捕鱼");
        return Robolectric.buildActivity(H5gActivity.class, intent).setup().get();
    }

    private static WebView page(H5gActivity game) {
        return (WebView) game.webView.getView();
    }

    /** The page orders through its bridge script, which navigates to the bridge's address. */
    private static void pageOrders(H5gActivity game, String cpOrderId) {
        // cpFee "600" is what the pay-center title shows as ￥6.00, so the page's fee is in
        // hundredths: 600 / 100 = 6.00.
        String message = "{\"handlerName\":\"order\",\"callbackId\":\"cb_1\",\"data\":{\"cpOrderId\":\"" + cpOrderId
                + "\",\"cpFee\":\"600\",\"subject\":\"6元礼包\"}}";
        shadowOf(page(game)).getWebViewClient().shouldOverrideUrlLoading(page(game), "wvjbscheme://__BRIDGE_LOADED__?" + android.net.Uri.encode(message));
    }

    private static AlertDialog payCenter(H5gActivity game, Class<?> type) {
        // The fragment class shows which pay center was chosen: MGPayCenterFragment while
        // mgCatFishingGameInfo is loaded, and PayCenterFragment after the test sets it to null.
        StandIn.until(() -> type.isInstance(game.getSupportFragmentManager().findFragmentByTag("PayCenterFragment")));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付中心：6元礼包 ￥6.00", shadowOf(dialog).getTitle());
        return dialog;
    }

    private static void pageTold(H5gActivity game, String state) {
        // String.valueOf turns a null (nothing evaluated yet) into "null", so the wait keeps
        // polling instead of throwing.
        StandIn.until(() -> String.valueOf(shadowOf(page(game)).getLastEvaluatedJavascript()).contains(state));
    }

    @Test
    public void theMeTabOpensTheCatFishingGameForASignedInUserOnly() {
        manager.requestMgCatFishingGameId();
        StandIn.until(manager::isShowMgCatFishingEntrance);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_myself).performClick();
        // Runs the tab switch's posted work so the Me tab's views are in place before the entrance
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.mg_cat_fishing).performClick();
        // Without sign-in the click only shows the re-login toast, and the next assertion checks
        // that no activity was started.
        StandIn.until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        standIn.signIn("amy");
        home.findViewById(R.id.mg_cat_fishing).performClick();
        StandIn.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(gameUrl(), started.getStringExtra("url"));

        // Deleting the saved bridge script means the bridge object found below was written again
        // for this page, not left from an earlier run.
        new File(H5GameManager.bridgeJsFileName).delete();
        H5gActivity game = Robolectric.buildActivity(H5gActivity.class, started).setup().get();
        assertEquals(gameUrl(), shadowOf(page(game)).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand to
        // trigger the bridge injection.
        shadowOf(page(game)).getWebViewClient().onPageFinished(page(game), gameUrl());
        pageTold(game, "window.WebViewJavascriptBridge = {");
    }

    @Test
    public void thePageOrdersAndHearsUnpaidOrCancelled() {
        standIn.signIn("amy");
        boolean[] figures = {false}; // the Me tab's figures (the balance among them) are loaded first
        ServiceLocator.get(UserManager.class).updateUserInfo(new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                figures[0] = code == 0;
            }
        });
        StandIn.until(() -> figures[0]);
        manager.requestMgCatFishingGameId();
        StandIn.until(manager::isShowMgCatFishingEntrance);
        H5gActivity game = openGame();
        pageOrders(game, "cp1");
        AlertDialog center = payCenter(game, MGPayCenterFragment.class);
        // one press of back steps the pay center back one page
        FragmentManager pages = game.getSupportFragmentManager().findFragmentByTag("PayCenterFragment").getChildFragmentManager();
        // Two child fragments on the pay center's own back stack give it two pages to step back
        // through.
        for (int i = 0; i < 2; i++) pages.beginTransaction().add(new Fragment(), "page" + i).addToBackStack(null).commit();
        pages.executePendingTransactions();
        // A full press is a down and then an up; the count going from 2 to 1 shows that one press
        // pops one page and leaves the dialog open.
        center.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        center.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pages.executePendingTransactions();
        assertEquals(1, pages.getBackStackEntryCount());
        center.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The quotes are escaped twice because the result JSON sits inside a string literal in the
        // evaluated script; a cancel answers code -1008.
        pageTold(game, "{\\\"code\\\":-1008,\\\"orderId\\\":\\\"用户取消支付\\\"}");

        // With the cat-fishing info gone, the next order opens the plain PayCenterFragment instead
        // of the MG one.
        manager.mgCatFishingGameInfo = null;
        pageOrders(game, "cp2");
        // Choosing item 0 answers -1 with the page's own cpOrderId cp2; item 2 below answers -2301
        // and leaves the expected message in a dialog.
        shadowOf(payCenter(game, PayCenterFragment.class)).clickOnItem(0);
        pageTold(game, "{\\\"code\\\":-1,\\\"orderId\\\":\\\"cp2\\\"}");

        pageOrders(game, "cp3");
        shadowOf(payCenter(game, PayCenterFragment.class)).clickOnItem(2);
        pageTold(game, "{\\\"code\\\":-2301,\\\"orderId\\\":\\\"");
        assertEquals("钱包余额不足", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void theGameShowsItsAnnouncementAndReportsTheTimePlayed() {
        standIn.signIn("amy");
        openGame();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("捕鱼活动", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        StandIn.until(() -> manager.getCertifiInfo() != null);
        assertFalse(manager.getCertifiInfo().isCertified());

        // Advancing the main looper's clock by 60 seconds runs the timed play-time report, which
        // the wait then sees as 60 online seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        StandIn.until(() -> manager.getCertifiInfo().getOnlineTime() == 60);
    }

    @Test
    public void theFloatingMenuAddsTheGameToTheDesktop() {
        standIn.signIn("amy");
        H5gActivity game = openGame();
        click(game, "菜单");
        click(game, "添加到桌面");
        StandIn.until(() -> "是否添加游戏到桌面".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pinned shortcut's id is "h5game_" followed by the game id, 103.
        assertEquals("h5game_103", game.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
    }

    private static void click(H5gActivity game, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Matches views by their shown text; the first match is clicked, and get(0) throws
        // IndexOutOfBoundsException when nothing matches.
        game.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestOrderEndsAsLoggedOutAndFreesTheLock() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Nobody is signed in here, so the order ends at once with -1103; the later lockOrder
        // returning true shows that the lock was released.
        manager.order(activity, 103, "com.game", new PayOrder.Params(), order);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1103, "登录失效"), heard);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.lockOrder(order, "next"));
    }

    @Test
    public void oneOrderAtATimeAndThePaymentAnswerEndsIt() {
        manager.updatePaymentActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertTrue(manager.lockOrder(order, "o1"));
        // While o1 holds the lock a second order is refused with a toast, and nothing is added to
        // heard.
        assertFalse(manager.lockOrder(order, "o2"));
        assertEquals("请勿重复操作.", ShadowToast.getTextOfLatestToast());
        // The payment answer is PayManager's current result, code -1, delivered with the locked
        // order id o1; delivering it frees the lock.
        manager.orderThroughClient(null, 1, "signed order", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, "o1"), heard);

        // Code 0 makes the next answer a success, so the result for o2 arrives as 0 with its id.
        PayManager.getInstance().setResult(0, "");
        assertTrue(manager.lockOrder(order, "o2"));
        manager.orderThroughClient(null, 1, "signed order", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, "o1", 0, "o2"), heard);
    }
}

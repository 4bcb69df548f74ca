/*
 * Drives the trade screens end to end under Robolectric. Each test builds an activity, waits with
 * StandIn.until for data to reach its views, then taps a row or button and checks the intent the
 * screen started. The StandIn rule is shared by every test, and signIn picks the account a test
 * acts as. The helpers open, page and startedPage read the intents that `from` records, so each
 * open() must follow a NavigationUtil call made on `from`.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsListFragment;
import com.fenrelor.syb.client.trade.step.StepCompletedFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The props list, a props and its receipt, the home trade tab, a product's detail, publishing an account and an order's detail against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest {
    /**
     * JUnit builds a new test instance for every test, so every test gets its own rule, and signIn
     * on it decides who the screens act for.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aPropsRowAndItsViewButtonOpenTheProps() {
        // NormalActivity hosts the fragment class passed to newIntent, and setup() takes it
        // through create, start and resume, which lets the list begin loading.
        NormalActivity list = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), PropsListFragment.class)).setup().get();
        RecyclerView rows = ((TTDataListView) list.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        // Rows are bound only after the load returns, so the test waits for exactly two before it
        // reads them.
        StandIn.until(() -> rows.getChildCount() == 2);
        ViewGroup first = (ViewGroup) rows.getChildAt(0), second = (ViewGroup) rows.getChildAt(1);
        assertEquals("王者荣耀 典藏皮肤", ((TextView) first.getChildAt(0)).getText().toString());
        // Tapping the whole first row and tapping the second row's child 1 must both start the
        // props screen, each with its own row's id: 31 and 32.
        first.performClick();
        // getNextStartedActivity consumes the intent, so the next assertion sees only the intent
        // from the second tap.
        assertEquals(31, shadowOf(list).getNextStartedActivity().getLongExtra("props_id", 0));
        second.getChildAt(1).performClick();
        assertEquals(32, shadowOf(list).getNextStartedActivity().getLongExtra("props_id", 0));
    }

    @Test
    public void aProductShowsTheAccountForSaleAndItsGameOpensTheGame() {
        // The inventory id travels as a String extra and the game id as an int, under the keys the
        // detail screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("extra_inventory_id", "501").putExtra("extra_game_id", 101);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView game = product.findViewById(R.id.game_name);
        // The game name is filled only when the detail load returns, so non-empty text shows that
        // the page has its data.
        StandIn.until(() -> game.length() > 0);
        assertEquals("星海远征 满级账号", ((TextView) product.findViewById(R.id.title)).getText().toString());
        assertEquals("¥128", ((TextView) product.findViewById(R.id.product_price)).getText().toString());
        // Tapping the game name must pass the same game id, 101, on to GameDetailActivity.
        game.performClick();
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void accountRecycleOpensTheTradeTabWhoseProductsOpenTheirDetail() {
        // A bare Activity is enough to launch from: its shadow records the intent that
        // toAccountRecycle starts, and that intent then builds HomeActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtil.getInstance().toAccountRecycle(from);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // tabs[3] is the trade tab, and it must be both the selected tab button and the visible
        // fragment.
        TradeHomeFragment trade = (TradeHomeFragment) home.tabs[3];
        assertTrue(home.findViewById(R.id.home_tab_trade).isSelected() && trade.isVisible());
        // The product list stays hidden until the first child of the fragment's first child group
        // is tapped.
        assertEquals(View.GONE, trade.list.getVisibility());
        ((ViewGroup) ((ViewGroup) trade.getView()).getChildAt(0)).getChildAt(0).performClick();
        StandIn.until(() -> trade.list.getChildCount() == 2);
        ViewGroup first = (ViewGroup) ((ViewGroup) trade.list.getChildAt(0)).getChildAt(0);
        // A row's label joins the title and the price with two spaces.
        assertEquals("星海远征 满级账号  ¥128", ((TextView) first.getChildAt(0)).getText().toString());
        first.performClick();
        // The row passes the inventory id as a String, the same form ProductDetailActivity is
        // given in the test above.
        assertEquals("501", shadowOf(home).getNextStartedActivity().getStringExtra("extra_inventory_id"));
    }

    /**
     * Shared launcher for the helpers below, created again for each test, so intents started in
     * one test never reach another.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    /** The screen `from` started last, and its page's view. */
    private NormalActivity open() {
        // Consumes the next intent `from` started, so exactly one NavigationUtil call must come
        // before each call to open.
        return Robolectric.buildActivity(NormalActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The screen must be a NormalActivity whose first fragment is the page; otherwise the cast
     * fails.
     */
    private static View page(Activity screen) {
        return ((NormalActivity) screen).getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String startedPage(Activity screen) {
        // peek waits without consuming, so the intent is still there for getNextStartedActivity to
        // take on the next line.
        StandIn.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Returns the fragment class the started NormalActivity will host, read from its
        // extra_fragment_class extra.
        return shadowOf(screen).getNextStartedActivity().getStringExtra("extra_fragment_class");
    }

    @Test
    public void aPropsShowsAndItsOrderReceiptIsConfirmed() {
        // Confirming a receipt needs a signed-in buyer.
        standIn.signIn("buyer");
        NavigationUtil.getInstance().toPropsDetail(from, 31);
        // The props page's root view is itself a TextView, holding the name and the price on
        // separate lines.
        TextView props = (TextView) page(open());
        StandIn.until(() -> props.length() > 0);
        assertEquals("王者荣耀 典藏皮肤\n¥88.5", props.getText().toString());
        NavigationUtil.getInstance().toPropsOrderDetail(from, "P3101");
        NormalActivity order = open();
        // Tapping the order page raises a confirmation dialog, and only its positive button
        // confirms the receipt and starts the success page.
        page(order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PropsConfirmReceiptSuccessFragment.class.getName(), startedPage(order));
    }

    @Test
    public void aPublishedAccountShowsOnTheTradeTab() {
        // Publishing needs a bound phone, so a phone is set on the seller's auth info before the
        // step opens.
        standIn.signIn("seller");
        ServiceLocator.get(UserManager.class).getAuthInfo().setPhone("13800000009");
        // The id is derived from the seller's numeric user id: for user id 7 it is 7 * 100 + 1 =
        // 701. parseInt throws if the id is not numeric, and the icon is null.
        NavigationUtil.getInstance().toAccountBaseInfoStep(from, Integer.parseInt(ServiceLocator.get(UserManager.class).getAuthInfo().getUserID()) * 100 + 1, "星海远征", null);
        NormalActivity step = open();
        // Tapping the title asks another screen for text; receiveResult sends back RESULT_OK with
        // extra_content, as if the user had typed the title.
        step.findViewById(R.id.title).performClick();
        shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_content", "星海小号出售"));
        // Confirm starts a further screen for result, and answering RESULT_OK with no data
        // finishes the step and opens the completed page.
        step.findViewById(R.id.confirm_btn).performClick();
        shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(StepCompletedFragment.class.getName(), startedPage(step));
        // Opens home on tab 3 again, so the trade list loads with the new listing.
        NavigationUtil.getInstance().toHome(from, 3);
        TradeHomeFragment trade = (TradeHomeFragment) Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get().tabs[3];
        // The new listing comes third, after the two existing products, and with only a title
        // entered it shows ¥0.
        StandIn.until(() -> trade.list.getChildCount() == 3);
        assertEquals("星海小号出售  ¥0", ((TextView) ((ViewGroup) ((ViewGroup) trade.list.getChildAt(2)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aTradeNotificationOpensItsOrderWithItsStatus() {
        standIn.signIn("buyer");
        FocusMsgListActivity msgs = Robolectric.buildActivity(FocusMsgListActivity.class).setup().get();
        // The message list is the activity's first fragment, and its rows load asynchronously, so
        // the test waits for at least one.
        RecyclerView rows = ((InformMsgListFragment) msgs.getSupportFragmentManager().getFragments().get(0)).getDataListView().getRecyclerView();
        StandIn.until(() -> rows.getChildCount() > 0);
        // Tapping the first notification starts a NormalActivity whose page is again one TextView
        // holding the order's details.
        rows.getChildAt(0).performClick();
        TextView order = (TextView) page(Robolectric.buildActivity(NormalActivity.class, shadowOf(msgs).getNextStartedActivity()).setup().get());
        StandIn.until(() -> order.length() > 0);
        // The title, status, order number and payment lines all come from the order that the
        // notification points to.
        assertEquals("星海远征 满级账号\n订单状态：已完成\n订单号：T501\n实付：¥128（支付宝）", order.getText().toString());
    }
}

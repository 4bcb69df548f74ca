package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.trade.props.PropsListFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The props list, the home trade tab and a product's detail against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aPropsRowAndItsViewButtonOpenTheProps() {
        NormalActivity list = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), PropsListFragment.class)).setup().get();
        RecyclerView rows = ((TTDataListView) list.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        StandIn.until(() -> rows.getChildCount() == 2);
        ViewGroup first = (ViewGroup) rows.getChildAt(0), second = (ViewGroup) rows.getChildAt(1);
        assertEquals("王者荣耀 典藏皮肤", ((TextView) first.getChildAt(0)).getText().toString());
        first.performClick();
        assertEquals(31, shadowOf(list).getNextStartedActivity().getLongExtra("props_id", 0));
        second.getChildAt(1).performClick();
        assertEquals(32, shadowOf(list).getNextStartedActivity().getLongExtra("props_id", 0));
    }

    @Test
    public void aProductShowsTheAccountForSaleAndItsGameOpensTheGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("extra_inventory_id", "501").putExtra("extra_game_id", 101);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView game = product.findViewById(R.id.game_name);
        StandIn.until(() -> game.length() > 0);
        assertEquals("星海远征 满级账号", ((TextView) product.findViewById(R.id.title)).getText().toString());
        assertEquals("¥128", ((TextView) product.findViewById(R.id.product_price)).getText().toString());
        game.performClick();
        Intent next = shadowOf(product).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void accountRecycleOpensTheTradeTabWhoseProductsOpenTheirDetail() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtil.getInstance().toAccountRecycle(from);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TradeHomeFragment trade = (TradeHomeFragment) home.tabs[3];
        assertTrue(home.findViewById(R.id.home_tab_trade).isSelected() && trade.isVisible());
        assertEquals(View.GONE, trade.list.getVisibility());
        ((ViewGroup) ((ViewGroup) trade.getView()).getChildAt(0)).getChildAt(0).performClick();
        StandIn.until(() -> trade.list.getChildCount() == 2);
        ViewGroup first = (ViewGroup) ((ViewGroup) trade.list.getChildAt(0)).getChildAt(0);
        assertEquals("星海远征 满级账号  ¥128", ((TextView) first.getChildAt(0)).getText().toString());
        first.performClick();
        assertEquals("501", shadowOf(home).getNextStartedActivity().getStringExtra("extra_inventory_id"));
    }
}

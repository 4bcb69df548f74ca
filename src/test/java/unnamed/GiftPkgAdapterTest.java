/*
 * Runs the game detail screen's welfare page under Robolectric and checks how its package rows
 * render and react. welfarePage builds GameDetailActivity for game 101 and returns its attached
 * GameWelfarePage. packageRows forces a layout so the first card is bound, then returns the gift
 * list inside it, one child per package. The first test hands parsed JSON straight to onLoaded;
 * the second runs against a StandInServer reached through the syb.base.url property. Its finally
 * block signs out, clears that property and stops the server, so a failing assertion still leaves
 * the next test a clean state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.model.GameDetailPkgList;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

/**
 * The game's welfare card: a claimed package offers to copy its code, an open one to claim it with its stock shown; no charge
 * packages hides their part. A signed-in user claims a code from the server; it is copied, and again from the card.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPkgAdapterTest {
    /**
     * Reads the shown text of a row's child view; the id must name a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static GameWelfarePage welfarePage() {
        Application app = RuntimeEnvironment.getApplication();
        // The game id travels as the "extra_game_id" extra; setup() runs create, start and resume,
        // so the page's fragments are attached before the search below.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent(app, GameDetailActivity.class).putExtra("extra_game_id", 101)).setup().get();
        // Returns null when no welfare page is attached, and callers then fail with a
        // NullPointerException rather than a clear assertion.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof GameWelfarePage) return (GameWelfarePage) f;
        return null;
    }

    private static ViewGroup packageRows(GameWelfarePage page) {
        RecyclerView list = ((TTDataListView) page.getView().findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        // A RecyclerView only creates its children during a layout pass, so without this exact
        // 1080x1920 measure and layout, findViewHolderForAdapterPosition(0) would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adapter position 0 is the card that holds gift_list, whose children follow the package
        // order in the loaded data.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_list);
    }

    @Test
    public void cardShowsEachPackageWithItsAction() {
        GameWelfarePage page = welfarePage();
        // The first package carries a redeemCode and packageAmounts 0, so it expects the copy
        // label and the unlimited label; the second has 80 in total and 50 remaining, so it
        // expects the claim label, "限量80" and "仅剩50个". There is no chargePkgList, so the charge
        // part is hidden.
        page.onLoaded(JsonParser.getInstance().fromJson("{normalPkgList:[{packageId:1,packageName:'新手礼包',packageType:1,packageAmounts:0,redeemCode:'ABC'},"
                + "{packageId:2,packageName:'VIP礼包',packageType:1,packageAmounts:80,remainAmounts:50}]}", GameDetailPkgList.class));
        ViewGroup rows = packageRows(page);
        assertEquals(View.GONE, ((View) rows.getParent()).findViewById(R.id.charge_pkg_container).getVisibility());
        assertEquals(2, rows.getChildCount());
        assertEquals("复制", text(rows.getChildAt(0), R.id.game_pkg_get));
        assertEquals("不限量", text(rows.getChildAt(0), R.id.limit_count));
        assertEquals("领取", text(rows.getChildAt(1), R.id.game_pkg_get));
        assertEquals("限量80", text(rows.getChildAt(1), R.id.limit_count));
        assertEquals("仅剩50个", text(rows.getChildAt(1), R.id.game_pkg_amount_fuzzy));
    }

    @Test
    public void signedInUserClaimsACodeFromTheServer() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back; the server's
        // answers come from stubs/server/data.json.
        StandInServer server = StandInServer.start(0, new File("stubs/server/data.json"));
        // Set before the activity is built, so every request the page makes goes to this server.
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        try {
            new StandIn().signIn("gifter");
            GameWelfarePage page = welfarePage();
            // One entry in the data list means the page's load from the server has arrived; rows
            // read before this would be empty.
            StandIn.until(() -> page.getDataList().size() == 1);
            packageRows(page).getChildAt(1).findViewById(R.id.game_pkg_get).performClick();
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            StandIn.until(clipboard::hasPrimaryClip);
            String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Only the six-character prefix is fixed, since the rest of the code is issued by the
            // server.
            assertEquals("GIFT2-", code.substring(0, 6));
            // Read straight after the click, before any reload, so this checks the row's local
            // update.
            View claimed = packageRows(page).getChildAt(1); // at once: the code to copy, and the last one gone
            assertEquals("复制", text(claimed, R.id.game_pkg_get));
            assertEquals("已领完", text(claimed, R.id.game_pkg_amount_fuzzy));
            // The refresh reloads from the server, and the wait holds until the server reports the
            // same code for package index 1, so the row checks below show server data.
            page.onListRefresh(null);
            StandIn.until(() -> code.equals(((GameDetailPkgList) page.getDataList().get(0)).getNormalPkgList().get(1).getRedeemCode()));
            // Emptying the clipboard makes the last assertion prove that this click copied the
            // code again, rather than finding the earlier copy.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            View vipRow = packageRows(page).getChildAt(1);
            assertEquals("已领完", text(vipRow, R.id.game_pkg_amount_fuzzy)); // sold out, as the server tells it: not unlimited
            assertEquals("限量1", text(vipRow, R.id.limit_count));
            vipRow.findViewById(R.id.game_pkg_get).performClick();
            assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            ServiceLocator.get(UserManager.class).setAuthInfo(null);
            System.clearProperty("syb.base.url");
            server.stop();
        }
    }
}

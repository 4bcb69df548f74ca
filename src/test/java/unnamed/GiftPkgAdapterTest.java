package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.model.GameDetailPkgList;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game's welfare card: a claimed package offers to copy its code, an open one to claim it with its stock shown; no charge packages hides their part. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftPkgAdapterTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsEachPackageWithItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        Fresco.initialize(app);
        PrefsUtil.init(app);
        AppInitializer.init(app);
        ServiceLocator.init(app);
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent(app, GameDetailActivity.class).putExtra("extra_game_id", 7)).setup().get();
        GameWelfarePage page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof GameWelfarePage) page = (GameWelfarePage) f;
        page.onLoaded(JsonParser.getInstance().fromJson("{normalPkgList:[{packageId:1,packageName:'新手礼包',packageType:1,packageAmounts:0,redeemCode:'ABC'},"
                + "{packageId:2,packageName:'VIP礼包',packageType:1,packageAmounts:50}]}", GameDetailPkgList.class));
        RecyclerView list = ((TTDataListView) page.getView().findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, card.findViewById(R.id.charge_pkg_container).getVisibility());
        android.view.ViewGroup rows = card.findViewById(R.id.gift_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("复制", text(rows.getChildAt(0), R.id.game_pkg_get));
        assertEquals("不限量", text(rows.getChildAt(0), R.id.limit_count));
        assertEquals("领取", text(rows.getChildAt(1), R.id.game_pkg_get));
        assertEquals("剩余50", text(rows.getChildAt(1), R.id.limit_count));
        assertEquals("仅剩50个", text(rows.getChildAt(1), R.id.game_pkg_amount_fuzzy));
    }
}

/*
 * Checks that the "more games" screen gives each game the row and button text that fit its kind:
 * gameType 1 shows the download text, an H5 game shows the start text, and gameType 2 shows the
 * booking text. It sets up Fresco, PrefsUtil and ServiceLocator on a plain Application. It then
 * passes three games through the Intent, lays out the list and compares each row's name and button
 * text.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.JsonParser;
import unnamed.PrefsUtil;
import unnamed.ServiceLocator;

/** The "more games" list draws each game with the row its kind picks: download, H5 start, booking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeGameListMoreActivityTest {
    @Test
    public void eachGameGetsTheRowOfItsKind() {
        Application app = RuntimeEnvironment.getApplication();
        // nativeLibraryDir points at an existing directory before Fresco.initialize runs on the
        // plain Application.
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        Fresco.initialize(app);
        // The plain Application sets up nothing itself, so the test initialises these parts before
        // building the screen.
        PrefsUtil.init(app);
        ServiceLocator.init(app);
        ArrayList<GameInfo> games = new ArrayList<>();
        // One game of each kind, in the same order as the expected button texts below.
        for (String json : new String[]{"{gameId:1,gameName:'A',gameType:1}", "{gameId:2,gameName:'B',isH5Game:true}", "{gameId:3,gameName:'C',gameType:2}"}) {
            games.add(JsonParser.getInstance().fromJson(json, GameInfo.class));
        }
        // The games go through the Intent as a Serializable ArrayList under extra_game_list.
        Intent intent = new Intent(app, HomeGameListMoreActivity.class).putExtra("extra_game_title", "推荐").putExtra("extra_game_list", games);
        HomeGameListMoreActivity activity = Robolectric.buildActivity(HomeGameListMoreActivity.class, intent).setup().get();
        RecyclerView list = ((TTDataListView) activity.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        // Measure and layout make the list bind its three rows, so each one has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String[] buttons = {"下载", "开始", "预约"};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(games.get(i).getGameName(), ((TextView) row.itemView.findViewById(R.id.game_name)).getText().toString());
            assertEquals(buttons[i], ((TextView) row.itemView.findViewById(R.id.game_button)).getText().toString());
        }
    }
}

/*
 * Checks the cloud-game screens against StandIn: the zone list from TCGListFragment, its empty
 * state after the server data is emptied, a game's detail with recommendations, and the queue
 * page, whose exit is seen in the printed log. names and textShown walk a view tree depth first,
 * so the assertions do not depend on how rows are nested. The queue test redirects System.out and
 * restores it in finally.
 */
package com.fenrelor.syb.client.tcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The cloud-game zone list (banners, rows, empty text), a game's detail and the queue, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcgScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView list(android.app.Activity activity) {
        return ((TTDataListView) activity.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
    }

    /** The game names the view shows, in order. */
    private static List<String> names(View view) {
        List<String> names = new ArrayList<>();
        // A view with id game_name is cast to TextView and read before its children, so names come
        // out in tree order.
        if (view.getId() == R.id.game_name) names.add(((TextView) view).getText().toString());
        // The instanceof check sits in the loop condition, so for a plain View the loop never
        // runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) names.addAll(names(((ViewGroup) view).getChildAt(i)));
        return names;
    }

    @Test
    public void zoneListShowsBannersAndGames_aRowOpensItsDetailWithTheRecommendations() throws Exception {
        NormalActivity zone = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), TCGListFragment.class)).setup().get();
        // The zone comes as a single section: child 0 is the banner image, and the game names come
        // from the children after it.
        StandIn.until(() -> list(zone).getChildCount() == 1);
        ViewGroup section = (ViewGroup) list(zone).getChildAt(0);
        assertTrue(section.getChildAt(0) instanceof SimpleDraweeView);
        assertEquals(Arrays.asList("星海远征", "山海奇谈", "欢乐捕鱼"), names(section));

        // Child 1 is the first game's row, and clicking it records the detail intent.
        section.getChildAt(1).performClick();
        Intent detail = shadowOf(zone).getNextStartedActivity();
        TcgGameDetailActivity page = Robolectric.buildActivity(TcgGameDetailActivity.class, detail).setup().get();
        StandIn.until(() -> names(list(page)).size() == 3);
        assertEquals(Arrays.asList("星海远征", "山海奇谈", "欢乐捕鱼"), names(list(page)));
    }

    @Test
    public void anEmptyZoneShowsItsEmptyText() throws Exception {
        // The server data map is changed in place before the screen is built. Emptying gameIds and
        // removing banners leaves nothing to show.
        Map<?, ?> tcg = (Map<?, ?>) standIn.server.data.get("tcg");
        ((List<?>) tcg.get("gameIds")).clear();
        tcg.remove("banners");
        NormalActivity zone = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), TCGListFragment.class)).setup().get();
        // textShown requires isShown, so the empty text counts only once it is actually visible.
        StandIn.until(() -> textShown(zone.getWindow().getDecorView(), "暂无云游戏"));
    }

    private static boolean textShown(View view, String text) {
        // Only a visible TextView with exactly the text matches. Otherwise the children are
        // searched depth first, and the search stops at the first hit.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (textShown(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theQueueShowsItsRecommendations_leavingItTellsTheServer() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // autoflush is on, so each printed line is in the buffer when log.toString() is read.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
                standIn.signIn("amy");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TcgQueueDetailActivity.class).putExtra("extra_game_id", 102);
            TcgQueueDetailActivity queue = Robolectric.buildActivity(TcgQueueDetailActivity.class, intent).setup().get();
            // The queue for game 102 recommends the other two games, in this order.
            StandIn.until(() -> names(list(queue)).size() == 2);
            assertEquals(Arrays.asList("星海远征", "欢乐捕鱼"), names(list(queue)));

            // Back opens a confirm dialog, and its positive button leaves the queue.
            queue.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Both must hold: the activity is finishing, and a log line shows /tcg/exit with the
            // signed-in user's token and 0.
            StandIn.until(() -> queue.isFinishing() && log.toString().contains("/tcg/exit {token=" + ServiceLocator.get(UserManager.class).getAuthInfo().getAccessToken() + "} -> 0"));
        } finally {
            // System.out is restored whatever the outcome, so a failed assertion does not leave
            // later tests printing into the buffer.
            System.setOut(out);
        }
    }
}

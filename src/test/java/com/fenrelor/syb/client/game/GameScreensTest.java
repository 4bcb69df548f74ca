/*
 * Checks four screens that NavigationUtil opens, using the StandIn rule for sign-in and for
 * waiting: the hot-game rank, a comment's replies, the upcoming-game list and the game-task list.
 * open runs a navigation call and then builds the activity that the call started, from the
 * Intent's class name. row waits until the list shows a row at the wanted index. The tests then
 * click through and check the Intents and the texts the screens show.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** The rank, a comment's replies, the upcoming games and the game tasks, opened through NavigationUtil, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Builds the screen that the call starts from the given screen (or a plain one). */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, Consumer<Context> call) throws Exception {
        // When no screen is given, a plain activity serves as the starting point.
        if (from == null) from = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The Intent's component names the target activity, which is built with that Intent so it
        // gets its extras.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The list's row at index once the list has rows. */
    private static View row(Activity screen, int index) {
        // The list's id comes from com.xiyue.ayzw.R, not from the app's own R.
        RecyclerView rows = ((TTDataListView) screen.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
        // Waits on the layout child count. rows.getChildAt returns a child view of the list, not a
        // fixed adapter position, so index 1 is the second row on screen.
        StandIn.until(() -> rows.getChildCount() > index);
        return rows.getChildAt(index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void rankRowsOpenTheirGame() throws Exception {
        Activity rank = open(null, NavigationUtil.getInstance()::toHotGameRank);
        // The H5 game's row shows the start text on its button.
        assertEquals("开始", text(row(rank, 1), R.id.game_button)); // the H5 game's row
        View first = row(rank, 0);
        // The game name shows its rank first, followed by two spaces.
        assertEquals("1  星海远征", text(first, R.id.game_name));
        first.performClick();
        Intent next = shadowOf(rank).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void aReplysLikeShowsAfterTheAnswer() throws Exception {
        standIn.signIn("amy");
        // Opens the detail of comment 801 on game 101; the final argument is null.
        Activity comment = open(null, c -> NavigationUtil.getInstance().toCommentDetailActivity(c, 101, 801L, null));
        assertEquals("舰队配置很有深度", text(row(comment, 0), R.id.msg_content));
        TextView like = row(comment, 1).findViewById(R.id.msg_time);
        assertEquals("赞 3", like.getText().toString());
        like.performClick();
        // The like count goes from 3 to 4 only once the server has answered, so the test polls for
        // it.
        StandIn.until(() -> text(row(comment, 1), R.id.msg_time).equals("已赞 4"));
    }

    @Test
    public void bookingFromTheDetailUpdatesTheUpcomingList() throws Exception {
        standIn.signIn("amy");
        Activity list = open(null, NavigationUtil.getInstance()::toNewGameList);
        StandIn.until(() -> list.findViewById(R.id.game_intro) != null);
        // The list shows the booking count for the game before any booking is made.
        assertEquals("0人预约", text(list.getWindow().getDecorView(), R.id.game_intro));
        // Clicking the item opens the detail screen, and building that screen makes the booking.
        open(list, c -> list.findViewById(R.id.item).performClick()); // books it
        // The list picks up the booking and shows the count going from 0 to 1 and the booked text
        // on the button.
        StandIn.until(() -> text(list.getWindow().getDecorView(), R.id.game_intro).equals("1人预约"));
        assertEquals("已预约", text(list.getWindow().getDecorView(), R.id.game_button));
    }

    @Test
    public void aTaskRowOpensThatTask() throws Exception {
        standIn.signIn("amy");
        Activity tasks = open(null, NavigationUtil.getInstance()::toGameTaskList);
        Activity task = open(tasks, c -> row(tasks, 1).performClick());
        // The task screen is a generic host that names its fragment in the extra_fragment_class
        // extra.
        assertEquals(GameTaskPictureFragment.class.getName(), task.getIntent().getStringExtra("extra_fragment_class"));
        TextView content = task.findViewById(R.id.msg_content);
        // The task content loads on its own, so the test waits for text before checking the title
        // and the content.
        StandIn.until(() -> content.length() > 0);
        assertEquals("山海奇谈 首充任务", text(task.getWindow().getDecorView(), R.id.msg_title));
        assertEquals("首充任意金额后上传截图，奖励 300 积分", content.getText().toString());
    }
}

/*
 * Tests the game search screens against StandIn: the search page opened with a keyword, a word
 * typed into its field, the topics row leading to a topic's games, and the type search reached
 * through NavigationUtil. The helper search opens GameSearchActivity and waits for the keyword's
 * results, with the topics row at index 0 and games after it. It then types and submits a second
 * word, so a test sees the keyword's results before the typed word's. text reads one field of a
 * given row.
 */
package com.fenrelor.syb.client.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.JsonParser;

/** The search page (its field searches the typed word), its topics and the type search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView list(Activity activity) {
        return ((TTDataListView) activity.findViewById(com.xiyue.ayzw.R.id.recycler_view)).getRecyclerView();
    }

    private static String text(Activity activity, int row, int id) {
        RecyclerView rows = list(activity);
        // A row beyond getChildCount gives null rather than an exception, so an until condition
        // stays false until that row exists.
        return row < rows.getChildCount() ? ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString() : null;
    }

    private static GameSearchActivity search(String word, String typed) {
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class,
                new Intent().putExtra("search_key_word", word)).setup().get();
        StandIn.until(() -> list(search).getChildCount() > 1); // the topics row and the games
        ((TextView) search.findViewById(R.id.search_edit)).setText(typed);
        search.findViewById(R.id.search_btn).performClick();
        return search;
    }

    @Test
    public void theKeywordAndATypedWordFindTheirGamesAndAResultOpensItsGame() {
        GameSearchActivity search = search("星海", "山海");
        // Right after submitting, row 1 still holds the keyword's game. The typed word's game
        // replaces it only once its answer arrives.
        assertEquals("星海远征", text(search, 1, R.id.game_name));
        StandIn.until(() -> "山海奇谈".equals(text(search, 1, R.id.game_name)));
        list(search).getChildAt(1).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // Clicking row 1 opens the game detail for id 102, the game found for the typed word.
        assertEquals(102, next.getIntExtra("extra_game_id", 0));
    }

    @Test
    public void withoutAKeywordAPlainSearchWhoseUnmatchedWordShowsTheEmptyText() {
        // With a null keyword, search still needs more than one row before it types.
        GameSearchActivity search = search(null, "无此游戏");
        ArrayList<View> empty = new ArrayList<>();
        StandIn.until(() -> {
            // findViewsWithText appends to the same list on every check, so once a match is found
            // the list stays non-empty.
            search.findViewById(com.xiyue.ayzw.R.id.recycler_view).findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
            return !empty.isEmpty();
        });
    }

    @Test
    public void theTypeSearchListsItsTypesGamesEachInItsRow() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // NavigationUtil records its intent on a plain activity. That intent is then used to build
        // the type search for label 21.
        NavigationUtil.getInstance().toGameTypeSearch(from, JsonParser.getInstance().fromJson("{gamelabelId:21,labelName:'休闲'}", GameLabel.class));
        Activity type = Robolectric.buildActivity(GameTypeSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandIn.until(() -> list(type).getChildCount() == 2);
        assertEquals("休闲", ((TextView) type.findViewById(R.id.toolbar_title)).getText().toString());
        // Each row is read as name plus button text. Row 0's button differs from row 1's, whose
        // game has a download button.
        assertEquals("欢乐捕鱼 开始", text(type, 0, R.id.game_name) + " " + text(type, 0, R.id.game_button)); // an H5 row
        assertEquals("星海远征 下载", text(type, 1, R.id.game_name) + " " + text(type, 1, R.id.game_button));
    }

    @Test
    public void theTopicsRowOpensTheTopicListAndATopicThereListsItsGames() {
        Activity search = Robolectric.buildActivity(GameSearchActivity.class, new Intent().putExtra("search_key_word", "星海")).setup().get();
        StandIn.until(() -> list(search).getChildCount() > 1);
        // Child 0 is the topics row, and clicking it opens the topic list.
        list(search).getChildAt(0).performClick();
        Activity topics = Robolectric.buildActivity(GameSearchTopicListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // The topic is found by its text anywhere under base_main_container, and the first match
        // is clicked.
        topics.findViewById(R.id.base_main_container).findViewsWithText(rows, "太空与幻想", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Activity topic = Robolectric.buildActivity(NormalActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        StandIn.until(() -> list(topic).getChildCount() == 3);
        // On the topic page, row 0 is a TextView header with the topic's name, followed by two
        // game rows.
        assertEquals("太空与幻想", ((TextView) list(topic).getChildAt(0)).getText().toString());
        assertEquals("星海远征 山海奇谈", text(topic, 1, R.id.game_name) + " " + text(topic, 2, R.id.game_name));
    }
}

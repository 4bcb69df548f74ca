/*
 * Handles the attention tap on a booked-game item: logs an analytics event carrying the game name,
 * then asks the fragment to follow the game.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;

public class BookedGameAttentionListener implements BookedGameBinder.OnAttentionClickListener {

    public final UserBookedGameFragment fragment;

    public BookedGameAttentionListener(UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttentionClick(BookingGameInfo info) {
        // The event is skipped when info or its game info is null, but followGame is still called
        // with info.
        if (info != null && info.getGameInfo() != null) {
            Analytics.onEvent("book_game_item_attention_click", info.getGameInfo().getGameName());
        }
        fragment.followGame(info);
    }
}

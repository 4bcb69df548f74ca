/*
 * Reacts to follow events by finding the unreleased game with that id in the fragment's list, then
 * updating its booking status and like count and asking the fragment to refresh.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;

import java.util.Iterator;

public class BookedGameFollowListener implements IFollowEvent {
    public final UserBookedGameFragment fragment;

    public BookedGameFollowListener(UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollow(int id, boolean followed) {
        if (!ListUtil.isEmpty(this.fragment.unreleasedGames)) {
            Iterator iterator = this.fragment.unreleasedGames.iterator();

            BookingGameInfo item;
            // The loop stops at the first game whose id matches; if none matches, it returns
            // without changing counts or refreshing.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                item = (BookingGameInfo)iterator.next();
            } while(item.getGameInfo().getGameId() != id);

            item.setUserBookingStatus(followed);
            // For example, a total of 10 becomes 11 on follow and 9 on unfollow.
            item.setTotalLike(followed ? item.getTotalLike() + 1 : item.getTotalLike() - 1);
            this.fragment.onDataChanged();
        }
    }
}

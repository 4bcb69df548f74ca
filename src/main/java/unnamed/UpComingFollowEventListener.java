/*
 * Keeps the upcoming games screen in step with follow changes. For the given game id, it updates
 * the booking status and like count in both the booking list and the rank list. It then refreshes
 * the adapter with the fragment's itemList.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankGameInfo;

public class UpComingFollowEventListener implements IFollowEvent {
    public final UpComingGameFragment fragment;

    public UpComingFollowEventListener(UpComingGameFragment upComingGameFragment) {
        this.fragment = upComingGameFragment;
    }

    @Override // com.fenrelor.syb.manager.event.IFollowEvent
    public void onFollow(int gameId, boolean followed) {
        if (!ListUtil.isEmpty(this.fragment.bookingGameList)) {
            // The loop never breaks, so every entry with a matching id is updated, not just the
            // first.
            for (int index = 0; index < this.fragment.bookingGameList.size(); index++) {
                BookingGameInfo bookingGameInfo = this.fragment.bookingGameList.get(index);
                if (bookingGameInfo.getGameInfo().getGameId() == gameId) {
                    bookingGameInfo.setUserBookingStatus(followed);
                    // Following adds 1 and unfollowing subtracts 1, so a count of 5 becomes 6 or
                    // 4.
                    bookingGameInfo.setTotalLike(followed ? bookingGameInfo.getTotalLike() + 1 : bookingGameInfo.getTotalLike() - 1);
                }
            }
        }
        // A null rankGameInfo or an empty rank list is skipped, and matching rank entries get the
        // same status and count change.
        if (!(this.fragment.rankGameInfo == null || ListUtil.isEmpty(this.fragment.rankGameInfo.getRankGameList()))) {
            for (UpComingRankGameInfo upComingRankGameInfo : this.fragment.rankGameInfo.getRankGameList()) {
                if (upComingRankGameInfo.getGameInfo().getGameId() == gameId) {
                    upComingRankGameInfo.setUserBookingStatus(followed);
                    upComingRankGameInfo.setTotalLike(followed ? upComingRankGameInfo.getTotalLike() + 1 : upComingRankGameInfo.getTotalLike() - 1);
                }
            }
        }
        // The refresh runs on every event, even when no entry in either list matched the id.
        this.fragment.adapter.refresh(this.fragment.itemList);
    }
}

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
    public void onFollow(int i, boolean z) {
        if (!ListUtil.isEmpty(this.fragment.bookingGameList)) {
            for (int i2 = 0; i2 < this.fragment.bookingGameList.size(); i2++) {
                BookingGameInfo bookingGameInfo = (BookingGameInfo) this.fragment.bookingGameList.get(i2);
                if (bookingGameInfo.getGameInfo().getGameId() == i) {
                    bookingGameInfo.setUserBookingStatus(z);
                    bookingGameInfo.setTotalLike(z ? bookingGameInfo.getTotalLike() + 1 : bookingGameInfo.getTotalLike() - 1);
                }
            }
        }
        if (!(this.fragment.rankGameInfo == null || ListUtil.isEmpty(this.fragment.rankGameInfo.getRankGameList()))) {
            for (UpComingRankGameInfo upComingRankGameInfo : this.fragment.rankGameInfo.getRankGameList()) {
                if (upComingRankGameInfo.getGameInfo().getGameId() == i) {
                    upComingRankGameInfo.setUserBookingStatus(z);
                    upComingRankGameInfo.setTotalLike(z ? upComingRankGameInfo.getTotalLike() + 1 : upComingRankGameInfo.getTotalLike() - 1);
                }
            }
        }
        this.fragment.adapter.refresh(this.fragment.itemList);
    }
}

/*
 * Feeds the video binder's scroll state. Every scroll writes the layout manager's visible
 * positions into binder fields, and reaching idle asks binder.playVisibleVideo to play, passing
 * the game's name.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.GameInfo;

/** Keeps the video binder's visible range current; when the list settles, the fully visible video plays. */
public class HomeVideoScrollListener extends RecyclerView.OnScrollListener {
    public final HomeVideoItemBinder binder;
    public final GameInfo gameInfo;

    public HomeVideoScrollListener(HomeVideoItemBinder binder, GameInfo gameInfo) {
        this.binder = binder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Assumes the list uses a LinearLayoutManager; any other manager would fail the cast.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        binder.firstVisible = manager.findFirstVisibleItemPosition();
        // Stores the distance from the first to the last visible position; for example, first 3
        // and last 7 give 4.
        binder.lastVisible = manager.findLastVisibleItemPosition() - binder.firstVisible;
        binder.lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) binder.playVisibleVideo(recyclerView, gameInfo.getGameName());
    }
}

/*
 * On any network change, whatever the state, asks for the home list again, but only when the
 * network is connected and the fragment still has its view.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.INetworkEvent;

/** When the network comes back, the home list is asked for again. */
public class GameEventHandler implements INetworkEvent {
    public final GameListFragment fragment;

    public GameEventHandler(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(int state) {
        if (ServiceLocator.get(DebugServiceConfig.class).isNetworkConnected() && fragment.getView() != null) fragment.firstRequestGameList(false);
    }
}

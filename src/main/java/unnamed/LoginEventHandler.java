/*
 * Any login state change, in or out and from any source, makes the game list ask again for its
 * unread message count.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/** Signing in or out changes the unread badge. */
public class LoginEventHandler implements IAuthEvent {
    public final GameListFragment fragment;

    public LoginEventHandler(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean loggedIn, boolean fromUser) {
        // Skipped while the fragment has no view, so a screen that is not showing is left alone.
        if (fragment.getView() != null) fragment.requestUnReadMsg();
    }
}

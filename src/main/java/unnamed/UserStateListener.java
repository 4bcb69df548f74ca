/*
 * Listens for IAuthEvent on behalf of the booked-games fragment. Any login-state change, whatever
 * its flags, makes the fragment request its list again.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/** Reloads the booked-games list when the user signs in or out. */
public class UserStateListener implements IAuthEvent {
    private final UserBookedGameFragment fragment;

    public UserStateListener(UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean loggedIn, boolean fromUser) {
        fragment.requestData();
    }
}

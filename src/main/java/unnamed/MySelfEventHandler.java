/*
 * Puts the Me page into its guest layout when the user signs out; a sign-in is not handled here.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/** A sign-out shows the "Me" page as a guest's at once; a sign-in refreshes it when it is next shown. */
public class MySelfEventHandler implements IAuthEvent {
    private final MySelfFragment fragment;

    public MySelfEventHandler(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean loggedIn, boolean fromUser) {
        // Acts only while the fragment has a view; a sign-out with no view changes nothing here.
        if (!loggedIn && fragment.getView() != null) fragment.resetGuestUI();
    }
}

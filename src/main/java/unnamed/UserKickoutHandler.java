/*
 * Reacts to a server-ended session on the screen it was made for: it shows the server's message as
 * a toast, runs the activity's login check and navigation, then finishes that screen.
 */
package unnamed;

import com.fenrelor.syb.app.BaseActivity;

/**
 * Registered by a resumed screen that needs login. When the server ends the session
 * (EventCenter.notifyClients(UserKickoutHandler.class, "onUserKickout", message)) it shows the
 * message, leaves the screen and opens login.
 */
public class UserKickoutHandler {
    public final BaseActivity activity;

    public UserKickoutHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void onUserKickout(String message) {
        DialogUtil.showToast(activity, message);
        activity.checkIsLoginAndGo(activity);
        activity.finish();
    }
}

/*
 * Handles GameYunActivity's server session answer: a failure closes the screen, and a success
 * starts tcgSdk with the session.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.model.TencentYunGameSeverInfo;

/** The server session of a cloud game: the stream starts, and the play time left is announced (message 106). */
public class SessionCallback extends ResultCallback {
    public final GameYunActivity activity;

    public SessionCallback(GameYunActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Because of ||, extra[0] is read only when code is 0. A null body counts as a failure
        // too.
        if (code != 0 || extra[0] == null) {
            DialogUtil.showError(activity, code, msg);
            // The screen closes because there is no session to play.
            activity.finish();
            return;
        }
        TencentYunGameSeverInfo info = (TencentYunGameSeverInfo) extra[0];
        activity.tcgSdk.start(info.getServerSession());
        // A left time of 0 or less is not announced.
        if (info.getLeftTime() > 0) MessageCenter.getInstance().send(106, info.getLeftTime());
    }
}

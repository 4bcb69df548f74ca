/*
 * Updates a GameListFragment's message icon with the unread count.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/** The unread message count arrived: the badge shows it. */
public class UnReadMsgCallback extends ResultCallback {
    public final GameListFragment fragment;

    public UnReadMsgCallback(GameListFragment fragment, Object target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Acts only on success, only with a count present, and only while the fragment still has a
        // view, so a closed page is left alone.
        if (code == 0 && extra[0] != null && fragment.getView() != null) fragment.updateMsgIcon((Integer) extra[0]);
    }
}

/*
 * Routes a notification request's answer. onResult checks the fragment, ends the refresh, then
 * calls failed or loaded, which subclasses may override.
 */
package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;

import java.util.ArrayList;
import java.util.List;

/** The newest notifications replace the list and the cache; a failure is shown. The refresh ends either way. */
public class InformMsgRefreshCallback extends ResultCallback {
    public final InformMsgListFragment fragment;

    public InformMsgRefreshCallback(InformMsgListFragment fragment, Object target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // An answer that arrives after the fragment is detached is dropped.
        if (!fragment.isAdded()) return;
        fragment.notifyRefreshFinish();
        // Code 0 means success, with the list in extra[0].
        if (code != 0) failed(msg);
        else loaded((List<?>) extra[0]);
    }

    protected void failed(String msg) {
        DialogUtil.showToast(fragment.getActivity(), msg);
    }

    protected void loaded(List<?> list) {
        // A null list becomes an empty one, so the cache and the screen are cleared too.
        if (list == null) list = new ArrayList<>();
        PrefsUtil.putObject("inform_msg_list", list);
        fragment.setDataListAndRefresh(new ArrayList<>(list));
    }
}

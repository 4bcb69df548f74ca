/*
 * Hands a label page's result to its CateMoreLabelFragment, and does nothing once the fragment is
 * no longer added.
 */
package unnamed;

import com.fenrelor.syb.client.cate.CateMoreLabelFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

/** A label page's games arrived: they replace the list; a failure is shown. Either way the refresh ends. */
public class CateLabelListCallback extends ResultCallback {
    public final CateMoreLabelFragment fragment;

    public CateLabelListCallback(CateMoreLabelFragment fragment, Object target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(int code, String msg, Object... extra) {
        // A detached fragment has no activity for the toast and no list to update.
        if (!fragment.isAdded()) return;
        fragment.notifyRefreshFinish();
        // extra[0] is cast to a list of GameInfo unchecked.
        if (code == 0) fragment.updateData((List<GameInfo>) extra[0]);
        else DialogUtil.showToast(fragment.getActivity(), msg);
    }
}

package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.client.myself.MySelfFragment;

/** The answer to a manual upgrade check on the "Me" or About page: the page offers the new version, if any. */
public class UpgradeCheckCallback extends ResultCallback {
    private final MySelfFragment mySelfFragment;
    private final AboutFragment aboutFragment;

    public UpgradeCheckCallback(MySelfFragment fragment, MySelfFragment owner) {
        super(owner);
        mySelfFragment = fragment;
        aboutFragment = null;
    }

    public UpgradeCheckCallback(AboutFragment fragment, AboutFragment owner) {
        super(owner);
        mySelfFragment = null;
        aboutFragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        Fragment fragment = mySelfFragment != null ? mySelfFragment : aboutFragment;
        if (!fragment.isAdded()) return;
        if (code != 0) {
            DialogUtil.showError(fragment.getActivity(), code, msg);
        } else if (mySelfFragment != null) {
            mySelfFragment.handleUpgradeInfo();
        } else {
            aboutFragment.handleUpgradeInfo();
        }
    }
}

/*
 * Result handler for an H5 payment request. onResult ends the loading dialog, then either shows a
 * pay-center dialog fragment for the returned PayInfo, or shows the error and releases the held
 * order callback through H5GameManager. Which pay center is used depends on the hosting activity's
 * game id.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.PayInfo;

/**
 * The server's payment for an H5 order: the pay center opens on it (the mini game's own for the cat-fishing game's
 * orders); a failure ends the order.
 */
public class PayCallback extends ResultCallback {
    public final H5GameManager host;
    public final FragmentActivity activity;

    public PayCallback(H5GameManager host, Object tag, FragmentActivity activity) {
        super(tag);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Dismissed first on every outcome, so neither branch leaves the loading dialog up.
        DialogUtil.dismissLoading();
        // Success needs both code 0 and a non-null first extra; if either is missing, control goes
        // to the error branch.
        if (code == 0 && extra[0] != null) {
            GameInfo mg = host.getMgCatFishingGameInfo();
            // False whenever the cat-fishing info is not loaded yet or the activity is not an
            // H5gActivity; either fragment is then shown under the same tag.
            boolean mgOrder = mg != null && activity instanceof H5gActivity && ((H5gActivity) activity).gameId == mg.getGameId();
            (mgOrder ? MGPayCenterFragment.newInstance((PayInfo) extra[0]) : PayCenterFragment.newInstance((PayInfo) extra[0]))
                    .show(activity.getSupportFragmentManager(), "PayCenterFragment");
        } else {
            // On failure the user sees the error first, and then releaseOrderCallbackOnFail is
            // called with -1100.
            DialogUtil.showError(activity, code, msg);
            host.releaseOrderCallbackOnFail(-1100, msg);
        }
    }
}

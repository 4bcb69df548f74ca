/*
 * Handles a gift-claim answer. The loading dialog always closes first; then either the error is
 * handled, or the code is copied, announced in a toast and broadcast to IPkgEvent listeners with
 * the bundle id.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.util.base.EventCenter;

/** A gift package was claimed: its code is copied and every card hears of it; a failure is shown. */
public class GiftReceiveCallback extends ResultCallback {
    public final GiftPkgAdapter adapter;
    public final FragmentActivity activity;
    public final String bundleId;

    public GiftReceiveCallback(GiftPkgAdapter adapter, FragmentActivity activity, String bundleId) {
        super(adapter);
        this.adapter = adapter;
        this.activity = activity;
        this.bundleId = bundleId;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        if (code != 0) {
            DialogUtil.handleError(activity, code, msg);
            return;
        }
        String redeemCode = (String) extra[0];
        // Copied before the toast, so the toast's claim of a copied code holds when it is shown.
        DialogUtil.copyToClipboard(activity, redeemCode);
        DialogUtil.showToast(activity, "领取成功，礼包码已复制：" + redeemCode);
        // extra[1] is passed on unchanged.
        EventCenter.notifyClients(IPkgEvent.class, "onPkgReceived", bundleId, extra[1], redeemCode);
    }
}

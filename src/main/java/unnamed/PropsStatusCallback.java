/*
 * Handles the answer to a receipt confirmation started from PropsStatusConfirmListener, reaching
 * the owner and the item through listener.action.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

/** The receipt confirmation's answer: on success the receipt page opens, else the error shows. */
public class PropsStatusCallback extends ResultCallback {
    public final PropsStatusConfirmListener listener;

    public PropsStatusCallback(PropsStatusConfirmListener listener, Object tag) {
        super(tag);
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Loading is dismissed first in every case, even when the owner has no context and nothing
        // else happens.
        DialogUtil.dismissLoading();
        Context context = listener.action.owner.getContext();
        // Without a context neither the success page nor the error can be shown, so the answer is
        // dropped.
        if (context == null) return;
        if (code == 0) NavigationUtil.getInstance().toPropsConfirmReceiptSuccess(context, listener.action.item.getId());
        else DialogUtil.showError(context, code, msg);
    }
}

/*
 * Passes a payment result to an optional caller callback and then to the H5GameManager's order
 * state.
 */
package unnamed;

import android.app.Dialog;

/** The payment client's answer: the progress dialog closes, and the held order hears it. */
public class ThirdPartyPayCallback extends ResultCallback {
    public final H5GameManager host;
    public final ResultCallback callback;
    public final Dialog progressDialog;

    public ThirdPartyPayCallback(H5GameManager host, ResultCallback callback, Dialog progressDialog) {
        super(host);
        this.host = host;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // The dialog is dismissed only while it is still showing, and a null dialog is allowed.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (callback != null) callback.onResult(code, msg, extra);
        // Runs even when there is no callback. The order id is read from the host's holder when
        // the answer arrives, so it names the order held at that moment.
        host.notifyOrderState(code, host.orderCallbackHolder.orderId);
    }
}

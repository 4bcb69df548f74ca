/*
 * Shows a confirm dialog with the given message. The cancel button has no listener, and the wallet
 * button goes to a WalletDialogListener that holds this host.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

/** Asks the user to go to the wallet (e.g. when the balance is short); the confirm button opens it. */
public class WalletDialogHost {
    public final FragmentActivity activity;

    public WalletDialogHost(FragmentActivity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        ConfirmDialog.create(activity, message).setNegativeButton("取消", null)
                .setPositiveButton("去钱包", new WalletDialogListener(this)).show();
    }
}

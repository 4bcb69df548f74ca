/*
 * Dialog button handler that opens the wallet page from the owner's activity whichever button was
 * pressed, since the which argument is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

public final class WalletDialogListener implements DialogInterface.OnClickListener {
    public final WalletDialogHost owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toWallet(owner.activity);
    }

    public WalletDialogListener(WalletDialogHost owner) {
        this.owner = owner;
    }
}

/*
 * A dialog button handler whose only action is dismissing the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

/** "知道了" on a login message: only closes the dialog. */
public class KnownClickListener implements DialogInterface.OnClickListener {
    public final LoginResultCallback callback;

    public KnownClickListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

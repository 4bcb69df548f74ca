/*
 * Click handler that closes the given full-screen dialog with dismissAllowingStateLoss on every
 * click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FullScreenDialog;

public class DismissClickListener implements View.OnClickListener {
    public final FullScreenDialog dialog;

    public DismissClickListener(FullScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}

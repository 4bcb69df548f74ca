/*
 * Shows the cloud game error prompt over the top activity. Its confirm and cancel buttons get
 * listeners built around the same controller, and that controller is flagged as shown.
 */
package unnamed

import android.support.v4.app.FragmentActivity
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.CGErrorType

public fun showCGRunErrorDialog(presenter: CGHelper.AlertViewController, resultCode: Int, errorMsg: String, type: CGErrorType) {
    // 在此处进行Activity类型转化
    (App.getInstance().getTopActivity() as FragmentActivity?)?.let {
        val dialog = ConfirmDialog.create(it, AppInitializer.getString(R.string.cg_order_error_hint))
                .setPositiveButton(AppInitializer.getString(R.string.action_confirm), PositiveClickListener(presenter))
                .setNegativeButton(AppInitializer.getString(R.string.action_cancel), FragmentDialogClickListener(presenter))
                .setPresenter(presenter)

        dialog.show()
        // Marked only after show() returns.
        presenter.markShown(true)
    }
}

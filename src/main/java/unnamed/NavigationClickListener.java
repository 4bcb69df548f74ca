/*
 * A dialog button handler that only closes the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/** "取消" on the mobile-data warning: nothing is played. */
public class NavigationClickListener implements DialogInterface.OnClickListener {
    public NavigationClickListener(NavigationUtil navigation) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Gives the splash activity the inherited permission-dialog cancel handling, adding nothing of its
 * own.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

/** Cancel on the dialog after a denial: goes on without the permissions. */
public class StoragePermissionListener extends PermissionDialogCancelListener {
    public StoragePermissionListener(SplashActivity activity) {
        super(activity);
    }
}

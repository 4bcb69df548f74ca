/*
 * Gives the splash activity the inherited permission-dialog OK behaviour, unchanged.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

/** "去授权" after a denial: asks again. */
public class StorageGrantListener extends PermissionDialogOkListener {
    public StorageGrantListener(SplashActivity activity) {
        super(activity);
    }
}

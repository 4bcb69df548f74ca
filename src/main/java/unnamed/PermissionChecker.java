/*
 * Every helper works on the same PERMISSIONS array, so the check, the request and the rationale
 * test always cover both storage permissions together; verifyPermissions judges an answer by its
 * results alone.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** The storage permissions the app starts with. */
public class PermissionChecker {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            // A single permission not granted makes the result false; both must be held.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Whether a permission request's answer granted everything it asked. */
    public static boolean verifyPermissions(String[] permissions, int[] grantResults) {
        // An empty array counts as a refusal; without this check the loop would find nothing to
        // reject and return true.
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** False once the user chose "don't ask again": then only the settings screen can grant them. */
    public static boolean shouldShowRationale(Activity activity) {
        for (String permission : PERMISSIONS) {
            // True if either permission still warrants a rationale; the call is also false for a
            // permission never requested, so false alone is not proof of a lasting refusal.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    public static void request(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
    }
}

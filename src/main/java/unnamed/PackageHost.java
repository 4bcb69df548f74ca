/*
 * Holds a Context and checks a file path on disk; checkPackage builds a new PackageDeletedCallback
 * on every call, passes it code 0, an empty message and the existence result, then returns that
 * same boolean.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Checks that a downloaded install package is still on disk; PackageDeletedCallback tells the user when it is gone. */
public class PackageHost {
    private final Context context;

    public PackageHost(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the package at path is still there; when it is not, the user is told. */
    public boolean checkPackage(String path) {
        boolean exists = new File(path).exists();
        new PackageDeletedCallback(this, context).onResult(0, "", exists);
        return exists;
    }
}

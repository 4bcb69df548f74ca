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

    public void checkPackage(String path) {
        new PackageDeletedCallback(this, context).onResult(0, "", new File(path).exists());
    }
}

package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app's SDK code finds the server and keeps its downloads. */
public class DefaultSdkConfig {
    public static final DefaultSdkConfig instance = new DefaultSdkConfig();

    public String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    /** The app's external files folder "download", or the internal one when there is no external storage. */
    public String getDownloadDir() {
        Context context = SdkInitializer.context;
        File dir = context.getExternalFilesDir("download");
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

/*
 * A static holder that init and setConfig fill and that SDK code reads.
 */
package unnamed;

import android.content.Context;

/** Gives SDK-level code the application context and the active configuration. */
public class SdkInitializer {
    static Context context;
    /**
     * Until setConfig runs, getInstance returns DefaultSdkConfig.instance.
     */
    private static DefaultSdkConfig config = DefaultSdkConfig.instance;

    public static void init(Context context) {
        // Keeps the application context rather than the context passed in, so no Activity is held.
        SdkInitializer.context = context.getApplicationContext();
    }

    public static void setConfig(DefaultSdkConfig config) {
        SdkInitializer.config = config;
    }

    public static DefaultSdkConfig getInstance() {
        return config;
    }
}

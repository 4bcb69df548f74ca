package com.fenrelor.syb.app;

import android.provider.Settings;

/**
 * The host's part, which Robolectric puts in place of App (it runs "Test" + the manifest's application
 * when there is one): what a phone always gives an app before it starts, a native-library folder
 * (Fresco loads through SoLoader) and a device id.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}

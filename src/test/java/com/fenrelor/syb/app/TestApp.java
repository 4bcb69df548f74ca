/*
 * Prepares the process before App.onCreate runs. It empties EventCenter's static registration list
 * by reflection, points the native-library folder at the cache directory and stores a fixed
 * ANDROID_ID. Only then does it call super.onCreate, so App's start-up sees all three.
 */
package com.fenrelor.syb.app;

import android.provider.Settings;

import com.fenrelor.syb.util.base.EventCenter;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The host's part, which Robolectric puts in place of App (it runs "Test" + the manifest's application
 * when there is one): what a phone always gives an app before it starts, a native-library folder
 * (Fresco loads through SoLoader) and a device id. Statics outlive a test under Robolectric, so the
 * screens an earlier test left registered with EventCenter are dropped, as a new process would.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            // ENTRIES must be a static List. If it is renamed, getDeclaredField throws and
            // start-up fails through the IllegalStateException.
            Field entries = EventCenter.class.getDeclaredField("ENTRIES");
            entries.setAccessible(true);
            ((List<?>) entries.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Set before super.onCreate, so Fresco's native loading finds a real folder.
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        super.onCreate();
    }
}

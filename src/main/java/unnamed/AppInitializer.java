/*
 * Keeps a weak reference to the application context, set by init, and reads strings, colours and
 * private preference files through it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Holds the application context for code that has none at hand: resources, colours and preference files. */
public class AppInitializer {
    private static Reference<Context> appContext;

    /**
     * Must run before any getter: until then appContext is null and each getter throws a
     * NullPointerException. It stores the application context rather than the given one, so no
     * activity is held.
     */
    public static void init(Context context) {
        appContext = new WeakReference<>(context.getApplicationContext());
    }

    public static Reference<Context> getAppContext() {
        return appContext;
    }

    public static String getString(int resId) {
        return appContext.get().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return appContext.get().getString(resId, args);
    }

    public static int getColor(int resId) {
        return appContext.get().getResources().getColor(resId);
    }

    public static SharedPreferences getPrefs(String name) {
        return appContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

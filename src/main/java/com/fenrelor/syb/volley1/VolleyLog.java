/*
 * Formats messages with Locale.US, so numbers print the same whatever the device locale, and logs
 * them under one tag.
 */
package com.fenrelor.syb.volley1;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
    public static final String TAG = "Volley";
    /**
     * Read once at class load; public and non-final, so it can be switched at runtime. Only v
     * checks it: d and e always log.
     */
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    public static void v(String format, Object... args) {
        if (DEBUG) Log.v(TAG, String.format(Locale.US, format, args));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}

// Stands in for the cloud-gaming SDK's logger (com.tencent.tcgsdk.TLog): writes to the Android log.
package com.tencent.tcgsdk;

import android.util.Log;

public class TLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** report asks the SDK to upload the line as well; the stand-in only logs it. */
    public static void i(boolean report, String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(boolean report, String tag, String msg) {
        Log.e(tag, msg);
    }
}

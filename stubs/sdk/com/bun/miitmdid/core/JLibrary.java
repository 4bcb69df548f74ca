// Stands in for the MSA device-id SDK's JLibrary: there is no native library to load, so start-up does nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}

// Stands in for blankj AndroidUtilCode's Utils; b() is the name its caller uses for the application accessor.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class Utils {
    public static Application b() {
        return ActivityThread.currentApplication();
    }
}

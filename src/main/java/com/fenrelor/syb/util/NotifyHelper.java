/*
 * prepare creates the channel only on Android 8.0 and later, where a notification needs a channel;
 * earlier versions skip the step.
 */
package com.fenrelor.syb.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The app's notification channel (download progress, pushed messages), made once at start-up. */
public class NotifyHelper {
    public static final String CHANNEL_ID = "default";

    public static void prepare(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not fail, so calling prepare again
            // is harmless.
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}

/*
 * Handles a single broadcast action. When the device-id-obtained action arrives, it asks the
 * DeviceIdReporter from ServiceLocator to check whether a first-install report is needed. Any
 * other action is ignored.
 */
package com.fenrelor.syb.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DeviceIdReporter;
import unnamed.ServiceLocator;

public class GetedDeviceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The constant is on the left of equals, so a null action simply fails the match.
        if ("com.fenrelor.syb.client.event.device.id.get".equals(action)) {
            DeviceIdReporter deviceIdReporter = ServiceLocator.get(DeviceIdReporter.class);
            deviceIdReporter.checkNeedReportServiceFirstInstalled(context);
        }
    }
}

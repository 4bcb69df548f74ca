/*
 * init sends one broadcast with a fixed action string, and setPackage limits its delivery to
 * receivers in this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The device-identifier platform (MSA, whose library JLibrary loads just before): once the device id
 * is known it is announced to the app by broadcast, and GetedDeviceIdReceiver reports the first install.
 */
public class PlatformInitializer {
    public static final String ACTION_DEVICE_ID_GOT = "com.fenrelor.syb.client.event.device.id.get";

    public static void init(Context context) {
        context.sendBroadcast(new Intent(ACTION_DEVICE_ID_GOT).setPackage(context.getPackageName()));
    }
}

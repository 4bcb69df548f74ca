// Stands in for Umeng's vivo vendor-push registrar: there is no vivo push service here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}

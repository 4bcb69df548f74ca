// Stands in for Umeng's Huawei vendor-push registrar: there is no Huawei push service here, so registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}

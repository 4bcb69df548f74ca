// Stands in for the tcgui kit's keyboard model (com.tencent.tcgui.internal.keyboard.Keyboard):
// the framework's Keyboard reads the Keyboard/Row/Key XML and lays out the keys.
package com.tencent.tcgui.internal.keyboard;

import android.content.Context;

public class Keyboard extends android.inputmethodservice.Keyboard {
    public Keyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}

// Stands in for the tcgui kit's keyboard listener (com.tencent.tcgui.keyboard.IKeyboardListener).
package com.tencent.tcgui.keyboard;

public interface IKeyboardListener {
    /** keyCode is a Windows virtual-key code; group is true for a modifier key. */
    void onPress(int keyCode, boolean group);

    void onRelease(int keyCode, boolean group);

    void onKey(int keyCode, boolean group);
}

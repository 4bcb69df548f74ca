// Stands in for the tcgui kit's pad listener (com.tencent.tcgui.listener.ControllerEventListener).
package com.tencent.tcgui.listener;

public interface ControllerEventListener {
    /** A pad key went down (pressed true) or up (pressed false); value is the d-pad direction or 0. */
    void onKey(int key, int value, boolean pressed);
}

// Stands in for the cloud-gaming SDK's cursor settings (com.tencent.tcgsdk.api.CursorType).
package com.tencent.tcgsdk.api;

public class CursorType {
    /** The mouse button that a tap on the game view presses. */
    public enum TouchClickKey {
        MOUSE_LEFT
    }
}

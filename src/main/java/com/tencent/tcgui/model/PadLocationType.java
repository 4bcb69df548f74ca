/*
 * The two pad location choices, LEFT_BOT and RIGHT_BOT, carrying no other data.
 */
package com.tencent.tcgui.model;

public enum PadLocationType {
    LEFT_BOT,
    RIGHT_BOT
}

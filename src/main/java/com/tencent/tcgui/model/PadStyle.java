/*
 * The two pad style choices, FLOATING and FIXED, carrying no other data.
 */
package com.tencent.tcgui.model;

public enum PadStyle {
    FLOATING,
    FIXED
}

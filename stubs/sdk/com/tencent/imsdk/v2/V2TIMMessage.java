// Stands in for the Tencent IM SDK's V2TIMMessage: one text message of a conversation.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    /** True when this device's user sent it. */
    public final boolean self;
    public final String text;

    public V2TIMMessage(boolean self, String text) {
        this.self = self;
        this.text = text;
    }
}

// Stands in for the cloud-gaming SDK's message router (com.tencent.tcgsdk.a.MessageRouter):
// it consumes no message, so every one goes on to the observer.
package com.tencent.tcgsdk.a;

public class MessageRouter {
    public ClientObserver observer;

    public MessageRouter(WebRtcClient client) {
    }

    public boolean handleKmMessage(String message) {
        return false;
    }

    public boolean handleCdMessage(String message) {
        return false;
    }

    public boolean handleAckMessage(String message) {
        return false;
    }

    public boolean handleHbMessage(String message) {
        return false;
    }

    public boolean handleSvMessage(String message) {
        return false;
    }
}

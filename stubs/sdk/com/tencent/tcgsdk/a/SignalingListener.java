// Stands in for the cloud-gaming SDK's signalling callbacks (com.tencent.tcgsdk.a.SignalingListener).
package com.tencent.tcgsdk.a;

public interface SignalingListener {
    void notifyAudioOn();

    void notifyAudioOff();

    void notifyPeerIdle();

    void onPeerReady();

    void sendAck(String message);

    void sendHeartbeat(String message);
}

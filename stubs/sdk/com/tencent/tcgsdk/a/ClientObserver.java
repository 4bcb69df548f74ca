// Stands in for the cloud-gaming SDK's session observer (com.tencent.tcgsdk.a.ClientObserver).
package com.tencent.tcgsdk.a;

import java.nio.ByteBuffer;

import org.twebrtc.DataChannel;

public interface ClientObserver {
    void onAudioOn(boolean muted);

    void onAudioOff(boolean muted);

    void onPeerIdle();

    void onPeerReady();

    void onVideoSizeChanged(int oldWidth, int oldHeight, int width, int height);

    void onFirstFrameRendered();

    void onRawMessage(String message);

    boolean onKmMessage(String message);

    boolean onCdMessage(String message);

    boolean onAckMessage(String message);

    boolean onHbMessage(String message);

    boolean onSvMessage(String message);

    boolean onDataChannelMessage(String label, DataChannel.Buffer buffer);

    void onBufferReceived(ByteBuffer buffer);

    void onConnectTimeout();

    void onFirstAudioPacketReceived();

    void onFirstVideoPacketReceived();

    void onIceConnected();

    void onConnected();

    void onDisconnected();
}

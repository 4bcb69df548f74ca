// Stands in for the cloud-gaming SDK's peer connection wrapper (com.tencent.tcgsdk.a.PeerConnectionClient).
// There is no native WebRTC here: no connection is made and no data channel opens.
package com.tencent.tcgsdk.a;

import android.content.Context;

import java.nio.ByteBuffer;

import org.twebrtc.DataChannel;
import org.twebrtc.EglBase;
import org.twebrtc.MediaStream;
import org.twebrtc.PeerConnection;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SessionDescription;

public class PeerConnectionClient {

    public interface PeerConnectionListener {
        void onAddTrack(RtpReceiver receiver);

        void onRemoveStream(MediaStream stream);

        void onIceConnectionChange(PeerConnection.IceConnectionState state);

        void onConnectionChange(PeerConnection.PeerConnectionState state);

        boolean onDataChannelMessage(String label, DataChannel.Buffer buffer);

        void onRawMessage(String message);

        boolean onKmMessage(String message);

        boolean onCdMessage(String message);

        boolean onAckMessage(String message);

        boolean onHbMessage(String message);

        boolean onSvMessage(String message);

        void sendBuffer(ByteBuffer buffer);
    }

    public String dumpPath;
    public PeerConnectionListener listener;

    public PeerConnectionClient(Context context, EglBase eglBase, boolean hardwareDecode, boolean enableDataChannel,
                                boolean enableLog, boolean enableAudio, boolean enableVideo, boolean planB) {
    }

    public void createPeerConnection() {
    }

    public void createOffer() {
    }

    public void setRemoteDescription(SessionDescription.Type type, String sdp) {
    }

    /** Returns false: no data channel is open. */
    public boolean sendMessage(String label, String message) {
        return false;
    }

    public void stop() {
    }
}

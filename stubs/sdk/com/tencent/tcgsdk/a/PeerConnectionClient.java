// Stands in for the cloud-gaming SDK's peer connection wrapper (com.tencent.tcgsdk.a.PeerConnectionClient).
// There is no native WebRTC here: connect() plays the remote side of an answered offer (a video and an audio
// track arrive, the connection comes up, the first packets are reported), the data channel "sends" by printing
// each message, and stop() takes the connection down. No media flows.
package com.tencent.tcgsdk.a;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.twebrtc.AudioTrack;
import org.twebrtc.DataChannel;
import org.twebrtc.EglBase;
import org.twebrtc.MediaStream;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.PeerConnection;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SessionDescription;
import org.twebrtc.VideoTrack;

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
    private String remoteSdp;
    private boolean connected;
    /** What the data channel sent, and its bytes. */
    public final List<String> sent = new CopyOnWriteArrayList<>();
    public long sentBytes;

    public PeerConnectionClient(Context context, EglBase eglBase, boolean hardwareDecode, boolean enableDataChannel,
                                boolean enableLog, boolean enableAudio, boolean enableVideo, boolean planB) {
    }

    public void createPeerConnection() {
    }

    public void createOffer() {
    }

    public void setRemoteDescription(SessionDescription.Type type, String sdp) {
        remoteSdp = sdp;
    }

    /** The remote side of the answer given comes up; nothing happens before an answer. */
    public void connect() {
        if (remoteSdp == null || connected) return;
        RtpReceiver video = new RtpReceiver("video_" + remoteSdp, new VideoTrack("v_" + remoteSdp + "0"));
        RtpReceiver audio = new RtpReceiver("audio_" + remoteSdp, new AudioTrack("a_" + remoteSdp + "0"));
        listener.onAddTrack(video);
        listener.onAddTrack(audio);
        connected = true;
        listener.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
        listener.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED);
        video.observer.onFirstPacketReceived(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
        audio.observer.onFirstPacketReceived(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
    }

    /** False while the connection is down. */
    public boolean sendMessage(String label, String message) {
        if (!connected) return false;
        sent.add(label + " " + message);
        sentBytes += message.length();
        System.out.println("[tcg data channel] " + label + " " + message);
        return true;
    }

    public void stop() {
        if (!connected) return;
        connected = false;
        listener.onConnectionChange(PeerConnection.PeerConnectionState.DISCONNECTED);
    }
}

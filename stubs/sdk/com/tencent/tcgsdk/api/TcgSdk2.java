// Stands in for the cloud-gaming SDK's entry (com.tencent.tcgsdk.api.TcgSdk2): a session without a stream that
// drives the SDK's WebRtcClient and reports to the listeners it is given, on the main thread. start() connects
// to the server session, key events go out on the data channel, stats come each second while connected (no
// media: packet loss and frame rate stay 0; the net speed is the data channel's), and stop() ends the session.
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tcgsdk.a.ClientObserver;
import com.tencent.tcgsdk.a.PeerConnectionClient;
import com.tencent.tcgsdk.a.WebRtcClient;
import com.tencent.tcgsdk.a.WebRtcConfig;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.twebrtc.DataChannel;
import org.twebrtc.SessionDescription;

public class TcgSdk2 implements ITcgSdk, ClientObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ITcgListener listener;
    private IStatsListener statsListener;
    private IGameStatusListener statusListener;
    public final WebRtcClient client;
    private long statsBytes;
    private final Runnable stats = new Runnable() {
        @Override
        public void run() {
            PeerConnectionClient peer = client.peerClient;
            long bytes = peer == null ? statsBytes : peer.sentBytes;
            if (statsListener != null) statsListener.onStats(0, 0, (bytes - statsBytes) * 8 / 1000.0);
            statsBytes = bytes;
            handler.postDelayed(this, 1000);
        }
    };

    TcgSdk2(Context context, ITcgListener listener, IViewRenderer renderer) {
        this.listener = listener;
        WebRtcConfig config = new WebRtcConfig();
        config.enableAudio = config.enableVideo = config.enableDataChannel = true;
        config.connectTimeoutMs = 10000;
        client = new WebRtcClient(config, context, renderer);
        client.setObserver(this);
        // The client session here is a random UUID, while the SDK's carries its local session
        // description.
        final String clientSession = UUID.randomUUID().toString();
        handler.post(() -> listener.onInitSuccess(clientSession));
    }

    public static class Builder {
        private final Context context;
        private final ITcgListener listener;
        private final IViewRenderer renderer;

        public Builder(Context context, long appId, ITcgListener listener, IViewRenderer renderer) {
            this.context = context;
            this.listener = listener;
            this.renderer = renderer;
        }

        /**
         * The level is ignored here; the SDK sets its log output from it.
         */
        public Builder logLevel(LogLevel level) {
            return this;
        }

        public ITcgSdk build() {
            return new TcgSdk2(context, listener, renderer);
        }
    }

    @Override
    public void registerStatsListener(IStatsListener listener) {
        statsListener = listener;
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void start(String serverSession) {
        if (client.stopped) return;
        client.createPeerConnection();
        client.setRemoteSdp(SessionDescription.Type.ANSWER, serverSession);
        PeerConnectionClient peer = client.peerClient;
        client.executor.execute(peer::connect);
    }

    @Override
    public void stop() {
        client.close();
        client.stopped = true;
        client.scheduler.shutdownNow();
        client.executor.shutdown();
    }

    @Override
    public void replaceRenderer(GameView view) {
        client.setRenderer(view == null ? null : view.getSurfaceRenderer());
    }

    @Override
    public void pause(Runnable done) {
        paused(true, done);
    }

    @Override
    public void resume(Runnable done) {
        paused(false, done);
    }

    /**
     * Nothing goes to the cloud side here: the listener and done run at once on the calling
     * thread, while the SDK's pause and resume finish after its request.
     */
    private void paused(boolean paused, Runnable done) {
        if (statusListener != null) statusListener.onGamePaused(paused);
        if (done != null) done.run();
    }

    @Override
    public void sendKeyboardEvent(int keyCode, boolean down) {
        send("{\"type\":\"keyboard\",\"key\":" + keyCode + ",\"down\":" + down + "}");
    }

    @Override
    public void sendGamepadEvent(int key, int value, boolean down) {
        send("{\"type\":\"gamepad\",\"key\":" + key + ",\"value\":" + value + ",\"down\":" + down + "}");
    }

    private void send(String message) {
        PeerConnectionClient peer = client.peerClient;
        if (peer != null) peer.sendMessage("km", message);
    }

    @Override
    public void onConnected() {
        handler.post(() -> {
            listener.onConnectionSuccess();
            handler.postDelayed(stats, 1000);
        });
    }

    @Override
    public void onDisconnected() {
        handler.post(() -> handler.removeCallbacks(stats));
    }

    @Override
    public void onFirstVideoPacketReceived() {
        handler.post(() -> {
            if (statusListener != null) statusListener.onGameStarted();
        });
    }

    @Override
    public void onAudioOn(boolean muted) {
    }

    @Override
    public void onAudioOff(boolean muted) {
    }

    @Override
    public void onPeerIdle() {
    }

    @Override
    public void onPeerReady() {
    }

    @Override
    public void onVideoSizeChanged(int oldWidth, int oldHeight, int width, int height) {
    }

    @Override
    public void onFirstFrameRendered() {
    }

    @Override
    public void onRawMessage(String message) {
    }

    @Override
    public boolean onKmMessage(String message) {
        return false;
    }

    @Override
    public boolean onCdMessage(String message) {
        return false;
    }

    @Override
    public boolean onAckMessage(String message) {
        return false;
    }

    @Override
    public boolean onHbMessage(String message) {
        return false;
    }

    @Override
    public boolean onSvMessage(String message) {
        return false;
    }

    @Override
    public boolean onDataChannelMessage(String label, DataChannel.Buffer buffer) {
        return false;
    }

    @Override
    public void onBufferReceived(ByteBuffer buffer) {
    }

    @Override
    public void onConnectTimeout() {
    }

    @Override
    public void onFirstAudioPacketReceived() {
    }

    @Override
    public void onIceConnected() {
    }
}

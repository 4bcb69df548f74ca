/*
 * Connects a WebRTC peer connection to a ClientObserver. createPeerConnection builds a
 * PeerConnectionClient and sends an offer, and setRemoteSdp applies the reply. Incoming
 * data-channel messages go through MessageRouter before the observer sees them. Remote video
 * reaches a swappable renderer through a proxy sink, and remote audio tracks are cached by
 * receiver id so per-user volumes can be applied, even ones set before the track arrived. A serial
 * executor orders observer callbacks and outbound sends. A one-thread scheduler runs the connect
 * timeout, which is armed by an ANSWER and cancelled on CONNECTED, close or disconnect.
 */
package com.tencent.tcgsdk.a;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.util.StringUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.twebrtc.AudioTrack;
import org.twebrtc.DataChannel;
import org.twebrtc.EglBase;
import org.twebrtc.MediaStream;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.PeerConnection;
import org.twebrtc.RendererCommon;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SessionDescription;
import org.twebrtc.VideoFrame;
import org.twebrtc.VideoSink;
import org.twebrtc.VideoTrack;

import unnamed.EglContextProvider;

public final class WebRtcClient implements SignalingListener, PeerConnectionClient.PeerConnectionListener {

    private static final String TAG = "[WebRtcClient]";

    public WebRtcConfig config;
    public AudioDeviceManager audioManager;
    public MessageRouter messageRouter;
    /**
     * Read on the WebRTC callback thread, the executor and the scheduler; each use checks it for
     * null, and setObserver also hands it to messageRouter.
     */
    public ClientObserver observer;
    public final Context context;
    /**
     * Created in the constructor and read under the monitor of this, in setRenderer and
     * createPeerConnection, so the renderer and the peer connection share one EGL context.
     */
    public EglBase eglBase;
    public SessionState sdpState;
    public PeerConnectionClient peerClient;
    /**
     * Set true only on a CONNECTED state change while an observer is present; nothing in this
     * class resets it.
     */
    public boolean connected = false;
    // Changed on the connection thread and read on the executor thread.
    public Map<String, AudioTrack> audioTracks = new ConcurrentHashMap<>();
    /**
     * Receiver id of the first remote audio track added after a close. setVolume maps this user to
     * the localTrackName key in volumes.
     */
    public String remoteUserId;
    /**
     * Last rotated frame size seen by ProxyVideoSink; 0 means no frame yet, so the first frame
     * always reports a size change.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * One thread runs both timeoutTask and statsTask; cancelSchedulers cancels both and sets them
     * to null.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public ScheduledFuture<?> statsTask;
    public ScheduledFuture<?> timeoutTask;
    //need the same thread ordered
    public ExecutorService executor = new SerialExecutor(Executors.newSingleThreadExecutor());

    /**
     * The proxy sink must exist before setRenderer runs, because setRenderer reads and replaces
     * its target. With audio enabled, the audio manager is created, given a logging listener and
     * switched to speakerphone.
     */
    public WebRtcClient(WebRtcConfig config, final Context context, IViewRenderer renderer) {
        TLog.d(TAG, "init WebRtcClient");
        this.config = config;
        this.context = context;
        synchronized (this) {
            eglBase = EglContextProvider.createEglBase();
            TLog.d(TAG, "create EglBase " + eglBase);
        }
        videoSink = new ProxyVideoSink();
        if(renderer != null) {
            setRenderer(renderer);
        }
        sdpState = new SessionState();
        messageRouter = new MessageRouter(this);

        logSupportedCodecs();
        if(this.config.enableAudio) {
            audioManager = AudioDeviceManager.create(context);
            TLog.i(TAG, "Starting the audio manager...");
            audioManager.addListener(new AudioDeviceManager.AudioDeviceListener() {
                @Override
                public void onAudioDeviceChanged(
                        AudioDeviceManager.AudioDevice selectedAudioDevice,
                        Set<AudioDeviceManager.AudioDevice> availableAudioDevices) {
                    TLog.i(TAG, "onAudioManagerDevicesChanged: "
                            + availableAudioDevices + ", selected: " + selectedAudioDevice);
                }
            });
            if (audioManager != null) {
                audioManager.selectDevice(AudioDeviceManager.AudioDevice.SPEAKER_PHONE);
            }
        }
    }

    /**
     * muted is read when the task runs, not when this is called, so the observer gets the state as
     * it stands after earlier queued work.
     */
    @Override
    public void notifyAudioOn() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(observer != null) {
                    observer.onAudioOn(muted);
                }
            }
        });
    };

    @Override
    public void notifyAudioOff() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(observer != null) {
                    observer.onAudioOff(muted);
                }
            }
        });
    };

    /**
     * Unlike the audio notifications, this and onPeerReady call the observer directly on the
     * caller's thread.
     */
    @Override
    public void notifyPeerIdle() {
        if(observer != null) {
            observer.onPeerIdle();
        }
    }

    @Override
    public void onPeerReady() {
        if(observer != null) {
            observer.onPeerReady();
        }
    }

    /**
     * Checked by createPeerConnection, sendAck, setVolume, setRemoteSdp and onConnectionChange to
     * drop work; this class never sets it.
     */
    public boolean stopped = false;
    /**
     * stopped is left unchanged, so createPeerConnection can run again after close. The connect
     * timeout and the stats task end here.
     */
    public void close() {
        TLog.i(TAG, "close PeerConnection");
        cancelSchedulers();
        remoteUserId = null;
        muted = false;
        audioTracks.clear();
        if (peerClient != null) {
            peerClient.stop();
            peerClient = null;
        }
    }

    /**
     * messageRouter gets the same observer, so messages the router handles report to the same
     * listener as unrouted ones.
     */
    public void setObserver(ClientObserver o) {
        observer = o;
        messageRouter.observer = o;
    }

    public ProxyVideoSink videoSink;
    /**
     * Stays attached to every remote video track for the connection's whole life, so changing the
     * renderer only swaps the inner sink. onFrame and setSink share this object's lock, so a swap
     * cannot happen halfway through a frame.
     */
    class ProxyVideoSink implements VideoSink {
        public VideoSink sink;

        synchronized public void setSink(VideoSink newSink) {
            sink = newSink;
        }

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (videoWidth == 0 || videoHeight == 0) {
                if (observer != null) {
                    observer.onVideoSizeChanged(videoWidth, videoHeight, frame.getRotatedWidth(), frame.getRotatedHeight());
                }
                videoWidth = frame.getRotatedWidth();
                videoHeight = frame.getRotatedHeight();
            } else if (videoWidth != frame.getRotatedWidth() || videoHeight != frame.getRotatedHeight()) {
                if (observer != null) {
                    observer.onVideoSizeChanged(videoWidth, videoHeight, frame.getRotatedWidth(), frame.getRotatedHeight());
                }
                videoWidth = frame.getRotatedWidth();
                videoHeight = frame.getRotatedHeight();
            }

            if (sink != null) {
                try {
                    sink.onFrame(frame);
                } catch (Exception e) {
                    TLog.w(TAG, "target onFrame failed:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Null only detaches the sink and does not release the current renderer. Otherwise the
     * previous renderer is released before the new one is installed and initialised with the
     * shared EGL context. The cast works because this method is what sets the sink.
     */
    public void setRenderer(IViewRenderer newRenderer) {
        if (newRenderer == null) {
            videoSink.setSink(null);
            return;
        }
        IViewRenderer preRenderer = (IViewRenderer) videoSink.sink;//先记录老的渲染
        if(preRenderer != null) {
            preRenderer.release();//释放资源
        }
        videoSink.setSink(newRenderer);//替换渲染

        synchronized (this) {
            TLog.d(TAG, "init surface, EglBase " + eglBase);
            // Only the first-frame event reaches the observer; resolution changes are only logged
            // here, and the proxy sink reports size changes.
            newRenderer.init(eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    if(observer != null) {
                        observer.onFirstFrameRendered();
                    }
                }
                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    TLog.i(TAG, "onFrameResolutionChanged " + videoWidth +"x" + videoHeight);
                }

                @Override
                public void onStats(int fps, int i1, float v, long l1, long l2) {
                }
            });
        }
        newRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
    }

    /**
     * Muting stops the audio manager before disabling it; unmuting enables it before starting, so
     * start never runs on a disabled manager. Without an audio manager (audio disabled in config)
     * this does nothing.
     */
    public void resetRenderStatus(Boolean muted) {
        TLog.d(TAG, "resetRenderStatus " + muted);
        if(this.audioManager == null) {
            return;
        }
        if(muted) {
            this.audioManager.stop();
            this.audioManager.setEnabled(false);
        } else {
            this.audioManager.setEnabled(true);
            this.audioManager.start();
        }
    }

    public String localId = "";
    public boolean muted = false;
    /**
     * Wanted volume per user id, with the remoteUserId user stored under localTrackName. Kept
     * after close, so onAddTrack can apply it to tracks that arrive later.
     */
    public Map<String, Float> volumes = new ConcurrentHashMap<>();

    @Override
    public void sendAck(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(stopped || peerClient == null) return;
                if(!peerClient.sendMessage("ack", message)) {
                    TLog.e(TAG, "send ack data failed, data:" + message);
                }
            }
        });
    }

    @Override
    public void sendHeartbeat(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(peerClient == null) {
                    TLog.i(TAG, "PeerConnection is null, cannot hb send:" + message);
                    return;
                }
                peerClient.sendMessage("hb", message);
            }
        });
    }

    public String localTrackName = "GameAudioTrackName";
    /**
     * Empty ids are ignored. The volume is stored before the track lookup, so a user whose track
     * is not there yet still gets it from onAddTrack. The remote user's track is looked up by
     * remoteUserId itself; any other user is resolved through findTrackId.
     */
    public void setVolume(final String userId, final float volume) {
        if(StringUtil.isEmpty(userId)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(stopped) {
                    TLog.w(TAG, "setVolume:" + volume + " for " + userId + " failed(stoped).");
                    return;
                }
                String userIdForMap = userId;
                if(StringUtil.equals(userId, remoteUserId)){
                    userIdForMap = localTrackName;
                }
                volumes.put(userIdForMap, volume);
                String trackId = StringUtil.equals(userId, remoteUserId)? remoteUserId: findTrackId(WebRtcClient.this, userId);
                AudioTrack track = audioTracks.get(trackId);
                if (track == null) {
                    TLog.e(TAG, "AudioTrack for userId:"+ userId +" is not exits in:"+ listTrackIds(WebRtcClient.this));
                } else {
                    try {
                        track.setVolume(volume);
                        TLog.i(TAG, "set volume:" + volume + " for userId:" + userId);
                    } catch (IllegalStateException e) {
                        TLog.e(true, TAG, e.toString());
                    }
                }
            }
        });
    }
    public static String findTrackId(WebRtcClient client, String userId) {
        for (Map.Entry<String, AudioTrack> entry : client.audioTracks.entrySet()) {
            String trackId = entry.getValue().id();
            String[] parts = trackId.split("_");
            // Matches when the second "_" segment, minus its last character, equals userId. For
            // example "a_bob1" gives "bob1", then "bob". The first match in map iteration
            // order wins. The receiver id is returned, as audioTracks is keyed by it, and "" when
            // none match, so the lookup in setVolume then finds no track.
            if (parts.length > 1 && StringUtil.equals(parts[1].substring(0, parts[1].length()-1), userId)) {
                return entry.getKey();
            }
        }
        return "";
    }
    /**
     * Snapshot of the cached receiver ids, used in the missing-track log.
     */
    public static List<String> listTrackIds(WebRtcClient client) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, AudioTrack> entry : client.audioTracks.entrySet()) {
            ids.add(entry.getKey());
        }
        return ids;
    }

    /**
     * Logs each codec name and MIME type pair the device reports; diagnostic only, run once per
     * client.
     */
    public static void logSupportedCodecs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    TLog.d("MediaCodecList, name:", codecInfo + " " + codecInfo.getName() + ", type:" + types[j]);
                }
            }
        }
    }

    /**
     * cancel(true) interrupts a task that is already running. The fields are set to null so
     * repeated calls are no-ops, and any exception is swallowed so close and the state handlers
     * always carry on.
     */
    private void cancelSchedulers() {
        try {
            TLog.i(TAG, "cancel all schedulders.");
            if (statsTask != null) {
                statsTask.cancel(true);
                statsTask = null;
            }
            if (timeoutTask != null) {
                try {
                    TLog.d(TAG, "cancel timeout schedulders.");
                    timeoutTask.cancel(true);
                } catch (Exception e) {
                    TLog.d(TAG, "Failed to stop timeout schedulders");
                }
                timeoutTask = null;
            }
        } catch (Exception e) {
            TLog.i(TAG, "Failed to stop schedulders");
        }
    }

    @Override
    public void onRawMessage(final String message) {
        if (observer != null) {
            observer.onRawMessage(message);
        }
    }

    @Override
    public boolean onKmMessage(final String message) {
        if(messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onKmMessage:" + message);
            return true;
        }
        if(observer == null) {
            TLog.w(TAG, "mObserver is stopped, onKmMessage:" + message);
            return true;
        }

        if (messageRouter.handleKmMessage(message)) {
            return true;
        } else {
            return observer.onKmMessage(message);
        }
    }

    @Override
    public boolean onCdMessage(final String message) {
        if(messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onCdMessage:" + message);
            return true;
        }
        if(observer == null) {
            TLog.w(TAG, "mObserver is stopped, onCdMessage:" + message);
            return true;
        }

        if (messageRouter.handleCdMessage(message)) {
            return true;
        } else {
            return observer.onCdMessage(message);
        }
    }

    @Override
    public boolean onAckMessage(final String message) {
        if(messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onAckMessage:" + message);
            return true;
        }
        if(observer == null) {
            TLog.w(TAG, "mObserver is stopped, onAckMessage:" + message);
            return true;
        }

        if (messageRouter.handleAckMessage(message)) {
            return true;
        } else {
            return observer.onAckMessage(message);
        }
    }

    @Override
    public boolean onHbMessage(final String message) {
        if(messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onHbMessage:" + message);
            return true;
        }
        if(observer == null) {
            TLog.w(TAG, "mObserver is stopped, onHbMessage:" + message);
            return true;
        }

        if (messageRouter.handleHbMessage(message)) {
            return true;
        } else {
            return observer.onHbMessage(message);
        }
    }

    @Override
    public boolean onSvMessage(final String message) {
        if(messageRouter == null) {
            TLog.w(TAG, "WebRtcClient is stopped, onSvMessage:" + message);
            return true;
        }
        if(observer == null) {
            TLog.w(TAG, "mObserver is stopped, onSvMessage:" + message);
            return true;
        }

        if (messageRouter.handleSvMessage(message)) {
            return true;
        } else {
            return observer.onSvMessage(message);
        }
    }

    @Override
    public boolean onDataChannelMessage(String label, DataChannel.Buffer buffer) {
        // Dropped as handled while there is no observer, like the other messages.
        return observer == null || observer.onDataChannelMessage(label, buffer);
    }

    /**
     * Does nothing once stopped. dumpPath and listener are set before the native connection is
     * created, so its callbacks reach this object. The offer is created right after, and
     * setRemoteSdp later takes the reply.
     */
    public void createPeerConnection() {
        if(stopped) {
            TLog.d(TAG, "Not createPeerConnectionInternal, WebRtcClient stopped.");
            return;
        }

        synchronized (this) {
            peerClient = new PeerConnectionClient(context, eglBase, config.hardwareDecode,
                    config.enableDataChannel, config.enableLog,
                    config.enableAudio, config.enableVideo, config.planB);
        }
        peerClient.dumpPath = config.dumpPath;
        peerClient.listener = this;

        peerClient.createPeerConnection();
        peerClient.createOffer();
    }

    @Override
    public void sendBuffer(ByteBuffer buffer) {
        if(observer == null) return;
        ByteBuffer copy = ByteBuffer.allocate(buffer.capacity());
        ((Buffer) buffer).rewind();
        copy.put(buffer);
        ((Buffer) buffer).rewind();
        ((Buffer) copy).flip();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                observer.onBufferReceived(copy);
            }
        });
    }

    /**
     * Runs on the executor after earlier sends. The stored local offer and description are cleared
     * before the remote one is applied. An ANSWER arms a one-shot timeout that reports
     * onConnectTimeout after config.connectTimeoutMs, unless a CONNECTED state, a disconnect or
     * close cancels it first.
     */
    public void setRemoteSdp(final SessionDescription.Type type, final String sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (stopped || peerClient == null) {
                    TLog.d(TAG, "Not setRemoteSdp, WebRtcClient stopped or closed.");
                    return;
                }

                if (sdpState != null) {
                    sdpState.localOffer = null;
                    sdpState.localDescription = null;
                }

                peerClient.setRemoteDescription(type, sdp);
                if(type == SessionDescription.Type.ANSWER) {
                    timeoutTask = scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            if (observer != null) {
                                observer.onConnectTimeout();
                            }
                        }
                    }, config.connectTimeoutMs, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    @Override
    public void onAddTrack(final RtpReceiver receiver) {
        receiver.SetObserver(new RtpReceiver.Observer() {
            @Override
            public void onFirstPacketReceived(MediaStreamTrack.MediaType mediaType) {
                if (observer == null) return;
                if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                    observer.onFirstAudioPacketReceived();
                }
                if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                    observer.onFirstVideoPacketReceived();
                }
            }
        });

        MediaStreamTrack track = receiver.track();
        if (track instanceof VideoTrack) {
            VideoTrack videoTrack = (VideoTrack) track;
            TLog.i(TAG, "onAddTrack videoTrack:" + track + " add sink");
            videoTrack.setEnabled(true);
            videoTrack.addSink(videoSink);
        }
        if(track instanceof AudioTrack) {
            String rtpReceiverId = receiver.id();
            TLog.i(TAG, "onAddTrack audioTrack cache track:" + track + " RtpReceiver.id:" + rtpReceiverId);
            AudioTrack audioTrack = (AudioTrack) track;
            // Only the first audio receiver after a close becomes remoteUserId, because close sets
            // it back to null.
            if(StringUtil.isEmpty(remoteUserId)) {//备份一下远端的userId
                remoteUserId = rtpReceiverId;
            }
            if (audioTracks.containsKey(rtpReceiverId)) {
                AudioTrack ret = audioTracks.remove(rtpReceiverId);
                TLog.i(TAG, String.format(Locale.ENGLISH,"track:%s is exists, remove old one:%s", rtpReceiverId, ret));
            }
            audioTracks.put(rtpReceiverId, audioTrack);
            // A volume set before its track arrived applies now.
            for (Map.Entry<String, Float> v : volumes.entrySet()) {
                // The localTrackName key maps back to remoteUserId. A stored volume applies when
                // its user id is this receiver id itself, or resolves to it through findTrackId.
                String userId = StringUtil.equals(v.getKey(), localTrackName) ? remoteUserId : v.getKey();
                if (StringUtil.equals(userId, rtpReceiverId) || StringUtil.equals(findTrackId(this, userId), rtpReceiverId)) {
                    audioTrack.setVolume(v.getValue());
                }
            }
            TLog.i(TAG, String.format(Locale.ENGLISH,"cache audio track: " + audioTrack + " rtpReceiverId:%s, kind:%s cache size:%d", rtpReceiverId, audioTrack.kind(), audioTracks.size()));
        }
    }
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
            if (observer != null) {
                observer.onIceConnected();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if(muted) {
                            observer.onAudioOff(muted);
                        } else {
                            observer.onAudioOn(muted);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        TLog.i(true, TAG, "PeerConnection onConnectionChange:" + newState);
        if(stopped) {
            TLog.w(TAG, "WebRtcClient is stopped.");
            return;
        }
        if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
            if (observer != null) {
                observer.onConnected();
                connected = true;//update state
                cancelSchedulers();

                long statsDelay = 1;
                long statsPeriod = 1;
                statsTask = scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, statsDelay, statsPeriod, TimeUnit.SECONDS);
            }
        }
        if (newState == PeerConnection.PeerConnectionState.DISCONNECTED || newState == PeerConnection.PeerConnectionState.FAILED) {
            TLog.i(TAG, "PeerConnection will be close PeerConnectionState:" + newState);
            cancelSchedulers();
            if (observer != null) {
                observer.onDisconnected();
            }
        }
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        for (int i = 0; i < mediaStream.audioTracks.size(); i++) {
            TLog.i(TAG, String.format(Locale.ENGLISH,"onRemoveStream audioTracks[%d]:%s, kind:%s cache size:%d", i, mediaStream.audioTracks.get(i).id(), mediaStream.audioTracks.get(i).kind(), audioTracks.size()));
            audioTracks.remove(mediaStream.audioTracks.get(i).id());
        }
    }
}

/*
 * Exercises WebRtcClient under Robolectric: volume routing to audio tracks, a whole session driven
 * through TcgSdk2, dropping of late work after close(), and the path of video frames to a renderer
 * that can be swapped. A dynamic proxy records observer calls and a recording IViewRenderer
 * records renderer calls, both into the shared calls list, so tests assert the exact order of
 * callbacks. Tests read or replace package fields such as executor, timeoutTask, videoSink and
 * peerClient to step or inspect the client.
 */
package com.tencent.tcgsdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.util.concurrent.MoreExecutors;
import com.tencent.tcgsdk.api.IGameStatusListener;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.ITcgSdk;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.TcgSdk2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.twebrtc.AudioTrack;
import org.twebrtc.EglBase;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.RendererCommon;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SessionDescription;
import org.twebrtc.VideoFrame;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebRtcClientTest {
    /**
     * One ordered log shared by the proxy observer and every recording renderer, so their calls
     * interleave in the order they really happened.
     */
    private final List<String> calls = new ArrayList<>();

    private WebRtcClient client(IViewRenderer renderer) {
        WebRtcClient c = new WebRtcClient(new WebRtcConfig(), RuntimeEnvironment.getApplication(), renderer);
        // Every ClientObserver method is logged as its name followed by its arguments in
        // Arrays.toString form, for example onVideoSizeChanged[0, 0, 1280, 720]; a method with no
        // arguments logs only its name.
        c.setObserver((ClientObserver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ClientObserver.class},
                (p, m, a) -> {
                    calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                    // Boolean methods must get false rather than null, because unboxing null for a
                    // primitive return type throws.
                    return m.getReturnType() == boolean.class ? false : null;
                }));
        return c;
    }

    /**
     * Each renderer tags its log lines with its own name, so a swap from one renderer to another
     * shows up in the log.
     */
    private IViewRenderer renderer(String name) {
        return new IViewRenderer() {
            public void init(EglBase.Context c, RendererCommon.RendererEvents e) { calls.add(name + " init"); }
            public void release() { calls.add(name + " release"); }
            public void setScalingType(RendererCommon.ScalingType t) { calls.add(name + " " + t); }
            public void onFrame(VideoFrame f) { calls.add(name + " frame"); }
        };
    }

    @Test
    public void volumeGoesToTheRemoteTrackOrTheTrackNamedForTheUser_evenWhenSetBeforeItArrives() throws Exception {
        WebRtcClient c = client(null);
        AudioTrack host = new AudioTrack("g_host1"), bob = new AudioTrack("g_bob1"), carol = new AudioTrack("g_carol1");
        // The host track's receiver id equals the track id, while bob's receiver has the unrelated
        // id r2.
        c.onAddTrack(new RtpReceiver(host.id(), host));
        c.onAddTrack(new RtpReceiver("r2", bob));
        // Volume is addressed once by track id and twice by user name; carol has no track yet, so
        // her volume has to be held until one arrives.
        c.setVolume("g_host1", 0.5f);
        c.setVolume("bob", 0.25f);
        c.setVolume("carol", 0.75f);
        // Waits until an empty task, queued after the setVolume calls, has run on the client's
        // executor before carol's track is added.
        c.executor.submit(() -> { }).get();
        c.onAddTrack(new RtpReceiver("r3", carol));
        assertEquals(0.5, host.volume, 0);
        assertEquals(0.25, bob.volume, 0);
        assertEquals(0.75, carol.volume, 0);
    }

    /** The SDK's session drives this client: start connects it and its tracks arrive, the game starts, keys and stats flow; stop ends them. */
    @Test
    public void theSessionRunsThroughTheClient() {
        List<String> events = new ArrayList<>();
        ITcgSdk sdk = new TcgSdk2.Builder(RuntimeEnvironment.getApplication(), 0, new ITcgListener() {
            public void onInitSuccess(String clientSession) { events.add("init"); }
            public void onConnectionSuccess() { events.add("connected"); }
        }, renderer("view")).build();
        // Logs loss, fps and only whether speed is positive, which gives the expected line "stats
        // 0.0 0.0 true".
        sdk.registerStatsListener((loss, fps, speed) -> events.add("stats " + loss + " " + fps + " " + (speed > 0)));
        sdk.registerGameStatusListener(new IGameStatusListener() {
            public void onGameStarted() { events.add("started"); }
            public void onGamePaused(boolean paused) { }
        });
        // Runs the work posted to the main looper during build() before start() is called.
        shadowOf(Looper.getMainLooper()).idle();
        sdk.start("s1");
        WebRtcClient c = ((TcgSdk2) sdk).client;
        // Pumps the main looper for up to 5 s until the game-started event; the loop ends either
        // way, and the assertions below catch a timeout.
        for (long end = System.currentTimeMillis() + 5000; !events.contains("started") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.connected);
        assertEquals("audio_s1", c.remoteUserId);
        // Key 65 down; peer.sent below expects it as one JSON keyboard message prefixed km.
        sdk.sendKeyboardEvent(65, true);
        // Taken before stop() so that its sent log can still be read afterwards.
        PeerConnectionClient peer = c.peerClient;
        // Advances the clock by 1 s; the expected event list holds exactly one stats line from
        // this span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sdk.stop();
        // Gives the stop 3 s to settle before the checks that audio tracks are cleared and
        // statsTask is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("init", "connected", "started", "stats 0.0 0.0 true"), events);
        assertEquals(Arrays.asList("km {\"type\":\"keyboard\",\"key\":65,\"down\":true}"), peer.sent);
        assertTrue(c.audioTracks.isEmpty());
        assertNull(c.statsTask);
    }

    /** Work that comes with no observer set, or after close(), is dropped without throwing; close() ends the connect timeout. */
    @Test
    public void lateWorkWithoutAnObserverOrAfterCloseIsDropped() {
        WebRtcConfig config = new WebRtcConfig();
        // Long enough that the connect timeout cannot fire during the test; the test only looks at
        // whether close() cancels it.
        config.connectTimeoutMs = 10000;
        WebRtcClient c = new WebRtcClient(config, RuntimeEnvironment.getApplication(), null);
        // A direct executor runs submitted work on the calling thread, so every effect is visible
        // as soon as the call returns.
        c.executor = MoreExecutors.newDirectExecutorService();
        RtpReceiver receiver = new RtpReceiver("r1", new AudioTrack("g_a1"));
        c.onAddTrack(receiver);
        // No observer is set here, so this call and the next must return without throwing.
        receiver.observer.onFirstPacketReceived(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
        assertTrue(c.onDataChannelMessage("custom", null));
        c.createPeerConnection();
        // Setting the remote SDP arms the connect timeout, which is captured from timeoutTask
        // before close().
        c.setRemoteSdp(SessionDescription.Type.ANSWER, "s1");
        ScheduledFuture<?> timeout = c.timeoutTask;
        c.close();
        assertTrue(timeout.isCancelled());
        // After close(), an ack and a second remote SDP must not throw, and they must not arm a
        // new timeout, so timeoutTask stays null.
        c.sendAck("late");
        c.setRemoteSdp(SessionDescription.Type.ANSWER, "s2");
        assertNull(c.timeoutTask);
    }

    @Test
    public void framesReachTheRendererAndSizeChangesReachTheObserver() {
        WebRtcClient c = client(renderer("a"));
        // Renderer init and its scaling type are logged when the client is built, ahead of any
        // frame. The first frame reports a size change from 0x0 to 1280x720, and a second frame of
        // the same size reports none.
        c.videoSink.onFrame(new VideoFrame(1280, 720));
        c.videoSink.onFrame(new VideoFrame(1280, 720));
        // The swap releases renderer a, then inits b with the same scaling type.
        c.setRenderer(renderer("b"));
        // The rotated frame reports both its old size 1280x720 and its new size 720x1280.
        c.videoSink.onFrame(new VideoFrame(720, 1280));
        assertEquals(Arrays.asList("a init", "a SCALE_ASPECT_BALANCED",
                "onVideoSizeChanged[0, 0, 1280, 720]", "a frame", "a frame",
                "a release", "b init", "b SCALE_ASPECT_BALANCED",
                "onVideoSizeChanged[1280, 720, 720, 1280]", "b frame"), calls);
    }
}

package com.tencent.tcgsdk.a;

import static org.junit.Assert.assertEquals;

import com.tencent.tcgsdk.api.IViewRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.twebrtc.AudioTrack;
import org.twebrtc.EglBase;
import org.twebrtc.RendererCommon;
import org.twebrtc.RtpReceiver;
import org.twebrtc.VideoFrame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebRtcClientTest {
    private final List<String> calls = new ArrayList<>();

    private WebRtcClient client(IViewRenderer renderer) {
        WebRtcClient c = new WebRtcClient(new WebRtcConfig(), RuntimeEnvironment.getApplication(), renderer);
        c.setObserver((ClientObserver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ClientObserver.class},
                (p, m, a) -> {
                    calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                    return m.getReturnType() == boolean.class ? false : null;
                }));
        return c;
    }

    private IViewRenderer renderer(String name) {
        return new IViewRenderer() {
            public void init(EglBase.Context c, RendererCommon.RendererEvents e) { calls.add(name + " init"); }
            public void release() { calls.add(name + " release"); }
            public void setScalingType(RendererCommon.ScalingType t) { calls.add(name + " " + t); }
            public void onFrame(VideoFrame f) { calls.add(name + " frame"); }
        };
    }

    @Test
    public void volumeGoesToTheRemoteTrackOrTheTrackNamedForTheUser() throws Exception {
        WebRtcClient c = client(null);
        AudioTrack host = new AudioTrack("g_host1"), bob = new AudioTrack("g_bob1");
        c.onAddTrack(new RtpReceiver(host.id(), host));
        c.onAddTrack(new RtpReceiver(bob.id(), bob));
        c.setVolume("g_host1", 0.5f);
        c.setVolume("bob", 0.25f);
        c.executor.submit(() -> { }).get();
        assertEquals(0.5, host.volume, 0);
        assertEquals(0.25, bob.volume, 0);
    }

    @Test
    public void framesReachTheRendererAndSizeChangesReachTheObserver() {
        WebRtcClient c = client(renderer("a"));
        c.videoSink.onFrame(new VideoFrame(1280, 720));
        c.videoSink.onFrame(new VideoFrame(1280, 720));
        c.setRenderer(renderer("b"));
        c.videoSink.onFrame(new VideoFrame(720, 1280));
        assertEquals(Arrays.asList("a init", "a SCALE_ASPECT_BALANCED",
                "onVideoSizeChanged[0, 0, 1280, 720]", "a frame", "a frame",
                "a release", "b init", "b SCALE_ASPECT_BALANCED",
                "onVideoSizeChanged[1280, 720, 720, 1280]", "b frame"), calls);
    }
}

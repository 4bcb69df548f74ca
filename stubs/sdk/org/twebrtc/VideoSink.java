// Stands in for the cloud-gaming SDK's WebRTC frame consumer (org.twebrtc.VideoSink).
package org.twebrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

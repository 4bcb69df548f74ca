// Stands in for the cloud-gaming SDK's WebRTC video track (org.twebrtc.VideoTrack): no frames arrive without native WebRTC.
package org.twebrtc;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id, "video");
    }

    public void addSink(VideoSink sink) {
    }
}

// Stands in for the cloud-gaming SDK's WebRTC receiver (org.twebrtc.RtpReceiver): holds one track.
package org.twebrtc;

public class RtpReceiver {
    public interface Observer {
        void onFirstPacketReceived(MediaStreamTrack.MediaType mediaType);
    }

    private final String id;
    private final MediaStreamTrack track;
    public Observer observer;

    public RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    /**
     * Only stores the observer, and nothing here ever calls it, while WebRTC's registers it with
     * the native receiver to report the first packet.
     */
    public void SetObserver(Observer observer) {
        this.observer = observer;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public String id() {
        return id;
    }
}

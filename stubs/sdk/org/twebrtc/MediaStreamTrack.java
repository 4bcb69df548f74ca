// Stands in for the cloud-gaming SDK's WebRTC track (org.twebrtc.MediaStreamTrack), without native media.
package org.twebrtc;

public class MediaStreamTrack {
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private final String kind;

    public MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    /**
     * Always returns true and keeps no state, while WebRTC's passes the flag to the native track
     * and returns its result.
     */
    public boolean setEnabled(boolean enable) {
        return true;
    }
}

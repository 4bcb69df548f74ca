// Stands in for the cloud-gaming SDK's WebRTC audio track (org.twebrtc.AudioTrack): keeps its volume.
package org.twebrtc;

public class AudioTrack extends MediaStreamTrack {
    public double volume = 1;

    public AudioTrack(String id) {
        super(id, "audio");
    }

    /**
     * Only stores the value and applies no gain, while WebRTC's AudioTrack passes it to the native
     * audio source.
     */
    public void setVolume(double volume) {
        this.volume = volume;
    }
}

// Stands in for the cloud-gaming SDK's WebRTC stream (org.twebrtc.MediaStream).
package org.twebrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
}

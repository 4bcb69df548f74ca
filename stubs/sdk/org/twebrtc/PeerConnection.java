// Stands in for the cloud-gaming SDK's WebRTC connection states (org.twebrtc.PeerConnection).
package org.twebrtc;

public class PeerConnection {
    /**
     * Holds fewer states than WebRTC, whose IceConnectionState also has CHECKING, COMPLETED,
     * FAILED, DISCONNECTED and CLOSED.
     */
    public enum IceConnectionState { NEW, CONNECTED }

    public enum PeerConnectionState { NEW, CONNECTED, DISCONNECTED, FAILED }
}

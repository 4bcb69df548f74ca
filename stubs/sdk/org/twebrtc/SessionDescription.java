// Stands in for the cloud-gaming SDK's WebRTC SDP (org.twebrtc.SessionDescription).
package org.twebrtc;

public class SessionDescription {
    /**
     * Fewer values than WebRTC's Type, which also has PRANSWER.
     */
    public enum Type { OFFER, ANSWER }
}

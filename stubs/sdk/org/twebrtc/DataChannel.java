// Stands in for the cloud-gaming SDK's WebRTC data channel (org.twebrtc.DataChannel).
package org.twebrtc;

public class DataChannel {
    /**
     * Empty, unlike WebRTC's Buffer, which holds a data ByteBuffer and a binary flag.
     */
    public static class Buffer {
    }
}

/*
 * A fixed block of 8192 bytes, linked to the following block through next.
 */
package unnamed;

/** One block of a SegmentBuffer: its bytes are data[pos, limit). */
public final class BufferSegment {
    static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos, limit;
    BufferSegment next;

    /** Unlinks this segment and returns the one after it (null when it was the last). */
    public BufferSegment pop() {
        // Clearing next keeps the popped segment from holding on to the rest of the chain.
        BufferSegment result = next;
        next = null;
        return result;
    }
}

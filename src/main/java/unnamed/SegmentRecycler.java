/*
 * A shared free list of BufferSegments. Both methods lock the class, so any thread may call them.
 */
package unnamed;

/** Keeps a few emptied segments for the next SegmentBuffer, so streaming does not allocate 8 KiB each time. */
final class SegmentRecycler {
    private static BufferSegment free;
    private static int count;

    static synchronized BufferSegment take() {
        BufferSegment segment = free;
        // When the pool is empty, a new segment is allocated.
        if (segment == null) return new BufferSegment();
        free = segment.pop();
        count--;
        return segment;
    }

    static synchronized void recycle(BufferSegment segment) {
        // At most 8 segments are kept; extra ones are dropped for the garbage collector.
        if (count == 8) return;
        // Reset so that a segment taken later starts empty.
        segment.pos = segment.limit = 0;
        segment.next = free;
        free = segment;
        count++;
    }
}

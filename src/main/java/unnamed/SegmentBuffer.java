/*
 * A byte buffer over a singly linked chain of BufferSegments taken from SegmentRecycler. Writes
 * append at the tail, reads consume from the head, and segments that are fully read go back to the
 * recycler. size counts the readable bytes across all segments and is kept in step by write and
 * readByteArray.
 */
package unnamed;

import java.io.EOFException;

/** A Buffer kept as a chain of segments that a DeflaterSink reads and fills in place. */
public class SegmentBuffer extends Buffer {
    public BufferSegment head;
    public long size;

    /** The last segment, or a new one after it when it has less than minimumCapacity bytes free. */
    public BufferSegment writableSegment(int minimumCapacity) {
        // The first write to an empty buffer starts the chain with a recycled or new segment.
        if (head == null) return head = SegmentRecycler.take();
        BufferSegment tail = head;
        while (tail.next != null) tail = tail.next;
        // Walks from head on every call. With limit at SIZE - 1, asking for 1 byte reuses the
        // tail, while asking for 2 links a new segment.
        return tail.limit + minimumCapacity <= BufferSegment.SIZE ? tail : (tail.next = SegmentRecycler.take());
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public byte getByte(long index) {
        BufferSegment segment = head;
        // index must be below size. For segments holding 3 and 5 readable bytes, index 4 skips the
        // first segment (4 ≥ 3, so index becomes 1) and reads data[pos + 1] of the second.
        for (; index >= segment.limit - segment.pos; segment = segment.next) index -= segment.limit - segment.pos;
        return segment.data[segment.pos + (int) index];
    }

    @Override
    public Buffer write(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            // Asking for one free byte ensures progress on each pass. n is capped by the tail's
            // free room, so a long array spreads over several segments.
            BufferSegment tail = writableSegment(1);
            int n = Math.min(byteCount, BufferSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            size += n;
            offset += n;
            byteCount -= n;
        }
        return this;
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        // Checked before anything is consumed, so a short buffer is left untouched; a count of 0
        // gives an empty array.
        if (byteCount > size) throw new EOFException();
        byte[] bytes = new byte[(int) byteCount];
        for (int done = 0; done < bytes.length; ) {
            BufferSegment segment = head;
            int n = Math.min(bytes.length - done, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, bytes, done, n);
            segment.pos += n;
            size -= n;
            done += n;
            // A fully read segment is unlinked, with pop() giving the new head, and is returned
            // for reuse.
            if (segment.pos == segment.limit) {
                head = segment.pop();
                SegmentRecycler.recycle(segment);
            }
        }
        return bytes;
    }
}

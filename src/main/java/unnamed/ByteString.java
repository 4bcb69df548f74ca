/*
 * Wraps a private copy of bytes; the constructor and toByteArray both clone, so callers never
 * share the array.
 */
package unnamed;

/** Immutable bytes. */
public final class ByteString {
    private final byte[] data;

    public ByteString(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    /**
     * Returns the first match from index 0, or -1.
     */
    public int indexOf(byte b) {
        for (int i = 0; i < data.length; i++) if (data[i] == b) return i;
        return -1;
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}

package unnamed;

/** A Source with a Buffer in front: buffer() and request(n) are real, so every read of Source works. */
public interface BufferedSource extends Source {
}

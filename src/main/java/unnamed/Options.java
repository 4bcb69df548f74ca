/*
 * Keeps the ByteString array given to the constructor as it is, without copying it.
 */
package unnamed;

/** The choices of Source.select. */
public final class Options {
    final ByteString[] byteStrings;

    public Options(ByteString... byteStrings) {
        this.byteStrings = byteStrings;
    }
}

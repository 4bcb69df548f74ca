/*
 * Wraps any DataSink in a new BufferedDataSink on every call.
 */
package unnamed;

/** Makes BufferedDataSinks (Sources' counterpart for sinks). */
public final class SinkFactory {
    public static BufferedDataSink buffer(DataSink sink) {
        return new BufferedDataSink(sink);
    }
}

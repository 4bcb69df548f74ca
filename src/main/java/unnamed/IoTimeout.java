package unnamed;

/** The Timeout of a DataSink. */
public class IoTimeout extends Timeout {
}

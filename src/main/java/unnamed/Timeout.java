/*
 * A marker for no deadline; NONE is a shared instance with no fields.
 */
package unnamed;

/** Deadline of a Source. The streams here rely on their sockets' own timeouts, so it sets none. */
public class Timeout {
    public static final Timeout NONE = new Timeout();
}

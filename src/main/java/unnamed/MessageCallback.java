/*
 * In the message received, what is the id that was sent and obj is the object sent with it,
 * possibly null.
 */
package unnamed;

import android.os.Message;

/** Hears the MessageDispatcher messages it registered for, on the main thread. */
public interface MessageCallback {
    void call(Message message);
}

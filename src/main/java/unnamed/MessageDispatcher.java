/*
 * Registrations sit in a copy-on-write list, and each send is posted to the main looper. Callbacks
 * therefore always run later on the main thread, never inside the sender's call, and a callback
 * may register or unregister while a send is looping.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-app message bus (also reached as MessageCenter): a message id with an
 * optional object goes, on the main thread, to every callback registered for that id or for all ids.
 */
public class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    /**
     * Marks an entry that matches every message id.
     */
    private static final int ALL = Integer.MIN_VALUE;

    /**
     * Each entry is {id, callback}. Registering one callback twice adds two entries, and each
     * matching send then calls it twice.
     */
    private final List<Object[]> registrations = new CopyOnWriteArrayList<>(); // {what, callback}
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    MessageDispatcher() {
    }

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /** The priority is kept by callers (all pass 0); callbacks are called in the order they registered. */
    public void register(int what, MessageCallback callback, int priority) {
        registrations.add(new Object[]{what, callback});
    }

    /** Registers for every message, when the object is a MessageCallback. */
    public void register(Object subscriber) {
        if (subscriber instanceof MessageCallback) register(ALL, (MessageCallback) subscriber, 0);
    }

    public void unregister(Object callback) {
        // Compares by identity and drops every entry of that callback, whatever its id. The
        // copy-on-write iterator reads a snapshot, so removing inside the loop is allowed.
        for (Object[] r : registrations) if (r[1] == callback) registrations.remove(r);
    }

    public void send(int what) {
        send(what, null);
    }

    public void send(final int what, final Object obj) {
        mainHandler.post(() -> {
            for (Object[] r : registrations) {
                // A new Message is built for each matching callback, so each gets its own. The
                // list is read when the posted task runs, not when send was called.
                if ((int) r[0] == what || (int) r[0] == ALL) ((MessageCallback) r[1]).call(Message.obtain(null, what, obj));
            }
        });
    }
}

package unnamed;

/** Base of the app's services: a log tag, and hooks the app calls at start, sign-out and on low memory. */
public abstract class BaseManager {
    public String tag = getClass().getSimpleName();

    public void init() {
    }

    public void clear() {
    }

    public abstract void onMemoryLow();
}

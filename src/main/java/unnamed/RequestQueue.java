/*
 * Adds nothing; the private constructor keeps other classes from making one.
 */
package unnamed;

/** The API sender under its other name: RequestQueue.getInstance() is RequestManager.getInstance(). */
public class RequestQueue extends RequestManager {
    private RequestQueue() {
    }
}

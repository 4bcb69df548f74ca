/*
 * Base for every request answer: subclasses implement onResult, and target is fixed at
 * construction.
 */
package unnamed;

/** The answer to one request: code 0 with the parsed data as extra[0], else the failure's code and message. */
public abstract class ResultCallback {
    /** Whom the answer is for. */
    public final Object target;

    public ResultCallback(Object target) {
        this.target = target;
    }

    public abstract void onResult(int code, String msg, Object... extra);
}

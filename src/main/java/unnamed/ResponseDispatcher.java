/*
 * Packs code, message and extra into a new ResultInfo and calls the handler at once on the
 * caller's thread.
 */
package unnamed;

/** Turns a request's answer into a ResultInfo for a ResultHandler. */
public final class ResponseDispatcher {
    public static void dispatch(RequestManager manager, int code, String msg, Object[] extra, ResultHandler handler) {
        ResultInfo result = new ResultInfo();
        result.code = code;
        result.msg = msg;
        result.extra = extra;
        // The extra array itself is handed over, not a copy.
        handler.handle(result);
    }
}

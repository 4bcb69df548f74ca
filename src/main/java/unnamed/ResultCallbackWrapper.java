/*
 * Passes a result to ResponseDispatcher.dispatch together with the task's manager, the result
 * code, the info, the extras and the stored handler.
 */
package unnamed;

public class ResultCallbackWrapper extends ResultCallback {

    public final RequestTask task;
    public final ResultHandler callback;

    public ResultCallbackWrapper(RequestTask task, Object target, ResultHandler callback) {
        super(target);
        this.task = task;
        this.callback = callback;
    }

    @Override public void onResult(int resultCode, String resultInfo, Object... extraObj) {
        ResponseDispatcher.dispatch(this.task.manager, resultCode, resultInfo, extraObj, callback);
    }
}

package unnamed;

public class ResultCallbackWrapper extends ResultCallback {

    public final RequestTask outer;
    public final ResultHandler callback;

    public ResultCallbackWrapper(RequestTask task, Object target, ResultHandler callback) {
        super(target);
        this.outer = task;
        this.callback = callback;
    }

    /**
     * Every result is passed unchanged to the dispatcher, with the request's manager and the
     * stored handler.
     */
    @Override public void onResult(int resultCode, String resultInfo, Object... extraObj) {
        ResponseDispatcher.dispatch(this.outer.manager, resultCode, resultInfo, extraObj, callback);
    }
}

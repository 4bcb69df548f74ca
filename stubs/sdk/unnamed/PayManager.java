package unnamed;

import android.app.Activity;

/**
 * The payment client (Alipay/WeChat-type apps) as a stand-in: every payment answers unpaid, unless a
 * test sets the answer with setResult.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private int code = -1;
    private String msg = "未支付";

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** For tests: the answer of the payments that follow. */
    public void setResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** Pays orderStr (the order the server signed for orderType); callback hears the answer on the UI thread. */
    public void pay(int orderType, Activity activity, String orderStr, ResultCallback callback) {
        activity.runOnUiThread(() -> callback.onResult(code, msg));
    }
}

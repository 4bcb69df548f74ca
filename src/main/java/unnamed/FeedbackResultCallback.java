package unnamed;

import android.app.Activity;

/** The answer to posting feedback: thanks the user and closes the form. */
public class FeedbackResultCallback extends ToastResultCallback {
    public FeedbackResultCallback(FeedbackCallback callback, Activity activity) {
        super(callback, activity, "感谢您的反馈");
    }
}

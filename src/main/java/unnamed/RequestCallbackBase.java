/*
 * Base for screen callbacks that write only the success path; generic failures are shown here.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A request's answer for a screen: 0 goes to onSuccess, a code the subclass handles itself
 * (hasSpecialCase) to onSpecial, any other failure is shown to the user.
 */
public abstract class RequestCallbackBase<T> extends ResultCallback {
    /** A Context or a Fragment. */
    public RequestCallbackBase(Object owner) {
        super(owner);
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code == 0) {
            onSuccess(code, msg, extra);
        } else if (hasSpecialCase(code)) {
            // Reached only when hasSpecialCase claims the code. Its default claims none, so every
            // nonzero code falls to the error branch.
            onSpecial(code, msg, extra);
        } else {
            // Only this branch dismisses the loading dialog; onSuccess and onSpecial must close it
            // themselves if needed.
            DialogUtil.dismissLoading();
            // A detached Fragment gives a null activity, and the error is then skipped. The owner
            // must be a Context or a Fragment, or the cast throws.
            Context context = target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
            if (context != null) DialogUtil.showError(context, code, msg);
        }
    }

    public abstract void onSuccess(int code, String msg, Object... extra);

    public boolean hasSpecialCase(int code) {
        return false;
    }

    public void onSpecial(int code, String msg, Object... extra) {
    }
}

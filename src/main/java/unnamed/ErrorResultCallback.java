/*
 * Request callback that reports every status code through DialogUtil.handleError, using the
 * activity resolved from the owner's holder, and does nothing on success.
 */
package unnamed;

import android.content.Context;

public class ErrorResultCallback extends RequestCallbackBase {

    public final ErrorOwner owner;

    public ErrorResultCallback(ErrorOwner owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int statusCode, String content, Object... objs) {
        DialogUtil.handleError(ErrorHelper.getActivity(owner.holder.outer), statusCode, content);
    }

    @Override
    public boolean hasSpecialCase(int statusCode) {
        // Every status code is claimed as a special case.
        return true;
    }

    @Override
    public void onSuccess(int statusCode, String content, Object... objs) {}

}

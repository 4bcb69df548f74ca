/*
 * Bound to the activity, it ends the presenter's loading state whatever the result. It stores the
 * CouponActVerifyInfo only when the code is 0, and reports that success to the step's
 * ResultListener as a boolean.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.CouponActVerifyInfo;

/** CouponActPresenter's request: the info got replaces the presenter's, loading ends, the step's listener hears whether it came. */
public class CouponActInfoCallback extends ResultCallback {
    public final CouponActPresenter presenter;
    public final FragmentActivity activity;
    public final UpgradeCallback.ResultListener listener;

    public CouponActInfoCallback(CouponActPresenter presenter, FragmentActivity activity, UpgradeCallback.ResultListener listener) {
        super(activity);
        this.presenter = presenter;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Loading is cleared first, for failures too, and before the listener is told.
        presenter.setLoading(false);
        if (code == 0) presenter.couponInfo = (CouponActVerifyInfo) extra[0];
        listener.onResult(code == 0);
    }
}

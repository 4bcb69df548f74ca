package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.CouponActVerifyInfo;

/**
 * Holds coupon activity info. It starts from the copy cached in CouponManager and is replaced when
 * a request completes.
 */
public class CouponActPresenter implements UpgradeCallback{

    public CouponActVerifyInfo couponInfo;
    public FragmentActivity activity;

    public CouponActPresenter(FragmentActivity activity){
        this.activity = activity;
        couponInfo = ServiceLocator.get(CouponManager.class).getLastCouponActInfo(); //缓存数据
    }

    /**
     * Static accessors let the callback class read and replace this presenter's state.
     */
    public static CouponActVerifyInfo accessCouponInfo(CouponActPresenter presenter) {
        return presenter.couponInfo;
    }

    public static FragmentActivity accessActivity(CouponActPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Returns the stored info so the caller can use it in the same expression.
     */
    public static CouponActVerifyInfo accessSetCouponInfo(CouponActPresenter presenter, CouponActVerifyInfo info) {
        presenter.couponInfo = info;
        return info;
    }

    public static void accessSetLoading(CouponActPresenter presenter, boolean loading) {
        presenter.setLoading(loading);
    }

    @Override
    public void loadCouponAct(UpgradeCallback.ResultListener callback) {
        fetchCouponAct(callback);
    }

    public final void fetchCouponAct(UpgradeCallback.ResultListener callback) {
        // The result goes to CouponActInfoCallback along with this presenter, the activity and the
        // caller's listener.
        ServiceLocator.get(CouponManager.class).requestCouponActInfo(new CouponActInfoCallback(this, activity, callback));
    }

    public final void setLoading(boolean loading) {

    }
}

/*
 * Presenter that seeds couponInfo from CouponManager's last cached coupon activity info when it is
 * built. On loadCouponAct it asks CouponManager for fresh info through a CouponActInfoCallback,
 * which carries this presenter, the activity and the caller's listener.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.CouponActVerifyInfo;

public class CouponActPresenter implements UpgradeCallback{

    public CouponActVerifyInfo couponInfo;
    public FragmentActivity activity;

    public CouponActPresenter(FragmentActivity activity){
        this.activity = activity;
        couponInfo = ServiceLocator.get(CouponManager.class).getLastCouponActInfo(); //缓存数据
    }

    @Override
    public void loadCouponAct(UpgradeCallback.ResultListener callback) {
        fetchCouponAct(callback);
    }

    public final void fetchCouponAct(UpgradeCallback.ResultListener callback) {
        ServiceLocator.get(CouponManager.class).requestCouponActInfo(new CouponActInfoCallback(this, activity, callback));
    }

    public final void setLoading(boolean loading) {

    }
}

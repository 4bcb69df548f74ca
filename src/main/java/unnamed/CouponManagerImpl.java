/*
 * Wraps the caller's callback so that a successful answer is written under coupon_act_info before
 * the caller hears of it; getLastCouponActInfo reads the same key back.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActVerifyInfo;

/** The coupon activity info, requested from the server and kept in PrefsUtil for the next start. */
public class CouponManagerImpl extends BaseManager implements CouponManager {
    private static final String KEY_COUPON_ACT = "coupon_act_info";

    @Override
    public CouponActVerifyInfo getLastCouponActInfo() {
        return PrefsUtil.get(KEY_COUPON_ACT, CouponActVerifyInfo.class);
    }

    @Override
    public void requestCouponActInfo(ResultCallback callback) {
        send(601, ApiUrls.COUPON_ACT_INFO, CouponActVerifyInfo.class, new ResultCallback(callback.target) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // A failure leaves the stored info as it was, so the last good one survives.
                if (code == 0) PrefsUtil.put(KEY_COUPON_ACT, extra[0]);
                callback.onResult(code, msg, extra);
            }
        });
    }

    @Override
    public void onMemoryLow() {
    }
}

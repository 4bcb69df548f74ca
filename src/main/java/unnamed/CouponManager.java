/*
 * Pairs a read of the stored coupon activity info with a request that refreshes it.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActVerifyInfo;

/** The coupon activity: its last known info (kept across starts) and a fresh request for it. */
public interface CouponManager extends BaseService {
    CouponActVerifyInfo getLastCouponActInfo();

    /** The info, a CouponActVerifyInfo, goes to the callback and is kept. */
    void requestCouponActInfo(ResultCallback callback);
}

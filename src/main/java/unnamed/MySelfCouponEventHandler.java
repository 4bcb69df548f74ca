/*
 * Writes the unused coupon count into the Me page's text view when the count event arrives.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.ICouponEvent;

/** Keeps the "Me" page's coupon count in step with the unused coupons. */
public class MySelfCouponEventHandler implements ICouponEvent {
    private final MySelfFragment fragment;

    public MySelfCouponEventHandler(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnusedAmount(int unUsedAmount) {
        // Skipped while the fragment has no view, since the text view belongs to it; a count of 3
        // shows as "3".
        if (fragment.getView() != null) fragment.couponCountText.setText(String.valueOf(unUsedAmount));
    }
}

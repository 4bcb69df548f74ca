/*
 * Coupon event listener that keeps the coupon list's first tab title in step with the number of
 * unused coupons.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.manager.event.ICouponEvent;

public class CouponUnusedAmountListener implements ICouponEvent {
    public final CouponListActivity activity;

    public CouponUnusedAmountListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnusedAmount(int unUsedAmount) {
        // Does nothing while the tab indicator or its first title view is missing.
        if (activity.tabIndicator != null) {
            TextView textView = activity.tabIndicator.getTitleView(0);
            if (textView != null) {
                // Zero shows the plain unused label; any other count, negative included, is passed
                // into the formatted label.
                if (unUsedAmount == 0) {
                    textView.setText(activity.getString(R.string.coupon_status_un_use));
                } else {
                    textView.setText(activity.getString(R.string.coupon_status_un_use_amount, unUsedAmount));
                }
            }
        }
    }
}

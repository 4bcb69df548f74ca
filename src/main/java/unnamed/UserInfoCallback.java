/*
 * Fills the Me page's counters from a UserExtraInfo answer. It writes the balance, coupon and
 * gift-package texts, makes them and the points text visible, then lets the fragment update its
 * coupon date mark and its points alarm.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UserExtraInfo;

/** The user's extra data for the "Me" page: balance, coupon and gift-package counts, coupon red point, points alarm. */
public class UserInfoCallback extends ResultCallback {
    private final MySelfFragment fragment;

    public UserInfoCallback(MySelfFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Nothing is touched on a failed answer, an empty result, or when the fragment's view is
        // gone, because every text view written below belongs to that view.
        if (code != 0 || extra[0] == null || fragment.getView() == null) return;
        UserExtraInfo info = (UserExtraInfo) extra[0];
        fragment.balanceText.setText(info.getBalance());
        fragment.couponCountText.setText(String.valueOf(info.getCouponCount()));
        fragment.packageCountText.setText(info.getGamePackageCount());
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.couponCountText.setVisibility(View.VISIBLE);
        fragment.packageCountText.setVisibility(View.VISIBLE);
        fragment.creditsText.setVisibility(View.VISIBLE);
        fragment.checkCouponDate(info);
        fragment.checkCreditsAlarmView(info, info.getGamePackageCount());
    }
}

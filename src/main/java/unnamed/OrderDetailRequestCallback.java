/*
 * Request callback for loading an order's detail. Success hides the loading indicator and passes
 * the result to the fragment, and special codes hide it and show an error for the fragment's
 * activity.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.model.OrderDetailInfo;

public class OrderDetailRequestCallback extends RequestCallbackBase {
    public final OrderDetailFragment fragment;

    public OrderDetailRequestCallback(OrderDetailFragment orderDetailFragment, Fragment fragment) {
        super(fragment);
        this.fragment = orderDetailFragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... extra) {
        UIUtil.dismissLoading();
        // extra[0] must be an OrderDetailInfo: any other type fails the cast, and an empty extra
        // array throws.
        this.fragment.updateData((OrderDetailInfo) extra[0]);
    }

    @Override
    public void onSpecial(int code, String msg, Object... extra) {
        UIUtil.dismissLoading();
        UIUtil.showSpecialError(this.fragment.getActivity(), code, msg);
    }
}

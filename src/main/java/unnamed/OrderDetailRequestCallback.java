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
    public boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    public void onSuccess(int i, String str, Object... objArr) {
        UIUtil.dismissLoading();
        this.fragment.updateData((OrderDetailInfo) objArr[0]);
    }

    @Override
    public void onSpecial(int i, String str, Object... objArr) {
        UIUtil.dismissLoading();
        UIUtil.showSpecialError(this.fragment.getActivity(), i, str);
    }
}

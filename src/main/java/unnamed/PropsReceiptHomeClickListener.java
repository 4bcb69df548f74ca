/*
 * Click handler that takes the user from the PropsConfirmReceiptSuccessFragment to home, calling
 * toHome with the fragment's context and 3.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsReceiptHomeClickListener implements View.OnClickListener {
    public final PropsConfirmReceiptSuccessFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationUtil.getInstance().toHome(this.fragment.getContext(), 3);
    }

    public PropsReceiptHomeClickListener(PropsConfirmReceiptSuccessFragment fragment) {
        this.fragment = fragment;
    }
}

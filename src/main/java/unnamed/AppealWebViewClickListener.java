/*
 * Click handler that opens the appeal page in a web view: on each click it reads the appeal URL
 * from UrlConfig and passes it, with the fragment's current activity, to NavigationUtil.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class AppealWebViewClickListener implements View.OnClickListener {
    public final PropsOrderAppealFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationUtil.getInstance().toWebView(this.fragment.getActivity(), UrlConfig.getAppealUrl());
    }

    public AppealWebViewClickListener(PropsOrderAppealFragment propsOrderAppealFragment) {
        this.fragment = propsOrderAppealFragment;
    }
}

/*
 * Click handler that opens a web view through NavigationUtil with the fragment's context and the
 * URL from UrlConfig.getPrivacyProtocolUrl, read at click time rather than at construction.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.util.NavigationUtil;

/** Opens the privacy policy from the About page. */
public class PrivacyProtocolClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    public PrivacyProtocolClickListener(AboutFragment fragment, Object continuation) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toWebView(fragment.getContext(), UrlConfig.getPrivacyProtocolUrl());
    }
}

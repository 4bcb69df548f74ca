/*
 * Opens the service agreement in the web view on each click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.util.NavigationUtil;

/** Opens the service agreement from the About page. */
public class ServiceProtocolClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    /** continuation is not used. */
    public ServiceProtocolClickListener(AboutFragment fragment, Object continuation) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context and the URL are both fetched at click time, not stored when the listener is
        // built.
        NavigationUtil.getInstance().toWebView(fragment.getContext(), UrlConfig.getServiceProtocolUrl());
    }
}

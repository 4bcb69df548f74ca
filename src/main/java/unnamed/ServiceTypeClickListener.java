/*
 * Passes clicks on to MySelfFragment.changeCurrentService and holds only the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.MySelfFragment;

/** The debug build's server switch on the "Me" page. */
public class ServiceTypeClickListener implements View.OnClickListener {
    private final MySelfFragment fragment;

    public ServiceTypeClickListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeCurrentService();
    }
}

/*
 * Forwards every click on its view to the About fragment's onClickUpgrade, with no debounce of its
 * own.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.AboutFragment;

/** "Check for updates" on the About page. */
public class CheckUpgradeClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    public CheckUpgradeClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickUpgrade();
    }
}

package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.AboutFragment;

/** "Check for updates" on the About page. */
public class CheckUpgradeClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    /** continuation: the unused slot of the Kotlin click lambda this stands for. */
    public CheckUpgradeClickListener(AboutFragment fragment, Object continuation) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickUpgrade();
    }
}

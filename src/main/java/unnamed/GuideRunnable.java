/*
 * Shows a one-time tip below the game list fragment's search bar; a fragment flag and a stored
 * preference keep it from showing again.
 */
package unnamed;

import android.view.Gravity;

import com.fenrelor.syb.client.game.GameListFragment;

/** The first-use tip under the search bar, shown once ever. */
public class GuideRunnable implements Runnable {
    public final GameListFragment fragment;

    public GuideRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any stored value for the key counts as shown. A fragment without an activity or a view
        // is skipped and left unmarked, so a later run can still show the tip.
        if (fragment.guideShown || PrefsUtil.get("home_search_guide_shown", Boolean.class) != null || fragment.getActivity() == null || fragment.getView() == null) return;
        fragment.guideShown = true;
        PrefsUtil.put("home_search_guide_shown", true);
        PopupTipWindow tip = new PopupTipWindow(fragment.getActivity());
        tip.setText("点这里搜索想玩的游戏");
        tip.show(fragment.searchLayout, Gravity.BOTTOM, false, 0);
    }
}

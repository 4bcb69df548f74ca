/*
 * Forwards each app bar offset change to the toolbar activity. It first stores the bar's total
 * scroll range on the activity, then passes the offset to the activity's two callbacks, and the
 * range to the second one.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;

/** Hands the app bar's scroll offset, and its whole scroll range, to the screen. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CoordinatorToolbarActivity activity;

    public AppBarOffsetListener(CoordinatorToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored before the calls so that both activity callbacks read the current range.
        activity.offsetRange = appBarLayout.getTotalScrollRange();
        activity.onOffsetChanged(appBarLayout, verticalOffset);
        activity.onAppBarStateChanged(appBarLayout, verticalOffset, activity.offsetRange);
    }
}

/*
 * Tracks two flags, visible and resumed, and tells Analytics of a page start or end only when both
 * together change, so every start is paired with one end.
 */
package unnamed;

import android.support.v4.app.Fragment;

/** Counts a tab page's views for statistics: the page is "shown" while it is both resumed and not hidden. */
public class MySelfPresenter {
    private final Fragment fragment;
    private final String pageName;
    /**
     * Starts true, so a page that is never hidden counts as shown once it is resumed.
     */
    private boolean visible = true;
    private boolean resumed;
    private boolean shown;

    public MySelfPresenter(Fragment fragment, String pageName) {
        this.fragment = fragment;
        this.pageName = pageName;
    }

    private void update() {
        boolean show = visible && resumed;
        // Calls that change nothing send nothing: onResume twice sends one start.
        if (show == shown) return;
        shown = show;
        if (show) Analytics.onPageStart(fragment.getContext(), pageName);
        else Analytics.onPageEnd(fragment.getContext(), pageName);
    }

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        update();
    }

    public void setVisible(boolean visible) {
        // Same as onVisibilityChanged, for callers that use this name.
        onVisibilityChanged(visible);
    }

    public void onResume() {
        resumed = true;
        update();
    }

    public void onPause() {
        resumed = false;
        update();
    }
}

/*
 * Copies every scroll position change into MySelfFragment.atScrollTop.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.widget.ObservableScrollView;

/** Tells the "Me" page whether its scroll view is at the top (only then a pull zooms the header). */
public class ScrollListener implements ObservableScrollView.OnScrollListener {
    private final MySelfFragment fragment;

    public ScrollListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        // Any y of 0 or less counts as the top, so a negative overscroll offset does too. Each
        // change overwrites the flag.
        fragment.atScrollTop = y <= 0;
    }
}

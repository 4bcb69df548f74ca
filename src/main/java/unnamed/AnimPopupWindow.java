/*
 * A focusable PopupWindow whose show and dismiss each hand their animation to a
 * PopupAnimationRunnable posted to the content view, passing the gravity and whether the popup is
 * showing. dismiss() only starts the hiding animation; dismissNow() is the call that closes the
 * window through PopupWindow.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup next to an anchor whose content grows out of the anchor's side when shown and shrinks back
 * into it when dismissed. The offset says where along that side (the arrow's place).
 */
public class AnimPopupWindow extends PopupWindow {
    public interface OffsetProvider {
        int getOffset();
    }

    AnimatorSet animatorSet;
    /**
     * Defaults to a provider that reports 0, so a provider exists even when none is set.
     */
    OffsetProvider offsetProvider = () -> 0;
    private int gravity;

    public AnimPopupWindow(View content, int width, int height) {
        // The final true makes the popup focusable.
        super(content, width, height, true);
    }

    public void setOffsetProvider(OffsetProvider offsetProvider) {
        this.offsetProvider = offsetProvider;
    }

    public void show(View anchor, int gravity, int x, int y) {
        // Kept so that dismiss() animates with the gravity that was used when showing.
        this.gravity = gravity;
        showAsDropDown(anchor, x, y);
        animatorSet = new AnimatorSet();
        // Posted rather than run directly, so it runs after showAsDropDown has returned.
        getContentView().post(new PopupAnimationRunnable(this, gravity, getContentView(), true));
    }

    @Override
    public void dismiss() {
        // Each animation gets a fresh AnimatorSet, so hiding does not reuse the set created for
        // showing.
        animatorSet = new AnimatorSet();
        getContentView().post(new PopupAnimationRunnable(this, gravity, getContentView(), false));
    }

    public void dismissNow() {
        super.dismiss();
    }
}

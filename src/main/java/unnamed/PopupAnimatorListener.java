/*
 * Animator end hook tied to one PopupAnimationRunnable: it first unregisters itself, so a reused
 * animator won't call it again, then dismisses the popup only when isEntering is false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Closes the popup once its leaving animation ends. */
public class PopupAnimatorListener extends AnimatorListenerAdapter {
    public final PopupAnimationRunnable runnable;

    public PopupAnimatorListener(PopupAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (!runnable.isEntering) runnable.popup.dismissNow();
    }
}

/*
 * Plays a 200 ms scale-in or scale-out animation on the anchor view of an AnimPopupWindow,
 * pivoting on the edge that faces the popup's gravity. It runs only while the popup is showing and
 * has an animator set, and it hands completion to PopupAnimatorListener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;

public class PopupAnimationRunnable implements Runnable{

    public final AnimPopupWindow popup;
    public final int gravity;
    public final View anchorView;
    public final boolean isEntering;

    public PopupAnimationRunnable(AnimPopupWindow popup, int gravity, View anchorView, boolean isEntering) {
        this.popup = popup;
        this.gravity = gravity;
        this.anchorView = anchorView;
        this.isEntering = isEntering;
    }

    @Override
    public void run() {
        // Otherwise nothing happens, for example when the popup was closed before this ran.
        if (popup.isShowing() && popup.animatorSet != null) {
            int pivotX=0;
            int pivotY=0;
            // Gravity must equal one of the four constants exactly. A combined value such as
            // TOP|CENTER_HORIZONTAL matches no case and leaves the pivot at 0,0.
            switch (gravity) {
                case Gravity.TOP:
                    // For TOP, the pivot sits on the bottom edge, shifted right by the provider's
                    // offset. For example, x 100, offset 20, y 50 and height 40 give a pivot of
                    // 120,90.
                    pivotX = (int) (anchorView.getX() + popup.offsetProvider.getOffset());
                    pivotY = (int) (anchorView.getY() + anchorView.getMeasuredHeight());
                    break;
                case Gravity.LEFT:
                    pivotX = (int) (anchorView.getX() + anchorView.getMeasuredWidth());
                    pivotY = (int) (anchorView.getY() + popup.offsetProvider.getOffset());
                    break;
                case Gravity.RIGHT:
                    pivotX = (int) anchorView.getX();
                    pivotY = (int) (anchorView.getY() + popup.offsetProvider.getOffset());
                    break;
                case Gravity.BOTTOM:
                    pivotX = (int) (anchorView.getX() + popup.offsetProvider.getOffset());
                    pivotY = (int) (anchorView.getY());
                    break;
            }
            anchorView.setPivotY(pivotY);
            anchorView.setPivotX(pivotX);
            // Entering scales from 0 to 1 and holds at 1; leaving scales from 1 to 0 and holds at
            // 0.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(anchorView, "scaleX", new float[]{isEntering?0:1f, isEntering?1f:0, isEntering?1f:0});
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(anchorView, "scaleY", new float[]{isEntering?0:1f, isEntering?1f:0, isEntering?1f:0});
            popup.animatorSet.play(animatorX).with(animatorY);
            popup.animatorSet.setDuration(200);
            // A new listener is added on every run to the popup's shared animator set.
            popup.animatorSet.addListener(new PopupAnimatorListener(this));
            popup.animatorSet.start();
        }
    }
}

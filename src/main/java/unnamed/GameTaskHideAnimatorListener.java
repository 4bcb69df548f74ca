/*
 * Animator callback that hides the GameTaskPictureFragment hint view once the animation it listens
 * to finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;

public class GameTaskHideAnimatorListener extends AnimatorListenerAdapter {
    public final GameTaskPictureFragment fragment;

    public GameTaskHideAnimatorListener(GameTaskPictureFragment gameTaskPictureFragment) {
        this.fragment = gameTaskPictureFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE rather than INVISIBLE, so the hint stops taking layout space after the animation.
        this.fragment.hintView.setVisibility(View.GONE);
    }
}

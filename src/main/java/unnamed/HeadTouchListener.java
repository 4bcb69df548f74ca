/*
 * Zooms the header by scaling its image matrix and height through shared MySelfFragment fields.
 * onTouch tracks the drag from the down point, applyScale applies each scale, and the fragment's
 * handler shrinks the header after release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.client.myself.MySelfFragment;

/**
 * Pull-to-zoom of the "Me" page's header: pulling down at the top of the scroll view scales the header
 * picture up to maxScale (and the header grows with it); on release it shrinks back through MySelfHandler.
 */
public class HeadTouchListener implements View.OnTouchListener {
    private final MySelfFragment fragment;

    public HeadTouchListener(MySelfFragment fragment) {
        this.fragment = fragment;
        fragment.headImage.setImageMatrix(fragment.scaleMatrix);
    }

    /** Shows the header at the given scale (1 = its normal size). */
    public static void applyScale(MySelfFragment fragment, float scale) {
        fragment.currentScale = scale;
        // Starts from savedMatrix so that scales never compound across moves.
        fragment.touchMatrix.set(fragment.savedMatrix);
        // Scales about the top center, so the picture grows downward.
        fragment.touchMatrix.postScale(scale, scale, fragment.screenWidth / 2, 0);
        fragment.headImage.setImageMatrix(fragment.touchMatrix);
        ViewGroup.LayoutParams lp = fragment.headImage.getLayoutParams();
        // For example, headHeight 300 at scale 1.2 gives a height of 360.
        lp.height = (int) (fragment.headHeight * scale);
        fragment.headImage.setLayoutParams(lp);
        fragment.hasHeadScaled = scale > 1f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.lastTouchPoint.set(event.getX(), event.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - fragment.lastTouchPoint.y;
                // Works only at the scroll top. An upward move counts only once a drag has begun,
                // which lets the user push the header back.
                if (!fragment.atScrollTop || (dy <= 0 && !fragment.isDragging)) return false;
                fragment.isDragging = true;
                // For example, headHeight 300 and dy 150 give 1.5, clamped to the range [1,
                // maxScale].
                applyScale(fragment, Math.max(1f, Math.min(fragment.maxScale, 1f + dy / fragment.headHeight)));
                // Consumes the move so the scroll view stays still meanwhile.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.isDragging = false;
                if (fragment.hasHeadScaled) fragment.handler.sendEmptyMessage(MySelfHandler.MSG_SHRINK);
                return false;
            default:
                return false;
        }
    }
}

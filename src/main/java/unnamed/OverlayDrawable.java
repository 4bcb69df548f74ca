/*
 * Wraps a drawable and reports draws and visibility changes to an optional callback. It also
 * paints an optional overlay over the wrapped content, at the same bounds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class OverlayDrawable extends ForwardingDrawable implements VisibilityAwareDrawable {

    public VisibilityCallback callback;

    public Drawable overlay = null;

    public OverlayDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void setCallback(VisibilityCallback callback) {
        this.callback = callback;
    }

    public void setOverlay(Drawable drawable) {
        this.overlay = drawable;
        // Triggers a redraw so the new overlay, or its removal with null, shows at once.
        invalidateSelf();
    }

    @Override
    @SuppressLint("WrongCall")
    public void draw(Canvas canvas) {
        // An invisible drawable skips drawing and does not notify the callback.
        if (!isVisible()) return;
        if (null != callback) callback.onDraw();
        super.draw(canvas);
        if (null != this.overlay) {
            // Bounds are copied on every draw, so the overlay follows any size change of this
            // drawable.
            this.overlay.setBounds(getBounds());
            this.overlay.draw(canvas);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        VisibilityCallback callback;
        // The callback hears of the change before the wrapped drawable does.
        if (null != (callback = this.callback))
            callback.onVisibilityChange(visible);
        return super.setVisible(visible, restart);
    }

    @Override
    public int getIntrinsicHeight() {
        // Returning -1 reports no intrinsic size, so the drawable is sized by its bounds rather
        // than by its content.
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }
}

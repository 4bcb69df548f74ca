/*
 * Wraps one Drawable and relays drawing, bounds, alpha, colour filter, opacity and visibility to
 * it, so the wrapper can stand wherever a Drawable is expected.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws another drawable in its own bounds, passing alpha, colour filter and state on to it. */
public class ForwardingDrawable extends Drawable {
    private final Drawable drawable;

    public ForwardingDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Without this the inner drawable would keep its old bounds and draw in the wrong place.
        drawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        drawable.setVisible(visible, restart);
        // The wrapper's own visibility is updated too, and its return value reports whether that
        // visibility changed.
        return super.setVisible(visible, restart);
    }
}

/*
 * Turns a horizontal ViewPager into a vertical one. Touch coordinates are swapped between the
 * axes, scaled to the view's proportions, before ViewPager sees them. A page transformer then
 * cancels the horizontal slide and moves pages vertically instead.
 */
package com.fenrelor.syb.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose pages lie one above the other: drags are turned a quarter and pages slide vertically. */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager's edge glow belongs to the horizontal edges, which no longer match the
        // direction of motion.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (page, position) -> {
            // At position 1 a page is shifted back by its own width, undoing ViewPager's
            // horizontal offset, and down by its height, so the next page sits below the current
            // one.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        // The new x is y/height*width and the new y is x/width*height; on a 1000x2000 view, a
        // touch at (100, 500) becomes (250, 200). The event is modified in place and returned.
        ev.setLocation(ev.getY() / getHeight() * getWidth(), ev.getX() / getWidth() * getHeight());
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping back restores the original coordinates, so children get them correctly when the
        // gesture is not intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    public void scrollToNext(boolean smooth) {
        // ViewPager clamps the index to its page range, so on the last page this stays where it
        // is.
        setCurrentItem(getCurrentItem() + 1, smooth);
    }

    public void scrollToPrevious(boolean smooth) {
        setCurrentItem(getCurrentItem() - 1, smooth);
    }
}

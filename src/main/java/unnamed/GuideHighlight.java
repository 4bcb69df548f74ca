/*
 * Types for placing a guide's tip: a callback reads the free room and the anchor's bounds, and
 * writes the tip's top and bottom margins into MarginInfo.
 */
package unnamed;

import android.graphics.RectF;

/** The newbie guide that highlights an anchor view and shows a tip beside it. */
public final class GuideHighlight {
    /** Given the room right of and below the anchor and the anchor's bounds, sets where the tip goes. */
    public interface PositionCallback {
        void getPosition(float rightMargin, float bottomMargin, RectF anchor, MarginInfo marginInfo);
    }

    public static class MarginInfo {
        public float topMargin, bottomMargin;
    }
}

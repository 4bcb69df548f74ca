package unnamed;

import android.graphics.RectF;

/** GuideHighlight's callbacks under other names: topOffset is the tip's top margin. */
public final class GuideLayer {
    public interface PositionCallback extends GuideHighlight.PositionCallback {
        void onPosition(float rightMargin, float bottomMargin, RectF anchor, Margins margins);

        @Override
        default void getPosition(float rightMargin, float bottomMargin, RectF anchor, GuideHighlight.MarginInfo marginInfo) {
            Margins margins = new Margins();
            margins.topOffset = marginInfo.topMargin;
            onPosition(rightMargin, bottomMargin, anchor, margins);
            marginInfo.topMargin = margins.topOffset;
        }
    }

    public static class Margins {
        public float topOffset;
    }
}

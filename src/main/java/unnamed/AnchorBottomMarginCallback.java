/*
 * A GuideHighlight position callback that fills only the bottom margin of MarginInfo, converting
 * 10dp to pixels with the host screen's context; other margin fields are left as the caller set
 * them.
 */
package unnamed;

import android.graphics.RectF;

public class AnchorBottomMarginCallback implements GuideHighlight.PositionCallback {
    public final AnchorHost host;

    public AnchorBottomMarginCallback(AnchorHost host) {
        this.host = host;
    }

    /**
     * The offsets and rect are ignored. Only a 10dp bottom margin is set, converted with the
     * host's display density.
     */
    @Override
    public void getPosition(float offsetX, float offsetY, RectF rect, GuideHighlight.MarginInfo marginInfo) {
        // At density 2 this gives 20.
        marginInfo.bottomMargin = DialogUtil.dpToPx(this.host.context, 10.0F);
    }
}

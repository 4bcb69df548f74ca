/*
 * A GuideHighlight position callback that sets the top margin to the anchor rectangle's top plus
 * 55dp converted with the host's context; its first two arguments are not used.
 */
package unnamed;

import android.graphics.RectF;

public class AnchorTopMarginCallback implements GuideHighlight.PositionCallback {
    public final AnchorHost host;

    public AnchorTopMarginCallback(AnchorHost anchorHost) {
        this.host = anchorHost;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF anchor, GuideHighlight.MarginInfo marginInfo) {
        marginInfo.topMargin = anchor.top + UIUtil.dp2px(this.host.context, 55.0f);
    }
}

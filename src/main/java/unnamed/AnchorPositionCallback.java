package unnamed;

import android.graphics.RectF;

public class AnchorPositionCallback implements GuideHighlight.PositionCallback {

    public final AnchorHost host;

    public AnchorPositionCallback(AnchorHost host) {
        this.host = host;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF anchor, GuideHighlight.MarginInfo marginInfo) {
        // Places the guide 90 dp above the anchor's top edge. Only topMargin is changed.
        marginInfo.topMargin = anchor.top - DialogUtil.dp2px(host.context, 90.0F);
    }
}

package unnamed;

import android.graphics.RectF;

public class AnchorPositionCallback implements GuideLayer.PositionCallback {

    public final AnchorHost host;

    public AnchorPositionCallback(AnchorHost host) {
        this.host = host;
    }

    @Override
    public void onPosition(float rightMargin, float bottomMargin, RectF anchor, GuideLayer.Margins margins) {
        // Places the guide 90 dp above the anchor's top edge. Only topOffset is changed.
        margins.topOffset = anchor.top - DialogUtil.dp2px(host.context, 90.0F);
    }
}

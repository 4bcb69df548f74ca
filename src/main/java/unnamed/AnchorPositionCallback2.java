package unnamed;

import android.graphics.RectF;

public class AnchorPositionCallback2 implements GuideHighlight.PositionCallback {
    public final AnchorHost host;

    public AnchorPositionCallback2(AnchorHost anchorHost) {
        this.host = anchorHost;
    }

    @Override
    public void getPosition(float f, float f2, RectF rectF, GuideHighlight.MarginInfo marginInfo) {
        marginInfo.topMargin = rectF.top + UIUtil.dp2px(AnchorHost.getContext(this.host), 55.0f);
    }
}

package unnamed;

import android.graphics.RectF;

public class CornerRadiusStyler implements GuideHighlight.PositionCallback {
    public final AnchorHost outer;

    public CornerRadiusStyler(AnchorHost host) {
        this.outer = host;
    }

    /**
     * The offsets and rect are ignored. Only a 10dp bottom margin is set, converted with the
     * host's display density.
     */
    @Override
    public void getPosition(float offsetX, float offsetY, RectF rect, GuideHighlight.MarginInfo marginInfo) {
        float margin = DialogUtil.dpToPx(AnchorHost.contextOf(this.outer), 10.0F);
        marginInfo.bottomMargin = margin;
    }
}

/*
 * PopupWindow whose content is a single TextView built in code. Callers set the text and a
 * horizontal offset, then show it against an anchor; the text is measured first so that placing it
 * above the anchor knows its height.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A small dark tip shown under or over a view; a touch outside closes it. */
public class PopupTipWindow extends PopupWindow {
    private final TextView textView;
    private int offsetX;

    public PopupTipWindow(Activity activity) {
        // WRAP_CONTENT for both sizes lets the window take the size of the text.
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = (TextView) getContentView();
        // Horizontal padding is pad and vertical padding half of it: a pad of 24 gives 12 above
        // and below.
        int pad = DensityUtil.dip2px(activity, 8);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setBackgroundColor(0xCC000000);
        textView.setTextColor(Color.WHITE);
        setOutsideTouchable(true);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /** Gravity.BOTTOM puts the tip under the anchor, anything else over it. */
    public void show(View anchor, int gravity, boolean focusable, int arrowOffset) {
        setFocusable(focusable);
        // Measured here because the tip is not laid out before it is shown, and placing it above
        // the anchor needs its height.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For placing above, y moves up by the anchor's height plus the tip's: a 100px anchor and
        // a 60px tip give -160, so the tip's bottom meets the anchor's top.
        showAsDropDown(anchor, offsetX, gravity == Gravity.BOTTOM ? 0 : -anchor.getHeight() - textView.getMeasuredHeight());
    }
}

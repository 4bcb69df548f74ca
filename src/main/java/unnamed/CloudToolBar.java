/*
 * Sets the text and style of the titleView and toolbarView it gets from BaseToolbar.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

/** The cloud-game zone's title bar. */
public class CloudToolBar extends BaseToolbar {
    public CloudToolBar(FragmentActivity activity) {
        super(activity);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** White bar, dark bold title. */
    public void applyStyle() {
        toolbarView.setBackgroundColor(Color.WHITE);
        // 0xFF222222 is a fully opaque dark gray; fake bold thickens the drawn text without a bold
        // typeface.
        titleView.setTextColor(0xFF222222);
        titleView.getPaint().setFakeBoldText(true);
    }
}

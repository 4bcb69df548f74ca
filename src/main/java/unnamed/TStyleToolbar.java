/*
 * A text toolbar whose title is centred and drawn with fake bold through its paint.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

/** The "T" style: a bold title centred over the bar. */
public class TStyleToolbar extends TextToolbar {
    public TStyleToolbar(Context context) {
        super(context);
        setTitleGravity(Gravity.CENTER);
        titleView.getPaint().setFakeBoldText(true);
    }
}

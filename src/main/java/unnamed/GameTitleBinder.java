/*
 * Both flags are off, so there is no rank prefix and the button is hidden, while a row tap still
 * opens the detail.
 */
package unnamed;

import android.content.Context;

/** A game as a heading row, without a button. */
public class GameTitleBinder extends GameItemBinder {
    public GameTitleBinder(Context context, String fromWhere) {
        super(context, fromWhere, false, false);
    }
}

/*
 * A GameItemBinder with no changes; it behaves exactly as its parent with the same flags.
 */
package unnamed;

import android.content.Context;

public class GameFooterBinder extends GameItemBinder {
    public GameFooterBinder(Context context, String fromWhere, boolean showIndex, boolean showButton) {
        super(context, fromWhere, showIndex, showButton);
    }
}

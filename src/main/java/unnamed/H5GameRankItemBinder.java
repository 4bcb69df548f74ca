/*
 * An H5 game row binder with showIndex set to true.
 */
package unnamed;

import android.content.Context;

public class H5GameRankItemBinder extends H5GameItemBinder {
    public H5GameRankItemBinder(Context context, String fromWhere) {
        super(context, fromWhere, true);
    }
}

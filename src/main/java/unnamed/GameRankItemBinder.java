/*
 * Rank prefix and button are both on; for example, the third row reads "3  " followed by the name.
 */
package unnamed;

import android.content.Context;

/** A ranked game row: the name carries its place. */
public class GameRankItemBinder extends GameItemBinder {
    public GameRankItemBinder(Context context, String fromWhere) {
        super(context, fromWhere, true, true);
    }
}

/*
 * Holds the Context that the anchor margin callbacks use for their dp conversions.
 */
package unnamed;

import android.content.Context;

/** The screen a guide points into. */
public class AnchorHost {
    public final Context context;

    public AnchorHost(Context context) {
        this.context = context;
    }
}

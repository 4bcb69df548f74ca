package unnamed;

import android.content.Context;

/** The screen a guide points into. */
public class AnchorHost {
    public final Context context;

    public AnchorHost(Context context) {
        this.context = context;
    }

    public static Context getContext(AnchorHost host) {
        return host.context;
    }

    public static Context contextOf(AnchorHost host) {
        return host.context;
    }
}

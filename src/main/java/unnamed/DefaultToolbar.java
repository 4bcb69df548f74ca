package unnamed;

import android.content.Context;

/** The plain bar a screen configures itself (CustomToolbarActivity). */
public class DefaultToolbar extends BaseToolbar {
    public DefaultToolbar(Context context) {
        super(context);
    }
}

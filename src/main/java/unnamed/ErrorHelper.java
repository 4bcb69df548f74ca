package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class ErrorHelper {
    /** The activity a page's errors are shown on. */
    public static Activity getActivity(Fragment page) {
        return page.getActivity();
    }
}

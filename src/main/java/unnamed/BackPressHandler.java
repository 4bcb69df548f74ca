package unnamed;

import android.app.Activity;

/**
 * A page that handles Back itself; NormalActivity asks it first.
 */
public interface BackPressHandler {
    /**
     * @return true when the press is consumed
     */
    boolean onBackPressed(Activity activity);
}

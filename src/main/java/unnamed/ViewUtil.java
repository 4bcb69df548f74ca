/*
 * Replaces any click listener the view already had, and a null action clears it.
 */
package unnamed;

import android.view.View;

/** Sets a view's click action (the Kotlin screens' onClick { } helper). */
public class ViewUtil {
    public static void onClick(View view, View.OnClickListener action) {
        view.setOnClickListener(action);
    }
}

/*
 * Adds nothing to BaseToolbar; it only gives web pages their own toolbar type.
 */
package unnamed;

import android.content.Context;

/** The title bar of web pages. */
public class WebToolbar extends BaseToolbar {
    public WebToolbar(Context context) {
        super(context);
    }
}

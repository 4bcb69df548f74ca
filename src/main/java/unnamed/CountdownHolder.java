/*
 * A plain holder whose three fields stay null until a caller assigns them.
 */
package unnamed;

import android.widget.TextView;

/** The hour, minute and second views of a countdown. */
public class CountdownHolder {
    public TextView hourView, minuteView, secondView;
}

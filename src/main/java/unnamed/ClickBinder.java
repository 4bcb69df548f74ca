package unnamed;

import android.view.View;

/** Binds a click action to a view (the Kotlin screens' onClick { } helper). */
public class ClickBinder {
    public static void bind(View view, View.OnClickListener action) {
        view.setOnClickListener(action);
    }
}

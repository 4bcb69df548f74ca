package unnamed;

import android.view.View;

/** ClickBinder under the name AboutFragment uses. */
public class ViewUtil {
    public static void onClick(View view, View.OnClickListener action) {
        ClickBinder.bind(view, action);
    }
}

/*
 * Uses reflection to read three private InputMethodManager fields and sets each one to null when
 * it holds a View whose context is the given activity. Each field is tried on its own, so a field
 * that is missing or inaccessible on the running platform does not stop the others.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/** Drops the views of a destroyed activity that the input method manager still holds, so the activity can be collected. */
public class ActivityCleaner {
    public static void clean(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                // Needed because the fields are private.
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views whose context is this exact activity are cleared; a view belonging to
                // another activity is left in place.
                if (view instanceof View && ((View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // the field is absent on this Android version
            }
        }
    }
}

package unnamed;

import android.view.View;

/** Hears an input field gain or lose focus. */
public interface InputFocusListener extends View.OnFocusChangeListener {
}

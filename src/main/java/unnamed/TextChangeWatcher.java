/*
 * Adapts a Runnable to TextWatcher, and only afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that runs one action after every change of the text. */
public class TextChangeWatcher implements TextWatcher {
    private final Runnable onChange;

    public TextChangeWatcher(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after the Editable holds the new text. The action gets no arguments, so it must
        // read the field itself.
        onChange.run();
    }
}

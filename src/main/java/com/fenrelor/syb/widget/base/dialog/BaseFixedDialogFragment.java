/*
 * Resizes the dialog window in onStart, by which time the window exists.
 */
package com.fenrelor.syb.widget.base.dialog;

import android.support.v4.app.DialogFragment;
import android.view.Window;

/** A dialog fragment of fixed width: 85% of the screen, whatever its content. */
public class BaseFixedDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // On a 1080px-wide screen the width becomes 918px; the height stays what the window
        // already had.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), window.getAttributes().height);
    }
}

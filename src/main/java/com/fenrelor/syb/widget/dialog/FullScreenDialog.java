/*
 * Sets a no-title fullscreen theme in onCreate, before the dialog is built, since a style applies
 * only to dialogs created afterward.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** A dialog that covers the whole screen. */
public class FullScreenDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}

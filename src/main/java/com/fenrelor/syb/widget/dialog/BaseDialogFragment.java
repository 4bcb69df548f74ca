package com.fenrelor.syb.widget.dialog;

import android.support.v4.app.DialogFragment;

/** The app's dialog base. */
public class BaseDialogFragment extends DialogFragment {
}

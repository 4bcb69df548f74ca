/*
 * A dialog fragment holding a public tag string and a click listener for other code to set and
 * read.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;

/** A dialog that counts down; its cancel button (CountDownCancelListener) closes it and tells cancelListener. */
public class TTTimeCountDownFragment extends BaseDialogFragment {
    public String tag = "TTTimeCountDownFragment";
    public DialogInterface.OnClickListener cancelListener;
}

package unnamed;

import android.content.DialogInterface;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final CGRunErrorDialogCoroutine dialogCoroutine;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogActionHelper.invokeWithDefaults(dialogCoroutine.callback.this$0, null, null, 3, null);
    }

    public FragmentDialogClickListener(CGRunErrorDialogCoroutine gRunErrorDialogCoroutine) {
        this.dialogCoroutine = gRunErrorDialogCoroutine;
    }
}

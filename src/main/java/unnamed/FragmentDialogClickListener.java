package unnamed;

import android.content.DialogInterface;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogActionHelper.AlertViewController dialogCoroutine;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogActionHelper.invokeWithDefaults(dialogCoroutine.helper, null, null, 3, null);
    }

    public FragmentDialogClickListener(DialogActionHelper.AlertViewController gRunErrorDialogCoroutine) {
        this.dialogCoroutine = gRunErrorDialogCoroutine;
    }
}

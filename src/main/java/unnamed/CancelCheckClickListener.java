/*
 * Dialog button handler that, after a null check on the dialog, has the account cancellation check
 * fragment request its games again, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CancelCheckClickListener implements DialogInterface.OnClickListener {
    public final ACCheckFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        this.fragment.requestGames();
    }

    public CancelCheckClickListener(ACCheckFragment fragment) {
        this.fragment = fragment;
    }
}

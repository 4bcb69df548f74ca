/*
 * Dialog button handler that, only while the owning helper still has a pending state, drops that
 * state in memory and in storage by its key, then opens the account CG time screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.util.NavigationUtil;

public final class AccountCgTimeClickListener implements android.content.DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final AccountCancelHelper.DialogActions actions;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nulling pendingState first makes a repeated click do nothing, so clearing and navigation
        // happen once per pending state.
        if(this.actions.owner.pendingState != null) {
            this.actions.owner.pendingState = null;
            AccountCancelHelper.clearState(this.actions.owner.stateKey);
            NavigationUtil.getInstance().toAccountCGTime(this.activity);
        }
    }

    public AccountCgTimeClickListener(AccountCancelHelper.DialogActions actions, FragmentActivity activity) {
        this.actions = actions;
        this.activity = activity;
    }
}

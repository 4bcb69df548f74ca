/*
 * Loads a notice string once, in the constructor, from PrefsUtil under stateKey. The inner
 * DialogActions shows that notice in a ConfirmDialog whose '稍后' button has no handler and whose
 * '去查看' button is handled by AccountCgTimeClickListener. An existing instance does not see later
 * changes to the stored value.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * A notice kept (under its key in PrefsUtil) until the user acts on it, e.g. cloud-game time credited to the
 * account: DialogActions shows it, and its button clears it and opens the account's cloud-game time.
 */
public class AccountCancelHelper {
    final String stateKey;
    String pendingState;

    public AccountCancelHelper(String stateKey) {
        this.stateKey = stateKey;
        pendingState = PrefsUtil.get(stateKey, String.class);
    }

    /** Clears the stored state under key. */
    public static void clearState(String key) {
        // Writing null under the key empties it for helpers created afterwards; instances that
        // already exist keep the pendingState they loaded.
        PrefsUtil.put(key, null);
    }

    public final class DialogActions {
        public final AccountCancelHelper owner = AccountCancelHelper.this;

        /** Shows the pending notice, if any. */
        public void show(FragmentActivity activity) {
            // With no stored notice, no dialog is built.
            if (pendingState == null) return;
            ConfirmDialog.create(activity, pendingState).setNegativeButton("稍后", null)
                    .setPositiveButton("去查看", new AccountCgTimeClickListener(this, activity)).show();
        }
    }
}

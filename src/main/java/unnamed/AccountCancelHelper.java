package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * A notice kept (under its key in PrefsUtil) until the user acts on it, e.g. cloud-game time credited to the
 * account: DialogActions shows it, and its button clears it and opens the account's cloud-game time.
 */
public class AccountCancelHelper {
    public static final Companion Companion = new Companion();
    private final String stateKey;
    private String pendingState;

    public AccountCancelHelper(String stateKey) {
        this.stateKey = stateKey;
        pendingState = PrefsUtil.get(stateKey, String.class);
    }

    public static Object getPendingState(AccountCancelHelper helper) {
        return helper.pendingState;
    }

    public static void resetState(AccountCancelHelper helper) {
        helper.pendingState = null;
    }

    public static String getStateKey(AccountCancelHelper helper) {
        return helper.stateKey;
    }

    public static final class Companion {
        /** Sets the stored state under key to value (null clears it); mask and marker are Kotlin's default-argument slots. */
        public void clearState(String key, Object value, int mask, Object marker) {
            PrefsUtil.put(key, value);
        }
    }

    public final class DialogActions {
        public final AccountCancelHelper owner = AccountCancelHelper.this;

        /** Shows the pending notice, if any. */
        public void show(FragmentActivity activity) {
            if (pendingState == null) return;
            ConfirmDialog.create(activity, pendingState).setNegativeButton("稍后", null)
                    .setPositiveButton("去查看", new AccountCgTimeClickListener(this, activity)).show();
        }
    }
}

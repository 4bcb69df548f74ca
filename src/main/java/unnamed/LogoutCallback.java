/*
 * Runs on any result code: it hides the loading dialog, shows a toast, flips the debug-server flag
 * in DebugServiceConfig and ends the process.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.myself.MySelfFragment;

/** After the sign-out that switching the debug server needs: switches it and ends the app, to be started again. */
public class LogoutCallback extends ResultCallback {
    private final FragmentActivity activity;

    public LogoutCallback(MySelfFragment fragment, FragmentActivity activity) {
        super(fragment);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        DialogUtil.showToast(activity, "切换成功，请重新启动app");
        DebugServiceConfig config = ServiceLocator.get(DebugServiceConfig.class);
        // A toggle, so each run swaps between the debug server and the normal one.
        config.setDebugServiceEnable(!config.isDebugService());
        // Killing the process is the last step, so the flag is already set when the process ends.
        // The new server applies only after a restart.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

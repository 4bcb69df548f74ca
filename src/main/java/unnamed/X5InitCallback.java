/*
 * QbSdk pre-init callback for the splash screen: when the core finishes it calls showCountdownFor
 * with the holder's activity and 0. When the view init finishes, it only logs success or the
 * fallback to the system webview.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    public final X5InitTask holder;

    public X5InitCallback(X5InitTask task) {
        this.holder = task;
    }

    @Override
    public void onCoreInitFinished() {
        SplashActivity.Companion.showCountdownFor(this.holder.activity, 0);
    }

    @Override
    public void onViewInitFinished(boolean success) {
        if (success) {
            Logger.info(this.holder.activity.getLogTag(), "load x5 webView success");
        } else {
            Logger.warn(this.holder.activity.getLogTag(), "load x5 webView failure use system webview");
        }

    }
}

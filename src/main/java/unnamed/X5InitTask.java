/*
 * Initializes the X5 environment on the application context rather than on the activity.
 * X5InitCallback receives this task, and through it the splash activity.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

/** Brings up the X5 web core while the splash shows; X5InitCallback hears when it is ready. */
public class X5InitTask {
    public final SplashActivity activity;

    public X5InitTask(SplashActivity activity) {
        this.activity = activity;
    }

    public void start() {
        QbSdk.initX5Environment(activity.getApplicationContext(), new X5InitCallback(this));
    }
}

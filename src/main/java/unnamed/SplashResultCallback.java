/*
 * Result callback bound to the splash activity; its onResult ignores the code, message and extra
 * objects, so results have no effect.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SplashResultCallback extends ResultCallback {
    public final SplashActivity activity;


    public SplashResultCallback(SplashActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
    }

}

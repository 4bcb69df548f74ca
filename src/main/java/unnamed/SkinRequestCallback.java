/*
 * The splash's skin request callback: onResult does nothing for any code, and the tag passed in
 * becomes the callback's target.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

/** The splash's skin request: SkinManager keeps what arrives, so the splash has nothing more to do. */
public final class SkinRequestCallback extends ResultCallback {
    public final SplashActivity activity;

    public SkinRequestCallback(SplashActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
    }
}

package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SplashResultCallback extends ResultCallback {
    public final SplashActivity activity;


    public SplashResultCallback(SplashActivity activity2, Object tag) {
        super(tag);
        activity = activity2;
    }

    /**
     * Every result, whatever its code, is ignored here.
     */
    @Override
    public void onResult(int code, String msg, Object... objs) {
    }

}

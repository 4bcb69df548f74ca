/*
 * Receives Umeng's registration outcome and stores the granted device token on the shared
 * UmengHelper.
 */
package unnamed;

import com.umeng.message.IUmengRegisterCallback;

/** Keeps the device token Umeng push registers this phone under. */
public class PushRegisterCallback implements IUmengRegisterCallback {
    public final UmengHelper helper;

    public PushRegisterCallback(UmengHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // This overwrites any earlier token, so helper.token holds the latest one granted.
        helper.token = deviceToken;
    }

    @Override
    public void onFailure(String code, String message) {
        // A failure only logs, and helper.token keeps what it held before.
        Logger.warn("UmengHelper", "push register failed: " + code + " " + message);
    }
}

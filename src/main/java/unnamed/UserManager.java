package unnamed;

import com.fenrelor.syb.model.AuthInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The user of the app: a guest until a login stores its AuthInfo (kept in PrefsUtil across starts).
 * The access token is renewed with the refresh token when less than a day of it is left.
 */
public class UserManager {
    private static final String KEY_AUTH_INFO = "auth_info";
    private static final long REFRESH_BEFORE_MS = 24 * 3600 * 1000L;

    private AuthInfo authInfo = PrefsUtil.getObject(KEY_AUTH_INFO, AuthInfo.class);
    private boolean refreshing;

    public boolean isGuest() {
        return authInfo == null;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /** Stores the signed-in user; null signs out. */
    public void setAuthInfo(AuthInfo info) {
        authInfo = info;
        PrefsUtil.putObject(KEY_AUTH_INFO, info);
    }

    public void refreshAccessTokenIfNeeded() {
        if (authInfo == null || refreshing || authInfo.getExpireTime() - System.currentTimeMillis() > REFRESH_BEFORE_MS) {
            return;
        }
        refreshing = true;
        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", authInfo.getRefreshToken());
        RequestManager.getInstance().send(new PathRequest(701, "/user/refresh_token", AuthInfo.class, params,
                new ResultCallback(this) {
                    @Override
                    public void onResult(int code, String msg, Object... extra) {
                        refreshing = false;
                        // a refresh token the server no longer knows ends the session
                        if (code == 0 || code == 401) setAuthInfo(code == 0 ? (AuthInfo) extra[0] : null);
                    }
                }));
    }

    /** Signs out at once; the server is told to drop the token, and callback hears its answer. */
    public void logout(ResultCallback callback) {
        ApiRequest request = new PathRequest(704, "/user/logout", String.class, null, callback);
        setAuthInfo(null);
        RequestManager.getInstance().send(request);
    }
}

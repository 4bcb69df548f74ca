/*
 * Holds the signed-in user's AuthInfo in memory and in PrefsUtil, and sends every account request
 * through RequestManager with a fixed request id. Sign-in requests store their answer through
 * sendSignIn, and account changes patch the stored copy through sendChange. Every store goes
 * through setAuthInfo, which is also the only place that announces a sign-out. The requests built
 * without a callback deliver their answers to listening screens by their id.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.AuthInfo;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user of the app: a guest until a login stores its AuthInfo (kept in PrefsUtil across starts).
 * The access token is renewed with the refresh token when less than a day of it is left.
 */
public class UserManager implements ILoginManager {
    /**
     * Preference key for the saved AuthInfo. Changing it leaves earlier saved sessions behind, so
     * every user would start as a guest.
     */
    private static final String KEY_AUTH_INFO = "auth_info";
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long REFRESH_BEFORE_MS = 24 * 3600 * 1000L;

    /**
     * Read once when the manager is constructed, so a saved session survives an app restart
     * without a new login.
     */
    private AuthInfo authInfo = PrefsUtil.getObject(KEY_AUTH_INFO, AuthInfo.class);
    /**
     * Set while a refresh request is in flight, so that repeated calls send only one request. It
     * is cleared when the answer arrives.
     */
    private boolean refreshing;

    public boolean isGuest() {
        return authInfo == null;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /** Stores the signed-in user; null signs out, which every IAuthEvent handler hears. */
    public void setAuthInfo(AuthInfo info) {
        // Computed before the field changes. Only a move from a stored user to null counts, so
        // clearing an already-guest manager stays silent, and storing a user announces nothing
        // here.
        boolean signedOut = info == null && authInfo != null;
        authInfo = info;
        // Written on every call, including each patch made through sendChange.
        PrefsUtil.putObject(KEY_AUTH_INFO, info);
        // The arguments are false for loggedIn and true for fromUser, in the order of
        // onUserLoginStateChange.
        if (signedOut) EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", false, true);
    }

    public void refreshAccessTokenIfNeeded() {
        // Example: with expireTime 30 hours ahead, 108,000,000 ms are left, which is more than
        // 86,400,000, so nothing is sent. With 20 hours left, a refresh goes out. An already
        // expired token also refreshes, because its difference is negative.
        if (authInfo == null || refreshing || authInfo.getExpireTime() - System.currentTimeMillis() > REFRESH_BEFORE_MS) {
            return;
        }
        refreshing = true;
        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", authInfo.getRefreshToken());
        // Request id 701. The answer is parsed as a fresh AuthInfo that replaces the stored one.
        RequestManager.getInstance().send(new PathRequest(701, "/user/refresh_token", AuthInfo.class, params,
                new ResultCallback(this) {
                    @Override
                    public void onResult(int code, String msg, Object... extra) {
                        // Cleared first, so a later call can try again whatever the answer was.
                        refreshing = false;
                        // a refresh token the server no longer knows ends the session
                        if (code == 0 || code == 401) setAuthInfo(code == 0 ? (AuthInfo) extra[0] : null);
                    }
                }));
    }

    /** Signs out at once; the server is told to drop the token, and callback hears its answer. */
    public void logout(ResultCallback callback) {
        ApiRequest request = new PathRequest(704, "/user/logout", String.class, null, callback);
        // Local sign-out comes before the send, so screens react at once. The event fires only if
        // a user was actually stored.
        setAuthInfo(null);
        RequestManager.getInstance().send(request);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Pairs consecutive arguments as key, then value: params("a", "1", "b", "2") gives {a=1,
        // b=2}. Callers must pass an even count, or keyValues[i + 1] runs past the end.
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        return params;
    }

    /** Sends a request whose answer, on success, is the signed-in user. */
    private void sendSignIn(int id, String path, Map<String, String> params, ResultCallback callback) {
        // The caller's callback travels inside the request. The second callback stores the
        // returned AuthInfo on code 0, so all three sign-in methods end in the same stored state.
        RequestManager.getInstance().sendWithCallback(new PathRequest(id, path, AuthInfo.class, params, callback),
                new ResultCallback(this) {
                    @Override
                    public void onResult(int code, String msg, Object... extra) {
                        if (code == 0) setAuthInfo((AuthInfo) extra[0]);
                    }
                });
    }

    public void login(String userName, String password, ResultCallback callback) {
        // Ids 700, 702 and 703 tell the three sign-in answers apart. All of them share the storing
        // path in sendSignIn.
        sendSignIn(700, ApiUrls.USER_LOGIN, params("userName", userName, "password", password), callback);
    }

    public void register(String userName, String password, ResultCallback callback) {
        sendSignIn(702, ApiUrls.USER_REGISTER, params("userName", userName, "password", password), callback);
    }

    public void registerWithPhone(String phone, String code, String password, ResultCallback callback) {
        sendSignIn(703, ApiUrls.USER_REGISTER_PHONE, params("phone", phone, "code", code, "password", password), callback);
    }

    /** Has the server text a code to the phone; type names the use ("bindingPhone", "phoneVerify", "register"...). */
    public void requestVerifyCode(String phone, String type, int seq, ResultCallback callback) {
        // seq is sent as the identification parameter. VerifyCodeSender raises it by one for each
        // request.
        RequestManager.getInstance().send(new PathRequest(705, ApiUrls.USER_SEND_VCODE, String.class,
                params("phone", phone, "type", type, "identification", String.valueOf(seq)), callback));
    }

    public void verifyVerificationCode(String phone, String type, String code, ResultCallback callback) {
        // Only asks the server for a verdict. No local state changes, whatever the answer.
        RequestManager.getInstance().send(new PathRequest(709, ApiUrls.USER_VERIFY_VCODE, String.class,
                params("phone", phone, "type", type, "code", code), callback));
    }

    /** Sends a change of the signed-in user; on success, change is applied to the stored user. */
    private void sendChange(int id, String path, Map<String, String> params, ResultCallback callback, Runnable change) {
        // The change is applied only once the server accepts it, and only while a user is still
        // stored. setAuthInfo(authInfo) then saves the patched object without a sign-out event,
        // because the value is not null.
        RequestManager.getInstance().sendWithCallback(new PathRequest(id, path, String.class, params, callback),
                new ResultCallback(this) {
                    @Override
                    public void onResult(int code, String msg, Object... extra) {
                        if (code == 0 && authInfo != null) {
                            change.run();
                            setAuthInfo(authInfo);
                        }
                    }
                });
    }

    public void bindPhone(String phone, String code, ResultCallback callback) {
        // The lambda captures phone, so the stored copy gets exactly the number that was sent.
        sendChange(706, ApiUrls.USER_BIND_PHONE, params("phone", phone, "code", code), callback, () -> authInfo.setPhone(phone));
    }

    /** Binds a new phone in place of the old one, whose code the user verified first. */
    public void changePhone(String phone, String code, String oldCode, ResultCallback callback) {
        sendChange(710, ApiUrls.USER_CHANGE_PHONE, params("phone", phone, "code", code, "oldCode", oldCode), callback,
                () -> authInfo.setPhone(phone));
    }

    public void resetPassword(String originPwd, String newPwd, ResultCallback callback) {
        // Goes straight to RequestManager, so the stored user is not touched by a password change.
        RequestManager.getInstance().send(new PathRequest(707, ApiUrls.USER_CHANGE_PASSWORD, String.class,
                params("originPassword", originPwd, "newPassword", newPwd), callback));
    }

    /** An empty new password clears the payment password. */
    public void resetPaymentPassword(String originPwd, String newPwd, ResultCallback callback) {
        sendChange(708, ApiUrls.USER_CHANGE_PAY_PASSWORD, params("originPassword", originPwd, "newPassword", newPwd), callback,
                () -> authInfo.setHasPayPassword(!newPwd.isEmpty()));
    }

    public void updateUserInfo(ResultCallback callback) {
        // The answer is parsed as UserExtraInfo, the type UserInfoCallback reads.
        RequestManager.getInstance().send(new PathRequest(711, ApiUrls.USER_EXTRA_INFO, UserExtraInfo.class, null, callback));
    }

    public void postFeedback(String content, int type, String contact, String gameName, String images, ResultCallback callback) {
        // type is sent as decimal text. Every other field is sent as given.
        RequestManager.getInstance().send(new PathRequest(712, ApiUrls.USER_FEEDBACK, String.class,
                params("content", content, "type", String.valueOf(type), "contact", contact, "gameName", gameName, "images", images), callback));
    }

    /** The games the user booked, to every screen as tag 32. */
    public void requestUserBookedGame() {
        // TypeToken builds List<BookingGameInfo> at runtime, so the answer is parsed into a typed
        // list. No callback is attached.
        RequestManager.getInstance().send(new PathRequest(32, ApiUrls.USER_BOOKED_GAMES,
                TypeToken.getParameterized(List.class, BookingGameInfo.class).getType(), null));
    }

    /** Whether the account may be cancelled: tag 36, data {"integral": the points the user would lose}. */
    @Override
    public void checkAccountCancellation() {
        RequestManager.getInstance().send(new PathRequest(36, ApiUrls.USER_CANCELLATION_CHECK, String.class, null));
    }

    @Override
    public void requestAccountCancellationVCode(String phone, int seq) {
        // Unlike requestVerifyCode, no type is sent. The answer goes out under id 37.
        RequestManager.getInstance().send(new PathRequest(37, ApiUrls.USER_CANCELLATION_VCODE, String.class,
                params("phone", phone, "identification", String.valueOf(seq))));
    }

    /** Cancels the account (tag 38); the user is signed out before the screens hear of it. */
    @Override
    public void requestAccountCancellation(String phone, String code) {
        // deliverResponse is overridden, so setAuthInfo(null) runs for every answer this request
        // delivers, whatever its code.
        RequestManager.getInstance().send(new PathRequest(38, ApiUrls.USER_CANCELLATION, String.class, params("phone", phone, "code", code)) {
            @Override
            protected void deliverResponse(ApiResponse response) {
                setAuthInfo(null);
                super.deliverResponse(response);
            }
        });
    }
}

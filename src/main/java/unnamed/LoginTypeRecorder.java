/*
 * Writes both values to preferences under fixed keys, so each call overwrites the previous record.
 */
package unnamed;

/** Remembers how the user last signed in ("1" account, "2" phone) and whether that was a new registration. */
public class LoginTypeRecorder {
    public static void save(String loginType, boolean registered) {
        PrefsUtil.put("last_login_type", loginType);
        PrefsUtil.put("last_login_registered", registered);
    }
}

/*
 * Declares account calls: reading the AuthInfo, a cancellation check, and cancellation requests
 * that take a phone together with a seq or a code.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;

/** UserManager's account calls under the name the Kotlin screens look it up by. */
public interface ILoginManager {
    AuthInfo getAuthInfo();

    void checkAccountCancellation();

    void requestAccountCancellationVCode(String phone, int seq);

    void requestAccountCancellation(String phone, String code);
}

/*
 * Sends one request with no callback, so the balance reaches screens only as tag 503.
 */
package unnamed;

/** The user's points. */
public class CreditsService {
    /** The points balance, to every screen as tag 503 (data: the number as text, "-1" when unknown). */
    public void requestCreditsBalance() {
        RequestManager.getInstance().send(new PathRequest(503, ApiUrls.CREDITS_BALANCE, String.class, null));
    }
}

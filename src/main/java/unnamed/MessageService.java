/*
 * Requests for the anchor IM channel. Every method returns nothing; the answers are told apart by
 * the tags named above.
 */
package unnamed;

/** The anchor channel's IM: the chat partner list (tag 1201), the anchor's online switch (tag 1202) and the bulk-send filter (tag 1203). */
public interface MessageService extends BaseService {
    /**
     * pageNo selects which page of the chat partner list to ask for.
     */
    void requestMessageListInfo(int pageNo);

    /**
     * true sets the anchor online, false sets it offline.
     */
    void setImOnlineStatus(boolean live);

    /** The chat partners whose account or nick name holds the keyword, all in one answer (tag 1203), for bulk send. */
    void filterMessageAccounts(String keyword);
}

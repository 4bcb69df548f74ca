package unnamed;

/** The anchor channel's IM: the chat partner list (tag 1201) and the anchor's online switch (tag 1202). */
public interface MessageService extends BaseService {
    void requestMessageListInfo(int pageNo);

    void setImOnlineStatus(boolean live);
}

// Stands in for the Tencent IM SDK's V2TIMManager: users and conversations live in this process's memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    /** Answers with the users' records, making one for an id first asked for; the callback may be null. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) list.add(users.computeIfAbsent(id, V2TIMUserFullInfo::new));
        if (callback != null) callback.onSuccess(list);
    }

    /** Adds the text to the conversation with that user as this user's message; the callback may be null. */
    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(true, text);
        getMessages(userID).add(message);
        if (callback != null) callback.onSuccess(message);
    }

    /** The messages of one conversation, oldest first (the chat UI kit shows and appends to them). */
    public List<V2TIMMessage> getMessages(String conversationID) {
        return conversations.computeIfAbsent(conversationID, k -> new ArrayList<>());
    }
}

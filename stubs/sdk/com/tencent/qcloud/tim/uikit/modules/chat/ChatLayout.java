// Stands in for the Tencent IM chat UI kit's ChatLayout: title bar, message list and text input of one chat.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class ChatLayout extends LinearLayout {
    private final LinearLayout titleBar;
    private final TextView title;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new LinearLayout(context);
        title = new TextView(context);
        titleBar.addView(title);
        addView(titleBar);
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        title.setText(chatInfo.getChatName());
    }

    /** Shows the chat's conversation and sends what is typed into it. */
    public void initDefault() {
        List<V2TIMMessage> messages = V2TIMManager.getInstance().getMessages(chatInfo.getId());
        messageLayout.setMessages(messages);
        inputLayout.send.setOnClickListener(v -> {
            String text = inputLayout.input.getText().toString();
            if (text.trim().isEmpty()) return;
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), null);
            inputLayout.input.setText("");
            messageLayout.setMessages(messages);
        });
    }

    public LinearLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }
}

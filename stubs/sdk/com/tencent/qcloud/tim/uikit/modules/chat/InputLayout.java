// Stands in for the Tencent IM chat UI kit's input bar: a text field and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    final EditText input;
    final Button send;

    InputLayout(Context context) {
        super(context);
        input = new EditText(context);
        input.setId(getResources().getIdentifier("chat_message_input", "id", context.getPackageName()));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setId(getResources().getIdentifier("send_btn", "id", context.getPackageName()));
        send.setText("发送");
        addView(send);
    }

    /** This input sends text only, so there is no file action to take away. */
    public void disableSendFileAction(boolean disable) {
    }
}

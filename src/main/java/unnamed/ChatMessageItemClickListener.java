/*
 * Turns any avatar tap in the message list into the fragment's user-info dialog; the dialog call
 * takes none of the tap's view, position or message.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.kits.chat.ChatFragment;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.MessageLayout;

/** Tapping an avatar in the chat shows the partner's details, the one user the chat holds a card for. */
public class ChatMessageItemClickListener implements MessageLayout.OnItemClickListener {
    public final ChatFragment fragment;

    public ChatMessageItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserIconClick(View view, int position, V2TIMMessage message) {
        fragment.showUserInfoDialog();
    }
}

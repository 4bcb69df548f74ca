/*
 * Opens the chat screen for the row's conversation and passes along the adapter's showPayAmount
 * value.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.MessageInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A conversation row opens the chat with that user. */
public class MessageItemClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.MessageViewHolder holder;
    public final MessageInfo info;

    public MessageItemClickListener(MessageListAdapter adapter, MessageListAdapter.MessageViewHolder holder, MessageInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // showPayAmount is read when the row is tapped, not when the listener is made.
        NavigationUtil.getInstance().toChat(v.getContext(), info, adapter.showPayAmount);
    }
}

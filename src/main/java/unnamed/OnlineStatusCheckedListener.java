/*
 * Switch listener that forwards each toggle to the MessageListFragment it holds, calling
 * setOnlineStatus first and setOnlineStatusUI second; neither call receives isChecked or the
 * switch view.
 */
package unnamed;

import com.fenrelor.syb.client.kits.chat.MessageListFragment;
import com.fenrelor.syb.widget.SwitchButton;

/** The anchor toggled the online switch: the new state is sent and shown. */
public class OnlineStatusCheckedListener implements SwitchButton.OnCheckedChangeListener {
    public final MessageListFragment fragment;

    public OnlineStatusCheckedListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        fragment.setOnlineStatus();
        fragment.setOnlineStatusUI();
    }
}

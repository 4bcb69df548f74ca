/*
 * Sends the payload of each Umeng custom push message onto the app's MessageDispatcher. Every
 * other kind of message keeps UmengMessageHandler's own handling.
 */
package unnamed;

import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/** Pushed messages: notifications show as Umeng shows them; a custom message is handed to the app's message bus. */
public class PushMessageHandler extends UmengMessageHandler {
    /**
     * Listeners on the dispatcher pick out custom pushes by this tag.
     */
    public static final int MSG_PUSH_CUSTOM = 1501;
    public final UmengHelper helper;

    public PushMessageHandler(UmengHelper helper) {
        this.helper = helper;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage message) {
        // Only message.custom is forwarded; the rest of the UMessage is dropped.
        MessageDispatcher.getInstance().send(MSG_PUSH_CUSTOM, message.custom);
    }
}

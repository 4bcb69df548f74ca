/*
 * Dismisses the ChatUserInfoDialog it was built with whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.kits.chat.ChatUserInfoDialog;

/** A tap on the card's background closes it. */
public class RootClickListener implements View.OnClickListener {
    public final ChatUserInfoDialog dialog;

    public RootClickListener(ChatUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

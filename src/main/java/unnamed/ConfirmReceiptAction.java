/*
 * Holds the fragment and the order so that the confirm button's listener,
 * PropsStatusConfirmListener, can reach both. show builds the dialog from the fragment's context,
 * and its cancel button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.fenrelor.syb.model.OrderInfo;

/** Asks the buyer of a props order to confirm that the props arrived. */
public class ConfirmReceiptAction {
    public final Fragment owner;
    public final OrderInfo item;

    public ConfirmReceiptAction(Fragment owner, OrderInfo item) {
        this.owner = owner;
        this.item = item;
    }

    public void show() {
        new AlertDialog.Builder(owner.getContext()).setTitle("确认收货").setMessage("确认已在游戏中收到道具？")
                .setPositiveButton("确认收货", new PropsStatusConfirmListener(this))
                .setNegativeButton("取消", null).show();
    }
}

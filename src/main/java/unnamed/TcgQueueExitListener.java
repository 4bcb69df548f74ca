/*
 * Confirm handler for leaving the TCG queue: it first asks the helper from CatFishingService to
 * cancel the queue, then lets the detail activity handle its exit.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;

public final class TcgQueueExitListener implements DialogInterface.OnClickListener {
    public final TcgQueueDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ServiceLocator.get(CatFishingService.class).checkTCGHelper().cancelQueue();
        activity.exitQueueClick();
    }

    public TcgQueueExitListener(TcgQueueDetailActivity activity) {
        this.activity = activity;
    }
}

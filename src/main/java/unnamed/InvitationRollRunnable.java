/*
 * Repeating tick for InvitationActivity. Each run may shake the rotate view, shows the next
 * rolling message, and then reposts the activity's rollRunnable.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.fenrelor.syb.client.myself.InvitationActivity;

public class InvitationRollRunnable implements Runnable {
    public final InvitationActivity activity;

    public InvitationRollRunnable(InvitationActivity invitationActivity) {
        this.activity = invitationActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.rotateView != null && this.activity.inviteStatus == 0) {
            // Shakes only while inviteStatus is 0. Rotation goes 0 to 8 to -8 to 0 degrees over
            // 400 ms, and 3 repeats give 4 passes, or 1600 ms in all.
            ObjectAnimator shake = ObjectAnimator.ofFloat(this.activity.rotateView, "rotation", 0.0f, 8.0f, -8.0f, 0.0f).setDuration(400L);
            shake.setRepeatCount(3);
            shake.setRepeatMode(ObjectAnimator.RESTART);
            shake.start();
        }
        // Skipped when the view, info or message list is missing or empty, which also keeps the
        // modulo below from dividing by zero. rollIndex is incremented after use, so with 3
        // messages, successive runs show items 0, 1, 2, 0.
        if (!(this.activity.rollMsgView == null || this.activity.inviteInfo == null || this.activity.inviteInfo.getRollMsg() == null || this.activity.inviteInfo.getRollMsg().size() <= 0)) {
            this.activity.rollMsgView.setVisibility(View.VISIBLE);
            // show the next roll message, cycling through the list
            this.activity.rollMsgView.setText((CharSequence) this.activity.inviteInfo.getRollMsg().get(this.activity.rollIndex++ % this.activity.inviteInfo.getRollMsg().size()));
        }
        // The repost happens on every run, regardless of both checks above, so the 3-second cycle
        // keeps going.
        this.activity.handler.postDelayed(this.activity.rollRunnable, 3000L);
    }
}

package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** "退出" on the cloud game's exit dialog: the game ends. */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final GameYunActivity activity;

    public ExitConfirmListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestExitGameSDK();
    }
}

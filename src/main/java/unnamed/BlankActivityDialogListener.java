package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class BlankActivityDialogListener implements DialogInterface.OnClickListener {
    public final BlankActivity activity;

    public BlankActivityDialogListener(BlankActivity blankActivity) {
        this.activity = blankActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        CouponPrefs.setRestartFlag(true);
        NavigationUtil.getInstance().toSplashActivity(this.activity);
        this.activity.finish();
    }
}

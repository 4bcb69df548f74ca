package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterBackKeyListener implements DialogInterface.OnKeyListener {
    public final PayCenterFragment fragment;

    public PayCenterBackKeyListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With an empty back stack it returns false, so the dialog's own back handling runs.
            // Otherwise it consumes the key and, once it is released, steps back one page.
            if (PayCenterFragment.getBackStackDepth(this.fragment) == 0) {
                return false;
            } else {
                if (event.getAction() == KeyEvent.ACTION_UP) PayCenterFragment.goBack(this.fragment);
                return true;
            }
        } else {
            return false;
        }
    }
}

/*
 * Pay center dialog button listener that only writes a debug log line; it neither dismisses the
 * dialog nor touches the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterClickListener implements DialogInterface.OnClickListener {
    public final PayCenterFragment fragment;

    public PayCenterClickListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.d("PayCenterFragment", "onClick: ");
    }
}

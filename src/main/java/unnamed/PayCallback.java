package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.PayInfo;

/** The server's payment for an H5 order: the pay center opens on it; a failure ends the order. */
public class PayCallback extends ResultCallback {
    public final H5GameManager host;
    public final FragmentActivity activity;

    public PayCallback(H5GameManager host, Object tag, FragmentActivity activity) {
        super(tag);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        if (code == 0 && extra[0] != null) {
            PayCenterFragment.newInstance((PayInfo) extra[0]).show(activity.getSupportFragmentManager(), "PayCenterFragment");
        } else {
            DialogUtil.showError(activity, code, msg);
            host.releaseOrderCallbackOnFail(-1100, msg);
        }
    }
}

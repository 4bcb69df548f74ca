/*
 * Handles the account registration response for RegisterWithAccountFragment, with hasSpecialCase
 * returning true for every code. On success it dismisses loading, shows a success toast, goes
 * home, records login type 1 and reports a cloud game event when the fragment has a cloud game id.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class RegisterCallback extends RequestCallbackBase {

    public final RegisterWithAccountFragment fragment;

    public RegisterCallback(RegisterWithAccountFragment fragment, Fragment owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... extras) {
        DialogUtil.dismissLoading();
        // -201 shows an already-registered dialog that offers cancel or go to login. -20008 shows
        // the server message with one acknowledge button. Any other code goes to the generic error
        // display.
        if (code == -201) {
            ConfirmDialog.create(this.fragment.getActivity(), null, "该账号已经注册过", "取消", null, "去登录", new GoLoginClickListener(this)).show();
        } else if (code == -20008) {
            ConfirmDialog.create(this.fragment.getActivity(), "", msg).setNegativeButton(null, null).setPositiveButton("知道了", new AcknowledgeClickListener(this)).show();
        } else {
            DialogUtil.showError(this.fragment.getActivity(), code, msg);
        }

    }

    @Override
    public void onSuccess(int code, String msg, Object... extras) {
        DialogUtil.dismissLoading();
        DialogUtil.showToast(this.fragment.getContext(), "注册成功");
        NavigationUtil.getInstance().toHome(this.fragment.getContext());
        LoginTypeRecorder.save(String.valueOf(1), true);
        // A cloudGameId of 0 skips the report.
        if (this.fragment.cloudGameId != 0) {
            CloudGameReporter.Companion.report(String.valueOf(this.fragment.cloudGameId), null, "Cloud_Register_Click");
        }

    }
}

/*
 * Single click handler for the profile screen that branches on the clicked view's id. Most ids
 * call a method on the fragment, others navigate straight through NavigationUtil, and several
 * first ask UserManager whether the user is a guest. It also keeps a tap counter and a start time
 * on the fragment, so that rapid taps on the version text open a hidden entry. An id that matches
 * no branch does nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class MySelfClickListener implements View.OnClickListener {
    public final MySelfFragment fragment;

    public MySelfClickListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.item_score) {
            this.fragment.onClickScoreCenter();
        } else if (id == R.id.coupon_list) {
            this.fragment.onClickMyCoupon();
        } else if (id == R.id.item_game) {
            this.fragment.onClickMyGame();
        } else if (id == R.id.credits) {
            this.fragment.onClickMyScore();
        } else if (id == R.id.gift_package_list) {
            this.fragment.onClickMyPackages();
        } else if (id == R.id.compensation) {
            this.fragment.onClickCompensation();
        } else if (id == R.id.mg_cat_fishing) {
            this.fragment.onClickCatFishing();
        } else if (id == R.id.wallet) {
            this.fragment.onClickMyWallet();
        } else if (id == com.xiyue.ayzw.R.id.check_upgrade_view) {
            NavigationUtil.getInstance().toAbout(this.fragment.getContext());
        } else if (id == R.id.feed_back_view) {
            this.fragment.onClickFeedback();
        } else if (id == R.id.share_red_packet) {
            this.fragment.onClickShare();
        } else if (id == R.id.share_container) {
            // The title and content come from string resources and the link from UrlConfig; the
            // dialog is shown on the fragment's activity.
            AppShareDialog.newInstance(this.fragment.getResources().getString(R.string.app_share_title),
                    this.fragment.getResources().getString(R.string.app_share_content), UrlConfig.getShareUrl()).show(this.fragment.getActivity());
        } else if (id == R.id.account_appeal_view) {
            NavigationUtil.getInstance().toAccountAppeal(this.fragment.getContext());
        } else if (id == R.id.change_phone_item) {
            // Guests are sent to login first. A signed-in user with an empty phone goes to bind
            // one; otherwise they go to change the existing one.
            if (ServiceLocator.get(UserManager.class).isGuest()) {
                NavigationUtil.getInstance().toLogin(this.fragment.getContext());
            } else if (StringUtil.isEmpty(ServiceLocator.get(UserManager.class).getAuthInfo().getPhone())) {
                NavigationUtil.getInstance().toBindUserPhone(this.fragment.getActivity());
            } else {
                NavigationUtil.getInstance().toChangeUserPhone(this.fragment.getActivity());
            }
        } else if (id == R.id.account_setting_view) {
            NavigationUtil.getInstance().toAccountSetting(this.fragment.getContext());
        } else if (id == R.id.change_pwd_view) {
            NavigationUtil.getInstance().toChangePassword(this.fragment.getContext());
        } else if (id == R.id.login_btn) {
            NavigationUtil.getInstance().toLogin(this.fragment.getContext());
        } else if (id == R.id.register_btn) {
            NavigationUtil.getInstance().toRegister(this.fragment.getContext());
        } else if (id == R.id.connect_customer_service) {
            this.fragment.onClickCustomerService();
        } else if (id == R.id.payment_password_view) {
            // Same guest gate as above; then whether the user already has a payment password
            // chooses between changing it and setting it for the first time.
            if (ServiceLocator.get(UserManager.class).isGuest()) {
                NavigationUtil.getInstance().toLogin(this.fragment.getContext());
            } else if (ServiceLocator.get(UserManager.class).getAuthInfo().getHasPayPassword()) {
                NavigationUtil.getInstance().toChangePaymentPassword(this.fragment.getContext());
            } else {
                NavigationUtil.getInstance().toSetPaymentPassword(this.fragment.getContext());
            }
        } else if (id == R.id.test_h5_access) {
            NavigationUtil.getInstance().toH5AccessTest(this.fragment.getActivity());
        } else if (id == R.id.app_version_text) {
            // Repeated quick taps on the version text open the hidden entry
            if (this.fragment.versionTapCount == 0) {
                this.fragment.versionTapStart = SystemClock.elapsedRealtime();
            } else if (this.fragment.versionTapCount == 3) {
                this.fragment.versionTapCount = 0;
                DebugEntry.show(this.fragment.getActivity());
                return;
            }
            if (SystemClock.elapsedRealtime() - this.fragment.versionTapStart >= 1500) {
                this.fragment.versionTapCount = 0;
                this.fragment.versionTapStart = SystemClock.elapsedRealtime();
            } else {
                this.fragment.versionTapCount++;
            }
        } else if (id == R.id.user_icon_content) {
            // Guests get the login screen with an extra true argument; signed-in users open the
            // user settings.
            if (ServiceLocator.get(UserManager.class).isGuest()) {
                NavigationUtil.getInstance().toLogin(this.fragment.getContext(), true);
            } else {
                this.fragment.onClickUserSetting();
            }
        }
    }
}

/*
 * Renders the personal-centre page. onCreateView binds the views, routes almost every entry row
 * through one shared click listener, restores the red-dot flags from preferences and sets up the
 * stretchable header. Event handlers are registered in EventCenter with this fragment as source,
 * and onDestroy removes them by that source. Every onResume notifies the presenter and then
 * refreshes user info, the version and upgrade dot, the downloaded-game count and the unread
 * customer-service dot. An upgrade check runs through UpgradeService with a callback that leads to
 * handleUpgradeInfo, which either offers to install a verified local APK or starts a download.
 */
package com.fenrelor.syb.client.myself;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ObservableScrollView;

import java.io.File;

import unnamed.UpgradeDownloadListener;
import unnamed.LogoutCallback;
import unnamed.AnchorKitsClickAction;
import unnamed.MySelfClickListener;
import unnamed.UpgradeCheckCallback;
import unnamed.UpgradeEventListener;
import unnamed.DialogUtil;
import unnamed.MySelfEventHandler;
import unnamed.MySelfPresenter;
import unnamed.MySelfCouponEventHandler;
import unnamed.ServiceTypeClickListener;
import unnamed.ScrollListener;
import unnamed.HeadTouchListener;
import unnamed.FileMd5Checker;
import unnamed.MySelfHandler;
import unnamed.FileUtil;
import unnamed.UserInfoCallback;
import unnamed.CouponPrefs;
import unnamed.DownloadedGameCallback;
import unnamed.CommentService;
import unnamed.DebugUtil;
import unnamed.UpgradeInstallListener;
import unnamed.ConfirmDialog;
import unnamed.UpgradeService;
import unnamed.ServiceLocator;
import unnamed.RequestData;
import unnamed.ApiResponse;
import unnamed.DebugServiceConfig;
import unnamed.CreditsAlarmHelper;
import unnamed.UdeskHelper;
import unnamed.CatFishingService;
import unnamed.DensityUtil;
import unnamed.PrefsUtil;
import unnamed.Analytics;
import unnamed.StringUtil;
import unnamed.CreditsService;
import unnamed.UserManager;
import unnamed.SkinManager;

public class MySelfFragment extends BaseFragment {
    
    public View checkUpgradeView;

    public TextView appVersionText;
    public TextView userNameText;
    public SimpleDraweeView avatarImage;
    public View upgradeRedPoint;
    public TextView balanceText;
    public TextView creditsText;
    public TextView packageCountText;
    public TextView couponCountText;


    public View couponRedPoint;

    public ObservableScrollView scrollView;
    public View loggedInDetailView;
    public View guestDetailView;
    public View detailInfoArrow;
    public ImageView headImage;
    /**
     * Header-zoom state, all public so HeadTouchListener and ScrollListener can reach it through
     * the fragment reference they are given; this class only initialises it, with scaleMatrix and
     * savedMatrix set in initHead.
     */
    public float currentScale = 0.0F;
    public boolean hasHeadScaled = false;
    public Matrix scaleMatrix = new Matrix();
    public Matrix touchMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public PointF lastTouchPoint = new PointF();
    public boolean atScrollTop = false;
    public boolean isDragging = false;
    public float headHeight;
    public float maxScale = 1.3F;
    public float screenWidth;
    public TextView creditsAlarmText;
    public View creditsAlarmClose;

    public MySelfPresenter presenter;
    public View shareRedPoint;
    public View scoreRedPoint;

    public int defaultVisibility = View.GONE;
    public View humenServiceRedPoint;
    /**
     * Read by onClickUpgrade, which refuses to start a new check while this is true; this class
     * never sets it.
     */
    public boolean isDownloadingApk = false;

    /**
     * Tap counter and start time for the version label, which is routed to clickListener; this
     * class only initialises them.
     */
    public int versionTapCount = 0;
    public long versionTapStart = 0;

    /**
     * Built with this fragment so messages it handles can act on the fragment's views and fields.
     */
    public Handler handler = new MySelfHandler(this);

    /**
     * One instance is shared by every entry row wired in initView, so it must tell the rows apart
     * by the clicked view.
     */
    public final View.OnClickListener clickListener = new MySelfClickListener(this);

    /**
     * Registered in handleUpgradeInfo only when a download is started, with this fragment as
     * source, so the removeSource call in onDestroy covers it too.
     */
    public IUpgradeEvent upgradeEvent = new UpgradeEventListener(this);

    public MySelfFragment() {
    }

    public static MySelfFragment newInstance() {
        return new MySelfFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before anything else because onResume, onPause and onHiddenChanged all
        // dereference presenter.
        presenter = new MySelfPresenter(this, myTag);
        View rootView = inflater.inflate(R.layout.fragment_myself_main_page, container, false);
        // Views are bound before the event handlers are added, so every view field is assigned
        // before a handler can run.
        initView(rootView);
        initEvent();
        return rootView;
    }

    private void initView(View rootView) {

        // The H5 test entry and its divider are hidden unconditionally.
        View mHtmlTest = rootView.findViewById(R.id.test_h5_access);
        View mTestLine = rootView.findViewById(R.id.test_item_line);
        mTestLine.setVisibility(View.GONE);
        mHtmlTest.setVisibility(View.GONE);

        //猫捕鱼入口
        View catFishingView = rootView.findViewById(R.id.mg_cat_fishing);
        // The entry is shown and clickable only when the service enables it. Otherwise it is made
        // INVISIBLE, which keeps its space in the layout, and its listener is cleared.
        if (ServiceLocator.get(CatFishingService.class).isShowMgCatFishingEntrance()) {
            catFishingView.setVisibility(View.VISIBLE);
            catFishingView.setOnClickListener(clickListener);
        } else {
            catFishingView.setOnClickListener(null);
            catFishingView.setVisibility(View.INVISIBLE);
        }

        rootView.findViewById(R.id.compensation).setOnClickListener(clickListener);

        rootView.findViewById(R.id.feed_back_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.share_container).setOnClickListener(clickListener);
        rootView.findViewById(R.id.connect_customer_service).setOnClickListener(clickListener);
        rootView.findViewById(R.id.share_red_packet).setOnClickListener(clickListener);
        rootView.findViewById(R.id.item_score).setOnClickListener(clickListener);
        rootView.findViewById(R.id.wallet).setOnClickListener(clickListener);
        rootView.findViewById(R.id.account_appeal_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.account_setting_view).setOnClickListener(clickListener);
        rootView.findViewById(R.id.credits).setOnClickListener(clickListener);
        rootView.findViewById(R.id.gift_package_list).setOnClickListener(clickListener);
        checkUpgradeView = rootView.findViewById(com.xiyue.ayzw.R.id.check_upgrade_view);
        checkUpgradeView.setOnClickListener(clickListener);
        rootView.findViewById(R.id.item_game).setOnClickListener(clickListener);
        // Unlike the other rows, this one builds a fresh AnchorKitsClickAction on each click
        // instead of using clickListener.
        rootView.findViewById(R.id.anchor_kits).setOnClickListener(v -> new AnchorKitsClickAction(this).invoke());
        rootView.findViewById(R.id.coupon_list).setOnClickListener(clickListener);
        rootView.findViewById(R.id.login_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.register_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.user_icon_content).setOnClickListener(clickListener);

        userNameText = rootView.findViewById(R.id.user_name_text_view);
        avatarImage = rootView.findViewById(R.id.user_avatar_icon_image_view);
        appVersionText = rootView.findViewById(R.id.app_version_text);
        appVersionText.setOnClickListener(clickListener);
        upgradeRedPoint = rootView.findViewById(R.id.red_point_view);
        balanceText = rootView.findViewById(R.id.balance_text);
        creditsText = rootView.findViewById(R.id.credits_text);
        couponCountText = rootView.findViewById(com.xiyue.ayzw.R.id.coupon_count_text);
        packageCountText = rootView.findViewById(com.xiyue.ayzw.R.id.package_count_text);
        couponRedPoint = rootView.findViewById(R.id.coupon_red_point);
        scrollView = rootView.findViewById(R.id.root_scroll_view);
        loggedInDetailView = rootView.findViewById(R.id.user_logined_detail_view);
        guestDetailView = rootView.findViewById(R.id.user_unlogin_detail_view);
        detailInfoArrow = rootView.findViewById(R.id.user_detail_info_arrow);
        shareRedPoint = rootView.findViewById(R.id.share_red_point);
        scoreRedPoint = rootView.findViewById(R.id.score_point);
        humenServiceRedPoint = rootView.findViewById(R.id.humen_service_red_point);
        creditsAlarmText = rootView.findViewById(R.id.credits_alarm_view);
        creditsAlarmClose = rootView.findViewById(R.id.credits_alarm_close);

        // The cancel times are stored as millisecond strings, and a flag of 1 hides a dot. Integer
        // division counts whole hours, so a cancel 23.9 h ago gives 23 and the dot stays hidden,
        // while 24 h gives 24, resets the flag to 0 and shows the dot again. If no flag is stored,
        // the dot keeps its layout visibility.
        long nowTime = System.currentTimeMillis();
        if (PrefsUtil.get("key_score_red_point_cancle_time", String.class) != null) {
            long pastTime = Long.parseLong(PrefsUtil.get("key_score_red_point_cancle_time", String.class));
            if ((nowTime - pastTime) / (60 * 60 * 1000) >= 24)
                PrefsUtil.put("key_myself_score_red_point", 0);
        }
        if (PrefsUtil.get("key_myself_score_red_point", Integer.class) != null) {
            int showOrNot = PrefsUtil.get("key_myself_score_red_point", Integer.class);
            scoreRedPoint.setVisibility(showOrNot == 1 ? View.GONE : View.VISIBLE);
        }
        // Same 24-hour rule for the share dot, whose keys onClickShare writes.
        if (PrefsUtil.get("key_share_red_point_cancle_time", String.class) != null) {
            long pastTime = Long.parseLong(PrefsUtil.get("key_share_red_point_cancle_time", String.class));
            if ((nowTime - pastTime) / (60 * 60 * 1000) >= 24)
                PrefsUtil.put("key_myself_share_red_point", 0);
        }
        if (PrefsUtil.get("key_myself_share_red_point", Integer.class) != null) {
            int showOrNot = PrefsUtil.get("key_myself_share_red_point", Integer.class);
            shareRedPoint.setVisibility(showOrNot == 1 ? View.GONE : View.VISIBLE);
        }

        //切换服务器入口
        View serverTypeView = rootView.findViewById(com.xiyue.ayzw.R.id.service_type);
        // INVISIBLE rather than GONE, so the row keeps its space. It is revealed only in debug
        // mode, where the label names the server currently in use.
        serverTypeView.setVisibility(View.INVISIBLE);

        if (DebugUtil.isDebugMode(getContext())) {
            serverTypeView.setVisibility(View.VISIBLE);
            TextView currentServerView = rootView.findViewById(R.id.current_service);
            if (ServiceLocator.get(DebugServiceConfig.class).isDebugService()) {
                currentServerView.setText("测试服务器");
            } else {
                currentServerView.setText("正式服务器");
            }
            serverTypeView.setOnClickListener(new ServiceTypeClickListener(this));
        }

        initHead(rootView);
        // Lets the content scroll into the bottom padding. The padding is 74 dp when a skin is
        // active and 48 dp otherwise.
        scrollView.setClipToPadding(false);
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 74));
        }else {
            scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 48));
        }
    }

    // Switching the server only works for guests and takes effect after the app is restarted
    public final void changeCurrentService() {
        // A guest gets the toast first, then the flag is flipped and the process is killed. A
        // logged-in user is only logged out through LogoutCallback, and this branch does not flip
        // the flag.
        if (ServiceLocator.get(UserManager.class).isGuest()) {
            DialogUtil.showToast(getActivity(), "切换成功，请重新启动app");
            DebugServiceConfig debugServiceConfig = ServiceLocator.get(DebugServiceConfig.class);
            debugServiceConfig.setDebugServiceEnable(!debugServiceConfig.isDebugService());
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(UserManager.class).logout(new LogoutCallback(this, getActivity()));
    }

    public final void onClickCatFishing() {
        CatFishingService catFishingService = ServiceLocator.get(CatFishingService.class);
        // The entrance flag is checked again at click time. A null game info does nothing.
        if (catFishingService.isShowMgCatFishingEntrance()) {
            GameInfo gameInfo = catFishingService.getMgCatFishingGameInfo();
            if (gameInfo != null) {
                ServiceLocator.get(CatFishingService.class).openGame(getActivity(), gameInfo.getGameId(), gameInfo.getGameBundleId());
            }
        }
    }

    private void onClickCGTime(){
        NavigationUtil.getInstance().toAccountCGTime(getActivity());
    }

    public final void onClickScoreCenter() {
        // Sets the hide flag and stores now as a string, which starts the 24-hour window that
        // initView checks.
        long nowTime = System.currentTimeMillis();
        PrefsUtil.put("key_myself_score_red_point", 1);
        PrefsUtil.put("key_score_red_point_cancle_time", String.valueOf(nowTime));
        scoreRedPoint.setVisibility(View.GONE);
        NavigationUtil.getInstance().toScoreCenterActivity(getContext());
        Analytics.onEvent("event_score_enter_click");
    }

    public final void onClickCompensation() {
        NavigationUtil.getInstance().toCompensationActivity(getActivity());
        Analytics.onEvent("event_compensation_enter");
    }

    private void onClickUpgrade() {
        // Rejects the click while a download is running; otherwise the loading dialog is shown
        // before the asynchronous check.
        if (isDownloadingApk) {
            DialogUtil.showToast(getActivity(), "请等待下载完成");
            return;
        }
        DialogUtil.showLoading(getContext());
        ServiceLocator.get(UpgradeService.class).checkUpgrade(new UpgradeCheckCallback(MySelfFragment.this, MySelfFragment.this));
    }

    public final void onClickFeedback() {
        NavigationUtil.getInstance().toFeedBack(getContext());
    }

    public final void onClickCustomerService() {
        NavigationUtil.getInstance().toUdesk(getContext());
    }

    public final void onClickShare() {
        long nowTime = System.currentTimeMillis();
        PrefsUtil.put("key_myself_share_red_point", 1);
        PrefsUtil.put("key_share_red_point_cancle_time", String.valueOf(nowTime));
        shareRedPoint.setVisibility(View.GONE);
        NavigationUtil.getInstance().toInviteFriend(getContext());
        Analytics.onEvent("event_enter_invitation");
    }

    public final void onClickMyWallet() {
        NavigationUtil.getInstance().toWallet(getContext());
    }

    public final void onClickMyScore() {
        NavigationUtil.getInstance().toMyCredits(getContext(), 0);
        Analytics.onEvent("event_enter_my_credits");
    }

    public final void onClickUserSetting() {
        NavigationUtil.getInstance().toUserDetailInfo(getContext());
    }

    public final void onClickMyCoupon() {
        NavigationUtil.getInstance().toCouponList(getActivity());
    }

    public final void onClickMyPackages() {
        NavigationUtil.getInstance().toMyPackage(getActivity());
    }

    public final void onClickMyGame() {
        NavigationUtil.getInstance().toGameHistory(getActivity());
    }

    public final void resetGuestUI() {
        // The count texts are made INVISIBLE so the layout keeps their space. The placeholder is
        // set before the empty URI so the logged-out portrait shows.
        creditsAlarmText.setVisibility(View.GONE);
        creditsAlarmClose.setVisibility(View.GONE);
        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t7));
        userNameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        userNameText.setText("登录领福利，折扣享不停");
        loggedInDetailView.setVisibility(View.GONE);
        guestDetailView.setVisibility(View.VISIBLE);
        detailInfoArrow.setVisibility(View.GONE);
        balanceText.setVisibility(View.INVISIBLE);
        couponCountText.setVisibility(View.INVISIBLE);
        packageCountText.setVisibility(View.INVISIBLE);
        creditsText.setVisibility(View.INVISIBLE);
        avatarImage.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
        avatarImage.setImageURI("");

    }

    private void updateUserInfo() {
        Log.d("test", "updateUserInfo: ");
        UserManager userManager = ServiceLocator.get(UserManager.class);
        if (userManager.isGuest()) {
            resetGuestUI();
        } else {
            userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_t7_1_1));
            loggedInDetailView.setVisibility(View.VISIBLE);
            guestDetailView.setVisibility(View.GONE);
            detailInfoArrow.setVisibility(View.VISIBLE);
            AuthInfo authInfo = userManager.getAuthInfo();
            userNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            userNameText.setText(StringUtil.isEmpty(authInfo.getNickName()) ? authInfo.getUserName() : authInfo.getNickName());
            if (StringUtil.isNotEmpty(authInfo.getImgURL())) {
                avatarImage.setImageURI("file://" + authInfo.getImgURL());
            }
            userManager.updateUserInfo(new UserInfoCallback(this, this));
            ServiceLocator.get(CreditsService.class).requestCreditsBalance();
        }
    }

    private void updateUdeskMes() {
        // The unread state is saved to preferences as well as shown, with a count of 0 or less
        // storing false.
        if (UdeskHelper.getUnreadCount() > 0) {
            PrefsUtil.put("key_red_point_humen_service", true);
            humenServiceRedPoint.setVisibility(View.VISIBLE);
        } else {
            PrefsUtil.put("key_red_point_humen_service", false);
            humenServiceRedPoint.setVisibility(View.GONE);
        }
    }

    public final void checkCouponDate(UserExtraInfo userExtraInfo) {
        // Slots A and B hold the last two claim times seen. A match on either slot hides the dot.
        // A new non-zero time shows the dot once and overwrites the smaller slot. Example: with
        // A=100, B=200 and a latest time of 300, the dot is shown and A becomes 300; the next call
        // with 300 matches A and hides it. A time of 0 hides the dot and stores nothing.
        if (userExtraInfo == null) return;
        try {
            long latestDate = Long.parseLong(userExtraInfo.getLatestTime()); //最新领取时间
            long storedTimeA = CouponPrefs.getStoredTimeA();
            long storedTimeB = CouponPrefs.getStoredTimeB();
            if (latestDate != 0
                    && (((storedTimeA != 0 || storedTimeB != 0) && storedTimeA == latestDate) || storedTimeB == latestDate)) {
                couponRedPoint.setVisibility(View.GONE);
                return;
            }
            if (latestDate == 0) {
                couponRedPoint.setVisibility(View.GONE);
            } else {
                couponRedPoint.setVisibility(View.VISIBLE);
                if (storedTimeA <= storedTimeB) {
                    CouponPrefs.setStoredTimeA(latestDate);
                } else {
                    CouponPrefs.setStoredTimeB(latestDate);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public final void checkCreditsAlarmView(UserExtraInfo userExtraInfo, String gamePackageCount) {
        // A null extra info leaves the alarm views as they are. Otherwise the expiring balance and
        // the package count go to the helper.
        if (userExtraInfo == null) return;
        CreditsAlarmHelper.INSTANCE.show(creditsAlarmText, creditsAlarmClose, userExtraInfo.getExpireIntegralBalance(), gamePackageCount);
    }

    private void updateCheckUpgradeState() {
        UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
        // The version label is always refreshed. The dot is shown only when upgrade info exists,
        // asks for a red point and was not served from cache.
        appVersionText.setText(getString(R.string.current_version_hint, upgradeService.getAppVersion()));
        UpgradeInfo upgradeInfo = upgradeService.getUpgradeInfo();
        if (upgradeInfo == null) {
            upgradeRedPoint.setVisibility(View.INVISIBLE);
            return;
        }

        if (upgradeInfo.getRedPoint() && !upgradeInfo.isFromCache()) {
            upgradeRedPoint.setVisibility(View.VISIBLE);
        } else {
            upgradeRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handlers added with this fragment as source in initEvent and handleUpgradeInfo are
        // removed here in one call.
        EventCenter.removeSource(this);
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new MySelfEventHandler(this));
        EventCenter.addHandlerWithSource(this, new MySelfCouponEventHandler(this));
    }

    private void updateMyGameNum() {
        UserManager userManager = ServiceLocator.get(UserManager.class);
        // Guests skip the request, so the game count is never fetched for them.
        if (userManager.isGuest()) {
            return;
        }
        ServiceLocator.get(CommentService.class).requestAllDownloadedGame(new DownloadedGameCallback(this, this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The argument is inverted: the presenter receives true when the fragment becomes visible.
        presenter.onVisibilityChanged(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is notified before the four refreshes; the first of them, updateUserInfo,
        // also decides guest or logged-in layout.
        presenter.onResume();
        updateUserInfo();
        updateCheckUpgradeState();
        updateMyGameNum();
        updateUdeskMes();
    }

    public final boolean hadDownloadApk(UpgradeInfo upgradeinfo) {
        //有本地路径值
        boolean phoneLocalValue = false;
        // True only when the saved file exists and either no MD5 is given or the file matches it.
        // An empty MD5 skips verification. A mismatch deletes the file, so the next check returns
        // false and a fresh download starts.
        if (upgradeinfo.getLoaclSavePath() != null && FileUtil.exists(upgradeinfo.getLoaclSavePath())) {
            phoneLocalValue = true;
        }

        //md5值
        boolean md5Value = false;
        if (phoneLocalValue) {
            File file = new File(upgradeinfo.getLoaclSavePath());
            if (StringUtil.isEmpty(upgradeinfo.getAppmd5()) ||
                    FileMd5Checker.check(upgradeinfo.getAppmd5(), file)) {
                md5Value = true;
            } else {
                FileUtil.delete(upgradeinfo.getLoaclSavePath());
            }
        }

        //最终来自本地包的判断
        if (phoneLocalValue && md5Value) {
            return true;
        } else {
            return false;
        }
    }

    public final void handleUpgradeInfo() {
        // The dot is refreshed first. A null info means no upgrade and shows a toast.
        updateCheckUpgradeState();
        UpgradeInfo upgradeInfo = ServiceLocator.get(UpgradeService.class).getUpgradeInfo();
        if (upgradeInfo == null) {
            DialogUtil.showToast(getContext(), "已经是最新版");
            return;
        }

        boolean hadDownload = hadDownloadApk(upgradeInfo);
        // When there is no valid local APK, the notification is dismissed, the download starts and
        // upgradeEvent is registered. The dialog's positive button then either installs or
        // downloads, and hadDownload is passed to the dialog as well.
        if (!hadDownload) {
            UpgradeService service = ServiceLocator.get(UpgradeService.class);
            service.dismissNotification();
            service.downVersion(upgradeInfo);
            EventCenter.addHandlerWithSource(this, upgradeEvent);
        }
        DialogInterface.OnClickListener positiveListener = hadDownload ?
                new UpgradeInstallListener(this, upgradeInfo) : new UpgradeDownloadListener(this, upgradeInfo);
        ConfirmDialog.newInstance(upgradeInfo.getTitle(), upgradeInfo.getContent(), "", null, null, positiveListener, hadDownload)
                .show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestFailureOnUI(RequestData requestData, int requestCode) {
        super.onRequestFailureOnUI(requestData, requestCode);
        switch (requestCode) {
            // On failure of request 503, the credits text shows "-".
            case 503:
                creditsText.setText("-");
                break;
            default:
        }

    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 503:
                // The payload is a numeric string; -1 is shown as "-" and any other value is shown
                // as is.
                int data = Integer.valueOf((String) response.getData());
                String balanceStr = data == -1 ? "-" : data + "";
                creditsText.setText(balanceStr);
                break;
            case 810:
                int value = Integer.valueOf((String) response.getData());

                break;
            default:

        }

    }

    private void initHead(View rootView) {
        // The bitmap is decoded only to read its width. With a 1080 px screen and a 720 px image,
        // scale = 1.5 from the origin, and savedMatrix starts as a copy of that base.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_introduce_1);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        headImage = rootView.findViewById(R.id.imageView);
        // scale the header image to the screen width
        float scale = dm.widthPixels / ((float) bitmap.getWidth());
        scaleMatrix.postScale(scale, scale, 0, 0);
        Log.d("test", "matrix: " + scaleMatrix);
        savedMatrix.set(scaleMatrix);

        // 208 dp converted to pixels, for example 624 px at density 3, and applied with the screen
        // width as the header's layout size.
        headHeight = 208 * getContext().getResources().getDisplayMetrics().density;

        screenWidth = dm.widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
        lp.width = (int) screenWidth;
        lp.height = (int) headHeight;
        headImage.setLayoutParams(lp);

        // atScrollTop is seeded before the listeners that rely on it are attached.
        atScrollTop = scrollView.getScrollY() <= 0;
        scrollView.setOnScrollListener(new ScrollListener(this));
        scrollView.setOnTouchListener(new HeadTouchListener(this));

    }

}

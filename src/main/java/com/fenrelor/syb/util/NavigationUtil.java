/*
 * Builds Android Intents for the app's screens and launches them through one overridable
 * startActivity, with callers sharing the navigator held in sInstance. Most methods fill an Intent
 * with string-keyed extras that the target screens read, either naming an Activity class directly
 * or taking an intent from NormalActivity.newIntent for a fragment class. Methods that need a
 * signed-in user first call toLoginActivityFirst, which for a guest records the calling method's
 * name and arguments and opens LoginActivity instead, and the caller then returns without
 * navigating. Web addresses pass through a toWebView chain that lets UrlInterceptor claim a URL
 * before RAWebViewActivity is opened. PushNavigationUtil reuses every method but launches
 * HomeActivity beneath each target.
 */
package com.fenrelor.syb.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.act.ActListFragment;
import com.fenrelor.syb.client.act.ActivitiesFragment;
import com.fenrelor.syb.client.act.CouponActListFragment;
import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.client.act.TimeLimitListFragment;
import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.client.cate.CateMoreActivity;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.cg.CGListFragment;
import com.fenrelor.syb.client.cg.control.CGDetailActivity;
import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.credit.MyCreditsFragment;
import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.HomeGameListMoreActivity;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.client.game.NewGameListActivity;
import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.client.game.SpecialTopicListFragment;
import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.comment.CommentSubmitActivity;
import com.fenrelor.syb.client.game.detail.BGCouponListFragment;
import com.fenrelor.syb.client.game.detail.GCouponListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.gameservice.GameServiceFragment;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;
import com.fenrelor.syb.client.h5g.H5PkgActivity;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.home.IntroActivity;
import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.client.kits.AnchorKitsActivity;
import com.fenrelor.syb.client.kits.chat.ChatFragment;
import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.MyPackageFragment;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;
import com.fenrelor.syb.client.myself.SetNickNameActivity;
import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;
import com.fenrelor.syb.client.myself.SettingActivity;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACGameAccountFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACSuccessFragment;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeActivity;
import com.fenrelor.syb.client.myself.cloudgame.CGTimeHistoryFragment;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationPkgFragment;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackResponseFragment;
import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;
import com.fenrelor.syb.client.myself.rebaterecord.RebateRecordListActivity;
import com.fenrelor.syb.client.myself.rebaterecord.RebateSelectGameListFragment;
import com.fenrelor.syb.client.myself.rebaterecord.RebateSelectSubAccountFragment;
import com.fenrelor.syb.client.rank.GameRankFragment;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.search.GameSearchMoreActivity;
import com.fenrelor.syb.client.search.GameSearchTopicListActivity;
import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.client.tcg.TCGListFragment;
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;
import com.fenrelor.syb.client.trade.MyGoodsFragment;
import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;
import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.client.trade.RecycleRecordFragment;
import com.fenrelor.syb.client.trade.SearchInventoryFragment;
import com.fenrelor.syb.client.trade.SingleInventoryListFragment;
import com.fenrelor.syb.client.trade.TradeResultActivity;
import com.fenrelor.syb.client.trade.props.PropsAppealRecordFragment;
import com.fenrelor.syb.client.trade.props.PropsAppealSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsCancelSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;
import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsListFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.client.trade.props.PropsOrderFragment;
import com.fenrelor.syb.client.trade.step.RecycleCompletedFragment;
import com.fenrelor.syb.client.trade.step.RecycleConfirmFragment;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.client.trade.step.StepCompletedFragment;
import com.fenrelor.syb.client.trade.step.StepSelectChildAccountFragment;
import com.fenrelor.syb.client.trade.step.TextEditFragment;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.MessageInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.ContinuePlayListener;
import unnamed.DebugServiceConfig;
import unnamed.DialogUtil;
import unnamed.Analytics;
import unnamed.InventoryModel;
import unnamed.Logger;
import unnamed.NavigationClickListener;
import unnamed.ServiceLocator;
import unnamed.StringUtil;
import unnamed.UdeskHelper;
import unnamed.UrlConfig;
import unnamed.UrlInterceptor;
import unnamed.UserManager;

/**
 * Navigation is done through instance methods rather than statics, so a subclass can change how
 * every launch happens by overriding startActivity alone; TAG comes from getClass(), so in a
 * PushNavigationUtil instance it reads PushNavigationUtil.
 */
public class NavigationUtil {
    /**
     * Public and not final: getInstance returns whatever is stored here when it is called, so
     * assigning another instance, such as a PushNavigationUtil, changes the navigator that every
     * getInstance caller receives.
     */
    public static NavigationUtil sInstance = new NavigationUtil();
    /**
     * Extra key under which toLogin stores the caller's back-to-last flag for LoginActivity; it is
     * an instance field, so subclasses carry the same value.
     */
    public final String BACK_TO_LAST_ACTIVITY = "backToLastActivity";
    public final String TAG = getClass().getSimpleName();

    /**
     * No lazy creation happens here; sInstance is already set when the class is loaded.
     */
    public static NavigationUtil getInstance() {
        return sInstance;
    }

    /**
     * 未登录时跳转登录页，未绑定手机时跳转绑定手机页
     *
     * @return 是否已发生跳转
     */
    public boolean checkBindPhoneAndGo(Context context) {
        // Decision order: no auth info opens login, auth info with an empty phone opens phone
        // binding, and anything else returns false. Returning true on both navigation paths lets
        // callers write if (checkBindPhoneAndGo(x)) return; as toMyPlayedGameList and
        // toTradeVerifyCode do.
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        if (authInfo != null) {
            if (StringUtil.isEmpty(authInfo.getPhone())) {
                // toBindUserPhone runs its own login gate, so a guest here lands on LoginActivity
                // with toBindUserPhone recorded. The prompt asking the user to bind a phone is
                // shown after the launch is requested.
                toBindUserPhone(context);
                DialogUtil.show(context, "请先绑定手机");
                return true;
            }
            return false;
        }
        // Passes true, so LoginActivity receives backToLastActivity set to true; toLogin itself
        // only opens login when UserManager reports a guest.
        toLogin(context, true);
        return true;
    }

    /**
     * Launch point for most methods below; PushNavigationUtil overrides it to put HomeActivity
     * under the target. Starting an activity from a non-Activity Context needs
     * FLAG_ACTIVITY_NEW_TASK on the intent, which only some methods here add.
     */
    public void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * PushNavigationUtil does not override this, so screens opened for a result always start with
     * the given Activity alone.
     */
    public void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void toAbout(Context context) {
        startActivity(context, NormalActivity.newIntent(context, AboutFragment.class));
    }

    /**
     * Goes straight to RAWebViewActivity with webType 1, skipping both UrlInterceptor and the
     * webViewType query lookup that toWebView performs.
     */
    public void toAccountAppeal(Context context) {
        Intent intent = new Intent();
        intent.putExtra("url", UrlConfig.getAccountAppealUrl());
        intent.putExtra("webType", 1);
        intent.setClass(context, RAWebViewActivity.class);
        startActivity(context, intent);
    }

    /**
     * The three overloads open the same step screen and differ in the extras they add and in
     * toWhere: this one passes the caller's value through, while the next two fix it at 3 and 1.
     */
    public void toAccountBaseInfoStep(Context context, int childUserId, Integer toWhere) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("toWhere", toWhere);
        startActivity(context, intent);
    }

    /**
     * Adds the game name and icon URL beside the child user ID and fixes toWhere at 3.
     */
    public void toAccountBaseInfoStep(Context context, int childUserId, String gameName, String gameIconUrl) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_icon_url", gameIconUrl);
        intent.putExtra("toWhere", 3);
        startActivity(context, intent);
    }

    /**
     * Adds the inventory model under extra_inventory_model and fixes toWhere at 1.
     */
    public void toAccountBaseInfoStep(Context context, InventoryModel inventoryModel, int childUserId) {
        Intent intent = NormalActivity.newIntent(context, StepAccountBaseInfoFragment.class);
        intent.putExtra("extra_inventory_model", inventoryModel);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("toWhere", 1);
        startActivity(context, intent);
    }

    /**
     * No ordering is enforced here; each account-cancellation screen has its own method and can be
     * opened on its own.
     */
    public void toAccountCancellation(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACCheckFragment.class));
    }

    public void toAccountCancellationConfirm(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACConfirmFragment.class));
    }

    /**
     * The icon URLs travel as one String[] extra; a null array is stored as a null value under the
     * key.
     */
    public void toAccountCancellationGames(Context context, String[] gameIcons) {
        Intent intent = NormalActivity.newIntent(context, ACGameAccountFragment.class);
        intent.putExtra("extra_game_icon_urls", gameIcons);
        startActivity(context, intent);
    }

    public void toAccountCancellationSuccess(Context context) {
        startActivity(context, NormalActivity.newIntent(context, ACSuccessFragment.class));
    }

    /**
     * Brings back an existing HomeActivity: CLEAR_TOP drops the activities above it and SINGLE_TOP
     * hands the intent to that instance through onNewIntent, so the two tab extras arrive there
     * instead of in a fresh instance.
     */
    public void toAccountRecycle(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_select_tab", 3);
        intent.putExtra("extra_trade_select_tab", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    public void toAccountSetting(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        startActivity(context, intent);
    }

    /**
     * Uses the NoFloatView builder of NormalActivity; the isZhiBo flag is stored under is_anchor
     * and the message under user_info.
     */
    public void toChat(Context context, MessageInfo messageInfo, boolean isZhiBo) {
        Intent intent = NormalActivity.newIntentNoFloatView(context, ChatFragment.class);
        intent.putExtra("user_info", messageInfo);
        intent.putExtra("is_anchor", isZhiBo);
        startActivity(context, intent);
    }

    /**
     * The whole CateLabelInfo array goes in as one extra beside the selected label ID and the
     * title.
     */
    public void toCateMoreActivity(Context context, String title, CateLabelInfo[] labelInfos, int labelId) {
        Intent intent = new Intent(context, CateMoreActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_label_id_list", labelInfos);
        intent.putExtra("extra_label_id", labelId);
        startActivity(context, intent);
    }

    public void toBTAndH5Category(Context context, int selectTab) {
        Intent intent = new Intent(context, BTH5Activity.class);
        intent.putExtra("extra_select_tab", selectTab);
        startActivity(context, intent);
    }

    /**
     * For a guest the gate opens login, records toBindUserPhone and returns here before
     * BindUserPhoneActivity is started.
     */
    public void toBindUserPhone(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, BindUserPhoneActivity.class);
        startActivity(context, intent);
    }

    /**
     * NEW_TASK lets any Context start this; with CLEAR_TOP an existing BlankActivity in the task
     * has the activities above it removed.
     */
    public void toBlankActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BlankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Opens the same screen as toChangePaymentPassword; activityType 0 here versus 1 there selects
     * the mode, and both sit behind the login gate.
     */
    public void toChangePassword(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ChangePasswordActivity.class);
        intent.putExtra("activityType", 0);
        startActivity(context, intent);
    }

    public void toChangePaymentPassword(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ChangePasswordActivity.class);
        intent.putExtra("activityType", 1);
        startActivity(context, intent);
    }

    /**
     * Gated like the password methods; no phone-bound check is made before changing the phone.
     */
    public void toChangeUserPhone(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ChangeUserPhoneActivity.class);
        startActivity(context, intent);
    }

    public void toCloudGameList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, CGListFragment.class));
    }


    /**
     * No login gate; the order ID and bundle ID are stored as given, nulls included.
     */
    public void toCloudGameDetailActivity(Context context, int gameId, String couldGameOrderId,
                                          String bundleId) {
        Intent intent = new Intent(context, CGDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);//游戏ID
        intent.putExtra("extra_could_game_order_id", couldGameOrderId);//云游订单ID
        intent.putExtra("extra_game_bundle_id", bundleId);
        startActivity(context, intent);
    }

    /**
     * The flags depend on gameInfo: with it, SINGLE_TOP with CLEAR_TOP reuses a
     * CommentDetailActivity already in the stack; without it, NEW_TASK is set, which also lets a
     * non-Activity Context start the screen.
     */
    public void toCommentDetailActivity(Context context, Integer gameId, long commentId, GameInfo gameInfo) {
        Intent intent = new Intent();
        intent.putExtra("extra_comment_detail_gameId", gameId);
        intent.putExtra("extra_comment_detail_id", commentId);
        if (gameInfo != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_game_info", gameInfo);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CommentDetailActivity.class);
        startActivity(context, intent);
    }

    /**
     * The gate receives gameName and gameId, so a replay after login carries the same two values.
     */
    public void toCommentSubmit(Context context, String gameName, Integer gameId) {
        if (!toLoginActivityFirst(context, gameName, gameId)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_id", gameId);
        intent.setClass(context, CommentSubmitActivity.class);
        startActivity(context, intent);
    }

    public void toCouponActList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, CouponActListFragment.class));
    }

    /**
     * Delegates with a null cover, so extra_cover is present but holds null.
     */
    public void toCreditsPrizeDetail(Context context, int prizeId) {
        toCreditsPrizeDetail(context, prizeId, null);
    }

    /**
     * Both values go into the intent; a null cover is stored as null.
     */
    public void toCreditsPrizeDetail(Context context, int prizeId, String prizeCover) {
        Intent intent = NormalActivity.newIntent(context, CreditPrizeDetailFragment.class);
        intent.putExtra("extra_prize_id", prizeId);
        intent.putExtra("extra_cover", prizeCover);
        startActivity(context, intent);
    }

    public void toCreditsPrizeList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, PrizeCreditsListFragment.class));
    }

    /**
     * Default gate with no recorded arguments, then a plain launch of DeleteGameListActivity.
     */
    public void toDeleteGameList(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }
        startActivity(context, new Intent(context, DeleteGameListActivity.class));
    }

    /**
     * The list is cast to Serializable; an ArrayList passes, but a List implementation that is not
     * Serializable throws ClassCastException at this cast.
     */
    public void toGameMoreList(Context context, String title, List<GameInfo> gameInfos) {
        Intent intent = new Intent();
        intent.putExtra("extra_game_title", title);
        intent.putExtra("extra_game_list",
                (Serializable) gameInfos);
        intent.setClass(context, HomeGameListMoreActivity.class);
        startActivity(context, intent);
    }

    public void toDetailCoupon(Context context, int actId) {
        Intent intent = NormalActivity.newIntent(context, CouponDetailFragment.class);
        intent.putExtra("extra_act_id", actId);
        startActivity(context, intent);
    }

    /**
     * The game ID and recharge package ID are stored as separate int extras.
     */
    public void toDetailTopUpPkg(Context context, int gameId, int packageId) {
        Intent intent = NormalActivity.newIntent(context, TopUpPkgDetailFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_rechargepackage_id", packageId);
        startActivity(context, intent);
    }

    /**
     * Unlike toAccountAppeal, this goes through toWebView, so UrlInterceptor can claim the FAQ URL
     * before any web screen opens.
     */
    public void toFAQ(Context context) {
        toWebView(context, UrlConfig.getFaqUrl());
    }

    public void toFeedBack(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        startActivity(context, intent);
    }

    /**
     * addFlags keeps whatever flags NormalActivity.newIntent set and adds NEW_TASK, whereas
     * setFlags in toPropsList replaces them.
     */
    public void toFeedResponseFragment(Context context) {
        Intent intent = NormalActivity.newIntent(context, FeedBackResponseFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * No login gate: activityType 0 with a caller-supplied logined flag, while the payment variant
     * below is gated and fixes activityType 1.
     */
    public void toForgetPassword(Context context, boolean logined) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPasswordActivity.class);
        intent.putExtra("activityType", 0);
        intent.putExtra("logined", logined);
        startActivity(context, intent);
    }

    public void toForgetPaymentPassword(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, ForgetPasswordActivity.class);
        intent.putExtra("activityType", 1);
        startActivity(context, intent);
    }

    /**
     * Stores the tab under autoselecttab, the key also used by toMyCredits, while the activities
     * screens use auto_select_tab.
     */
    public void toGameRank(Context context, int selectTab) {
        Intent intent = NormalActivity.newIntent(context, GameRankFragment.class);
        intent.putExtra("autoselecttab", selectTab);
        startActivity(context, intent);
    }

    /**
     * Carries the same two extras as toBGCouponList; only the fragment class differs.
     */
    public void toGCouponList(Context context, int gameId, String gameName) {
        Intent intent = NormalActivity.newIntent(context, GCouponListFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_name", gameName);
        startActivity(context, intent);
        // Only an Activity can override the transition it just started; with any other Context
        // this step is skipped.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public void toBGCouponList(Context context, int gameId, String gameName) {
        Intent intent = NormalActivity.newIntent(context, BGCouponListFragment.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_name", gameName);
        startActivity(context, intent);
        // Same transition handling as toGCouponList: suppressed only when the Context is an
        // Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Every toGameDetailInfo overload ends in toOppoGameDetail with isH5Game false; this one sends
     * eventName as the track event name and null as the page name.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo gameInfo, String eventName) {
        toGameDetailInfo(context, gameId, gameInfo, eventName, null);
    }

    /**
     * Arguments are reordered for the target: trackPageName becomes its third argument and
     * trackEventName its fourth, with tab 0 and auto-download false.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo gameInfo, String trackEventName, String trackPageName) {
        toOppoGameDetail(context, gameId, trackPageName, trackEventName, false, 0, false);
    }

    /**
     * Same reordering as above, with the caller's tab index and auto-download false.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo gameInfo, String eventName, String eventPageName, int tab) {
        toOppoGameDetail(context, gameId, eventPageName, eventName, false, tab, false);
    }

    /**
     * Full form: the caller's tab index and download flag are both passed on.
     */
    public void toGameDetailInfo(Context context, int gameId, GameInfo gameInfo, String eventName, String eventPageName, int tab, boolean download) {
        toOppoGameDetail(context, gameId, eventPageName, eventName, false, tab, download);
    }

    public void toGameHistory(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyGameListActivity.class);
        startActivity(context, intent);
    }

    /**
     * Delegates with an empty keyword rather than null, so search_key_word always holds a String
     * on this path.
     */
    public void toGameSearch(Context context) {
        toGameSearch(context, "");
    }

    public void toGameSearch(Context context, String searchKeyword) {
        Intent intent = new Intent();
        intent.putExtra("search_key_word", searchKeyword);
        intent.setClass(context, GameSearchActivity.class);
        startActivity(context, intent);
    }

    /**
     * The log ID is stored under extra_game_task_detail_id and isFromDetail under
     * extra_game_task_detail.
     */
    public void toGameTaskDetailActivity(Context context, int userGameStatusLogId, boolean isFromDetail) {
        Intent intent = new Intent();
        intent.putExtra("extra_game_task_detail_id", userGameStatusLogId);
        intent.putExtra("extra_game_task_detail", isFromDetail);
        intent.setClass(context, GameTaskDetailActivity.class);
        startActivity(context, intent);
    }

    /**
     * Same fragment and tab value as toNewGameActListMission: both store auto_select_tab 0.
     */
    public void toGameTaskList(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 0);
        startActivity(context, intent);
    }

    /**
     * label is dereferenced for both its name and its ID, so a null label throws
     * NullPointerException before any intent is sent.
     */
    public void toGameTypeSearch(Context context, GameLabel label) {
        Intent intent = new Intent();
        intent.setClass(context, GameTypeSearchActivity.class);
        intent.putExtra("game_type", label.getLabelName());
        intent.putExtra("game_type_id", label.getGamelabelId());
        startActivity(context, intent);
    }

    public void toH5AccessTest(Context context) {
        startActivity(context, NormalActivity.newIntent(context, H5AccessTestFragment.class));
    }

    /**
     * Routes to the shared game detail screen with isH5Game true, no page name, tab 0 and no
     * auto-download.
     */
    public void toH5Detail(Context context, int gameId, String eventName) {
        toOppoGameDetail(context, gameId, null, eventName, true, 0, false);
    }

    /**
     * No login gate and no UrlInterceptor; the URL goes to H5gActivity exactly as given.
     */
    public void toH5Game(Context context, int gameId, String bundleId, String url, String gameName, String gameIconUrl) {
        Intent intent = new Intent(context, H5gActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        intent.putExtra("bundleId", bundleId);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_icon_url", gameIconUrl);
        startActivity(context, intent);
    }

    /**
     * The orientation value is stored as given under extra_activity_orientation.
     */
    public void toH5Pkg(Context context, int gameId, int orientation) {
        Intent intent = new Intent(context, H5PkgActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_activity_orientation", orientation);
        startActivity(context, intent);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP returns to an existing HomeActivity instead of stacking a new one.
     */
    public void toHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Same flags plus extra_select_tab; an existing HomeActivity receives the tab through
     * onNewIntent.
     */
    public void toHome(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_select_tab", tab);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Same fragment as toGameRank but with no autoselecttab extra, so the screen falls back to its
     * own default.
     */
    public void toHotGameRank(Context context) {
        startActivity(context, NormalActivity.newIntent(context, GameRankFragment.class));
    }

    public void toIntro(Context context) {
        startActivity(context, new Intent(context, IntroActivity.class));
    }

    public void toInventorySearch(Context context) {
        startActivity(context, NormalActivity.newIntent(context, SearchInventoryFragment.class));
    }

    /**
     * The search word goes under extra_inventory_searchword; the one-argument form sends no word.
     */
    public void toInventorySearch(Context context, String searchWord) {
        Intent intent = NormalActivity.newIntent(context, SearchInventoryFragment.class);
        intent.putExtra("extra_inventory_searchword", searchWord);
        startActivity(context, intent);
    }

    public void toInviteFriend(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InvitationActivity.class);
        startActivity(context, intent);
    }

    /**
     * Defaults backToLastActivity to false.
     */
    public void toLogin(Context context) {
        toLogin(context, false);
    }

    /**
     * For a signed-in user this only shows an already-logged-in prompt; LoginActivity opens only
     * when UserManager reports a guest.
     */
    public void toLogin(Context context, boolean backToLastActivity) {
        boolean isGuest = ServiceLocator.get(UserManager.class).isGuest();
        if (!isGuest) {
            DialogUtil.show(context, "已经登录");
        } else {
            Intent intent = new Intent();
            intent.putExtra(BACK_TO_LAST_ACTIVITY, backToLastActivity);
            intent.setClass(context, LoginActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * Same guest check and extras as the two-argument form, plus extra_gameyun_id.
     */
    public void toLogin(Context context, boolean backToLastActivity, int gameYunId) {
        boolean isGuest = ServiceLocator.get(UserManager.class).isGuest();
        if (!isGuest) {
            DialogUtil.show(context, "已经登录");
        } else {
            Intent intent = new Intent();
            intent.putExtra(BACK_TO_LAST_ACTIVITY, backToLastActivity);
            intent.putExtra("extra_gameyun_id", gameYunId);
            intent.setClass(context, LoginActivity.class);
            startActivity(context, intent);
        }
    }

    public void toCompensationActivity(Context context) {
        Intent intent = new Intent(context, CompensationActivity.class);
        startActivity(context, intent);
    }

    public void toCompensationGameActivity(Context context, int gameId) {
        Intent intent = new Intent(context, CompensationGameActivity.class);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * NEW_TASK is added to the newIntent flags, and the content string is stored under content.
     */
    public void toCompensationPkg(Context context, String content) {
        Intent intent = NormalActivity.newIntent(context, CompensationPkgFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", content);
        startActivity(context, intent);
    }

    /**
     * Short form: orientation -1, both booking flags false and empty account strings.
     */
    public void toGiftPkgDetail(Context context, int giftId, String bundleId, boolean isH5Game) {
        toGiftPkgDetail(context, giftId, bundleId, isH5Game, -1, false, false, "", "");
    }

    /**
     * The parameters are boxed types, and these same objects are handed to toLoginActivityFirst as
     * the arguments it records.
     */
    public void toGiftPkgDetail(Context context, Integer giftId, String bundleId, Boolean isH5Game, Integer orientation,
                                Boolean isBooking, Boolean isBooked, String userAccountId, String userName) {
        // All eight values go to the gate, so the call can be repeated after login.
        if (!toLoginActivityFirst(context, giftId, bundleId, isH5Game, orientation, isBooking, isBooked, userAccountId, userName)) {
            // A guest stops here; LoginActivity has been given the method name toGiftPkgDetail and
            // all eight values.
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GiftPkgDetailActivity.class);
        intent.putExtra("package_id", giftId); //礼包ID
        intent.putExtra("extra_game_bundle_id", bundleId);//游戏包名
        intent.putExtra("extra_is_h5_game_type", isH5Game);//是否是H5
        intent.putExtra("user_id", userAccountId); //绑定自己的userID
        intent.putExtra("user_name", userName); //绑定自己的username
        // -1 means no orientation, so the extra is left out and the receiver finds no key rather
        // than -1; orientation must be non-null, since the comparison unboxes it.
        if (orientation != -1) {
            intent.putExtra("extra_activity_orientation", orientation); //横竖屏
        }
        intent.putExtra("extra_is_booking_game_type", isBooking); //是否是预约
        intent.putExtra("extra_is_booked_game", isBooked); //是否已预约
        startActivity(context, intent);
    }

    /**
     * Registration opens only for guests; a signed-in user gets a prompt to log out before
     * registering.
     */
    public void toRegister(Context context) {
        boolean isGuest = ServiceLocator.get(UserManager.class).isGuest();
        if (!isGuest) {
            DialogUtil.show(context, "已经登录，" + "如需注册请先注销");
        } else {
            Intent intent = new Intent();
            intent.setClass(context, RegisterActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP; the game ID is a String here, unlike the int game IDs elsewhere in
     * this class.
     */
    public void toGameYunActivity(Context context, String gameYunId, String gameId, String keyboardJson) {
        Intent intent = new Intent();
        intent.putExtra("extra_gameyun_id", gameYunId);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_keyboard_json", keyboardJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, GameYunActivity.class);
        startActivity(context, intent);
    }

    /**
     * 未登录时跳转到登录页，并带上调用方的方法名及参数，以便登录后重新执行原方法
     *
     * @param methodParams 原方法的调用参数
     * @return 是否应该执行原方法
     */
    public boolean toLoginActivityFirst(Context context, Object... methodParams) {
        // Signed-in users pass straight through: true tells the caller to carry on with its own
        // navigation.
        if (!ServiceLocator.get(UserManager.class).isGuest()) {
            return true;
        }
        Logger.debug(TAG, "toLoginActivityFirst: start search stackTrace");
        // The current thread's stack is searched for this method's own frame. The loop keeps the
        // last index whose method name matches, and the frame right after it is the caller, e.g.
        // toWallet when toWallet calls toLoginActivityFirst(context).
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        int toLoginActivityIndex = -1;
        for (int i = 0; i < ste.length; i++) {
            if (ste[i].getMethodName().equals("toLoginActivityFirst")) {
                toLoginActivityIndex = i;
            }
        }
        Logger.debug(TAG, "toLoginActivityFirst: search stackTrace end index = %d",
                toLoginActivityIndex);
        // Without a matching frame no caller name is known, so a plain login opens with nothing
        // recorded and false is returned.
        if (toLoginActivityIndex == -1) {
            toLogin(context);
            return false;
        }

        // Only the bare method name is recorded, not the class or parameter types, so overloaded
        // callers such as toSoldInventories share one name and differ only in the recorded
        // arguments.
        String methodName = ste[toLoginActivityIndex + 1].getMethodName();
        Logger.debug(TAG, "toLoginActivityFirst: getMethodName = %s", methodName);

        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("targetMethod", methodName);
        // Varargs with no extra arguments give an empty array, not null, so this branch also runs
        // for toLoginActivityFirst(context) and stores a zero-length array. The array travels
        // inside a nested Bundle, so each element must be serializable for the intent to be
        // delivered.
        if (methodParams != null) {
            Bundle args = new Bundle();
            args.putSerializable("methodParams", methodParams);
            intent.putExtra("methodParams", args);
        }
        Logger.debug(TAG, "toLoginActivityFirst: startActivity with method = %s", methodName);
        startActivity(context, intent);
        // False after opening login, so the caller returns without starting its own screen.
        return false;
    }

    public void toMorePageActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, MorePageActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_provider_type", type);
        startActivity(context, intent);
    }

    /**
     * Returns silently without auth info rather than opening login the way the gated methods do.
     */
    public void toMyBoughtInventories(Context context) {
        if (ServiceLocator.get(UserManager.class).getAuthInfo() == null) {
            return;
        }
        Intent intent = NormalActivity.newIntent(context, MyGoodsFragment.class);
        intent.putExtra("auto_select_tab", 0);
        startActivity(context, intent);
    }

    /**
     * The tab goes under autoselecttab, the same key toGameRank uses.
     */
    public void toMyCredits(Context context, int autoSelectTab) {
        Intent intent = NormalActivity.newIntent(context, MyCreditsFragment.class);
        intent.putExtra("autoselecttab", autoSelectTab);
        startActivity(context, intent);
    }

    public void toMyPackage(Context context) {
        startActivity(context, NormalActivity.newIntent(context, MyPackageFragment.class));
    }

    /**
     * The login gate runs first; then, only when toWhere is 1, the phone must be bound, which can
     * redirect to login or phone binding. toWhere is unboxed in that comparison, so it must be
     * non-null.
     */
    public void toMyPlayedGameList(Context context, Integer toWhere) {
        if (!toLoginActivityFirst(context, toWhere)) {
            return;
        }

        if (toWhere == 1 && checkBindPhoneAndGo(context)) {
            return;
        }
        Intent intent = NormalActivity.newIntent(context, MyPlayedGameListFragment.class);
        intent.putExtra("toWhere", toWhere);
        startActivity(context, intent);
    }

    /**
     * Opens ActivitiesFragment on tab 1; the mission variant below and toGameTaskList use tab 0.
     */
    public void toNewGameActList(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 1);
        startActivity(context, intent);
    }

    public void toNewGameActListMission(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActivitiesFragment.class);
        intent.putExtra("auto_select_tab", 0);
        startActivity(context, intent);
    }

    /**
     * Delegates with an empty page name, so extra_from_page_game is an empty String.
     */
    public void toNewGameDetail(Context context, Integer gameId, Boolean isFollow) {
        toNewGameDetail(context, gameId, isFollow, "");
    }

    public void toNewGameDetail(Context context, Integer gameId, Boolean isFollow, String
            fromPageName) {
        // Only following a game requires login; viewing without following skips the gate. isFollow
        // is unboxed here, so null is not accepted.
        if (isFollow) {
            if (!toLoginActivityFirst(context, gameId, isFollow, fromPageName)) {
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_set_follow_game", isFollow);
        intent.putExtra("extra_from_page_game", fromPageName);
        intent.setClass(context, NewGameDetailActivity.class);
        startActivity(context, intent);
        // The analytics event fires after the launch request, with the game ID as a string such as
        // "123".
        Analytics.onEvent("enter_attention_game_detail", String.valueOf(gameId));
    }

    /**
     * Chain: toNewGameList(context) sends range "1,2", which then uses tab 0 in the three-argument
     * form; the int overload keeps range "1,2" with the caller's tab.
     */
    public void toNewGameList(Context context) {
        toNewGameList(context, "1,2");
    }

    public void toNewGameList(Context context, int selectedTab) {
        toNewGameList(context, "1,2", selectedTab);
    }

    public void toNewGameList(Context context, String rangeList) {
        toNewGameList(context, rangeList, 0);
    }

    public void toNewGameList(Context context, String rangeList, Integer selectedTab) {
        Intent intent = new Intent();
        intent.putExtra("new_game_list_range", rangeList);
        intent.putExtra("selected_tab", selectedTab);
        intent.setClass(context, NewGameListActivity.class);
        startActivity(context, intent);
    }

    public void toNewServer(Context context) {
        startActivity(context, NormalActivity.newIntent(context, GameServiceFragment.class));
    }

    /**
     * 跳转到oppo游戏详情页
     */
    public void toOppoGameDetail(Context context, int gameId, String trackEventPageName, String
            trackEventName, boolean isH5Game, int defaultTabIndex, boolean autoDownload) {
        // Single target for every game-detail route above; each value becomes an extra, null page
        // or event names included.
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_track_event_page_name", trackEventPageName);
        intent.putExtra("extra_track_event_name", trackEventName);
        intent.putExtra("extra_is_h5_game_type", isH5Game);
        intent.putExtra("extra_game_detail_tab", defaultTabIndex);
        intent.putExtra("extra_game_detail_auto_download", autoDownload);
        startActivity(context, intent);
    }

    /**
     * Unpacks a product into the flat overload. The cover is the first material's full picture
     * URL, or "" when materials are null or empty, and the seller ID is 0 without a user stat;
     * productDetailInfo and its product must be non-null.
     */
    public void toOrderConfirm(Context context, ProductDetailInfo productDetailInfo) {
        TradeGameInfo product = productDetailInfo.getProduct();
        String gameName = product.getGameName();
        int inventoryId = product.getInventoryID();
        String title = product.getTitle();
        String desc = product.getDesc();
        int price = product.getPrice();
        String coverUrl = product.getMateriales() != null && product.getMateriales().size() > 0
                ? product.getMateriales().get(0).getPicURLFull() : "";
        String bundleId = product.getBundleID();
        int gameId = product.getGameID();
        int sellerUserId = productDetailInfo.getUserStat() != null ? productDetailInfo.getUserStat().getUserID() : 0;
        toOrderConfirm(context, gameId, gameName, inventoryId, title, desc,
                price, coverUrl, bundleId, sellerUserId);
    }

    public void toOrderConfirm(Context context, Integer gameId, String gameName, Integer inventoryId, String title,
            String desc, Integer price, String coverUrl, String bundleId, Integer sellerUserId) {
        // The gate receives all nine values, so a replay after login repeats the same order.
        if (!toLoginActivityFirst(context, gameId, gameName, inventoryId, title, desc, price, coverUrl, bundleId,
                sellerUserId)) {
            return;
        }
        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        // Seller check: the signed-in user ID string is parsed and compared with sellerUserId;
        // seller 1024 with user "1024" shows a prompt that one's own sold sub-account cannot be
        // bought, and stops. If the ID does not parse, the exception is swallowed and the order
        // page still opens.
        if (authInfo != null && sellerUserId != null) {
            try {
                // 不能购买自己出售的账号
                if (sellerUserId == Integer.parseInt(authInfo.getUserID())) {
                    DialogUtil.show(context, "不能购买自己售出的子账户");
                    return;
                }
            } catch (NumberFormatException e) {
            }
        }
        // sellerUserId serves only the check above and is not put into the intent.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_inventory_id", inventoryId);
        intent.putExtra("extra_inventory_title", title);
        intent.putExtra("extra_inventory_desc", desc);
        intent.putExtra("extra_inventory_price", price);
        intent.putExtra("extra_inventory_cover_url", coverUrl);
        intent.putExtra("extra_game_bundle_id", bundleId);
        startActivity(context, intent);
    }

    public void toOrderDetail(Context context, int inventoryId) {
        Intent intent = NormalActivity.newIntent(context, OrderDetailFragment.class);
        intent.putExtra("extra_inventory_id", inventoryId);
        startActivity(context, intent);
    }

    /**
     * On mobile data a confirm dialog warning about data use comes first; context must then be a
     * FragmentActivity, since it is cast. The continue listener receives this navigator, the
     * context, URL and title. Otherwise VideoPlayActivity opens directly.
     */
    public void toPlayVideo(Context context, String url, String title) {
        if (ServiceLocator.get(DebugServiceConfig.class).isMobileConnected()) {
            ConfirmDialog.create((FragmentActivity) context, "你正在使用非WiFi网络继续播放将产生流量")
                    .setPositiveButton("继续播放", new ContinuePlayListener(this, context, url, title))
                    .setNegativeButton("取消", new NavigationClickListener(this))
                    .show();
        } else {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("extra_video_play_url", url);
            intent.putExtra("extra_video_play_name", title);
            startActivity(context, intent);
        }
    }

    /**
     * Calls context.startActivity directly, so the overridable startActivity, and with it
     * PushNavigationUtil's home-first stack, does not apply; the inventory ID is a String extra
     * here.
     */
    public void toProductDetailActivity(Context context, String inventoryId, int gameId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("extra_inventory_id", inventoryId);
        intent.putExtra("extra_game_id", gameId);
        context.startActivity(intent);
    }

    /**
     * The props appeal and result screens below each take only an order ID under extra_order_id.
     */
    public void toPropsAppealRecord(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsAppealRecordFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsAppealSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsAppealSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsCancelSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsCancelSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    public void toPropsConfirmReceiptSuccess(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsConfirmReceiptSuccessFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    /**
     * Defaults hide_order to false; the next overload takes it from the caller.
     */
    public void toPropsDetail(Context context, long propsId) {
        Intent intent = NormalActivity.newIntent(context, PropsDetailFragment.class);
        intent.putExtra("props_id", propsId);
        intent.putExtra("hide_order", false);
        startActivity(context, intent);
    }

    public void toPropsDetail(Context context, long propsId, boolean hideOrder) {
        Intent intent = NormalActivity.newIntent(context, PropsDetailFragment.class);
        intent.putExtra("props_id", propsId);
        intent.putExtra("hide_order", hideOrder);
        startActivity(context, intent);
    }

    /**
     * setFlags replaces any flags NormalActivity.newIntent may have set, leaving only CLEAR_TOP.
     */
    public void toPropsList(Context context) {
        Intent intent = NormalActivity.newIntent(context, PropsListFragment.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Uses the no-check web path, so UrlInterceptor is not consulted for merchant pages.
     */
    public void toPropsMerchantDetailWeb(Context context, String merchantId) {
        toWebViewNoCheckInternalLink(context, UrlConfig.getPropsMerchantDetailUrl(merchantId));
    }

    /**
     * price is stored as a float and deliveryDay as an int, so they are read back with
     * getFloatExtra and getIntExtra.
     */
    public void toPropsOrder(Context context, long propsId, String merchantId, String merchantQq, String title,
            String url, String merchant, int deliveryDay, float price) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderFragment.class);
        intent.putExtra("props_id", propsId);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("merchant_qq", merchantQq);
        intent.putExtra("extra_title", title);
        intent.putExtra("url", url);
        intent.putExtra("merchant", merchant);
        intent.putExtra("delivery_day", deliveryDay);
        intent.putExtra("price", price);
        startActivity(context, intent);
    }

    public void toPropsOrderAppeal(Context context, String orderId, String title, String url, String merchant,
            int deliveryDay, float price, int num) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderAppealFragment.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_title", title);
        intent.putExtra("url", url);
        intent.putExtra("merchant", merchant);
        intent.putExtra("delivery_day", deliveryDay);
        intent.putExtra("price", price);
        intent.putExtra("num", num);
        startActivity(context, intent);
    }

    public void toPropsOrderDetail(Context context, String orderId) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderDetailFragment.class);
        intent.putExtra("extra_order_id", orderId);
        startActivity(context, intent);
    }

    /**
     * Adds the merchant hint flag and merchant ID to the plain order-detail extras.
     */
    public void toPropsOrderDetail(Context context, String orderId, boolean openMerchantHint, String merchantId) {
        Intent intent = NormalActivity.newIntent(context, PropsOrderDetailFragment.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_open_merchant_hint", openMerchantHint);
        intent.putExtra("merchant_id", merchantId);
        startActivity(context, intent);
    }

    public void toRebateBaseInfoPage(Context context, int childUserId, int gameId) {
        Intent intent = NormalActivity.newIntent(context, RebateInfoEditFragment.class);
        intent.putExtra("extra_child_user_id", childUserId);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * After the gate, SINGLE_TOP with CLEAR_TOP reuses an existing RebateRecordListActivity.
     */
    public void toRebateRecordList(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, RebateRecordListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    public void toRecommendGameList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecommendGameListActivity.class);
        startActivity(context, intent);
    }

    public void toRecycleCompletedFragment(Context context) {
        startActivity(context, NormalActivity.newIntent(context, RecycleCompletedFragment.class));
    }

    public void toRecycleConfirmFragment(Context context, RecycleOrderInfo recycleOrderInfo) {
        Intent intent = NormalActivity.newIntent(context, RecycleConfirmFragment.class);
        intent.putExtra("extra_recycle_order", recycleOrderInfo);
        startActivity(context, intent);
    }

    public void toRecycleRecordFragment(Context context) {
        startActivity(context, NormalActivity.newIntent(context, RecycleRecordFragment.class));
    }

    /**
     * Same guest-only rule as the one-argument toRegister, plus extra_gameyun_id.
     */
    public void toRegister(Context context, int gameYunId) {
        boolean isGuest = ServiceLocator.get(UserManager.class).isGuest();
        if (!isGuest) {
            DialogUtil.show(context, "已经登录，" + "如需注册请先注销");
        } else {
            Intent intent = new Intent();
            intent.putExtra("extra_gameyun_id", gameYunId);
            intent.setClass(context, RegisterActivity.class);
            startActivity(context, intent);
        }
    }

    /**
     * The verification code is passed on under extra_key_vcode.
     */
    public void toResetUserPhone(Context context, String verifyCode) {
        Intent intent = NormalActivity.newIntent(context, ResetUserPhoneFragment.class);
        intent.putExtra("extra_key_vcode", verifyCode);
        startActivity(context, intent);
    }

    public void toScoreCenterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreditCenterActivity.class);
        startActivity(context, intent);
    }

    public void toSearchMoreActivity(Context context, String title) {
        Intent intent = new Intent(context, GameSearchMoreActivity.class);
        intent.putExtra("extra_title", title);
        startActivity(context, intent);
    }

    /**
     * putParcelableArrayListExtra requires SpecialTopicInfo to be Parcelable; the list is stored
     * as given.
     */
    public void toSearchTopicList(Context context, ArrayList<SpecialTopicInfo> topicList) {
        Intent intent = new Intent(context, GameSearchTopicListActivity.class);
        intent.putParcelableArrayListExtra("extra_search_theme_list",
                topicList);
        startActivity(context, intent);
    }

    /**
     * toWhere is passed through unchanged, null included.
     */
    public void toSelectChildAccountStep(Context context, String bundleId, Integer toWhere) {
        Intent intent = NormalActivity.newIntent(context, StepSelectChildAccountFragment.class);
        intent.putExtra("extra_game_bundle_id", bundleId);
        intent.putExtra("toWhere", toWhere);
        startActivity(context, intent);
    }

    public void toSelectRebateAccount(Context context, String bundleId) {
        Intent intent = NormalActivity.newIntent(context, RebateSelectSubAccountFragment.class);
        intent.putExtra("extra_game_bundle_id", bundleId);
        startActivity(context, intent);
    }

    public void toSelectRebateGame(Context context) {
        startActivity(context, NormalActivity.newIntent(context, RebateSelectGameListFragment.class));
    }

    public void toSetPaymentPassword(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, SetPaymentPasswordActivity.class);
        startActivity(context, intent);
    }

    /**
     * Delegates with an empty game name.
     */
    public void toSingleInventoryList(Context context, int gameId) {
        toSingleInventoryList(context, "", gameId);
    }

    public void toSingleInventoryList(Context context, String gameName, int gameId) {
        Intent intent = NormalActivity.newIntent(context, SingleInventoryListFragment.class);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_id", gameId);
        startActivity(context, intent);
    }

    /**
     * Gated overload: after login it sends userId 0 and isOthers false, which makes targetUserId 0
     * in the next method.
     */
    public void toSoldInventories(Context context, Integer selectTab) {
        if (!toLoginActivityFirst(context, selectTab)) {
            return;
        }
        toSoldInventories(context, selectTab, 0, false);
    }

    /**
     * Returns silently without auth info. targetUserId is 0 when userId matches the signed-in ID
     * as a string: user "1024" with userId 1024 gives 0, while userId 77 stays 77, and userId 0
     * gives 0 either way.
     */
    public void toSoldInventories(Context context, int selectTab, int userId, boolean isOthers) {
        if (ServiceLocator.get(UserManager.class).getAuthInfo() == null) {
            return;
        }
        // 查看自己的商品时不传用户ID
        int targetUserId = ServiceLocator.get(UserManager.class).getAuthInfo().getUserID()
                .equals(String.valueOf(userId)) ? 0 : userId;
        Intent intent = NormalActivity.newIntent(context, MyGoodsFragment.class);
        intent.putExtra("auto_select_tab", selectTab);
        intent.putExtra("extra_user_id", targetUserId);
        intent.putExtra("extra_others", isOthers);
        startActivity(context, intent);
    }

    /**
     * The given title is stored as extra_title; the result comes back to activity under
     * requestCode.
     */
    public void toNickNameActivity(Activity activity, String setNickname, int requestCode) {
        Intent intent = new Intent(activity, SetNickNameActivity.class);
        intent.putExtra("extra_title", setNickname);
        startActivityForResult(activity, intent, requestCode);
    }

    /**
     * Delegates with a null source, so extra_theme_fromwhere holds null.
     */
    public void toSpecialTopicDetail(Context context, int topicId) {
        toSpecialTopicDetail(context, topicId, null);
    }

    public void toSpecialTopicDetail(Context context, int topicId, String from) {
        Intent intent = NormalActivity.newIntent(context, SpecialTopicDetailFragment.class);
        intent.putExtra("extra_theme_id", topicId);
        intent.putExtra("extra_theme_fromwhere", from);
        startActivity(context, intent);
    }

    public void toSpecialTopicList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, SpecialTopicListFragment.class));
    }

    public void toSplashActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        startActivity(context, intent);
    }

    /**
     * NEW_TASK is added so a non-Activity Context can start the step screen.
     */
    public void toStepCompletedFragment(Context context, TradeGameInfo tradeGameInfo) {
        Intent intent = NormalActivity.newIntent(context, StepCompletedFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_trade_game_info", tradeGameInfo);
        startActivity(context, intent);
    }

    public void toTcgCloudGameList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, TCGListFragment.class));
    }

    /**
     * Current and total queue positions are stored as int extras beside the game details.
     */
    public void toTcgCloudGameQueueDetail(Context context, int gameId, int curQueue, int totalQueue,
            String gameIconUrl, String gameMajorUrl, String bundleId, String gameName) {
        Intent intent = new Intent(context, TcgQueueDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_tcg_game_cur_queue", curQueue);
        intent.putExtra("extra_tcg_game_total_queue", totalQueue);
        intent.putExtra("extra_game_name", gameName);
        intent.putExtra("extra_game_icon_url", gameIconUrl);
        intent.putExtra("extra_game_major_url", gameMajorUrl);
        intent.putExtra("extra_game_bundle_id", bundleId);
        startActivity(context, intent);
    }

    /**
     * gameInfo is stored as an extra beside the ID; a null gameInfo is stored as null.
     */
    public void toTcgGameDetailActivity(Context context, int gameId, GameInfo gameInfo) {
        Intent intent = new Intent(context, TcgGameDetailActivity.class);
        intent.putExtra("extra_game_id", gameId);
        intent.putExtra("extra_game_info", gameInfo);
        startActivity(context, intent);
    }

    /**
     * Like toProductDetailActivity, this calls context.startActivity directly and bypasses the
     * overridable startActivity.
     */
    public void toTradeResult(Context context, int gameId, String bundleId) {
        Intent intent = new Intent(context, TradeResultActivity.class);
        intent.putExtra("extra_game_bundle_id", bundleId);
        intent.putExtra("extra_game_id", gameId);
        context.startActivity(intent);
    }

    /**
     * The phone check runs first; stepId doubles as the request code that comes back to activity's
     * onActivityResult.
     */
    public void toTradeVerifyCode(Activity activity, int stepId) {
        if (checkBindPhoneAndGo(activity)) {
            return;
        }
        startActivityForResult(activity, NormalActivity.newIntent(activity, TradeVerifyFragment.class), stepId);
    }

    /**
     * maxLength 0 means no extra_max_length is added; any other value, negative included, is
     * stored.
     */
    public void toTextEditFragment(Activity activity, String title, String content, String hint, int maxLength, int requestCode) {
        Intent intent = NormalActivity.newIntent(activity, TextEditFragment.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_content", content);
        intent.putExtra("extra_hint", hint);
        if (maxLength != 0) {
            intent.putExtra("extra_max_length", maxLength);
        }
        startActivityForResult(activity, intent, requestCode);
    }

    /**
     * No gate; a plain NormalActivity intent for TimeLimitListFragment.
     */
    public void toTimeLimitList(Context context) {
        startActivity(context, NormalActivity.newIntent(context, TimeLimitListFragment.class));
    }

    /**
     * After the gate, the helper's prepare runs before entryChat; no Intent is built here, so the
     * startActivity override has no effect.
     */
    public void toUdesk(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        UdeskHelper.prepare();
        UdeskHelper.entryChat();
    }

    /**
     * The flag is recorded by the gate for replay and then stored as extra_select_tab.
     */
    public void toAnchorKitsPage(Context context, Integer flag) {
        if (!toLoginActivityFirst(context, flag)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_select_tab", flag);
        intent.setClass(context, AnchorKitsActivity.class);
        startActivity(context, intent);
    }

    /**
     * Gate first, then a plain launch of UserDetailInfoActivity.
     */
    public void toUserDetailInfo(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, UserDetailInfoActivity.class);
        startActivity(context, intent);
    }

    /**
     * webType 1 and the URL from WalletActivity.getUrl() go straight to WalletActivity, without
     * UrlInterceptor.
     */
    public void toWallet(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("url", WalletActivity.getUrl());
        intent.putExtra("webType", 1);
        intent.setClass(context, WalletActivity.class);
        startActivity(context, intent);
    }

    /**
     * The access token is appended to the wallet history URL, and the result goes through
     * toWebView and the interceptor; authInfo is dereferenced right after the gate.
     */
    public void toWalletHistory(Context context) {
        if (!toLoginActivityFirst(context)) {
            return;
        }

        AuthInfo authInfo = ServiceLocator.get(UserManager.class).getAuthInfo();
        toWebView(context, UrlConfig.getWalletHistoryUrl() + authInfo.getAccessToken());
    }

    /**
     * Every uri-based overload reaches the four-argument toWebView; this shortest form uses a
     * fresh intent and type 0.
     */
    public void toWebView(Context context, String uri) {
        toWebView(context, new Intent(), uri);
    }

    /**
     * type here is what UrlInterceptor receives; no webType is preset on the intent.
     */
    public void toWebView(Context context, String uri, int type) {
        toWebView(context, new Intent(), uri, type);
    }

    /**
     * isOpen sets NEW_TASK on a fresh intent; the interceptor then receives type 0.
     */
    public void toWebView(Context context, String uri, boolean isOpen) {
        Intent intent = new Intent();
        if(isOpen){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toWebView(context, intent, uri);
    }

    /**
     * type only presets webType 1 on the intent, and the interceptor receives type 0 through the
     * three-argument form; a webViewType query parameter can still overwrite webType.
     */
    public void toWebView(Context context, int type, String uri) {
        Intent intent = new Intent();
        if(type == 1){
            intent.putExtra("webType", 1);
        }
        toWebView(context, intent, uri);
    }

    /**
     * Unlike the int-first overload, type is passed on to the interceptor and no webType is
     * preset.
     */
    public void toWebView(Context context, String uri, boolean isOpen, int type) {
        Intent intent = new Intent();
        //新任务栈
        if(isOpen){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toWebView(context, intent, uri, type);
    }

    /**
     * Fixes type at 0 for the interceptor.
     */
    public void toWebView(Context context, Intent intent, String uri) {
        toWebView(context, intent, uri, 0);
    }

    /**
     * Order: log, let UrlInterceptor claim the URI with the untrimmed string, this navigator and
     * type, then trim, read webViewType, store url and open RAWebViewActivity; uri must be
     * non-null for trim.
     */
    public void toWebView(Context context, Intent intent, String uri, int type) {
        Logger.info(TAG, String.format("uri(%s)", uri));
        if (UrlInterceptor.intercept(context, uri, this, type)) { // 若url已被拦截处理，则直接返回
            return;
        }

        //去除url的前后空格
        uri = uri.trim();

        String webViewType = null;
        try {
            webViewType = Uri.parse(uri).getQueryParameter("webViewType");
            if ("x5".equals(webViewType)) {
                intent.putExtra("webType", 2);
            } else if ("origin".equals(webViewType)) {
                intent.putExtra("webType", 1);
            }
        } catch (Exception e) {
        }
        intent.putExtra("url", uri);
        toWebView(context, intent);
    }

    /**
     * Same webViewType handling as toWebView but without UrlInterceptor and without trimming.
     */
    public void toWebViewNoCheckInternalLink(Context context, String uri) {
        Intent intent = new Intent();
        String webViewType = null;
        try {
            webViewType = Uri.parse(uri).getQueryParameter("webViewType");
            if ("x5".equals(webViewType)) {
                intent.putExtra("webType", 2);
            } else if ("origin".equals(webViewType)) {
                intent.putExtra("webType", 1);
            }
        } catch (Exception e) {
        }
        intent.putExtra("url", uri);
        toWebView(context, intent);
    }

    /**
     * Final step of both web paths; setClass overwrites any component the intent already had.
     */
    public void toWebView(Context context, Intent intent) {
        intent.setClass(context, RAWebViewActivity.class);
        startActivity(context, intent);
    }

    /**
     * Opens ActListFragment with key_type 1.
     */
    public void toWeekendAct(Context context) {
        Intent intent = NormalActivity.newIntent(context, ActListFragment.class);
        intent.putExtra("key_type", 1);
        startActivity(context, intent);
    }

    /**
     * Forwards the account strings with orientation -1 and both booking flags false.
     */
    public void toGiftPkgDetail(Context context, int giftId, String bundleId, boolean isH5Game, String userAccountId,
            String userName) {
        toGiftPkgDetail(context, giftId, bundleId, isH5Game, -1, false, false, userAccountId, userName);
    }

    public void toCouponList(Context context) {
        if(!toLoginActivityFirst(context)){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, CouponListActivity.class);
        startActivity(context, intent);
    }

    public void toGameTaskActivity(Context context) {
        if(!toLoginActivityFirst(context)){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GameTaskActivity.class);
        startActivity(context, intent);
    }

    /**
     * After the gate, NEW_TASK is added; id and isMissionId are the values recorded for replay.
     */
    public void toGameTaskDetailFragment(Context context, Integer id, Boolean isMissionId) {
        if(!toLoginActivityFirst(context, id, isMissionId)){
            return;
        }
        Intent intent = NormalActivity.newIntent(context, GameTaskPictureFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_game_task_detail_id", id);
        intent.putExtra("extra_game_task_is_missionid", isMissionId);
        startActivity(context, intent);
    }

    /**
     * Extras go into a Bundle merged with putExtras: leftOver under extra_game_task_misson_id, the
     * title under extra_game_task_message and the list as Serializable.
     */
    public void toGameTaskUploadFragment(Context context, ArrayList<GameTaskChildAccountInfo> childAccountInfos,
            String activityTitle, int leftOver) {
        Intent intent = NormalActivity.newIntent(context, GameTaskUploadFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mArgs = new Bundle();
        mArgs.putString("extra_game_task_message", activityTitle);
        mArgs.putInt("extra_game_task_misson_id", leftOver);
        mArgs.putSerializable("extra_game_task_child_list", childAccountInfos);
        intent.putExtras(mArgs);
        startActivity(context, intent);
    }

    /**
     * Delegates with start position 0, which is boxed before reaching the gated overload.
     */
    public void toFocusMsgList(Context context) {
        toFocusMsgList(context, 0);
    }

    /**
     * The start position is recorded by the gate for replay and then stored as extra_select_tab.
     */
    public void toFocusMsgList(Context context, Integer startPos) {
        if (!toLoginActivityFirst(context, startPos)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_select_tab", startPos);
        intent.setClass(context, FocusMsgListActivity.class);
        startActivity(context, intent);
    }

    public void toCGTimeHistory(Context context) {
        startActivity(context, NormalActivity.newIntent(context, CGTimeHistoryFragment.class));
    }

    public void toAccountCGTime(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CGTimeActivity.class);
        startActivity(context, intent);
    }

    /**
     * Changes only startActivity, so each method that launches through it produces two activities:
     * HomeActivity first, then the target.
     */
    public static class PushNavigationUtil extends NavigationUtil {
        @Override
        public void startActivity(Context context, Intent intent) {
            // Builds a two-element array: a launcher-style intent for HomeActivity in this
            // package, then the caller's intent unchanged.
            Logger.info(TAG, "lanfeng startActivity");
            List<Intent> intentList = new ArrayList<>();
            // 先启动首页，再启动目标页
            Intent curIntent = new Intent();
            Logger.info(TAG, "lanfeng xiaohui topActivity == null");
            // The component comes from the application's package name and HomeActivity's class
            // name, so the passed Context is not used to build it.
            ComponentName launcherComponent = new ComponentName(App.getInstance().asApplication().getPackageName(), HomeActivity.class.getName());
            curIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            curIntent.setAction(Intent.ACTION_MAIN);
            /**< If set, this activity will become the start of a new task on
            this history stack. */
            curIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The launcher category, MAIN action and NEW_TASK with RESET_TASK_IF_NEEDED make this
            // first intent start a new task when needed.
            curIntent.setComponent(launcherComponent);
            intentList.add(curIntent);

            intentList.add(intent);

            // startActivities launches the array as one stack with the last intent on top, so the
            // target shows and Back leads to HomeActivity; NEW_TASK on the first intent lets a
            // non-Activity Context start the pair.
            context.startActivities(intentList.toArray(new Intent[intentList.size()]));
        }
    }
}

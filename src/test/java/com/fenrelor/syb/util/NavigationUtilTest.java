/*
 * Exercises NavigationUtil under Robolectric. Each test calls a job on a bare launcher activity,
 * takes the started intent from its shadow and builds the target activity from that intent. A
 * gated job first starts LoginActivity carrying the job's name; logIn fills in that form, and the
 * test then expects the original job's intent. Screens that return a result are driven by answer,
 * which sends the typed text back through receiveResult. getNextStartedActivity consumes each
 * intent once, so calls and reads must alternate.
 */
package com.fenrelor.syb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.kits.chat.ChatFragment;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.SetNickNameActivity;
import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;
import com.fenrelor.syb.client.trade.MyGoodsFragment;
import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.MessageInfo;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Consumer;

import unnamed.ServiceLocator;
import unnamed.UmengHelper;
import unnamed.UserManager;

/** Each navigation job opens its screen with its extras; the login gate, the phone check, the web view, push and customer service. */
@RunWith(RobolectricTestRunner.class)
public class NavigationUtilTest {
    /**
     * signIn puts the test in a signed-in state, and clearing UserManager's auth info turns it
     * back into a guest.
     */
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * The singleton under test; the last test also checks that getInstance returns a plain
     * NavigationUtil.
     */
    private final NavigationUtil nav = NavigationUtil.getInstance();
    /**
     * Launcher for every job; its shadow keeps the intents the jobs start.
     */
    private final Activity from = Robolectric.setupActivity(Activity.class);
    private final UserManager users = ServiceLocator.get(UserManager.class);

    private Intent started() {
        // Consumes the next intent `from` started, or returns null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The activity class is loaded by name from the intent, so any screen can be built
            // without knowing its type here.
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // Idling the main looper lets posted work run before the caller inspects the screen.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as amy (already registered) on the login screen this intent opens, as a user would. */
    private static void logIn(Intent intent) {
        LoginActivity login = open(intent);
        ((EditText) login.findViewById(R.id.user_name_edit)).setText("amy");
        ((EditText) login.findViewById(R.id.password_edit)).setText("secret1");
        login.findViewById(R.id.confirm_btn).performClick();
        // Success is detected by the login screen finishing itself.
        StandIn.until(login::isFinishing);
    }

    @Test
    public void eachJobOpensItsTargetWithTheExtrasItReads() {
        standIn.signIn("amy");
        GameInfo game = new GameInfo();
        MessageInfo user = new MessageInfo();
        Object[][] jobs = { // the call, the screen, its page (or null), one extra and its value
                {(Consumer<Activity>) a -> nav.toChangePaymentPassword(a), ChangePasswordActivity.class, null, "activityType", 1},
                {(Consumer<Activity>) a -> nav.toHome(a, 3), HomeActivity.class, null, "extra_select_tab", 3},
                {(Consumer<Activity>) a -> nav.toGameSearch(a, "三国"), GameSearchActivity.class, null, "search_key_word", "三国"},
                {(Consumer<Activity>) a -> nav.toGiftPkgDetail(a, 8, "b.id", false, -1, false, true, "7", "amy"), GiftPkgDetailActivity.class, null, "package_id", 8},
                {(Consumer<Activity>) a -> nav.toCreditsPrizeDetail(a, 4, "c.png"), NormalActivity.class, CreditPrizeDetailFragment.class, "extra_prize_id", 4},
                {(Consumer<Activity>) a -> nav.toSoldInventories(a, 1), NormalActivity.class, MyGoodsFragment.class, "auto_select_tab", 1},
                {(Consumer<Activity>) a -> nav.toPropsDetail(a, 6L), NormalActivity.class, PropsDetailFragment.class, "props_id", 6L},
                {(Consumer<Activity>) a -> nav.toRebateBaseInfoPage(a, 11, 12), NormalActivity.class, RebateInfoEditFragment.class, "extra_child_user_id", 11},
                {(Consumer<Activity>) a -> nav.toCompensationGameActivity(a, 5), CompensationGameActivity.class, null, "extra_game_id", 5},
                {(Consumer<Activity>) a -> nav.toTcgGameDetailActivity(a, 9, game), TcgGameDetailActivity.class, null, "extra_game_info", game},
                {(Consumer<Activity>) a -> nav.toFocusMsgList(a), FocusMsgListActivity.class, null, "extra_select_tab", 0},
                {(Consumer<Activity>) a -> nav.toChat(a, user, true), NormalActivity.class, ChatFragment.class, "user_info", user},
                {(Consumer<Activity>) a -> nav.toGameHistory(a), MyGameListActivity.class, null, null, null},
        };
        // For each row, the test runs the call on `from`, opens the started intent and checks the
        // screen class. A NormalActivity page has its extra read from the fragment's arguments,
        // any other screen from the intent, and a null key skips the extra check.
        for (Object[] job : jobs) {
            ((Consumer<Activity>) job[0]).accept(from);
            Intent intent = started();
            Activity target = open(intent);
            assertEquals(job[1], target.getClass());
            assertEquals(job[2] != ChatFragment.class, target.findViewById(R.id.float_layout) != null); // newIntentNoFloatView
            if (job[2] != null) {
                android.support.v4.app.Fragment page = ((FragmentActivity) target).getSupportFragmentManager().getFragments().get(0);
                assertEquals(job[2], page.getClass());
                // assertEquals compares boxed values, so 6L must arrive as a long and not as an
                // int.
                assertEquals(job[4], page.getArguments().get((String) job[3]));
            } else if (job[3] != null) {
                assertEquals(job[4], intent.getExtras().get((String) job[3]));
            }
        }
    }

    @Test
    public void aGuestSignsInThenLandsOnTheGatedScreenWithItsParameters() {
        standIn.signIn("amy");
        // Clearing the auth info after signing in leaves the test as a guest, so the gated job
        // sends it to login first.
        users.setAuthInfo(null);
        // The 2 is the tab argument that must survive the detour through login.
        nav.toFocusMsgList(from, 2);
        Intent login = started();
        // The login intent carries the gated method's name in targetMethod.
        assertEquals("toFocusMsgList", login.getStringExtra("targetMethod"));
        logIn(login);
        Intent next = started();
        assertEquals(FocusMsgListActivity.class.getName(), next.getComponent().getClassName());
        // After sign-in, the message list opens on tab 2 rather than the 0 that
        // toFocusMsgList(from) gives in the job table.
        assertEquals(2, next.getIntExtra("extra_select_tab", 0));

        users.setAuthInfo(null);
        nav.toUdesk(from); // gated without parameters; opens customer service with the user's data
        logIn(started());
        Activity chat = open(started());
        // The customer service screen's first content child is a TextView with a heading line,
        // then the nickname and user id of the user who just signed in.
        TextView text = (TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("在线客服\n" + users.getAuthInfo().getNickName() + " (" + users.getAuthInfo().getUserID() + ")", text.getText().toString());
    }

    @Test
    public void webLinksChooseTheirEngineOrAppAndPagesLoadAgainAfterLogin() {
        standIn.signIn("amy");
        users.setAuthInfo(null);
        // Surrounding spaces are trimmed from the link, and its webViewType=x5 query selects
        // webType 2.
        nav.toWebView(from, " http://127.0.0.1/a.html?webViewType=x5 ");
        Intent x5 = started();
        assertEquals(2, x5.getIntExtra("webType", 0));
        RAWebViewActivity page = open(x5);
        // Opening an x5 page leaves the system web view not forced, while opening the origin page
        // below forces it.
        assertFalse(QbSdk.getIsSysWebViewForcedByOuter());
        // page.webView wraps the view that getView returns, which is shadowed here as an Android
        // WebView.
        ShadowWebView web = shadowOf((WebView) page.webView.getView());
        assertEquals("http://127.0.0.1/a.html?webViewType=x5", web.getLastLoadedUrl());
        nav.toWebView(from, "http://127.0.0.1/b.html?webViewType=origin");
        open(started());
        assertTrue(QbSdk.getIsSysWebViewForcedByOuter());
        nav.toWebView(from, "weixin://dl/business");
        // A scheme that is not http is handed to the system as an ACTION_VIEW intent instead of
        // being loaded in a page.
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        // The test is still a guest, so the wallet job is gated; after login, the web page already
        // open is reloaded exactly once.
        nav.toWallet(from);
        logIn(started());
        assertEquals(1, web.getReloadInvocations());
        WalletActivity wallet = open(started());
        // The wallet loads the URL given by its own static getUrl.
        assertEquals(WalletActivity.getUrl(), shadowOf((WebView) wallet.webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void theNickNameAndTheListingTitleComeBackToTheirCaller() {
        standIn.signIn("amy");
        UserDetailInfoActivity info = Robolectric.setupActivity(UserDetailInfoActivity.class);
        // Tapping the nickname asks SetNickNameActivity for a result; answer types the new name
        // and sends it back, so the caller's text changes.
        info.nickNameText.performClick();
        SetNickNameActivity setName = (SetNickNameActivity) answer(info, "阿美");
        assertEquals("修改昵称", setName.toolbar.titleView.getText().toString());
        assertEquals("阿美", info.nickNameText.getText().toString());

        // The same text-entry screen is used for the listing title, and its result lands on the
        // step page's title text.
        nav.toAccountBaseInfoStep(from, 3, "三国", "icon.png");
        NormalActivity step = open(started());
        StepAccountBaseInfoFragment page = (StepAccountBaseInfoFragment) step.getSupportFragmentManager().getFragments().get(0);
        page.titleText.performClick();
        answer(step, "满级号");
        assertEquals("满级号", page.titleText.getText().toString());
    }

    /** Opens the screen the caller asked a result of, types the text and saves; the result goes back to the caller. */
    private static Activity answer(Activity caller, String text) {
        // The caller must have just started a screen for result, since its pending request is
        // taken here.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity screen = open(asked);
        ((EditText) screen.findViewById(R.id.text_edit)).setText(text);
        screen.findViewById(R.id.toolbar_right).performClick();
        // The result code and data are read from the screen's shadow after save and delivered to
        // the caller, as onActivityResult would receive them.
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void publishingAListingAsksLoginThenAPhoneThenTheTradeCode() {
        // No signIn yet, so the test starts as a guest.
        nav.toAccountBaseInfoStep(from, 3, "三国", "icon.png");
        NormalActivity step = open(started());
        StepAccountBaseInfoFragment page = (StepAccountBaseInfoFragment) step.getSupportFragmentManager().getFragments().get(0);
        // publish checks in order for a signed-in user, then a bound phone, then asks for the
        // trade code; the test passes each stage by fixing the one before it.
        page.publish();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login is told to come back to this step.
        assertTrue(login.getBooleanExtra("backToLastActivity", false));

        standIn.signIn("amy");
        page.publish();
        // Signed in but without a phone, publish opens phone binding and shows a toast.
        assertEquals(BindUserPhoneActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());

        users.getAuthInfo().setPhone("13800000001");
        page.publish();
        ShadowActivity.IntentForResult asked = shadowOf(step).getNextStartedActivityForResult();
        // With a phone set, the trade verification page is started for result with request code 2,
        // hosted in a NormalActivity.
        assertEquals(2, asked.requestCode);
        assertEquals(TradeVerifyFragment.class.getName(), asked.intent.getStringExtra("extra_fragment_class"));
    }

    @Test
    public void aTappedNotificationNamingAScreenOpensItOverTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's click handler is installed on PushAgent, and the message is then passed to
        // that handler directly.
        UmengHelper.getInstance(app).registerClickHandler();
        // A go_activity body names the screen class to open.
        JSONObject body = new JSONObject().put("after_open", "go_activity").put("activity", MyGameListActivity.class.getName());
        UMessage message = new UMessage(new JSONObject().put("msg_id", "1").put("display_type", "notification").put("body", body));
        message.clickOrDismiss = true; // a tap, not a swipe
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        // the latest first: the screen, then the home screen started under it
        assertEquals(MyGameListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getInstance returns NavigationUtil itself, not a subclass.
        assertEquals(NavigationUtil.class, NavigationUtil.getInstance().getClass());
    }
}

/*
 * Drives the sign-in, registration, password, phone-binding, Me tab, credits and account
 * cancellation screens through Robolectric. The StandIn rule supplies the server, and the
 * UserManager from ServiceLocator holds the session the screens share. System.out is swapped for
 * an in-memory buffer before each test, because the server prints every texted code there, and
 * codeSentTo reads the codes back from it. The call helper turns a ResultCallback request into a
 * blocking call that returns the result code; it is used both to set up accounts and to check
 * results afterwards. Screens are driven by setting fields and clicking buttons. The test then
 * waits with StandIn.until for the toasts, dialogs or started intents that follow the network
 * replies.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;
import unnamed.DebugServiceConfig;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The account screens, the Me tab and the cancellation against the backend stand-in: each job from its screen, codes read from the stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * This is the same UserManager the screens use, so a session change made by the test or by a
     * screen is seen by both.
     */
    private final UserManager users = ServiceLocator.get(UserManager.class);
    /**
     * Collects everything printed during a test. The PrintStream is created with autoflush, so
     * printed lines reach the buffer at once.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        out = System.out;
        // The original stream is saved first, so tearDown can put it back.
        System.setOut(new PrintStream(log, true, "UTF-8"));
    }

    @After
    public void tearDown() {
        // Switches the server setting back, so a switch made by the Me tab tests does not carry
        // into the next test.
        ServiceLocator.get(DebugServiceConfig.class).setDebugServiceEnable(false);
        System.setOut(out);
    }

    private static void toast(String text) throws InterruptedException {
        // Waits until the latest toast has exactly this text; an older toast with the same text
        // would satisfy it too, which is why ShadowToast is reset before a repeated toast.
        StandIn.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last code the stand-in texted to the phone. */
    private String codeSentTo(String phone) throws InterruptedException {
        StandIn.until(() -> log.toString(StandardCharsets.UTF_8).contains("-> " + phone));
        // Matches every code line for this phone and keeps the last one, so a later code wins over
        // an earlier one; log.reset before a request keeps older codes out.
        Matcher m = Pattern.compile("验证码 (\\d+) -> " + phone).matcher(log.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private int call(Consumer<ResultCallback> request) throws InterruptedException {
        // Integer.MIN_VALUE marks that no answer has arrived yet, so a real result code with that
        // value would go unnoticed.
        int[] code = {Integer.MIN_VALUE};
        // The one-element array lets the anonymous callback hand the code back to this method.
        request.accept(new ResultCallback(this) {
            @Override
            public void onResult(int c, String msg, Object... extra) {
                code[0] = c;
            }
        });
        StandIn.until(() -> code[0] != Integer.MIN_VALUE);
        return code[0];
    }

    private void registerWithPhone(String phone) throws InterruptedException {
        // Requests a code with the purpose register, then registers with the texted code; both
        // steps must return 0.
        assertEquals(0, call(cb -> users.requestVerifyCode(phone, "register", 0, cb)));
        String code = codeSentTo(phone);
        assertEquals(0, call(cb -> users.registerWithPhone(phone, code, "pass1234", cb)));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The showing dialog, once it is not the loading one. */
    private static AlertDialog dialog() throws InterruptedException {
        // A ProgressDialog is also an AlertDialog, so it is excluded explicitly; this way the wait
        // ends on the dialog that follows the loading one.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersMessageThenReturnsToTheCaller() throws Exception {
        assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
        // Register signs the user in, so clearing the auth info makes the user a guest before the
        // login screen opens.
        users.setAuthInfo(null);
        // With backToLastActivity set, a successful login is expected to finish this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("backToLastActivity", true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(a, R.id.user_name_edit, "amy");
        type(a, R.id.password_edit, "wrong99");
        a.findViewById(R.id.confirm_btn).performClick();
        toast("账号或密码错误");
        // A refused login leaves the session as guest.
        assertTrue(users.isGuest());
        type(a, R.id.password_edit, "pass1234");
        a.findViewById(R.id.confirm_btn).performClick();
        toast("登录成功");
        assertEquals("amy", users.getAuthInfo().getUserName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void closingTheLoginScreenCancelsItsLogin() throws Exception {
        assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
        users.setAuthInfo(null);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), R.id.user_name_edit, "amy");
        type(controller.get(), R.id.password_edit, "pass1234");
        controller.get().findViewById(R.id.confirm_btn).performClick();
        // Destroying the screen right after the click must drop the login reply, so the user is
        // still a guest afterwards.
        controller.pause().stop().destroy();
        // The real sleep plus an idle give the reply time to arrive and be handled, if it were to
        // be.
        Thread.sleep(1000); // time for the answer to arrive
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(users.isGuest());
    }

    @Test
    public void registerByPhoneRefusesAWrongCodeAndTakesTheTextedOne() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RegisterWithPhoneFragment page = a.phoneFragment;
        page.phoneEdit.setText("13800000001");
        page.getCodeButton.performClick();
        String code = codeSentTo("13800000001");
        // Once the code is sent, the button counts down and starts at the 60s label.
        StandIn.until(() -> "60s".equals(page.getCodeButton.getText().toString()));
        page.passwordEdit.setText("pass1234");
        // Picks a code that always differs from the texted one: 0001 if the texted code is 0000,
        // otherwise 0000.
        page.codeEdit.setText(code.equals("0000") ? "0001" : "0000");
        page.registerButton.performClick();
        toast("验证码错误或已过期");
        page.codeEdit.setText(code);
        page.registerButton.performClick();
        toast("注册成功");
        assertEquals("13800000001", users.getAuthInfo().getPhone());
        // A successful phone registration goes on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerByNameOnTheToolbarsOtherPageAnsweredAlreadyRegisteredOrNotANameShowsDialogs() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toolbarButton = a.findViewById(R.id.toolbar_right);
        assertTrue(toolbarButton.isShown());
        assertEquals("用户名注册", toolbarButton.getText().toString());
        // The toolbar button swaps in the account page and changes its own label to the phone
        // option.
        toolbarButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.phoneFragment.isHidden());
        assertEquals("手机号注册", toolbarButton.getText().toString());
        RegisterWithAccountFragment page = a.accountFragment;
        page.userNameEdit.setText("amy");
        page.inputEdit.setText("123");
        page.submitButton.performClick();
        // A three-character password fails the local check before any request is made, so the
        // toast is checked at once, without waiting.
        assertEquals("密码为6-16位字母、数字或符号", ShadowToast.getTextOfLatestToast());
        page.inputEdit.setText("pass1234");
        page.submitButton.performClick();
        toast("注册成功");
        assertFalse(users.isGuest());

        // Once signed out, submitting the same name again is refused with a dialog.
        users.setAuthInfo(null);
        page.submitButton.performClick();
        assertEquals("该账号已经注册过", shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();
        // A name that is a phone number is refused as well, and the user stays a guest.
        page.userNameEdit.setText("13800000009");
        page.submitButton.performClick();
        assertEquals("用户名不能是手机号，请用手机号注册", shadowOf(dialog()).getMessage().toString());
        assertTrue(users.isGuest());
    }

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
        BindUserPhoneActivity a = Robolectric.buildActivity(BindUserPhoneActivity.class).setup().get();
        // Confirm enables as soon as both fields have text, even though 1380000 is not a valid
        // phone; the phone is checked only when a code is requested.
        assertFalse(a.confirmButton.isEnabled());
        a.phoneEdit.setText("1380000");
        a.codeEdit.setText("2468");
        assertTrue(a.confirmButton.isEnabled());
        a.getCodeButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        a.phoneEdit.setText("13800000001");
        a.getCodeButton.performClick();
        a.codeEdit.setText(codeSentTo("13800000001"));
        StandIn.until(() -> "60s".equals(a.getCodeButton.getText().toString()));
        // The code button stays disabled while its countdown runs.
        assertFalse(a.getCodeButton.isEnabled());
        a.confirmButton.performClick();
        toast("绑定成功");
        assertEquals("13800000001", users.getAuthInfo().getPhone());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeTheLoginPasswordThenLogInWithTheNewOne() throws Exception {
        assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        a.originPwdEdit.setText("pass1234");
        a.newPwdEdit.setText("new22222");
        // Confirm stays disabled until the check field has text; a mismatch between the two new
        // passwords is then caught locally with a toast.
        assertFalse(a.confirmButton.isEnabled());
        a.checkPwdEdit.setText("new33333");
        a.confirmButton.performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        a.checkPwdEdit.setText("new22222");
        a.confirmButton.performClick();
        toast("密码修改成功");
        // The old password now gets -202, the same code as a login on the server that has no such
        // account in the server-switch test.
        assertEquals(-202, call(cb -> users.login("amy", "pass1234", cb)));
        assertEquals(0, call(cb -> users.login("amy", "new22222", cb)));
        a.findViewById(R.id.forget_pwd_btn).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setChangeAndClearThePaymentPassword() throws Exception {
        assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
        SetPaymentPasswordActivity set = Robolectric.buildActivity(SetPaymentPasswordActivity.class).setup().get();
        type(set, R.id.new_pwd_edit, "123456");
        type(set, R.id.check_pwd_edit, "123456");
        set.findViewById(R.id.confirm_btn).performClick();
        toast("支付密码设置成功");
        assertTrue(users.getAuthInfo().getHasPayPassword());

        // activityType 1 opens ChangePasswordActivity for the payment password, which the button
        // label shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("activityType", 1);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertEquals("修改支付密码", a.confirmButton.getText().toString());
        a.originPwdEdit.setText("123456");
        a.newPwdEdit.setText("654321");
        a.checkPwdEdit.setText("654321");
        a.confirmButton.performClick();
        toast("支付密码修改成功");
        // Reset so the next wait cannot match the earlier toast with the same text.
        ShadowToast.reset();
        // With both new fields empty and only the old password filled, confirming asks first in a
        // dialog; accepting clears the payment password, and the same toast follows.
        a.newPwdEdit.setText("");
        a.checkPwdEdit.setText("");
        a.originPwdEdit.setText("654321");
        a.confirmButton.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("支付密码修改成功");
        assertFalse(users.getAuthInfo().getHasPayPassword());
    }

    @Test
    public void changeTheBoundPhoneWithTheOldPhonesCodeThenTheNewOnes() throws Exception {
        registerWithPhone("13800000001");
        ChangeUserPhoneActivity a = Robolectric.buildActivity(ChangeUserPhoneActivity.class).setup().get();
        assertEquals("13800000001", a.currentPhoneText.getText().toString());
        // Clears the registration code from the log, so codeSentTo returns only the code sent for
        // this change.
        log.reset();
        a.getCodeButton.performClick();
        String oldCode = codeSentTo("13800000001");
        a.codeEdit.setText(oldCode);
        a.confirmButton.performClick();
        StandIn.until(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The old phone's code travels to the next screen in extra_key_vcode.
        assertEquals(oldCode, next.getStringExtra("extra_key_vcode"));

        // The intent is built into a NormalActivity, whose first fragment is the page for the new
        // phone.
        NormalActivity host = Robolectric.buildActivity(NormalActivity.class, next).setup().get();
        ResetUserPhoneFragment page = (ResetUserPhoneFragment) host.getSupportFragmentManager().getFragments().get(0);
        page.phoneEdit.setText("13800000002");
        page.getCodeButton.performClick();
        page.codeEdit.setText(codeSentTo("13800000002"));
        // confirmChange is called directly; the dialog it shows must be accepted before the change
        // goes through.
        page.confirmChange();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("手机号更换成功");
        assertEquals("13800000002", users.getAuthInfo().getPhone());
        // Logging in with the new phone and the unchanged password shows the account moved to that
        // phone.
        assertEquals(0, call(cb -> users.login("13800000002", "pass1234", cb)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the activity started, once it did. */
    private static Intent next(Activity a) throws InterruptedException {
        // peek leaves the intent in place, so the get that follows returns and removes that same
        // intent.
        StandIn.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static NormalActivity open(Class<? extends android.support.v4.app.Fragment> page) {
        // NormalActivity.newIntent hosts the given fragment class inside a NormalActivity.
        return Robolectric.buildActivity(NormalActivity.class, NormalActivity.newIntent(RuntimeEnvironment.getApplication(), page)).setup().get();
    }

    @Test
    public void theCreditsPrizeListShowsTheServersPrizesAndARowOpensItsDetail() throws Exception {
        NormalActivity list = open(PrizeCreditsListFragment.class);
        // Rows appear only after the server replies, so waiting for a title view means the list
        // has been filled.
        StandIn.until(() -> list.findViewById(R.id.title) != null);
        assertEquals("十元话费", text(list, R.id.title));
        assertEquals("1000积分", text(list, R.id.credits));
        assertEquals("剩余40%", text(list, R.id.progress_text));
        list.findViewById(R.id.item).performClick();
        // The row opens CreditPrizeDetailFragment in a new NormalActivity, carrying prize id 1.
        Intent detail = next(list);
        assertEquals(CreditPrizeDetailFragment.class.getName(), detail.getStringExtra("extra_fragment_class"));
        assertEquals(1, detail.getIntExtra("extra_prize_id", 0));
    }

    @Test
    public void theMeTabShowsAGuestThenTheUserWithTheServersFiguresOpensItsEntriesAndItsServerSwitchLogsOut() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.home_tab_myself).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.register_btn).isShown());
        registerWithPhone("13800000001");
        // Pausing and resuming makes the Me tab refresh for the user who has just registered.
        controller.pause().resume();
        // All the figures are joined with spaces into one string, so the wait ends only after
        // every field has updated.
        StandIn.until(() -> ("玩家0001 0.00 300 1 0 我的游戏（0）").equals(text(home, R.id.user_name_text_view) + " " + text(home, R.id.balance_text)
                + " " + text(home, R.id.credits_text) + " " + text(home, R.id.coupon_count_text) + " " + text(home, R.id.package_count_text)
                + " " + text(home, R.id.item_game)));
        home.findViewById(R.id.check_upgrade_view).performClick();
        assertEquals(AboutFragment.class.getName(), next(home).getStringExtra("extra_fragment_class"));
        // Tapping the server switch signs the user out and shows the restart toast, after which
        // the register button is back.
        home.findViewById(R.id.service_type).performClick();
        toast("切换成功，请重新启动app");
        assertTrue(users.isGuest());
        assertTrue(home.findViewById(R.id.register_btn).isShown());
    }

    @Test
    public void theServerSwitchSendsLaterRequestsToTheTestServer() throws Exception {
        // A second server on its own port plays the test server, with its base URL given in
        // syb.test.base.url.
        StandInServer testServer = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.test.base.url", "http://127.0.0.1:" + testServer.getPort());
        try {
            assertEquals(0, call(cb -> users.register("amy", "pass1234", cb)));
            users.setAuthInfo(null);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertEquals("正式服务器", text(home, R.id.current_service));
            home.findViewById(R.id.service_type).performClick();
            assertEquals("切换成功，请重新启动app", ShadowToast.getTextOfLatestToast());
            // After the switch, the login goes to the second server, where amy was never
            // registered.
            assertEquals(-202, call(cb -> users.login("amy", "pass1234", cb))); // the test server has no amy
            // A newly built HomeActivity reads the switched setting and labels the test server.
            assertEquals("测试服务器", text(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.current_service));
        } finally {
            // Runs even when an assertion fails, so later tests keep the default server.
            System.clearProperty("syb.test.base.url");
            testServer.stop();
        }
    }

    @Test
    public void cancellationAsksFirstAt300PointsRefusesAWrongCodeThenClosesTheAccount() throws Exception {
        registerWithPhone("13800000001");
        NormalActivity check = open(ACCheckFragment.class);
        check.findViewById(R.id.btn_next).performClick();
        // With 300 points, the check step warns in a dialog first; confirming it opens the confirm
        // step.
        assertEquals("您还有300积分，注销后将全部清空", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NormalActivity confirm = Robolectric.buildActivity(NormalActivity.class, next(check)).setup().get();
        // Clears the log, so only the cancellation code is read.
        log.reset();
        confirm.findViewById(R.id.get_verificationcode_btn).performClick();
        String code = codeSentTo("13800000001");
        type(confirm, R.id.user_verificationcode_edit, code.equals("0000") ? "0001" : "0000");
        confirm.findViewById(R.id.btn_confirm).performClick();
        toast("验证码错误或已过期");
        assertFalse(users.isGuest());
        type(confirm, R.id.user_verificationcode_edit, code);
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The right code closes the account: the success page opens, the session becomes guest,
        // and the phone can no longer log in.
        assertEquals(ACSuccessFragment.class.getName(), next(confirm).getStringExtra("extra_fragment_class"));
        assertTrue(users.isGuest());
        assertEquals(-202, call(cb -> users.login("13800000001", "pass1234", cb)));
    }

    @Test
    public void below300PointsTheCheckGoesOnToTheDownloadedGamesAccountsThenToTheConfirmStep() throws Exception {
        registerWithPhone("13800000001");
        // Writes 299 points and downloaded game 101 straight into the server's account record,
        // found by the session's access token.
        Map<String, Object> account = standIn.server.accessTokens.get(users.getAuthInfo().getAccessToken());
        account.put("integral", 299);
        account.put("downloadedGames", List.of(101));
        NormalActivity check = open(ACCheckFragment.class);
        // Below 300 points no dialog appears; the check step opens the games page, which lists one
        // icon for game 101.
        check.findViewById(R.id.btn_next).performClick();
        NormalActivity games = Robolectric.buildActivity(NormalActivity.class, next(check)).setup().get();
        assertEquals(1, ((ViewGroup) games.findViewById(R.id.game_icons)).getChildCount());
        games.findViewById(R.id.btn_next).performClick();
        assertEquals(ACConfirmFragment.class.getName(), next(games).getStringExtra("extra_fragment_class"));
    }
}

/*
 * Runs SplashActivity under Robolectric against a StandInServer, started for each test on a free
 * port and reached through the syb.base.url system property. Each test sets up its state first
 * (granted permissions and ad JSON stored in prefs) and only then builds the activity, because the
 * splash reads both during setup. The until helper alternates between moving the paused main
 * looper forward and sleeping in real time. This lets replies from background network threads be
 * posted and handled. The started helper pops the next launched intent to check where the splash
 * went.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.model.SplashPopupWindowInfos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.ApiConfig;
import unnamed.CouponPrefs;
import unnamed.PermissionChecker;
import unnamed.PrefsUtil;

/** The launcher under the real App, with the backend stand-in: permissions, the stored ad, its countdown, skip and click, then home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; getPort then gives the real port for the base
        // URL.
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        // Clearing the property and stopping the server after every test keeps one test's requests
        // from reaching a server left over from another test.
        System.clearProperty("syb.base.url");
        server.stop();
    }

    private static SplashActivity launch(boolean permitted) {
        // PermissionChecker.PERMISSIONS are granted only when permitted is true; otherwise the
        // splash starts with them missing and asks for them.
        if (permitted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.PERMISSIONS);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** An expired ad that would otherwise come first (earlier end, never shown) and a live one, both with their file. */
    private static SplashActivity launchWithAds() {
        String png = new File("stubs/server/static/splash/1.png").getAbsolutePath();
        // The end times are in seconds: ad 1 ended sixty seconds ago and ad 2 ends in 3600
        // seconds, so only ad 2 is live.
        long now = System.currentTimeMillis() / 1000;
        // The JSON must be written before launch, because the splash reads key_splash_infos while
        // it is set up. Ad 2 carries the title, the hyperlink and the countdown of 3 that the
        // later tests check.
        PrefsUtil.put("key_splash_infos", "{\"splashScreen\":[{\"id\":1,\"endTime\":\"" + (now - 60) + "\",\"countdown\":5,\"fileSavePath\":\"" + png
                + "\"},{\"id\":2,\"title\":\"ad\",\"hyperlink\":\"" + ApiConfig.getBaseUrl() + "/web/ad.html\",\"endTime\":\"" + (now + 3600)
                + "\",\"countdown\":3,\"fileSavePath\":\"" + png + "\"}]}");
        return launch(true);
    }

    /**
     * Polls at most 200 times. Each round moves the main looper 100 ms of looper time ahead and
     * then sleeps 50 ms of real time, so about ten real seconds can pass before the assertion
     * fails.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        boolean met = false;
        // The assignment inside the loop condition keeps the last result, so a condition first met
        // on the final check still passes.
        for (int i = 0; i < 200 && !(met = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(met);
    }

    private static boolean started(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns. A call that finds some other class
        // first uses up that intent, and the next poll looks at the one after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }

    private static String skipText(SplashActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_skip)).getText().toString();
    }

    @Test
    public void withoutAdGoesHome() throws Exception {
        SplashActivity activity = launch(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_no_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_skip).getVisibility());
        until(() -> started(HomeActivity.class));
        // Going home also finishes the splash, so back does not return to it.
        assertTrue(activity.isFinishing());
        // on the way the launch is counted and the user's own apps are reported
        until(() -> !server.launches.isEmpty() && String.valueOf(server.deviceApps.values()).contains("\"packageName\":\"com.fenrelor.syb\""));
        assertEquals("ttwj", server.launches.get(0).get("appKey"));
    }

    @Test
    public void liveStoredAdShownWithCountdown() throws Exception {
        SplashActivity activity = launchWithAds();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_no_ad).getVisibility());
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tv_skip)).getText();
        // Only ad 2 is live, so its countdown of 3 starts the label, followed by the skip text.
        assertEquals("3 跳过", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The single colour span ends at offset 1, so it covers just the digit "3".
        assertEquals(1, text.getSpanEnd(spans[0]));
        // Reading prefs back shows ad 1 untouched (lastShowTime 0) and the shown ad 2 stamped with
        // a show time and a show count of 1.
        SplashInfo[] stored = PrefsUtil.get("key_splash_infos", SplashPopupWindowInfos.class).getSplashScreen().toArray(new SplashInfo[0]);
        assertEquals(0, stored[0].getLastShowTime());
        assertTrue(stored[1].getLastShowTime() > 0);
        assertEquals(1, stored[1].getHadShowTime());
        // Moving looper time forward one second ticks the label from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2 跳过", skipText(activity));
    }

    @Test
    public void skipGoesHome() throws Exception {
        SplashActivity activity = launchWithAds();
        // The skip click finishes the splash at once, but the home intent may appear later, so it
        // is waited for.
        activity.findViewById(R.id.tv_skip).performClick();
        assertTrue(activity.isFinishing());
        until(() -> started(HomeActivity.class));
    }

    @Test
    public void adClickReportedAndOpensItsLink() throws Exception {
        SplashActivity activity = launchWithAds();
        // Clicking the ad area starts RAWebViewActivity with ad 2's hyperlink in the url extra.
        // The click report for id 2 reaches the server afterwards, so it is polled.
        activity.findViewById(R.id.indicator_bg).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RAWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiConfig.getBaseUrl() + "/web/ad.html", web.getStringExtra("url"));
        until(() -> server.adClicks.containsKey("2"));
    }

    @Test
    public void deniedPermissionAsksTwiceThenRestsFor48Hours() throws Exception {
        SplashActivity activity = launch(false);
        // With the permissions missing, the first dialog shows. Its positive button makes the
        // activity request the permissions with its own request code.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启哎游助玩", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.Companion.getRequestCode(), shadowOf(activity).getLastRequestedPermission().requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Robolectric does not answer a permission request by itself, so both denials are fed
        // straight to onRequestPermissionsResult.
        activity.onRequestPermissionsResult(SplashActivity.Companion.getRequestCode(), PermissionChecker.PERMISSIONS, denied);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("获取存储空间", shadowOf(again).getTitle().toString());
        // The first denial stores the denial time in seconds; the check allows five seconds of
        // drift.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - CouponPrefs.getPermissionDeniedTime()) < 5);

        // A second denial closes the dialog and goes home without asking again.
        activity.onRequestPermissionsResult(SplashActivity.Companion.getRequestCode(), PermissionChecker.PERMISSIONS, denied);
        until(() -> started(HomeActivity.class));
        assertTrue(!again.isShowing());

        // A relaunch inside the rest period must show no new dialog, so the count of shown dialogs
        // is compared before and after it.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(false);
        until(() -> started(HomeActivity.class));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}

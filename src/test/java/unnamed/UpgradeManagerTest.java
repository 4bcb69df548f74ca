/*
 * Drives the upgrade flow against the StandIn server. UpgradeService, taken from ServiceLocator,
 * checks for an offer, keeps it, downloads and verifies the APK, and reports the download through
 * IUpgradeEvent handlers. The handler is registered in setUp and removed in tearDown, so one
 * test's events never reach another. callback stores the check's result code in code[0], where
 * Integer.MIN_VALUE means no answer yet. The tests cover the cache a new UpgradeManager reads, the
 * About page's offer and install intent, a deleted APK, an offer that is not newer, and a download
 * whose MD5 does not match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/** The upgrade check through the stand-in (version 1.1.0 on offer; the app is 1.0.0), from the About page, and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    @Rule
    public StandIn standIn = new StandIn();
    private final Application app = RuntimeEnvironment.getApplication();
    private final int[] code = {Integer.MIN_VALUE};
    private final ResultCallback callback = new ResultCallback(this) {
        @Override
        public void onResult(int c, String msg, Object... extra) {
            code[0] = c;
        }
    };

    private final List<String> heard = new ArrayList<>();
    /**
     * Events are added in the order they arrive, so "[start, success]" also checks their order.
     */
    private final IUpgradeEvent handler = new IUpgradeEvent() {
        public void onUpgradeDownloadStart(UpgradeInfo i) { heard.add("start"); }
        public void onUpgradeDownloadSuccess(UpgradeInfo i) { heard.add("success"); }
        public void onUpgradeDownloadFailed(UpgradeInfo i) { heard.add("failed"); }
    };

    @Before
    public void setUp() throws Exception {
        EventCenter.addHandler(handler);
    }

    @After
    public void tearDown() {
        EventCenter.removeHandler(handler);
    }

    @Test
    public void newerOfferIsKeptAndItsApkDownloadedSilently() throws Exception {
        UpgradeService service = ServiceLocator.get(UpgradeService.class);
        service.checkUpgrade(callback);
        StandIn.until(() -> code[0] != Integer.MIN_VALUE);
        UpgradeInfo info = service.getUpgradeInfo();
        assertEquals(0, code[0]);
        assertEquals("1.1.0", info.getVersion());
        // A new UpgradeManager acts like the next app start: init reads the cached offer, which
        // reports isFromCache.
        UpgradeManager nextStart = new UpgradeManager(app);
        nextStart.init();
        assertTrue(nextStart.getUpgradeInfo().isFromCache());

        service.dismissNotification();
        service.downVersion(info);
        // Two events mean the download has ended, one way or the other.
        StandIn.until(() -> heard.size() == 2);
        assertEquals("[start, success]", heard.toString());
        // The file name comes from the version, with its dots made underscores: 1.1.0 gives
        // syb_1_1_0.apk.
        assertTrue(info.getLoaclSavePath().endsWith("syb_1_1_0.apk"));
        // The saved file's MD5 has to equal the offer's appmd5.
        assertTrue(FileMd5Checker.check(info.getAppmd5(), new File(info.getLoaclSavePath())));
        // loadCache is called again so the manager picks up the save path written after the
        // download.
        nextStart.loadCache();
        assertEquals(info.getLoaclSavePath(), nextStart.getUpgradeInfo().getLoaclSavePath());
    }

    private NormalActivity checkOnAboutPage() {
        NormalActivity about = Robolectric.buildActivity(NormalActivity.class, NormalActivity.newIntent(app, AboutFragment.class)).setup().get();
        about.findViewById(R.id.check_upgrade_view).performClick();
        return about;
    }

    @Test
    public void aboutOffersTheNewerVersionDownloadsAndChecksItThenSendsTheInstallIntent() throws Exception {
        NormalActivity about = checkOnAboutPage();
        assertEquals("当前版本：1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // ProgressDialog is itself an AlertDialog, so it is excluded to wait for the offer dialog
        // rather than the check's progress dialog.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
        UpgradeInfo info = ServiceLocator.get(UpgradeService.class).getUpgradeInfo();
        // The download must finish before the click, so that the positive button installs instead
        // of downloading.
        StandIn.until(() -> info.getLoaclSavePath() != null);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(about).getNextStartedActivity();
        // The install intent carries the APK MIME type and, as its data path, the saved file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(info.getLoaclSavePath(), install.getData().getPath());
    }

    @Test
    public void installingAnApkDeletedSinceTheOfferSaysSo() throws Exception {
        checkOnAboutPage(); // downloads the APK
        UpgradeService upgrade = ServiceLocator.get(UpgradeService.class);
        StandIn.until(() -> upgrade.getUpgradeInfo() != null && upgrade.getUpgradeInfo().getLoaclSavePath() != null);
        UpgradeInfo info = upgrade.getUpgradeInfo();
        // The second check finds the APK already saved, so the offer's positive button reads
        // "立即安装".
        NormalActivity about = checkOnAboutPage();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && "立即安装".equals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
        // The file is deleted between the offer and the click; the click then shows the
        // re-download toast and starts no activity.
        new File(info.getLoaclSavePath()).delete();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装包已被删除，请重新下载。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void aboutSaysWhenTheOfferIsNotNewer() throws Exception {
        // Setting the installed versionName to 1.1.0 makes the offer no newer, so the check only
        // toasts and keeps no upgrade info.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        checkOnAboutPage();
        StandIn.until(() -> "已经是最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ServiceLocator.get(UpgradeService.class).getUpgradeInfo());
    }

    @Test
    public void aDownloadWhoseMd5IsNotTheOffersIsRefused() throws Exception {
        // The offer names the real APK but a different MD5, so the download ends in failed,
        // records no save path and starts no install.
        UpgradeInfo offer = JsonParser.getInstance().fromJson(
                "{\"version\":\"1.1.0\",\"downloadUrl\":\"/static/apk/syb-1.1.0.apk\",\"appmd5\":\"0123456789abcdef0123456789abcdef\"}", UpgradeInfo.class);
        ServiceLocator.get(UpgradeService.class).downVersion(offer);
        StandIn.until(() -> heard.size() == 2);
        assertEquals("[start, failed]", heard.toString());
        assertNull(offer.getLoaclSavePath());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

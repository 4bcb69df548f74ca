package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The upgrade check through the stand-in (version 1.1.0 on offer; the app is 1.0.0) and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final int[] code = {Integer.MIN_VALUE};
    private final ResultCallback callback = new ResultCallback(this) {
        @Override
        public void onResult(int c, String msg, Object... extra) {
            code[0] = c;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("syb.base.url");
        server.stop();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void newerOfferIsKeptAndItsApkDownloadedSilently() throws Exception {
        UpgradeService service = ServiceLocator.get(UpgradeService.class);
        service.checkUpgrade(callback);
        until(() -> code[0] != Integer.MIN_VALUE);
        UpgradeInfo info = service.getUpgradeInfo();
        assertEquals(0, code[0]);
        assertEquals("1.1.0", info.getVersion());
        UpgradeManager nextStart = new UpgradeManager(app);
        nextStart.init();
        assertTrue(nextStart.getUpgradeInfo().isFromCache());

        List<String> heard = new ArrayList<>();
        IUpgradeEvent handler = new IUpgradeEvent() {
            public void onUpgradeDownloadStart(UpgradeInfo i) { heard.add("start"); }
            public void onUpgradeDownloadSuccess(UpgradeInfo i) { heard.add("success"); }
            public void onUpgradeDownloadFailed(UpgradeInfo i) { heard.add("failed"); }
        };
        EventCenter.addHandler(handler);
        try {
            service.dismissNotification();
            service.downVersion(info);
            until(() -> heard.size() == 2);
        } finally {
            EventCenter.removeHandler(handler);
        }
        assertEquals("[start, success]", heard.toString());
        assertTrue(info.getLoaclSavePath().endsWith("syb_1_1_0.apk"));
        assertTrue(FileMd5Checker.check(info.getAppmd5(), new File(info.getLoaclSavePath())));
        nextStart.loadCache();
        assertEquals(info.getLoaclSavePath(), nextStart.getUpgradeInfo().getLoaclSavePath());
    }

    @Test
    public void offerNotNewerThanTheInstalledVersionIsDropped() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        UpgradeService service = ServiceLocator.get(UpgradeService.class);
        service.checkUpgrade(callback);
        until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
        assertNull(service.getUpgradeInfo());
    }
}

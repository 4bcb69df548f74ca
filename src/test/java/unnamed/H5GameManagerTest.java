package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** H5 games' service: the cat-fishing entrance from the app config, and the single-order lock with its states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5GameManagerTest {
    private StandInServer server;
    private H5GameManager manager;
    private FragmentActivity activity;
    private final List<Object> heard = new ArrayList<>();
    private final ResultCallback order = new ResultCallback(this) {
        @Override
        public void onResult(int code, String msg, Object... extra) {
            heard.add(code);
            heard.add(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        SdkInitializer.init(app);
        PrefsUtil.init(app);
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        manager = (H5GameManager) ServiceLocator.get(CatFishingService.class);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        manager.clear();
        PayManager.getInstance().setResult(-1, "未支付");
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
    public void appConfigShowsTheCatFishingEntrance() throws Exception {
        manager.requestMgCatFishingGameId();
        until(manager::isShowMgCatFishingEntrance);
        assertEquals("欢乐捕鱼", manager.getMgCatFishingGameInfo().getGameName());
    }

    @Test
    public void guestOrderEndsAsLoggedOutAndFreesTheLock() {
        manager.order(activity, 103, "com.game", new PayOrder.Params(), order);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1103, "登录失效"), heard);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.lockOrder(order, "next"));
    }

    @Test
    public void oneOrderAtATimeAndThePaymentAnswerEndsIt() {
        manager.updatePaymentActivity(activity);
        assertTrue(manager.lockOrder(order, "o1"));
        assertFalse(manager.lockOrder(order, "o2"));
        assertEquals("请勿重复操作.", ShadowToast.getTextOfLatestToast());
        manager.orderThroughClient(null, 1, "signed order", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, "o1"), heard);

        PayManager.getInstance().setResult(0, "");
        assertTrue(manager.lockOrder(order, "o2"));
        manager.orderThroughClient(null, 1, "signed order", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, "o1", 0, "o2"), heard);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** UserManager's account calls against a server that accepts them: what each success does to the stored user. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerAccountTest {
    private HttpServer http;
    private final Map<String, String> posted = new HashMap<>();
    private final int[] code = {Integer.MIN_VALUE};
    private final ResultCallback callback = new ResultCallback(this) {
        @Override
        public void onResult(int c, String msg, Object... extra) {
            code[0] = c;
        }
    };

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            posted.put(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String data = path.equals("/user/login") ? "{\"userID\":\"7\",\"accessToken\":\"t\",\"expireTime\":4102444800000}" : "null";
            byte[] body = ("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("syb.base.url", "http://127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("syb.base.url");
        http.stop(0);
    }

    private void call(Runnable request) throws InterruptedException {
        code[0] = Integer.MIN_VALUE;
        request.run();
        until(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginStoresTheUserBindKeepsThePhoneCancellationSignsOutBeforeScreensHear() throws Exception {
        UserManager users = ServiceLocator.get(UserManager.class);
        call(() -> users.login("amy", "secret1", callback));
        assertFalse(users.isGuest());
        call(() -> users.bindPhone("13800000000", "2468", callback));
        assertEquals("13800000000", users.getAuthInfo().getPhone());
        assertTrue(posted.get("/user/bind_phone").contains("code=2468"));
        boolean[] guestWhenHeard = {false};
        IRequestResultEvent screen = new IRequestResultEvent() {
            public void onRequestSuccess(ApiResponse r) { guestWhenHeard[0] = r.getRequest().getTag() == 38 && users.isGuest(); }
            public void onRequestFailure(RequestData d) { }
            public void onRequestCompleted(RequestResult r) { }
        };
        EventCenter.addHandler(screen);
        users.requestAccountCancellation("13800000000", "1357");
        until(() -> guestWhenHeard[0]);
        EventCenter.removeHandler(screen);
    }
}

package unnamed;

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
import java.util.function.BooleanSupplier;

/** Account cancellation against a server that accepts it (the stand-in does not answer it yet): the user is signed out first. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerAccountTest {
    private HttpServer http;

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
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

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cancellationSignsOutBeforeScreensHear() throws Exception {
        UserManager users = ServiceLocator.get(UserManager.class);
        users.setAuthInfo(JsonParser.getInstance().fromJson("{\"userID\":\"7\",\"accessToken\":\"t\",\"expireTime\":4102444800000}",
                com.fenrelor.syb.model.AuthInfo.class));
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

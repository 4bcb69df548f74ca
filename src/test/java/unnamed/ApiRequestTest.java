/*
 * Sends requests through RequestManager and RequestQueue to a local server loaded from
 * stubs/server/data.json and checks how the results come back. Screen is registered with
 * EventCenter and logs every success, failure and completion, along with whether each one arrived
 * on the main looper. setUp points the syb.base.url system property at the server and readies
 * prefs and the volley1 request manager; until() pumps the main looper so posted results get
 * delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.google.gson.annotations.SerializedName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Requests through the unnamed sender and the app's Volley queue to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    static class Game {
        /**
         * Gson maps these fields from the JSON keys gameID and gameName.
         */
        @SerializedName("gameID") int id;
        @SerializedName("gameName") String name;
    }

    static class Screen implements IRequestResultEvent {
        final List<Object> heard = new ArrayList<>();
        /**
         * Starts true, and &= turns it false for good after any single delivery off the main
         * looper.
         */
        boolean onMain = true;

        private void hear(Object x) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            heard.add(x);
        }

        public void onRequestSuccess(ApiResponse response) { hear(response); }

        public void onRequestFailure(RequestData data) { hear(data); }

        public void onRequestCompleted(RequestResult result) { hear(result); }
    }

    private StandInServer server;
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, which then goes into the base URL.
        server = StandInServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("syb.base.url", "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtil.init(app);
        // The volley1 RequestManager is built with the application before any request is sent. It
        // is a different class from the RequestManager used in the tests.
        com.fenrelor.syb.volley1.request.RequestManager.getInstance(app);
        EventCenter.addHandler(screen);
    }

    @After
    public void tearDown() {
        // Undoes setUp so that later tests start with no handler, no base URL property and no
        // running server.
        EventCenter.removeHandler(screen);
        System.clearProperty("syb.base.url");
        server.stop();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 5 s, idling the main looper and sleeping 20 ms so network threads can
        // progress. The final assert fails the test if the condition never held.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void answerIsParsedAndToldToScreensOnTheMainThread() throws Exception {
        RequestManager.getInstance().send(new PathRequest(7, "/game/appconfig", Game.class, null));
        // Success arrives as an ApiResponse followed by a RequestResult completion.
        until(() -> screen.heard.size() == 2);
        ApiResponse response = (ApiResponse) screen.heard.get(0);
        assertEquals(7, (int) response.getRequest().getTag());
        // Both values come from the server's data file.
        assertEquals(103, ((Game) response.getData()).id);
        assertEquals("欢乐捕鱼", ((Game) response.getData()).name);
        assertTrue(screen.heard.get(1) instanceof RequestResult);
        assertTrue(screen.onMain);
    }

    @Test
    public void errorEnvelopeAndHttpErrorArriveAsFailures() throws Exception {
        // refresh_token with empty params gets back an error envelope: code 400 with its message,
        // delivered as a RequestData failure and then a completion.
        RequestQueue.getInstance().send(new ApiRequest(8, "/user/refresh_token", String.class, new HashMap<>()));
        until(() -> screen.heard.size() == 2);
        // An unknown path sent with sendDirect fails with HTTP 404.
        RequestQueue.getInstance().sendDirect(new ApiRequest(9, "/no/such/path", String.class, null));
        until(() -> screen.heard.size() == 4);
        // Events 0 and 2 are the failures; 1 and 3 are the completions.
        RequestData missing = (RequestData) screen.heard.get(0), unknown = (RequestData) screen.heard.get(2);
        assertEquals(8, (int) missing.getRequest().getTag());
        assertEquals(400, missing.getCode());
        assertEquals("缺少参数: refreshToken", missing.getMessage());
        assertEquals(404, unknown.getCode());
    }

    @Test
    public void unreachableServerFailsToTheRequestsOwnCallbackOnly() throws Exception {
        int closedPort;
        // Binding and then closing a socket yields a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A one-element array lets the anonymous callback write a result the test can read.
        final int[] code = {0};
        RequestManager.getInstance().send(new UrlRequest(10, "http://127.0.0.1:" + closedPort + "/game/appconfig", Game.class, null,
                new ResultCallback(this) {
                    @Override
                    public void onResult(int c, String msg, Object... extra) {
                        code[0] = c;
                    }
                }));
        until(() -> code[0] != 0);
        // A connection failure reaches only the request's own callback, as CODE_NETWORK; the
        // screens hear nothing.
        assertEquals(ApiRequest.CODE_NETWORK, code[0]);
        assertTrue(screen.heard.isEmpty());
    }
}

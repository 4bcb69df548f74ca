/*
 * Runs RequestManager against a real HttpServer on a free loopback port, started before each test
 * and stopped after it. Each path gives one server behavior: a plain body, a 500, an ETag
 * validator, a Last-Modified validator and a 100 000 byte file. Requests go through the singleton
 * manager. send and idleUntil keep idling the main looper, where results are posted, until the
 * listener reports or ten seconds pass, and Outcome records what arrived and on which thread.
 */
package com.fenrelor.syb.volley1.request;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.NoConnectionError;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.DownloadListener;
import com.fenrelor.syb.volley1.request.lisenter.GsonRequestNoParse;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.Sources;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {
    private HttpServer server;
    /**
     * Validator headers the server saw, one entry per request, with null when the header was
     * absent.
     */
    private final List<String> ifNoneMatch = new ArrayList<>(), ifModifiedSince = new ArrayList<>();
    /**
     * All zeros until the download test fills it; the /apk handler serves whatever the array holds
     * when the request arrives.
     */
    private final byte[] apk = new byte[100_000];

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> reply(ex, 200, "héllo".getBytes(UTF_8)));
        server.createContext("/fail", ex -> reply(ex, 500, "boom".getBytes(UTF_8)));
        server.createContext("/etag", ex -> {
            String tag = ex.getRequestHeaders().getFirst("If-None-Match");
            ifNoneMatch.add(tag);
            // Only the tag this server issued gets a 304 with no body (length -1); any other
            // request gets the body with that ETag.
            if ("\"v1\"".equals(tag)) {
                ex.sendResponseHeaders(304, -1);
                ex.close();
            } else {
                ex.getResponseHeaders().set("ETag", "\"v1\"");
                reply(ex, 200, "cached".getBytes(UTF_8));
            }
        });
        server.createContext("/dated", ex -> {
            String since = ex.getRequestHeaders().getFirst("If-Modified-Since");
            ifModifiedSince.add(since);
            // Any If-Modified-Since value gets a 304, while the first request, which carries none,
            // gets the body with Last-Modified.
            if (since != null) {
                ex.sendResponseHeaders(304, -1);
                ex.close();
            } else {
                ex.getResponseHeaders().set("Last-Modified", "Sun, 06 Nov 1994 08:49:37 GMT");
                reply(ex, 200, "dated".getBytes(UTF_8));
            }
        });
        server.createContext("/apk", ex -> reply(ex, 200, apk));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        // The length counts bytes, not characters: the é in the /ok body takes two bytes in UTF-8,
        // so the body is 6 bytes for 5 characters.
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Records the outcome and whether it arrived on the main thread. */
    static class Outcome implements ResultListener {
        String result;
        VolleyError error;
        boolean done, onMain;

        @Override
        public void onSuccess(Request<?> request, String result) {
            this.result = result;
            finish();
        }

        @Override
        public void onFail(Request<?> request, VolleyError error) {
            this.error = error;
            finish();
        }

        void finish() {
            done = true;
            // Checked when the callback runs, so it shows which thread delivered the result.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private static RequestManager manager() {
        return RequestManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void send(Request<?> request, Outcome outcome) throws InterruptedException {
        manager().addRequest(request);
        // Delivery is posted to the main looper, which under Robolectric runs only when idled,
        // hence the wait.
        idleUntil(() -> outcome.done);
        assertTrue(outcome.onMain);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 10 seconds, idling the main looper each round; the final
        // assert fails with "timed out" if the condition never held.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void deliversTheParsedBodyOnTheMainThread() throws Exception {
        Outcome outcome = new Outcome();
        StatisticRequest request = new StatisticRequest(Request.Method.GET, url("/ok"), outcome);
        send(request, outcome);
        assertEquals("héllo", outcome.result);
        // getStatusCode gives the HTTP status of the response this request received.
        assertEquals(200, request.getStatusCode());
    }

    @Test
    public void aParsedBodysStreamIsClosed() {
        boolean[] closed = {false};
        ByteArrayInputStream body = new ByteArrayInputStream("ok".getBytes(UTF_8)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // parseNetworkResponse is called directly on a hand-built NetworkResponse, with no server
        // round trip, to check that parsing closes the body stream.
        new GsonRequestNoParse(Request.Method.GET, url("/ok"), null, new Outcome())
                .parseNetworkResponse(new NetworkResponse(200, new HashMap<>(), Sources.source(body), false, 0));
        assertTrue(closed[0]);
    }

    @Test
    public void http500ArrivesAsServerError() throws Exception {
        Outcome outcome = new Outcome();
        send(new StatisticRequest(Request.Method.GET, url("/fail"), outcome), outcome);
        assertTrue(outcome.error instanceof ServerError);
        assertEquals(500, outcome.error.networkResponse.statusCode);
    }

    @Test
    public void unreachablePortArrivesAsNoConnectionError() throws Exception {
        int port;
        // Binding a socket on port 0 and closing it gives a port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Outcome outcome = new Outcome();
        send(new StatisticRequest(Request.Method.GET, "http://127.0.0.1:" + port + "/", outcome), outcome);
        assertTrue(outcome.error instanceof NoConnectionError);
    }

    @Test
    public void notModifiedServesTheCachedBody() throws Exception {
        Outcome first = new Outcome();
        // The first response is cached with its ETag, which the second request then sends as
        // If-None-Match.
        send(new GsonRequestNoParse(Request.Method.GET, url("/etag"), null, first), first);
        Outcome second = new Outcome();
        GsonRequestNoParse revalidation = new GsonRequestNoParse(Request.Method.GET, url("/etag"), null, second);
        send(revalidation, second);
        assertEquals(Arrays.asList(null, "\"v1\""), ifNoneMatch);
        // The reported status is the 304, yet the listener still receives the body cached from the
        // first response.
        assertEquals(304, revalidation.getStatusCode());
        assertEquals("cached", second.result);
    }

    @Test
    public void aDatedAnswerIsRevalidatedWithIfModifiedSince() throws Exception {
        Outcome first = new Outcome();
        send(new StatisticRequest(Request.Method.GET, url("/dated"), first), first);
        Outcome second = new Outcome();
        send(new StatisticRequest(Request.Method.GET, url("/dated"), second), second);
        // The first response's Last-Modified is sent back unchanged as If-Modified-Since.
        assertEquals(Arrays.asList(null, "Sun, 06 Nov 1994 08:49:37 GMT"), ifModifiedSince);
        assertEquals("dated", second.result);
    }

    @Test
    public void downloadWritesTheFileAndReportsEachRead() throws Exception {
        // Filled with a non-zero value, so the written file can be told apart from a zero-filled
        // one of the same size.
        Arrays.fill(apk, (byte) 7);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.apk");
        // read[0] sums bytesRead over the progress calls, skipping values of 0 or less, and
        // read[1] keeps the last total reported.
        long[] read = {0, 0};
        File[] done = {null};
        manager().addDownloadRequest(new FileDownLoadRequest(url("/apk"), file.getPath(), "", new DownloadListener() {
            @Override
            public void onProgress(Object source, long bytesRead, long total, Object extra) {
                if (bytesRead > 0) read[0] += bytesRead;
                read[1] = total;
            }

            @Override
            public void onSuccess(File f) {
                done[0] = f;
            }

            @Override
            public void onFail(VolleyError error) {
                throw new AssertionError(error);
            }
        }));
        // Waits for onSuccess. The summed reads must equal the full 100 000 bytes, so no chunk may
        // be reported twice or skipped.
        idleUntil(() -> done[0] != null);
        assertEquals(apk.length, read[0]);
        assertEquals(apk.length, read[1]);
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
    }
}

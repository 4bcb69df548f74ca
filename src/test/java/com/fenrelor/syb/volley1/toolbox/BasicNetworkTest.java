/*
 * Checks that BasicNetwork retries a request whose first attempt times out. A local JDK HttpServer
 * answers /slow and stalls only on its first hit, and the request's retry policy decides whether a
 * second attempt runs. After performRequest returns, the test reads the server's hit counter, the
 * policy's retry count and the response body.
 */
package com.fenrelor.syb.volley1.toolbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenrelor.syb.volley1.DefaultRetryPolicy;
import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.http.OkHurlStack;
import com.fenrelor.syb.volley1.request.StatisticRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.HttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicNetworkTest {
    @Test
    public void retriesAfterASocketTimeout() throws Exception {
        // Counts hits to /slow across handler threads. Only the first hit sleeps 1500 ms, far past
        // the 300 ms client timeout, so the retry gets its answer at once.
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS pick a free port, which is read back later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow", ex -> {
            if (hits.incrementAndGet() == 1) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException ignored) {
                }
            }
            // The length of 4 matches the four bytes of "late" written next.
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("late".getBytes());
            ex.close();
        });
        // A cached pool lets the retry's handler run while the first handler is still asleep.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            StatisticRequest request = new StatisticRequest(Request.Method.GET,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/slow", null);
            // A 300 ms timeout with one retry: the assertions expect the stalled first attempt to
            // use up that retry, which gives two hits and a retry count of 1.
            request.setRetryPolicy(new DefaultRetryPolicy(300, 1, 1f));
            NetworkResponse response = new BasicNetwork(new OkHurlStack(new HttpClient())).performRequest(request);
            assertEquals(2, hits.get());
            assertEquals(1, request.getRetryPolicy().getCurrentRetryCount());
            assertEquals("late", response.source.readUtf8());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}

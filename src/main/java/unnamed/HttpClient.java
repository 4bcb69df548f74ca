/*
 * Wraps one OkHttpClient. newBuilder starts from that client's settings, and build wraps the
 * result in a new HttpClient, leaving the original unchanged.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The app's HTTP client: one OkHttp client (connection pool, dispatcher) shared by the request queues. */
public class HttpClient {
    private final OkHttpClient client;

    public HttpClient() {
        this(new OkHttpClient());
    }

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Builder newBuilder() {
        // OkHttp's newBuilder keeps the connection pool and dispatcher, so derived clients share
        // them.
        return new Builder(client.newBuilder());
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private final OkHttpClient.Builder builder;

        Builder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}

/*
 * Exercises the HttpClient singleton against two servers. One is a plain local HTTP server that
 * records the method, body and X-Token header it receives. The other is the HTTPS test server,
 * whose certificate the client's trust store holds. The server handler and the OkHttp Callback
 * both add to one bounded queue, and every assertion polls it with a ten-second limit. The
 * expected strings therefore have to arrive in exactly the order the assertions read them.
 */
package app.network.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.TestServer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * add throws IllegalStateException if nine entries are waiting unread; each assertion takes
     * one entry as soon as it arrives.
     */
    private final BlockingQueue<String> seen = new ArrayBlockingQueue<>(9);
    /**
     * A failure is recorded with the exception's toString, which starts with its class name. The
     * HTTPS test matches on that prefix.
     */
    private final Callback done = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            seen.add("failed " + e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            seen.add("status " + response.code());
        }
    };

    /** The client reads the trust store, where the stand-in keeps its key, when it is first made. */
    @Before
    public void startServer() throws Exception {
        TestServer.ensureStarted();
    }

    @Test
    public void getAndSendRequestReachServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes next() return the whole body as one token. An empty body
                // has no token and becomes an empty string, which is why a GET is recorded with
                // two spaces.
                Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                // getFirst returns null when the header is absent, and string concatenation turns
                // that into the text "null".
                seen.add(exchange.getRequestMethod() + " " + (body.hasNext() ? body.next() : "")
                        + " " + exchange.getRequestHeaders().getFirst("X-Token"));
                // A 204 with length -1 sends no response body.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            HttpClient.getInstance().getAsync(url, url, done);
            assertEquals("GET  null", seen.poll(10, TimeUnit.SECONDS));
            assertEquals("status 204", seen.poll(10, TimeUnit.SECONDS));
            // The headers argument is a JSON object whose entries become request headers, and the
            // body string is sent with the named method, as the recorded "POST {"a":1} t1" shows.
            HttpClient.getInstance().sendRequest(url, url, done, "{\"X-Token\":\"t1\"}", "{\"a\":1}", "POST");
            assertEquals("POST {\"a\":1} t1", seen.poll(10, TimeUnit.SECONDS));
            assertEquals("status 204", seen.poll(10, TimeUnit.SECONDS));
            HttpClient.getInstance().sendRequest(url, url, done, "{\"X-Token\":\"t2\"}", "", "GET");
            assertEquals("GET  t2", seen.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void httpsTrustsOnlyTheServersCertificateUnderItsOwnName() throws Exception {
        // The HTTPS port comes from the configured endpoint, so the second server can be started
        // one port higher.
        int port = HttpUrl.get(ApiEndpoints.VIDEO_CDR).port();
        assertEquals("localhost", HttpUrl.get(ApiEndpoints.VIDEO_SESSION_ALT).host());
        HttpClient.getInstance().sendRequest(ApiEndpoints.VIDEO_CDR, "", done, "{}", "{}", "POST");
        // Getting any status back, even 401, shows that the TLS connection to localhost succeeded.
        assertEquals("status 401", seen.poll(10, TimeUnit.SECONDS));
        // This is the same server reached by IP address. The certificate chain is trusted, but the
        // address does not match the name the certificate was issued for, and OkHttp reports that
        // mismatch as SSLPeerUnverifiedException.
        HttpClient.getInstance().sendRequest("https://127.0.0.1:" + port + "/video/cdr.php", "", done, "{}", "{}", "POST");
        assertTrue(seen.poll(10, TimeUnit.SECONDS).startsWith("failed javax.net.ssl.SSLPeerUnverifiedException"));

        // Another server on this machine with a key of its own, which the trust store does not hold.
        System.setProperty("appserver.keystore", File.createTempFile("other", ".p12").getPath());
        AppServer.start(port + 1);
        // The keystore property is cleared right after this start, so no later server start in
        // this JVM picks it up.
        System.clearProperty("appserver.keystore");
        HttpClient.getInstance().sendRequest("https://localhost:" + (port + 1) + "/video/cdr.php", "", done, "{}", "{}", "POST");
        // This server's certificate is not in the client's trust store, so the handshake itself
        // fails.
        assertTrue(seen.poll(10, TimeUnit.SECONDS).startsWith("failed javax.net.ssl.SSLHandshakeException"));
    }
}

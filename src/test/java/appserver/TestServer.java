package appserver;

import java.net.BindException;

/** Starts the app-server stand-in once per JVM on the port of -Dapp.domain.host. */
public class TestServer {
    private static boolean started;

    public static synchronized void ensureStarted() throws Exception {
        if (!started) {
            String host = System.getProperty("app.domain.host", "localhost:18443");
            try {
                AppServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
            } catch (BindException e) {
                // Already bound by a running stand-in: keep using it.
            }
            started = true;
        }
    }
}

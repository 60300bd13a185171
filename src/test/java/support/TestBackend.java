package support;

import java.io.IOException;
import java.net.BindException;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import server.ReplacementServer;

/**
 * Starts the replacement server (stubs/server) once on a free port of this machine and points the
 * app's endpoint settings (config.ApiEndpoints) at it. It also creates the manifest's Picasso
 * provider, which Android creates at start and Robolectric only on first use.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static synchronized void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            String host = System.getProperty("api.host");
            if (host == null) {
                int port = ReplacementServer.start(0);
                System.setProperty("api.host", "http://127.0.0.1:" + port + "/");
            } else {
                ReplacementServer.start(Integer.parseInt(host.replaceAll(".*:(\\d+)/?$", "$1")));
            }
        } catch (BindException alreadyServed) {
            // another test sandbox of this JVM serves the same data on that port
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Tests LoadContext.enqueue with a Listener and a Sink, on both the failure path and the success
 * path. Order and completion are observed through what Robolectric's ShadowLog caught under the
 * tag FileLoadTask. A refused connection must log one warning before the sink's onFailure runs.
 * Each finished request must log at INFO even when the sink throws, and that exception must never
 * be sent back to onFailure.
 */
package androidx.annotation.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FileLoadTaskTest {

    /**
     * Counts log entries with tag FileLoadTask at exactly this priority; with two WARN and one
     * INFO entries, logged(Log.WARN) is 2.
     */
    private static int logged(int priority) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FileLoadTask")) {
            count += item.type == priority ? 1 : 0;
        }
        return count;
    }

    @Test
    public void failureReachesReaderBeforeSink() throws Exception {
        int closedPort;
        // A free port found and released, so the request to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        CountDownLatch done = new CountDownLatch(1);
        // Starts at -1 so a sink that never ran is told apart from one that saw zero warnings.
        AtomicInteger warningsBeforeSink = new AtomicInteger(-1);
        new LoadContext(new Listener(), "GET", new URL("http://127.0.0.1:" + closedPort + "/")).enqueue(new Sink() {
            @Override
            public void onResponse(LoadContext context, Response response) {
            }

            @Override
            public void onFailure(LoadContext context, IOException e) {
                // Counted inside the callback, so the assertion shows the warning was logged
                // before the sink heard of the failure.
                warningsBeforeSink.set(logged(Log.WARN));
                done.countDown();
            }
        });
        // The callback runs on another thread; the latch bounds the wait at 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, warningsBeforeSink.get());
    }

    @Test
    public void listenerHearsEveryFinishAndSinkErrorsAreOnlyLogged() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Status 204 with length -1 sends no body, so each exchange ends at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // More tasks than the five that one host may run at once: the later ones start only when
        // the Listener hears that earlier ones finished, here after the sink threw.
        int tasks = 8;
        CountDownLatch responses = new CountDownLatch(tasks);
        AtomicInteger failures = new AtomicInteger();
        // One Listener shared by all tasks, so its record of finished tasks is what frees the
        // per-host slots.
        Listener listener = new Listener();
        try {
            for (int i = 0; i < tasks; i++) {
                new LoadContext(listener, "GET", new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/")).enqueue(new Sink() {
                    @Override
                    public void onResponse(LoadContext context, Response response) throws IOException {
                        responses.countDown();
                        throw new IOException("sink failed");
                    }

                    @Override
                    public void onFailure(LoadContext context, IOException e) {
                        failures.incrementAndGet();
                    }
                });
            }
            // All eight responses arriving proves the three queued tasks were started after the
            // first five finished.
            assertTrue(responses.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally so a timed-out wait does not leave the server bound.
            server.stop(0);
        }
        // The INFO lines may be written after the sink returns, so they are polled for up to 100
        // times 50 ms.
        for (int i = 0; i < 100 && logged(Log.INFO) < tasks; i++) {
            Thread.sleep(50);
        }
        // The sink's own IOException is logged, never turned into a failure callback.
        assertEquals(0, failures.get());
        assertEquals(tasks, logged(Log.INFO));
    }
}

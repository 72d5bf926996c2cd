package androidx.annotation.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: its method and URL, and the Listener that runs it.
 */
public final class LoadContext {
    private static final FailureReporter reporter = new FailureReporter();

    private final Listener owner;
    private final String method;
    private final URL url;
    private boolean canceled;

    public LoadContext(Listener owner, String method, URL url) {
        this.owner = owner;
        this.method = method;
        this.url = url;
    }

    /**
     * Hands the result to the sink from a FileLoadTask that the owner runs.
     */
    public void enqueue(Sink sink) {
        owner.enqueue(new FileLoadTask(this, sink));
    }

    // The status, body and headers, an error status included.
    Response fetchResponse() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), String.join(", ", header.getValue()));
                }
            }
            return new Response(status, body.toString("UTF-8"), headers);
        } finally {
            connection.disconnect();
        }
    }

    String describe() {
        return method + " " + url;
    }

    String label() {
        return url.toString();
    }

    static FailureReporter reporterOf(LoadContext context) {
        return reporter;
    }

    static URL requestOf(LoadContext context) {
        return context.url;
    }

    static boolean stateOf(LoadContext context) {
        return context.canceled;
    }

    static Listener ownerOf(LoadContext context) {
        return context.owner;
    }
}

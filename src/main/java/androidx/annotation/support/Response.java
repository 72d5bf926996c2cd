package androidx.annotation.support;

import java.util.Map;

public final class Response {
    public final int status;
    public final String body;
    /** Header names to their values. */
    public final Map<String, String> headers;

    Response(int status, String body, Map<String, String> headers) {
        this.status = status;
        this.body = body;
        this.headers = headers;
    }
}

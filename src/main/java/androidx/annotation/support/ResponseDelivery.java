package androidx.annotation.support;

import java.io.IOException;

final class ResponseDelivery {
    static void deliver(Sink sink, LoadContext context, Response response) throws IOException {
        sink.onResponse(context, response);
    }
}

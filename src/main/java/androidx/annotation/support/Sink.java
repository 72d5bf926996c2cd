package androidx.annotation.support;

import java.io.IOException;

public interface Sink {
    void onResponse(LoadContext context, Response response) throws IOException;

    void onFailure(LoadContext context, IOException e);
}

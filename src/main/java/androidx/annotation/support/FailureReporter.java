package androidx.annotation.support;

import android.util.Log;

import java.io.IOException;

/**
 * Hears the requests that failed.
 */
final class FailureReporter {
    void onFailure(LoadContext context, IOException e) {
        LogWriter.write(LoggerProvider.get(), Log.WARN, context.describe(), e);
    }
}

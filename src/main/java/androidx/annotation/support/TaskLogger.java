package androidx.annotation.support;

import android.util.Log;

final class TaskLogger {
    private static final String TAG = "FileLoadTask";

    // level is an android.util.Log priority.
    void log(int level, String message, Throwable t) {
        Log.println(level, TAG, message + '\n' + Log.getStackTraceString(t));
    }
}

package androidx.annotation.support;

interface WaitHandler {
    // Nanoseconds to wait before asking again; -1 ends the wait.
    long waitFor(long nowNanos);
}

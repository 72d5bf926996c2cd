package androidx.annotation.support;

final class Clock {
    static long getNanos() {
        return System.nanoTime();
    }
}

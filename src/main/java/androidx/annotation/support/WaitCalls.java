package androidx.annotation.support;

final class WaitCalls {
    static int getFlag() {
        return 1;
    }

    static void waitOn(Object monitor, long millis, int nanos) throws InterruptedException {
        monitor.wait(millis, nanos);
    }
}

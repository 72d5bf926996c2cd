package androidx.annotation.support;

final class Numbers {
    static int min(int a, int b) {
        return Math.min(a, b);
    }
}

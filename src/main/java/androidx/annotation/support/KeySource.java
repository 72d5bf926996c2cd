package androidx.annotation.support;

final class KeySource {
    static int seed() {
        return 0;
    }
}

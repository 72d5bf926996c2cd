package androidx.annotation.support;

final class OffsetSource {
    static int seed() {
        return 0;
    }
}

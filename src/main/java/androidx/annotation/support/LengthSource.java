package androidx.annotation.support;

final class LengthSource {
    static int seed() {
        return 0;
    }
}

package androidx.annotation.support;

final class StringSource {
    static int excludesEmptyValue() {
        return 0;
    }
}

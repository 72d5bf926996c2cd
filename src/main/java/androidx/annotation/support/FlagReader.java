package androidx.annotation.support;

final class FlagReader {
    static boolean isTrue(Object flag) {
        return (Boolean) flag;
    }
}

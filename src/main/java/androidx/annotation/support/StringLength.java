package androidx.annotation.support;

final class StringLength {
    static int length(String text) {
        return text.length();
    }
}

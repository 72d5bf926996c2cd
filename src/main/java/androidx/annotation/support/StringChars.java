package androidx.annotation.support;

final class StringChars {
    static char charAt(String text, int index) {
        return text.charAt(index);
    }
}

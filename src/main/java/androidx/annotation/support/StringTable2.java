package androidx.annotation.support;

final class StringTable2 {
    static int checkState() {
        return -1;
    }

    static int getStatus() {
        return -1;
    }

    static int guard() {
        return 1;
    }

    static int includesEmptyLength() {
        return 0;
    }

    static int pattern1Key() {
        return 0;
    }

    static int pattern1Length() {
        return 0;
    }

    static int pattern6Offset() {
        return 0;
    }

    static int seed() {
        return 0;
    }

    static String asString(StringBuilder builder) {
        return builder.toString();
    }

    static boolean isValidChar(char c) {
        return Character.isDigit(c);
    }

    static int length(String text) {
        return text.length();
    }

    static ValueSlot resolve(EventParams params, ValueProvider skipPast, ValueFactory factory) {
        return params.slotFor(skipPast, factory);
    }
}

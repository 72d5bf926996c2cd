package androidx.annotation.support;

final class Strings {
    static int getCode() {
        return -1;
    }

    static int getIndex() {
        return 0;
    }

    static int pattern14Key() {
        return 0;
    }

    static int pattern14Offset() {
        return 0;
    }

    static int pattern1Offset() {
        return 0;
    }

    static void clear(ValueWriter writer) {
        writer.nullValue();
    }
}

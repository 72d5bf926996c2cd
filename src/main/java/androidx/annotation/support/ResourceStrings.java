package androidx.annotation.support;

final class ResourceStrings {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getSource() {
        return 0;
    }

    static int includesStateMask() {
        return 0;
    }

    static int includesStateValue() {
        return 0;
    }

    static int pattern0Offset() {
        return 0;
    }

    static int pattern11Offset() {
        return 0;
    }

    static int strictStateMask() {
        return 0;
    }

    static StringBuilder append(StringBuilder builder, char c) {
        return builder.append(c);
    }

    static Object lookup(ValueSlot slot, ValueReader reader) {
        return slot.get(reader);
    }
}

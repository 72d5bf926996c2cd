package androidx.annotation.support;

import java.text.ParsePosition;

final class ObjectAccessHelper {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getLevel() {
        return 1;
    }

    static int guard() {
        return 1;
    }

    static int excludesEmptyLength() {
        return 0;
    }

    static int getKey() {
        return 0;
    }

    static int pattern0Key() {
        return 0;
    }

    static int pattern5Length() {
        return 0;
    }

    static int pattern5Offset() {
        return 0;
    }

    static int pattern7Key() {
        return 0;
    }

    static FilterBuilder create(FilterBuilder builder, String[] names) {
        return builder.setExcludes(names);
    }

    static void invoke(ValueSlot slot, ValueWriter writer, Object value) {
        slot.set(writer, value);
    }

    static void setIndex(ParsePosition position, int index) {
        position.setIndex(index);
    }

    static String toText(StringBuilder builder) {
        return builder.toString();
    }
}

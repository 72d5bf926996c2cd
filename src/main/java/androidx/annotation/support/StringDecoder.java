package androidx.annotation.support;

import java.text.ParsePosition;

final class StringDecoder {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getFlag() {
        return 1;
    }

    static int guard() {
        return 1;
    }

    static int addFilterValue() {
        return 0;
    }

    static int pattern4Length() {
        return 0;
    }

    static int strictStateValue() {
        return 0;
    }

    static int getIndex(ParsePosition position) {
        return position.getIndex();
    }
}

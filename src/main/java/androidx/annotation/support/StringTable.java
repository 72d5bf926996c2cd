package androidx.annotation.support;

import java.util.ArrayList;
import java.util.List;

final class StringTable {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getDefault() {
        return 0;
    }

    static int getFallback() {
        return 0;
    }

    static int pattern9Length() {
        return 0;
    }

    static <T> List<T> newList() {
        return new ArrayList<>();
    }
}

package androidx.annotation.support;

import java.net.URI;
import java.util.TimeZone;

final class ArrayDecoder {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int checkState() {
        return -1;
    }

    static int includesEmptyMask() {
        return 0;
    }

    static int pattern12Key() {
        return 0;
    }

    static int pattern3Length() {
        return 0;
    }

    static int seed() {
        return 0;
    }

    static TimeZone getTimeZone() {
        return TimeZone.getTimeZone("GMT");
    }

    static int lengthOf(String text) {
        return text.length();
    }

    static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    static String textOf(Object uri) {
        return ((URI) uri).getHost();
    }
}

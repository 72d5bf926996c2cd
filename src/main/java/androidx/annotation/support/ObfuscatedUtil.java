package androidx.annotation.support;

import java.text.DateFormat;
import java.util.Date;

final class ObfuscatedUtil {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static String decodeShorts(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getCheck() {
        return 1;
    }

    static int guard() {
        return 1;
    }

    static int pattern14Length() {
        return 0;
    }

    static int pattern2Length() {
        return 0;
    }

    static int pattern2Offset() {
        return 0;
    }

    static int pattern3Offset() {
        return 0;
    }

    static int pattern6Key() {
        return 0;
    }

    static String formatDate(DateFormat format, Date date) {
        return format.format(date);
    }
}

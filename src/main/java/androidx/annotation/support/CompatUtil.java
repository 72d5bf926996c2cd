package androidx.annotation.support;

final class CompatUtil {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int checkState() {
        return 1;
    }

    static int guard() {
        return -1;
    }

    static int getTarget() {
        return 0;
    }

    static int includesEmptyValue() {
        return 0;
    }

    static int pattern5Key() {
        return 0;
    }

    static int pattern8Offset() {
        return 0;
    }

    static int strictStateLength() {
        return 0;
    }
}

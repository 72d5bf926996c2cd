package androidx.annotation.support;

final class PlatformCompat {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String unscramble(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getMark() {
        return -1;
    }

    static int addHelperValue() {
        return 0;
    }

    static int pattern10Offset() {
        return 0;
    }

    static int pattern4Offset() {
        return 0;
    }

    static int pattern6Length() {
        return 0;
    }

    static int pattern8Length() {
        return 0;
    }

    static int pattern9Offset() {
        return 0;
    }

    // The seeds come in as Objects; these give back their int value.
    static int toInt(Object seed) {
        return (Integer) seed;
    }

    static int keyHash(Object seed) {
        return (Integer) seed;
    }

    static int length(Object seed) {
        return (Integer) seed;
    }
}

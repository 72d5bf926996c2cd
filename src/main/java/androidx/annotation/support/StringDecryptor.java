package androidx.annotation.support;

final class StringDecryptor {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int checkState2() {
        return -1;
    }

    static int getLimit() {
        return -1;
    }

    static int addHelperLength() {
        return 0;
    }

    static int pattern12Length() {
        return 0;
    }

    static int pattern4Key() {
        return 0;
    }

    static Object get(Object threadLocal) {
        return ((ThreadLocal<?>) threadLocal).get();
    }
}

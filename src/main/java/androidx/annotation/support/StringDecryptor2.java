package androidx.annotation.support;

final class StringDecryptor2 {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int checkState() {
        return 1;
    }
}

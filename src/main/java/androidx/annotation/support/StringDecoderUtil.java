package androidx.annotation.support;

final class StringDecoderUtil {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int checkState() {
        return 1;
    }

    static int pattern11Key() {
        return 0;
    }

    static int pattern11Length() {
        return 0;
    }
}

package androidx.annotation.support;

final class ContextHelper {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decodeChars(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getContextFlag() {
        return 1;
    }

    static int getState() {
        return 1;
    }

    static int excludesStateValue() {
        return 0;
    }

    static int pattern0Length() {
        return 0;
    }

    static int pattern3Key() {
        return 0;
    }

    static int pattern8Key() {
        return 0;
    }

    static int pattern9Key() {
        return 0;
    }

    static String[] split(String text, String regex) {
        return text.split(regex);
    }
}

package androidx.annotation.support;

final class ArrayIndexer {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int pattern13Length() {
        return 0;
    }

    static int pattern2Key() {
        return 0;
    }

    static int pattern7Offset() {
        return 0;
    }

    static char charAt(String text, int index) {
        return text.charAt(index);
    }

    static FilterBuilder create(FilterBuilder builder, String[] names) {
        return builder.setIncludes(names);
    }
}

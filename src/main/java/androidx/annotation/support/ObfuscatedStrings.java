package androidx.annotation.support;

final class ObfuscatedStrings {
    static int checkState() {
        return 1;
    }

    static int guard() {
        return 1;
    }

    static int addHelperMask() {
        return 0;
    }

    static int excludesEmptyMask() {
        return 0;
    }

    static int excludesStateMask() {
        return 0;
    }

    static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }
}

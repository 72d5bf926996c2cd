package androidx.annotation.support;

final class SortFlags {
    static int getFlag() {
        return -1;
    }
}

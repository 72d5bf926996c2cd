package androidx.annotation.support;

final class TaskFlags {
    static int getFlag() {
        return -1;
    }
}

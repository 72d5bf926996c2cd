package androidx.annotation.support;

interface ValueWriter {
    void nullValue();
}

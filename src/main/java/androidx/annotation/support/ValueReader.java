package androidx.annotation.support;

interface ValueReader {
    void skipValue();
}

package androidx.annotation.support;

interface HelperTypeF {
    void nullValue();
}

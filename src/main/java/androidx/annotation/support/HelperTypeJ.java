package androidx.annotation.support;

interface HelperTypeJ {
    void skipValue();
}

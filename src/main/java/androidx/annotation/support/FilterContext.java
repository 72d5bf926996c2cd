package androidx.annotation.support;

interface FilterContext {
}

package androidx.annotation.support;

interface ValueFactory {
}

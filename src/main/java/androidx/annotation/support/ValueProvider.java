package androidx.annotation.support;

interface ValueProvider {
}

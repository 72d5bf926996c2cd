package androidx.annotation.support;

interface FilterEntry {
}

package androidx.annotation.support;

interface EventParams {
    // The slot that the factory gives, looked up past the provider that is skipped.
    ValueSlot slotFor(ValueProvider skipPast, ValueFactory factory);
}

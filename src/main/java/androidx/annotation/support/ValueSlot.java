package androidx.annotation.support;

abstract class ValueSlot {
    public abstract Object get(ValueReader reader);

    public abstract void set(ValueWriter writer, Object value);
}

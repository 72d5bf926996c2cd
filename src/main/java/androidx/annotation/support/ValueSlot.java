package androidx.annotation.support;

abstract class ValueSlot {
    public abstract Object get(HelperTypeJ gen);

    public abstract void set(HelperTypeF helperType, Object value);
}

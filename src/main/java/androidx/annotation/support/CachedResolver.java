/*
 * Forwards reads and writes to a ValueSlot that StringTable2.resolve builds on first use from the
 * event params, provider and value factory, then caches in a field. get skips the slot and returns
 * null when resolveEnabled is set, and set drops the value when storeEnabled is set. Every static
 * accessor casts its argument to CachedResolver and returns the field only when an external status
 * check passes, otherwise null or false.
 */
package androidx.annotation.support;

class CachedResolver extends ValueSlot {

    private ValueSlot cached;

    final ValueProvider provider;
    final boolean resolveEnabled;
    final boolean storeEnabled;
    final EventParams eventParams;
    final ValueFactory valueFactory;

    CachedResolver(ValueProvider provider, boolean resolveEnabled, boolean storeEnabled,
                   EventParams eventParams, ValueFactory valueFactory) {
        this.provider = provider;
        this.resolveEnabled = resolveEnabled;
        this.storeEnabled = storeEnabled;
        this.eventParams = eventParams;
        this.valueFactory = valueFactory;
    }

    @Override
    public Object get(ValueReader reader) {
        // With resolving enabled, reader is consumed and null is returned without building or reading
        // the cached slot.
        if (isResolveEnabled(this)) {
            StringLookup.consume(reader);
            return null;
        }
        return ResourceStrings.lookup(resolveFrom(this), reader);
    }

    public static ValueSlot resolveFrom(Object result) {
        // Returns null when the status is not negative, and get and set then pass that null on as
        // the slot.
        return StringTable2.getStatus() < 0 ? ((CachedResolver) result).resolve() : null;
    }

    @Override
    public void set(ValueWriter writer, Object value) {
        // With store enabled, writer is cleared and value is discarded.
        if (isStoreEnabled(this)) {
            Strings.clear(writer);
        } else {
            ObjectAccessHelper.invoke(resolveFrom(this), writer, value);
        }
    }

    private ValueSlot resolve() {
        // A null here means either no slot has been built yet or the getCached guard failed, and
        // either case builds a new slot.
        ValueSlot result = getCached(this);
        if (result == null) {
            result = StringTable2.resolve(getEventParams(this), getProvider(this), getValueFactory(this));
            // The cached field is written only here, so later calls reuse this slot while
            // getCached's guard holds.
            cached = result;
        }
        return result;
    }

    public static boolean isStoreEnabled(Object result) {
        return ContextHelper.getState() >= 0 ? ((CachedResolver) result).storeEnabled : false;
    }

    public static ValueSlot getCached(Object result) {
        return StringDecryptor.getLimit() <= 0 ? ((CachedResolver) result).cached : null;
    }

    public static ValueFactory getValueFactory(Object result) {
        return PlatformCompat.getMark() < 0 ? ((CachedResolver) result).valueFactory : null;
    }

    public static ValueProvider getProvider(Object result) {
        return Strings.getCode() < 0 ? ((CachedResolver) result).provider : null;
    }

    public static EventParams getEventParams(Object result) {
        return ContextHelper.getState() > 0 ? ((CachedResolver) result).eventParams : null;
    }

    public static boolean isResolveEnabled(Object result) {
        return ObjectAccessHelper.getLevel() >= 0 ? ((CachedResolver) result).resolveEnabled : false;
    }
}

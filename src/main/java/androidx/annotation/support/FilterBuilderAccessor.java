package androidx.annotation.support;

/**
 * The built, unchanging copy of a FilterBuilder's settings.
 */
public final class FilterBuilderAccessor {
    private final boolean ignoreCase;
    private final String[] includes;
    private final String[] excludes;
    private final boolean strict;

    FilterBuilderAccessor(FilterBuilder builder) {
        this.ignoreCase = builder.ignoreCase;
        this.includes = builder.includes;
        this.excludes = builder.excludes;
        this.strict = builder.strict;
    }

    static boolean getIgnoreCase(FilterBuilderAccessor filter) {
        return filter.ignoreCase;
    }

    static String[] getIncludes(FilterBuilderAccessor filter) {
        return filter.includes;
    }

    static String[] getExcludes(FilterBuilderAccessor filter) {
        return filter.excludes;
    }

    static boolean getStrict(FilterBuilderAccessor filter) {
        return filter.strict;
    }

    static boolean isEnabled(Object builder) {
        return ((FilterBuilder) builder).ignoreCase;
    }
}

/*
 * Holds filter settings: the case flag, include and exclude name arrays, and the strict flag. The
 * public constructor copies these settings from a FilterBuilderAccessor, and copy() wraps the
 * builder's current state back into a new accessor. Every mutator first checks
 * FilterBuilderAccessor.isEnabled(this) and throws IllegalStateException when that check fails.
 * setIncludes and setExcludes reject empty input and store a copy. addFilter and addHelper turn
 * their arguments into names and return whatever ArrayIndexer.create or ObjectAccessHelper.create
 * build from this builder and those names. Error messages come from a shared short table passed
 * through static helpers, each of which returns null when its guard check fails.
 */
package androidx.annotation.support;

import javax.annotation.Nullable;

/**
 * Builder for filters.
 */
public final class FilterBuilder {
  boolean ignoreCase;
  @Nullable String[] includes;
  @Nullable String[] excludes;
  boolean strict;

  public FilterBuilder(FilterBuilderAccessor filter) {
    this.ignoreCase = FilterBuilderAccessor.getIgnoreCase(filter);
    this.includes = FilterBuilderAccessor.getIncludes(filter);
    this.excludes = FilterBuilderAccessor.getExcludes(filter);
    this.strict = FilterBuilderAccessor.getStrict(filter);
  }

  /**
   * Sets only the case flag; includes and excludes stay null and strict stays false.
   */
  FilterBuilder(boolean ignoreCase) {
    this.ignoreCase = ignoreCase;
  }

  /**
   * Collects the names of the given filters and passes them on.
   *
   * @param filters one or more {@link Filter} objects.
   * @throws IllegalStateException if this builder is not enabled.
   */
  public FilterBuilder addFilter(Filter... filters) {
    if (FilterBuilderAccessor.isEnabled(this)) {
      String[] filterNames = new String[filters.length];
      // Names keep argument order; an empty call passes an empty array on, while a null array
      // throws NullPointerException at filters.length.
      for (int i = 0, length = filters.length; i < length; i++) {
        filterNames[i] = Filter.getName(filters[i]);
      }
      return ArrayIndexer.create(this, filterNames);
    }
    // Each int is a constant XORed with lengthOf, which returns 0 unless StringTable3.guard() is
    // negative; for example, 0x1ab133 ^ 0 stays 0x1ab133.
    throw new IllegalStateException(decodeAddFilter(table(), 0x1ab133 ^ lengthOf(StringDecoder.addFilterValue()), 0x1ac7f8 ^ lengthOf(StringTable3.addFilterLength()), 0x1ac7b1 ^ lengthOf(StringTable3.addFilterMask())));
  }

  /**
   * Collects the names of the given helper types and passes them on.
   *
   * @param types one or more {@link HelperType} objects.
   * @throws IllegalStateException if this builder is not enabled.
   */
  public FilterBuilder addHelper(HelperType... types) {
    if (FilterBuilderAccessor.isEnabled(this)) {
      String[] typeNames = new String[types.length];
      for (int i = 0, length = types.length; i < length; i++) {
        // nameOf casts to HelperType, so any other element type fails with ClassCastException.
        typeNames[i] = nameOf(types[i]);
      }
      // The returned builder comes from ObjectAccessHelper.create, so callers should use the
      // return value rather than assume it is this instance.
      return ObjectAccessHelper.create(this, typeNames);
    }
    throw new IllegalStateException(decodeAddHelper(table(), 0x1ac9c1 ^ lengthOf(PlatformCompat.addHelperValue()), 0x1ad329 ^ lengthOf(StringDecryptor.addHelperLength()), 0x1ad545 ^ lengthOf(ObfuscatedStrings.addHelperMask())));
  }

  public FilterBuilder setIncludes(String... includes) {
    if (FilterBuilderAccessor.isEnabled(this)) {
      int length = includes.length;
      // The empty check runs before any assignment, so a rejected call leaves the previous
      // includes unchanged.
      if (length == 0) {
        throw new IllegalArgumentException(decodeIncludesEmpty(
            table(), 0x1ad368 ^ lengthOf(CompatUtil.includesEmptyValue()), 0x1a9306 ^ lengthOf(StringTable2.includesEmptyLength()), 0x1a9124 ^ lengthOf(ArrayDecoder.includesEmptyMask())));
      }

      this.includes = (String[]) cloneArray(includes);
      return this;
    }
    throw new IllegalStateException(decodeIncludesState(table(), 0x1a98e5 ^ lengthOf(ResourceStrings.includesStateValue()), 0x1ab918 ^ lengthOf(StringTable3.includesStateLength()), 0x1a83fe ^ lengthOf(ResourceStrings.includesStateMask())));
  }

  public FilterBuilder setExcludes(String... excludes) {
    if (FilterBuilderAccessor.isEnabled(this)) {
      int length = excludes.length;
      // Same rule as setIncludes: empty varargs throw IllegalArgumentException and the previous
      // excludes remain.
      if (length == 0) {
        throw new IllegalArgumentException(decodeExcludesEmpty(table(), 0x1ac6d5 ^ lengthOf(StringSource.excludesEmptyValue()), 0x1ac94f ^ lengthOf(ObjectAccessHelper.excludesEmptyLength()), 0x1ab732 ^ lengthOf(ObfuscatedStrings.excludesEmptyMask())));
      }

      this.excludes = (String[]) cloneArray(excludes);
      return this;
    }
    throw new IllegalStateException(decodeExcludesState(table(), 0x1ab143 ^ lengthOf(ContextHelper.excludesStateValue()), 0x1ad725 ^ lengthOf(StringTable3.excludesStateLength()), 0x1ac8ac ^ lengthOf(ObfuscatedStrings.excludesStateMask())));
  }

  public FilterBuilder setStrict(boolean strict) {
    if (FilterBuilderAccessor.isEnabled(this)) {
      this.strict = strict;
      return this;
    }
    throw new IllegalStateException(decodeStrictState(table(), 0x1a91f5 ^ lengthOf(StringDecoder.strictStateValue()), 0x1aaf68 ^ lengthOf(CompatUtil.strictStateLength()), 0x1a970c ^ lengthOf(ResourceStrings.strictStateMask())));
  }

  /**
   * The accessor is built from this builder, so it reflects whatever state has been set by this
   * point.
   */
  public FilterBuilderAccessor copy() {
    return new FilterBuilderAccessor(this);
  }

  /**
   * Returns PlatformCompat.length(object) only for a negative StringTable3.guard(); any other
   * guard value yields 0.
   */
  public static int lengthOf(Object object) {
    if (StringTable3.guard() < 0) {
      return PlatformCompat.length(object);
    }
    return 0;
  }

  /**
   * Casts the table to short[] and forwards all four values to ArrayDecoder.decode only when
   * StringLookup.guard() is positive.
   */
  public static String decodeAddHelper(Object object, int val, int len, int mask) {
    if (StringLookup.guard() > 0) {
      return ArrayDecoder.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  /**
   * Forwards to StringDecryptor2.decode when StringDecoder.guard() is positive, and returns null
   * otherwise.
   */
  public static String decodeIncludesState(Object object, int val, int len, int mask) {
    if (StringDecoder.guard() > 0) {
      return StringDecryptor2.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  public static String decodeIncludesEmpty(Object object, int val, int len, int mask) {
    if (ObfuscatedStrings.guard() > 0) {
      return ArrayIndexer.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  /**
   * This check is the reverse of the others: it forwards to StringLookup.decode only when
   * CompatUtil.guard() is zero or negative.
   */
  public static String decodeStrictState(Object object, int val, int len, int mask) {
    if (CompatUtil.guard() <= 0) {
      return StringLookup.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  /**
   * A guard of zero also passes here, because the comparison is >= 0.
   */
  public static String decodeExcludesState(Object object, int val, int len, int mask) {
    if (StringLookup.guard() >= 0) {
      return StringDecryptor.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  public static String decodeExcludesEmpty(Object object, int val, int len, int mask) {
    if (StringTable2.guard() > 0) {
      return CompatUtil.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  /**
   * Reads HelperType's name field; a negative StringDecoder.guard() makes this return null, which
   * addHelper stores as the name.
   */
  public static String nameOf(Object object) {
    if (StringDecoder.guard() >= 0) {
      return ((HelperType) object).name;
    }
    return null;
  }

  /**
   * Makes a shallow clone: the new array shares the same String elements, which are immutable.
   */
  public static Object cloneArray(Object object) {
    if (ObfuscatedUtil.guard() > 0) {
      return ((String[]) object).clone();
    }
    return null;
  }

  public static String decodeAddFilter(Object object, int val, int len, int mask) {
    if (ObfuscatedUtil.guard() >= 0) {
      return StringDecoder.decode((short[]) object, val, len, mask);
    }
    return null;
  }

  /**
   * Every message helper receives this table as its first argument via table(); the three ints
   * passed alongside it are the only other inputs.
   */
  private static final short[] encodedData = {950, 951, 1016, 955, 945, 936, 944, 957, 938, 1016, 939, 941, 945, 940, 957, 939, 1016, 958, 951, 938, 1016, 955, 948, 957, 953, 938, 940, 957, 928, 940, 1016, 955, 951, 950, 950, 957, 955, 940, 945, 951, 950, 939, 1552, 1553, 1630, 1578, 1586, 1581, 1630, 1544, 1563, 1548, 1549, 1559, 1553, 1552, 1549, 1630, 1560, 1553, 1548, 1630, 1565, 1554, 1563, 1567, 1548, 1546, 1563, 1542, 1546, 1630, 1565, 1553, 1552, 1552, 1563, 1565, 1546, 1559, 1553, 1552, 1549, 2171, 2170, 2101, 2166, 2172, 2149, 2173, 2160, 2151, 2101, 2150, 2144, 2172, 2145, 2160, 2150, 2101, 2163, 2170, 2151, 2101, 2166, 2169, 2160, 2164, 2151, 2145, 2160, 2157, 2145, 2101, 2166, 2170, 2171, 2171, 2160, 2166, 2145, 2172, 2170, 2171, 2150, 2283, 2270, 2186, 2246, 2255, 2251, 2265, 2270, 2186, 2245, 2244, 2255, 2186, 2249, 2243, 2266, 2242, 2255, 2264, 2186, 2265, 2271, 2243, 2270, 2255, 2186, 2243, 2265, 2186, 2264, 2255, 2267, 2271, 2243, 2264, 2255, 2254, 2712, 2713, 2774, 2722, 2746, 2725, 2774, 2688, 2707, 2692, 2693, 2719, 2713, 2712, 2693, 2774, 2704, 2713, 2692, 2774, 2709, 2714, 2707, 2711, 2692, 2690, 2707, 2702, 2690, 2774, 2709, 2713, 2712, 2712, 2707, 2709, 2690, 2719, 2713, 2712, 2693, 3046, 3027, 2951, 3019, 3010, 3014, 3028, 3027, 2951, 3016, 3017, 3010, 2951, 3059, 3051, 3060, 2951, 3025, 3010, 3029, 3028, 3022, 3016, 3017, 2951, 3022, 3028, 2951, 3029, 3010, 3030, 3026, 3022, 3029, 3010, 3011, 409, 408, 471, 419, 443, 420, 471, 402, 399, 387, 402, 409, 388, 414, 408, 409, 388, 471, 401, 408, 389, 471, 404, 411, 402, 406, 389, 387, 402, 399, 387, 471, 404, 408, 409, 409, 402, 404, 387, 414, 408, 409, 388};

  /**
   * Returns the array itself rather than a copy, so any write through the result changes the table
   * for every later message.
   */
  public static short[] table() {
    if (ObjectAccessHelper.guard() >= 0) {
      return encodedData;
    }
    return null;
  }
}

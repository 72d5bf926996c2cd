/*
 * Formats and parses dates, using a per-thread default DateFormat plus a list of fifteen fallback
 * patterns that are decoded from a short array when the class loads. The static initializer
 * computes each pattern's key, offset and length as a constant XORed with a decodeIndex result,
 * then passes them to one of several decode helpers. parseDate first accepts the default format
 * only if it consumes the whole input. Otherwise it walks the fallback patterns under a lock,
 * creating and caching a SimpleDateFormat for each pattern the first time it is needed. Each
 * accessor and helper returns its value, or null (0 for decodeIndex), depending on a state check
 * from another class.
 */
package androidx.annotation.support;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateStringCodec {
    /**
     * Encoded data shared by all fifteen decode calls below; each call reads its own slice, chosen
     * by the offset and length it computes.
     */
    private static final short[] encodedStrings = {1771, 1771, 1771, 1666, 1678, 1738, 1738, 1678, 1763, 1763, 1763, 1678, 1751,
            1751, 1751, 1751, 1678, 1766, 1766, 1684, 1731, 1731, 1684, 1757, 1757, 1678, 1748, 1748, 1748, 1968, 1968,
            1968, 1968, 2009, 2005, 1937, 1937, 2008, 1976, 1976, 1976, 2008, 1932, 1932, 2005, 1981, 1981, 1999, 1944,
            1944, 1999, 1926, 1926, 2005, 1935, 1935, 1935, 2129, 2129, 2129, 2100, 2137, 2137, 2137, 2100, 2160, 2100,
            2140, 2140, 2094, 2169, 2169, 2094, 2151, 2151, 2100, 2157, 2157, 2157, 2157, 994, 994, 994, 907, 903, 963,
            963, 906, 1002, 1002, 1002, 906, 990, 990, 990, 990, 903, 1007, 1007, 925, 970, 970, 925, 980, 980, 903,
            989, 2305, 2305, 2305, 2408, 2404, 2336, 2336, 2409, 2313, 2313, 2313, 2409, 2365, 2365, 2365, 2365, 2404,
            2316, 2316, 2409, 2345, 2345, 2409, 2359, 2359, 2404, 2366, 2104, 2104, 2104, 2129, 2141, 2073, 2073, 2141,
            2096, 2096, 2096, 2141, 2052, 2052, 2141, 2101, 2101, 2119, 2064, 2064, 2119, 2062, 2062, 2141, 2055, 1395,
            1395, 1395, 1302, 1362, 1362, 1307, 1403, 1403, 1403, 1307, 1359, 1359, 1359, 1359, 1302, 1406, 1406, 1292,
            1371, 1371, 1292, 1349, 1349, 1302, 1356, 2511, 2511, 2511, 2474, 2542, 2542, 2474, 2503, 2503, 2503, 2474,
            2547, 2547, 2547, 2547, 2474, 2498, 2498, 2480, 2535, 2535, 2480, 2553, 2553, 2474, 2544, 625, 625, 625,
            532, 592, 592, 537, 633, 633, 633, 537, 589, 589, 589, 589, 532, 636, 636, 537, 601, 601, 537, 583, 583,
            532, 590, 1934, 1934, 1934, 2027, 1967, 1967, 2022, 1926, 1926, 1926, 2022, 1970, 1970, 2027, 1923, 1923,
            2033, 1958, 1958, 2033, 1976, 1976, 2027, 1969, 2863, 2863, 2863, 2890, 2830, 2830, 2890, 2855, 2855, 2855,
            2890, 2835, 2835, 2890, 2850, 2850, 2896, 2823, 2823, 2896, 2841, 2841, 2890, 2832, 1842, 1842, 1842, 1883,
            1811, 1811, 1882, 1850, 1850, 1850, 1882, 1806, 1806, 1879, 1855, 1855, 1869, 1818, 1818, 1869, 1796, 1796,
            1879, 1805, 2022, 2022, 2022, 1935, 1991, 1991, 1934, 2030, 2030, 2030, 1934, 2010, 2010, 2010, 2010, 1923,
            2027, 2027, 1945, 1998, 1998, 1945, 2000, 2000, 1923, 2009, 2971, 2971, 2971, 3058, 3070, 3002, 3002, 3059,
            2963, 2963, 3059, 2983, 2983, 2983, 2983, 3070, 2966, 2966, 3044, 2995, 2995, 3044, 2989, 2989, 3070, 2980,
            1674, 1674, 1674, 1775, 1666, 1666, 1666, 1775, 1707, 1775, 1718, 1718, 1718, 1718, 1775, 1671, 1671, 1781,
            1698, 1698, 1781, 1724, 1724, 1775, 1717};
    /**
     * Gives each thread its own DateFormat, so formatDate and the first attempt in parseDate need
     * no locking; SimpleDateFormat instances are not safe to share across threads.
     */
    private static final ThreadLocal<DateFormat> threadLocalDateFormat = new DateFormatThreadLocal();
    /**
     * Decoded fallback patterns. Entry i pairs with formatCache[i], and this array is also the
     * monitor that parseDate locks.
     */
    private static final String[] stringCache;
    /**
     * Filled lazily by parseDate, one entry per pattern, and only written inside the block
     * synchronized on the pattern array.
     */
    private static final DateFormat[] formatCache;

    static {
        // One slot for each of the fifteen decode blocks that follow.
        String[] patterns = new String[15];
        short[] data;
        int key;

        data = getEncodedStrings();
        // Key, offset and length are each derived the same way: a constant XORed with decodeIndex
        // of a value from another class. When decodeIndex returns 0, the constant is used
        // unchanged.
        key = 0x1ad2cf ^ decodeIndex(ObjectAccessHelper.pattern0Key());
        patterns[0] = decodeWithStringDecoderUtil(data, 0x1ab3dc ^ decodeIndex(ResourceStrings.pattern0Offset()), 0x1a971e ^ decodeIndex(ContextHelper.pattern0Length()), key);

        data = getEncodedStrings();
        key = 0x1ab629 ^ decodeIndex(StringTable2.pattern1Key());
        patterns[1] = decodeWithStringTable(data, 0x1aaff3 ^ decodeIndex(Strings.pattern1Offset()), 0x1a9af4 ^ decodeIndex(StringTable2.pattern1Length()), key);

        data = getEncodedStrings();
        key = 0x1acd8d ^ decodeIndex(ArrayIndexer.pattern2Key());
        patterns[2] = decodeWithStringDecoder(data, 0x1ab883 ^ decodeIndex(ObfuscatedUtil.pattern2Offset()), 0x1a9b0f ^ decodeIndex(ObfuscatedUtil.pattern2Length()), key);

        data = getEncodedStrings();
        key = 0x1a9acd ^ decodeIndex(ContextHelper.pattern3Key());
        patterns[3] = decodeWithStringDecryptor2(data, 0x1a8940 ^ decodeIndex(ObfuscatedUtil.pattern3Offset()), 0x1abe07 ^ decodeIndex(ArrayDecoder.pattern3Length()), key);

        data = getEncodedStrings();
        key = 0x1aceb2 ^ decodeIndex(StringDecryptor.pattern4Key());
        patterns[4] = decodeWithStringDecoder(data, 0x1a8554 ^ decodeIndex(PlatformCompat.pattern4Offset()), 0x1ab908 ^ decodeIndex(StringDecoder.pattern4Length()), key);

        data = getEncodedStrings();
        key = 0x1ab48f ^ decodeIndex(CompatUtil.pattern5Key());
        patterns[5] = decodeWithStringLookup(data, 0x1ac5ae ^ decodeIndex(ObjectAccessHelper.pattern5Offset()), 0x1a86bf ^ decodeIndex(ObjectAccessHelper.pattern5Length()), key);

        data = getEncodedStrings();
        key = 0x1a8dc9 ^ decodeIndex(ObfuscatedUtil.pattern6Key());
        patterns[6] = decodeWithStringDecryptor(data, 0x1ac2b7 ^ decodeIndex(StringTable2.pattern6Offset()), 0x1a8fe0 ^ decodeIndex(PlatformCompat.pattern6Length()), key);

        data = getEncodedStrings();
        key = 0x1ac0e1 ^ decodeIndex(ObjectAccessHelper.pattern7Key());
        patterns[7] = decodeWithStringTable3(data, 0x1a848e ^ decodeIndex(ArrayIndexer.pattern7Offset()), 0x1aa9fd ^ decodeIndex(StringLookup.pattern7Length()), key);

        data = getEncodedStrings();
        key = 0x1a98dd ^ decodeIndex(ContextHelper.pattern8Key());
        patterns[8] = decodeWithResourceStrings(data, 0x1a9bc8 ^ decodeIndex(CompatUtil.pattern8Offset()), 0x1aaa5a ^ decodeIndex(PlatformCompat.pattern8Length()), key);

        data = getEncodedStrings();
        key = 0x1ac79a ^ decodeIndex(ContextHelper.pattern9Key());
        patterns[9] = decodeWithStringDecryptor2(data, 0x1a86fa ^ decodeIndex(PlatformCompat.pattern9Offset()), 0x1a9889 ^ decodeIndex(StringTable.pattern9Length()), key);

        data = getEncodedStrings();
        key = 0x1aa485 ^ decodeIndex(StringTable3.pattern10Key());
        patterns[10] = decodeWithStringLookup(data, 0x1ab0c7 ^ decodeIndex(PlatformCompat.pattern10Offset()), 0x1aadd0 ^ decodeIndex(StringTable3.pattern10Length()), key);

        data = getEncodedStrings();
        key = 0x1acf5e ^ decodeIndex(StringDecoderUtil.pattern11Key());
        patterns[11] = decodeWithObjectAccessHelper(data, 0x1ad46b ^ decodeIndex(ResourceStrings.pattern11Offset()), 0x1aac4d ^ decodeIndex(StringDecoderUtil.pattern11Length()), key);

        data = getEncodedStrings();
        key = 0x1a8e51 ^ decodeIndex(ArrayDecoder.pattern12Key());
        patterns[12] = decodeWithResourceStrings(data, 0x1ab2ed ^ decodeIndex(StringLookup.pattern12Offset()), 0x1a947a ^ decodeIndex(StringDecryptor.pattern12Length()), key);

        data = getEncodedStrings();
        key = 0x1acb5a ^ decodeIndex(StringLookup.pattern13Key());
        patterns[13] = decodeWithObfuscatedUtil(data, 0x1aa6f6 ^ decodeIndex(StringLookup.pattern13Offset()), 0x1ad501 ^ decodeIndex(ArrayIndexer.pattern13Length()), key);

        data = getEncodedStrings();
        key = 0x1a83b8 ^ decodeIndex(Strings.pattern14Key());
        patterns[14] = decodeWithStringDecoder(data, 0x1a937d ^ decodeIndex(Strings.pattern14Offset()), 0x1ab3ce ^ decodeIndex(ObfuscatedUtil.pattern14Length()), key);

        // formatCache takes its length from the pattern array, so the two arrays stay
        // index-aligned and formatCache[i] always caches the format for pattern i.
        stringCache = patterns;
        formatCache = new DateFormat[getStringCache().length];
    }

    /**
     * Every decodeWith helper casts data to short[] and forwards it to one class's decode, but
     * only when its state check passes; otherwise it returns null, leaving that pattern slot null.
     */
    public static String decodeWithStringTable(Object data, int offset, int length, int key) {
        return ContextHelper.getContextFlag() > 0 ? StringTable.decode((short[]) data, offset, length, key) : null;
    }

    public static String decodeWithStringDecoderUtil(Object data, int offset, int length, int key) {
        return ContextHelper.getContextFlag() > 0 ? StringDecoderUtil.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Returns the decoded pattern array when the check is non-negative, and null otherwise.
     */
    public static String[] getStringCache() {
        return StringDecryptor2.checkState() >= 0 ? stringCache : null;
    }

    /**
     * Unlike decodeWithStringTable, this accepts a flag of exactly 0 as well.
     */
    public static String decodeWithStringTable3(Object data, int offset, int length, int key) {
        return ContextHelper.getContextFlag() >= 0 ? StringTable3.decode((short[]) data, offset, length, key) : null;
    }

    public static String formatDate(Date date) {
        return ObfuscatedUtil.formatDate((DateFormat) StringDecryptor.get(getThreadLocal()), date);
    }

    /**
     * Tries a strict whole-input match with the thread's default format first, then looser matches
     * against the cached fallback patterns.
     */
    public static Date parseDate(String str) {
        int i = 0;
        // A zero-length input returns null before any format is touched.
        if (StringTable2.length(str) == 0) {
            return null;
        }
        ParsePosition parsePosition = new ParsePosition(0);
        Date parse = StringLookup.parse((DateFormat) StringDecryptor.get(getThreadLocal()), str, parsePosition);
        // The default result is accepted only if parsing stopped exactly at the end of the input.
        // For a 20-character input where parsing stops at index 19, control falls through to the
        // fallback patterns.
        if (StringDecoder.getIndex(parsePosition) == StringTable2.length(str)) {
            return parse;
        }
        // The default format did not consume the whole input; try the cached fallback patterns.
        synchronized (getStringCache()) {
            int length = getStringCache().length;
            while (i < length) {
                DateFormat dateFormat = getFormatCache()[i];
                if (dateFormat == null) {
                    // The format is built with the locale from StringLookup.getLocale and the time
                    // zone from ArrayDecoder.getTimeZone, then stored so later calls reuse it.
                    dateFormat = new SimpleDateFormat(getStringCache()[i], StringLookup.getLocale());
                    StringTable3.setTimeZone(dateFormat, ArrayDecoder.getTimeZone());
                    getFormatCache()[i] = dateFormat;
                }
                // The position must be reset, because the previous attempt left it wherever that
                // pattern stopped.
                ObjectAccessHelper.setIndex(parsePosition, 0);
                parse = StringLookup.parse(dateFormat, str, parsePosition);
                // The fallback test is looser than the strict check above: any pattern that
                // consumes at least one character wins, and the pattern order decides. For
                // example, if pattern 0 leaves the index at 0 and pattern 1 reaches 10 of 12
                // characters, pattern 1's result is returned.
                if (StringDecoder.getIndex(parsePosition) != 0) {
                    return parse;
                }
                i++;
            }
            // Null means no fallback pattern consumed any of the input.
            return null;
        }
    }

    /**
     * Forwards only when CompatUtil.checkState is strictly positive.
     */
    public static String decodeWithStringDecryptor2(Object data, int offset, int length, int key) {
        return CompatUtil.checkState() > 0 ? StringDecryptor2.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Forwards to StringDecoder when StringDecoderUtil.checkState is non-negative.
     */
    public static String decodeWithStringDecoder(Object data, int offset, int length, int key) {
        return StringDecoderUtil.checkState() >= 0 ? StringDecoder.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Returns the lazily filled format array, or null when the check is negative.
     */
    public static DateFormat[] getFormatCache() {
        return StringDecoderUtil.checkState() >= 0 ? formatCache : null;
    }

    /**
     * Converts obj through PlatformCompat.toInt; the result is XORed with a constant at each call
     * site in the static block.
     */
    public static int decodeIndex(Object obj) {
        return StringDecryptor2.checkState() >= 0 ? PlatformCompat.toInt(obj) : 0;
    }

    /**
     * Returns the per-thread format holder only when StringDecoder.getFlag is strictly positive.
     */
    public static ThreadLocal getThreadLocal() {
        return StringDecoder.getFlag() > 0 ? threadLocalDateFormat : null;
    }

    /**
     * Each decode block in the static initializer fetches the shared encoded array through this
     * method.
     */
    public static short[] getEncodedStrings() {
        return ObfuscatedStrings.checkState() >= 0 ? encodedStrings : null;
    }

    /**
     * This check is inverted relative to most others: it forwards only when checkState2 is zero or
     * negative.
     */
    public static String decodeWithResourceStrings(Object data, int offset, int length, int key) {
        return StringDecryptor.checkState2() <= 0 ? ResourceStrings.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Forwards to StringLookup when StringDecryptor2.checkState is non-negative.
     */
    public static String decodeWithStringLookup(Object data, int offset, int length, int key) {
        return StringDecryptor2.checkState() >= 0 ? StringLookup.decode((short[]) data, offset, length, key) : null;
    }

    public static String decodeWithStringDecryptor(Object data, int offset, int length, int key) {
        return ObfuscatedStrings.checkState() >= 0 ? StringDecryptor.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Forwards only when ArrayDecoder.checkState is strictly negative.
     */
    public static String decodeWithObjectAccessHelper(Object data, int offset, int length, int key) {
        return ArrayDecoder.checkState() < 0 ? ObjectAccessHelper.decode((short[]) data, offset, length, key) : null;
    }

    /**
     * Forwards only when StringTable2.checkState is strictly negative.
     */
    public static String decodeWithObfuscatedUtil(Object data, int offset, int length, int key) {
        return StringTable2.checkState() < 0 ? ObfuscatedUtil.decode((short[]) data, offset, length, key) : null;
    }
}

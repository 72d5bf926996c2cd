/*
 * Turns a string into an integer, first by splitting it on a decoded separator, then from its
 * leading run of accepted characters, and otherwise by defaulting to 6. baseIndex is computed once
 * at class load by decoding a name from encodedChars, passing it through StringTable3.prepare and
 * then through the same parsing chain. Each public static wrapper calls its target only when an
 * external status check passes, otherwise it returns 0 or null.
 */
package androidx.annotation.support;

public final class ParseUtils {

    private static final short[] encodedChars = new short[]{
            1741, 1720, 1737, 1739, 1520, 1531, 1516, 1531, 1460, 1516, 1535, 1512, 1513, 1523, 1525, 1524
    };

    /**
     * Runs during static initialisation after encodedChars is assigned, and readBase depends on
     * that array. Declaring this field above the array would make getEncodedChars return null
     * while it runs.
     */
    private static final int baseIndex = initBase();

    public static int initBase() {
        return ContextHelper.getState() >= 0 ? readBase() : 0;
    }

    public static int getBase() {
        return StringDecoder.getFlag() >= 0 ? baseIndex : 0;
    }

    public static int parseObject(Object cs) {
        return Strings.getCode() < 0 ? parseParts((String) cs) : 0;
    }

    private static int parseDigits(String text) {
        int digits = -1;
        try {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            int length = ArrayDecoder.lengthOf(text);
            while (i < length) {
                char charAt = ArrayIndexer.charAt(text, i);
                // Stops at the first rejected character, so a string whose first two characters
                // are accepted and whose third is not yields just those two.
                if (StringTable2.isValidChar(charAt)) {
                    ResourceStrings.append(sb, charAt);
                    i++;
                } else {
                    break;
                }
            }
            // parse the leading run of accepted characters
            digits = ArrayDecoder.parseInt(ObjectAccessHelper.toText(sb));
        } catch (NumberFormatException ignored) {
        }
        return digits;
    }

    static int parseValue(String text) {
        int index = parseObject(text);
        // parseObject returns 0 rather than -1 when its guard fails, so the digit fallback is then
        // skipped and 0 is returned.
        if (index == -1) {
            index = parseDigitsObject(text);
        }
        if (index == -1) {
            // Default used when both parsers report -1.
            index = 6;
        }
        return index;
    }

    private static int parseParts(String sourceString) {
        int number;
        try {
            short[] data = getEncodedChars();
            // The key, start and length for the separator are each a constant XORed with an int
            // from an external getter.
            int key = 0x1ab4c8 ^ toIntValue(ObjectAccessHelper.getKey());
            String separator = decodeSlice(data, 0x1aab9f ^ toIntValue(CompatUtil.getTarget()),
                    0x1aaf4c ^ toIntValue(ResourceStrings.getSource()), key
            );
            String[] parts = ContextHelper.split(sourceString, separator);

            number = ArrayDecoder.parseInt(parts[0]);
            // A leading part of 1 defers to the next part, so parts ["1","5"] give 5, ["1"] gives
            // 1 and ["3","5"] give 3.
            if (number == 1) {
                if (parts.length > 1) {
                    number = ArrayDecoder.parseInt(parts[1]);
                }
            }
        } catch (NumberFormatException e) {
            number = -1;
        }
        return number;
    }

    private static int readBase() {
        short[] data = getEncodedChars();

        int key = 0x1ac24d ^ toIntValue(StringTable.getDefault());
        int offset = 0x1aac34 ^ toIntValue(Strings.getIndex());
        int length = 0x1ab339 ^ toIntValue(StringTable.getFallback());
        // Like the separator, the slice and key for the name come from XORing constants with
        // getter results.
        String name = decodeChunk(data, offset, length, key);

        return parseValueOf(StringTable3.prepare(name));
    }

    public static int getBaseValue() {
        return getBase();
    }

    public static boolean hasLargeBase() {
        // True only for a base of 9 or more, and a failed guard in getBase yields 0, which is
        // false.
        return getBase() >= 9;

    }

    public static int parseValueOf(Object result) {
        return StringDecryptor.getLimit() <= 0 ? parseValue((String) result) : 0;
    }

    public static short[] getEncodedChars() {
        return ObfuscatedUtil.getCheck() > 0 ? encodedChars : null;
    }

    public static String decodeChunk(Object result, int i, int i2, int i3) {
        return Strings.getCode() < 0 ? ContextHelper.decodeChars((short[]) result, i, i2, i3) : null;
    }

    public static int toIntValue(Object result) {
        return StringLookup.getMode() > 0 ? PlatformCompat.toInt(result) : 0;
    }

    public static int parseDigitsObject(Object cs) {
        return StringTable3.getVersion() <= 0 ? parseDigits((String) cs) : 0;
    }

    public static String decodeSlice(Object result, int i, int i2, int i3) {
        return ContextHelper.getState() > 0 ? ObfuscatedUtil.decodeShorts((short[]) result, i, i2, i3) : null;
    }
}

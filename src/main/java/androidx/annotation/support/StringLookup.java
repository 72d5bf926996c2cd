package androidx.annotation.support;

import java.net.URI;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

final class StringLookup {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getMode() {
        return 1;
    }

    static int guard() {
        return 1;
    }

    static int pattern12Offset() {
        return 0;
    }

    static int pattern13Key() {
        return 0;
    }

    static int pattern13Offset() {
        return 0;
    }

    static int pattern7Length() {
        return 0;
    }

    static int seed() {
        return 0;
    }

    static void consume(ValueReader reader) {
        reader.skipValue();
    }

    static Locale getLocale() {
        return Locale.US;
    }

    static URI lookup(Object request) {
        return URI.create(((URL) request).toString());
    }

    static Date parse(DateFormat format, String text, ParsePosition position) {
        return format.parse(text, position);
    }
}

package androidx.annotation.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Gives each thread its own HTTP date format.
 */
final class DateFormatThreadLocal extends ThreadLocal<DateFormat> {
    @Override
    protected DateFormat initialValue() {
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", StringLookup.getLocale());
        format.setLenient(false);
        format.setTimeZone(ArrayDecoder.getTimeZone());
        return format;
    }
}

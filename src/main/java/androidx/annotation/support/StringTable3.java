package androidx.annotation.support;

import java.io.IOException;
import java.text.DateFormat;
import java.util.TimeZone;

final class StringTable3 {
    // Hidden strings stay undecoded here (see README): each decoder returns "".
    static String decode(short[] data, int offset, int length, int key) {
        return "";
    }

    static String decodeTable(short[] data, int offset, int length, int key) {
        return "";
    }

    static int getVersion() {
        return -1;
    }

    static int guard() {
        return 1;
    }

    static int addFilterLength() {
        return 0;
    }

    static int addFilterMask() {
        return 0;
    }

    static int excludesStateLength() {
        return 0;
    }

    static int includesStateLength() {
        return 0;
    }

    static int pattern10Key() {
        return 0;
    }

    static int pattern10Length() {
        return 0;
    }

    static int primarySeed() {
        return 0;
    }

    static int secondarySeed() {
        return 0;
    }

    static void deliverFailure(Sink sink, LoadContext context, IOException e) {
        sink.onFailure(context, e);
    }

    static void reportFailure(FailureReporter reporter, LoadContext context, IOException e) {
        reporter.onFailure(context, e);
    }

    static String prepare(Object name) {
        return System.getProperty((String) name);
    }

    static void setTimeZone(DateFormat format, TimeZone timeZone) {
        format.setTimeZone(timeZone);
    }
}

package androidx.annotation.support;

final class LogWriter {
    static void write(TaskLogger logger, int level, String message, Throwable t) {
        logger.log(level, message, t);
    }
}

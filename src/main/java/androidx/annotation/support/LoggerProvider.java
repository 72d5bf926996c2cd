package androidx.annotation.support;

final class LoggerProvider {
    private static final TaskLogger logger = new TaskLogger();

    static TaskLogger get() {
        return logger;
    }
}

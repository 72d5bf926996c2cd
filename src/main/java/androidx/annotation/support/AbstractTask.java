package androidx.annotation.support;

/**
 * A Runnable that names its thread with its label while it runs.
 */
abstract class AbstractTask implements Runnable {
    private final String label;

    AbstractTask(String format, Object... args) {
        this.label = String.format(format, args);
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(label);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    protected abstract void execute();
}

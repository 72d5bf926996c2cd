package androidx.annotation.support;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs FileLoadTasks on background threads, at most five at once for one host.
 */
public final class Listener {
    private static final int MAX_PER_HOST = 5;

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Integer> running = new HashMap<>();
    private final Map<String, Queue<FileLoadTask>> waiting = new HashMap<>();

    synchronized void enqueue(FileLoadTask task) {
        String host = task.resolvePath();
        int count = running.getOrDefault(host, 0);
        if (count < MAX_PER_HOST) {
            running.put(host, count + 1);
            executor.execute(task);
        } else {
            waiting.computeIfAbsent(host, key -> new ArrayDeque<>()).add(task);
        }
    }

    // The finished task's place goes to the next one waiting for its host.
    synchronized void onFinished(FileLoadTask task) {
        String host = task.resolvePath();
        Queue<FileLoadTask> queue = waiting.get(host);
        FileLoadTask next = queue == null ? null : queue.poll();
        if (next != null) {
            executor.execute(next);
        } else if (running.merge(host, -1, Integer::sum) == 0) {
            running.remove(host);
            waiting.remove(host);
        }
    }
}

/*
 * Loops asking a WaitHandler, given the nanosecond clock, how long to wait, then waits that long
 * on the handler's monitor, until it returns -1.
 */
package androidx.annotation.support;

class TimedWaitTask implements Runnable {
  final WaitHandler handler;

  TimedWaitTask(WaitHandler handler) {
    this.handler = handler;
  }

  public static WaitHandler handlerOf(Object self) {
    return TaskFlags.getFlag() < 0 ? ((TimedWaitTask) self).handler : null;
  }

  public static long timeoutOf(Object handler, long now) {
    // Returns 0 when the flag is not positive, so run loops again without waiting.
    return WaitCalls.getFlag() > 0 ? ((WaitHandler) handler).waitFor(now) : 0L;
  }

  // Keeps waiting for the delay (in nanoseconds) reported by the handler; -1 ends the task.
  @Override
  public void run() {
    long timedWait;
    while (true) {
      timedWait = timeoutOf(handlerOf(this),
          Clock.getNanos());

      if (timedWait == -1L) {
        return;
      }
      if (timedWait > 0) {
        // Example: 2,500,000 ns gives 2 ms plus a 500,000 ns remainder.
        long millis = timedWait / 1000000L;
        synchronized (handlerOf(this)) {
          try {
            WaitCalls.waitOn(handlerOf(this),
                millis,
                (int) (timedWait - millis * 1000000L));
          } catch (InterruptedException ignored) {}
        }

      }
    }
  }
}

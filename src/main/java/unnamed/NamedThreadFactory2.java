package unnamed;

import java.util.concurrent.ThreadFactory;

/** Creates threads with the given name; in mode 0 they get the highest priority. */
public final class NamedThreadFactory2 implements ThreadFactory {
  public final int mode;
  public final String threadName;

  public NamedThreadFactory2(String threadName, int mode) {
    this.mode = mode;
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    switch (this.mode) {
      case 0:
        Thread thread = new Thread(runnable, threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
      default:
        return new Thread(runnable, threadName);
    }
  }
}

/*
 * Thread named fonts-androidx that sets its own scheduling priority to 10, the platform background
 * level, before running the wrapped Runnable.
 */
package unnamed;

public final class FontThread extends Thread {
    public final int priority;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.priority;
        android.os.Process.setThreadPriority(i);
        super.run();
    }

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }
}

/*
 * A Runnable that calls one of three static T7 methods on the stored target, chosen by type. Type
 * 0 calls b, type 1 calls a, and any other value, including negatives, calls d.
 */
package unnamed;

public final class TaskRunnable4
        implements Runnable {
    public final int type;
    public final com.inmobi.media.T7 target;

    public TaskRunnable4(com.inmobi.media.T7 t7, int i) {
        this.type = i;
        this.target = t7;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.inmobi.media.T7.b(this.target);
                break;
            case 1:
                com.inmobi.media.T7.a(this.target);
                break;
            default:
                com.inmobi.media.T7.d(this.target);
                break;
        }
    }
}

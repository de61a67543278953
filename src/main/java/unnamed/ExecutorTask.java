/*
 * Runnable that calls one of three static methods of v6 with the stored target and string. The
 * type given at construction picks the method, and any type other than 0 or 1 runs c.
 */
package unnamed;

import com.inmobi.media.v6;

public final class ExecutorTask implements Runnable {
    public final int type;
    public final v6 target;
    public final String value;

    public ExecutorTask(v6 v6Var, String str, int i) {
        this.type = i;
        this.target = v6Var;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                v6.a(this.target, this.value);
                return;
            case 1:
                v6.b(this.target, this.value);
                return;
            default:
                v6.c(this.target, this.value);
                return;
        }
    }
}

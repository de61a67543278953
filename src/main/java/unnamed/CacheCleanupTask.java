/*
 * Runnable that passes its weak reference to one of two static D8 routines chosen by kind: 0 calls
 * b, and any other value calls a.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CacheCleanupTask implements Runnable {

    public final int kind;
    public final WeakReference reference;

    public CacheCleanupTask(int i, WeakReference reference) {
        kind = i;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> com.inmobi.media.D8.b(reference);
            default -> com.inmobi.media.D8.a(reference);
        }
    }
}

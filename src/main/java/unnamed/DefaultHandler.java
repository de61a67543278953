package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread (kind: who uses it). */
public final class DefaultHandler extends Handler {
    public final int kind;

    public DefaultHandler(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}

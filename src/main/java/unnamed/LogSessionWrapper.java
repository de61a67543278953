/*
 * Pairs a string tag with a holder for a media metrics LogSessionId, which exists only on API 31
 * and later, plus a lock object per instance. The static block builds one wrapper with an empty
 * tag and discards it.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class LogSessionWrapper {
    public final String sessionTag;
    public final TaggedDelegate sessionHolder;
    public final Object lock;

    static {
        new LogSessionWrapper("");
    }

    public LogSessionWrapper(String sessionTag) {
        TaggedDelegate holder;
        this.sessionTag = sessionTag;
        if (Build.VERSION.SDK_INT >= 31) {
            holder = new TaggedDelegate(22, false);
            // The holder starts out pointing at the platform's id for no session.
            holder.target = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            // Below API 31 there is no holder, because LogSessionId is not available there.
            holder = null;
        }
        this.sessionHolder = holder;
        this.lock = new Object();
    }

    public final synchronized LogSessionId getSessionId() {
        TaggedDelegate holder = this.sessionHolder;
        return (LogSessionId) holder.target;
    }

    @Override
    public final boolean equals(Object other) {
        LogSessionWrapper wrapper;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogSessionWrapper)) {
            return false;
        }
        wrapper = (LogSessionWrapper) other;
        // lock is a new Object for each instance and is compared by identity, so two distinct
        // wrappers are never equal, whatever their tag.
        return Objects.equals(this.sessionTag, wrapper.sessionTag)
                && Objects.equals(this.sessionHolder, wrapper.sessionHolder)
                && Objects.equals(this.lock, wrapper.lock);
    }

    @Override
    public final int hashCode() {
        String str = this.sessionTag;
        TaggedDelegate delegate = this.sessionHolder;
        Object obj = this.lock;
        return Objects.hash(new Object[]{str, delegate, obj});
    }
}

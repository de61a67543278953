/*
 * When told to clear, this visits each request tracked by a RequestTracker and restarts those that
 * are neither running nor complete. It holds the RequestManager's monitor for the whole pass.
 */
package unnamed;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class IdleResourceClearer implements IdleListener {
    public final RequestManager lock;
    public final RequestTracker holder;

    public IdleResourceClearer(RequestManager requestManager, RequestTracker requestTracker) {
        this.lock = requestManager;
        this.holder = requestTracker;
    }

    @Override
    public final void clearIdleEntries(boolean z) {
        // A false argument does nothing.
        if (z) {
            synchronized (this.lock) {
                RequestTracker requestTracker = this.holder;
                // The loop walks the list built by Util.toList rather than the tracked set itself.
                ArrayList list = Util.toList((Set) requestTracker.cache);
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object obj = list.get(i);
                    i++;
                    Request request = (Request) obj;
                    // Running or complete requests are left alone. Each other request is cleared,
                    // then queued if the tracker is paused or begun at once otherwise.
                    if (!(request.isRunning() || request.isComplete())) {
                        request.clear();
                        if (requestTracker.paused) {
                            ((HashSet) requestTracker.queue).add(request);
                        } else {
                            request.begin();
                        }
                    }
                }
            }
        }
    }
}

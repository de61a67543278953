package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.MotionEvent;

// the star check view of a kind nothing constructs (commented out below)
/*
import androidx.appcompat.widget.StarCheckView;
*/

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class RequestTracker implements GestureListener {
    public final int type;
    public static volatile RequestTracker instance = null;
    public final Object cache;
    public final Object queue;
    public boolean paused;

    public RequestTracker(Context context, Observer cercleLayoutInterface) {
        type = 2;
        queue = cercleLayoutInterface;
        TouchGestureDetector cercleCtrlRotationHelper = UriUtils.newLoaderWith(context, this);
        cercleCtrlRotationHelper.rotationHelper = null;
        cache = cercleCtrlRotationHelper;
    }

    // a kind that nothing constructs (the four editor views construct the gesture kind 2 only): kept as it was, not compiled (kind 1: a star check view's state)
    /*
    public RequestTracker(StarCheckState starCheckState, boolean b, StarCheckView starCheckView) {
        type = 1;
        queue = starCheckState;
        paused = b;
        cache = starCheckView;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 0: Glide's connectivity monitor, also its singleton below)
    /*
    public RequestTracker(Context context) {
        type = 0;
        queue = new HashSet();
        ConnectivityManagerProvider connectivityManagerProvider = new ConnectivityManagerProvider(context);
        LazyDiskCacheProvider lazyProvider = new LazyDiskCacheProvider(connectivityManagerProvider);
        ListenerDispatcher2 dispatcher = new ListenerDispatcher2(this);
        cache = new LazyBinding(lazyProvider, dispatcher);
    }
    */

    public RequestTracker(int i) {
        type = i;
        switch (i) {
            case 4:
                paused = false;
                cache = new HashMap();
                queue = new LinkedBlockingQueue();
                break;
            default:
                cache = Collections.newSetFromMap(new WeakHashMap());
                queue = new HashSet();
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide's connectivity monitor singleton; kind 4: an SLF4J-style logger factory)
    /*
    public static RequestTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final synchronized Logger5 getLogger(String name) {
        TagLogger logger;
        logger = (TagLogger) ((HashMap) cache).get(name);
        if (logger == null) {
            logger = new TagLogger(name, (LinkedBlockingQueue) queue, paused);
            ((HashMap) cache).put(name, logger);
        }
        return logger;
    }
    */

    @Override
    public void onGestureEnd() {
        ((Observer) queue).onTouchEnd();
    }

    @Override
    public void onGestureStart() {}

    @Override
    public void onScale(MotionEvent motionEvent, float h, float v, float other) {
        ((Observer) queue).onTouchMove(h, v, other);
    }

    @Override
    public void onScroll(MotionEvent motionEvent, float h, float v) {
        this.paused = true;
        ((Observer) queue).onTouchStart(motionEvent, h, v);
    }

    @Override
    public void onFling(float h, float v) {}

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide's connectivity monitor registration)
    /*
    public void registerNetworkCallback() {
        if (!paused && !((HashSet) queue).isEmpty()) {
            boolean registered = false;
            LazyBinding monitor = (LazyBinding) cache;
            LazyDiskCacheProvider provider = monitor.source;
            ConnectivityManager connectivityManager = (ConnectivityManager) provider.get();
            boolean connected = false;
            if (connectivityManager.getActiveNetwork() != null) {
                connected = true;
            }
            monitor.connected = connected;
            try {
                ((ConnectivityManager) provider.get()).registerDefaultNetworkCallback((ConnectivityCallback) monitor.networkCallback);
                registered = true;
            }
            catch (RuntimeException exception) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", (Throwable) exception);
                }
            }
            this.paused = registered;
        }
    }
    */

    @Override
    public String toString() {
        switch (type) {
            case 0:
                return super.toString();
            case 3: {
                return super.toString() + "{numRequests=" + ((Set) this.cache).size() + ", isPaused=" + this.paused + "}";
            }
        }
        return super.toString();
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide RequestTracker removal, default kind)
    /*
    public boolean unregister(RequestCallback request) {
        boolean removedFromRequests, removedFromPending, wasRequestRemoved;

        if (request == null) {
            return true;
        }
        removedFromRequests = ((Set) cache).remove(request);
        removedFromPending = ((HashSet) queue).remove(request);
        wasRequestRemoved = removedFromPending || removedFromRequests;
        if (wasRequestRemoved) {
            request.clear();
        }
        return wasRequestRemoved;
    }
    */
}

package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.StarCheckView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class RequestTracker implements LifecycleListener, GestureListener, TrackingListener {
    public final int type;
    public static volatile RequestTracker instance = null;
    public final Object cache;
    public final Object queue;
    public boolean paused;

    public RequestTracker(Context context, Observer cercleLayoutInterface) {
        type = 2;
        queue = cercleLayoutInterface;
        TouchGestureDetector cercleCtrlRotationHelper = LocaleHelper.newLoaderWith(context, this);
        cercleCtrlRotationHelper.rotationHelper = null;
        cache = cercleCtrlRotationHelper;
    }

    public RequestTracker(StarCheckState starCheckState, boolean b, StarCheckView starCheckView) {
        type = 1;
        queue = starCheckState;
        paused = b;
        cache = starCheckView;
    }

    public RequestTracker(Context context) {
        type = 0;
        queue = new HashSet();
        ConnectivityManagerProvider connectivityManagerProvider = new ConnectivityManagerProvider(context);
        LazyDiskCacheProvider lazyProvider = new LazyDiskCacheProvider(connectivityManagerProvider);
        ListenerDispatcher2 dispatcher = new ListenerDispatcher2(this);
        cache = new LazyBinding(lazyProvider, dispatcher);
    }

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

    @Override
    public void onDone() {
        ((Observer) queue).onTouchEnd();
    }

    @Override
    public void onIdle() {}

    @Override
    public void onMoved(MotionEvent motionEvent, float h, float v, float other) {
        ((Observer) queue).onTouchMove(h, v, other);
    }

    @Override
    public void onPressed(MotionEvent motionEvent, float h, float v) {
        this.paused = true;
        ((Observer) queue).onTouchStart(motionEvent, h, v);
    }

    @Override
    public void onScroll(float h, float v) {}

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
}

// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), not served here.
// Tracks whether the app is in the background (no activity started) and tells its listeners of changes.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final BackgroundDetector instance = new BackgroundDetector();

    /**
     * Starts false and becomes true only on a TRIM_MEMORY_UI_HIDDEN trim, because this stub has no
     * readCurrentStateIfPossible, which the library uses to set the flag from the process's
     * current importance.
     */
    private final AtomicBoolean inBackground = new AtomicBoolean();
    private final ArrayList<BackgroundStateChangeListener> listeners = new ArrayList<>();
    private boolean initialized;
    private int started;

    public static BackgroundDetector getInstance() {
        return instance;
    }

    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public void addListener(BackgroundStateChangeListener listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    public boolean isInBackground() {
        return inBackground.get();
    }

    private void notifyListeners(boolean background) {
        ArrayList<BackgroundStateChangeListener> copy;
        synchronized (instance) {
            copy = new ArrayList<>(listeners);
        }
        for (BackgroundStateChangeListener listener : copy) {
            listener.onBackgroundStateChanged(background);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (inBackground.compareAndSet(true, false)) {
            notifyListeners(false);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground.compareAndSet(true, false)) {
            notifyListeners(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            notifyListeners(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean inBackground);
    }
}

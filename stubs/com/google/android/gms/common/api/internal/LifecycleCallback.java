// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), not served here.
// A callback kept for an activity under a tag. The library attaches a headless fragment to the activity and
// forwards its lifecycle; here the holder of each activity's callbacks is a plain map, and the activity's
// lifecycle reaches the callbacks through an ActivityLifecycleCallbacks of the application.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The library also forwards onActivityResult to its callbacks, but this stub neither declares nor
 * delivers it.
 */
public class LifecycleCallback {
    private static final Map<Activity, Holder> holders = new WeakHashMap<>();

    protected final LifecycleFragment mLifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        this.mLifecycleFragment = fragment;
    }

    public static LifecycleFragment getFragment(LifecycleActivity activity) {
        return getFragment(activity.asActivity());
    }

    public static LifecycleFragment getFragment(Activity activity) {
        synchronized (holders) {
            Holder holder = holders.get(activity);
            if (holder == null) {
                holder = new Holder(activity);
                holders.put(activity, holder);
                activity.getApplication().registerActivityLifecycleCallbacks(holder);
            }
            return holder;
        }
    }

    public Activity getActivity() {
        return mLifecycleFragment.getLifecycleActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    private static final class Holder implements LifecycleFragment, Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();

        Holder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public synchronized void addCallback(String tag, LifecycleCallback callback) {
            if (callbacks.containsKey(tag)) {
                throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
            }
            callbacks.put(tag, callback);
        }

        @Override
        public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type) {
            return type.cast(callbacks.get(tag));
        }

        @Override
        public Activity getLifecycleActivity() {
            return activity;
        }

        private synchronized ArrayList<LifecycleCallback> all() {
            return new ArrayList<>(callbacks.values());
        }

        /**
         * No callback ever gets onCreate here, and a callback added after its activity has started
         * or resumed gets no catch-up onStart or onResume. The library's fragment calls onCreate
         * and replays the states it has already reached for such a late callback.
         */
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (a == activity) for (LifecycleCallback c : all()) c.onStart();
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity) for (LifecycleCallback c : all()) c.onResume();
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity) for (LifecycleCallback c : all()) c.onStop();
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            if (a == activity) for (LifecycleCallback c : all()) c.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a != activity) return;
            for (LifecycleCallback c : all()) c.onDestroy();
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
            synchronized (holders) {
                holders.remove(a);
            }
        }
    }
}

/*
 * Reacts to activity lifecycle events through one callback object whose kind field picks the
 * behavior. Kind 0, the only kind the shown constructor makes, keeps in delegate the activity
 * resumed last and clears it when that same activity pauses, so delegate is the foreground
 * activity or null. Other kinds null-check each activity, publish it to Strings.currentActivity on
 * create and resume, and do nothing else. getInstance lazily builds one shared kind-0 tracker.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile lets threads that read the tracker without taking the lock in getInstance see a
     * fully constructed object.
     */
    public static volatile LifecycleTracker instance;
    public final int kind;
    public Object delegate;

    public LifecycleTracker() {
        this.kind = 0;
    }

    // kept as it was, not compiled (kind 1 constructor: the Flutter module's screen-log channel; nothing constructs kind 1)
    /*
    public LifecycleTracker(CacheStore store) {
        this.kind = 1;
        this.delegate = store;
    }
    */

    public static LifecycleTracker getInstance() {
        // The unlocked check skips synchronization once the tracker exists; the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (LifecycleTracker.class) {
                if (instance == null) {
                    instance = new LifecycleTracker();
                }
            }
        }
        return instance;
    }

    private void onCreateHook(Activity activity, Bundle bundle) {
    }

    private void onDestroyHook(Activity activity) {
    }

    private void onSaveHook(Activity activity, Bundle bundle) {
    }

    private void onStartHook(Activity activity) {
    }

    private void onStopHook(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Throws NullPointerException for a null activity before it is stored.
                Intrinsics.checkNotNullParameter(activity, "activity");
                Strings.currentActivity = activity;
                String simpleName = activity.getClass().getSimpleName();
                // An activity whose simple class name equals the resolved string is still
                // published as current but gets no further handling.
                if (activity.getClass().getSimpleName().equals(Strings.resolve("", ""))) {
                    return;
                }
                // kept as it was, not compiled (kind 1: the Flutter module's screen-log channel; nothing constructs kind 1)
                /*
                ((CacheStore) this.delegate).logScreen(simpleName, bundle != null, Callback3.DEFAULT);
                */
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                // Clears only when the pausing activity is the tracked one: with B tracked, a late
                // pause from A leaves B in place.
                if (this.delegate == activity) {
                    this.delegate = null;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                // Each resume replaces the tracked activity, even if the previous one never
                // paused.
                this.delegate = activity;
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Non-zero kinds publish the resumed activity just as onActivityCreated does.
                Strings.currentActivity = activity;
                // kept as it was, not compiled (kind 1: the Flutter module's screen-log channel; nothing constructs kind 1)
                /*
                CacheStore store = (CacheStore) this.delegate;
                String simpleName = activity.getClass().getSimpleName();
                String key = Strings.resolve("", "");
                Lazy lazy = CacheStore.SHARED;
                MessageCodec codec = TextLayoutCache.codec();
                Session session = store.session;
                new ProxyConfig(session, key, codec, null, 3).execute(ViewUtils2.wrap(simpleName), new SwitchingCallback(9));
                */
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The saved-state bundle is checked too, so a null bundle also throws.
                Intrinsics.checkNotNullParameter(bundle, "outState");
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }
}

/*
 * Relays ad lifecycle events along one of three routes picked by kind. Kind 0 broadcasts each
 * event to every listener in ListenerRegistry.listeners and isolates failures per listener. Kind 1
 * forwards failure and load events to AppLifecycleState.listener and records the time of a shown
 * ad in preferences; it ignores clicks, closes, impressions and opens. Any other kind forwards to
 * LifecycleDelegate.callback when one is set, and on close resets LifecycleDelegate first.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ForwardingAdCallback extends AdCallback {
    public final int kind;

    public ForwardingAdCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onAdClicked() {
        // The default label comes before case 0, but labels match by value, so kind 0 still
        // reaches the broadcast loop and only kinds other than 0 and 1 take the default branch.
        // Arrow cases never fall through.
        switch (kind) {
            case 1 -> {
                AppLifecycleState appLifecycleState = AppLifecycleState.INSTANCE;
            }
            default -> {
                // The callback is read into a local once, so the null check and the call see the
                // same reference even if the static field changes between them.
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }
            case 0 -> {
                // CopyOnWriteArrayList iteration runs over a snapshot, so listeners added or
                // removed during a callback do not disturb the loop and are only seen by the next
                // event.
                for (AdCallback adCallback : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        // A null entry makes checkNotNull throw a NullPointerException, which the
                        // catch below swallows, so nulls are skipped like failing listeners and
                        // the remaining listeners are still notified.
                        Intrinsics.checkNotNull(adCallback);
                        adCallback.onAdClicked();
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // Every colon-form branch ends in break, so the order of the labels does not change which
        // branch runs.
        switch (this.kind) {
            case 1:
                AppLifecycleState appLifecycleState = AppLifecycleState.INSTANCE;
                break;
            default:
                LifecycleDelegate lifecycleDelegate = LifecycleDelegate.instance;
                // reset() runs before the callback is read, so the callback notified is whatever
                // LifecycleDelegate.callback holds after the reset.
                LifecycleDelegate.reset();
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdClosed();
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 1:
                AppLifecycleState appLifecycleState = AppLifecycleState.INSTANCE;
                break;
            default:
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdImpression();
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdImpression();
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdFailed(String str) {
        switch (this.kind) {
            case 1:
                // With no listener set, a failure reported to kind 1 is dropped.
                AdCallback listener = AppLifecycleState.listener;
                if (listener != null) {
                    listener.onAdFailed(str);
                    break;
                }
                break;
            default:
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdFailed(str);
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdFailed(str);
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded(Context context) {
        switch (this.kind) {
            case 1:
                AdCallback listener = AppLifecycleState.listener;
                if (listener != null) {
                    listener.onAdLoaded(context);
                    break;
                }
                break;
            default:
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdLoaded(context);
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdLoaded(context);
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdShown(boolean shown) {
        switch (this.kind) {
            case 1:
                AppLifecycleState appLifecycleState = AppLifecycleState.INSTANCE;
                // Only shown == true writes; a false value leaves the stored time as it was.
                if (shown) {
                    // Remember when the ad was last shown
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    Context appContext = TransitionUtils.getAppContext();
                    // elapsedRealtime counts milliseconds since boot, including deep sleep, so the
                    // stored value can only be compared with readings from the same boot.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    appPrefs.getClass();
                    SharedPreferences.Editor edit = AppPrefs.getPreferences(appContext).edit();
                    edit.putLong(Strings.get("", ""), elapsedRealtime);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the ad callback thread is not blocked.
                    edit.apply();
                    break;
                }
                break;
            default:
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdShown(shown);
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdShown(shown);
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdOpened(Context context) {
        switch (this.kind) {
            case 1:
                AppLifecycleState appLifecycleState = AppLifecycleState.INSTANCE;
                break;
            default:
                AdCallback adCallback = LifecycleDelegate.callback;
                if (adCallback != null) {
                    adCallback.onAdOpened(context);
                    break;
                }
                break;
            case 0:
                for (AdCallback adCallback2 : (CopyOnWriteArrayList<AdCallback>) ListenerRegistry.listeners) {
                    try {
                        Intrinsics.checkNotNull(adCallback2);
                        adCallback2.onAdOpened(context);
                    } catch (Throwable th) {
                    }
                }
                break;
        }
    }
}

// Stand-in for the Meta Audience Network SDK (com.facebook.ads), not served here. It loads no ad.
// The SDK's fallback when its code cannot be loaded: API objects are proxies, and a load reports an error
// to the ad's listener. Here the SDK code is never there, so this fallback is all there is.
package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class DynamicLoaderFallback {
    /** The listener set through each API proxy. */
    public static final Map<Object, AdListener> sApiProxyToAdListenersMap = new WeakHashMap<>();

    private DynamicLoaderFallback() {
    }

    /** Same method: same name and parameter types. */
    public static boolean equalsMethods(Method first, Method second) {
        return first != null && second != null
                && first.getName().equals(second.getName())
                && Arrays.equals(first.getParameterTypes(), second.getParameterTypes());
    }

    /** Reports "SDK not loaded" to the listener of this proxy's ad, on the main thread; false when it has none. */
    public static boolean reportError(Object proxy, Map<Object, Ad> adsByProxy) {
        if (proxy == null) {
            return false;
        }
        final AdListener listener = sApiProxyToAdListenersMap.get(proxy);
        final Ad ad = adsByProxy.get(proxy);
        if (listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(ad, new AdError(AdError.INTERNAL_ERROR_CODE, "Audience Network SDK is not available.")));
        return true;
    }
}

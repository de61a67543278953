// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), not served here.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public interface LifecycleFragment {
    void addCallback(String tag, LifecycleCallback callback);

    <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type);

    Activity getLifecycleActivity();
}

// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), not served here.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleActivity {
    private final Activity activity;

    public LifecycleActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity asActivity() {
        return activity;
    }
}

// Stand-in for Google's Firebase Analytics (com.google.firebase:firebase-analytics), which no open
// registry serves. Events and user properties are written to the device log only; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    /** The id of this app install; with no Firebase service there is none (the task fails). */
    public com.google.android.gms.tasks.Task<String> getAppInstanceId() {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("no analytics service"));
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "user property " + name + "=" + value);
    }
}

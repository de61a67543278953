// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not available here.
// There is no Firebase project to ask: fetch() fails with an exception, activate() has nothing to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch() {
        return Tasks.forException(new java.io.IOException("no remote config service"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** A value of the config: nothing was ever fetched, so every key has the library's default, the empty string. */
    public String getString(String key) {
        return "";
    }
}

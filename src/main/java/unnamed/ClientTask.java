/*
 * Handles the install referrer connection result: on success it reads the referrer and its click
 * time and stores them with the code in StartupPrefs; on any other code it stores only the code,
 * keeping the values saved before.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Asks the install referrer service for the referrer once connected, and keeps the answer (StartupPrefs).
 * kind: who asked.
 */
public class ClientTask implements ReferrerSetupCallback {
    public final int kind;
    public final CompositeHandler client;
    public final Context context;

    public ClientTask(int kind, CompositeHandler client, Context context) {
        this.kind = kind;
        this.client = client;
        this.context = context;
    }

    @Override
    public void onSetupFinished(int responseCode) {
        // Code 0 is the referrer library's OK; other codes mean no referrer can be read.
        if (responseCode != 0) {
            StartupPrefs.save(context, responseCode, StartupPrefs.savedFirst, StartupPrefs.savedSecond);
            return;
        }
        try {
            Bundle details = (Bundle) client.getInstallReferrer().getValue();
            // A missing bundle gives an empty referrer and a click time of 0, saved as the string
            // "0".
            String referrer = details == null ? "" : details.getString("install_referrer", "");
            long clickTime = details == null ? 0L : details.getLong("referrer_click_timestamp_seconds", 0L);
            StartupPrefs.save(context, responseCode, referrer, String.valueOf(clickTime));
        } catch (Exception e) {
            Logger2.log("ClientTask", "install referrer failed: " + e);
        }
    }

    @Override
    public void onServiceDisconnected() {
    }
}

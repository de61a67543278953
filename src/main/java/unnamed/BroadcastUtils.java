/*
 * Sends an intent as a broadcast with no receiver permission, passing the options bundle through
 * to Context.sendBroadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BroadcastUtils {
    public static void sendBroadcastWithBundle(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}

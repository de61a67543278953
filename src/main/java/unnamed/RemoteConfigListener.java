package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * End of a remote-config fetch: a successful fetch is activated. Kind 0: the fetch at start-up (AnalyticsConfig);
 * kind 1: the fetch asked for on the settings page, which also tells the user how it went.
 */
public final class RemoteConfigListener implements OnCompleteListener<Void> {
    public final Object target;
    public final int kind;

    public RemoteConfigListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        boolean ok = task.isSuccessful();
        if (ok) {
            FirebaseRemoteConfig.getInstance().activate();
        }
        if (kind == 1) {
            FeedbackUtils.showMessage(0, StringDecoder.decode("", "") + ok);
        }
    }
}

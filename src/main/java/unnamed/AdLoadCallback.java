package unnamed;
import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class AdLoadCallback extends AdCallback {
    public final LoadFlag state;
    public final Function0 loadCallback;
    public final ResultListener listener;
    public final long startTime;

    public AdLoadCallback(LoadFlag state, Function0 loadCallback, ResultListener listener, long startTime) {
        this.state = state;
        this.loadCallback = loadCallback;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onAdFailed(String error) {
        StitchFlow.current.pending = null;
        this.state.done = true;
        this.loadCallback.invoke();
        NullChecks.checkNotNull(this.listener);
        String str = Strings.decode("", "");
        ViewUtils2.logEvent(AnalyticsEvent2.Result_I_LoadTime, str);
    }

    @Override
    public void onAdLoaded(Context context) {
        StitchFlow.current.pending = null;
        this.state.done = true;
        this.loadCallback.invoke();
        this.listener.complete(null);
        long seconds = (System.currentTimeMillis() - this.startTime) / 1000;
        // buckets the load time in seconds
        String str = 0L <= seconds && seconds < 1L ? Strings.decode("", "")
                : 1L <= seconds && seconds < 2L ? Strings.decode("", "")
                : 2L <= seconds && seconds < 3L ? Strings.decode("", "")
                : 3L <= seconds && seconds < 4L ? Strings.decode("", "")
                : 4L <= seconds && seconds < 5L ? Strings.decode("", "")
                : 5L <= seconds && seconds < 10L ? Strings.decode("", "")
                : 10L <= seconds && seconds < 15L ? Strings.decode("", "") : Strings.decode("", "");
        ViewUtils2.logEvent(AnalyticsEvent2.Result_I_LoadTime, str);
    }
}

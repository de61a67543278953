/*
 * Ends the wait for an ad load on either outcome: each callback clears the listener on
 * StitchFlow.current, sets the shared flag, runs loadCallback and cancels the listener job, then
 * logs a Result_I_LoadTime event. A failure logs one fixed label, while a load logs a label for
 * the whole seconds elapsed since startTime.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import android.content.Context;

public final class AdLoadCallback extends AdCallback {
    /**
     * Shared with the creator through a Ref.BooleanRef, so setting element here is seen by any
     * code holding the same reference.
     */
    public final Ref.BooleanRef state;
    public final Function0 loadCallback;
    public final Job listener;
    public final long startTime;

    public AdLoadCallback(Ref.BooleanRef state, Function0 loadCallback, Job listener, long startTime) {
        this.state = state;
        this.loadCallback = loadCallback;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onAdFailed(String error) {
        StitchFlow.current.listener = null;
        this.state.element = true;
        this.loadCallback.invoke();
        this.listener.cancel(null);
        String str = Strings.decode("", "");
        ViewUtils2.logEvent(AnalyticsEvent2.Result_I_LoadTime, str);
    }

    @Override
    public void onAdLoaded(Context context) {
        StitchFlow.current.listener = null;
        this.state.element = true;
        this.loadCallback.invoke();
        this.listener.cancel(null);
        // Integer division truncates: 2700 ms gives 2, in the [2,3) bucket, and 12000 ms falls in
        // [10,15); 15 seconds or more, or a negative value if the clock went back, gets the last
        // label.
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

/*
 * Thin static wrappers over two platform calls: one tags a JobInfo.Builder for tracing, and one
 * creates a LoudnessCodecController whose listener callbacks run on ImmediateExecutor.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;

public abstract class AudioJobUtils {
    public static void setTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }

    public static LoudnessCodecController createLoudnessController(int audioSession, LoudnessCodecController.OnLoudnessCodecUpdateListener listener) {
        return LoudnessCodecController.create(
                audioSession, ImmediateExecutor.INSTANCE, listener);
    }
}

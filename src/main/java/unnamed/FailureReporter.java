package unnamed;

import android.util.Log;

/** Records a job the image server failed on (server error), with the photo and the style it was for. */
public final class FailureReporter {
    private FailureReporter() {
    }

    public static void report(String tag, String imageId, String detail) {
        Log.w(tag, imageId + ' ' + detail);
    }
}

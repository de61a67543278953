package unnamed;

import android.util.Log;

// Logs why an AI job failed (the tag names the job), with the image it was run on.
public final class ContainsUtils {
    private ContainsUtils() {
    }

    // The result never arrived: the uploaded image name, the result address polled and the source photo.
    public static void reportFailure(String tag, String imageName, String resultUrl, String imagePath) {
        Log.w(tag, imageName + " " + resultUrl + " " + imagePath);
    }

    // The server answered with a failure for the uploaded image; detail names the source photo or job type.
    public static void logFailure(String tag, String imageName, Object detail) {
        Log.w(tag, imageName + " " + detail);
    }
}

// Stand-in for the maker's native body-landmark detector (its JNI library and model are not available; the app
// names it under a renamed name, here BodyDetector).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Finds the persons on a photo and their body landmarks (the body reshape screen, BodyShapeEditFragment). Without the
 * native library nothing can be detected: the detection always reports failure (false, no result), so the screen
 * takes its own "no body found" path.
 */
public final class BodyDetector {
    private BodyDetector() {
    }

    /** Detects the bodies on {@code bitmap}; resumes {@code continuation} with (success, result). */
    public static void detect(Context context, Bitmap bitmap, Continuation<? super Pair<Boolean, BodyDetectResult>> continuation) {
        continuation.resumeWith(new Pair<Boolean, BodyDetectResult>(Boolean.FALSE, null));
    }
}

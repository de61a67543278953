package unnamed;

import kotlinx.coroutines.Job;

/**
 * The AI detection of the effect screen: the running person-matting and face-detection jobs, and the screen
 * (owner) and callback that wait for their results. The screen clears them when its view goes.
 */
public final class AiDetectManager {
    public static Object callback;
    public static Object owner;
    public static Job mattingJob;
    public static Job detectJob;

    private AiDetectManager() {
    }
}

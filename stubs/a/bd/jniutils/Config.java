// Stand-in for a.bd.jniutils.Config, settings of the maker's native face-landmark detector (JNI library not available).
package a.bd.jniutils;

/**
 * Stand-in for the maker's native face-landmark settings (a.bd.jniutils.Config; JNI library not available):
 * the detection thresholds, sizes and switches handed to FaceLandmarksUtils.
 */
public final class Config {
    public final float scoreThreshold;
    public final float nmsThreshold;
    public final int maxFaces;
    public final int threads;
    public final boolean landmarks;
    public final boolean attributes;

    public Config(float scoreThreshold, float nmsThreshold, int maxFaces, int threads, boolean landmarks, boolean attributes) {
        this.scoreThreshold = scoreThreshold;
        this.nmsThreshold = nmsThreshold;
        this.maxFaces = maxFaces;
        this.threads = threads;
        this.landmarks = landmarks;
        this.attributes = attributes;
    }
}

package unnamed;

/**
 * Scroll feedback of a scrolling view (ScrollHelperFactory: ScrollFeedbackWrapper on new systems, Md5Util kind 28 that
 * does nothing on older ones): the scroll reached a limit, or moved by some pixels.
 */
public interface ScrollHelper {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}

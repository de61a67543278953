/*
 * Callback that is handed a PatternHolder through onFrame.
 */
package unnamed;

public interface FrameListener {
    void onFrame(PatternHolder pathHolder);
}

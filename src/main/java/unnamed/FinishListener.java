/*
 * Callback that reports integer progress and then completion.
 */
package unnamed;

public interface FinishListener {

    void onFinish();

    void onProgress(int i);
}

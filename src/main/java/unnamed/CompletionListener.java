package unnamed;

/** Told when an image saver has finished: result 0 = saved, else an error code; message = the output path. */
public interface CompletionListener {
    void onCompleted(int result, String message);
}

/*
 * Runs one of two jobs on its own thread, chosen by the constructor used: either a loop over a
 * BaseDecoder on a named thread, or a single Function0 call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DecoderThread extends Thread {

    // 0 runs the decoder loop, 1 invokes the callback.
    public final int mode;

    public final Object target;

    /**
     * Unnamed thread that invokes the callback once.
     */
    public DecoderThread(Function0 invokable) {
        super();
        this.mode = 1;
        this.target = invokable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseDecoder decoder = (BaseDecoder) obj;
                try {
                    // Keeps decoding until the decoder reports that it has stopped.
                    while (decoder.decodeNext()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    // An interrupt while decoding is rethrown unchecked, ending the thread with an
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            default:
                ((Function0) obj).invoke();
                return;
        }
    }

    /**
     * Named thread that calls decodeNext repeatedly.
     */
    public DecoderThread(BaseDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.mode = 0;
        this.target = decoder;
    }
}

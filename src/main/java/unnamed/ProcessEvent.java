package unnamed;

import android.graphics.Bitmap;

/** What an AI server job posts on the event bus: its state and the progress, message or result that goes with it. */
public final class ProcessEvent {
    public final ProcessState state;
    public int progress;
    public String message;
    public Bitmap bitmap;

    public ProcessEvent(ProcessState state, String message) {
        this.state = state;
        this.message = message;
    }

    public ProcessEvent(ProcessState state, int progress) {
        this.state = state;
        this.progress = progress;
    }

    public ProcessEvent(ProcessState state, Bitmap bitmap) {
        this.state = state;
        this.bitmap = bitmap;
    }
}

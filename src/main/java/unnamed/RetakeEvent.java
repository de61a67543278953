package unnamed;

import android.graphics.Bitmap;

/**
 * An event of the online (AI) photo tasks on the event bus: its kind, and the progress (0..100), the
 * result bitmap, or the error code / message.
 */
public final class RetakeEvent {
    public EventType type;
    /** The progress, 0..100 (for PROGRESS events). */
    public int progress;
    /** The same progress, as the screens read it. */
    public int data;
    public Bitmap bitmap;
    /** The error code or message (for the failure kinds). */
    public String errorCode;
    public String message;

    public RetakeEvent() {
    }

    public RetakeEvent(EventType type, int progress) {
        this.type = type;
        this.progress = progress;
        this.data = progress;
    }

    public RetakeEvent(EventType type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    public RetakeEvent(EventType type, String message) {
        this.type = type;
        this.errorCode = message;
        this.message = message;
    }
}

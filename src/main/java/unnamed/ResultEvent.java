package unnamed;

import android.graphics.Bitmap;

/** An event of the cartoon task on the event bus: its kind, and the progress, result bitmap or error code. */
public final class ResultEvent {
    public final EventType type;
    /** The progress, 0..100 (for PROGRESS events). */
    public int payload;
    public Bitmap bitmap;
    /** The error code or message (for ERROR / FAILED events). */
    public String code;

    public ResultEvent(EventType type, int progress) {
        this.type = type;
        this.payload = progress;
    }

    public ResultEvent(EventType type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    public ResultEvent(EventType type, String code) {
        this.type = type;
        this.code = code;
    }
}

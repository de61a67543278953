package unnamed;

import android.net.Uri;

/** A media item to play: where its content is. */
public final class MediaTimeline {
    public final Uri uri;

    public MediaTimeline(Uri uri) {
        this.uri = uri;
    }

    public static MediaTimeline fromUri(Uri uri) {
        return new MediaTimeline(uri);
    }
}

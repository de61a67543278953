/*
 * Creates players bound to the application context, so a player does not keep the calling activity
 * alive.
 */
package unnamed;

import android.content.Context;

/** Builds a {@link VideoPlayer}. */
public final class VideoPlayerBuilder {
    public final Context context;

    public VideoPlayerBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public VideoPlayer build() {
        return new VideoPlayer(context);
    }
}

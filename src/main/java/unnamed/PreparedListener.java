package unnamed;

import android.media.MediaPlayer;
import android.view.View;

/**
 * A list row's preview video is ready (MediaItemAdapter): it loops without sound, and the thumbnail, the
 * progress bar and the loading view over it are hidden.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final View thumbnail;
    public final View progress;
    public final View loader;

    public PreparedListener(View thumbnail, View progress, View loader) {
        this.thumbnail = thumbnail;
        this.progress = progress;
        this.loader = loader;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVolume(0f, 0f);
        thumbnail.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }
}

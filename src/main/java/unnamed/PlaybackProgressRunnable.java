/*
 * Progress tick for a video host. It updates the host's stored position and progress when a player
 * exists, then sends message 100 with no delay to the host's handler if one is present.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.NCs.DK.aAs;

public final class PlaybackProgressRunnable implements Runnable {

    public final aAs videoHost;
    public long lastPosition;

    public boolean seekLocked;

    public PlaybackProgressRunnable(aAs videoExtension) {
        videoHost = videoExtension;
    }

    @Override
    public void run() {
        if (VideoHelper.getPlayer(videoHost) != null) {
            try {
                // While seekLocked is true the stored position is left alone, though progress is
                // still updated.
                if (!seekLocked) {
                    VideoPlayer player = (VideoPlayer) VideoHelper.getPlayer(videoHost);
                    long current = 0L;
                    try {
                        current = player.mediaPlayer.getCurrentPosition();
                    } catch (Throwable error) {
                        // position unavailable, fall back to 0
                    }
                    // The stored position never drops below lastPosition; for example,
                    // lastPosition 5000 and a player reading of 4800 store 5000. A failed read
                    // counts as 0.
                    VideoHelper.setPosition(videoHost, Math.max(lastPosition, current));
                }
                VideoHelper.updateProgress(videoHost);

            } catch (Throwable ignored) {
                ignored.toString();
            }
        }
        if (VideoHelper.getHandler(videoHost) != null) {
            VideoHelper.getHandler(videoHost).sendEmptyMessageDelayed(100, 0);
        }
    }
}

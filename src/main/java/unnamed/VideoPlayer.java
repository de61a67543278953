/*
 * Each prepare call builds a fresh MediaPlayer and drives it from settings kept in fields. Repeat
 * mode, mute and scaling mode are stored first, then pushed onto the player if one exists, or onto
 * the new one in prepare. The display surface arrives through SurfaceHolder callbacks, so it may
 * come before or after the player. Playback starts once preparation has finished and playWhenReady
 * is set, whichever happens last. Listeners are called from the MediaPlayer callbacks. After
 * release, later prepares do nothing.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one video (the splash video) on a {@link MediaPlayer}, drawn into a SurfaceView.
 * Listeners hear when it is ready, ends or fails.
 */
public final class VideoPlayer implements SurfaceHolder.Callback {
    /**
     * Only 0 turns looping off; any other value makes the player loop.
     */
    public static final int REPEAT_MODE_OFF = 0;

    /** Hears the player's state. */
    public interface Listener {
        void onReady(VideoPlayer player);

        void onEnded(VideoPlayer player);

        void onError(VideoPlayer player, Exception error);
    }

    public final Context context;
    /**
     * Copy-on-write, so callbacks iterate a snapshot while listeners are added or removed.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public MediaPlayer mediaPlayer;
    public MediaTimeline mediaItem;
    public int repeatMode = REPEAT_MODE_OFF;
    public boolean muted;
    public int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    /**
     * Set only by the prepared callback; cleared by stop, fail, release and each new prepare.
     * Start, stop, pause and scaling calls check it because MediaPlayer rejects them before
     * preparation.
     */
    public boolean prepared;
    public boolean playWhenReady;
    /**
     * Once true, prepare returns at once; nothing resets it.
     */
    public boolean released;
    public SurfaceHolder surfaceHolder;
    /**
     * The holder this object registered with, kept apart from surfaceHolder so release can
     * unregister even after the surface was destroyed.
     */
    private SurfaceHolder callbackHolder;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void setMediaItem(MediaTimeline item) {
        this.mediaItem = item;
    }

    public void setRepeatMode(int mode) {
        this.repeatMode = mode;
        if (mediaPlayer != null) mediaPlayer.setLooping(mode != REPEAT_MODE_OFF);
    }

    public void mute() {
        this.muted = true;
        if (mediaPlayer != null) mediaPlayer.setVolume(0f, 0f);
    }

    /** Sets the video scaling mode (1 = fit, 2 = crop); {@code apply} applies it at once when playing. */
    public void setScalingMode(int mode, boolean apply) {
        this.scalingMode = mode;
        // Without apply, or before preparation, the mode is only stored; the prepared callback
        // applies it then.
        if (apply && prepared && mediaPlayer != null) {
            try {
                mediaPlayer.setVideoScalingMode(mode);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void setVideoSurfaceView(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        holder.addCallback(this);
        callbackHolder = holder;
        // A surface that already exists fired its surfaceCreated before this callback was added,
        // so it is handed over directly.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    /** Opens the media item and prepares it in the background. */
    public void prepare() {
        if (released || mediaItem == null) return;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        try {
            player.setDataSource(context, mediaItem.uri);
            player.setLooping(repeatMode != REPEAT_MODE_OFF);
            if (muted) player.setVolume(0f, 0f);
            if (surfaceHolder != null) player.setDisplay(surfaceHolder);
            // Runs when prepareAsync finishes. It marks the player ready, applies the stored
            // scaling mode and tells listeners, then starts if play was already requested.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                try {
                    mp.setVideoScalingMode(scalingMode);
                } catch (IllegalArgumentException ignored) {
                }
                for (Listener l : listeners) l.onReady(this);
                if (playWhenReady) mp.start();
            });
            player.setOnCompletionListener(mp -> {
                for (Listener l : listeners) l.onEnded(this);
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                fail(new IllegalStateException("media error " + what + "/" + extra));
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource or another setup call threw; listeners receive it through onError.
            fail(e);
        }
    }

    private void fail(Exception e) {
        prepared = false;
        for (Listener l : listeners) l.onError(this, e);
    }

    public void play() {
        playWhenReady = true;
        if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    public void stop() {
        playWhenReady = false;
        if (prepared && mediaPlayer != null) {
            // A stopped MediaPlayer must be prepared again, hence prepared is cleared: play will
            // not restart it until prepare runs.
            mediaPlayer.stop();
            prepared = false;
        }
    }

    /** Starts a setup on the player's (main) thread. */
    public void beginSetup() {
        // Throws IllegalStateException off the main thread and does nothing else.
        verifyThread();
    }

    /** The player is used from the main thread only. */
    public void verifyThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException();
        }
    }

    public void setVideoView(SurfaceView view) {
        setVideoSurfaceView(view);
    }

    public void setSource(MediaTimeline item) {
        setMediaItem(item);
    }

    /** Plays when {@code playWhenReady}, else pauses; {@code reason} is the caller's change reason (1 = user). */
    public void updatePlayState(int reason, boolean playWhenReady) {
        if (playWhenReady) {
            play();
            return;
        }
        // Clearing the flag keeps a pending preparation from starting playback.
        this.playWhenReady = false;
        if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void release() {
        released = true;
        playWhenReady = false;
        prepared = false;
        if (callbackHolder != null) callbackHolder.removeCallback(this);
        callbackHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Listeners are dropped so no later callback reaches them.
        listeners.clear();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the current surface is detached; a destroy for another holder is ignored.
        if (surfaceHolder == holder) {
            surfaceHolder = null;
            if (mediaPlayer != null) mediaPlayer.setDisplay(null);
        }
    }
}

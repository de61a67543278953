/*
 * Toggles the splash screen's Lottie loading animation in answer to the video player's callbacks:
 * it is hidden once the player is ready, shown again on an error, and left unchanged when playback
 * ends.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

/** Follows the splash video: the loading animation shows until the video plays, or again when it fails. */
public final class SplashPlayerListener implements VideoPlayer.Listener {
    public final SplashActivity activity;

    public SplashPlayerListener(SplashActivity activity) {
        this.activity = activity;
    }

    private LottieAnimationView animationView() {
        // The binding can be unset, so this returns null then, and every caller checks the view
        // for null before touching it.
        ActivityBinding binding = activity.binding;
        return binding == null ? null : (LottieAnimationView) binding.firstView;
    }

    @Override
    public void onReady(VideoPlayer player) {
        LottieAnimationView view = animationView();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onEnded(VideoPlayer player) {
    }

    @Override
    public void onError(VideoPlayer player, Exception error) {
        Logger2.log(activity.logTag, "splash video failed: " + error);
        LottieAnimationView view = animationView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}

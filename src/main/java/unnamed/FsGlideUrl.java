package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of the preview picture of the unlock and loading pages (MessageHandler): the loading view shows
 * while the picture loads; the picture goes into the image view; when hideAnimation is set the animated
 * preview in front of it (the page's Lottie view) is hidden once the picture is there.
 */
public final class FsGlideUrl extends CustomTarget<Drawable> {
    private final View animationView;
    private final ImageView imageView;
    private final View loadingView;
    private final boolean hideAnimation;

    public FsGlideUrl(View animationView, ImageView imageView, View loadingView, boolean hideAnimation) {
        this.animationView = animationView;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        ViewUtils.setVisible(loadingView, true);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ViewUtils.setVisible(loadingView, false);
        if (imageView != null) {
            imageView.setImageDrawable(resource);
            ViewUtils.setVisible(imageView, true);
        }
        if (hideAnimation) {
            ViewUtils.setVisible(animationView, false);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ViewUtils.setVisible(loadingView, false);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }
}

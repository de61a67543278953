/*
 * Wraps Glide's drawable target so each load toggles an optional progress bar. The bar shows when
 * loading starts and hides when the picture arrives or the load fails, each time after the base
 * target has set the placeholder, picture or error drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a picture loaded by Glide in its view, with a progress bar that shows while the load runs. */
public final class ProgressImageTarget extends DrawableImageViewTarget {
    public final ProgressBar progressBar;

    public ProgressImageTarget(ProgressBar progressBar, ImageView view) {
        super(view);
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setProgressVisible(true);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        setProgressVisible(false);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setProgressVisible(false);
    }

    private void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden bar takes no space in the
            // layout; a null bar is simply skipped.
            progressBar.setVisibility(visible ? 0 : 8);
        }
    }
}

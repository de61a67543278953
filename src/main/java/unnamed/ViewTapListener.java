package unnamed;

import android.view.View;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * A PhotoView tap listener that takes the tapped PhotoView (ResultFragment2, PhotoViewFragment: a tap on the
 * picture closes the preview).
 */
public interface ViewTapListener extends OnViewTapListener {
    void onViewTap(PhotoView view, float x, float y);

    @Override
    default void onViewTap(View view, float x, float y) {
        onViewTap((PhotoView) view, x, y);
    }
}

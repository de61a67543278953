package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Glide listener of a gallery cell: once the picture the screen is waiting for (the adapter's previewUri) is
// drawn, or could not be, the adapter's selectionListener runs (it resumes the postponed screen transition).
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final GalleryMultiCheckAdapter adapter;
    public final GalleryItem item;
    public final int kind;

    public ImageLoadCallback(GalleryMultiCheckAdapter adapter, GalleryItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        notifyLoaded();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        notifyLoaded();
        return false;
    }

    void notifyLoaded() {
        if (adapter.previewUri != null && adapter.previewUri.equals(item.uri) && adapter.selectionListener != null) {
            adapter.selectionListener.invoke();
        }
    }
}

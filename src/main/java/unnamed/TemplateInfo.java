package unnamed;

import android.net.Uri;

/**
 * The picture record of a free-collage layer (StickerLayer2.listener) and of each page template the collage is
 * built from: the gallery picture and its uri, the edit parameters (filter) applied to it, the crop filter set by
 * CropImageActivity, and the transform it is drawn with. {@code dirty} marks a record whose picture or transform
 * changed, so the page loader recomputes the layer's display scale.
 */
public class TemplateInfo {
    public GalleryItem item;
    public Uri uri;
    public EditParams params;
    public ProgressCallback cropFilter;
    public boolean cropChanged;
    public boolean dirty;
    public ImageTransform transform;
}

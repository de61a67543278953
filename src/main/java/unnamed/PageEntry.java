package unnamed;

import android.graphics.Bitmap;

/**
 * One page of the free collage (ImagePageLoader.pages): the photo item on it, the template it was made from
 * (the item's TemplateInfo), the page size and the photo loaded for it (null until loaded, or once recycled).
 */
public final class PageEntry {
    public final int width;
    public final int height;
    public final StickerLayer2 item;
    public final TemplateInfo template;
    public Bitmap bitmap;

    public PageEntry(int width, int height, StickerLayer2 item) {
        this.width = width;
        this.height = height;
        this.item = item;
        this.template = item.listener;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;

/**
 * Two small tasks of the collage screens ({@code kind} picks one):
 * kind 0 (ImagePageLoader.submitLoad, on the loader's executor) loads the photo of one free-collage page at the
 * page's size (again when {@code flag} asks for a refresh) and reports the page as loaded;
 * kind 1 (StitchItemView, on the UI thread) tells the stitch screen which photo is selected now ({@code number},
 * -1 none): the screen keeps the index and shows its edit bar while a photo is selected.
 */
public final class ItemSelectRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int number;
    public final boolean flag;
    public final int kind;

    public ItemSelectRunnable(Object owner, Object target, int number, boolean flag, int kind) {
        this.owner = owner;
        this.target = target;
        this.number = number;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ImagePageLoader loader = (ImagePageLoader) owner;
            PageEntry page = (PageEntry) target;
            try {
                if (!loader.recycled && (page.bitmap == null || flag)) {
                    TemplateInfo template = page.template;
                    Uri uri = null;
                    if (template != null) {
                        uri = template.uri != null ? template.uri : template.item != null ? template.item.uri : null;
                    }
                    if (uri != null) {
                        Bitmap bitmap = BitmapUtils.decode(loader.activity, page.width, page.height, uri, true);
                        if (bitmap != null) {
                            page.bitmap = bitmap;
                        }
                    }
                }
            } finally {
                loader.onPageLoaded();
            }
            return;
        }
        ImageStitchActivity activity = (ImageStitchActivity) owner;
        if (activity.isFinishing()) {
            return;
        }
        activity.selectedIndex = number;
        activity.updateToolbarState(number >= 0);
    }
}

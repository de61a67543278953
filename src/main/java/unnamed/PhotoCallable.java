package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background jobs of the pages, run on the io scheduler (PhotoObservable), one per {@code kind}:
 * 2, CutoutBgFragment's save step: the page's photos load their current (edited) bitmaps before the page is saved;
 * 8, GalleryPickerFragment's second tab: the styles of all groups whose files are on the device.
 */
public final class PhotoCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public PhotoCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 8) {
            GalleryPickerFragment fragment = (GalleryPickerFragment) target;
            ArrayList<FontInfo> local = new ArrayList<>();
            ArrayList groups = fragment.groups;
            if (groups != null) {
                for (Object group : groups) {
                    ArrayList fonts = ((FontGroup) group).fonts;
                    if (fonts == null) {
                        continue;
                    }
                    for (Object font : fonts) {
                        FontInfo info = (FontInfo) font;
                        if (info.entry != null && ResourceDownloader.isDownloaded(info.entry) && !local.contains(info)) {
                            local.add(info);
                        }
                    }
                }
            }
            return local;
        }
        ArrayList photos = EditorUtils.getPhotoList();
        if (photos != null) {
            for (Object photo : photos) {
                ((PhotoMaskView) photo).loadCurrent();
            }
        }
        return Boolean.TRUE;
    }
}

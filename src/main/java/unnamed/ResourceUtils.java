package unnamed;

import android.graphics.PointF;

/**
 * The collage templates for a number of photos (EditToolClickListener, ImageFreeGalleryFragment): which layout is the
 * default one and its cells. CollageLayouts makes one layout per count (as square a grid as the count allows), the
 * first of the count's layouts.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The index of the default layout among the count's layouts. */
    public static int getTemplateIndex(int count) {
        return 0;
    }

    /** The cells of the default layout for count photos (CollageLayouts.getLayoutPoints), or null for none. */
    public static PointF[][] getTemplatePoints(int count) {
        return CollageLayouts.getLayoutPoints(TransitionUtils.getAppContext(), count);
    }
}

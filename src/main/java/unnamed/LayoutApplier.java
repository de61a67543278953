package unnamed;

import android.content.Context;
import android.graphics.Rect;

/**
 * Applies a page layout to the editor (EditToolClickListener's single-photo layout): the page is fitted again in the
 * given display area.
 */
public final class LayoutApplier {
    public final Context context;
    public final EditImageFragment fragment;

    private LayoutApplier(Context context, EditImageFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static LayoutApplier create(Context context, EditImageFragment fragment) {
        return new LayoutApplier(context, fragment);
    }

    public void apply(Rect rect) {
        if (fragment != null && fragment.hasSession()) {
            fragment.updateLayout(rect);
        }
    }
}

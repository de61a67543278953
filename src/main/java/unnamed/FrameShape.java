package unnamed;

import android.content.Context;
import android.graphics.RectF;

/**
 * The shape of a photo frame: it follows the photo's aspect ratio (width / height). update() lays the frame's
 * rectangle out in the unit square (the larger side fills it, the other is centred) and sizes its corner radius.
 */
public final class FrameShape implements Cloneable {
    public float ratio = 1.0f;
    public final RectF bounds = new RectF(0f, 0f, 1f, 1f);
    public float cornerRadius;

    public void update(Context context) {
        float r = ratio > 0f ? ratio : 1.0f;
        if (r >= 1.0f) {
            float height = 1.0f / r;
            bounds.set(0f, (1.0f - height) / 2.0f, 1.0f, (1.0f + height) / 2.0f);
        } else {
            float width = r;
            bounds.set((1.0f - width) / 2.0f, 0f, (1.0f + width) / 2.0f, 1.0f);
        }
        // the corners round by 8dp on a frame a screen wide
        if (context != null) {
            float density = context.getResources().getDisplayMetrics().density;
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            cornerRadius = screen > 0 ? 8.0f * density / screen : 0f;
        }
    }

    public FrameShape copy() {
        FrameShape shape = new FrameShape();
        shape.ratio = ratio;
        shape.bounds.set(bounds);
        shape.cornerRadius = cornerRadius;
        return shape;
    }
}

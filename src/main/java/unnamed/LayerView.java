/*
 * Abstract base for a layer shape view with a paint, a source Uri and an alpha that starts at 1;
 * copy() makes an Object.clone copy that shares the same Paint and Uri references.
 */
package unnamed;

import android.graphics.Paint;
import android.net.Uri;

public abstract class LayerView extends BaseShapeView {
    public Paint paint;
    public Uri uri;
    public float alpha = 1.0f;

    static {
        Strings.get("", "");
    }

    public abstract float getAlpha();

    public abstract void setAlpha2(float f);

    public final LayerView copy() throws CloneNotSupportedException {
        LayerView clone = (LayerView) super.clone();
        clone.paint = this.paint;
        clone.uri = this.uri;
        return clone;
    }
}

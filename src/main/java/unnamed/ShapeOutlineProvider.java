/*
 * Builds a ShapeableImageView's outline from its shape appearance. When the view has a shape
 * model, it creates the view's shadow drawable from that model on first use. It then sizes the
 * drawable to the view's destination rectangle rounded to whole pixels and copies the drawable's
 * outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect outlineRect;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        outlineRect = new Rect();
        view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // With no shape model the outline is left as it was passed in.
        if (shapeableImageView.shapeAppearanceModel == null) {
            return;
        } else if (shapeableImageView.shadowDrawable == null) {
            shapeableImageView.shadowDrawable = new MaterialShapeDrawable(shapeableImageView.shapeAppearanceModel);
        }
        shapeableImageView.destination.round(outlineRect);
        shapeableImageView.shadowDrawable.setBounds(outlineRect);
        shapeableImageView.shadowDrawable.getOutline(outline);
    }
}

/*
 * Describes an overlay built by inflating a layout resource, reporting its column count and
 * spacing through the factory getters while padding, scale and elevation stay zero.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class LayoutItem implements OverlayViewFactory {
    public LayoutItem(int layoutRes, int columns, int spacing) {
        this.layoutRes = layoutRes;
        this.columns = columns;
        this.spacing = spacing;
    }
    /** The collage layout's id (EditImageActivity marks the one AppPrefs.getSelectedLayout keeps). */
    public int id;
    public int layoutRes;
    public int columns;
    public int spacing;
    @Override
    public float getPadding() {
        return 0.0F;
    }
    /**
     * Answers with the column count given to the constructor.
     */
    @Override
    public int getGravity() {
        return this.columns;
    }
    @Override
    public int getMargin() {
        return this.spacing;
    }
    @Override
    public float getScale() {
        return 0.0F;
    }
    @Override
    public View createView(AiPhotoEditorApplication context) {
        return LayoutInflater.from(context).inflate(this.layoutRes, null);
    }
    @Override
    public int getElevation() {
        return 0;
    }

    /**
     * The no-argument constructor leaves layoutRes, columns and spacing at zero.
     */
    public LayoutItem() {}
}

/*
 * Supplies an overlay view built from the application, plus placement hints; implementers override
 * only the hints that differ from the defaults of centred gravity and zero scale, padding,
 * elevation and margin.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public interface OverlayViewFactory {
    View createView(AiPhotoEditorApplication context);
    default int getGravity() {
        return Gravity.CENTER;
    }

    default float getScale() {
        return 0f;
    }

    default float getPadding() {
        return 0f;
    }

    default int getElevation() {
        return 0;
    }

    default int getMargin() {
        return 0;
    }
}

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

    default int getPadding() {
        return 0;
    }

    default float getElevation() {
        return 0f;
    }

    default int getMargin() {
        return 0;
    }
}

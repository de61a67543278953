/*
 * Paints the shared EditorManager's background item, when there is one and it is visible. The view
 * holds no state of its own, so each redraw shows whichever item is current at that moment.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EditItem;
import unnamed.EditorManager;

/** Draws the collage's background item (colour, picture or effect) under the photos. */
public class BackgroundView extends View {
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        EditItem background = EditorManager.getInstance().backgroundItem;
        if (background != null && background.isItemVisible()) {
            background.draw(canvas);
        }
    }
}

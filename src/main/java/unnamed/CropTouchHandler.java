package unnamed;

import android.view.MotionEvent;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/** A touch outside the size input while the keyboard is up applies the typed size (crop screen). */
public final class CropTouchHandler implements View.OnTouchListener {
    public final CropImageActivity activity;
    public final Object owner;

    public CropTouchHandler(CropImageActivity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && activity.keyboardShown) {
            activity.applyCropInput();
        }
        return false;
    }
}

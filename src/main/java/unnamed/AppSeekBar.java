/*
 * A SeekBar that first passes itself to ViewTinter.apply and then builds a DrawableHelper from the
 * same attributes and style attribute. The helper holds an extra drawable. State changes, state
 * jumps and each draw pass are forwarded to that drawable after the SeekBar's own handling, so the
 * helper is drawn after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class AppSeekBar extends SeekBar {
    public final DrawableHelper drawableHelper;

    public AppSeekBar(Context context, AttributeSet attributeSet) {
        // The two-argument form defaults the style attribute to R.attr.a79 and funnels into the
        // three-argument constructor.
        this(context, attributeSet, R.attr.a79);
    }

    public AppSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewTinter.apply(this, getContext());
        // Both constructors reach this line, so the helper exists before the overrides below
        // dereference it, and before init reads the XML attributes.
        this.drawableHelper = new DrawableHelper(this);
        this.drawableHelper.init(attributeSet, i);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        DrawableHelper drawableHelper = this.drawableHelper;
        Drawable drawable = drawableHelper.drawable;
        if (drawable != null && drawable.isStateful()) {
            View view = drawableHelper.view;
            // setState returns true only when the drawable's appearance changed, so no redraw is
            // requested for state updates that change nothing.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        DrawableHelper drawableHelper = this.drawableHelper;
        Drawable drawable = drawableHelper.drawable;
        if (drawable != null) {
            // Lets the drawable skip any running state-change animation and show its final state
            // at once.
            drawable.jumpToCurrentState();
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawableHelper.draw(canvas);
    }
}

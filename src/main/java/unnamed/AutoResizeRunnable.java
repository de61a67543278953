package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

// Posted by AutoResizeTextView once laid out: shrinks the text one pixel at a time until it fits in
// maxLines lines or reaches minTextSize.
public final class AutoResizeRunnable implements Runnable {
    public final TextView view;
    public final int maxLines;
    public final Ref.FloatRef textSize;
    public final float minTextSize;

    public AutoResizeRunnable(TextView view, int maxLines, Ref.FloatRef textSize, float minTextSize) {
        this.view = view;
        this.maxLines = maxLines;
        this.textSize = textSize;
        this.minTextSize = minTextSize;
    }

    @Override
    public void run() {
        if (view.getLayout() == null) {
            // not laid out yet (posted from the constructor): try again after the next layout pass
            if (view.isAttachedToWindow() && view.getVisibility() != android.view.View.GONE) {
                view.post(this);
            }
            return;
        }
        if (view.getLineCount() > maxLines && textSize.element > minTextSize) {
            textSize.element = Math.max(minTextSize, textSize.element - 1.0f);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element);
            view.post(this);
        }
    }
}

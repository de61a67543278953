/*
 * A text view that reads a maximum line count and a minimum text size from XML and applies the
 * line limit at once. It then posts a runnable carrying those limits and the current text size, so
 * the sizing work runs on the UI thread after construction.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AutoResizeRunnable;
import unnamed.ExceptionFactory;
import kotlin.jvm.internal.Ref;
import unnamed.StyleableAttrs;

public final class AutoResizeTextView extends AppCompatTextView {
    public static final int STABILITY = 0;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ExceptionFactory.checkArgs(context, "VG8LdCF4dA==", "c0ImOAjp", "VG8LdCF4dA==", "0O21MDPW");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.AutoResizeTextView, 0, 0);
        try {
            // The default of 10 is a raw pixel value because getDimension does not scale its
            // fallback; the line-count default is 2.
            float minTextSize = typedArray.getDimension(1, 10.0f);
            int maxLines = typedArray.getInt(0, 2);
            setMaxLines(maxLines);
            // FloatRef gives the posted runnable a mutable holder that starts at the text size set
            // from XML.
            Ref.FloatRef textSize = new Ref.FloatRef();
            textSize.element = getTextSize();
            post(new AutoResizeRunnable(this, maxLines, textSize, minTextSize));
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }
}

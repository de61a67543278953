package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading overlay of the subscription pages: a centred spinner over the page that takes the
 * taps while a purchase or a price query runs.
 */
public class SubLoadingView extends FrameLayout {
    public SubLoadingView(Context context) {
        this(context, null);
    }

    public SubLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Shows the time left of a discount offer as hh:mm:ss. */
public class DiscountCountDownView extends AppCompatTextView {
    public DiscountCountDownView(Context context) {
        super(context);
    }

    public DiscountCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows {@code millis} (clamped at 0) as hours, minutes and seconds. */
    public void setRemaining(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L));
    }
}

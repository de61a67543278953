/*
 * Holds a view plus one easing curve and three durations read from that view's theme, for
 * subclasses that animate it. The callback field starts null and is left for callers to set.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class AnimatorBase {
    public final View view;
    public final int durationLong;
    public final int durationMedium;
    public final int durationShort;
    public final TimeInterpolator interpolator;
    public AnimatorCallback callback;

    public AnimatorBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // The last argument of each resolve call is the default value, here this curve and then
        // 300, 150 and 100.
        this.interpolator = Strings.resolveInterpolator(context, R.attr.a39, new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
        this.durationLong = Strings.resolveInt(context, R.attr.a2s, 300);
        this.durationMedium = Strings.resolveInt(context, R.attr.a2x, 150);
        this.durationShort = Strings.resolveInt(context, R.attr.a2w, 100);
    }
}

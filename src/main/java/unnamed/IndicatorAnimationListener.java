/*
 * Reacts when one of an IndicatorSeekBar's animations ends, choosing the step by kind. Start and
 * repeat are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * Ends of an IndicatorSeekBar's animations: 0 the value text faded out, 1 the tab switch slid away,
 * 2 the value text faded in.
 */
public final class IndicatorAnimationListener implements Animation.AnimationListener {
    public final IndicatorSeekBar seekBar;
    public final int kind;

    public IndicatorAnimationListener(IndicatorSeekBar seekBar, int kind) {
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // INVISIBLE rather than GONE keeps the text's space, so the layout does not shift
                // while it is hidden.
                if (seekBar.progressText != null) seekBar.progressText.setVisibility(View.INVISIBLE);
                return;
            case 1:
                seekBar.setSwitchTabVisible(false);
                return;
            case 2:
                if (seekBar.progressText != null) seekBar.progressText.setVisibility(View.VISIBLE);
                return;
            default:
                // Any kind outside 0 to 2 throws when its animation ends, so a new kind needs its
                // own case here.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Forwards a platform SeekBar's events to an IndicatorSeekBar. Each event is relayed to the
 * indicator's touch listeners. When trackThumb is set, the progress text is updated and faded in
 * or out around a drag. A symmetric range gives haptic feedback on landing at zero. lastProgress
 * is set at touch start and after each user change, so the zero check compares against the
 * previous value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;

import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Progress seen at the last user change or touch start; used only to detect arriving at 0.
     */
    public int lastProgress;
    public final IndicatorSeekBar indicatorSeekBar;


    public SeekBarChangeHandler(IndicatorSeekBar indicatorSeekBar) {
        this.indicatorSeekBar = indicatorSeekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Programmatic changes (fromUser false) are ignored entirely: no listeners, text update or
        // haptics.
        if (!fromUser) return;
        IndicatorSeekBar indicatorSeekBar = this.indicatorSeekBar;
        indicatorSeekBar.updateProgressText();
        Iterator iterator = indicatorSeekBar.touchListeners.iterator();

        while (iterator.hasNext()) {
            ReshapeCallback2 tableControl = (ReshapeCallback2) iterator.next();
            // Listeners get the indicator rather than the raw SeekBar, and its getProgress value
            // rather than newProgress.
            tableControl.onProgressChanged(indicatorSeekBar, indicatorSeekBar.getProgress(), fromUser);
        }

        if (indicatorSeekBar.trackThumb) {
            indicatorSeekBar.updateTextPosition();
        }

        int progress = indicatorSeekBar.getProgress();
        // Haptics fire only on the change that arrives at 0: moving from 3 to 0 vibrates once, but
        // a further change while lastProgress is already 0 does not.
        if (indicatorSeekBar.symmetricRange && progress == 0 && this.lastProgress != 0) {
            View hapticView = indicatorSeekBar.seekBar;
            if (hapticView == null) {
                // An unset seekBar field raises Kotlin's uninitialized-property exception instead
                // of a plain NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            hapticView.performHapticFeedback(6, 2);
        }

        this.lastProgress = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        IndicatorSeekBar indicatorSeekBar = this.indicatorSeekBar;
        Iterator iterator = indicatorSeekBar.touchListeners.iterator();

        while (iterator.hasNext()) {
            ReshapeCallback2 listener = (ReshapeCallback2) iterator.next();
            listener.onStartTrackingTouch(indicatorSeekBar);
        }

        // With trackThumb, the progress text is made opaque and then faded in from alpha 0 over
        // 100 ms; fill before and after keep the start and end alpha outside the run.
        if (indicatorSeekBar.trackThumb) {
            View progressView = indicatorSeekBar.progressText;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            progressView.setAlpha(1.0F);
            Animation anim = new AlphaAnimation(0.0F, 1.0F);
            anim.setDuration(100L);
            anim.setFillBefore(true);
            anim.setFillAfter(true);
            anim.setAnimationListener(new IndicatorAnimationListener(indicatorSeekBar, 2));
            progressView = indicatorSeekBar.progressText;
            // progressText is read again before each use, each time with the same uninitialized
            // check.
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            progressView.startAnimation(anim);
            progressView = indicatorSeekBar.progressText;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            progressView.setVisibility(View.VISIBLE);
        }

        // Hides the switch tab while the thumb is dragged.
        indicatorSeekBar.setSwitchTabVisible(false);
        // Records the start value, so the first onProgressChanged compares against where the drag
        // began.
        this.lastProgress = indicatorSeekBar.getProgress();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        IndicatorSeekBar indicatorSeekBar = this.indicatorSeekBar;
        Iterator iterator = indicatorSeekBar.touchListeners.iterator();

        while (iterator.hasNext()) {
            ReshapeCallback2 listener = (ReshapeCallback2) iterator.next();
            listener.onStopTrackingTouch(indicatorSeekBar);
        }

        // The text is refreshed after the listeners run, even when trackThumb is off.
        indicatorSeekBar.updateProgressText();
        if (indicatorSeekBar.trackThumb) {
            // Fade-out over 100 ms that keeps the end alpha; the view is also set INVISIBLE right
            // after the animation starts.
            Animation animationOut = new AlphaAnimation(1.0F, 0.0F);
            animationOut.setDuration(100L);
            animationOut.setFillAfter(true);
            animationOut.setAnimationListener(new IndicatorAnimationListener(indicatorSeekBar, 0));
            View progressView = indicatorSeekBar.progressText;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            progressView.startAnimation(animationOut);
            progressView = indicatorSeekBar.progressText;
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }

            progressView.setVisibility(View.INVISIBLE);
        }

    }
}

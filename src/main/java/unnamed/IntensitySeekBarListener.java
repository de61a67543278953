package unnamed;

import android.widget.SeekBar;

/**
 * The intensity slider of a background page; {@code kind} picks the page. Kind 0, the fit page (SelectiveFragment):
 * a move by the user sets the background's blur level (0..4).
 */
public final class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public IntensitySeekBarListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0 && fromUser) {
            SelectiveFragment fragment = (SelectiveFragment) target;
            fragment.hasChanged = true;
            fragment.setBlurIntensity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

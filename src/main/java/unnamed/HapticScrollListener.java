/*
 * Turns a position on the crop screen's mark bar into a whole-number value for the selected
 * RatioPreset of CropImageActivity. When that value changes, it stores the value, vibrates, shows
 * the value in the crop text and applies it to the CropEditorView. The preset's type decides
 * whether the value rotates the picture or skews it horizontally or vertically.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/**
 * Listener of the crop screen's mark bar: applies the mark to the selected adjustment (rotate / skew),
 * shows its value and ticks the vibrator at each new mark.
 */
public final class HapticScrollListener {
    public final CropImageActivity activity;
    public final Vibrator vibrator;
    public final VibrationEffect effect;
    public final int kind;

    public HapticScrollListener(CropImageActivity activity, Vibrator vibrator, VibrationEffect effect, int kind) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.effect = effect;
        this.kind = kind;
    }

    /**
     * Only the first selected preset is handled, because every path inside returns. If no preset
     * is selected, nothing happens.
     */
    public final void onPositionChanged(float position) {
        for (RatioPreset preset : activity.ratioPresets) {
            if (!preset.selected) {
                continue;
            }
            // The bar position is rounded and then offset by the preset's minimum. For example,
            // position 12.6 with a minimum of -45 gives 13 - 45 = -32.
            int value = Math.round(position) + preset.min;
            // An unchanged value returns early, so the vibrator ticks only when the bar reaches a
            // new mark.
            if (value == preset.value) {
                return;
            }
            preset.value = value;
            if (vibrator != null && effect != null) {
                vibrator.vibrate(effect);
            }
            if (activity.cropValueText != null) {
                activity.cropValueText.setText(String.valueOf(value));
            }
            CropEditorView editorView = activity.cropEditorView;
            if (editorView == null) {
                return;
            }
            if (preset.type == 1) {
                // Rotation is applied only once the editor has a saved matrix. Without one, the
                // value is still stored and shown.
                if (editorView.savedMatrix != null) {
                    editorView.setRotateDegree(value);
                }
            } else if (preset.type == 2) {
                editorView.setTransformH(value);
            } else {
                // Any type other than 1 or 2 drives the vertical skew.
                editorView.setTransformV(value);
            }
            return;
        }
    }
}

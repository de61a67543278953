/*
 * Seek bar listener for one parameter row. User drags map progress onto the parameter's range,
 * store the value, notify the adapter's value callback and show the raw progress in the row.
 * Releasing the thumb fires the adapter's stop callback.
 */
package unnamed;

import android.widget.SeekBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final float scale;
    public final ParamInfo item;
    public final ParamAdapter config;
    public final BaseViewHolder holder;

    public ProgressListener(float scale, ParamInfo item, ParamAdapter config, BaseViewHolder holder) {
        this.scale = scale;
        this.item = item;
        this.config = config;
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so setting the bar in code fires no callback.
        if (!fromUser) {
            return;
        }
        // Example: scale 50, minValue -25 and progress 40 give 40 × 50 / 100 = 20, stored as -5.
        float newValue = (progress * this.scale) / 100.0f;
        ParamInfo item = this.item;
        item.value = newValue + item.minValue;
        kotlin.jvm.functions.Function1 callback = this.config.onValueChanged;
        if (callback != null) {
            callback.invoke(item);
        }
        // The label shows the raw progress, not the computed value.
        String text = String.valueOf(progress);
        this.holder.setText(R.id.afw, text);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.functions.Function1 callback = this.config.onStopTracking;
        if (callback != null) {
            callback.invoke(this.item);
        }
    }
}

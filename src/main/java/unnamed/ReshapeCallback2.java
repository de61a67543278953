package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/** Listens to an IndicatorSeekBar: its value moved (by the user or not), and a drag started or ended. */
public interface ReshapeCallback2 {
    void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

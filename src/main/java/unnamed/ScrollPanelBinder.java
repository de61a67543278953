package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * The views of the cutout background page (layout ca, CutoutBgFragment2): the brush panel (eraser / restore buttons,
 * brush size and feather bars, also named seekBar and binder by the page's listeners) and the other tools' panel.
 */
public final class ScrollPanelBinder implements ViewBinding {
    public final View root;
    public final View brushToolsLayout;
    public final View otherToolsLayout;
    public final android.widget.ImageView eraserButton;
    public final android.widget.ImageView restoreButton;
    public final IndicatorSeekBar seekBarBrush;
    public final IndicatorSeekBar seekBarFeather;
    public final IndicatorSeekBar seekBar;
    public final IndicatorSeekBar binder;

    public ScrollPanelBinder(View root) {
        this.root = root;
        this.brushToolsLayout = root.findViewById(R.id.cutout_bg_edit_panel);
        this.otherToolsLayout = root.findViewById(R.id.cutout_bg_controls_panel);
        this.eraserButton = root.findViewById(R.id.t6);
        this.restoreButton = root.findViewById(R.id.sq);
        this.seekBarBrush = root.findViewById(R.id.a79);
        this.seekBarFeather = root.findViewById(R.id.a77);
        this.seekBar = seekBarBrush;
        this.binder = seekBarFeather;
    }

    public static ScrollPanelBinder bind(View view) {
        return new ScrollPanelBinder(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Keeps the eight views of a list-with-seek-bar layout as final fields, set once by the
 * constructor; getRoot gives the ConstraintLayout that holds them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;

/** View binding of a list with an indicator seek bar: the views the binding factory found, the first being the root. */
public final class SeekListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView valueText;
    public final ImageView compareButton;
    public final ImageView closeButton;
    public final IndicatorSeekBar seekBar;
    public final LinearLayout seekLayout;
    public final View divider;

    /**
     * Arguments map to fields in the order given; the compare and close buttons are both
     * ImageViews, so swapping them compiles without complaint.
     */
    public SeekListBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView valueText, ImageView compareButton, ImageView closeButton, IndicatorSeekBar seekBar, LinearLayout seekLayout, View divider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.valueText = valueText;
        this.compareButton = compareButton;
        this.closeButton = closeButton;
        this.seekBar = seekBar;
        this.seekLayout = seekLayout;
        this.divider = divider;
    }

    /**
     * Covariant override of the ViewBinding root: callers get the ConstraintLayout type directly.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

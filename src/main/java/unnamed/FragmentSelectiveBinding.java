package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the selective-adjust panel (two mode buttons, labels, strength seek bar): the views the binding factory found, the first being the root. */
public final class FragmentSelectiveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView buttonFirst;
    public final ImageView buttonSecond;
    public final SeekBar seekBar;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView valueText;

    public FragmentSelectiveBinding(LinearLayout rootView, ImageView buttonFirst, ImageView buttonSecond, SeekBar seekBar, TextView labelFirst, TextView labelSecond, TextView valueText) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.seekBar = seekBar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

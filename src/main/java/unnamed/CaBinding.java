/*
 * Turns an inflated layout into typed view fields. bind resolves every id under the given root in
 * one pass, then hands the results by position to the private constructor, which only stores them.
 * The fields are final and set once, so callers read controls straight off the binding, and
 * getRoot gives back the same view bind received. Because the constructor is private, bind is the
 * only way to get an instance.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/** View binding of the cutout background screen (layout ca): edit panel (eraser/restore, brush and feather
 *  sliders), background picker (categories, thumbnails, colours) and the panel switching buttons. */
public final class CaBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout editPanel;
    public final LinearLayout controlsPanel;
    public final LinearLayout pickerPanel;
    public final AppCompatImageView eraserButton;
    public final AppCompatImageView switchButton;
    public final IndicatorSeekBar brushSlider;
    public final IndicatorSeekBar featherSlider;
    public final LinearLayout backgroundButton;
    public final View backButton;
    public final ImageView previewImage;
    public final RecyclerView categoryList;
    public final RecyclerView thumbList;
    public final RecyclerView bgList;
    public final SeekBar sizeSeekBar;
    public final TextView progressText;

    /**
     * Parameter order mirrors the ids array in bind, index for index. It is only reached from
     * bind, after every view was found.
     */
    private CaBinding(FrameLayout rootView, LinearLayout editPanel, LinearLayout controlsPanel,
                      LinearLayout pickerPanel, AppCompatImageView eraserButton, AppCompatImageView switchButton,
                      IndicatorSeekBar brushSlider, IndicatorSeekBar featherSlider, LinearLayout backgroundButton,
                      View backButton, ImageView previewImage, RecyclerView categoryList, RecyclerView thumbList,
                      RecyclerView bgList, SeekBar sizeSeekBar, TextView progressText) {
        this.rootView = rootView;
        this.editPanel = editPanel;
        this.controlsPanel = controlsPanel;
        this.pickerPanel = pickerPanel;
        this.eraserButton = eraserButton;
        this.switchButton = switchButton;
        this.brushSlider = brushSlider;
        this.featherSlider = featherSlider;
        this.backgroundButton = backgroundButton;
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.categoryList = categoryList;
        this.thumbList = thumbList;
        this.bgList = bgList;
        this.sizeSeekBar = sizeSeekBar;
        this.progressText = progressText;
    }

    /** Binds the views of layout ca under {@code view}; throws naming the first id that is missing. */
    public static CaBinding bind(View view) {
        // The position of each id is its slot in found[] and so its constructor argument: index 5
        // (R.id.a79) becomes brushSlider and index 6 (R.id.a77) becomes featherSlider. Adding or
        // moving an id means moving the matching cast below as well.
        int[] ids = {R.id.cutout_bg_edit_panel, R.id.cutout_bg_controls_panel, R.id.cutout_bg_picker_panel,
                R.id.t6, R.id.sq, R.id.a79, R.id.a77, R.id.g2, R.id.gj, R.id.se, R.id.cutout_bg_category_list,
                R.id.cutout_bg_thumb_list, R.id.cutout_bg_color_list, R.id.cutout_bg_size_seekbar,
                R.id.cutout_bg_progress_text};
        View[] found = new View[ids.length];
        // Lookups run in array order and stop at the first null, so later ids are not checked once
        // one is absent.
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                throw new NullPointerException(Strings.resolve("", "")
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself must be a FrameLayout, and each found view must have the type its slot
        // casts to, or a ClassCastException is thrown here. found[8] stays a plain View, so any
        // view type works as the back button.
        return new CaBinding((FrameLayout) view, (LinearLayout) found[0], (LinearLayout) found[1],
                (LinearLayout) found[2], (AppCompatImageView) found[3], (AppCompatImageView) found[4],
                (IndicatorSeekBar) found[5], (IndicatorSeekBar) found[6], (LinearLayout) found[7], found[8],
                (ImageView) found[9], (RecyclerView) found[10], (RecyclerView) found[11], (RecyclerView) found[12],
                (SeekBar) found[13], (TextView) found[14]);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

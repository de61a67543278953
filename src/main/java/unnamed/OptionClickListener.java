package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/**
 * The two option buttons in front of the colour list of the free-collage border page. Option 0 picks the border
 * colour from the canvas (ItemView's colour picker; the picked colour only overrides the saved one for this
 * collage); option 1 removes the border (colour -20, width 0, width bar off).
 */
public final class OptionClickListener implements View.OnClickListener, ColorPickListener {
    public final ImageFreeAdjustFragment fragment;
    public final View pickerOption;
    public final View noneOption;
    public final int option;

    public OptionClickListener(ImageFreeAdjustFragment fragment, View pickerOption, View noneOption, int option) {
        this.fragment = fragment;
        this.pickerOption = pickerOption;
        this.noneOption = noneOption;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        RatioAdapter adapter = fragment.filterAdapter;
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        pickerOption.setSelected(option == 0);
        noneOption.setSelected(option == 1);
        EditorHolder.getInstance().firstOptionSelected = option == 0;
        if (option == 0) {
            fragment.resetProgress();
            ItemView photoView = fragment.photoView;
            if (photoView != null) {
                photoView.startColorPick(this);
            }
        } else {
            stopColorPick(fragment);
            ((ImageFreeAdjustPresenter) fragment.presenter).applyColor(-20, false);
            fragment.progressBar.setProgress(0);
            fragment.progressBar.setEnabled(false);
            fragment.progressText.setText(String.valueOf(0));
        }
        EditorManager.getInstance().modified = true;
    }

    @Override
    public void onColorPicked(int color) {
        if (fragment.presenter != null) {
            ((ImageFreeAdjustPresenter) fragment.presenter).applyColor(color, true);
        }
    }

    /** Ends the canvas colour picker of the page, if it runs. */
    public static void stopColorPick(ImageFreeAdjustFragment fragment) {
        ItemView photoView = fragment.photoView;
        if (photoView != null && photoView.pickPoint != null) {
            photoView.colorPickListener = null;
            photoView.pickPoint = null;
            photoView.colorSnapshot = null;
            photoView.invalidate();
        }
    }
}

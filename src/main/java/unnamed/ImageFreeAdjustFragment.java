/*
 * Shows an adjustment panel with two seek bars and a horizontal color list for the first editor
 * layer, and forwards each change to ImageFreeAdjustPresenter. onViewCreated reads starting values
 * from preferences and from the first layer's borderColor into the saved fields, attaches this
 * fragment as listener for both bars, and sets up the list and two option views. refreshView later
 * compares those saved values with the current ones, pushes back any that differ through the
 * presenter, and removes the fragment, so it relies on onViewCreated having run first. Seek bar
 * changes and view destruction both clear any active color pick on the shared ItemView.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

public class ImageFreeAdjustFragment extends BaseMediaFragment<ImageFreeAdjustView, ImageFreeAdjustPresenter> implements ImageFreeAdjustView, SeekBar.OnSeekBarChangeListener {
    public TextView progressText;
    public SeekBar progressBar;
    public RecyclerView filterList;
    /**
     * First layer's borderColor captured in onViewCreated; refreshView restores it if the layer's
     * value has moved.
     */
    public int savedValue;
    public RatioAdapter filterAdapter;
    public ItemView photoView;
    /**
     * Primary preference value read in onViewCreated, restored by refreshView if the stored value
     * differs.
     */
    public int savedProgress;
    public int savedSecondary;
    public SeekBar secondaryBar;
    public TextView secondaryText;

    /**
     * Returned as the screen name.
     */
    public static final String prefKey = Strings.decode("", "");

    @Override
    public Presenter createPresenter() {
        // Casts the host activity, so any host other than ImageFreeActivity throws
        // ClassCastException here.
        return new ImageFreeAdjustPresenter((ImageFreeActivity) getActivity());
    }

    @Override
    public void prepareView() {
        // Removes this fragment from the host without restoring anything, unlike refreshView.
        Navigator2.removeFragment(host, getClass());
    }

    // Re-applies the values read when the view was created if they have changed since.
    @Override
    public void refreshView() {
        String logTag = EditorUtils.logTag;
        // Assumes at least one layer and that the first is a StickerLayer2; unlike onViewCreated
        // there is no empty check here.
        int currentValue = ((StickerLayer2) EditorManager.getInstance().layers.get(0)).borderColor;
        // Example: saved 5 and current 7 give applyColor(5, false); equal values skip the call.
        if (savedValue != currentValue) {
            ((ImageFreeAdjustPresenter) presenter).applyColor(savedValue, false);
        }
        // A missing preference reads as 0, so a saved 0 with no stored entry skips the call.
        if (savedProgress != AppPrefs.getPreferences(requireContext()).getInt(Strings.decode("", ""), 0)) {
            ((ImageFreeAdjustPresenter) presenter).setPrimaryValue(savedProgress);
        }
        if (savedSecondary != AppPrefs.getPreferences(requireContext()).getInt(Strings.decode("", ""), 0)) {
            ((ImageFreeAdjustPresenter) presenter).setSecondaryValue(savedSecondary);
        }
        // Runs on every path, after any restores.
        Navigator2.removeFragment(host, getClass());
    }

    @Override
    public String getScreenName() {
        return prefKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cv;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public boolean hasActivityType(Class activityClass) {
        return false;
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void onShowOverlay() {

    }

    @Override
    public void hideOverlay() {

    }

    @Override
    public void onShowBackground() {

    }

    @Override
    public void onHideBackground() {

    }

    @Override
    public void onEditDone() {

    }

    @Override
    public void onUndo() {

    }

    @Override
    public float getScale() {
        return 0;
    }

    @Override
    public Rect computeLayoutSize(int a, int b) {
        return null;
    }

    /**
     * Acts only while the bar is disabled, as after onViewCreated's -20 branch: it re-enables the
     * bar, stores 20 through the preferences editor, and shows and applies 20; an enabled bar is
     * left untouched.
     */
    public void resetProgress() {
        if (!progressBar.isEnabled()) {
            progressBar.setEnabled(true);
            ExceptionFactory.putInt("", "", AppPrefs.getPreferences(appContext).edit(), 20);
            progressBar.setProgress(20);
            progressText.setText(String.valueOf(20));
            ((ImageFreeAdjustPresenter) presenter).setPrimaryValue(20);
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onScaleChanged(int progress) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onApply() {

    }

    @Override
    public void onShowItem() {

    }

    @Override
    public void onHideItem() {

    }

    @Override
    public void onLoadProgress(int progress) {

    }

    @Override
    public void onLayerChanged(int currentIndex, boolean allowUndo, boolean allowRedo) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the color-pick state only when a pick point exists, then invalidates so the view
        // redraws without it.
        if (photoView != null && photoView.pickPoint != null) {
            photoView.colorPickListener = null;
            photoView.pickPoint = null;
            photoView.colorSnapshot = null;
            photoView.invalidate();
        }
        HostActivity host = this.host;
        // Lets ImageFreeActivity react to this view going away; other hosts are not notified.
        if (host instanceof ImageFreeActivity) {
            ((ImageFreeActivity) host).onAdjustViewDestroyed();
        }
    }

    @Override
    public void onDoodleHide() {

    }

    @Override
    public void onHideDoodle() {

    }

    @Override
    public void onShowDoodle() {

    }

    @Override
    public void setPreviewSize(int width, int height) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void openActivity(Class activityClass) {

    }

    @Override
    public void setMenuEnabled(boolean enabled) {

    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar movement cancels an active color pick before the new value is applied.
        if (photoView != null && photoView.pickPoint != null) {
            photoView.colorPickListener = null;
            photoView.pickPoint = null;
            photoView.colorSnapshot = null;
            photoView.invalidate();
        }
        // Chooses the target by identity of the bar; its label and the presenter value are updated
        // together.
        if (seekBar == progressBar) {
            progressText.setText(String.valueOf(progress));
            ((ImageFreeAdjustPresenter) presenter).setPrimaryValue(progress);
        } else if (seekBar == secondaryBar) {
            secondaryText.setText(String.valueOf(progress));
            ((ImageFreeAdjustPresenter) presenter).setSecondaryValue(progress);
        }
        String logTag = EditorUtils.logTag;
        // Set regardless of fromUser, so setProgress calls made after the listeners are attached,
        // such as the 0 in the -20 branch, also count when they change the value.
        EditorManager.getInstance().modified = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressText = (TextView) view.findViewById(R.id.e5);
        progressBar = (SeekBar) view.findViewById(R.id.e4);
        secondaryText = (TextView) view.findViewById(R.id.a7r);
        secondaryBar = (SeekBar) view.findViewById(R.id.a7q);
        filterList = (RecyclerView) view.findViewById(R.id.a61);
        String logTag = EditorUtils.logTag;
        // Without layers the fragment removes itself before layers.get(0) below could fail.
        if (EditorManager.getInstance().layers.isEmpty()) {
            Navigator2.removeFragment(host, getClass());
            return;
        }
        // Below API 28 the secondary bar, its label and view a7n are hidden, though the bar's
        // listener is still attached below.
        if (Build.VERSION.SDK_INT < 28) {
            ViewUtils.setVisible(view.findViewById(R.id.a7n), false);
            ViewUtils.setVisible(view.findViewById(R.id.a7q), false);
            ViewUtils.setVisible(view.findViewById(R.id.a7r), false);
        }
        View firstOption = view.findViewById(R.id.uc);
        View secondOption = view.findViewById(R.id.tm);
        // Bars are set before setOnSeekBarChangeListener, so these initial values reach neither
        // the presenter nor the modified flag.
        int savedProgressValue = AppPrefs.getPreferences(appContext).getInt(Strings.decode("", ""), 0);
        progressBar.setProgress(savedProgressValue);
        savedProgress = savedProgressValue;
        progressText.setText(String.valueOf(savedProgressValue));
        int secondaryProgress = AppPrefs.getPreferences(appContext).getInt(Strings.decode("", ""), 0);
        secondaryBar.setProgress(secondaryProgress);
        secondaryText.setText(String.valueOf(secondaryProgress));
        savedSecondary = secondaryProgress;
        // Always true here because the empty case returned above, so both bars start enabled.
        boolean hasLayers = EditorManager.getInstance().layers.size() > 0;
        progressBar.setEnabled(hasLayers);
        secondaryBar.setEnabled(hasLayers);
        progressBar.setOnSeekBarChangeListener(this);
        secondaryBar.setOnSeekBarChangeListener(this);
        ImageFreeActivity activity = (ImageFreeActivity) getActivity();
        if (activity != null) {
            ItemView editView = activity.itemView;
            if (editView != null) {
                photoView = editView;
                // photoView is kept only when the activity and its itemView exist; otherwise the
                // pick-clearing code never runs.
                TaskExecutor.execute(new BitmapTask(editView, 1));
            }
        }
        int savedColor = ((StickerLayer2) EditorManager.getInstance().layers.get(0)).borderColor;
        savedValue = savedColor;
        filterAdapter = new RatioAdapter(requireContext());
        // Orientation 0 is horizontal, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        // 15 dp converted to pixels, used for all three spacing arguments.
        int spacing = ViewUtils2.dpToPx(appContext, 15.0f);
        filterList.addItemDecoration(new SpacingDecoration2(spacing, spacing, spacing));
        filterList.setLayoutManager(layoutManager);
        filterList.setItemAnimator(null);
        filterList.setAdapter(filterAdapter);
        // A borderColor of -20 selects the second option and forces the primary bar to 0 and
        // disabled until resetProgress re-enables it.
        if (savedColor == -20) {
            secondOption.setSelected(true);
            filterAdapter.getClass();
            progressBar.setProgress(0);
            progressBar.setEnabled(false);
            progressText.setText(String.valueOf(0));
        } else {
            // Otherwise the first option is selected when EditorHolder says so; if not, the list
            // selects and centers the saved color.
            if (EditorHolder.getInstance().firstOptionSelected) {
                firstOption.setSelected(true);
                filterAdapter.getClass();
            } else {
                RatioAdapter adapter = this.filterAdapter;
                Integer colorValue = savedColor;
                ArrayList list = adapter.items;
                if (list != null) {
                    // indexOf gives -1 when the color is not in the list; with a null list the
                    // previous selection is kept.
                    adapter.selectedPosition = list.indexOf(colorValue);
                }
                adapter.notifyDataSetChanged();
                int availableWidth = ViewUtils2.getScreenWidth(appContext);
                int itemDimension = FeedbackUtils.getDimensionPixelSize(R.dimen.p9);
                // Centers the selected item: with a 1080 px screen and a 120 px item the offset is
                // (1080 - 120) / 2 = 480 px from the start.
                int offset = (availableWidth - itemDimension) / 2;
                layoutManager.scrollToPositionWithOffset(filterAdapter.selectedPosition, offset);
            }
        }
        new ColorListBinder(this, filterList, firstOption, secondOption);
        // Both options share one listener class, told apart by index 0 for the first and 1 for the
        // second.
        firstOption.setOnClickListener(new OptionClickListener(this, firstOption, secondOption, 0));
        secondOption.setOnClickListener(new OptionClickListener(this, firstOption, secondOption, 1));
    }
}

/*
 * Drives the bottom toolbar of a photo or sticker editing screen. It wires eleven tool buttons to
 * one click handler, keeps an opacity seek bar held by the host activity in step with the selected
 * item's alpha, and opens the gallery, crop, filter, cutout and eraser screens. The mode comes
 * from comparing modeKey with STICKER_MODE, and most methods branch on that test. onViewCreated
 * selects an item, fills toolLayouts and disables the tools when nothing can be selected;
 * updateToolColors turns them back on later. onDestroyView reverses that setup, then resets or
 * releases items according to restoreFlag and clears the shared undo and redo stacks.
 */
package unnamed;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Stack;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class PhotoToolbarFragment extends BaseEditFragment2<EditView, EditPresenter3> implements ReshapeCallback2, View.OnClickListener, EditView {
    /**
     * Serves as the log tag and the screen name, and is also sent as an extra with the
     * replace-photo gallery intent.
     */
    public static final String TAG21 = StringDecoder.decode("", "");
    /**
     * Assigned in the static block below. isStickerMode and onViewCreated compare modeKey against
     * it to choose between sticker mode and image mode.
     */
    public static final String STICKER_MODE;
    public ConstraintLayout galleryLayout;
    public AppCompatImageView toggleIcon;
    public TextView toggleLabel;
    public ConstraintLayout addStickerLayout;
    public ConstraintLayout undoLayout;
    public ConstraintLayout seekLayout;
    public ConstraintLayout nextLayout;
    public ConstraintLayout cropLayout;
    public ConstraintLayout textLayout;
    public ConstraintLayout filterLayout;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout flipYLayout;
    public ConstraintLayout flipXLayout;
    public ImageView seekIcon;
    public TextView seekLabel;
    public LinearLayout panelLayout;
    public IndicatorSeekBar opacitySeekBar;
    /**
     * Three states are read in onViewDestroy logic: TRUE resets and releases every item, FALSE
     * only resets them, and null skips both. onViewCreated sets it to null, so items are left
     * alone unless it is set to TRUE or FALSE afterwards.
     */
    public Boolean restoreFlag;
    /**
     * Opacity of the selected item as a whole percent. It is 100 by default and when no saved
     * value exists. onProgressChanged divides it by 100 before it reaches the presenter, and
     * setSeekBarFromItem multiplies by 100 to get it back.
     */
    public int seekValue = 100;
    /**
     * onViewCreated fills this with the tool layouts in a fixed order, with galleryLayout at index
     * 0. Both the enable and disable loops start at index 1, so the gallery button stays usable
     * even when no item is selected.
     */
    public final ArrayList toolLayouts = new ArrayList<>();
    /**
     * onViewCreated sets this to false only when it finds no item to select. The next call to
     * updateToolColors re-enables the tools once and sets it back to true.
     */
    public boolean toolsEnabled = true;
    /**
     * Resolves the SaveCoordinator view model the first time getValue is called, which happens in
     * onViewCreated or fetchStickers.
     */
    public final ViewModelLazy viewModelDelegate;
    public final Lazy modeKey;
    public final Lazy firstRunFlag;

    static {
        StringDecoder.decode("", "");
        STICKER_MODE = StringDecoder.decode("", "");
    }

    public PhotoToolbarFragment() {
        // The view-model owner is resolved through two chained DeferredTask producers. It is
        // wrapped in an unsynchronized lazy (LazyThreadSafetyMode.NONE), so it must be read from a
        // single thread. The store producer and the factory producer both read the same ownerLazy,
        // so the store and the factory come from the same owner.
        final DeferredTask factory = new DeferredTask(this, 4);
        final Lazy ownerLazy = Analytics2.lazyWithMode(kotlin.LazyThreadSafetyMode.NONE, new DeferredTask(factory, 5));
        final KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SaveCoordinator.class);
        final LazyOwnerLambda storeProducer = new LazyOwnerLambda(ownerLazy, 2);
        final MultiTaskRunner factoryProducer = new MultiTaskRunner(3, this, ownerLazy);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
        // Both values are computed on first use. modeKey is read as a String, and firstRunFlag is
        // cast to Boolean in onViewCreated.
        this.modeKey = Analytics2.lazy(new LazyArgs(this, 0));
        this.firstRunFlag = Analytics2.lazy(new LazyArgs(this, 1));
    }

    @Override
    public final int getRowHeight() {
        return this.getAppResources().getDimensionPixelSize(R.dimen.rn);
    }

    @Override
    public final int getTopOffset() {
        return 0;
    }

    @Override
    public final String getScreenName() {
        return TAG21;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c_;
    }

    /**
     * Forwards confirm to the first visible child editor, checked in this order: eraser, cutout,
     * adjust filter. If none is added, fetchStickers runs instead. When a fragment reports as
     * visible but the lookup does not return that type, the method does nothing and does not fall
     * through to later branches.
     */
    @Override
    public final void onConfirmClicked() {
        String msg = StringDecoder.decode("", "");
        Logger4.log(TAG21, msg);
        boolean visible = FragmentChecker.isFragmentVisible(this.activity, EraserFragment.class);
        CutoutBgFragment2 adjustFragment = null;
        AdjustFilterFragment filterFragment = null;
        if (visible) {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, EraserFragment.class);
            EraserFragment textEditFragment;
            if (fragment instanceof EraserFragment) {
                textEditFragment = (EraserFragment) fragment;
            } else {
                textEditFragment = null;
            }
            if (textEditFragment != null) {
                // prepareApply runs synchronously before the coroutine is launched on the eraser
                // fragment's own lifecycle scope. This means the work is cancelled with that
                // fragment, not with this one.
                textEditFragment.prepareApply();
                LifecycleCoroutineScope scope = LifecycleScopes.lifecycleScope(textEditFragment);
                StringDecoder.launch(scope, Dispatchers.getMain(), null, new TextEditCoroutine(textEditFragment, null), 2);
                return;
            }
        } else if (FragmentChecker.isFragmentVisible(this.activity, CutoutBgFragment2.class)) {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, CutoutBgFragment2.class);
            if (fragment instanceof CutoutBgFragment2) {
                adjustFragment = (CutoutBgFragment2) fragment;
            }
            if (adjustFragment != null) {
                adjustFragment.startCutoutTask();
                return;
            }
        } else {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, AdjustFilterFragment.class);
            if (fragment == null || !fragment.isAdded()) {
                this.fetchStickers();
                return;
            }
            Fragment filter = ActivityLauncher.findFragment(this.activity, AdjustFilterFragment.class);
            if (filter instanceof AdjustFilterFragment) {
                filterFragment = (AdjustFilterFragment) filter;
            }
            if (filterFragment != null) {
                filterFragment.applyAdjustments();
            }
        }
    }

    /**
     * Mirrors onConfirmClicked with the same lookup order. The eraser is reset, the cutout page is
     * closed, and the adjust filter gets commitFilterChange. With no child editor added, it also
     * falls back to fetchStickers.
     */
    @Override
    public final void onCancelClicked() {
        boolean visible = FragmentChecker.isFragmentVisible(this.activity, EraserFragment.class);
        EraserFragment textEditFragment = null;
        CutoutBgFragment2 adjustFragment = null;
        AdjustFilterFragment filterFragment = null;
        if (visible) {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, EraserFragment.class);
            if (fragment instanceof EraserFragment) {
                textEditFragment = (EraserFragment) fragment;
            }
            if (textEditFragment != null) {
                textEditFragment.resetEraser();
                return;
            }
        } else if (FragmentChecker.isFragmentVisible(this.activity, CutoutBgFragment2.class)) {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, CutoutBgFragment2.class);
            if (fragment instanceof CutoutBgFragment2) {
                adjustFragment = (CutoutBgFragment2) fragment;
            }
            if (adjustFragment != null) {
                adjustFragment.closePage();
                return;
            }
        } else {
            Fragment fragment = ActivityLauncher.findFragment(this.activity, AdjustFilterFragment.class);
            if (fragment == null || !fragment.isAdded()) {
                this.fetchStickers();
                return;
            }
            Fragment filter = ActivityLauncher.findFragment(this.activity, AdjustFilterFragment.class);
            if (filter instanceof AdjustFilterFragment) {
                filterFragment = (AdjustFilterFragment) filter;
            }
            if (filterFragment != null) {
                filterFragment.commitFilterChange();
            }
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new EditPresenter3();
    }

    @Override
    public final void onStartTrackingTouch(final IndicatorSeekBar seekBar) {
    }

    @Override
    public final TransitionConfig createConfig() {
        return TransitionConfigs.create(new TransitionSpec(29));
    }

    /**
     * Despite its name, this inserts a copy of the current item. In sticker mode the copy is
     * refused with a message once ten or more items exist; for example, with ten stickers the
     * method returns before copying. After the copy, the current item is read again so the seek
     * bar shows the new item's alpha.
     */
    public final void undoLastItem() {
        if (this.isStickerMode() && EditorUtils.getItemCount() >= 10) {
            String str = this.getString(R.string.a_f);
            String reporterTag = ErrorReporter.tag;
            ErrorReporter.show(0, str);
            return;
        }
        EditItem item = EditorUtils.currentItem();
        if (item != null) {
            EditorUtils.insertItemCopy(item);
            EditItem next = EditorUtils.currentItem();
            if (next != null && next instanceof EditItem) {
                this.setSeekBarFromItem((EditItem) next);
            }

            if (this.isStickerMode()) {
                // The undo and toggle tools are tinted active only while fewer than ten items
                // remain.
                this.updateToolColors(this.getItemCount() < 10);
            }

            this.refreshEditView();
        }
    }

    /**
     * In sticker mode this counts through EditorUtils. Otherwise it uses the size of
     * EditorManager's items list and returns 0 when that list is null.
     */
    public final int getItemCount() {
        if (this.isStickerMode()) {
            return EditorUtils.getItemCount();
        }
        String tag = EditorUtils.logTag;
        ArrayList items = EditorManager.getInstance().items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * modeKey is resolved lazily, so the first call computes it and later calls reuse that value.
     */
    public final boolean isStickerMode() {
        String mode = (String) modeKey.getValue();
        return Preconditions3.areEqual(STICKER_MODE, mode);
    }

    /**
     * Shows the current item's alpha on the seek bar and marks it as selected. Tool colours are
     * refreshed only for a FilterLayer in sticker mode.
     */
    public final void removeSelectedItem() {
        EditItem item = EditorUtils.currentItem();
        if (item instanceof EditItem) {
            this.setSeekBarFromItem((EditItem) item);
            EditorManager.getInstance().setSelected(item);
            if (item instanceof FilterLayer && this.isStickerMode()) {
                this.updateToolColors(this.getItemCount() < 10);
            }
        }
    }

    /**
     * Does nothing while the canvas is busy. Otherwise it hides the overlay and starts loading on
     * the view model's scope with the main dispatcher. That job belongs to the view model, so it
     * is not cancelled when this fragment's view is destroyed.
     */
    public final void fetchStickers() {
        if (this.isCanvasBusy()) {
            return;
        }

        this.hideOverlay();
        SaveCoordinator viewModel = (SaveCoordinator) viewModelDelegate.getValue();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        StringDecoder.launch(scope, Dispatchers.getMain(), null, new StickerLoadCoroutine(viewModel, null), 2);
    }

    @Override
    public final void disableSeekBar() {
        IndicatorSeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.setEnabled(false);
        }
    }

    /**
     * Moves the selection to the item below, as a sticker or as a shape depending on the mode.
     * When something is selected, the view, the seek bar and, in sticker mode, the tool colours
     * are refreshed. When nothing is left below, fetchStickers runs.
     */
    public final void selectNextItem() {
        if (this.isStickerMode()) {
            EditorUtils.selectStickerBelow();
            FilterLayer stickerItem = EditorUtils.getStickerItem();
            if (stickerItem != null) {
                this.refreshEditView();
                this.setSeekBarFromItem(stickerItem);
                this.updateToolColors(this.getItemCount() < 10);
                return;
            }
            this.fetchStickers();
            return;
        }
        EditorUtils.selectShapeBelow();
        ImageEditView2 shape = EditorUtils.currentImageItem();
        if (shape != null) {
            this.refreshEditView();
            this.setSeekBarFromItem(shape);
            return;
        }
        this.fetchStickers();
    }

    /**
     * The seek bar is re-enabled only after a failed run; on success it stays as disableSeekBar
     * left it. In both cases the selection is cleared, loading stops and onUndo runs.
     */
    @Override
    public final void onProcessingDone(final boolean success) {
        if (!success) {
            final IndicatorSeekBar seekBar = this.opacitySeekBar;
            if (seekBar != null) {
                seekBar.setEnabled(true);
            }
        }

        EditorUtils.deselect();
        this.setLoading(false);
        this.onUndo();
    }

    public final void logClick(String action) {
        Analytics2.logToolClick(action, this.isStickerMode());
    }

    /**
     * If onViewCreated disabled the tools, this first re-enables every layout after index 0,
     * resets their icon (child 0) and label (child 1) to colour e0, and enables the seek bar. The
     * toggle and undo controls are then tinted e0 when active and e8 otherwise, whether or not the
     * tools had been disabled.
     */
    public final void updateToolColors(boolean active) {
        int disabledColor;
        if (!this.toolsEnabled) {
            ArrayList layouts = this.toolLayouts;
            int size = layouts.size();

            // Index 0 is galleryLayout, which is never disabled and so is skipped here.
            for (int index = 1; index < size; index++) {
                ViewUtils.setEnabledState((View) layouts.get(index), true);
                ViewGroup group = (ConstraintLayout) layouts.get(index);
                ImageView icon = (ImageView) (group != null ? group.getChildAt(0) : null);
                if (icon != null) {
                    icon.setColorFilter(this.getResources().getColor(R.color.e0));
                }

                ViewGroup labelGroup = (ConstraintLayout) layouts.get(index);
                TextView label = (TextView) (labelGroup != null ? labelGroup.getChildAt(1) : null);
                if (label != null) {
                    label.setTextColor(this.getResources().getColor(R.color.e0));
                }
            }

            IndicatorSeekBar seekBar = this.opacitySeekBar;
            if (seekBar != null) {
                seekBar.setEnabled(true);
            }

            this.toolsEnabled = true;
        }

        AppCompatImageView icon = this.toggleIcon;
        if (icon != null) {
            disabledColor = this.getResources().getColor(active ? R.color.e0 : R.color.e8);
            icon.setColorFilter(disabledColor);
        }

        TextView label = this.toggleLabel;
        if (label != null) {
            disabledColor = this.getResources().getColor(active ? R.color.e0 : R.color.e8);
            label.setTextColor(disabledColor);
        }

        ViewGroup undoGroup = this.undoLayout;
        ImageView undoIcon = (ImageView) (undoGroup != null ? undoGroup.getChildAt(0) : null);
        if (undoIcon != null) {
            disabledColor = this.getResources().getColor(active ? R.color.e0 : R.color.e8);
            undoIcon.setColorFilter(disabledColor);
        }

        ViewGroup undo = this.undoLayout;
        TextView undoLabel = (TextView) (undo != null ? undo.getChildAt(1) : null);
        if (undoLabel != null) {
            disabledColor = this.getResources().getColor(active ? R.color.e0 : R.color.e8);
            undoLabel.setTextColor(disabledColor);
        }
    }

    /**
     * Converts alpha to a percent by truncating, not rounding. For example, an alpha of 0.555
     * gives 55.5, which is cast to 55. The value is stored in seekValue even if the seek bar is
     * absent.
     */
    public final void setSeekBarFromItem(final EditItem item) {
        int value = this.seekValue = (int) (item.getAlpha() * 100);
        IndicatorSeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.setSeekBarCurrent(value);
        }
    }

    /**
     * In mode 4 this returns the canvas rectangle's width over its height; a 1080 by 1920 canvas
     * gives 0.5625. Otherwise a non-empty preview size is passed to scaledRatio with height before
     * width. An empty rectangle in either case falls back to 1.0.
     */
    @Override
    public final float getAspectRatio() {
        if (AppState.isMode4()) {
            Rect canvas = PhotoSaveManager.canvasRect;
            if (!canvas.isEmpty()) {
                return (float) canvas.width() / canvas.height();
            }
        } else if (!this.previewSize.isEmpty()) {
            float w = this.previewSize.width();
            float h = this.previewSize.height();
            return ExceptionFactory.scaledRatio(Analytics2.getDisplayMetrics(this.appContext), 2.0F, h, w);
        }
        return 1.0F;
    }

    @Override
    public final void onStopTrackingTouch(final IndicatorSeekBar seekBar) {
    }

    /**
     * Clicks are dropped while the canvas is busy and while the activity is missing, finishing or
     * not attached.
     */
    @Override
    public final void onClick(final View v) {
        if (this.isCanvasBusy()) {
            return;
        }

        Activity activity = this.activity;
        if (activity == null || activity.isFinishing() || !this.isAdded() || System.currentTimeMillis() < 200L) {
            return;
        }

        // In sticker mode every button except the gallery needs a selected sticker. The handler
        // first tries the one below; if that also yields nothing, the fragment removes itself and
        // reports an exception instead of acting.
        if (this.isStickerMode() && EditorUtils.getStickerItem() == null && v.getId() != R.id.hc) {
            EditorUtils.selectStickerBelow();
            if (EditorUtils.getStickerItem() == null) {
                this.removeFragment(PhotoToolbarFragment.class);
                ErrorReporter.reportException(new IllegalStateException(StringDecoder.decode("", "")));
                return;
            }
        }

        boolean isSeekBarVisible = ViewUtils.isVisibleState(this.opacitySeekBar);
        // Any other button closes an open opacity bar and restores its icon and label colours. The
        // seek button itself is excluded, so tapping it while the bar is open leaves the bar
        // showing.
        if (isSeekBarVisible && v.getId() != R.id.hl) {
            ViewUtils.setVisible(this.opacitySeekBar, false);
            ImageView icon = this.seekIcon;
            if (icon != null) {
                icon.setColorFilter(null);
            }

            int color = ColorCompat.getColor(this.requireContext(), R.color.e0);
            TextView label = this.seekLabel;
            if (label != null) {
                label.setTextColor(color);
            }
        }

        int clickId = v.getId();
        if (clickId == R.id.sn) {
            this.onConfirmClicked();
            return;
        }
        if (clickId == R.id.so) {
            this.onCancelClicked();
            return;
        }
        // The crop button acts only inside EditImageActivity. Each missing piece (page, sticker,
        // source URI, intent) is logged and ends the click before any intent is built.
        if (clickId == R.id.hi) {
            this.logClick(StringDecoder.decode("", ""));
            if (this.isEditImageActivity()) {
                EditImageActivity editActivity = (EditImageActivity) this.activity;
                MultiLayerEditor currentSession = EditorUtils.currentPage();
                String tag = EditImageActivity.TAG;
                if (currentSession == null) {
                    Logger4.log(tag, StringDecoder.decode("", ""));
                    return;
                }

                FilterLayer item = EditorUtils.getStickerItem();
                if (item == null) {
                    Logger4.log(tag, StringDecoder.decode("", ""));
                    return;
                }

                if (item.sourceUri == null) {
                    Logger4.log(tag, StringDecoder.decode("", ""));
                    return;
                }

                if (editActivity.getIntent() == null) {
                    Logger4.log(tag, StringDecoder.decode("", ""));
                    return;
                }

                Uri uri = item.sourceUri;
                if (Uri.parse(uri.toString()) == null) {
                    Logger4.log(tag, StringDecoder.decode("", ""));
                    return;
                }

                try {
                    Intent cropIntent = new Intent(editActivity, CropImageActivity.class);
                    cropIntent.putExtra(StringDecoder.decode("", ""), uri.toString());
                    cropIntent.putExtra(StringDecoder.decode("", ""), editActivity.getPendingTag());
                    cropIntent.putExtra(StringDecoder.decode("", ""), true);

                    try {
                        // indexOf returns -1 when the sticker is not in customStickerItems, and -1
                        // is sent as-is. Any throwable here is reported, and building the intent
                        // continues without the index.
                        int index = EditorManager.getInstance().customStickerItems.indexOf(item);
                        cropIntent.putExtra(StringDecoder.decode("", ""), index);
                    } catch (Throwable e) {
                        ErrorReporter.report(e);
                    }

                    MultiLayerEditor template = EditorUtils.currentPage();
                    ArrayList layerTags = template != null ? template.getLayerTags() : null;

                    cropIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), layerTags);
                    // The base matrix is applied first and the user transform after it, because
                    // postConcat appends. The nine resulting values are sent flat, in
                    // Matrix.getValues order.
                    Matrix imageMatrix = new Matrix(item.baseMatrix);
                    imageMatrix.postConcat(item.transform);
                    float[] values = new float[9];
                    imageMatrix.getValues(values);
                    cropIntent.putExtra(StringDecoder.decode("", ""), values);
                    cropIntent.putExtra(StringDecoder.decode("", ""), item.orientationIndex);
                    // The editor activity finishes right after launching the crop screen, and then
                    // any pending render is cancelled.
                    editActivity.startActivity(cropIntent);
                    editActivity.finish();
                    PhotoSaveManager.getInstance(editActivity).cancelRender();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.reportException(e);
                    Logger4.log(tag, StringDecoder.decode("", ""));
                }
            }
            return;
        }

        Lazy mode = this.modeKey;
        if (clickId == R.id.hh) {
            this.logClick(StringDecoder.decode("", ""));
            // The mode is passed through to the filter screen. The boolean is true in image mode
            // and false in sticker mode. The toolbar panel is made invisible while the child
            // screen is shown.
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode("", ""), (String) mode.getValue());
            b.putBoolean(StringDecoder.decode("", ""), !this.isStickerMode());
            ActivityLauncher.showFragment(this.activity, AdjustFilterFragment.class, b, R.id.ee, true);
            View panel = this.panelLayout;
            if (panel != null) {
                panel.setVisibility(View.INVISIBLE);
            }
        } else if (clickId == R.id.hj) {
            this.logClick(StringDecoder.decode("", ""));
            ActivityLauncher.showFragment(this.activity, CutoutBgFragment2.class, new Bundle(), R.id.ee, true);
            View panel = this.panelLayout;
            if (panel != null) {
                panel.setVisibility(View.INVISIBLE);
            }
        } else if (clickId == R.id.hk) {
            this.logClick(StringDecoder.decode("", ""));
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode("", ""), (String) mode.getValue());
            ActivityLauncher.showFragment(this.activity, EraserFragment.class, b, R.id.ee, true);
            View panel = this.panelLayout;
            if (panel != null) {
                panel.setVisibility(View.INVISIBLE);
            }
        } else if (clickId == R.id.hf) {
            this.logClick(StringDecoder.decode("", ""));
            BasePresenter presenter = (EditPresenter3) this.presenter;
            EditItem item = EditorUtils.currentItem();
            if (item != null) {
                // XOR with true flips the flag each tap. notifyChanged and onScaleChanged(1) on
                // the presenter's view then make the change visible.
                item.flipH ^= true;
                item.notifyChanged(true);
                ((BaseEditFragment2) (EditView) presenter.view).onScaleChanged(1);
            }
        } else if (clickId == R.id.hg) {
            this.logClick(StringDecoder.decode("", ""));
            BasePresenter presenter = (EditPresenter3) this.presenter;
            EditItem item = EditorUtils.currentItem();
            if (item != null) {
                // Same as the horizontal flip above, applied to the vertical flag.
                item.flipV ^= true;
                item.notifyChanged(true);
                ((BaseEditFragment2) (EditView) presenter.view).onScaleChanged(1);
            }
        } else if (clickId == R.id.hc) {
            this.logClick(StringDecoder.decode("", ""));
            // Unlike undoLastItem, this ten-item cap on adding from the gallery applies in both
            // modes. The result comes back to the activity under request code 10.
            if (EditorUtils.getItemCount() >= 10) {
                String gal = this.getString(R.string.a_f);
                String reporterTag = ErrorReporter.tag;
                ErrorReporter.show(0, gal);
                return;
            }

            Intent galleryIntent = new Intent(this.requireActivity(), ImageGalleryActivity.class);
            galleryIntent.putExtra(StringDecoder.decode("", ""), true);
            galleryIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            galleryIntent.putExtra(StringDecoder.decode("", ""), 31);
            galleryIntent.putExtra(StringDecoder.decode("", ""), true);
            galleryIntent.putExtra(StringDecoder.decode("", ""), 10);
            this.requireActivity().startActivityForResult(galleryIntent, 10);
        } else if (clickId == R.id.hd) {
            this.logClick(StringDecoder.decode("", ""));
            this.undoLastItem();
        } else if (clickId == R.id.hl) {
            this.logClick(StringDecoder.decode("", ""));
            // This only opens the bar, since a tap while it is visible is skipped here. It shows
            // the sticker's alpha in sticker mode or the image item's alpha otherwise, and is
            // tinted with colour dp.
            if (!ViewUtils.isVisibleState(this.opacitySeekBar)) {
                EditItem item;
                if (this.isStickerMode()) {
                    item = EditorUtils.getStickerItem();
                } else {
                    item = EditorUtils.currentImageItem();
                }
                if (item != null) {
                    this.setSeekBarFromItem(item);
                    ViewUtils.setVisible(this.opacitySeekBar, true);
                    int activeColor = ColorCompat.getColor(this.requireContext(), R.color.dp);
                    ImageView icon = this.seekIcon;
                    if (icon != null) {
                        icon.setColorFilter(activeColor);
                    }

                    TextView label = this.seekLabel;
                    if (label != null) {
                        label.setTextColor(activeColor);
                    }
                }
            }
        } else if (clickId == R.id.he) {
            this.logClick(StringDecoder.decode("", ""));
            EditItem current = EditorUtils.currentItem();
            // Continues only when selectItem reports success for the current item. It then
            // refreshes the sticker-mode colours and moves the selection to the item below.
            if (current != null && EditorUtils.selectItem(current)) {
                if (this.isStickerMode()) {
                    this.updateToolColors(this.getItemCount() < 10);
                }

                this.selectNextItem();
            }
        } else if (clickId == R.id.hm) {
            this.logClick(StringDecoder.decode("", ""));
            FilterLayer photoItem = EditorUtils.getStickerItem();
            if (photoItem == null) {
                EditorUtils.selectStickerBelow();
                photoItem = EditorUtils.getStickerItem();
            }

            if (photoItem != null) {
                // matrixValues must hold at least ten entries, since entries 8 and 9 are copied
                // into the first two display slots before the gallery opens. The gallery result
                // returns under request code 17.
                float[] displayValues = photoItem.displayValues;
                float[] matrixValues = photoItem.matrixValues;
                displayValues[0] = matrixValues[8];
                displayValues[1] = matrixValues[9];
                Intent replaceIntent = new Intent(this.requireActivity(), ImageGalleryActivity.class);
                replaceIntent.putExtra(StringDecoder.decode("", ""), true);
                replaceIntent.putExtra(StringDecoder.decode("", ""), TAG21);
                replaceIntent.putExtra(StringDecoder.decode("", ""), 8);
                this.requireActivity().startActivityForResult(replaceIntent, 17);
            }
        }
    }

    /**
     * Reverses the item-view flags, auto-save setting and undo visibility that onViewCreated
     * applied. Any failure while deselecting or registering the page is logged and does not stop
     * the teardown.
     */
    @Override
    public final void onDestroyView() {
        ItemView view = this.itemView;
        if (view != null) {
            view.setEnableDragSelectedItemTouchOut(false);
        }

        ItemView drawView = this.itemView;
        if (drawView != null) {
            drawView.setEnableDrawEmojiEdit(true);
        }

        this.setAutoSaveEnabled(true);
        ViewUtils.setVisible(this.undoLayout, true);

        try {
            EditorUtils.deselect();
            MultiLayerEditor template = EditorUtils.currentPage();
            if (template != null) {
                EditorUtils.registerItem(template);
            }
        } catch (Exception e) {
            String message = StringBuilders.buildMessage("", "", e.getMessage(), new StringBuilder());
            Logger4.log(TAG21, message);
        }

        super.onDestroyView();
        // With restoreFlag TRUE, sticker mode resets and releases every custom sticker and posts a
        // ClearEvent. In image mode, the non-null unique ids of image items are collected in a
        // separate pass before any item is reset. Then every item is reset, only the image items
        // are released, and the ids are posted in an ItemsEvent.
        if (Preconditions3.areEqual(this.restoreFlag, Boolean.TRUE)) {
            if (this.isStickerMode()) {
                String tag = EditorUtils.logTag;
                ArrayList stickers = EditorManager.getInstance().customStickerItems;
                int size = stickers.size();
                int i = 0;
                while (i < size) {
                    Object element = stickers.get(i);
                    i++;
                    EditItem sticker = (FilterLayer) element;
                    sticker.reset();
                    sticker.release();
                }

                Session.getInstance().post(new ClearEvent(null));
            } else {
                String tag = EditorUtils.logTag;
                ArrayList items = EditorManager.getInstance().items;
                // Unlike getItemCount, this path does not accept a null items list.
                Preconditions3.checkNotNull(items);
                ArrayList ids = new ArrayList<>();
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object element = items.get(i);
                    i++;
                    EditItem item = (EditItem) element;
                    ImageEditView2 imageItem;
                    if (item instanceof ImageEditView2) {
                        imageItem = (ImageEditView2) item;
                    } else {
                        imageItem = null;
                    }

                    String uniqueId;
                    if (imageItem != null) {
                        uniqueId = imageItem.uniqueId;
                    } else {
                        uniqueId = null;
                    }

                    if (uniqueId != null) {
                        ids.add(uniqueId);
                    }
                }

                int count = items.size();
                int index = 0;
                while (index < count) {
                    Object element = items.get(index);
                    index++;
                    EditItem item = (EditItem) element;
                    item.reset();
                    EditItem imageItem;
                    if (item instanceof ImageEditView2) {
                        imageItem = (ImageEditView2) item;
                    } else {
                        imageItem = null;
                    }

                    if (imageItem != null) {
                        imageItem.release();
                    }
                }

                Session.getInstance().post(new ItemsEvent(new ItemList(ids), true));
            }
        } else if (Preconditions3.areEqual(this.restoreFlag, Boolean.FALSE)) {
            if (this.isStickerMode()) {
                String tag = EditorUtils.logTag;
                ArrayList stickers = EditorManager.getInstance().customStickerItems;
                int size = stickers.size();
                int i = 0;
                while (i < size) {
                    Object element = stickers.get(i);
                    i++;
                    ((FilterLayer) element).reset();
                }
            } else {
                String tag = EditorUtils.logTag;
                ArrayList items = EditorManager.getInstance().items;
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object element = items.get(i);
                    i++;
                    ((EditItem) element).reset();
                }
            }
        }

        // Undo and redo history is cleared whatever restoreFlag was. The ParcelableOne(0) post
        // matches the ParcelableOne(1) sent from onViewCreated.
        Session config = Session.getInstance();
        ((Stack) config.undoStack).clear();
        ((Stack) config.redoStack).clear();
        this.onApply();
        EventHub.bus.get(ParcelableOne.class).post(new ParcelableOne(0));
        ViewUtils.setVisible(this.opacitySeekBar, false);
        IndicatorSeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.removeTouchListener(this);
        }

        IndicatorSeekBar seekBarToEnable = this.opacitySeekBar;
        if (seekBarToEnable != null) {
            seekBarToEnable.setEnabled(true);
        }
    }

    /**
     * Saves the opacity percent, whether the panel is hidden (visibility 4 is View.INVISIBLE), and
     * EditorManager's current index. onViewCreated and onViewStateRestored read these values back.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(StringDecoder.decode("", ""), this.seekValue);
        String panelHiddenKey = StringDecoder.decode("", "");
        View panel = this.panelLayout;
        outState.putBoolean(panelHiddenKey, panel != null && panel.getVisibility() == 4);
        outState.putInt(StringDecoder.decode("", ""), EditorManager.getInstance().currentIndex);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SaveCoordinator viewModel = (SaveCoordinator) this.viewModelDelegate.getValue();
        // The view model's running flag follows the mode each time the view is created.
        viewModel.running = this.isStickerMode();
        ItemView itemView = this.itemView;
        if (itemView != null) {
            itemView.setEnableDragSelectedItemTouchOut(true);
        }

        ItemView drawView = this.itemView;
        if (drawView != null) {
            drawView.setEnableDrawEmojiEdit(false);
        }

        if (savedInstanceState != null) {
            int savedIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), -1);
            // Only indexes above 0 are restored, so a saved 0 leaves the current index unchanged,
            // as does a missing key, whose default is -1.
            if (savedIndex > 0) {
                EditorManager.getInstance().currentIndex = savedIndex;
            }
        }

        EditItem current;
        // In sticker mode, when no sticker is selected, the one below is tried. Unless
        // firstRunFlag is true, every unlocked sticker is also notified with false.
        if (this.isStickerMode()) {
            current = EditorUtils.getStickerItem();
            if (current == null) {
                EditorUtils.selectStickerBelow();
                current = EditorUtils.getStickerItem();
            }

            if (!(Boolean) this.firstRunFlag.getValue()) {
                ArrayList stickers = EditorManager.getInstance().customStickerItems;
                int size = stickers.size();
                int i = 0;
                while (i < size) {
                    Object element = stickers.get(i);
                    i++;
                    FilterLayer sticker = (FilterLayer) element;
                    if (!sticker.locked) {
                        sticker.notifyChanged(false);
                    }
                }
            }
        } else {
            // In image mode, the shape below is tried when no image item is selected, and all
            // stickers are hidden.
            current = EditorUtils.currentImageItem();
            if (current == null) {
                EditorUtils.selectShapeBelow();
                current = EditorUtils.currentImageItem();
            }
            EditorOverlay.hideAllStickers();
        }

        if (savedInstanceState != null && current != null && !current.hasDefaults) {
            current.hasDefaults = true;
        }

        this.logClick(StringDecoder.decode("", ""));
        String tag = EditorUtils.logTag;
        // setSelected is called even when current is null, so a screen with nothing to edit ends
        // with no selection.
        EditorManager.getInstance().setSelected(current);
        if (savedInstanceState != null) {
            this.seekValue = savedInstanceState.getInt(StringDecoder.decode("", ""), 100);
        }

        EventHub.bus.get(ParcelableOne.class).post(new ParcelableOne(1));
        this.galleryLayout = (ConstraintLayout) view.findViewById(R.id.hc);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.cr);
        this.toggleIcon = (AppCompatImageView) view.findViewById(R.id.sb);
        this.toggleLabel = (TextView) view.findViewById(R.id.acc);
        this.addStickerLayout = (ConstraintLayout) view.findViewById(R.id.hm);
        this.undoLayout = (ConstraintLayout) view.findViewById(R.id.hd);
        this.cropLayout = (ConstraintLayout) view.findViewById(R.id.hi);
        this.textLayout = (ConstraintLayout) view.findViewById(R.id.hk);
        this.filterLayout = (ConstraintLayout) view.findViewById(R.id.hh);
        this.seekLayout = (ConstraintLayout) view.findViewById(R.id.hl);
        this.seekIcon = (ImageView) view.findViewById(R.id.a1f);
        this.seekLabel = (TextView) view.findViewById(R.id.adz);
        this.adjustLayout = (ConstraintLayout) view.findViewById(R.id.hj);
        this.flipYLayout = (ConstraintLayout) view.findViewById(R.id.hg);
        this.flipXLayout = (ConstraintLayout) view.findViewById(R.id.hf);
        this.nextLayout = (ConstraintLayout) view.findViewById(R.id.he);
        this.panelLayout = (LinearLayout) view.findViewById(R.id.v7);
        // The seek bar lives in the host activity's layout, not in this fragment's view
        this.opacitySeekBar = (IndicatorSeekBar) this.activity.findViewById(R.id.a78);
        View gallery = this.galleryLayout;
        if (gallery != null) {
            gallery.setOnClickListener(this);
        }

        View addSticker = this.addStickerLayout;
        if (addSticker != null) {
            addSticker.setOnClickListener(this);
        }

        View undo = this.undoLayout;
        if (undo != null) {
            undo.setOnClickListener(this);
        }

        View crop = this.cropLayout;
        if (crop != null) {
            crop.setOnClickListener(this);
        }

        View text = this.textLayout;
        if (text != null) {
            text.setOnClickListener(this);
        }

        View filter = this.filterLayout;
        if (filter != null) {
            filter.setOnClickListener(this);
        }

        View seek = this.seekLayout;
        if (seek != null) {
            seek.setOnClickListener(this);
        }

        View next = this.nextLayout;
        if (next != null) {
            next.setOnClickListener(this);
        }

        View adjust = this.adjustLayout;
        if (adjust != null) {
            adjust.setOnClickListener(this);
        }

        View flipX = this.flipXLayout;
        if (flipX != null) {
            flipX.setOnClickListener(this);
        }

        View flipY = this.flipYLayout;
        if (flipY != null) {
            flipY.setOnClickListener(this);
        }

        // Undo stays hidden and auto-save stays off while this toolbar is shown, and onDestroyView
        // turns both back on. The seek bar reports to this fragment's onProgressChanged until
        // onDestroyView removes the listener.
        ViewUtils.setVisible(this.undoLayout, false);
        this.setAutoSaveEnabled(false);
        IndicatorSeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.addTouchListener(this);
        }

        ArrayList layouts = this.toolLayouts;
        // This order fixes which layout sits at index 0 for the enable and disable loops.
        layouts.addAll(kotlin.collections.ArraysKt.toList(new ConstraintLayout[]{this.galleryLayout, this.adjustLayout, this.textLayout, this.filterLayout, this.seekLayout, this.nextLayout, this.undoLayout, this.cropLayout, this.flipYLayout, this.flipXLayout, this.addStickerLayout}));
        // With nothing selected, every tool except the gallery is disabled and greyed with colour
        // e8, the seek bar is disabled, and toolsEnabled is cleared so updateToolColors can undo
        // this.
        if (current == null) {
            this.toolsEnabled = false;
            int size = layouts.size();
            for (int index = 1; index < size; index++) {
                ViewUtils.setEnabledState((View) layouts.get(index), false);
                ViewGroup group = (ConstraintLayout) layouts.get(index);
                ImageView icon = (ImageView) (group != null ? group.getChildAt(0) : null);
                if (icon != null) {
                    icon.setColorFilter(this.getResources().getColor(R.color.e8));
                }

                ViewGroup labelGroup = (ConstraintLayout) layouts.get(index);
                TextView label = (TextView) (labelGroup != null ? labelGroup.getChildAt(1) : null);
                if (label != null) {
                    label.setTextColor(this.getResources().getColor(R.color.e8));
                }
            }

            IndicatorSeekBar disabledSeekBar = this.opacitySeekBar;
            if (disabledSeekBar != null) {
                disabledSeekBar.setEnabled(false);
            }
        } else {
            this.setSeekBarFromItem(current);
            String mode = (String) this.modeKey.getValue();
            if (Preconditions3.areEqual(STICKER_MODE, mode)) {
                this.updateToolColors(this.getItemCount() < 10);
            } else {
                // Image mode has no gallery, cutout, crop or add-sticker tools, so those four are
                // hidden.
                ViewUtils.setVisible(this.galleryLayout, false);
                ViewUtils.setVisible(this.adjustLayout, false);
                ViewUtils.setVisible(this.cropLayout, false);
                ViewUtils.setVisible(this.addStickerLayout, false);
            }
        }

        // restoreFlag is cleared here, so onDestroyView leaves items alone unless it is set to
        // TRUE or FALSE afterwards.
        this.restoreFlag = null;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // The coroutine and the ResetEvent observer are both tied to the view lifecycle, so they
        // stop when the view is destroyed.
        StringDecoder.launch(LifecycleScopes.lifecycleScope(lifecycleOwner), null, null, new ViewCreatedCoroutine(this, null), 3);
        EventChannel configChanges = EventHub.bus.get(ResetEvent.class);
        LifecycleOwner observerOwner = this.getViewLifecycleOwner();
        configChanges.observe(observerOwner, new ChangeHandler(this, 9));
    }

    @Override
    public final void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only once the activity is ready. It applies the saved percent to the seek bar
        // again, re-hides the panel if it had been hidden, and re-applies an index above 0.
        if (savedInstanceState != null && this.isActivityReady()) {
            int value = this.seekValue = savedInstanceState.getInt(StringDecoder.decode("", ""), 100);
            IndicatorSeekBar seekBar = this.opacitySeekBar;
            if (seekBar != null) {
                seekBar.setSeekBarCurrent(value);
            }

            if (savedInstanceState.getBoolean(StringDecoder.decode("", ""))) {
                View panel = this.panelLayout;
                if (panel != null) {
                    panel.setVisibility(View.INVISIBLE);
                }
            }

            int savedIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), -1);
            if (savedIndex > 0) {
                EditorManager.getInstance().currentIndex = savedIndex;
            }
        }
    }

    /**
     * Ignores the requested width and height and always returns the panel rectangle for the app
     * context.
     */
    @Override
    public final Rect computeLayoutSize(int w, int h) {
        return ViewUtils.getPanelRect(this.appContext);
    }

    @Override
    public final void onProgressChanged(final IndicatorSeekBar seekBar, final int progress, final boolean fromUser) {
        // Only user drags are forwarded, so programmatic setSeekBarCurrent calls do not feed back.
        // A progress of 55 becomes an alpha of 0.55 for the presenter.
        if (fromUser) {
            this.seekValue = progress;
            ((EditPresenter3) this.presenter).setValue(progress / 100.0F);
        }
    }
}

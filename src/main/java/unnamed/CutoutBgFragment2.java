/*
 * Runs the background-cutout screen. onViewCreated inflates a cutout editor view into the host's
 * background layer, wires the brush-size and feather seek bars, the erase/restore buttons, the
 * compare toggle and the preview selector, then resets everything to defaults. onActivityCreated
 * takes the current sticker item's bitmap and bakes any flip into it, allowing for rotation. It
 * fits the bitmap into the layout rect with a centring matrix, hands it to the editor view, pushes
 * a PhotoResultFragment overlay, and then starts the cutout task or shows a dialog. A save
 * processor later renders the result, and onSaveFinished writes it back into the sticker item,
 * keeping the item's centre and rotation, before leaving the page.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.EraserSizeView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class CutoutBgFragment2 extends BaseEditFragment2<Object, CutoutBgPresenter> implements
        View.OnClickListener, ReshapeCallback2,
        SharedPreferences.OnSharedPreferenceChangeListener, CutoutActionListener,
        ReshapeListener {

    /**
     * Returned as the screen name and used as the log tag for every message this class logs.
     */
    public static final String TAG27 = Strings.decode("", "");

    /**
     * Holds the single property reference that LazyBinding needs. getBinding reads index 0, so the
     * static block must fill the array before any binding access.
     */
    public static final ConfigMarker[] $$delegatedProperties;

    static {
        KTypeReference property = new KTypeReference(CutoutBgFragment2.class, Strings.decode("", ""), Strings.decode("",
                ""));
        $$delegatedProperties = new ConfigMarker[]{property};
    }

    public EraserSizeView eraserSizeView;
    public FrameLayout cutoutContainer;
    public CutoutBgEditorView cutoutEditorView;
    public AppCompatImageView toggleImageView;
    public AppCompatImageView selectButton;
    public View panelView;
    public View undoView;
    public View redoView;
    public ConfirmDialog loadingDialog;
    /**
     * Gates every action in onClick, and sets the enabled state of both seek bars. It is set true
     * once the view is built and again after a save finishes.
     */
    public boolean controlsEnabled;
    /**
     * Written to and read back from the saved instance state. When true, onDestroy skips the
     * onShowItem/onHideDoodle calls.
     */
    public boolean stateRestored;
    /**
     * The running cutout job; onDestroyView cancels it unless its future is already cancelled.
     */
    public CutoutTask asyncTask;
    /**
     * Rotation and flip flags are copied from the sticker item in onActivityCreated. On save the
     * rotation is re-applied to the item and both flips are cleared, because they were already
     * baked into the bitmap's pixels.
     */
    public float rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    /**
     * The bitmap being cut out, possibly a flipped copy of the item's bitmap. It is also handed to
     * the result overlay and to CutoutTask.
     */
    public Bitmap sourceBitmap;
    public final LazyBinding binding = new LazyBinding(new ViewBindingFactory(13), new SeekBarEventHandler(this, 3));
    /**
     * Seek-bar progress in the range 1..100, not a pixel width; setBrushSize converts it into a
     * width.
     */
    public int brushSize;
    /**
     * Also 1..100. It is passed unchanged to the editor view as brushHardness and to the size
     * preview as feather.
     */
    public int featherValue;
    /**
     * True means strokes erase; false means strokes restore. updateEraserColors pushes this value
     * to the editor view.
     */
    public boolean eraserMode;

    public final String getCoinFetchTime() {
        return Strings.decode("", "");
    }

    /**
     * These defaults (50, 20, eraser) match the fallbacks used when reading the bundle and the
     * reset done in onViewCreated.
     */
    public CutoutBgFragment2() {
        this.brushSize = 50;
        this.featherValue = 20;
        this.eraserMode = true;
    }

    public final ScrollPanelBinder getBinding() {
        ConfigMarker property = $$delegatedProperties[0];
        return (ScrollPanelBinder) this.binding.getValue(this, property);
    }

    @Override
    public final String getScreenName() {
        return TAG27;
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    /**
     * Back navigation is refused while the loading indicator is showing.
     */
    public final boolean canGoBack() {
        return !this.isLoadingShown();
    }

    public final void closePage() {
        this.openPage(CutoutBgFragment2.class);
    }

    /**
     * Finds the overlay by its class-name tag, which Navigator2 is expected to have used. It
     * clears the mode set in onActivityCreated before removing the overlay.
     * commitAllowingStateLoss lets the removal go through even after the host has saved its state,
     * which can happen by the time onDestroyView runs.
     */
    public final void removeProgressFragment() {
        FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(PhotoResultFragment.class.getName());
        PhotoResultFragment photoFragment = fragment instanceof PhotoResultFragment ? (PhotoResultFragment) fragment : null;
        if (photoFragment == null) {
            return;
        }
        photoFragment.setMode(null);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(photoFragment);
        transaction.commitAllowingStateLoss();
    }

    public final void dismissLoadingDialog() {
        DialogFragment dialogFragment = this.loadingDialog;
        // Only dismisses a dialog that exists, is showing and is not already being removed, so
        // calling this twice is harmless.
        if (dialogFragment != null && dialogFragment.getDialog() != null) {
            Dialog dialog = this.loadingDialog.getDialog();
            if (dialog.isShowing() && !this.loadingDialog.isRemoving()) {
                this.loadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final float getAspectRatio() {
        // Width divided by height of the panel rect; for example, a 1080x1440 rect gives 0.75.
        Rect rect = ViewUtils.getPanelRect(appContext);
        return (float) rect.width() / rect.height();
    }

    @Override
    public final float getScale() {
        // An empty preview size gives a neutral scale of 1.0. Otherwise the density, the constant
        // 2.0, and the preview's height and width are passed to computeScale.
        if (this.previewSize.isEmpty()) {
            return 1.0F;
        } else {
            float width = (float) this.previewSize.width();
            float height = (float) this.previewSize.height();
            return ExceptionFactory.computeScale(ViewUtils2.getDensity(appContext), 2.0F, height, width);
        }
    }

    @Override
    public final Rect getCropRect() {
        return ViewUtils.getPanelRect(appContext);
    }

    @Override
    public final String getProjectDir() {
        String projectDir = CacheDirProvider.getRootPath();
        return projectDir;
    }

    @Override
    public final Presenter createPresenter() {
        return new CutoutBgPresenter();
    }

    @Override
    public final void onPanelToggled(boolean visible) {
        if (visible) {
            this.hideOverlay();
        }

    }

    @Override
    public final Rect computeLayoutSize(int maxWidth, int maxHeight)
    {
        // The available height is reduced by the padding dimension, the toolbar and the bottom
        // padding. For example, with maxHeight 2000, padding 120, toolbar 150 and bottom 60, the
        // rect is 1080x1670 for a 1080 width.
        int padding = this.getAppResources().getDimensionPixelSize(R.dimen.rg);
        int toolbarHeight = ViewUtils.getToolbarHeight(this.requireContext());
        int bottomPadding = ViewUtils.getBottomPadding(this.appContext);
        return new Rect(0, 0, maxWidth, maxHeight - padding - toolbarHeight - bottomPadding);
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar)
    {
        // Pairs with onStartTrackingTouch: the size preview is visible only while a seek bar is
        // being dragged.
        ViewUtils.setVisible(this.eraserSizeView, false);
    }

    /**
     * Does nothing unless the activity is ready. With no sticker item, or no usable bitmap, it
     * skips setup and leaves through openPage(null).
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!this.isActivityReady()) {
            return;
        }
        FilterLayer item = EditorUtils.getStickerItem();
        Matrix matrix = null;
        if (item != null) {
            this.rotation = item.rotation;
            this.flipHorizontal = item.flipH;
            this.flipVertical = item.flipV;
            BitmapCache cache = item.bitmapCache;
            Bitmap bitmap;
            if (cache == null)
            {
                bitmap = null;
            }
            else
            {
                // Prefers the item's current (edited) bitmap and falls back to its original.
                bitmap = cache.getCurrent();
            }
            if (bitmap == null) {
                bitmap = item.bitmapCache.getOriginal();
            }
            this.sourceBitmap = bitmap;
            // The flip is baked into a new bitmap only when at least one flip flag is set, so an
            // unflipped item keeps its own bitmap.
            if (bitmap != null && (this.flipHorizontal || this.flipVertical)) {
                try {
                    Matrix flipMatrix = new Matrix();
                    float pivotX = this.sourceBitmap.getWidth() / 2f;
                    float pivotY = this.sourceBitmap.getHeight() / 2f;
                    // The rotation is reduced to quarter turns. For example, 270 gives 270/90 = 3
                    // and 3 % 4 = 3, which is a swapped-axis case; 450 gives 5 % 4 = 1, and 180
                    // gives 2, an unswapped case.
                    int rotationSteps = (int) this.rotation / 90 % 4;
                    // at 90 and 270 degrees the flip axes are swapped
                    switch (rotationSteps) {
                        case 1:
                        case 3:
                            if (this.flipHorizontal)
                                flipMatrix.postScale(1f, -1f, pivotX, pivotY);
                            if (this.flipVertical)
                                flipMatrix.postScale(-1f, 1f, pivotX, pivotY);
                            break;
                        case 0:
                        case 2:
                            if (this.flipHorizontal)
                                flipMatrix.postScale(-1f, 1f, pivotX, pivotY);
                            if (this.flipVertical)
                                flipMatrix.postScale(1f, -1f, pivotX, pivotY);
                            break;
                    }
                    // An identity matrix means nothing to apply, so no copy is made. The equals
                    // check keeps the current bitmap if applyMatrix hands back the same one.
                    if (!flipMatrix.isIdentity()) {
                        if (this.sourceBitmap != null) {
                            Bitmap transformedBitmap = BitmapUtils.applyMatrix(this.sourceBitmap, flipMatrix);
                            if (!transformedBitmap.equals(this.sourceBitmap)) {
                                this.sourceBitmap = transformedBitmap;
                            }
                        }
                    }
                } catch (Exception e) {
                    // If flipping fails, the error is logged and the unflipped bitmap is kept.
                    ExceptionFactory.logError("", "", new StringBuilder(),
                            e.getMessage(), TAG27);
                }
            }
            Bitmap bitmap2 = this.sourceBitmap;
            if (bitmap2 != null)
            {
                Rect layout = this.layoutRect;
                int layoutWidth = layout.width();
                int layoutHeight = layout.height();
                int bitmapWidth = bitmap2.getWidth();
                int bitmapHeight = bitmap2.getHeight();
                // Fit-centre: the smaller ratio keeps the whole bitmap inside the layout. For
                // example, a 1080x1600 layout and a 2000x1000 bitmap give scale min(0.54, 1.6) =
                // 0.54, a 1080x540 image, and a translation of (0, 530).
                float scale = Math.min((float) layoutWidth / (float) bitmapWidth, (float) layoutHeight / (float) bitmapHeight);
                matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postTranslate(((float) layoutWidth - (float) bitmapWidth * scale) / 2.0F, ((float) layoutHeight - (float) bitmapHeight * scale) / 2.0F);
            }
        }
        Bitmap bitmap = this.sourceBitmap;
        // Both the bitmap and the matrix are needed. The matrix stays null when there is no item,
        // which falls through to the failure log below.
        if (bitmap != null && matrix != null)
        {
            ViewUtils.setVisible(this.cutoutEditorView, true);
            CutoutBgEditorView view = this.cutoutEditorView;
            if (view != null)
            {
                // The view size is set before setOrgBitmap and setImageOrgMatrix, so the view
                // knows its bounds when it receives the image.
                view.setViewWidth(layoutRect.width());
                view.setViewHeight(layoutRect.height());
                view.setOrgBitmap(this.sourceBitmap);
                view.setEraserMode(this.eraserMode);
                view.setImageOrgMatrix(matrix);
            }

            CutoutBgEditorView view2 = this.cutoutEditorView;
            if (view2 != null)
            {
                // Mode 0 is the mode in which onSaveFinished copies the view's cutoutBitmap
                // directly.
                view2.switchEditMode(0);
            }
            // The compare toggle is shown only when there is something to compare: a valid AI mask
            // or at least one drawn path.
            boolean hasCutout = BitmapUtils.isValid(this.cutoutEditorView.autoAiMaskBitmap) || !this.cutoutEditorView.mPathList.isEmpty();
            ViewUtils.setVisible(this.toggleImageView, hasCutout);
            this.setItemFreezed(false);
            this.onHideBackground();
            this.onDoodleHide();
            this.onHideItem();

            if (savedInstanceState != null)
            {
                // Posted only after a recreation, so that it runs later on the UI thread, once the
                // view has been laid out.
                this.cutoutEditorView.post(new ActionRunnable2(this, 17));
            }
            // The overlay gets one boolean argument set to true and, if present, the source
            // bitmap. It is placed into container R.id.pa without being added to the back stack.
            PhotoResultFragment fragment = new PhotoResultFragment();
            Bundle args = new Bundle();
            args.putBoolean(Strings.decode("", ""), true);
            fragment.setArguments(args);

            Bitmap cachedBitmap = this.sourceBitmap;
            if (cachedBitmap != null) {
                fragment.cachedBitmap = cachedBitmap;
            }
            FragmentActivity activity = this.host;
            String tagName = Navigator2.TAG;
            Navigator2.navigate(activity.getSupportFragmentManager(), fragment, PhotoResultFragment.class, R.id.pa, false, false);

            // The mode is set after navigation. removeProgressFragment clears it again before
            // removing the overlay.
            fragment.setMode(new TaggedDelegate(this, 13));
            // Starts the cutout immediately or shows a blocking dialog first; see
            // showPremiumPrompt.
            this.showPremiumPrompt();
            return;
        }
        // Logs both the bitmap and the matrix so that the log shows which one was missing.
        Logger2.log(TAG27,
                Strings.decode("", "") + bitmap + Strings.decode("", "") + matrix);
        this.openPage(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ca;
    }

    /**
     * If the activity is not ready, the fragment pops itself off through the host (when there is
     * one) and builds nothing.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.isActivityReady()) {
            if (this.host != null) {
                Navigator2.navigateBack(this.host, CutoutBgFragment2.class);
                return;
            }
        } else {
            EventBus2.registry.get(ParcelableOne.class).post(new ParcelableOne(1));
            if (savedInstanceState != null) {
                // These values are overwritten by the reset further down. onViewStateRestored,
                // which runs after this method, pushes the saved values to the seek bars again.
                this.stateRestored = savedInstanceState.getBoolean(Strings.decode("", ""));
                this.brushSize = savedInstanceState.getInt(Strings.decode("", ""), 50);
                this.featherValue = savedInstanceState.getInt(Strings.decode("", ""), 20);
            }
            FrameLayout container = this.getBackgroundLayer();
            this.cutoutContainer = container;
            if (container != null) {
                ViewUtils.setVisible(container, true);
                // Old children are cleared first, so that re-creating the view does not stack a
                // second editor view in the shared container.
                if (this.cutoutContainer.getChildCount() != 0) {
                    this.cutoutContainer.removeAllViews();
                }

                // The layout is inflated with attachToRoot set to true, so the container itself is
                // returned; the editor view is then found inside it by id.
                CutoutBgEditorView editorView = (CutoutBgEditorView) LayoutInflater.from(this.getContext())
                        .inflate(R.layout.gu, this.cutoutContainer, true).findViewById(R.id.ku);
                this.cutoutEditorView = editorView;
                if (editorView != null) {
                    editorView.setCutoutViewActionListener(this);
                }
            }

            // These views belong to the host activity rather than to this fragment's layout. They
            // may be null, which is why each use is guarded, and they outlive this view, which is
            // why onDestroyView unhooks them.
            this.eraserSizeView = (EraserSizeView) this.host.findViewById(R.id.aa2);
            this.panelView = this.host.findViewById(R.id.w_);
            this.undoView = this.host.findViewById(R.id.hu);
            this.redoView = this.host.findViewById(R.id.gw);
            ViewUtils.setVisible(this.host.findViewById(R.id.so), true);
            ViewUtils.setVisible(this.panelView, true);
            AppCompatImageView selectView = null;
            AppCompatImageView toggleView;
            if (this.host != null
                    && (toggleView = (AppCompatImageView) this.host.findViewById(R.id.hs)) != null) {
                // p8 is the icon for compare mode off; onClick switches to p7 while compare is on.
                toggleView.setImageResource(R.drawable.p8);
            } else {
                toggleView = null;
            }

            this.toggleImageView = toggleView;
            if (this.host != null) {
                selectView = (AppCompatImageView) this.host.findViewById(R.id.fw);
            }

            this.selectButton = selectView;
            if (selectView != null) {
                selectView.setSelected(true);
            }

            ViewUtils.setVisible(this.toggleImageView, true);
            ViewUtils.setVisible(this.selectButton, true);
            // The range is set before the current value, so that 50 and 20 fall within 1..100.
            this.getBinding().seekBarBrush.setRange(1, 100);
            this.getBinding().seekBarFeather.setRange(1, 100);
            this.getBinding().seekBarBrush.setSeekBarCurrent(this.brushSize);
            this.getBinding().seekBarFeather.setSeekBarCurrent(this.featherValue);
            this.getBinding().seekBarBrush.addTouchListener(this);
            this.getBinding().seekBarFeather.addTouchListener(this);
            this.updateEraserColors();
            this.controlsEnabled = true;
            this.getBinding().seekBarBrush.setEnabled(this.controlsEnabled);
            this.getBinding().seekBarFeather.setEnabled(this.controlsEnabled);
            // Undo and redo start disabled because a freshly reset view has no history.
            if (this.undoView != null) {
                this.undoView.setEnabled(false);
            }
            if (this.redoView != null) {
                this.redoView.setEnabled(false);
            }
            ResourceRepository.getInstance().getFeaturedList();

            ViewUtils2.logEvent(AnalyticsEvent2.PV_ChangeBG, Strings.decode("", ""));
            CutoutBgEditorView editorView = this.cutoutEditorView;
            if (editorView != null) {
                // Reset, then mode 0, then a redraw, then the cutout preview turned on: this
                // leaves the view in the same state the selector button shows as selected.
                editorView.reset();
            }

            editorView = this.cutoutEditorView;
            if (editorView != null) {
                editorView.switchEditMode(0);
            }

            editorView = this.cutoutEditorView;
            if (editorView != null) {
                editorView.invalidate();
            }

            editorView = this.cutoutEditorView;
            if (editorView != null) {
                editorView.setDisableCutoutPreview(false);
            }
            // Both the field and the seek bar return to the defaults. setBrushSize also pushes the
            // pixel width to the editor and to the preview, because setSeekBarCurrent is not a
            // user change and so does not reach onProgressChanged.
            this.eraserMode = true;
            this.brushSize = 50;
            this.getBinding().seekBarBrush.setSeekBarCurrent(brushSize);
            setBrushSize(brushSize);
            this.featherValue = 20;
            this.getBinding().seekBarFeather.setSeekBarCurrent(featherValue);
            int feather = this.featherValue;
            this.featherValue = feather;
            editorView = this.cutoutEditorView;
            if (editorView != null) {
                editorView.brushHardness = feather;
            }

            if (this.eraserSizeView != null) {
                this.eraserSizeView.setFeather(feather);
            }
            if (this.selectButton != null) {
                this.selectButton.setSelected(true);
            }

            this.updateEraserColors();
            ViewUtils.setVisible(this.getBinding().brushToolsLayout, true);
            ViewUtils.setVisible(this.getBinding().otherToolsLayout, false);
            ViewUtils.setVisible(this.panelView, true);
            ViewUtils.setVisible(this.selectButton, true);

            EventChannel channel = EventBus2.registry.get(ParcelItem.class);
            LifecycleOwner owner = this.getViewLifecycleOwner();
            // All three observers are bound to the view's lifecycle owner rather than the
            // fragment's, so they follow this view's lifetime.
            channel.observe(owner, new ObserverWrapper(new SeekBarEventHandler(this, 0), 9));
            channel = EventBus2.registry.get(EditChangedEvent.class);
            owner = this.getViewLifecycleOwner();
            channel.observe(owner, new ObserverWrapper(new SeekBarEventHandler(this, 1), 9));
            channel = EventBus2.registry.get(FlagParcelable.class);
            owner = this.getViewLifecycleOwner();
            channel.observe(owner, new ObserverWrapper(new SeekBarEventHandler(this, 2), 9));

            // The fragment is the click listener for all four controls; onClick tells them apart
            // by view id.
            this.getBinding().eraserButton.setOnClickListener(this);
            this.getBinding().restoreButton.setOnClickListener(this);
            AppCompatImageView button = this.selectButton;
            if (button != null) {

                button.setOnClickListener(this);
            }

            button = this.toggleImageView;
            if (button != null) {

                button.setOnClickListener(this);
            }

        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
        // Re-reads the same three keys, with the same defaults, and shows the values on the seek
        // bars.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
        {
            this.stateRestored = savedInstanceState.getBoolean(Strings.decode("", ""));
            this.brushSize = savedInstanceState.getInt(Strings.decode("", ""), 50);
            this.featherValue = savedInstanceState.getInt(Strings.decode("", ""), 20);
            this.getBinding().seekBarBrush.setSeekBarCurrent(this.brushSize);
            this.getBinding().seekBarFeather.setSeekBarCurrent(this.featherValue);
        }

    }

    public final void updateEraserColors()
    {
        // The active tool's button is tinted with colour dp and the other button's filter is
        // cleared, so exactly one of the two is highlighted.
        int activeColor = ColorCompat.getColor(this.requireContext(), R.color.dp);
        if (this.eraserMode)
        {
            this.getBinding().eraserButton.setColorFilter(activeColor);
            this.getBinding().restoreButton.setColorFilter((ColorFilter) null);
        }
        else
        {
            this.getBinding().restoreButton.setColorFilter(activeColor);
            this.getBinding().eraserButton.setColorFilter((ColorFilter) null);
        }

        boolean isEraserMode = this.eraserMode;
        CutoutBgEditorView cutoutView = this.cutoutEditorView;
        if (cutoutView != null)
        {
            // Keeps the editor view's mode in line with the buttons after every change.
            cutoutView.setEraserMode(isEraserMode);
        }

    }

    public final void setBrushSize(int barProgress) {
        // Progress is mapped linearly onto 5..85 before toPixels: 1 gives 5.8, 50 gives 45, and
        // 100 gives 85.
        float pixelSize = ViewUtils2.toPixels(appContext, barProgress / 100.0F * 80 + 5);
        this.brushSize = barProgress;

        // The editor's brush width is updated only when the size preview exists; the field,
        // however, is always stored.
        if (this.eraserSizeView != null) {
            CutoutBgEditorView cutoutView = this.cutoutEditorView;
            if (cutoutView != null) {
                cutoutView.setBrushWidth(pixelSize);
            }

            this.eraserSizeView.setEraserWidth(pixelSize);
        }

    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar)
    {
        View sizeView = this.eraserSizeView;
        sizeView.setVisibility(View.VISIBLE);
        // Uses the same progress-to-width formula as setBrushSize, so the preview matches the
        // brush that will be applied.
        float brushWidth = this.getBinding().seekBarBrush.getProgressValue() / 100.0F * 80 + 5;
        this.eraserSizeView.setEraserWidth(ViewUtils2.toPixels(this.appContext, brushWidth));
        this.eraserSizeView.setFeather(this.getBinding().seekBarFeather.getProgressValue());
    }

    @Override
    public final void undo() {
        CutoutBgEditorView view = this.cutoutEditorView;
        if (view != null) {
            view.undo();
        }

    }

    @Override
    public final void redo() {
        CutoutBgEditorView view = this.cutoutEditorView;
        if (view != null) {
            view.redo();
        }

    }

    @Override
    public final void onSaveFinished(int resultCode, String dstSavedPath)
    {
        if (!this.isAdded())
        {
            return;
        }
        String message = ColorMath.appendInt("", "", new StringBuilder(), resultCode);
        Logger2.log(TAG27, message);
        // Controls are re-enabled and the processor's reference to the editor view is dropped
        // before the result is checked, so this happens on both success and failure.
        this.onUndo();

        this.controlsEnabled = true;
        this.getBinding().seekBarBrush.setEnabled(this.controlsEnabled);
        this.getBinding().seekBarFeather.setEnabled(this.controlsEnabled);
        CutoutSaveProcessor saveProcessor = CutoutSaveProcessor.getInstance(this.appContext, CutoutSaveProcessor.editMode);
        Bitmap cutoutBitmap = null;
        saveProcessor.editorView = null;

        // Any non-zero code counts as a failure: a message is shown and the page stays open.
        if (resultCode != 0) {
            FeedbackUtils.showMessageOnUiThread(1, FeedbackUtils.getAppString(R.string.a30));
            return;
        }

        // Only edit mode 2, the mode startCutoutTask requests, writes the result back into the
        // sticker item. Any other mode just marks the editor as modified and leaves.
        if (CutoutSaveProcessor.editMode != 2)
        {
            String editorTag = EditorUtils.tag;
            EditorManager.getInstance().modified = true;
            this.openPage(CutoutBgFragment2.class);
            return;
        }

        FilterLayer item = EditorUtils.getStickerItem();

        if (item != null)
        {
            CutoutBgEditorView view = this.cutoutEditorView;
            if (view != null)
            {
                int viewWidth = view.viewWidth;
                // Rendering is skipped unless the view has a positive size. The new bitmap takes
                // the cutout's size when there is a cutout, and the view's size otherwise.
                if (viewWidth > 0 && view.viewHeight > 0)
                {
                    int width = view.cutoutBitmap != null ? view.cutoutBitmap.getWidth() : viewWidth;
                    int height = view.cutoutBitmap != null ? view.cutoutBitmap.getHeight() : view.viewHeight;
                    view.editBitmap = BitmapUtils.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    if (BitmapUtils.isValid(view.editBitmap) && BitmapUtils.isValid(view.autoAiMaskBitmap))
                    {
                        Canvas canvas = new Canvas(view.editBitmap);
                        canvas.getWidth();
                        canvas.getHeight();
                        Paint paint = view.bitmapPaint;

                        try
                        {
                            // Mode 0 copies the finished cutout as it is. Any other mode keeps
                            // editBitmap as the result, even if nothing was drawn into it.
                            if (view.mEditMode == 0)
                            {
                                if (BitmapUtils.isValid(view.cutoutBitmap))
                                {
                                    canvas.drawBitmap(view.cutoutBitmap, 0.0F, 0.0F, paint);
                                    cutoutBitmap = view.editBitmap;
                                }
                            }
                            else
                            {
                                if (view.mEditMode == 1)
                                {
                                    Matrix imageMatrix = view.mapMatrixToCanvas(canvas, view.mMatrix);
                                    Matrix maskMatrix = view.mapMatrixToCanvas(canvas, view.mMatrix);
                                    // Flag 31 is Canvas.ALL_SAVE_FLAG. Drawing into a separate
                                    // layer lets SRC_IN keep only the original pixels that are
                                    // covered by the mask, without touching anything else on the
                                    // canvas.
                                    int saveLayer = canvas.saveLayer(null, null, 31);
                                    if (BitmapUtils.isValid(view.autoAiMaskBitmap) && BitmapUtils.isValid(view.orgBitmap))
                                    {
                                        canvas.drawBitmap(view.orgBitmap, imageMatrix, paint);
                                        paint.setXfermode(view.srcInXfermode);
                                        canvas.drawBitmap(view.autoAiMaskBitmap, maskMatrix, paint);
                                        paint.setXfermode(null);
                                    }

                                    canvas.restoreToCount(saveLayer);
                                }
                                cutoutBitmap = view.editBitmap;
                            }
                        }
                        catch (Exception e)
                        {
                            // without a rendered bitmap the saved file is used below
                        }
                    }
                }
            }

            // The centre is captured before the image is swapped. After fitToBounds, the item is
            // translated back by the difference: an old centre of (500,600) and a new one of
            // (540,560) give translate(-40, 40).
            PointF center = item.getCenter();
            // A rendered bitmap is saved to a fresh PNG path, and the item changes only if that
            // save succeeds. Otherwise the file the processor already wrote is used.
            if (BitmapUtils.isValid(cutoutBitmap))
            {
                String savedPath = BitmapFileUtils.createDefaultFilePath();
                if (BitmapIo.savePng(cutoutBitmap, savedPath))
                {
                    Uri uri = UriUtils.toUri(savedPath);
                    item.setImage(new GalleryItem(uri, savedPath, 0), true);
                }
            }
            else
            {
                Uri uri = UriUtils.toUri(dstSavedPath);
                item.setImage(new GalleryItem(uri, dstSavedPath, 0), true);
            }

            item.fitToBounds(true, true);
            PointF newCenter = item.getCenter();
            item.translate(center.x - newCenter.x, center.y - newCenter.y);
            // Rotation is put back, but the flips are cleared because they are already in the
            // pixels.
            item.setRotation(this.rotation);
            item.flipH = false;
            item.flipV = false;
            item.updateRender(true);
            EditorUtils.registerItem(item);
        }
        // The scale is reset to 1 before leaving, on both the rendered and the fallback path.
        this.onScaleChanged(1);
        this.openPage(CutoutBgFragment2.class);
    }

    /**
     * If the bundled file is present, CutoutTask runs at once on sourceBitmap. Otherwise, with no
     * network a non-closable dialog uses handler 4; while a download is running, another uses
     * handler 5; in every remaining case the error dialog is shown.
     */
    public final void showPremiumPrompt() {
        ResourceRepository.getInstance().getClass();

        if (!ResourceRepository.isBundledFilePresent()) {
            if (!ConfigurationUtils.isNetworkAvailable(this.host)) {
                ConfirmDialog dialog = new ConfirmDialog();
                this.loadingDialog = dialog;
                dialog.message = this.getResources().getString(R.string.vm);
                dialog.iconRes = R.drawable.sl;
                dialog.setCancelable(false);
                // Each dialog is stored in loadingDialog, so dismissLoadingDialog and
                // onDestroyView can close whichever one is showing.
                dialog.layoutType = 3;
                dialog.closable = false;
                String buttonText = this.getResources().getString(R.string.a2d);
                SeekBarEventHandler listener = new SeekBarEventHandler(this, 4);
                dialog.positiveText = buttonText;
                dialog.positiveListener = listener;
                this.loadingDialog.show(this.getChildFragmentManager());
                return;
            }

            if (ResourceRepository.getInstance().isDownloading()) {
                ConfirmDialog dialog = new ConfirmDialog();
                this.loadingDialog = dialog;
                dialog.title = this.getResources().getString(R.string.gf);
                dialog.message = null;
                dialog.setCancelable(false);
                dialog.layoutType = 2;
                dialog.closable = false;
                String buttonText = this.getResources().getString(R.string.dw);
                SeekBarEventHandler listener = new SeekBarEventHandler(this, 5);
                dialog.positiveText = buttonText;
                dialog.positiveListener = listener;
                this.loadingDialog.show(this.getChildFragmentManager());
                return;
            }
            showErrorDialog();

            return;
        }

        (this.asyncTask = new CutoutTask(this, sourceBitmap)).execute(new Void[0]);
    }

    public final void showErrorDialog()
    {
        // Unlike the other dialogs this one is closable, and closing it leaves the page through
        // the listener below.
        ConfirmDialog dialog = new ConfirmDialog();
        this.loadingDialog = dialog;
        dialog.title = this.getResources().getString(R.string.gc);
        dialog.message = this.getResources().getString(R.string.xs);
        dialog.iconRes = R.drawable.s4;
        dialog.setCancelable(false);
        dialog.layoutType = 3;
        dialog.closable = true;
        String buttonText = this.getResources().getString(R.string.a2d);
        SeekBarEventHandler listener = new SeekBarEventHandler(this, 6);
        dialog.positiveText = buttonText;
        dialog.positiveListener = listener;
        ConfirmDialog errorDialog = this.loadingDialog;
        if (errorDialog != null)
        {
            // closing the error dialog leaves the page
            errorDialog.dismissListener = () -> {
                this.openPage(CutoutBgFragment2.class);
                return kotlin.Unit.INSTANCE;
            };
        }
        if (errorDialog != null)
        {
            errorDialog.show(this.getChildFragmentManager());
        }
    }

    /**
     * The edit mode is switched to 0 before the guard, so it happens even if the save is skipped.
     */
    public final void startCutoutTask() {
        CutoutBgEditorView view = this.cutoutEditorView;
        if (view != null) {
            view.switchEditMode(0);
        }
        if (this.isActivityReady() && this.cutoutEditorView != null) {
            EditorUtils.currentPage().resetState();
            // Edit mode 2 is what onSaveFinished checks in order to write the result back into the
            // sticker item. autoOpen is turned off so the result is handled here.
            this.setLoading(false);
            CutoutSaveProcessor processor = CutoutSaveProcessor.getInstance(this.appContext, 2);
            processor.outputPath = BitmapFileUtils.createDefaultFilePath();
            processor.editorView = this.cutoutEditorView;
            processor.autoOpen = false;
            // the page itself names the output (the default file path) and hears the end of the save
            final java.io.File output = new java.io.File(processor.outputPath);
            processor.startSave(new SaveRequest() {
                @Override
                public String getDirPath() {
                    return output.getParent();
                }

                @Override
                public String getFileName() {
                    return output.getName();
                }
            }, new SaveListener() {
                @Override
                public void onStart(boolean saving) {
                }

                @Override
                public void onFinished(int code, String path) {
                    onSaveFinished(code, path);
                }
            });
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the three values under the keys that onViewCreated and onViewStateRestored read
        // back.
        super.onSaveInstanceState(outState);
        outState.putBoolean(Strings.decode("", ""), this.stateRestored);
        outState.putInt(Strings.decode("", ""), this.brushSize);
        outState.putInt(Strings.decode("", ""), this.featherValue);
    }

    @Override
    public final void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user's finger count, so programmatic setSeekBarCurrent calls do
        // not loop back here. Id a79 is the brush bar and a77 is the feather bar.
        if (fromUser && seekBar != null) {
            if (seekBar.getId() == R.id.a79) {

                this.setBrushSize(progress);
            } else if (seekBar.getId() == R.id.a77) {

                this.featherValue = progress;
                CutoutBgEditorView view = this.cutoutEditorView;
                if (view != null) {
                    view.brushHardness = progress;
                }

                EraserSizeView sizeView = this.eraserSizeView;
                if (sizeView != null) {
                    sizeView.setFeather(progress);
                }
            }
        }
    }

    /**
     * The overlay is removed first. The editor's listener is detached before its views are removed
     * from the shared container. Host buttons are unhooked because they outlive this view. A
     * ResetEvent with value 4 is then posted on the bus.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.removeProgressFragment();
        if (this.eraserSizeView != null) {
            this.eraserSizeView.setFeather(0);
        }

        this.onShowItem();
        CutoutBgEditorView view = this.cutoutEditorView;
        if (view != null) {
            view.reset();
        }

        if (this.cutoutContainer != null) {
            view = this.cutoutEditorView;
            if (view != null) {
                view.setCutoutViewActionListener(null);
            }

            this.cutoutContainer.removeAllViews();
            ViewUtils.setVisible(this.cutoutContainer, false);
        }

        BackgroundTask2 task = this.asyncTask;
        if (task != null && !task.future.isCancelled()) {
            BackgroundTask2 runningTask = this.asyncTask;
            runningTask.cancel();
        }

        this.dismissLoadingDialog();
        ViewUtils.setClickListener(this.toggleImageView, null);
        ViewUtils.setClickListener(this.selectButton, null);
        ViewUtils.setVisible(this.toggleImageView, false);
        ViewUtils.setVisible(this.selectButton, false);
        ViewUtils.setVisible(this.panelView, false);
        EventBus2.registry.get(ResetEvent.class).post(new ResetEvent(4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when the flag saved in the bundle is true.
        if (this.isActivityReady() && !this.stateRestored) {
            this.onShowItem();
            this.onHideDoodle();
        }

    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while the guard is throttling, while the canvas is busy, while the
        // fragment is detached, or before controls are enabled.
        if (ClickGuard.allow(Strings.decode("", "")) && !this.isCanvasBusy() && this.isAdded() && this.controlsEnabled) {
            int id = view.getId();
            if (id == R.id.hu) {
                if (this.cutoutEditorView != null) {
                    this.cutoutEditorView.undo();
                }
                this.onApply();
            } else if (id == R.id.gw) {
                if (this.cutoutEditorView != null) {
                    this.cutoutEditorView.redo();
                }
                this.onApply();
            } else if (id == R.id.hs) {
                CutoutBgEditorView editorView = this.cutoutEditorView;
                if (editorView != null) {
                    // The flag is flipped first and flipped back if applyCompareMode fails, so it
                    // always matches what is displayed. The icon then follows the flag: p7 when
                    // on, p8 when off.
                    editorView.compareMode ^= true;
                    if (editorView.applyCompareMode()) {
                        editorView.invalidate();
                    } else {
                        editorView.compareMode ^= true;
                    }

                    boolean compareMode = editorView.compareMode;
                    this.toggleImageView.setImageResource(compareMode ? R.drawable.p7 : R.drawable.p8);
                }
            } else if (id == R.id.t6) {
                // Id t6 selects erasing and id sq selects restoring; both then refresh the button
                // tints and the view mode.
                this.eraserMode = true;
                this.updateEraserColors();
            } else if (id == R.id.sq) {
                this.eraserMode = false;
                this.updateEraserColors();
            } else if (id == R.id.fw) {
                CutoutBgEditorView editorView = this.cutoutEditorView;
                if (editorView != null) {
                    // The selector's selected state mirrors the preview: selected means the cutout
                    // preview is shown, and each click flips both together.
                    if (editorView.disableCutoutPreview) {
                        View button = this.selectButton;
                        if (button != null) {
                            button.setSelected(true);
                        }

                        editorView.setDisableCutoutPreview(false);
                    } else {
                        View button = this.selectButton;
                        if (button != null) {
                            button.setSelected(false);
                        }

                        editorView.setDisableCutoutPreview(true);
                    }
                }
            }
        }
    }
}

/*
 * Tool panel that acts on the editor's current item. Clicks toggle the item's locked or hidden
 * flag, insert a copy of it, open AdjustFilterFragment or EraserFragment, or show a shared seek
 * bar whose progress becomes the item's alpha through the presenter. onViewCreated binds the
 * panel, restores the saved opacity and tab, and falls back to the shape below when nothing is
 * selected. With no item at all it greys out every tool. onDestroyView reverses the item view and
 * auto-save settings made at creation. openEditorFragment and closeEditorFragment pass apply or
 * cancel to whichever sub-screen is showing, otherwise they run a SaveCoordinator coroutine.
 */
package unnamed;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class OpacityToolFragment extends BaseEditFragment2<EditView, EditPresenter3> implements ReshapeCallback2, View.OnClickListener, EditView {
    public static final String TAG = Strings.decode("", "");
    public static final String EXTRA_KEY;
    /**
     * SaveCoordinator resolved on first getValue from the producers built in the constructor; used
     * for the running flag and the save and load coroutines.
     */
    public final ViewModelLazy viewModel;
    public final Lazy itemNameLazy;
    public final Lazy previewRectLazy;
    public ConstraintLayout rootLayout;
    public ConstraintLayout undoLayout;
    public ConstraintLayout layersLayout;
    public ConstraintLayout blendLayout;
    public ConstraintLayout maskLayout;
    public ConstraintLayout resetLayout;
    public ConstraintLayout addLayerLayout;
    public ConstraintLayout duplicateLayout;
    public ConstraintLayout mergeLayout;
    public ConstraintLayout visibilityLayout;
    public ConstraintLayout lockLayout;
    public ImageView toolIcon;
    public TextView toolLabel;
    public IndicatorSeekBar opacitySeekBar;
    public View dividerView;
    public View progressOverlay;
    public LinearLayout hiddenHintPanel;
    /**
     * Opacity in percent: 100 means alpha 1.0. It is kept in step with the seek bar, the item's
     * alpha and the saved state.
     */
    public int opacityValue;
    /**
     * Filled in onViewCreated with seven tool layouts so they can be greyed out together when
     * there is no item.
     */
    public final ArrayList toolLayouts;

    static {
        Strings.decode("", "");
        EXTRA_KEY = Strings.decode("", "");
        Strings.decode("", "");
    }

    public OpacityToolFragment() {
        this.opacityValue = 100;
        this.toolLayouts = new ArrayList<>();
        DeferredTask ownerProducer = new DeferredTask(this, 6);
        // NONE thread-safety mode, so the owner lazy is not synchronized and must be read on one
        // thread.
        Lazy a = ViewUtils2.lazyWithMode(kotlin.LazyThreadSafetyMode.NONE, new DeferredTask(ownerProducer, 7));
        KClass modelClass = Reflection.getOrCreateKotlinClass(SaveCoordinator.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(a, 4);
        MultiTaskRunner factoryProducer = new MultiTaskRunner(4, this, a);
        this.viewModel = new ViewModelLazy(modelClass, storeProducer, factoryProducer);
        // Both values are computed on first use by FragmentValueLambda with selectors 0 and 1;
        // getCropRect and getAspectRatio read the second.
        this.itemNameLazy = ViewUtils2.syncLazy(new FragmentValueLambda(this, 0));
        this.previewRectLazy = ViewUtils2.syncLazy(new FragmentValueLambda(this, 1));
    }

    @Override
    public final Presenter createPresenter() {
        return new EditPresenter3();
    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c_;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are dropped while the canvas is busy or the fragment is detached, and also, just
        // below, once the activity is gone or finishing.
        if (isCanvasBusy() || !isAdded()) {
            return;
        }
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // True when the seek bar is showing; any click except R.id.hl then hides it and restores
        // the R.color.e0 tint, which ends opacity mode before the clicked action runs.
        boolean disabled = ViewUtils.isVisibleState(this.opacitySeekBar);
        if (disabled && view.getId() != R.id.hl) {
            ViewUtils.setVisible(this.opacitySeekBar, false);
            ImageView imageView = this.toolIcon;
            if (imageView != null) {
                imageView.setColorFilter(null);
            }
            int color = ColorCompat.getColor(requireContext(), R.color.e0);
            TextView textView = this.toolLabel;
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
        Lazy lazy = this.itemNameLazy;
        // Opens AdjustFilterFragment in container R.id.ee with the item name and a true flag, then
        // hides hiddenHintPanel as INVISIBLE, the state that onSaveInstanceState records.
        if (view.getId() == R.id.hh) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode("", ""), (String) lazy.getValue());
            bundle.putBoolean(Strings.decode("", ""), true);
            Navigator2.showFragment(this.activity, AdjustFilterFragment.class, bundle, R.id.ee, true);
            View view2 = this.hiddenHintPanel;
            if (view2 != null) {
                view2.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        // Same as above for EraserFragment, but without the boolean extra.
        if (view.getId() == R.id.hk) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            Bundle bundle2 = new Bundle();
            bundle2.putString(Strings.decode("", ""), (String) lazy.getValue());
            Navigator2.showFragment(this.activity, EraserFragment.class, bundle2, R.id.ee, true);
            View view3 = this.hiddenHintPanel;
            if (view3 != null) {
                view3.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        // Flips the item's locked flag, then calls onScaleChanged(1) on the presenter's view so
        // the canvas redraws; nothing happens when no item is selected.
        if (view.getId() == R.id.hf) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            EditPresenter3 editPresenter3 = (EditPresenter3) this.presenter;
            EditItem lockedEditItem = EditorUtils.currentItem();
            if (lockedEditItem != null) {
                lockedEditItem.locked = !lockedEditItem.locked;
                lockedEditItem.notifyChanged(true);
                ((BaseEditFragment2) ((EditView) editPresenter3.view)).onScaleChanged(1);
                return;
            }
            return;
        }
        // Same flip-and-refresh sequence for the hidden flag.
        if (view.getId() == R.id.hg) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            EditPresenter3 editPresenter32 = (EditPresenter3) this.presenter;
            EditItem hideEditItem = EditorUtils.currentItem();
            if (hideEditItem != null) {
                hideEditItem.hidden = !hideEditItem.hidden;
                hideEditItem.notifyChanged(true);
                ((BaseEditFragment2) ((EditView) editPresenter32.view)).onScaleChanged(1);
                return;
            }
            return;
        }
        ImageEditView2 it;
        // Inserts a copy of the current item and reads the selection again afterward. If that item
        // is a LayerView, the seek bar shows its alpha before the panel closes through
        // onBackPressed.
        if (view.getId() == R.id.hd) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            EditItem layer = EditorUtils.currentItem();
            if (layer != null) {
                EditorUtils.insertItemCopy(layer);
                EditItem selectedItem = EditorUtils.currentItem();
                if (selectedItem != null && (selectedItem instanceof LayerView)) {
                    syncSeekBarWithItem((LayerView) selectedItem);
                }
                onBackPressed();
                return;
            }
            return;
        }
        // Works only while the seek bar is hidden and an image item exists; a second tap with the
        // bar open changes nothing, because the earlier hide step skips this id.
        if (view.getId() == R.id.hl) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            if (!ViewUtils.isVisibleState(this.opacitySeekBar) && (it = EditorUtils.currentImageItem()) != null) {
                syncSeekBarWithItem(it);
                ViewUtils.setVisible(this.opacitySeekBar, true);
                int color2 = ColorCompat.getColor(requireContext(), R.color.dp);
                ImageView imageView2 = this.toolIcon;
                if (imageView2 != null) {
                    imageView2.setColorFilter(color2);
                }
                TextView textView2 = this.toolLabel;
                if (textView2 != null) {
                    textView2.setTextColor(color2);
                    return;
                }
                return;
            }
            return;
        }
        // Needs a current item that selectItem accepts, then moves the selection to the shape
        // below. If no image item remains, progress is shown and StickerLoadCoroutine runs on the
        // main dispatcher, unless the canvas is busy; otherwise the panel closes.
        if (view.getId() == R.id.he) {
            ViewUtils2.putFlag(Strings.decode("", ""), false);
            EditItem refItem = EditorUtils.currentItem();
            if (refItem == null || !EditorUtils.selectItem(refItem)) {
                return;
            }
            EditorUtils.selectShapeBelow();
            ImageEditView2 shape = EditorUtils.currentImageItem();
            if (shape == null) {
                if (isCanvasBusy()) {
                    return;
                }
                showProgress();
                SaveCoordinator viewModel = (SaveCoordinator) this.viewModel.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                Strings.launch(scope, Dispatchers.getMain(), null, new StickerLoadCoroutine(viewModel, null), 2);
                return;
            }
            onBackPressed();
        }
    }

    @Override
    public final void onEditStateChanged(boolean isEditing) {
        // The seek bar is re-enabled only when editing ends; deselect, loading reset and onUndo
        // run in both cases.
        if (!isEditing) {
            IndicatorSeekBar indicatorSeekBar = this.opacitySeekBar;
            if (indicatorSeekBar != null) {
                indicatorSeekBar.setEnabled(true);
            }
        }
        EditorUtils.deselect();
        setLoading(false);
        onUndo();
    }

    @Override
    public final void onDestroyView() {
        // Reverses the item view settings from onViewCreated: drag-out touch true back to false,
        // emoji editing false back to true, and then auto-save back on.
        ItemView itemView = this.itemView;
        if (itemView != null) {
            itemView.setEnableDragSelectedItemTouchOut(false);
        }
        ItemView itemView2 = this.itemView;
        if (itemView2 != null) {
            itemView2.setEnableDrawEmojiEdit(true);
        }
        setAutoSaveEnabled(true);
        onApply();
        // Failures while deselecting or registering the current page are only logged, so the rest
        // of teardown and super.onDestroyView still run.
        try {
            EditorUtils.deselect();
            MultiLayerEditor currentFrame = EditorUtils.currentPage();
            if (currentFrame != null) {
                EditorUtils.registerItem(currentFrame);
            }
        } catch (Exception ex) {
            String msg = ExceptionFactory.buildMessage("", "", ex.getMessage(), new StringBuilder());
            Logger2.log(TAG, msg);
        }
        super.onDestroyView();
        // The seek bar is found on the activity and outlives this view, so it is hidden, unhooked
        // and re-enabled for whichever screen comes next.
        ViewUtils.setVisible(this.opacitySeekBar, false);
        IndicatorSeekBar indicatorSeekBar = this.opacitySeekBar;
        if (indicatorSeekBar != null) {
            indicatorSeekBar.removeTouchListener(this);
        }
        IndicatorSeekBar indicatorSeekBar2 = this.opacitySeekBar;
        if (indicatorSeekBar2 != null) {
            indicatorSeekBar2.setEnabled(true);
        }
        // Shows the empty view of the StickerStoreFragment again, if one is present.
        Fragment candidate = Navigator2.getFragment(this.activity, StickerStoreFragment.class);
        StickerStoreFragment stickerStoreFragment = null;
        if (candidate instanceof StickerStoreFragment) {
            stickerStoreFragment = (StickerStoreFragment) candidate;
        }
        if (stickerStoreFragment != null) {
            stickerStoreFragment.setEmptyVisible(true);
        }
    }

    @Override
    public final void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        // Updates made in code, such as setSeekBarCurrent from syncSeekBarWithItem, are ignored so
        // that syncing never writes alpha back.
        if (!fromUser) {
            return;
        }
        // Progress maps to alpha as progress / 100, for example 50 becomes 0.5f.
        this.opacityValue = progress;
        ((EditPresenter3) this.presenter).setAlpha(progress / 100.0f);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Strings.decode("", ""), this.opacityValue);
        String hiddenKey = Strings.decode("", "");
        boolean hidden = false;
        View hover = this.hiddenHintPanel;
        // 4 is View.INVISIBLE, the state the AdjustFilterFragment and EraserFragment click paths
        // set.
        if (hover != null && hover.getVisibility() == 4) {
            hidden = true;
        }
        outState.putBoolean(hiddenKey, hidden);
        // The current tab is saved with the opacity so that onViewCreated and onViewStateRestored
        // can put it back.
        outState.putInt(Strings.decode("", ""), EditorManager.getInstance().currentTab);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((SaveCoordinator) this.viewModel.getValue()).running = false;
        ItemView it = this.itemView;
        if (it != null) {
            it.setEnableDragSelectedItemTouchOut(true);
        }
        ItemView resetEnabled = this.itemView;
        if (resetEnabled != null) {
            resetEnabled.setEnableDrawEmojiEdit(false);
        }
        // -1 when there is no saved state; only a positive tab id replaces the current tab.
        int tabId = bundle != null ? bundle.getInt(Strings.decode("", ""), -1) : -1;
        if (tabId > 0) {
            EditorManager.getInstance().currentTab = tabId;
        }
        // With no selected image item, selection moves to the shape below before the check is
        // repeated.
        ImageEditView2 currentShape = EditorUtils.currentImageItem();
        if (currentShape == null) {
            EditorUtils.selectShapeBelow();
            currentShape = EditorUtils.currentImageItem();
        }
        // On restore, the chosen item, if any, is marked as having defaults.
        if (bundle != null && (currentShape == null || !currentShape.hasDefaults)) {
            if (currentShape != null) {
                currentShape.hasDefaults = true;
            }
        }
        ViewUtils2.putFlag(Strings.decode("", ""), false);
        if (bundle != null) {
            // Falls back to 100, meaning fully opaque, when the key was not saved.
            this.opacityValue = bundle.getInt(Strings.decode("", ""), 100);
        }
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.hc);
        this.undoLayout = (ConstraintLayout) view.findViewById(R.id.hm);
        this.layersLayout = (ConstraintLayout) view.findViewById(R.id.hd);
        this.resetLayout = (ConstraintLayout) view.findViewById(R.id.hi);
        this.addLayerLayout = (ConstraintLayout) view.findViewById(R.id.hk);
        this.duplicateLayout = (ConstraintLayout) view.findViewById(R.id.hh);
        this.blendLayout = (ConstraintLayout) view.findViewById(R.id.hl);
        this.toolIcon = (ImageView) view.findViewById(R.id.a1f);
        this.toolLabel = (TextView) view.findViewById(R.id.adz);
        this.mergeLayout = (ConstraintLayout) view.findViewById(R.id.hj);
        this.visibilityLayout = (ConstraintLayout) view.findViewById(R.id.hg);
        this.lockLayout = (ConstraintLayout) view.findViewById(R.id.hf);
        this.maskLayout = (ConstraintLayout) view.findViewById(R.id.he);
        this.hiddenHintPanel = (LinearLayout) view.findViewById(R.id.v7);
        // The seek bar, divider and progress overlay are looked up on the activity, not in this
        // fragment's view, so they may be null here.
        this.opacitySeekBar = (IndicatorSeekBar) this.activity.findViewById(R.id.a78);
        this.dividerView = this.activity.findViewById(R.id.so);
        this.progressOverlay = this.activity.findViewById(R.id.w_);
        View it2 = this.layersLayout;
        if (it2 != null) {
            it2.setOnClickListener(this);
        }
        View it3 = this.addLayerLayout;
        if (it3 != null) {
            it3.setOnClickListener(this);
        }
        View it4 = this.duplicateLayout;
        if (it4 != null) {
            it4.setOnClickListener(this);
        }
        View it5 = this.blendLayout;
        if (it5 != null) {
            it5.setOnClickListener(this);
        }
        View it6 = this.maskLayout;
        if (it6 != null) {
            it6.setOnClickListener(this);
        }
        View it7 = this.lockLayout;
        if (it7 != null) {
            it7.setOnClickListener(this);
        }
        View it8 = this.visibilityLayout;
        if (it8 != null) {
            it8.setOnClickListener(this);
        }
        ViewUtils.setVisible(this.dividerView, false);
        // The progress overlay starts as GONE; showProgress makes it visible later.
        View it9 = this.progressOverlay;
        if (it9 != null) {
            it9.setVisibility(View.GONE);
        }
        IndicatorSeekBar indicatorSeekBar = this.opacitySeekBar;
        if (indicatorSeekBar != null) {
            indicatorSeekBar.addTouchListener(this);
        }
        ArrayList arrayList = this.toolLayouts;
        // The undo, reset, merge and root layouts are left out of this list and get no click
        // listener; they are hidden just below.
        ConstraintLayout[] element = {this.addLayerLayout, this.duplicateLayout, this.blendLayout, this.maskLayout, this.layersLayout, this.visibilityLayout, this.lockLayout};
        arrayList.addAll(ListUtils2.asList(element));
        ViewUtils.setVisible(this.rootLayout, false);
        ViewUtils.setVisible(this.mergeLayout, false);
        ViewUtils.setVisible(this.resetLayout, false);
        ViewUtils.setVisible(this.undoLayout, false);
        // Each tool layout is expected to hold its icon at child 0 and its label at child 1; both
        // are tinted R.color.e8 and the seek bar is disabled.
        if (currentShape == null) {
            // Nothing to edit: disable every tool and tint its icon and label
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ViewUtils.setEnabledState((View) arrayList.get(i), false);
                ViewGroup group = (ConstraintLayout) arrayList.get(i);
                ImageView icon = (ImageView) (group != null ? group.getChildAt(0) : null);
                if (icon != null) {
                    icon.setColorFilter(getResources().getColor(R.color.e8));
                }
                ViewGroup group1 = (ConstraintLayout) arrayList.get(i);
                TextView label = (TextView) (group1 != null ? group1.getChildAt(1) : null);
                if (label != null) {
                    label.setTextColor(getResources().getColor(R.color.e8));
                }
            }
            IndicatorSeekBar indicatorSeekBar2 = this.opacitySeekBar;
            if (indicatorSeekBar2 != null) {
                indicatorSeekBar2.setEnabled(false);
            }
        } else {
            // Loads the item's alpha into opacityValue and the seek bar.
            syncSeekBarWithItem(currentShape);
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The coroutine runs in the view lifecycle scope, so it ends when this view is destroyed.
        Strings.launch(MiscUtils.lifecycleScopeOf(viewLifecycleOwner), null, null, new ViewLifecycleSuspendLambda(this, null), 3);
        // The ResetEvent observer is tied to the view lifecycle, so it stops with the view.
        EventChannel bus = EventHub.bus.get(ResetEvent.class);
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        bus.observe(viewLifecycleOwner1, new ChangeHandler(this, 10));
        // Auto-save stays off while the panel is open; onDestroyView turns it back on.
        setAutoSaveEnabled(false);
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Saved values are applied only when the activity is ready; the opacity is pushed into the
        // seek bar, and the hidden panel and tab are restored.
        if (bundle != null && isActivityReady()) {
            this.opacityValue = bundle.getInt(Strings.decode("", ""), 100);
            IndicatorSeekBar indicatorSeekBar = this.opacitySeekBar;
            if (indicatorSeekBar != null) {
                indicatorSeekBar.setSeekBarCurrent(this.opacityValue);
            }
            if (bundle.getBoolean(Strings.decode("", ""))) {
                LinearLayout linearLayout = this.hiddenHintPanel;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.INVISIBLE);
                }
            }
            int tabId = bundle.getInt(Strings.decode("", ""), -1);
            if (tabId > 0) {
                EditorManager.getInstance().currentTab = tabId;
            }
        }
    }

    @Override
    public final Rect computeLayoutSize(int windowWidth, int windowHeight) {
        // The window size is ignored; the panel rectangle depends only on the app context.
        return ViewUtils.getPanelRect(this.appContext);
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override
    public final void disableSeekBar() {
        IndicatorSeekBar indicatorSeekBar = this.opacitySeekBar;
        if (indicatorSeekBar != null) {
            indicatorSeekBar.setEnabled(false);
        }
    }

    @Override
    public final float getScale() {
        // In this mode the ratio is taken from the canvas rect, for example 1080x1920 gives
        // 0.5625; otherwise it is derived from the screen width and the preview size.
        if (AppState.isMode4()) {
            Rect rect = PhotoSaveManager.canvasRect;
            if (!rect.isEmpty()) {
                return (float) rect.width() / rect.height();
            }
        } else if (!this.previewSize.isEmpty()) {
            float width = this.previewSize.width();
            float height = this.previewSize.height();
            return ExceptionFactory.scaledRatio(ViewUtils2.getScreenWidth(this.appContext), 2.0f, height, width);
        }
        // Returned when the rect for the active mode is empty.
        return 1.0f;
    }

    @Override
    public final Rect getCropRect() {
        return (Rect) this.previewRectLazy.getValue();
    }

    @Override
    public final float getAspectRatio() {
        Lazy lazy = this.previewRectLazy;
        // A zero width gives 0 and a 0x0 rect gives NaN; both are logged with the size and
        // replaced by the saved scale. For example, 1080x1920 gives 0.5625.
        float ratio = (float) ((Rect) lazy.getValue()).width() / ((Rect) lazy.getValue()).height();
        if (!(ratio == 0.0f) && !Float.isNaN(ratio)) {
            return ratio;
        }
        int width = ((Rect) lazy.getValue()).width();
        int height = ((Rect) lazy.getValue()).height();
        StringBuilder builder = new StringBuilder();
        ColorMath.appendValue("", "", builder, width);
        String msg = ColorMath.appendValue("", "", builder, height);
        Logger2.log(TAG, msg);
        return SettingsStore.getSavedScale(this.appContext);
    }

    public final void syncSeekBarWithItem(LayerView item) {
        // The int cast truncates, so an alpha of 0.755 gives 75, not 76.
        this.opacityValue = (int) (item.getAlpha() * 100);
        IndicatorSeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.setSeekBarCurrent(this.opacityValue);
        }
    }

    public final void openEditorFragment() {
        // Checked in this order: visible EraserFragment, visible CutoutBgFragment2, then an added
        // AdjustFilterFragment. The first match takes the apply action and the method returns.
        if (FragmentVisibility.isFragmentVisible(this.activity, EraserFragment.class)) {
            Fragment candidate = Navigator2.getFragment(this.activity, EraserFragment.class);
            EraserFragment eraserFragment = null;
            if (candidate instanceof EraserFragment) {
                eraserFragment = (EraserFragment) candidate;
            }
            if (eraserFragment != null) {
                eraserFragment.prepareApply();
                // The eraser's coroutine runs in the eraser's own lifecycle scope, so it ends with
                // that fragment, not with this one.
                LifecycleCoroutineScope scope = MiscUtils.lifecycleScopeOf(eraserFragment);
                Strings.launch(scope, Dispatchers.getMain(), null, new TextEditCoroutine(eraserFragment, null), 2);
                return;
            }
            return;
        }
        if (FragmentVisibility.isFragmentVisible(this.activity, CutoutBgFragment2.class)) {
            Fragment candidate2 = Navigator2.getFragment(this.activity, CutoutBgFragment2.class);
            CutoutBgFragment2 cutoutBgFragment2 = null;
            if (candidate2 instanceof CutoutBgFragment2) {
                cutoutBgFragment2 = (CutoutBgFragment2) candidate2;
            }
            if (cutoutBgFragment2 != null) {
                cutoutBgFragment2.startCutoutTask();
                return;
            }
            return;
        }
        Fragment savedValue = Navigator2.getFragment(this.activity, AdjustFilterFragment.class);
        if (savedValue != null && savedValue.isAdded()) {
            Fragment candidate3 = Navigator2.getFragment(this.activity, AdjustFilterFragment.class);
            AdjustFilterFragment adjustFilterFragment = null;
            if (candidate3 instanceof AdjustFilterFragment) {
                adjustFilterFragment = (AdjustFilterFragment) candidate3;
            }
            if (adjustFilterFragment != null) {
                adjustFilterFragment.applyAdjustments();
                return;
            }
            return;
        }
        // With no sub-screen open, the load coroutine starts only when the canvas is idle,
        // matching the R.id.he path in onClick.
        if (!isCanvasBusy()) {
            showProgress();
            SaveCoordinator viewModel = (SaveCoordinator) this.viewModel.getValue();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            Strings.launch(scope, Dispatchers.getMain(), null, new StickerLoadCoroutine(viewModel, null), 2);
        }
    }

    public final void closeEditorFragment() {
        // Same priority as openEditorFragment, but each screen gets its cancel or commit action.
        // The fallback launches SuspendSaveBlock with no canvas-busy check.
        if (FragmentVisibility.isFragmentVisible(this.activity, EraserFragment.class)) {
            Fragment candidate = Navigator2.getFragment(this.activity, EraserFragment.class);
            EraserFragment eraserFragment = null;
            if (candidate instanceof EraserFragment) {
                eraserFragment = (EraserFragment) candidate;
            }
            if (eraserFragment != null) {
                eraserFragment.resetEraser();
            }
        } else {
            if (FragmentVisibility.isFragmentVisible(this.activity, CutoutBgFragment2.class)) {
                Fragment candidate2 = Navigator2.getFragment(this.activity, CutoutBgFragment2.class);
                CutoutBgFragment2 cutoutBgFragment2 = null;
                if (candidate2 instanceof CutoutBgFragment2) {
                    cutoutBgFragment2 = (CutoutBgFragment2) candidate2;
                }
                if (cutoutBgFragment2 != null) {
                    cutoutBgFragment2.closePage();
                }
            } else {
                Fragment r1 = Navigator2.getFragment(this.activity, AdjustFilterFragment.class);
                if (!(r1 != null && r1.isAdded())) {
                    showProgress();
                    SaveCoordinator viewModel = (SaveCoordinator) this.viewModel.getValue();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    Strings.launch(scope, Dispatchers.getMain(), null, new SuspendSaveBlock(viewModel, null), 2);
                } else {
                    Fragment candidate3 = Navigator2.getFragment(this.activity, AdjustFilterFragment.class);
                    AdjustFilterFragment adjustFilterFragment = null;
                    if (candidate3 instanceof AdjustFilterFragment) {
                        adjustFilterFragment = (AdjustFilterFragment) candidate3;
                    }
                    if (adjustFilterFragment != null) {
                        adjustFilterFragment.commitFilterChange();
                    }
                }
            }
        }
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }
}

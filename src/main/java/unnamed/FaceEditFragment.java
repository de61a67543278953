/*
 * Sets up the looks list, tabs and slider from the page layout, and inflates a GL preview into the
 * activity's shared overlay. When the activity is created, the current photo is loaded into a
 * filter renderer and face detection starts; its callback, applyDetectResult, either shows a
 * dialog or opens presenter page 0 and restores a saved selection. Tab and slider changes go
 * through the presenter's per-page ProgressEntry memory. onSaveInstanceState writes the selection,
 * the four per-tab values, the tab and the slider value so a recreated page can rebuild them after
 * detection. onDestroyView stops the GL thread and empties the overlay.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.AiLooksGLSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HintFloatFlagView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * The AI Looks page of the editor (page 32): the looks list (lookAdapter, CommonUtils.getAiLookList), the four tabs of
 * the chosen look's slider (ProgressEntry kinds) and the slider, over the canvas the GL preview of the photo
 * (viewHolder, inflated into the editor's overlay). Its presenter AiLooksEditController applies a look to the face the
 * detection found (FaceDetectLambda kind 0) and saves it (startRendering); back leaves it (DispatchTask5 kind 1).
 */
public class FaceEditFragment extends BaseEditFragment2<MvpView, AiLooksEditController>
        implements DispatchTouchListener, ReshapeCallback2, TabLayout.OnTabSelectedListener {
    public static final String TAG = Strings.decode("", "");
    public static final String screenName = Strings.decode("", "");

    /**
     * This stays null when the activity was not ready during view creation, and becomes null again
     * after onDestroyView; the methods that use it check for null first.
     */
    public GlViewHolder viewHolder;
    public FaceEditBinding binding;
    public EffectAdapter lookAdapter;
    /** The detection's result for the photo (FaceDetectLambda kind 0), applied again when the page is restored. */
    public StickerState detectResult;
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    public ConfirmDialog faceDialog;
    /** The state the page saved before it was recreated; put back once the face is found again (DispatchTask kind 4). */
    public Bundle restoreBundle;

    /** The compare hint shown over the photo while the page runs (ImageEditViewGroup hides it on a touch). */
    public Lazy<View> hintOverlay = LazyKt.lazy(() -> viewHolder != null ? viewHolder.root.findViewById(R.id.ai_looks_hint) : null);
    /**
     * The first read fixes the value for good; it is null if read before viewHolder exists.
     */
    public final Lazy<FrameLayout> loadingContainer = LazyKt.lazy(() -> viewHolder != null ? viewHolder.root.findViewById(R.id.ai_looks_loading) : null);
    public final Lazy<ImageEditViewGroup> editViewGroup2 = LazyKt.lazy(() -> editViewGroup);
    /**
     * If the hint is a HintFloatFlagView, DispatchTask4 kind 5 runs on it first; the hint is then
     * hidden either way.
     */
    public final Runnable hideOverlayRunnable = () -> {
        View hint = hintOverlay.getValue();
        if (hint instanceof HintFloatFlagView) {
            new DispatchTask4(5, this, hint).run();
        }
        hideCompareOverlay();
    };

    @Override
    public int getLayoutId() {
        return R.layout.ai_looks_page;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public Presenter createPresenter() {
        return new AiLooksEditController();
    }

    @Override
    public Rect computeLayoutSize(int width, int height) {
        // The requested width and height are not used; the size comes from the content rectangle
        // of the app context.
        return ViewUtils.getContentRect(appContext);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = new FaceEditBinding(view);
        // The adapter is filled from the look list and shared with the presenter, so both read the
        // same selection.
        lookAdapter = new EffectAdapter();
        lookAdapter.items.addAll(CommonUtils.getAiLookList());
        presenter.adapter = lookAdapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(lookAdapter);
        // Clicks reach the presenter only while the canvas is idle and a page is set; currentPage
        // stays -1 until detection succeeds.
        RecyclerViewHelper.getOrCreate(binding.recyclerView).adapterObserver = (parent, holder, position, itemView) -> {
            if (!isCanvasBusy() && presenter.currentPage != -1) {
                presenter.onItemSelected(position);
            }
        };
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.seekBar.addTouchListener(this);
        // The tabs and slider start hidden.
        setTabsVisible(false);
        // The preview is built only when the activity is ready; otherwise viewHolder stays null
        // and onActivityCreated leaves through openPage.
        if (isActivityReady()) {
            FrameLayout overlay = activity.findViewById(R.id.a9s);
            // The overlay is shared with the activity, so anything left in it is cleared before
            // the preview is added.
            overlay.removeAllViews();
            ViewUtils.setVisible(overlay, true);
            viewHolder = new GlViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.ai_looks_gl, overlay, false));
            overlay.addView(viewHolder.root);
            // The apply button runs initData; onDestroyView removes this listener again.
            ViewUtils.setClickListener(activity.findViewById(R.id.sp), v -> initData());
        }
        // Tying the back callback to the view's lifecycle removes it together with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DispatchTask5(this, 1));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PhotoMaskView photo = EditorUtils.currentPhoto();
        Bitmap bitmap = photo != null ? photo.getBitmap() : null;
        // With no valid photo bitmap or no preview, openPage is called with this class and the
        // setup stops.
        if (!BitmapUtils.isValid(bitmap) || viewHolder == null) {
            openPage(FaceEditFragment.class);
            return;
        }
        FilterRenderer renderer = new FilterRenderer(new PhotoFilterRenderer(), appContext);
        // The photo is loaded into the renderer before the renderer is attached to the GL view.
        renderer.loadBitmap(bitmap, false);
        viewHolder.glView.setGLRenderer(renderer);
        // The loading view stays up until the detection callback calls hideProgress.
        showLoading();
        FaceDetectionHelper.detectFacesAsync(appContext, bitmap, new FaceDetectLambda(this, 0));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved unless a page and a look are both chosen.
        if (lookAdapter == null || presenter.currentPage == -1 || lookAdapter.selectedPosition == -1) {
            return;
        }
        outState.putInt(Strings.decode("", ""), lookAdapter.selectedPosition);
        // This is the chosen look's remembered slider state on the current page.
        ProgressEntry entry = ((PageState) presenter.pageStates.get(presenter.currentPage)).progressMemoryArray.get(lookAdapter.selectedPosition);
        if (entry != null) {
            // There is one slot per tab, and a tab with no stored value saves -1; for example,
            // values for tabs 0 and 2 only give [v0, -1, v2, -1].
            int[] values = new int[4];
            for (int i = 0; i < values.length; i++) {
                values[i] = entry.values.containsKey(i) ? entry.values.get(i) : -1;
            }
            outState.putIntArray(Strings.decode("", ""), values);
            outState.putInt(Strings.decode("", ""), entry.kind);
        }
        // The live slider value is saved as well, apart from the per-tab values.
        outState.putInt(Strings.decode("", ""), binding.seekBar.getProgressValue());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is held until applyDetectResult uses it once, after a face is found.
        restoreBundle = savedInstanceState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dismissAllowingStateLoss lets the dialog close even when the view is torn down after the
        // state was saved.
        if (faceDialog != null && !faceDialog.isRemoving()) {
            faceDialog.dismissAllowingStateLoss();
        }
        faceDialog = null;
        ImageEditViewGroup editView = editViewGroup2.getValue();
        if (editView != null) {
            // The edit view is cached by the lazy, so the touch listener is cleared on that same
            // object.
            editView.setDispatchTouchListener(null);
        }
        if (isActivityReady()) {
            ViewUtils.setClickListener(activity.findViewById(R.id.sp), null);
        }
        if (viewHolder != null) {
            // The render thread is stopped before the preview leaves the overlay; the overlay is
            // then hidden for the pages that follow.
            viewHolder.glView.shutdownRenderThread();
            FrameLayout overlay = (FrameLayout) viewHolder.root.getParent();
            overlay.removeView(viewHolder.root);
            ViewUtils.setVisible(overlay, false);
            viewHolder = null;
        }
    }

    /** The face detection answered (FaceDetectLambda kind 0): with one face found the looks can be applied to it. */
    public void applyDetectResult(StickerState state) {
        // A null detection answer is treated like result 3.
        int result = state != null ? state.index : 3;
        // Success needs result 0 and at least one point. Result 3 shows message bv, result 1 shows
        // bx, and anything else shows bw; for example, result 0 with an empty point list shows bw.
        if (result != 0 || state.points == null || state.points.isEmpty()) {
            int message = result == 3 ? R.string.bv : result == 1 ? R.string.bx : R.string.bw;
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.title = getString(R.string.by);
            dialog.message = getString(message);
            dialog.iconRes = R.drawable.sj;
            dialog.positiveText = getString(R.string.dw);
            // The dialog's positive button goes to FragmentCallback kind 0 and cancelling goes to
            // kind 1.
            dialog.positiveListener = new FragmentCallback(this, 0);
            dialog.onCancel = new FragmentCallback(this, 1);
            faceDialog = dialog;
            dialog.showSafely(getChildFragmentManager());
            return;
        }
        // Page 0 turns on list clicks and tab handling, which both check currentPage.
        presenter.currentPage = 0;
        Bundle saved = restoreBundle;
        // The bundle is cleared so the saved state is applied only once.
        restoreBundle = null;
        int position = saved != null ? saved.getInt(Strings.decode("", ""), -1) : -1;
        // A saved position outside the current list is dropped.
        if (position >= 0 && position < lookAdapter.items.size()) {
            // The restore is posted to the list's queue, so it runs later on the main thread
            // rather than inside the detection callback.
            binding.recyclerView.post(new DispatchTask(this, position, 4, saved));
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    /** Back: the page closes and the canvas is put back (the look is not saved). */
    public void refreshEditor() {
        // Back is ignored while the canvas is busy.
        if (!isCanvasBusy()) {
            presenter.checkEditorState();
        }
    }

    /** The apply button: the chosen look is drawn into the photo; a pro look asks a non-pro user to upgrade instead. */
    public void initData() {
        if (isCanvasBusy()) {
            return;
        }
        // If any page state is flagged and the user is not pro, the save button is updated and
        // nothing is rendered.
        for (Object state : presenter.pageStates) {
            if (((PageState) state).flagged && !NetworkUtils.isPro(appContext)) {
                presenter.updateSaveButton();
                return;
            }
        }
        presenter.startRendering();
    }

    /** Hands the page's look to the preview: the chosen look's filter is drawn by the preview's renderer. */
    public void applyPreviewState(boolean changedOnly) {
        AiLooksGLSurfaceView glView = viewHolder != null ? viewHolder.glView : null;
        if (glView == null || glView.renderer == null) {
            return;
        }
        // With no selection, or a look without a filter, an empty FilterProperty is used, so the
        // preview shows the photo with no look.
        int selected = lookAdapter.selectedPosition;
        FilterProperty filter = selected >= 0 ? lookAdapter.items.get(selected).filter : null;
        ((PhotoFilterRenderer) glView.renderer.filterManager).renderState = filter != null ? filter : new FilterProperty();
        // The new state only appears after a redraw is requested.
        glView.requestRender();
    }

    public boolean isEditorReady() {
        // The page counts as ready only once a look is selected.
        return lookAdapter != null && lookAdapter.selectedPosition != -1;
    }

    public IndicatorSeekBar getSeekBar() {
        return binding != null ? binding.seekBar : null;
    }

    public void setSeekBarEnabled(boolean enabled) {
        if (binding != null) {
            binding.seekBar.setEnabled(enabled);
            // The look list is enabled and disabled together with the slider.
            binding.recyclerView.setEnabled(enabled);
        }
    }

    public void setOverlayVisible(boolean visible) {
        if (viewHolder != null) {
            ViewUtils.setVisible(viewHolder.glView, visible);
        }
    }

    public void setTabsVisible(boolean visible) {
        if (binding != null) {
            ViewUtils.setVisible(binding.tabLayout, visible);
            ViewUtils.setVisible(binding.seekBar, visible);
        }
    }

    public void selectTab(int kind) {
        if (binding != null) {
            // The tab index equals the ProgressEntry kind; an index with no tab is ignored.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(kind);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /** Hides the compare hint. */
    public void hideCompareOverlay() {
        View hint = hintOverlay.getValue();
        if (hint != null) {
            hint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int selected = lookAdapter.selectedPosition;
        // Tab changes are ignored until a page and a look are chosen.
        if (presenter.currentPage == -1 || selected < 0) {
            return;
        }
        ProgressEntry entry = ((PageState) presenter.pageStates.get(presenter.currentPage)).progressMemoryArray.get(selected);
        if (entry == null) {
            return;
        }
        // The chosen tab becomes the entry's kind, so later slider moves edit that tab.
        entry.kind = tab.getPosition();
        Integer stored = entry.values.get(entry.kind);
        // Tab 3 shows the look's own value. Other tabs show their stored value unless it is absent
        // or -1, then the look's config default; for example, with only tab 1 stored as 40, tab 1
        // shows 40 and tab 2 shows the default.
        int progress = entry.kind == 3 ? lookAdapter.items.get(selected).value
                : stored != null && stored != -1 ? stored : lookAdapter.items.get(selected).config.defaultValue;
        binding.seekBar.setSeekBarCurrent(progress);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes the user makes reach the presenter; values set in code that are reported
        // with fromUser false do not.
        if (fromUser) {
            presenter.applyProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}

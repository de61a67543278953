/*
 * Body-reshape edit screen. A horizontal list, with the view model as its adapter, picks an
 * effect, and seek bar progress from 0 to 100 is turned into scaled body parameters that are
 * pushed to the ReshapeTextureView. Two BodyParams sets are kept: the renderer's starting values
 * and the adjusted ones. Holding the compare button shows the starting set, and releasing it
 * restores the adjusted set. Apply-button state goes out through EventBus2 as ParcelableFlags, and
 * tearing down the view unhooks the listeners and posts a ChangesFlag.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.LinkedHashMap;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class ReshapeFragment3
        extends BaseEditFragment2<EditView, PremiumToggleItem>
        implements EditView, ReshapeCallback2, View.OnTouchListener {

    public static final String SCREEN_ID = Strings.decode("", "");
    public static final String SCREEN_TAG = Strings.decode("", "");
    /**
     * Single property descriptor built in the static initializer and passed to binding.getValue to
     * obtain the RecyclerBinding.
     */
    public static final ConfigMarker[] propertyDelegates;

    public final LazyBinding binding = new LazyBinding(new ViewBindingFactory(3), null);
    /**
     * Resolved on first use from FragmentInit index 0 and read back as ReshapeViewModel in
     * getViewModel.
     */
    public final Lazy viewModel = ViewUtils2.lazy(new FragmentInit(this, 0));

    public FrameLayout containerView2;
    /**
     * Snapshot of the renderer's parameters taken in onViewCreated, shown on the preview while the
     * compare button is held.
     */
    public final BodyParams originalParams = new BodyParams();

    public IndicatorSeekBar seekBar;
    /**
     * Selected effect list resolved lazily from FragmentInit index 1; checked for landmark kinds
     * each time progress is applied.
     */
    public final Lazy selectedEffects = ViewUtils2.lazy(new FragmentInit(this, 1));
    /**
     * Last user-set progress for each key selected in the view model.
     */
    public final LinkedHashMap lastProgressByKey = new LinkedHashMap<>();

    public SwitchButton switchButton;
    public ReshapeTextureView reshapeView;
    public GLBodyReshapeTouchView bodyTouchView;

    /**
     * Parameters edited through the seek bar; put back on the preview when the compare button is
     * released.
     */
    public final BodyParams adjustedParams = new BodyParams();
    /**
     * True from compare-button down until up or cancel.
     */
    public boolean isTouching;
    /** The compare button (held down, the photo shows without the change). */
    public ImageView compareView;
    public boolean hasChanges;

    static {
        // The reference is registered through Kotlin reflection before it is stored as the only
        // delegate descriptor.
        KTypeReference typeRef = new KTypeReference(ReshapeFragment3.class,
                Strings.decode("", ""),
                Strings.decode("", ""));
        kotlin.jvm.internal.Reflection.property1(typeRef);
        propertyDelegates = new ConfigMarker[]{typeRef};
    }

    public final ReshapeViewModel getViewModel() {
        return (ReshapeViewModel) viewModel.getValue();
    }

    /**
     * Progress becomes a factor of 0.3 * progress / 50, so 50 gives 0.3 and 100 gives 0.6. That
     * factor multiplies one config field for each landmark group found in the selected effects.
     * Fields whose landmarks are absent keep their earlier values.
     */
    public final void applyProgressToParams(int progress, BodyParams autoParams, ProductInfo productInfo) {
        FiveFloats config;
        Intrinsics.checkNotNullParameter(autoParams, "autoParams");
        List effects = (List) selectedEffects.getValue();

        // With no texture view or no selected effects nothing changes, not even the seek bar
        // position.
        if (reshapeView == null || effects.isEmpty()) return;

        IndicatorSeekBar bar = seekBar;
        if (bar != null) {
            bar.setSeekBarCurrent(progress);
        }

        config = productInfo.config;
        // Fails fast when the product carries no config, before any parameter is written.
        Intrinsics.checkNotNullParameter(config, "params");

        if (SubtitleUtil.hasArmLandmarks(effects)) {
            // For example, progress 25 with config.left 2.0 gives 0.15 * 2.0 = 0.3.
            autoParams.autoFirst = (0.3f * progress / 50.0f) * config.left;
        }
        if (SubtitleUtil.hasHandLandmarks(effects)) {
            autoParams.autoSecond = (0.3f * progress / 50.0f) * config.top;
        }
        if (SubtitleUtil.hasPoseLandmarks(effects)) {
            autoParams.autoThird = (0.3f * progress / 50.0f) * config.right;
        }
        if (SubtitleUtil.hasFaceLandmarks(effects)) {
            autoParams.autoFourth = (0.3f * progress / 50.0f) * config.bottom;
        }

        boolean hasType1 = SubtitleUtil.allLandmarksVisible(effects, new int[]{1});
        boolean hasType61 = SubtitleUtil.allLandmarksVisible(effects, new int[]{61});

        // The fifth value is set when either check, for landmark 1 or for 61, passes.
        if (hasType1 || hasType61) {
            autoParams.autoFifth = (0.3f * progress / 50.0f) * config.elevation;
        }

        ReshapeTextureView view = reshapeView;
        if (view != null) {
            // The whole parameter object is handed over so that the preview renders the new
            // values.
            view.setBodyParams(autoParams);
        }
    }

    @Override
    public final String getScreenName() {
        return SCREEN_ID;
    }

    /**
     * Apply is enabled only when a product is selected, progress is above zero and
     * NetworkUtils.isPro is false, and then only if the switch is on with both bitmaps loaded in
     * the reshape view, or the product is marked enabled. A missing product or seek bar returns
     * false without posting anything.
     */
    public final boolean updateApplyState(boolean forceEnable) {
        ProductInfo productInfo = getViewModel().getCurrentProductInfo();
        boolean shouldEnable = false;

        if (productInfo != null) {
            IndicatorSeekBar bar = seekBar;
            if (bar != null) {
                if (bar.getProgressValue() > 0) {
                    if (!NetworkUtils.isPro(requireContext())) {
                        SwitchButton sw = switchButton;
                        if ((sw != null && sw.isChecked() && reshapeView != null && reshapeView.hasBothBitmaps())
                                || productInfo.enabled) {
                            shouldEnable = true;
                        }
                    }
                }
                // Posted even when the result is false, so listeners also see the button disabled;
                // forceEnable passes through unchanged.
                EventBus2.INSTANCE.get(ParcelableFlags.class)
                        .post(new ParcelableFlags(shouldEnable, forceEnable));
            }
        }
        return shouldEnable;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ce;
    }

    @Override
    public final Presenter createPresenter() {
        return new PremiumToggleItem();
    }

    @Override
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The change flag is reset every time the view is created again.
        hasChanges = false;

        ((RecyclerBinding) binding.getValue(this, propertyDelegates[0])).recycler
                .setAdapter(getViewModel());

        RecyclerBinding recyclerBinding =
                (RecyclerBinding) binding.getValue(this, propertyDelegates[0]);
        // Orientation 0 is horizontal, and items are not reversed.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext(), 0, false);
        recyclerBinding.recycler.setLayoutManager(layoutManager);

        recyclerBinding = (RecyclerBinding) binding.getValue(this, propertyDelegates[0]);
        // Spacings of 15dp and 10dp are converted to pixels for the current screen density.
        SpacingDecoration spacingDecoration = new SpacingDecoration(
                ViewUtils2.dpToPx(requireContext(), 15.0f),
                ViewUtils2.dpToPx(requireContext(), 10.0f));
        recyclerBinding.recycler.addItemDecoration(spacingDecoration);

        View bannerView = view.findViewById(R.id.vy);
        containerView2 = (FrameLayout) bannerView;
        // The fragment's own container is hidden, and the field is then pointed at the host's view
        // with the same id, which is the one onDestroyView hides.
        ViewUtils.setVisible(bannerView, false);

        bannerView = host.findViewById(R.id.vy);
        containerView2 = (FrameLayout) bannerView;

        bannerView = host.findViewById(R.id.mt);
        IndicatorSeekBar bar = (IndicatorSeekBar) bannerView;
        bar.setStyleIndicator();
        // The bar starts at 0 out of 100, and this fragment receives its touch and progress
        // callbacks.
        bar.setRange(0, 100);
        bar.setSeekBarCurrent(0);
        bar.addTouchListener(this);
        seekBar = bar;

        bannerView = host.findViewById(R.id.a_9);
        switchButton = (SwitchButton) bannerView;

        bar = seekBar;
        if (bar != null) {
            bar.setEnabled(true);
        }

        bannerView = host.findViewById(R.id.ab1);
        reshapeView = (ReshapeTextureView) bannerView;

        bannerView = host.findViewById(R.id.a4u);
        bodyTouchView = (GLBodyReshapeTouchView) bannerView;

        BaseRenderer filterManager = null;
        FilterRenderer glRenderer;
        // The filter manager is used only when the renderer exists and its manager is a
        // BodyRenderer; otherwise both parameter sets keep their defaults.
        if (reshapeView != null && (glRenderer = ((ImageGLView) reshapeView).getGLRenderer()) != null) {
            filterManager = glRenderer.filterManager;
        }

        BodyRenderer bodyRenderer = (BodyRenderer)
                ((filterManager instanceof BodyRenderer) ? filterManager : null);

        if (bodyRenderer != null) {
            BodyParams params = bodyRenderer.bodyParams;
            if (params != null) {
                // Both sets start equal, so the compare button stays hidden until a change is
                // applied.
                originalParams.copyFrom(params);
                adjustedParams.copyFrom(params);
            }
        }

        getViewModel().itemCallback = new IndexedCallback(this, 27);

        ImageView editorView = host.findViewById(R.id.fc);
        this.compareView = editorView;
        // Compare-button touches are handled in onTouch; the button starts hidden and is shown
        // from onStartTrackingTouch.
        editorView.setOnTouchListener(this);

        View editor = this.compareView;
        if (editor != null) {
            editor.setVisibility(View.GONE);
        }
    }

    @Override
    public final Rect computeLayoutSize(int availableWidth, int availableHeight) {
        // The preview gets the full width and the height left after subtracting the picker height,
        // bottom padding and toolbar height.
        int pickerHeight = getAppResources().getDimensionPixelSize(R.dimen.ri);
        int bottomPadding = ViewUtils.getBottomPadding(appContext);
        int toolbarHeight = ViewUtils.getToolbarHeight(appContext);
        return new Rect(0, 0, availableWidth,
                availableHeight - pickerHeight - bottomPadding - toolbarHeight);
    }

    @Override
    public final void onProgressChanged(IndicatorSeekBar bar, int progress, boolean fromUser) {
        // Only changes made by the user are applied and recorded.
        if (!fromUser) return;

        ProductInfo productInfo = getViewModel().getCurrentProductInfo();
        if (productInfo == null) return;

        applyProgressToParams(progress, adjustedParams, productInfo);
        // The progress is stored under the view model's current key after the parameters are
        // updated.
        lastProgressByKey.put(getViewModel().selectedKey, progress);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar bar) {
        // Apply state is refreshed without forcing, and the compare button is shown only when the
        // adjusted parameters differ from the originals by equals.
        updateApplyState(false);
        View editor = this.compareView;
        boolean hasChanges = !Intrinsics.areEqual(originalParams, adjustedParams);
        ViewUtils.setVisible(editor, hasChanges);
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar bar) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When no reshape view was found, the event is logged and the presenter's onSelected is
        // called.
        if (reshapeView == null) {
            String tag = Strings.decode("", "");
            Logger2.log(SCREEN_ID, tag);
            ((PremiumToggleItem) presenter).onSelected();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touches on any other view, or a null view, are consumed by returning true without
        // acting.
        if (view == null || view.getId() != R.id.fc) {
            return true;
        }

        // A null event gives a null action and returns false.
        Integer action = event != null ? Integer.valueOf(event.getAction()) : null;

        if (action == null || action != 0) {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, and both put the adjusted
            // parameters back; other actions such as move return false.
            if ((action != null && action == 1) || (action != null && action == 3)) {
                ReshapeTextureView rv = reshapeView;
                if (rv != null) {
                    rv.setBodyParams(adjustedParams);
                }
                isTouching = false;
                return true;
            }
            return false;
        }

        // ACTION_DOWN
        ReshapeTextureView rv = reshapeView;
        if (rv != null) {
            // While the button is held the preview shows the original parameters.
            rv.setBodyParams(originalParams);
        }
        isTouching = true;
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        IndicatorSeekBar bar = seekBar;
        if (bar != null) {
            // The seek bar and container were looked up on the host, so their visibility is
            // restored here rather than left as this screen set it.
            bar.setVisibility(View.VISIBLE);
        }

        FrameLayout container = containerView2;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (compareView != null) {
            // Removing the listeners stops the host's views from calling back into this fragment
            // after its view is gone.
            compareView.setOnTouchListener(null);
        }

        bar = seekBar;
        if (bar != null) {
            bar.removeTouchListener(this);
        }

        // Reports the current change flag to subscribers through EventBus2.
        EventBus2.INSTANCE.get(ChangesFlag.class).post(new ChangesFlag(hasChanges));
    }
}

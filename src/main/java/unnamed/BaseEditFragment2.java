/*
 * Base fragment for the editor pages. Each page runs inside an EditImageActivity or an
 * ImageFreeActivity and drives the activity's shared views rather than views of its own.
 * onCreateView looks up those views by id, builds a transition config and, for a transition host,
 * gives the config and a starting matrix to the activity's TransitionHelper. onViewCreated sizes
 * the preview and passes the frame to the presenter, and onActivityCreated animates a bitmap from
 * the helper's start rect to the preview rect. onDestroyView plays the exit animation back and
 * restores the container height and bottom menu. For non-premium users, the pending runnable, the
 * pendingSetup and pendingTransition flags and a prompt view track delayed transitions and usage
 * limits.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.LocalDate;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.BackgroundView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

/**
 * The presenter talks to the page through the EditorView and EditViewCallback methods below. The
 * fragment passes itself to NetworkUtils.register in onViewCreated and to NetworkUtils.unregister
 * in onDestroyView.
 */
public abstract class BaseEditFragment2<V, P extends ImageEditPresenter> extends BaseMvpFragment<MvpView, P>
        implements EditViewCallback, EditorView, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Log tag returned by getLogTag and used directly by the debug logs in
     * onSharedPreferenceChanged and setPreviewSize.
     */
    public static final String TAG = Strings.decode("", "");

    /**
     * These views belong to the host activity and are found in onCreateView, so each is null when
     * the host's layout lacks that id.
     */
    public ItemView itemView;
    public DoodleView doodleView;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    public View toolsView;
    public BackgroundView backgroundView;

    /**
     * Taken from EditorManager in onCreateView; when it is null, isActivityReady fills it from
     * EditorUtils.getCurrentEditor.
     */
    public MultiLayerEditor editor;

    public ImageEditViewGroup editViewGroup;
    /**
     * Set only when the host is an ImageFreeActivity; refreshViews, onScaleChanged and
     * setTextBorderEnabled use it to tell the two hosts apart.
     */
    public ItemView imageFreeView;
    public ImageEditBottomMenu bottomMenu;
    public TextView titleView;

    /**
     * Result of computeLayoutRect in updateLayout; it stays null while previewSize is null.
     */
    public Rect layoutRect;
    /**
     * Output of computeLayoutSize for the screen size; it is also the default end rect of the
     * enter animation in onActivityCreated.
     */
    public Rect previewSize;
    public View containerView;
    public FrameLayout frameLayout;
    /**
     * Built by createConfig in each onCreateView, shared with the helper as helper.config, and
     * cleared in onDestroyView.
     */
    public TransitionConfig transitionConfig;
    public View bottomLayoutParent;
    /**
     * Recorded in onViewCreated so that onConfigurationChanged relays out only when the
     * orientation really changed.
     */
    public int orientation;
    /**
     * The EditImageActivity's helper, set only when isEditImageHost is true; a non-null value
     * switches on the enter and exit animations.
     */
    public TransitionHelper transitionHelper;
    /**
     * At most one ActionRunnable2 is queued on the main handler; postRunnable replaces it, and
     * onCreateView and onDestroyView cancel it.
     */
    public ActionRunnable2 pendingRunnable;
    /**
     * Set by flushPendingTransition. Together with pendingTransition, which onContentReady sets,
     * it lets whichever call comes second post the runnable, so the order of the two calls does
     * not matter.
     */
    public boolean pendingSetup;
    public boolean pendingTransition;
    /**
     * The prompt view and its message and button, bound in showBackground and set to null in
     * onDestroyView.
     */
    public View emptyView;
    public TextView messageView2;
    public TextView actionButton;
    /**
     * True only after showPrompt chose its count variant; showPrompt's other branch,
     * showRemainingCount and dismissPrompt set it back to false.
     */
    public boolean hasPendingPrompt = false;
    public String lastPrompt = "";

    /**
     * True only for a non-premium user for whom NetworkUtils reports the given feature key as
     * enabled; a premium user always gets false.
     */
    public static boolean isFeatureAvailable(String featureKey) {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        return !NetworkUtils.isPremium(TransitionUtils.getAppContext())
                && NetworkUtils.isFeatureEnabled(TransitionUtils.getAppContext(), featureKey);
    }

    /**
     * With a helper, marks it ready and completes it with the config's options; completion is
     * skipped when no config is set. Without a helper, records that setup is done and posts the
     * runnable after 20 ms, but only if onContentReady already arrived with delayed options.
     */
    public final void flushPendingTransition() {
        TransitionHelper helper = transitionHelper;
        if (helper != null) {
            helper.ready = true;
            TransitionConfig cfg = helper.config;
            if (cfg != null) {
                helper.complete(cfg.options, null);
            }
            return;
        }
        pendingSetup = true;
        TransitionConfig cfg = transitionConfig;
        FlowUtils options = cfg != null ? cfg.options : null;
        if (pendingTransition && options instanceof DelayedTransition) {
            postRunnable(20L);
        }
    }

    /**
     * This and the four flags below return false only for StandaloneEditFragment subclasses;
     * showBackground runs in onViewCreated only when this returns true.
     */
    public boolean isEditable() {
        return !(this instanceof StandaloneEditFragment);
    }

    /**
     * Subclasses return the preview rect for a screen of w by h pixels; updateLayout stores it as
     * previewSize, and computeLayoutRect fits the crop area inside it.
     */
    public abstract Rect computeLayoutSize(int w, int h);

    /**
     * Gates the container resize and the presenter's updateFrame call in updateLayout.
     */
    public boolean usesPreviewLayout() {
        return !(this instanceof StandaloneEditFragment);
    }

    /**
     * onDestroyView passes this to updateBottomMenu to decide whether the menu comes back.
     */
    public boolean shouldShowBottomMenu() {
        return !(this instanceof StandaloneEditFragment);
    }

    /**
     * Gates the container height restore in onDestroyView.
     */
    public boolean hasPreviewSize() {
        return !(this instanceof StandaloneEditFragment);
    }

    /**
     * Decides the bottom bar's visibility after the page closes, unless a RetouchPageFragment is
     * still shown.
     */
    public boolean isBannerAllowed() {
        return !(this instanceof StandaloneEditFragment);
    }

    /**
     * Hook called from onActivityCreated when the page is recreated from saved state with a
     * helper; the enter animation is not played in that case.
     */
    public void onRestoreComplete() {}

    /**
     * Hook that receives the enter animation's duration in milliseconds, as computed by
     * AppHolder.computeDuration.
     */
    public void onTransitionDelay(long delayMs) {}

    public void showToast(String message) {
        MediaHelper.showActivityToast(activity, message);
    }

    // Waits for the enter transition when it is delayed, otherwise posts the pending action.
    public final void onContentReady() {
        // With a transition helper, only the item view is hidden here and nothing is posted.
        if (transitionHelper != null) {
            ViewUtils.setVisible(getItemView(), false);
            return;
        }
        TransitionConfig cfg = transitionConfig;
        FlowUtils options = cfg != null ? cfg.options : null;
        boolean delayed = options instanceof DelayedTransition;
        long delay = 20L;
        // On the delayed path, records that the content is ready and posts only if
        // flushPendingTransition has already set pendingSetup.
        if (delayed) {
            pendingTransition = true;
            if (pendingSetup) {
                postRunnable(20L);
            }
            return;
        }
        // Every non-delayed option ends with a delay of 0, so the runnable goes straight onto the
        // handler.
        if (options instanceof InstantTransition) {
            delay = 0L;
        } else if (!delayed) {
            delay = 0L;
        }
        postRunnable(delay);
    }

    /**
     * Cancels any earlier runnable first, so repeated calls leave only the latest one queued. A
     * delay of 0 or less uses post; any other delay uses postDelayed.
     */
    public final void postRunnable(long delayMs) {
        if (pendingRunnable != null) {
            MainThreadPoster.mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        pendingRunnable = new ActionRunnable2(this, 9);

        if (delayMs <= 0L) {
            MainThreadPoster.mainHandler.post(pendingRunnable);
        } else {
            MainThreadPoster.postDelayed(pendingRunnable, delayMs);
        }
    }

    // EditorView: the page's presenter (ImageEditPresenter) drives it under these names; each is the page's own method.
    public void clearMenu() { onHideItem(); }
    public void showMenu() { onShowItem(); }
    public void enableMenu() { setMenuEnabled(true); }
    public void showEmptyState() { refreshViews(); }
    public void showCropMode() { refreshViews(); }
    public void showNormalMode() { refreshViews(); }
    public void showToolbar() { refreshViews(); }
    public void updateToolbar() { refreshViews(); }
    public void setInteractive(boolean interactive) { onSelectable(interactive); }
    public void prepareView() { onPrepare(); }
    public void refreshView() { refreshViews(); }
    public void reloadImage() { refreshViews(); }
    public void updatePreview() { onEditorReady(); }
    public void updateProgress(int progress) { onLoadProgress(progress); }
    /**
     * Delegates to hasActivityType, which asks FragmentVisibility whether a fragment of that class
     * is in the host.
     */
    public boolean isFragmentShown(Class fragmentClass) { return hasActivityType(fragmentClass); }
    public void closeEditor() { onCancel(); }
    public void finishEditing() { onEditDone(); }
    public void finishWithResult() { onApply(); }

    @Override
    public void onSelectable(boolean selectable) {}

    @Override
    public void onEditorReady() {}

    /**
     * Does nothing unless the host is a LimitHost with an editor and the menu view exists; the
     * flag goes to setMenuExpanded.
     */
    @Override
    public void setMenuEnabled(boolean enabled) {
        if (isActivityReady() && bottomMenu != null) {
            bottomMenu.setMenuExpanded(enabled);
        }
    }

    /**
     * Forwarded to whichever of the two host types is present; other hosts ignore the call.
     */
    @Override
    public void setLoading(boolean loading) {
        if (isActivityReady()) {
            if (activity instanceof EditImageActivity) {
                ((EditImageActivity) activity).setLoading(loading);
            } else if (activity instanceof ImageFreeActivity) {
                ((ImageFreeActivity) activity).setLoading(loading);
            }
        }
    }

    /**
     * Passes the class to Navigator2.remove for the host activity.
     */
    @Override
    public void openActivity(Class cls) {
        Navigator2.remove(activity, cls);
    }

    @Override
    public boolean hasActivityType(Class cls) {
        return FragmentVisibility.hasFragment(activity, cls);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pages given a helper in onCreateView take part in the animation; for every other
        // page this method only calls super.
        TransitionHelper helper = transitionHelper;
        if (helper != null) {
            // The end rect is previewSize unless the config's enterPrimary supplier returns a
            // rect.
            Rect endRect = previewSize;
            TransitionConfig config = helper.config;
            if (config != null) {
                Rect rect = (Rect) config.enterPrimary.invoke();
                if (rect != null) {
                    endRect = rect;
                }
            }
            helper.endRect.set(endRect);

            TransitionConfig config2 = helper.config;
            Matrix matrix;
            final Matrix origin;
            // The enterSecondary matrix is copied, so later changes to the supplier's object do
            // not move the helper's enterMatrix.
            if (config2 != null && (matrix = (Matrix) config2.enterSecondary.invoke()) != null) {
                origin = new Matrix(matrix);
            } else {
                origin = null;
            }
            helper.enterMatrix = origin;

            boolean ready = true;
            // A fresh creation plays the enter animation; a recreation only marks the helper
            // restored and calls onRestoreComplete.
            if (savedInstanceState == null) {
                final TransitionHelper cp = transitionHelper;
                final TaskSupplier supplier = new TaskSupplier(this, 12);

                final View view = cp.targetView;
                final Rect srcRect = cp.startRect;
                TransitionConfig config1 = cp.config;
                String tag = TransitionHelper.TAG;
                // Without a config the method logs and returns, and the target view keeps its
                // current visibility.
                if (config1 == null) {
                    Logger2.log(5, tag, Strings.decode("", ""));
                    return;
                }
                FlowUtils options = config1.options;
                try {
                    Rect dstRect = cp.endRect;
                    // An empty start or end rect cannot be animated, so both rects are logged and
                    // nothing changes.
                    if (srcRect.isEmpty() || dstRect.isEmpty()) {
                        Logger2.log(5, tag, Strings.decode("", "") + srcRect + Strings.decode("", "") + dstRect);
                        return;
                    }
                    // Drops any runnable the helper queued on the canvas view before a new
                    // animation starts.
                    ActionRunnable4 pending = cp.pendingRunnable;
                    TransitionCanvasView canvasView = cp.canvasView;
                    if (pending != null) {
                        canvasView.removeCallbacks(pending);
                        cp.pendingRunnable = null;
                    }
                    // The helper starts ready only for InstantTransition and not ready for
                    // DelayedTransition. Any other options value, null included, throws; the catch
                    // below logs it and shows the target view.
                    cp.restored = false;
                    if (!(options instanceof InstantTransition)) {
                        if (!(options instanceof DelayedTransition)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        ready = false;
                    }
                    cp.ready = ready;

                    // The bitmap to animate comes from the config's enterTertiary supplier;
                    // without it the method logs and stops.
                    Bitmap bitmap = (Bitmap) config1.enterTertiary.invoke();
                    if (bitmap == null) {
                        Logger2.log(5, tag, Strings.decode("", ""));
                        return;
                    }
                    cp.bitmap = bitmap;
                    bitmap.getWidth();
                    bitmap.getHeight();

                    // When AppHolder rejects the rect pair, the target view is shown at once with
                    // no animation.
                    if (!AppHolder.canAnimate(srcRect, dstRect)) {
                        Logger2.log(3, tag, Strings.decode("", ""));
                        view.setVisibility(View.VISIBLE);
                        return;
                    }

                    // The start and end matrices come from both rects, the base matrix captured in
                    // onCreateView and the enterMatrix copied above.
                    android.util.Pair pair2 = cp.computeMatrices(srcRect, dstRect, cp.baseMatrix, cp.enterMatrix);
                    Matrix matrixStart = (Matrix) pair2.first;
                    Matrix matrixEnd = (Matrix) pair2.second;

                    RectF rectFStart = new RectF(srcRect);
                    RectF rectFEnd = new RectF(dstRect);

                    // The duration is derived from the two rects and is also reported through
                    // onTransitionDelay.
                    long delay = AppHolder.computeDuration(srcRect, dstRect);

                    // An idle canvas is seeded with the start matrix and clip and made visible. A
                    // canvas that is already animating only gets the new bitmap, so the running
                    // animation goes on from its current state.
                    if (!canvasView.isAnimating()) {
                        canvasView.bitmap = bitmap;
                        canvasView.matrix.set(matrixStart);
                        canvasView.clipBounds.set(rectFStart);

                        canvasView.invalidate();
                        canvasView.setVisibility(View.VISIBLE);
                    } else {
                        canvasView.bitmap = bitmap;
                        canvasView.invalidate();
                        Logger2.log(3, tag, Strings.decode("",
                                ""));
                    }

                    // The real view and the cover view stay invisible while the canvas view draws
                    // the moving bitmap.
                    view.setVisibility(View.INVISIBLE);
                    View view2 = cp.coverView;
                    if (view2 != null) {
                        view2.setVisibility(View.INVISIBLE);
                    }

                    cp.canvasView.animateTransition(matrixStart, matrixEnd, rectFStart, rectFEnd, delay);
                    // The end listener gets the options and a TaskSupplier bound to this page, so
                    // a delayed transition can finish later.
                    canvasView.setOnAnimationEndListener(new EnterTransitionEndListener(cp, options, supplier, 0));

                    onTransitionDelay(delay);

                    Logger2.log(3, tag, Strings.decode("", "") + srcRect + Strings.decode("", "") + dstRect
                            + Strings.decode("", "") + delay);
                    return;
                } catch (Exception e) {
                    Logger2.error(tag, Strings.decode("", ""), e);
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                transitionHelper.restored = true;
                onRestoreComplete();
            }
        }
    }

    /**
     * In single mode with a locked ratio, this is the width-to-height ratio of the display rect
     * inset by twice the margin; for example, a 1080 by 1920 frame gives 0.5625. A ratio of 0
     * (zero width) or NaN (0 by 0) falls back to the saved scale. Otherwise the scale stored for
     * the current mode is used.
     */
    public float getAspectRatio() {
        if (EditorUtils.isSingleMode() && EditorUtils.isRatioLocked()) {
            Rect frame = ViewUtils.getDisplayRect(appContext,
                    ViewUtils2.getMargin(appContext) * 2);
            float ratio = (float) frame.width() / frame.height();
            if (ratio != 0.0f && !Float.isNaN(ratio)) {
                return ratio;
            }
            String msg = Strings.decode("", "") + frame.width()
                    + Strings.decode("", "") + frame.height();
            Logger2.debug(TAG, msg);
            return SettingsStore.getSavedScale(appContext);
        }
        return EditorUtils.readScale(appContext, EditorUtils.isSingleMode());
    }

    /**
     * The flag is true only on a fresh creation in a transition host; it captures the container's
     * on-screen rect as the animation's start rect before the layout changes.
     */
    public final void updateLayout(boolean isFuntion) {
        if (transitionHelper != null && isFuntion) {
            containerView.getGlobalVisibleRect(transitionHelper.startRect);
        }
        Rect screenRect = ViewUtils.getScreenRect(appContext);
        // previewSize must be set before computeLayoutRect runs, because that method reads it.
        previewSize = computeLayoutSize(screenRect.width(), screenRect.height());
        float aspectRatio = getScale();
        Rect cropRect = computeLayoutRect(aspectRatio);
        layoutRect = cropRect;
        // SnapController receives the new crop rect even when it is null.
        SnapController.getInstance(appContext).setBounds(cropRect);
        // The container takes the preview's height, and the presenter gets the crop rect together
        // with the ratio from getScale.
        if (usesPreviewLayout()) {
            if (layoutRect != null && previewSize != null && containerView != null) {
                ViewGroup.LayoutParams lp = containerView.getLayoutParams();
                lp.height = previewSize.height();
                containerView.setLayoutParams(lp);
            }
            ((ImageEditPresenter) presenter).updateFrame(layoutRect, aspectRatio);
            EditorUtils.refreshCropIfActive();
        }
    }

    /**
     * Returns null and logs when previewSize is unknown. Otherwise ViewUtils.fitRect receives
     * previewSize, the ratio f and the screen margin.
     */
    public Rect computeLayoutRect(float f) {
        if (previewSize == null) {
            Logger2.debug(getLogTag(), Strings.decode("", ""));
            return null;
        }
        int margin = ViewUtils2.getMargin(appContext);
        return ViewUtils.fitRect(previewSize, f, margin);
    }

    /**
     * Looked up on every call rather than cached; the result is null while the activity is not
     * ready.
     */
    public final DoodleView getDoodleView() {
        if (isActivityReady()) {
            return activity.findViewById(R.id.lz);
        }
        return null;
    }

    /**
     * Returns an empty Rect rather than null when the group is missing, so callers can read it
     * directly.
     */
    public final Rect getPreviewBounds() {
        if (editViewGroup != null) {
            return editViewGroup.getPreviewLayoutSize();
        }
        return new Rect();
    }

    @Override
    public void onPrepare() {}

    /**
     * Subclasses override this to change the transition; the result becomes transitionConfig and,
     * for transition hosts, the helper's config.
     */
    public TransitionConfig createConfig() {
        return TransitionConfigs.create(new TransitionSpec(16));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(getLogTag(), Strings.decode("", "") + EditorUtils.getEditMode());
        Logger2.debug(getLogTag(), Strings.decode("", "") + EditorUtils.getItemCount());

        HostActivity hostActivity = activity;
        // Only an ImageFreeActivity supplies the free-layout item view.
        if (hostActivity instanceof ImageFreeActivity) {
            imageFreeView = ((ImageFreeActivity) hostActivity).itemView;
        }

        editor = EditorManager.getInstance().getEditor();
        Logger2.debug(getLogTag(), Strings.decode("", "") + editor);

        // Without an editor, openPage closes this fragment's own class through
        // Navigator2.closeFragment; the lookups below still run.
        if (editor == null) {
            openPage(getClass());
        }

        // Every view comes from the activity, so the activity's layout must already be set when
        // this method runs.
        itemView = activity.findViewById(R.id.s8);
        doodleView = activity.findViewById(R.id.lz);
        titleView = activity.findViewById(R.id.n1);
        topContainer = activity.findViewById(R.id.aai);
        bottomContainer = activity.findViewById(R.id.mv);
        backgroundView = activity.findViewById(R.id.dd);
        containerView = activity.findViewById(R.id.za);
        toolsView = activity.findViewById(R.id.q0);
        bottomLayoutParent = activity.findViewById(R.id.bottom_layout_parent);
        editViewGroup = activity.findViewById(R.id.mo);
        bottomMenu = activity.findViewById(R.id.edit_tools_menu);
        frameLayout = activity.findViewById(R.id.ed);
        TransitionCanvasView canvasView = activity.findViewById(R.id.abx);

        // Hiding the progress runs through isActivityReady, which may fill editor from
        // EditorUtils.
        setProgressVisible(false);

        // A new config is built, and the flags and queued runnable are reset, so that nothing
        // carries over from a previous view of this fragment.
        transitionConfig = createConfig();

        pendingTransition = false;
        pendingSetup = false;

        ActionRunnable2 action = pendingRunnable;
        Matrix matrix = null;
        if (action != null) {
            MainThreadPoster.mainHandler.removeCallbacks(action);
            pendingRunnable = null;
        }

        // In single mode, the base matrix copies the selected item's matrix. In multi mode, it
        // fits the page's base size into the target view's current size. It stays null when
        // neither source exists.
        if (isEditImageHost()) {
            TransitionHelper cp = ((EditImageActivity) activity).transitionHelper;
            transitionHelper = cp;
            TransitionConfig cfg = transitionConfig;
            cp.config = cfg;

            View view = cp.targetView;
            int vw = view.getWidth();
            int vh = view.getHeight();

            if (EditorUtils.isSingleMode()) {
                EditItem editItem = EditorUtils.getSelectedItem();
                if (editItem != null) {
                    matrix = new Matrix(editItem.matrix);
                }
            } else {
                MultiLayerEditor currentPage = EditorUtils.getCurrentEditor();
                if (currentPage != null) {
                    matrix = DefaultInstances.createFitMatrix(currentPage.baseWidth, currentPage.baseHeight, vw, vh);
                }
            }
            cp.baseMatrix = matrix;
        }

        // The page's own layout is inflated by the superclass.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved so that onConfigurationChanged can compare against it.
        orientation = getResources().getConfiguration().orientation;

        // The start rect is captured only on a fresh creation; after recreation,
        // onViewStateRestored puts back the saved rect instead.
        updateLayout(savedInstanceState == null && isEditImageHost());

        // The bottom bar and tool menu are hidden while the page shows; onDestroyView brings them
        // back.
        setBottomBarVisible(false);
        updateBottomMenu(false);

        if (isEditable()) {
            showBackground();
        }
        NetworkUtils.register(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relayout happens only on large screens and only when the orientation changed; the start
        // rect is never recaptured here.
        if (ViewUtils2.isLargeScreen(getContext())) {
            int newOrientation = newConfig.orientation;
            if (orientation != newOrientation) {
                orientation = newOrientation;
                updateLayout(false);
            }
        }
    }

    public final void setBottomBarVisible(boolean visible) {
        if (isActivityReady()) {
            View bottomBar = activity.findViewById(R.id.abq);
            ViewUtils.setVisible(bottomBar, visible);
        }
    }

    /**
     * Only the EditImageActivity has this bar.
     */
    public final void setToolbarVisible(boolean visible) {
        if (isEditImageActivity()) {
            ViewUtils.setVisible(activity.findViewById(R.id.eh), visible);
        }
    }

    /**
     * Clears the edit group's badge with the values 0 and false.
     */
    @Override
    public void onHide() {
        if (isEditImageActivity() && editViewGroup != null) {
            editViewGroup.updateBadge(0, false);
        }
    }

    @Override
    public void onEditDone() {
        if (isEditImageActivity()) {
            ((EditImageActivity) activity).onEditDone();
        }
    }

    @Override
    public void onLoadProgress(final int progress) {
        // the editor's loading view shows with the page's progress (on the main thread)
        activity.runOnUiThread(() -> {
            // The group is checked on the UI thread because it may be gone by the time the
            // runnable runs.
            if (editViewGroup != null) {
                editViewGroup.showLoading(progress, false);
                editViewGroup.updateProgress(progress, false, false);
            }
        });
    }

    @Override
    public void onShowItem() {
        ViewUtils.setVisible(getItemView(), true);
    }

    @Override
    public void onHideItem() {
        ViewUtils.setVisible(getItemView(), false);
    }

    /** Hides the editor's bottom tool menu while the page shows. */
    public void onHideMenu() {
        updateBottomMenu(false);
    }

    /**
     * Nothing happens when a RetouchPageFragment is shown and the menu is asked to appear. Items
     * with a caption are refreshed with a payload. Transition hosts animate the menu; other hosts
     * switch its visibility.
     */
    public final void updateBottomMenu(boolean shouldShow) {
        ImageEditBottomMenu currentMenu;
        ListItem2 item;

        if (!hasActivityType(RetouchPageFragment.class) || !shouldShow) {
            if (isActivityReady()) {
                currentMenu = activity.findViewById(R.id.edit_tools_menu);
                ToolAdapter adapter = currentMenu.adapter;
                int position = 0;

                for (Object obj : adapter.getData()) {
                    int next = position + 1;
                    // The position starts at 0 and only grows, so it turns negative only on int
                    // overflow.
                    if (position < 0) {
                        ListUtils2.throwIndexOverflow();
                        throw null;
                    }
                    item = (ListItem2) obj;
                    if (item.caption != null) {
                        adapter.notifyItemChanged(position, Strings.decode("", ""));
                    }
                    position = next;
                }

                if (isEditImageHost()) {
                    if (shouldShow) {
                        // Showing slides the menu in from its own height over 300 ms.
                        MathUtils.slideIn(currentMenu, 300L, 0L, currentMenu.getHeight());
                    } else {
                        // The previous hide animation is kept in the view's tag so that it can be
                        // cancelled before the next one starts.
                        Object tag = currentMenu.getTag(R.id.a_t);
                        AnimatorSet currentAnim = tag instanceof AnimatorSet ? (AnimatorSet) tag : null;
                        if (currentAnim != null) {
                            currentAnim.cancel();
                        }

                        String translationYTag = Strings.decode("", "");
                        float currentTranslationY = currentMenu.getTranslationY();
                        float currentAlpha = currentMenu.getAlpha();
                        float targetHeight = currentMenu.getHeight();

                        String alphaTag = Strings.decode("", "");
                        // The two animators run from the menu's current translationY and alpha to
                        // its height and 0, each on the property name passed to it.
                        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(
                                currentMenu, translationYTag, new float[]{currentTranslationY, targetHeight});
                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(
                                currentMenu, alphaTag, new float[]{currentAlpha, 0.0f});

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationAnim, alphaAnim);
                        animatorSet.setDuration(300L);
                        animatorSet.setInterpolator(new EaseOutQuintInterpolator());

                        animatorSet.addListener(new BottomMenuAnimListener(currentMenu, currentMenu));
                        // The new set is stored in the tag for the next call to cancel.
                        currentMenu.setTag(R.id.a_t, animatorSet);
                        animatorSet.start();
                    }
                } else {
                    ViewUtils.setVisible(currentMenu, shouldShow);
                }
            }

            // Showing the menu in an ImageFreeActivity also shows that activity's circle hint.
            if (shouldShow) {
                HostActivity hostActivity = activity;
                if (hostActivity instanceof ImageFreeActivity) {
                    ((ImageFreeActivity) hostActivity).showCircleHint();
                }
            }
        }
    }

    /** Redraws the page's preview (the editor views) after the photo or its crop changed. */
    public void refreshPreview() {
        refreshViews();
    }

    /** Makes the item the one the page works on (the editor's selected item); null clears the selection. */
    public void setTargetItem(EditItem item) {
        if (item == null) {
            EditorUtils.deselect();
        } else {
            EditorUtils.setSelectedItem(item);
        }
        refreshViews();
    }

    /** Whether the editor's compare button shows while this page is open. */
    public boolean showCompareButton() {
        return true;
    }

    /** Whether the editor's undo/redo buttons show while this page is open. */
    public boolean showUndoButtons() {
        return true;
    }

    /** Whether the editor's apply button shows while this page is open. */
    public boolean showApplyButton() {
        return true;
    }

    /** Shows or hides the editor's compare (fd), undo/redo (w_) and apply (go) buttons as this page wants them. */
    public void refreshToolbar() {
        // Only the EditImageActivity has these buttons.
        if (!isEditImageActivity()) {
            return;
        }
        ViewUtils.setVisible(activity.findViewById(R.id.fd), showCompareButton());
        ViewUtils.setVisible(activity.findViewById(R.id.w_), showUndoButtons());
        ViewUtils.setVisible(activity.findViewById(R.id.go), showApplyButton());
    }

    /**
     * The edit group is redrawn. For a free-layout host, the item view's listener must be the
     * ImageFreeActivity, which is asked to refresh its views.
     */
    @Override
    public void refreshViews() {
        ImageEditViewGroup editViewGroup1 = editViewGroup;
        if (editViewGroup1 != null) {
            editViewGroup1.invalidateViews(15);
        }
        if (imageFreeView != null) {
            ItemViewListener itemViewListener = imageFreeView.itemListener;
            if (itemViewListener != null) {
                ImageFreeActivity imageFreeActivity = (ImageFreeActivity) itemViewListener;
                imageFreeActivity.refreshViews();
            }
        }
    }

    /**
     * Forwarded only when the activity is ready and is an EditImageActivity.
     */
    @Override
    public void onApply() {
        if (isActivityReady()) {
            HostActivity hostActivity = activity;
            if (hostActivity instanceof EditImageActivity) {
                ((EditImageActivity) hostActivity).onApply();
            }
        }
    }

    @Override
    public void onCancel() {
        if (isEditImageActivity()) {
            ((EditImageActivity) activity).onCancel();
        }
    }

    /**
     * Decides whether the page uses the transition helper. On devices that are not limited, a
     * saved int overrides the decision: 0 means off, 1 means on, and any other value (-1 when
     * unset) falls back to a FlowUtils boolean that defaults to true. Limited devices always use
     * that boolean. Even when enabled, only BaseEditFragment subclasses in an EditImageActivity
     * that has a helper get true.
     */
    public boolean isEditImageHost() {
        String deviceTag = DeviceCheck.tag;
        String feedbackTag = FeedbackUtils.TAG;
        AiPhotoEditorApplication instance = AiPhotoEditorApplication.instance;
        boolean enabled;
        if (!ViewUtils2.isLimitedDevice(TransitionUtils.getAppContext())) {
            int saved = AppPrefs.getPreferences(TransitionUtils.getAppContext()).getInt(Strings.decode("", ""), -1);
            if (saved == 0) {
                enabled = false;
            } else if (saved == 1) {
                enabled = true;
            } else {
                enabled = FlowUtils.getBoolean(TransitionUtils.getAppContext(), null, DeviceCheck.transitionKey, true);
            }
        } else {
            enabled = FlowUtils.getBoolean(TransitionUtils.getAppContext(), null, DeviceCheck.transitionKey, true);
        }
        if (enabled && this instanceof BaseEditFragment) {
            HostActivity hostActivity = activity;
            if (hostActivity instanceof EditImageActivity
                    && ((EditImageActivity) hostActivity).transitionHelper != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * In single mode with a locked ratio, every page except CropRatioFragment follows the current
     * photo's own aspect ratio when that photo is a photo item; otherwise the stored scale for the
     * mode is used.
     */
    @Override
    public float getScale() {
        if (EditorUtils.isSingleMode() && EditorUtils.isRatioLocked() && !(this instanceof CropRatioFragment)) {
            PhotoMaskView imageView = EditorUtils.currentPhoto();
            if (EditorUtils.isPhotoItem(imageView)) {
                return EditorUtils.getAspectRatio(imageView);
            }
        }
        return EditorUtils.readScale(appContext, EditorUtils.isSingleMode());
    }

    /**
     * A non-null class closes that fragment; null goes back in the activity.
     */
    public void openPage(Class cls) {
        if (cls != null) {
            Navigator2.closeFragment(activity, cls);
            return;
        }
        Navigator2.goBack(activity);
    }

    /**
     * Busy means the group is processing while its counter is not active; without a group the
     * result is false.
     */
    public final boolean isCanvasBusy() {
        boolean isBusy = false;
        if (editViewGroup != null) {
            isBusy = editViewGroup.isProcessing();
            boolean isCounterActive = editViewGroup.getCounterActive();
            if (isBusy && !isCounterActive) {
                isBusy = true;
            } else {
                isBusy = false;
            }
        }
        return isBusy;
    }

    /**
     * Only an EditImageActivity provides this item view; other hosts get null.
     */
    public final ItemView getItemView() {
        if (isEditImageActivity()) {
            return (ItemView) activity.findViewById(R.id.s8);
        }
        return null;
    }

    /** Whether the editor's loading view shows (its ImageEditViewGroup is loading). */
    public boolean isLoadingShown() {
        return editViewGroup != null && editViewGroup.isLoading();
    }

    /**
     * Hides the activity's a_7 view; only the EditImageActivity is affected.
     */
    public void hideLoading() {
        if (isEditImageActivity()) {
            View progressView = activity.findViewById(R.id.a_7);
            ViewUtils.setVisible(progressView, false);
        }
    }

    /** Shows the editor's loading view (the counterpart of hideLoading). */
    public void showProgress() {
        if (isEditImageActivity()) {
            View progressView = activity.findViewById(R.id.a_7);
            ViewUtils.setVisible(progressView, true);
        }
    }

    /**
     * Writes the flag to the EditImageActivity's sideSwitchEnabled field when the activity is
     * ready.
     */
    public final void setAutoSaveEnabled(boolean enabled) {
        if (isActivityReady()) {
            HostActivity hostActivity = activity;
            boolean isEditImageActivity;

            isEditImageActivity = hostActivity instanceof EditImageActivity;
            if (isEditImageActivity) {
                ((EditImageActivity) hostActivity).sideSwitchEnabled = enabled;
            }
        }
    }

    /**
     * The scale value is passed straight to invalidateViews; the free-layout item view is simply
     * invalidated.
     */
    @Override
    public void onScaleChanged(int scale) {
        if (editViewGroup != null) {
            ImageEditViewGroup editViewGroup1 = editViewGroup;
            editViewGroup1.invalidateViews(scale);
        }
        if (activity instanceof ImageFreeActivity && imageFreeView != null) {
            imageFreeView.invalidate();
        }
    }

    @Override
    public void onRestart() {
        if (isActivityReady()) {
            HostActivity hostActivity = activity;
            if (hostActivity instanceof EditImageActivity) {
                ((EditImageActivity) hostActivity).onRestart();
            }
        }
    }

    /**
     * The three values go to the edit group's applyImageFilter unchanged.
     */
    @Override
    public void onLayerChanged(int opacity, boolean visible, boolean blendMode) {
        if (editViewGroup != null) {
            editViewGroup.applyImageFilter(opacity, visible, blendMode);
        }
    }

    /**
     * With the default null, onDestroyView lets the presenter zoom the crop rect and recomputes
     * the container height from the screen.
     */
    public Rect getCropRect() {
        return null;
    }

    /**
     * A non-empty result enables the count variant of the limit prompt, and a non-null one makes
     * onDestroyView hide the prompt.
     */
    public String getCountText() {
        return null;
    }

    /**
     * A premium user gets Integer.MAX_VALUE. Otherwise the limit comes from FlowUtils under a key
     * built from featureKey, with a default of 3. For example, a limit of 3 with 2 uses recorded
     * today gives 1, while 5 uses recorded today give max(-2, 0) = 0.
     */
    public final int getRemainingCount(String featureKey) {
        if (NetworkUtils.isPremium(appContext)) {
            return 2147483647;
        }
        String deviceTag = DeviceCheck.tag;
        String feedbackTag = FeedbackUtils.TAG;
        AiPhotoEditorApplication instance = AiPhotoEditorApplication.instance;
        int limit = FlowUtils.getInt(
                TransitionUtils.getAppContext(),
                Strings.decode("", ""),
                featureKey.concat(Strings.decode("", "")), 3);
        String today = LocalDate.now().toString();
        SharedPreferences preferences = AppPrefs.getPreferences(appContext);
        String lastDate = preferences.getString(ExceptionFactory.append("", "", featureKey, new StringBuilder()), "");
        int used = preferences.getInt(ExceptionFactory.append("", "", featureKey, new StringBuilder()), 0);
        // Usage only counts when it was recorded today.
        return Math.max(limit - (!today.equals(lastDate) ? 0 : used), 0);
    }

    public final void showMessage(String line1, String line2, String line3) {
        String prompt;
        // The event log and the appear animation happen only when the prompt was hidden; line1 is
        // used only for the logged event.
        if (!ViewUtils.isVisible(emptyView)) {
            prompt = ListUtils.newBuilder(line1).append(Strings.decode("", "")).toString();
            ViewUtils2.logEvent(prompt);
            MathUtils.animateVisibility(emptyView, true, activity instanceof ImageFreeActivity);
        }
        // The two texts are set whether or not the view was already visible.
        if (messageView2 != null) {
            messageView2.setText(line2);
        }
        if (actionButton != null) {
            actionButton.setText(line3);
        }
    }

    public final void showRemainingCount(String line1) {
        // Premium users never see the count; for others, the message shows the remaining uses of
        // the feature key in line1.
        if (!NetworkUtils.isPremium(appContext)) {
            hasPendingPrompt = false;
            if (!ViewUtils.isVisible(emptyView)) {
                MathUtils.animateVisibility(emptyView, true, activity instanceof ImageFreeActivity);
            }

            String message2 = getString(R.string.bt, Integer.valueOf(getRemainingCount(line1)));
            String message3 = getString(R.string.a8p);
            if (messageView2 != null) {
                messageView2.setText(message2);
            }
            if (actionButton != null) {
                actionButton.setText(message3);
            }
        }
    }

    /**
     * The count variant needs a non-premium user, a LimitHost with a positive limit count, a
     * non-empty count text and no ad set on LifecycleDelegate. Otherwise the prompt is kept in
     * lastPrompt and the plain texts are shown.
     */
    public final void showPrompt(String prompt) {
        String text;
        if (!NetworkUtils.isPremium(appContext)
                && (activity instanceof LimitHost ? ((LimitHost) activity).getLimitCount() : 0) > 0
                && !TextUtils.isEmpty(getCountText())
                && LifecycleDelegate.INSTANCE.ad == null) {
            hasPendingPrompt = true;
            text = getString(R.string.a9k, getCountText());
            showMessage(prompt, text, getString(R.string.a52));
        } else {
            lastPrompt = prompt;
            hasPendingPrompt = false;
            showMessage(prompt, getString(R.string.pn), getString(R.string.pi));
        }
    }

    /**
     * Defaults to the title text, which itself defaults to null.
     */
    public String getHintText() {
        return getTitleText();
    }

    public String getTitleText() {
        return null;
    }

    /**
     * True while the group is processing or its badge container is visible; false when there is no
     * group.
     */
    public final boolean hasCanvasContent() {
        if (editViewGroup != null) {
            if (editViewGroup.isProcessing() || ViewUtils.isVisible(editViewGroup.badgeContainer)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        String cmp;

        // Reacts only while the fragment is added and only to the one key, once the user is
        // premium: it relays out, hides the prompt and reloads the content.
        if (isAdded()) {
            cmp = Strings.decode("", "");
            if (TextUtils.equals(key, cmp) && NetworkUtils.isPremium(appContext)) {
                updateLayout(false);
                ViewUtils.setVisible(emptyView, false);
                reloadContent();
                // A host that still reports a limit count, with a non-empty count text, gets a
                // second relayout.
                if ((activity instanceof LimitHost ? ((LimitHost) activity).getLimitCount() : 0) > 0
                        && !TextUtils.isEmpty(getCountText())) {
                    String TAG = BaseEditFragment2.TAG;
                    String msg = Strings.decode("", "");
                    Logger2.debug(TAG, msg);
                    updateLayout(false);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered first so that no preference change arrives while the page is torn down.
        NetworkUtils.unregister(this);

        TransitionHelper helper = transitionHelper;
        // The exit animation mirrors the enter one. It runs from the exitPrimary rect (endRect
        // when that is null) back to the captured startRect, using the exitTertiary bitmap and the
        // exitSecondary matrix.
        if (helper != null) {
            View view = helper.targetView;
            TransitionConfig cfg = helper.config;
            String name = TransitionHelper.TAG;
            if (cfg == null) {
                Logger2.log(5, name, Strings.decode("", ""));
            } else {
                try {
                    ActionRunnable4 pending = helper.pendingRunnable;
                    TransitionCanvasView canvasView = helper.canvasView;
                    if (pending != null) {
                        canvasView.removeCallbacks(pending);
                        helper.pendingRunnable = null;
                    }

                    Rect startRect = (Rect) cfg.exitPrimary.invoke();
                    if (startRect == null) {
                        startRect = helper.endRect;
                    }
                    Rect targetRect = helper.startRect;
                    Bitmap bitmap = (Bitmap) cfg.exitTertiary.invoke();

                    // Without a bitmap the helper only logs, and finish is not called.
                    if (bitmap == null) {
                        Logger2.log(5, name, Strings.decode("", ""));
                    } else {
                        helper.bitmap = bitmap;
                        Matrix currentMatrix = (Matrix) cfg.exitSecondary.invoke();
                        Logger2.log(3, name, Strings.decode("", "") + cfg);

                        // When AppHolder rejects the rect pair, or on any exception, helper.finish
                        // runs at once with the view's visibility, false and a duration of 0.
                        if (!AppHolder.canAnimate(startRect, targetRect)) {
                            Logger2.log(3, name, Strings.decode("", ""));
                            helper.finish(ViewUtils2.isViewVisible(view), false, 0L);
                        } else {
                            android.util.Pair matrices = helper.computeMatrices(startRect, targetRect, currentMatrix, null);
                            Matrix matrixStart = (Matrix) matrices.first;
                            Matrix matrixEnd = (Matrix) matrices.second;

                            RectF clipBounds = new RectF(startRect);
                            RectF targetRectF = new RectF(targetRect);
                            long delay = AppHolder.computeDuration(startRect, targetRect);

                            // An idle canvas is seeded and shown; a canvas that is already
                            // animating only swaps its bitmap.
                            if (!canvasView.isAnimating()) {
                                canvasView.bitmap = bitmap;
                                canvasView.matrix.set(matrixStart);
                                canvasView.clipBounds.set(clipBounds);

                                canvasView.invalidate();
                                canvasView.setVisibility(View.VISIBLE);
                            } else {
                                canvasView.bitmap = bitmap;
                                canvasView.invalidate();
                                Logger2.log(3, name,
                                        Strings.decode("", ""));
                            }

                            view.setVisibility(View.INVISIBLE);
                            helper.canvasView.animateTransition(matrixStart, matrixEnd, clipBounds, targetRectF, delay);
                            canvasView.setOnAnimationEndListener(new ActionCallback(9, helper, cfg));

                            Logger2.log(3, name, Strings.decode("", "") + startRect + Strings.decode("", "")
                                    + targetRect + Strings.decode("", "") + delay);
                        }
                    }
                } catch (Exception e2) {
                    Logger2.error(name, Strings.decode("", ""), e2);
                    helper.finish(ViewUtils2.isViewVisible(view), false, 0L);
                }
            }
        }

        // The container height is restored for the next page, either from the screen or from the
        // page's crop rect.
        if (hasPreviewSize() && containerView != null) {
            float aspectRatio = getAspectRatio();
            Rect cropRect = getCropRect();
            // With no crop rect, the height is the screen height minus the top inset, bottom inset
            // and menu height, minus 10 dp when the padded layout is on; for example, 2400 - 100 -
            // 50 - 300 gives 1950. offsetY moves only the rect's top, not its height.
            if (cropRect == null) {
                ((ImageEditPresenter) presenter).zoomCropRect(aspectRatio);
                ViewGroup.LayoutParams lp = containerView.getLayoutParams();
                Context context2 = requireContext();
                Rect screenRect = ViewUtils.getScreenRect(context2);
                int extraPadding = 0;

                if (AppState.paddedLayout) {
                    extraPadding = ViewUtils2.dpToPx(context2, 10.0f);
                }

                int topInset = Math.round(ViewUtils.getTopInset(context2));
                int bottomInset = Math.round(ViewUtils.getBottomInset(context2));
                int menuHeight = Math.round(ViewUtils.getMenuHeight(context2));
                int totalHeight = (screenRect.height() - topInset - bottomInset - menuHeight) - extraPadding;
                int offsetY = Math.round(ViewUtils.getTopInset(context2));
                Rect cropRegion = new Rect(0, offsetY, screenRect.width(), offsetY + totalHeight);
                lp.height = cropRegion.height();
                containerView.setLayoutParams(lp);
            } else {
                ((ImageEditPresenter) presenter).updateFrame(cropRect, aspectRatio);
                ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
                layoutParams.height = cropRect.height();
                containerView.setLayoutParams(layoutParams);
            }
        }

        // The loading view, bottom bar and bottom menu go back to the state the editor shows
        // without a page.
        hideLoading();

        if (hasActivityType(RetouchPageFragment.class)) {
            setBottomBarVisible(false);
        } else {
            setBottomBarVisible(isBannerAllowed());
        }

        updateBottomMenu(shouldShowBottomMenu());

        // A page with count text hides the prompt and removes the button's click listener.
        if (getCountText() != null) {
            ViewUtils.setVisible(emptyView, false);
            ViewUtils.setOnClick(actionButton, null);
        }
        emptyView = null;
        messageView2 = null;
        actionButton = null;
        // Only the fragment's reference is dropped; the helper stays with the activity, and the
        // exit animation started above keeps running on the activity's canvas view.
        if (transitionHelper != null) {
            transitionHelper = null;
        }

        // Matches the reset in onCreateView, so a recreated view starts without queued work or
        // stale flags.
        if (pendingRunnable != null) {
            MainThreadPoster.mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        pendingTransition = false;
        pendingSetup = false;
        transitionConfig = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the start rect so that a recreated page keeps the rect the exit animation returns
        // to.
        if (isEditImageHost()) {
            if (transitionHelper != null) {
                outState.putParcelable(Strings.decode("", ""), transitionHelper.startRect);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Copies the saved rect into the helper's existing start rect, after onViewCreated, so it
        // replaces the value computed there.
        if (savedInstanceState != null && isEditImageHost() && transitionHelper != null) {
            Object endRect = savedInstanceState.getParcelable(Strings.decode("", ""));
            Rect restoredTargetRect = (Rect) endRect;
            if (restoredTargetRect != null) {
                transitionHelper.startRect.set(restoredTargetRect);
            }
        }
    }

    public final boolean isEditImageActivity() {
        HostActivity hostActivity = activity;
        return hostActivity != null && hostActivity instanceof EditImageActivity;
    }

    /**
     * Also fills editor when it is null. True only for a LimitHost that has an editor, so every
     * method gated by this does nothing in other hosts.
     */
    public final boolean isActivityReady() {
        if (editor == null) {
            editor = EditorUtils.getCurrentEditor();
        }
        HostActivity hostActivity = activity;
        return hostActivity != null && hostActivity instanceof LimitHost && editor != null;
    }

    public final void setItemFreezed(boolean freezed) {
        if (itemView != null) {
            itemView.setFreezed(freezed);
        }
    }

    /**
     * Looked up on each call; null while the activity is not ready.
     */
    public final FrameLayout getBackgroundLayer() {
        if (isActivityReady()) {
            return activity.findViewById(R.id.a9r);
        }
        return null;
    }

    /**
     * Binds the prompt views and starts with the prompt hidden. The host must contain the button's
     * id, since the listener is set without a null check.
     */
    public final void showBackground() {
        View view = emptyView = activity.findViewById(R.id.w1);
        ViewUtils.setVisible(view, false);
        actionButton = (TextView) activity.findViewById(2131362132);
        messageView2 = activity.findViewById(R.id.af3);
        actionButton.setOnClickListener(new FragmentClickListener(this, 15));
        // For non-premium users of a host with a positive limit count, the message shows the count
        // text in advance.
        if (!NetworkUtils.isPremium(appContext)) {
            HostActivity hostActivity = activity;
            if ((hostActivity instanceof LimitHost ? ((LimitHost) hostActivity).getLimitCount() : 0) > 0) {
                String countText = getCountText();
                if (emptyView != null && !TextUtils.isEmpty(countText)) {
                    messageView2.setText(getString(R.string.a9k, countText));
                }
            }
        }
    }

    @Override
    public void onDoodleHide() {
        ViewUtils.setVisible(getDoodleView(), false);
    }

    public void onShowDoodle() {
        ViewUtils.setVisible(getDoodleView(), true);
    }

    /**
     * The doodle state is reset through EditorUtils before the view hides.
     */
    @Override
    public void onHideDoodle() {
        DoodleView doodleView = getDoodleView();
        EditorUtils.resetDoodle();
        ViewUtils.setVisible(doodleView, false);
    }

    /**
     * The editor's background layer is marked shown and its view is set to VISIBLE; when the
     * activity is not ready, only the model changes.
     */
    @Override
    public void onShowBackground() {
        MultiLayerEditor page = EditorUtils.getCurrentEditor();
        if (page != null) {
            page.backgroundLayer.hidden = false;
        }
        BackgroundView bgView = null;
        if (isActivityReady()) {
            bgView = activity.findViewById(R.id.dd);
        }
        ViewUtils.setVisibility(0, bgView);
    }

    /**
     * The counterpart of onShowBackground: the layer is marked hidden and its view is set to GONE.
     */
    @Override
    public void onHideBackground() {
        MultiLayerEditor cp = EditorUtils.getCurrentEditor();
        if (cp != null) {
            cp.backgroundLayer.hidden = true;
        }
        BackgroundView bgView = null;
        if (isActivityReady()) {
            bgView = activity.findViewById(R.id.dd);
        }
        ViewUtils.setVisibility(8, bgView);
    }

    /**
     * Starts the edit group's filter job with true; hideOverlay passes false.
     */
    @Override
    public void onShowOverlay() {
        if (isEditImageActivity() && editViewGroup != null) {
            editViewGroup.startFilterJob(0, true);
        }
    }

    @Override
    public void hideOverlay() {
        if (isEditImageActivity() && editViewGroup != null) {
            editViewGroup.startFilterJob(0, false);
        }
    }

    /**
     * The free-layout item view comes first; otherwise the EditImageActivity's item view is used.
     */
    public final void setTextBorderEnabled(boolean enabled) {
        if (imageFreeView != null) {
            imageFreeView.setEnableDrawTextBorder(enabled);
        } else if (isActivityReady() && activity instanceof EditImageActivity) {
            ItemView itemView1 = activity.findViewById(R.id.s8);
            itemView1.setEnableDrawTextBorder(enabled);
        }
    }

    public final void setItemLocked(boolean locked) {
        if (itemView != null) {
            itemView.setLock(locked);
        }
    }

    /**
     * Forwarded to whichever of the two host types is present, once the activity is ready.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (isActivityReady()) {
            if (activity instanceof EditImageActivity) {
                ((EditImageActivity) activity).setProgressVisible(visible);
            } else if (activity instanceof ImageFreeActivity) {
                ((ImageFreeActivity) activity).setProgressVisible(visible);
            }
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
        // The view gets an exact pixel width and height; nothing happens when it is missing.
        View target = isActivityReady() ? activity.findViewById(R.id.a31) : null;
        if (target != null) {
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            lp.width = width;
            lp.height = height;
            target.setLayoutParams(lp);
            String TAG1 = BaseEditFragment2.TAG;
            String msg = Strings.decode("", "");
            Logger2.debug(TAG1, msg);
        }
    }

    // Hooks the edit screens override (the tool bars, the seek bars, the menus).

    public String getLogTag() {
        return TAG;
    }

    /**
     * Default 0; subclasses override it for their own layout.
     */
    public int getRowHeight() {
        return 0;
    }

    public int getTopOffset() {
        return 0;
    }

    /** The tick of the tool bar: apply the edit. */
    public void onConfirmClicked() {
        onApply();
    }

    /** The cross of the tool bar: drop the edit. */
    public void onCancelClicked() {
        onCancel();
    }

    /**
     * Back behaves like the cancel cross.
     */
    public void onBackPressed() {
        onCancel();
    }

    /** Undo inside the screen (screens with their own history override it). */
    public void onUndo() {
    }

    /**
     * Empty hooks for subclasses.
     */
    public void disableSeekBar() {
    }

    public void onProcessingDone(boolean success) {
    }

    public void onEditStateChanged(boolean isEditing) {
    }

    /** Whether the bottom menu hides itself while this screen is shown. */
    public boolean shouldAutoHideMenu() {
        return false;
    }

    /** The preview rectangle for a canvas of this size (null: the default layout). */
    public Rect getPreviewRect(int width, int height) {
        return null;
    }

    /** The activity that hosts the page (Kotlin callers name it hostActivity). */
    public HostActivity getHostActivity() {
        return activity;
    }

    /** Posts to the main thread for the page. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Leaves the page: the fragment is taken off its activity. */
    public void close() {
        // Removes this fragment's own class from the activity.
        removeFragment(getClass());
    }

    public void removeFragment(Class cls) {
        // Does nothing once the fragment is detached from its activity.
        if (activity != null) {
            ActivityLauncher.removeFragment(activity, cls);
        }
    }

    /** Redraws the editor's views for the page. */
    public void refreshEditView() {
        refreshViews();
    }

    /** Runs the page's delayed enter transition if it waits. */
    public void startTransitionIfNeeded() {
        flushPendingTransition();
    }

    /**
     * Goes through setLoading, so it has an effect only while the activity is ready.
     */
    public void showLoading() {
        setLoading(true);
    }

    /**
     * Hides the a_7 view through hideLoading.
     */
    public void dismissProgress() {
        hideLoading();
    }

    public void closeFragment(Class cls) {
        removeFragment(cls);
    }

    /** The page loads its content again (after the user became pro). */
    public void reloadContent() {
    }

    /** Draws the editing canvas again (the page changed an item on it). */
    public void invalidateCanvas() {
        refreshViews();
    }

    /** Whether the limit prompt shown by {@link #showPrompt} waits for the user (the upgrade offer). */
    public boolean hasPendingPrompt() {
        return hasPendingPrompt;
    }

    /** Takes the prompt of {@link #showPrompt} away (the item needing it is gone, or the user became pro). */
    public void dismissPrompt() {
        hasPendingPrompt = false;
        ViewUtils.setVisible(emptyView, false);
    }

    public void hidePrompt() {
        // Same as dismissPrompt.
        dismissPrompt();
    }

    /** Shows or hides the editor's bar above the canvas while a tool page is open. */
    public void setHintVisible(boolean visible) {
        setToolbarVisible(visible);
    }
}

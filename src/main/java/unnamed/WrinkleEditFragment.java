/*
 * Drives an edit page for a photo item: createPresenter ties a ProcessingPresenter to the
 * ItemView's wrinkle helper, a GraphicsItemController whose Editor holds the undo and redo
 * history. Clicks on the two exclusive option layouts and on the undo, redo and hint views go to
 * that controller or open another page. After each change, onApply reads the history to set the
 * overlay, the icons, the left option and the toolbar. onViewCreated installs a GL image view,
 * binds host views and subscribes to events; onDestroyView reverses that setup once, guarded by
 * isViewDestroyed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public class WrinkleEditFragment
        extends BaseEditFragment2<HostView, ProcessingPresenter>
        implements HostView, View.OnClickListener, ReshapeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG4 = Strings.decode("", "");
    /**
     * Written in onSaveInstanceState and read back, falling back to 50, in both onViewCreated and
     * onViewStateRestored.
     */
    public int progressValue = 50;

    public LinearLayout leftOption;
    public LinearLayout rightOption;
    /**
     * Host view found in onViewCreated; this fragment is its click listener, and its id routes
     * clicks to the branch that opens another page.
     */
    public View hintView;

    /**
     * Host views looked up in onViewCreated, so they are null before it; onApply and
     * setControlsEnabled assume they are set.
     */
    public ImageView resetButton;
    public View touchOverlay;
    public AppCompatImageView undoIcon;
    public AppCompatImageView redoIcon;

    public LinearLayout toolbarLayout;

    /**
     * 当前的左右互斥模式toggle
     */
    public int selectedOptionId = R.id.fv;

    public boolean isBusy;

    /**
     * onDestroyView 中的清理是否已执行
     */
    public boolean isViewDestroyed;

    /**
     * Filled with the two option layouts in onViewCreated; setControlsEnabled walks it by index
     * and skips null entries.
     */
    public final ArrayList toggleViews = new ArrayList();

    /**
     * Undoes through the controller's Editor and refreshes it; onApply runs even with no editor,
     * so the buttons always mirror the history.
     */
    @Override
    public final void undo() {
        GraphicsItemController controller = this.presenter.controller;
        Editor editor = controller.editor;
        if (editor != null) {
            editor.undo();
            controller.refresh();
        }

        this.onApply();
    }

    @Override
    public final void redo() {
        GraphicsItemController controller = this.presenter.controller;
        Editor editor = controller.editor;
        if (editor != null) {
            editor.redo();
            controller.refresh();
        }

        this.onApply();
    }

    /** Hold-to-compare on the touch overlay: while pressed the photo shows without the page's edit. */
    public final void setShowCompare(boolean show) {
        this.presenter.setActive(!show);
    }

    /** The page's result needs Pro: the Pro prompt of the page is shown. */
    public final void showUpgrade() {
        showPrompt(Strings.decode("", ""));
    }

    /**
     * Gives 4 both when the key is missing and when there are no arguments; getScreenName and the
     * hint in onViewCreated each choose one of two strings by whether it equals 4.
     */
    public final int getStartMode() {
        return this.getArguments() != null ? this.getArguments()
                .getInt(Strings.decode("", ""), 4) : 4;
    }

    public final void selectOption(int optionId) {
        int targetMode;
        // Stored before anything else, so it is what onSaveInstanceState writes next.
        this.selectedOptionId = optionId;
        // fv 为模式 2，其余为模式 1
        if (optionId == R.id.fv) {
            targetMode = 2;
        } else {
            targetMode = 1;
        }
        // Mode 1 marks the right layout selected and mode 2 the left, so exactly one of them shows
        // as selected; e.g. selectOption(R.id.gc) gives mode 1 and a selected right layout.
        if (targetMode == 1) {
            this.rightOption.setSelected(true);
            this.leftOption.setSelected(false);
        } else {
            this.leftOption.setSelected(true);
            this.rightOption.setSelected(false);
        }
        LinearLayout layout = this.leftOption;
        GraphicsItemController controller = this.presenter.controller;
        boolean enabled = false;
        Editor editor = controller.editor;
        if (editor != null && editor.history.canUndo()) {
            enabled = true;
        }
        // The left layout is enabled only when the history can undo, so on a fresh editor it stays
        // disabled until onApply sees the first change.
        ViewUtils.setEnabledRecursive(layout, enabled);
        this.presenter.controller.changeMode(targetMode);
    }

    @Override
    public final String getScreenName() {
        return this.getStartMode() == 4 ? Strings.decode("", "") : Strings.decode("", "");
    }

    /**
     * Toggles the reset button, the touch overlay and each non-null view in toggleViews together.
     */
    public final void setControlsEnabled(boolean enabled) {
        this.resetButton.setEnabled(enabled);
        this.touchOverlay.setEnabled(enabled);
        ArrayList views = this.toggleViews;
        int index = 0;
        for (int size = views.size(); index < size; ++index) {
            View view = (View) views.get(index);
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public final void loadItems() {
        this.showLoading();
        // the item's picture is made again off the main thread, then the page is refreshed (DispatchingCallback 17)
        io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
                    Editor item = this.presenter.controller.editor;
                    // A missing editor yields FALSE rather than an error, so the success consumer
                    // still runs; only a thrown exception takes the path that calls hideLoading.
                    if (item == null) {
                        return Boolean.FALSE;
                    }
                    item.cachedResult = null;
                    item.state.displayBitmap = item.prepareBitmap(item.editedBitmap);
                    return Boolean.TRUE;
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(done -> new DispatchingCallback(this, 17).accept(done), error -> hideLoading());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.e8;
    }

    /**
     * Derives the controls from the history: with undo available the overlay shows and the undo
     * icon and left option enable, otherwise all three are off; redo follows canRedo alone. E.g.
     * after undoing the only edit, canUndo is false and canRedo true, so the overlay hides, undo
     * disables and redo enables.
     */
    @Override
    public final void onApply() {
        boolean canRedo = false;
        GraphicsItemController controller = this.presenter.controller;
        Editor editor = controller.editor;

        boolean canUndo;
        if (editor != null && editor.history.canUndo()) {
            canUndo = true;
        } else {
            canUndo = false;
        }

        boolean showToolbar;
        if (canUndo) {
            ViewUtils.setVisible(this.touchOverlay, true);
            ViewUtils.setEnabledState(this.undoIcon, true);
            ViewUtils.setEnabledRecursive(this.leftOption, true);
            showToolbar = true;
        } else {
            ViewUtils.setVisible(this.touchOverlay, false);
            ViewUtils.setEnabledState(this.undoIcon, false);
            ViewUtils.setEnabledRecursive(this.leftOption, false);
            showToolbar = false;
        }

        AppCompatImageView redoView = this.redoIcon;
        GraphicsItemController controller1 = this.presenter.controller;
        Editor editor1 = controller1.editor;
        if (editor1 != null && editor1.history.canRedo()) {
            canRedo = true;
        }

        ViewUtils.setEnabledState(redoView, canRedo);
        // Within this class the toolbar is shown only here and hidden only in onDestroyView, so it
        // stays up after the history empties.
        if (!ViewUtils.isShowing(this.toolbarLayout) && showToolbar) {
            ViewUtils.setVisible(this.toolbarLayout, true);
        }
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    /**
     * Links both ways, presenter to controller and controller back to presenter, and locks the
     * item, which onDestroyView unlocks. With no ItemView the controller is never set, so an
     * ItemView must exist before the methods that read presenter.controller run.
     */
    @Override
    public final Presenter createPresenter() {
        ItemView item = this.itemView;
        ProcessingPresenter presenter = (new ProcessingPresenter());
        GraphicsItemController itemWrinkleHelper;
        if (item != null) {
            itemWrinkleHelper = item.getItemWrinkleHelper();
            presenter.controller = itemWrinkleHelper;
            itemWrinkleHelper.host = presenter;
            item.setLock(true);
        }

        return presenter;
    }

    @Override
    public final Rect computeLayoutSize(int availableWidth, int maxHeight) {
        // Ignores both arguments and uses the content rect for the app context.
        return ViewUtils.getContentRect(this.appContext);
    }

    @Override
    public final float getScale() {
        float width;
        // An empty preview gives a scale of 1; otherwise the screen width, 2, the preview height
        // and then its width go to scaleToFit in that order.
        if (this.previewSize.isEmpty()) {
            return 1.0F;
        } else {
            width = (float) this.previewSize.width();
            float h = (float) this.previewSize.height();
            float l = ViewUtils2.getScreenWidth(this.appContext);
            return ExceptionFactory.scaleToFit(l, 2F, h, width);
        }
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final void onClick(View v) {
        String str = Strings.decode("", "");
        // A click passes only if ClickGuard allows the keyed click, the canvas has no content and
        // the fragment is added; any other click is dropped.
        if (ClickGuard.isClickAllowed(str) && !hasCanvasContent() && isAdded()) {
            int id = v.getId();
            if (id == R.id.sp) {
                // Arguments for the opened page: an int of 6 and a string formatted from two
                // string resources.
                Bundle bundle = new Bundle();
                bundle.putInt(Strings.decode("", ""), 6);
                bundle.putString(Strings.decode("", ""), String.format(Strings.decode("", ""),
                        getString(R.string.aa6), getString(R.string.fg)));
                Navigator2.open(this.host, bundle);
            } else if (id == R.id.fv) {
                selectOption(R.id.fv);
            } else if (id == R.id.gc) {
                selectOption(R.id.gc);
            } else if (id == R.id.hu) {
                // Same steps as undo() with a log line first; the redo branch below mirrors redo()
                // the same way.
                Logger2.log(TAG4, Strings.decode("", ""));
                GraphicsItemController controller = this.presenter.controller;
                Editor editor = controller.editor;
                if (editor != null) {
                    editor.undo();
                    controller.refresh();
                }

                this.onApply();
            } else if (id == R.id.gw) {
                Logger2.log(TAG4, Strings.decode("", ""));
                GraphicsItemController controller2 = this.presenter.controller;
                Editor editor2 = controller2.editor;
                if (editor2 != null) {
                    editor2.redo();
                    controller2.refresh();
                }

                this.onApply();
            }

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // These two steps run on every destroy and reverse the hidden background layer and the
        // ParcelableOne(1) post made in onViewCreated.
        ViewUtils.setVisible(this.getBackgroundLayer(), true);
        AppEventBus events = EventBus2.INSTANCE;
        events.channel(ParcelableOne.class).post(new ParcelableOne(0));
        // The rest runs once per created view: isViewDestroyed is set below and cleared again in
        // onViewCreated, and a detached fragment skips it.
        if (!this.isViewDestroyed && !this.isDetached()) {
            ImageEditViewGroup group = this.editViewGroup;
            if (group != null && group.getSideFrameEnd() != null) {
                // The side frame is hidden now and the group's follow-up is posted 250 ms later.
                group.postDelayed(new DispatchRunnable4(group, 9), 250L);
                ViewUtils.setVisible(group.getSideFrameEnd(), false);
            }

            if (this.touchOverlay != null) {
                this.touchOverlay.setOnTouchListener(null);
            }

            // Posts an unlock event and releases the item lock taken in createPresenter.
            events.channel(EditLockEvent.class).post(new EditLockEvent(false));
            this.itemView.setLock(false);
            this.isViewDestroyed = true;
            ViewUtils.setVisible(this.toolbarLayout, false);
            ViewUtils.setClickListener(this.hintView, null);
            ViewUtils.setVisible(this.hintView, false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the presenter reports a successful save, a page for this class is opened on resume.
        if (this.presenter.saveSucceeded) {
            openPage(WrinkleEditFragment.class);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt(Strings.decode("", ""), this.selectedOptionId);
            outState.putInt(Strings.decode("", ""), this.progressValue);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.leftOption = (LinearLayout) view.findViewById(R.id.fv);
        this.rightOption = (LinearLayout) view.findViewById(R.id.gc);
        // The option layouts double as their own buttons: the same ids are looked up again and
        // given ClickDelegate listeners.
        View leftButton = view.findViewById(R.id.fv);
        leftButton.setOnClickListener(new ClickDelegate(this, 0));
        View rightButton = view.findViewById(R.id.gc);
        rightButton.setOnClickListener(new ClickDelegate(this, 1));
        // Without a ready activity the page calls Navigator2.remove on the host and does none of
        // the setup, so no host views are bound.
        if (!this.isActivityReady()) {
            HostActivity activity = this.host;

            if (activity != null) {
                Navigator2.remove(activity, null);
            }

        } else {
            ImageEditViewGroup targetGroup = this.editViewGroup;
            if (targetGroup != null) {
                // Builds a GL-backed image view that is not opaque and has a transparent
                // background; its processor's render view points back at it before the EGL
                // settings, renderer and render mode are applied.
                GPUImageView imageView = new GPUImageView(targetGroup.getContext());
                imageView.ratio = 0.0F;
                imageView.gpuImage = new ImageProcessor(imageView.getContext());
                imageView.setOpaque(false);
                ImageProcessor glImage = imageView.gpuImage;
                glImage.renderView = imageView;
                // The client version and config chooser are set before setRenderer, and the render
                // mode after it; keep that order when changing this block.
                imageView.setEGLContextClientVersion(2);
                FaceOverlayController surface = glImage.renderView;
                surface.setEGLConfigChooser(new EglConfigChooser(surface, 8, 16));
                surface = glImage.renderView;
                surface.setRenderer(glImage.renderer);
                glImage.renderView.setRenderMode(0);
                targetGroup.setGpuImageView(imageView);
                imageView.setBackgroundColor(Color.TRANSPARENT);
                ViewGroup frame = targetGroup.getSideFrameEnd();
                if (frame != null) {
                    // Clearing the frame first keeps a single image view in it when the page is
                    // created again.
                    frame.removeAllViews();
                    ViewGroup frameEnd = targetGroup.getSideFrameEnd();
                    frameEnd.addView(targetGroup.getGpuImageView());
                    ViewUtils.setVisible(targetGroup.getSideFrameEnd(), true);
                }
            }

            this.isViewDestroyed = false;

            if (savedInstanceState != null) {
                this.selectedOptionId = savedInstanceState.getInt(Strings.decode("", ""), R.id.fv);
                this.progressValue = savedInstanceState.getInt(Strings.decode("", ""), 50);
            }

            this.resetButton = (ImageView) this.host.findViewById(R.id.sn);
            this.touchOverlay = this.host.findViewById(R.id.fc);
            // The overlay starts enabled with a touch listener that onDestroyView removes.
            this.touchOverlay.setEnabled(true);
            this.touchOverlay.setOnTouchListener(new DropdownTouchListener(this, 18));
            this.hintView = this.host.findViewById(R.id.sp);
            ViewUtils.setVisible(this.hintView, true);

            this.toolbarLayout = (LinearLayout) this.host.findViewById(R.id.w_);
            this.undoIcon = this.host.findViewById(R.id.hu);
            this.redoIcon = this.host.findViewById(R.id.gw);
            ViewUtils.setClickListener(this.hintView, this);
            this.toggleViews.addAll(Arrays.asList(new LinearLayout[]{this.leftOption, this.rightOption}));
            LinearLayout leftLayout = this.leftOption;
            leftLayout.postDelayed(new ActionRunnable2(this, 19), 1000);
            // Starts on the right option, mode 1, which also sets selectedOptionId to gc; the left
            // option stays disabled until the history can undo.
            this.selectOption(R.id.gc);
            // Both icons start disabled; onApply enables them once the history allows undo or
            // redo.
            this.undoIcon.setEnabled(false);
            this.redoIcon.setEnabled(false);
            String mode = this.getStartMode() == 4 ? Strings.decode("", "") : Strings.decode("", "");
            // The hint text is picked by the start mode and posted 250 ms later.
            this.hintView.postDelayed(new DispatchTask4(11, this, mode), 250L);
            ResourceRepository repository = ResourceRepository.getInstance();
            repository.loadResources();
            AppEventBus events = EventBus2.INSTANCE;

            events.channel(EditChangedEvent.class).observe(this.getViewLifecycleOwner(), new ToolbarStateObserver(this, 0));
            events.channel(ResetEvent.class).observe(this.getViewLifecycleOwner(), new ToolbarStateObserver(this, 1));
            ViewUtils.setVisible(this.getBackgroundLayer(), false);
            events.channel(ParcelableOne.class).post(new ParcelableOne(1));
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onViewCreated and restores progressValue once more with the same fallback of
        // 50; the selected option is not read here.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.progressValue = savedInstanceState.getInt(Strings.decode("", ""), 50);
        }

    }
}

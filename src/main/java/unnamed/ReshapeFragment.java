package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.CircleOverlayView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * Face reshape page of the editor (page 30). The photo is drawn by a GL view (ReshapeTextureView) through a warp
 * mesh (MeshWarper); a finger on the touch view over it (GLReshapeTouchView) warps the mesh the way the chosen option
 * says (0 push, 1 smooth, 2 resize inside a circle with the slider, 3 restore), and the page hands the warped mesh to
 * the GL view.
 */
public class ReshapeFragment extends BaseEditFragment<MvpView, ImageEditScreen> implements Callback2 {
    public static final String TAG = Strings.decode("", "");
    /** The page's log tag under the name its tasks use. */
    public static final String TAG7 = TAG;

    /** The page has its photo and views set up (the GL view drew the photo once). */
    public boolean isReady;
    /** A reshape is being applied. */
    public boolean busy;
    public View seekBarContainer;
    /** The circle of the resize option over the photo. */
    public CircleOverlayView overlayView3;
    /** The reshape options (FormatOptions) list's adapter; selectedPosition is the chosen option. */
    public ImageListener adapter;
    /** The strength slider of the resize option. */
    public IndicatorSeekBar seekBar;
    /** The touch view over the photo that warps the mesh. */
    public GLReshapeTouchView touchView;
    /** The warp mesh as it was when the resize option was chosen (to go back to). */
    public float[][][] savedMeshData;
    /** The warp mesh as it was when the circle was last moved (the slider starts again from it). */
    public float[][][] gridSnapshot;
    /** The GL view that draws the reshaped photo. */
    public ReshapeTextureView textureView;
    /** The editor's frame that holds the GL preview. */
    public FrameLayout glContainer;

    public boolean isBusy() {
        return busy;
    }

    @Override
    public final int getTitleResId() {
        return R.string.reshape_title;
    }

    @Override
    public final int getMenuType() {
        return getAppResources().getDimensionPixelSize(R.dimen.ri);
    }

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.reshape_page;
    }

    @Override
    public final Presenter createPresenter() {
        return new ImageEditScreen();
    }

    /** Apply: the page closes (no code writes the reshaped photo back). */
    @Override
    public final void initData() {
        close();
    }

    /** Cancel. */
    @Override
    public final void setupListeners() {
        close();
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        return new Rect(0, 0, width, height - getMenuType() - ViewUtils.getToolbarHeight(appContext)
                - ViewUtils.getBottomPadding(appContext));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBarContainer = host.findViewById(R.id.vy);
        ViewUtils.setVisible(seekBarContainer, false);
        seekBar = host.findViewById(R.id.mt);
        if (seekBar != null) {
            seekBar.setStyleFill();
            seekBar.setRange(-50, 50);
        }
        RecyclerView options = view.findViewById(R.id.reshape_options);
        options.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageListener(host);
        adapter.items = reshapeOptions();
        adapter.selectedPosition = 0;
        options.setAdapter(adapter);
        RecyclerViewHelper.getOrCreate(options).adapterObserver = new DispatchingCallback(this, 11);
        if (compareButton != null) {
            ViewUtils.setVisible(compareButton, true);
            compareButton.setOnTouchListener(new DropdownTouchListener(this, 14));
        }
        // the user confirmed leaving
        EventBus.registry.of(TaskEvent.class).observe(getViewLifecycleOwner(), new ObserverWrapper(new ReshapeCallback(this, 0), 7));
    }

    /** The options in the order of the touch view's reshape types. */
    public final ArrayList<FormatOptions> reshapeOptions() {
        int[] names = {R.string.reshape_forward, R.string.reshape_smooth, R.string.reshape_resize, R.string.reshape_restore};
        ArrayList<FormatOptions> items = new ArrayList<>();
        for (int type = 0; type < names.length; type++) {
            String name = getAppResources().getString(names[type]);
            items.add(new FormatOptions(name, R.drawable.reshape_option, name, type, 0, false));
        }
        return items;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PhotoMaskView photo = isActivityReady() ? EditorUtils.currentPhoto() : null;
        Bitmap bitmap = photo != null ? photo.getBitmap() : null;
        if (!BitmapUtils.isValid(bitmap)) {
            close();
            return;
        }
        showPhoto(host.findViewById(R.id.a9s), bitmap);
    }

    /** The photo goes into the GL preview in the editor's frame, with an unwarped mesh. */
    public final void showPhoto(FrameLayout container, Bitmap photo) {
        glContainer = container;
        ViewUtils.setVisible(container, true);
        container.removeAllViews();
        MeshWarper.initGrids(photo.getWidth(), photo.getHeight());
        View preview = LayoutInflater.from(container.getContext()).inflate(R.layout.reshape_preview, container, true);
        textureView = preview.findViewById(R.id.reshape_texture);
        touchView = preview.findViewById(R.id.reshape_touch);
        overlayView3 = preview.findViewById(R.id.reshape_circle);
        FilterRenderer renderer = new FilterRenderer(new ReshapeRenderer(), container.getContext());
        renderer.loadBitmap(photo, false);
        textureView.setGLRenderer(renderer);
        textureView.setGestureListener(new GestureController(textureView, touchView));
        renderer.callback = this;
        // the texture positions: the photo as it is; the warped mesh moves the vertices
        textureView.setTextureData(MeshWarper.triangleVerts);
        touchView.setSurfaceView(textureView);
        touchView.setCallback(new ReshapeCallback(this, 1));
        touchView.setReshapeType(0);
        // once laid out, the touch view maps its touches onto the photo and the circle is bounded by the photo
        touchView.post(new ActionRunnable2(touchView, 12));
        overlayView3.setListener(new CircleOverlayHandler(this));
        textureView.post(new ReshapeUpdateTask(this, 0));
    }

    /** The GL view drew the photo (on its thread): the page finishes its start on the main thread. */
    @Override
    public final void onComplete() {
        Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), null, new SuspendDelegate(this, null), 2);
    }

    /** The page's start waited for the photo: the options take touches now and the enter transition runs. */
    public final void finishPending() {
        isReady = true;
        handler.post(new ReshapeUpdateTask(this, 1));
    }

    /** The mesh the touch view warped (MeshWarper) goes to the GL view, which draws the photo with it. */
    public void applyMesh() {
        if (textureView != null) {
            textureView.setVertexData(MeshWarper.triangleVerts);
        }
    }

    /** The undo and redo buttons follow the touch view's history. */
    public void updateHistoryState() {
        if (undoButton != null) {
            undoButton.setEnabled(touchView.canUndo());
        }
        if (redoButton != null) {
            redoButton.setEnabled(!touchView.redoList.isEmpty());
        }
    }

    /** The editor's undo button: the mesh goes back to the touch view's step before the last. */
    @Override
    public void onUndo() {
        if (touchView == null || !touchView.canUndo()) {
            return;
        }
        ArrayList history = touchView.historyList;
        touchView.redoList.add(history.remove(history.size() - 1));
        showStep((FloatGrid) history.get(history.size() - 1));
    }

    /** The editor's redo button: the step undone last comes back. */
    @Override
    public void onRedo() {
        if (touchView == null || touchView.redoList.isEmpty()) {
            return;
        }
        FloatGrid step = (FloatGrid) touchView.redoList.remove(touchView.redoList.size() - 1);
        touchView.historyList.add(step);
        showStep(step);
    }

    private void showStep(FloatGrid step) {
        MeshWarper.sourceGrid = GLReshapeTouchView.copyMaskArray(step.values);
        MeshWarper.updateGlGrid();
        touchView.notifyChanged();
    }

    /** Two fingers pinch on the photo: the warp brush grows or shrinks with them (within a tenth to half the view). */
    public void onPinch(float scale, float area, PointF center) {
        if (touchView == null || scale <= 0.0F) {
            return;
        }
        float side = Math.min(touchView.getWidth(), touchView.getHeight());
        float radius = touchView.radius * scale;
        if (side > 0.0F) {
            radius = Math.max(side * 0.05F, Math.min(side * 0.5F, radius));
        }
        touchView.setRadius(radius);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.setVisible(seekBarContainer, false);
        if (textureView != null) {
            textureView.shutdownRenderThread();
        }
        if (glContainer != null) {
            glContainer.removeAllViews();
            ViewUtils.setVisible(glContainer, false);
        }
    }
}

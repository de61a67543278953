/*
 * Provides the editor screen for rotating, zooming and nudging the active photo layer, handing the
 * geometry to a CanvasZoomController presenter. onViewCreated wires the buttons through
 * ClickForwarder listeners, and onClick handles each view id. Rotate, zoom and pan call the
 * presenter, while the reset button undoes the layer's accumulated offset, scale and rotation
 * directly. The item view is locked while the screen is open; onDestroyView unlocks it, clears
 * each layer's deltas and requests a full render. Several layout hooks change behaviour when a
 * ToolListFragment is present in the activity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScaleMarkBar;

/**
 * 释义：旋转与缩放。再加一点平移
 */
public class TransformFragment extends BaseEditFragment2<InternalCallback, CanvasZoomController> implements InternalCallback {

    /**
     * Returned by getScreenName and used as the log tag for every button click.
     */
    public static final String TAG11 = Strings.decode("", "");

    public ScaleMarkBar scaleMarkBar;
    public AppCompatImageView zoomInView, zoomOutView;
    public TextView infoText;

    /**
     * Pan distance per arrow press, in pixels, computed by dpToPx from 3 in onViewCreated.
     */
    public int moveStep;
    /** The ruler (ScaleMarkBar) was moved since the page opened; the reset button clears it. */
    public boolean adjusted;
    public boolean isReady;

    @Override
    public final int getLayoutId() {
        return R.layout.dp;
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        // With a ToolListFragment showing, no size is given; otherwise 170 dp is reserved at the
        // bottom, e.g. width 1080 and height 2000 with 170 dp at 510 px gives Rect(0, 0, 1080,
        // 1490).
        if (FragmentVisibility.hasFragment(activity, ToolListFragment.class)) {
            return null;
        } else {
            int bottomBarHeight = ViewUtils2.dpToPx(appContext, 170.0F);
            return new Rect(0, 0, width, height - bottomBarHeight);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        CanvasZoomController presenter = new CanvasZoomController();
        MultiLayerEditor editFragment = presenter.session;
        if (editFragment != null) {
            PhotoMaskView activePhoto = editFragment.getActiveLayer();
            if (activePhoto != null) {
                // The active layer's matrix values are captured only if no snapshot exists yet, so
                // a later reopen without clearing would keep the first baseline for reset to
                // restore.
                if (activePhoto.cornerPoints == null) {
                    activePhoto.cornerPoints = Matrices.getValues(activePhoto.matrix);
                }
            }
            presenter.session.setDisplayMode(2);
        }
        return presenter;
    }

    /**
     * This hook and the three after it return false while a ToolListFragment is present.
     */
    @Override
    public final boolean usesPreviewLayout() {
        return !FragmentVisibility.hasFragment(activity, ToolListFragment.class);
    }

    @Override
    public final boolean shouldAutoHideMenu() {
        return !FragmentVisibility.hasFragment(activity, ToolListFragment.class);
    }

    @Override
    public final boolean hasPreviewSize() {
        return !FragmentVisibility.hasFragment(activity, ToolListFragment.class);
    }

    @Override
    public final boolean isBannerAllowed() {
        return !FragmentVisibility.hasFragment(activity, ToolListFragment.class);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CanvasZoomController controller = presenter;
        Logger2.log(CanvasZoomController.TAG, Strings.decode("", ""));
        ArrayList photos = controller.session.layers;
        int size = photos.size();
        int i = 0;
        // Every layer loses its deltas and snapshot so the next open starts from a new baseline;
        // the matrices themselves keep the applied transform.
        while (i < size) {
            Object item = photos.get(i);
            i++;
            PhotoMaskView photo = (PhotoMaskView) item;
            photo.offsetX = 0.0F;
            photo.offsetY = 0.0F;
            photo.rotationDelta = 0.0F;
            photo.scaleDelta = 1.0F;
            photo.cornerPoints = null;
        }
        // The target item is deselected only when no tool list is showing.
        if (!FragmentVisibility.hasFragment(((BaseEditFragment2) (InternalCallback) controller.view).activity, ToolListFragment.class)) {
            ((BaseEditFragment2) (InternalCallback) controller.view).setTargetItem(null);
        }
        if (isActivityReady()) {
            EditImageActivity editImageActivity = (EditImageActivity) activity;
            editImageActivity.requestFullRender();
        }
        // Reverses each lock set in onViewCreated.
        if (itemView != null) {
            itemView.setFreezed(false);
            itemView.setForbidDoubleTap(false);
            itemView.setDisableAdjustDrag(false);
            itemView.setOnlyImageEnabled(false);
        }
    }

    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.h3) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            presenter.rotate(90f);
            // After rotating, the active layer's cached pixel buffer is reset, skipped while the
            // editor is busy or the activity is not ready.
            if (isActivityReady() && !editor.isBusy()) {
                BaseImageEditor activePhoto = editor.getActiveLayer();
                if (activePhoto != null) {
                    activePhoto.cachePixelBuffer.reset();
                }
            }
        } else if (id == R.id.i0) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            presenter.zoomBy(1.05f);
        } else if (id == R.id.i1) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            // 0.952381 is about 1 / 1.05, so one zoom out undoes one zoom in: 1.05 × 0.952381 ≈
            // 1.0000.
            presenter.zoomBy(0.952381f);
        } else if (id == R.id.g_) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            // Left and up use negative steps, right and down positive, on x and y respectively.
            presenter.panBy(-moveStep, 0f);
        } else if (id == R.id.h1) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            presenter.panBy(moveStep, 0f);
        } else if (id == R.id.hv) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            presenter.panBy(0f, -moveStep);
        } else if (id == R.id.ft) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            presenter.panBy(0f, moveStep);
        } else if (id == R.id.h0) {
            Logger2.log(getScreenName(), Strings.decode("", ""));
            CanvasZoomController controller = presenter;
            PhotoMaskView photo = EditorUtils.currentPhoto();
            if (photo != null) {
                // undo the accumulated pan, zoom and rotation
                photo.translate(-photo.offsetX, -photo.offsetY);
                float baseScale = photo.getBaseScale();
                float scaleDelta = photo.scaleDelta;
                // Example: base 2.0 after two zoom-ins gives scaleDelta 1.05 × 1.05 = 1.1025, so
                // the scales become about 1.814, and scaling by 1 / 1.1025 about the centre
                // cancels the zoom.
                photo.previousScale = photo.currentScale = baseScale / scaleDelta;
                photo.scale(1.0F / scaleDelta, photo.getCenterX(), photo.getCenterY());
                photo.rotateAround(-photo.rotationDelta, photo.getCenterX(), photo.getCenterY());
                float[] values = photo.cornerPoints;
                // A snapshot taken when the screen opened overwrites the matrix, so the exact
                // starting matrix wins over the inverse steps above.
                if (values != null) {
                    photo.matrix.setValues(values);
                }
                // With the deltas cleared, a second reset translates by 0, scales by 1 and rotates
                // by 0; the snapshot is gone, so only these inverse steps remain.
                photo.offsetX = 0.0F;
                photo.offsetY = 0.0F;
                photo.rotationDelta = 0.0F;
                photo.scaleDelta = 1.0F;
                photo.cornerPoints = null;
                photo.setState(2);
                photo.invalidated = true;
                photo.changed = true;
                // kept as it was, not compiled: no code shows a selection overlay or gives it a target (the editor
                // session holds none), so nothing tells what it draws; the preview refresh below draws the photo and
                // its frame again
                /*
                SelectionOverlay overlay = controller.photoEditor.selectionOverlay;
                if (overlay.isShowing() && overlay.target == photo) {
                    overlay.refresh();
                }
                */
                ((BaseEditFragment2) (InternalCallback) controller.view).refreshPreview();
            }
            // The ruler animates back to 0 even when there is no current photo.
            scaleMarkBar.animateTo(0f);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scaleMarkBar = view.findViewById(R.id.a5l);
        zoomInView = view.findViewById(R.id.i0);
        zoomOutView = view.findViewById(R.id.i1);
        infoText = view.findViewById(R.id.ael);
        view.findViewById(R.id.h3).setOnClickListener(new ClickForwarder(this, 1)); // rotate
        view.findViewById(R.id.i0).setOnClickListener(new ClickForwarder(this, 2)); // zoom in
        view.findViewById(R.id.i1).setOnClickListener(new ClickForwarder(this, 3)); // zoom out
        view.findViewById(R.id.hv).setOnClickListener(new ClickForwarder(this, 4)); // up
        view.findViewById(R.id.ft).setOnClickListener(new ClickForwarder(this, 5)); // down
        view.findViewById(R.id.g_).setOnClickListener(new ClickForwarder(this, 6)); // left
        view.findViewById(R.id.h1).setOnClickListener(new ClickForwarder(this, 7)); // right
        view.findViewById(R.id.h0).setOnClickListener(new ClickForwarder(this, 8)); // reset view
        view.findViewById(R.id.f2).setOnClickListener(new ClickForwarder(this, 0));
        // The item view is locked while this screen is open so only its controls move the image.
        if (itemView != null) {
            itemView.setFreezed(true);
            itemView.setForbidDoubleTap(true);
            itemView.setDisableAdjustDrag(true);
            itemView.setOnlyImageEnabled(true);
        }
        // init the text view
        ViewUtils.capitalizeFirst(infoText, appContext);
        // calculate the move step
        moveStep = ViewUtils2.dpToPx(appContext, 3f);
        // Posted to the bar's message queue, so it runs after onViewCreated returns rather than
        // during it.
        scaleMarkBar.post(new ActionRunnable2(this, 14));
        scaleMarkBar.setOnScrollListener(new DispatchingCallback(this, 13));
    }

    public final void setZoomInEnabled(boolean enabled) {
        // Enabled state and tint change only when they differ: dark grey (72, 72, 72) when
        // enabled, light grey (174, 174, 174) when disabled. A null view, before onViewCreated, is
        // ignored.
        if (zoomInView != null && zoomInView.isEnabled() != enabled) {
            zoomInView.setEnabled(enabled);
            zoomInView.setColorFilter(enabled ? Color.rgb(72, 72, 72) : Color.rgb(174, 174, 174));
        }
    }

    public final void setZoomOutEnabled(boolean enabled) {
        if (zoomOutView != null && zoomOutView.isEnabled() != enabled) {
            zoomOutView.setEnabled(enabled);
            zoomOutView.setColorFilter(enabled ? Color.rgb(72, 72, 72) : Color.rgb(174, 174, 174));
        }
    }

    @Override
    public final String getScreenName() {
        return TAG11;
    }
}

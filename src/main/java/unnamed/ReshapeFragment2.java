/*
 * A presenter for the body reshape page that drives a BodyReshapeController, brackets a save by
 * disabling and re-enabling the page controls, and restores the photo when the page closes.
 * switchMode resizes the controller's canvas, resets its handle radii and touch state for a new
 * mode, and refreshes views. isAvailable tears down the controller and the shared mesh grids and
 * undoes the rotation, flips and flags. After a successful save, the changed flag makes
 * isAvailable post a message and apply the edit.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class ReshapeFragment2 extends ImageEditPresenter implements SaveRequest, SaveListener {
    public final String logTag = StringDecoder.decode("", "");
    /**
     * Set in onCreate from ViewUtils.fitAspectRatioWithMargin on the preview size with 1.0F and 0.
     */
    public Rect bounds;
    /**
     * Set only in onFinished on result 0 and never cleared in this class.
     */
    public boolean changed;
    public BodyReshapeController reshapeRenderer;
    public GLBodyReshapeTouchView touchView;
    public ReshapeTextureView textureView;

    public ReshapeFragment2() {
        // Editing is flagged on here and flagged off again in isAvailable.
        BitmapUtils2.setEditing(this.context, true);
        EditorUtils.resetPhotoTransform();
        this.hasSession();
    }

    public final boolean cancel() {
        BaseEditFragment2 presenter = (BaseEditFragment2) view;
        presenter.refreshViews();
        presenter.openPage(BodyShapeEditFragment.class);
        return false;
    }

    /**
     * Returns false only when the controller is already in the requested mode; a new mode or a
     * missing controller returns true. Views are refreshed whenever a controller exists, even when
     * the mode is unchanged.
     */
    public final boolean switchMode(int mode) {
        BodyReshapeController controller = this.reshapeRenderer;
        boolean handled = true;
        if (controller != null) {
            if (controller.mode == mode) {
                handled = false;
            } else {
                controller.layoutPending = true;
                // A controller marked dirty by isAvailable reloads its resources before the new
                // mode is set up.
                if (controller.dirty) {
                    controller.reloadResources();
                }
                View target = controller.touchView;
                float viewWidth = target.getWidth();
                float scale = controller.displayScale;
                // The layout and canvas sizes are the view size divided by displayScale and
                // truncated. For example, a 1080 by 1920 view at scale 2 gives 540 by 960.
                controller.canvasWidth = controller.layoutWidth = (int) (viewWidth / scale);
                controller.canvasHeight = controller.layoutHeight = (int) (target.getHeight() / scale);
                try {
                    float[][][] grid = MeshWarper.sourceGrid;
                    if (grid != null) {
                        // The origin grid is set from copyGrid of the current source grid; a null
                        // source leaves the origin grid unchanged.
                        MeshWarper.originGrid = BodyReshapeController.copyGrid(grid);
                    }
                } catch (OutOfMemoryError e) {
                    String message = StringDecoder.decode("", "");
                    Log.e(BodyReshapeController.logTag, message);
                }
                int previousMode = controller.mode;
                // switching between modes 4 and 5 keeps the ellipse radii
                if ((previousMode != 5 || mode != 4) && (previousMode != 4 || mode != 5)) {
                    // The default radius is the smaller of maxRadius and a sixth of the shorter
                    // layout side. At 540 by 960 with maxRadius 100, that is min(100, 90) = 90.
                    controller.zHandleRadius = controller.aHandleRadius = Math.min(controller.maxRadius,
                            Math.min(controller.layoutWidth, controller.layoutHeight) / 6.0F);
                }
                RectF contentRect = controller.getImageBounds();
                float rectWidth = contentRect.width();
                float rectHeight = contentRect.height();
                float min = Math.min(controller.maxRadius, Math.min(controller.layoutWidth, controller.layoutHeight) / 6.0F);
                controller.bHandleSize = min;
                controller.xHandleRadius = min;
                controller.yHandleRadius = min;
                controller.dHandleRadius = min;
                controller.eHandleRadius = min;
                controller.fHandleOffset = min;
                controller.gHandleRadius = min;
                float headRadius = controller.handle27Offset = controller.mainRadiusPx;
                // bHandleSize, first set to the default radius, is replaced here. The image bounds
                // cap it at half their height and bHandleRange at half their width, with limits of
                // maxRadius and three times maxRadius.
                controller.bHandleSize = Math.min(controller.maxRadius, rectHeight / 2.0F);
                controller.bHandleRange = Math.min(controller.maxRadius * 3.0F, rectWidth / 2.0F);
                // The value is twice the main radius, capped by a third of the shorter layout
                // side. With mainRadiusPx 120 at 540 by 960, that is min(240, 180) = 180.
                float wideRadius = Math.min(headRadius * 2.0F, Math.min(controller.layoutWidth, controller.layoutHeight) / 3.0F);
                controller.handle8Offset = wideRadius;
                controller.handle25Offset = wideRadius;
                controller.handle35Offset = wideRadius;
                // The value is a third of the shorter side, capped at twice maxRadius and then
                // doubled. At 540 by 960 with maxRadius 100, that is min(200, 180) * 2 = 360.
                float wideWidth = Math.min(controller.maxRadius * 2.0F,
                        Math.min(controller.layoutWidth, controller.layoutHeight) / 3.0F) * 2.0F;
                controller.handle28Offset = wideWidth;
                controller.cHandleRange = wideWidth;
                controller.cHandleSize = wideWidth;
                // the controller has no stroke-width field (its stroke paints are sized in reloadResources):
                // controller.strokeWidth = (int) (controller.strokeRadius * 2.0F);
                controller.pendingShift = 0.0F;
                // The display matrix restarts from the warp matrix and the last touch point is
                // cleared, so no drag carries over into the new mode.
                controller.displayMatrix.set(controller.warpMatrix);
                controller.lastTouchY = 0.0F;
                controller.lastTouchX = 0.0F;
                controller.lastPoint.y = 0.0F;
                controller.lastPoint.x = 0.0F;
                controller.mode = mode;
                controller.activeHandle = 0;
                target.invalidate();
            }
            ((BaseEditFragment2) view).refreshViews();
        }
        return handled;
    }

    /**
     * The save of the body page is reported: one EditSave_Body event per automatic body amount that is set (the
     * saved reshape amounts) or that was used on the page, and one when a manual body tool was used.
     */
    public static void reportBodySave(BodyShapeState state, Configuration amounts) {
        // An amount counts as used when it differs from exactly 0.0F. For example, ruleA at 0.3
        // with the other amounts at zero, no auto flags and manualUsed true logs two events.
        boolean[] used = {
                amounts.ruleA != 0.0F || state.autoFirstUsed,
                amounts.ruleB != 0.0F || state.autoSecondUsed,
                amounts.ruleC != 0.0F || state.autoThirdUsed,
                amounts.ruleD != 0.0F || state.autoFourthUsed,
                amounts.ruleE != 0.0F || state.autoFifthUsed,
                amounts.ruleF != 0.0F || state.autoSixthUsed,
                state.manualUsed};
        for (boolean isUsed : used) {
            if (isUsed) {
                ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Body, StringDecoder.decode("", ""));
            }
        }
    }

    public final void updateIntensity(int progress) {
        BodyReshapeController controller = this.reshapeRenderer;
        if (controller != null) {
            // Progress is scaled by a tenth, so 50 gives 5.0; nothing happens without a
            // controller.
            controller.applyWarp(progress * 0.1F, true, false);
        }
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    @Override
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        // Without a session, the base onCreate and all page setup are skipped.
        if (!this.hasSession()) {
            return;
        }
        super.onCreate(intent, bundle, bundle2);
        EditorUtils.setAllItemsFlag(true);
        BaseEditFragment2 presenter = (BaseEditFragment2) view;
        presenter.onDoodleHide();
        presenter.setHintVisible(false);
        String reporterTag = ErrorReporter.TAG;

        String brand = "unknown";
        // Brand and manufacturer are lowercased, and each falls back to "unknown" when empty or
        // when reading it throws.
        try { if (!TextUtils.isEmpty(Build.BRAND)) brand = Build.BRAND.toLowerCase(); } catch (Throwable ignored) {}
        String model = "unknown";
        try { if (!TextUtils.isEmpty(Build.MANUFACTURER)) model = Build.MANUFACTURER.toLowerCase(); } catch (Throwable ignored) {}
        // On API level 33 and above, a device matching either decoded brand pattern has hardware
        // acceleration forbidden on the item view; isAvailable lifts this again.
        if ((AlarmScheduler.matchesBrand(brand, model, StringDecoder.decode("", ""))
                || AlarmScheduler.matchesBrand(brand, model, StringDecoder.decode("", "")))
                && Build.VERSION.SDK_INT > 32 && presenter.itemView != null) {
            presenter.itemView.setForbidHardAcc(true);
        }

        this.bounds = ViewUtils.fitAspectRatioWithMargin(presenter.previewSize, 1.0F, 0);
        presenter.onScaleChanged(1);
    }

    @Override
    public final void onFinished(int result, String message) {
        String logMessage = AppendHelper.concat("", "", new StringBuilder(), result);
        Logger4.debug(this.logTag, logMessage);
        BaseEditFragment2 presenter = (BaseEditFragment2) view;
        presenter.onShowOverlay();
        presenter.onHideDoodle();
        ((BodyShapeView) view).getClass();
        // Result 0 is success. It records the edit and, when the switch button is checked, the
        // option in EditorManager, reports the save and returns to the BodyShapeEditFragment page.
        if (result == 0) {
            changed = true;

            EditorManager.getInstance().edited = true;
            BodyShapeEditFragment bodyShapeEdit = (BodyShapeEditFragment) view;
            CompoundButton switchButton = bodyShapeEdit.getSwitchButton();
            if (switchButton != null && switchButton.isChecked()) {
                EditorManager.getInstance().optionEnabled = true;
            }

            BodyShapeState savedState = bodyShapeEdit.getSavedState();
            Configuration rule = SubtitleUtil.landmarkRule;
            Configuration adjustments = new Configuration();
            // The reported amounts are read from a new Configuration that copyFrom fills from
            // SubtitleUtil.landmarkRule.
            adjustments.copyFrom(rule);
            reportBodySave(savedState, adjustments);

            presenter.openPage(BodyShapeEditFragment.class);
            return;
        }
        BodyShapeEditFragment bodyShape = (BodyShapeEditFragment) view;
        // Any other result re-enables the controls that onStart disabled, but only while the
        // fragment is still added, and then shows the error message.
        if (bodyShape.isAdded()) {
            IndicatorSeekBar seekBar = bodyShape.getSeekBar();
            Preconditions3.checkNotNull(seekBar);
            seekBar.setEnabled(true);
            View applyBtn = bodyShape.saveButton;
            Preconditions3.checkNotNull(applyBtn);
            applyBtn.setEnabled(true);
            bodyShape.getBinding().container.setEnabled(true);
        }
        ErrorReporter.showMessage(1, this.context.getString(R.string.a30));
    }

    @Override
    public final void onStart(boolean busy) {
        // Only a busy start disables the seek bar, save button and container and hides the overlay
        // and item; onFinished turns the controls back on after a failed save.
        if (busy) {
            BodyShapeEditFragment bodyShape = (BodyShapeEditFragment) view;
            IndicatorSeekBar seekBar = bodyShape.getSeekBar();
            Preconditions3.checkNotNull(seekBar);
            seekBar.setEnabled(false);
            View applyBtn = bodyShape.saveButton;
            Preconditions3.checkNotNull(applyBtn);
            applyBtn.setEnabled(false);
            bodyShape.getBinding().container.setEnabled(false);

            BaseEditFragment2 presenter = (BaseEditFragment2) view;
            presenter.hideOverlay();
            presenter.onHideItem();

            ((BodyShapeView) view).getClass();
        }
    }

    @Override
    public final String getDirPath() {
        return CacheDirProvider.getPath();
    }

    @Override
    public final boolean isAvailable() {
        BodyReshapeController manager = this.reshapeRenderer;
        if (manager != null) {
            // Marking the controller dirty makes the next switchMode reload its resources. Mode,
            // handle, offsets, canvas size and both matrices go back to their starting values.
            manager.dirty = true;

            manager.mode = 0;
            manager.activeHandle = 0;
            manager.pendingShift = 0.0F;
            manager.offsetY = 0.0F;
            manager.offsetX = 0.0F;
            manager.canvasWidth = 0;
            manager.canvasHeight = 0;

            manager.warpMatrix.reset();
            manager.displayMatrix.reset();

            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
            // The bitmap references are dropped and the static mesh grids cleared, so a later page
            // starts from empty grids.
            manager.cornerBitmap = null;
            manager.handleBitmap = null;
            manager.bottomBitmap = null;
            manager.resetBitmap = null;

            MeshWarper.sourceGrid = null;
            MeshWarper.originGrid = null;
        }

        BaseEditFragment2 presenter = (BaseEditFragment2) view;
        presenter.onShowItem();
        BitmapUtils2.setEditing(this.context, false);
        EditorUtils.setAllItemsFlag(false);
        presenter.setItemFreezed(false);
        ItemView itemView = presenter.itemView;
        if (itemView != null) itemView.setForbidHardAcc(false);
        ItemView itemView1 = presenter.itemView;
        if (itemView1 != null) itemView1.setForbidDoubleTap(false);
        presenter.onHideDoodle();
        resetCrop(false, 7, ViewUtils.getCanvasRect(this.context));
        int rotationQuarter = EditorUtils.getRotationQuarter(true);
        // The rotation is applied in quarter turns; for example, a quarter count of 1 rotates by
        // 90.
        rotate(rotationQuarter * 90);
        if (EditorUtils.isFlippedH(true)) {
            // After an odd number of quarter turns the axes are swapped, so a horizontal flip is
            // applied as a vertical one and the reverse.
            if (rotationQuarter % 2 == 1) flipVertical();
            else flipHorizontal();
        }
        if (EditorUtils.isFlipped(true)) {
            if (rotationQuarter % 2 == 1) flipHorizontal();
            else flipVertical();
        }

        PhotoMaskView photo = EditorUtils.currentPhoto();
        if (photo != null) photo.resetSavedState();

        if (this.changed) {
            Session.getInstance().post(new MessageEvent(10, R.string.cv));
            presenter.onApply();
        }

        // When the photo has history and crop mode is off, its matrix is restored from the float
        // array in the bundle that ListUtils.getAt returns for 1, and its points are remapped.
        if (photo != null && !EditorUtils.isCropMode()) {
            ArrayList history = photo.list;
            if (history != null && !history.isEmpty()) {
                Bundle bundle = (Bundle) ListUtils.getAt(1, photo.list);
                float[] values = Dimens.parseFloatArray(bundle.getString(StringDecoder.decode("", "")));
                photo.matrix.setValues(values);
                photo.matrix.mapPoints(photo.mappedPoints, photo.points);
            }
        }
        ((BodyShapeView) view).getClass();
        presenter.onShowItem();
        presenter.onScaleChanged(1);
        return false;
    }

    @Override
    public final String getFileName() {
        return StringDecoder.decode("", "");
    }
}

/*
 * Runs an editor page that erases or restores parts of a layer through a mask. A fragment argument
 * chooses the target layer: the item from EditorUtils.getStickerItem() or the current image item.
 * onViewCreated finds that target, wires the mode, reset and seekbar controls, and listens for
 * edit changes so that onApply can enable the undo and redo buttons from the target's history.
 * Clicks send undo and redo through EraserPresenter, switch between erasing and restoring, or roll
 * the mask back to the history's stored bitmap. Seekbars preview the brush in an EraserSizeView
 * and write its size and softness into the item, where canvas strokes read them; the private
 * EditItem extensions below map these calls onto ImageEditView2's mask.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.EraserSizeView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * Acts as the view for EraserPresenter and as the touch listener for both seekbars; every
 * presenter cast below assumes createPresenter's EraserPresenter.
 */
class EraserFragment : BaseEditFragment2<EraserView, EraserPresenter>(), EraserView, ReshapeCallback2, ReshapeListener, View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Looked up on the host activity rather than this fragment's layout, so it can draw over the
     * canvas; it stays null if onViewCreated returns early.
     */
    private var eraserView: EraserSizeView? = null
    private var sizeSeekBar: IndicatorSeekBar? = null
    private var featherSeekBar: IndicatorSeekBar? = null

    private var optionsView: View? = null
    /**
     * Set only in transform mode; otherwise onApply passes null for both buttons.
     */
    var redoButton: View? = null
    var undoButton: View? = null

    override fun getScreenName(): String = Strings.decode("", "")
    /**
     * Holds the two mode buttons, fv then f5, and highlightSelectedMode matches them by view id.
     */
    private val modeViews: ArrayList<ImageView> = ArrayList()
    /**
     * Lazy, so the arguments are read on first use, after the fragment is attached, and the value
     * is cached from then on.
     */
    private val modeLazy = lazy { arguments?.getString(Strings.decode("", "")) }

    override fun getLayoutId(): Int
        = R.layout.c9

    /**
     * Chooses between the item from getStickerItem and the current image item in every method that
     * branches on mode.
     */
    private fun isEraseMode(): Boolean {
        return Strings.decode("", "") == modeLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseShapeView = if (isEraseMode()) {
            EditorUtils.getStickerItem()
        } else {
            EditorUtils.currentImageItem()
        }

        // With no target, the exception is reported and nothing is bound, so the fields stay null
        // and the null-checked calls later do nothing.
        if (baseShapeView == null) {
            openActivity(EraserFragment::class.java)
            FeedbackUtils.reportException(IllegalStateException(Strings.decode("", "")))
            return
        }

        eraserView = host.findViewById(R.id.aa2);
        sizeSeekBar = view.findViewById(R.id.a79);
        featherSeekBar = view.findViewById(R.id.a76);

        ViewUtils.setVisible(
            host.findViewById(R.id.so),
            true
        );

        view.findViewById<View>(R.id.fv)!!.setOnClickListener(this);
        view.findViewById<View>(R.id.f5)!!.setOnClickListener(this);
        view.findViewById<View>(R.id.h0)!!.setOnClickListener(this);
        // Turned off again in onDestroyView.
        setAutoSaveEnabled(true)

        modeViews.add(view.findViewById<ImageView>(R.id.fv)!!)
        modeViews.add(view.findViewById<ImageView>(R.id.f5)!!)

        // The first mode button starts highlighted.
        highlightSelectedMode(R.id.fv);

        // The options panel and the undo and redo buttons belong to the host and are shown only in
        // transform mode.
        if (EditorUtils.isTransformMode()) {
            optionsView = host.findViewById(R.id.w_)
            redoButton = host.findViewById(R.id.gw)
            undoButton = host.findViewById(R.id.hu)
            ViewUtils.setVisible(optionsView, true)
        }

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, and
        // each EditChangedEvent refreshes the button states.
        EventBus2.get(EditChangedEvent::class.java)
            .observe(viewLifecycleOwner) { onApply() }
    }

    /**
     * A valid item from getStickerItem takes precedence; only without one is the current image
     * item checked, and a null history there counts as neither undoable nor redoable.
     */
    override fun onApply() {
        val stickerItem = EditorUtils.getStickerItem()
        val canRedo = if (stickerItem != null && stickerItem.isValid) {
            stickerItem.history.canRedo()
        } else {
            val shapeView = EditorUtils.currentImageItem()
            shapeView != null && shapeView.isValid && shapeView.history?.canRedo() == true
        }
        ViewUtils.setEnabledState(redoButton, canRedo)

        val stickerItem1 = EditorUtils.getStickerItem()
        val canUndo = if (stickerItem1 != null && stickerItem1.isValid) {
            stickerItem1.history.canUndo()
        } else {
            val shapeView = EditorUtils.currentImageItem()
            shapeView != null && shapeView.isValid && shapeView.history?.canUndo() == true
        }
        ViewUtils.setEnabledState(undoButton, canUndo)
    }

    /**
     * Clears the target's states and history, gives it a fresh mask filled white, marks it for
     * redraw and sets the scale back to 1 before leaving through openActivity.
     */
    fun resetEraser() {
        if (isEraseMode()) {
            val stickerItem = EditorUtils.getStickerItem()
            if (stickerItem != null) {
                stickerItem.clearState()
                stickerItem.dirty = false
                stickerItem.modified = false
                stickerItem.history.reset()
                stickerItem.updateMask()
                if (stickerItem.maskBitmap.isValid) {
                    // fill the mask with white
                    stickerItem.maskCanvas.drawColor(Color.WHITE)
                }
                stickerItem.needsRedraw = true
                onScaleChanged(1)
            }
        } else {
            val shapeView = EditorUtils.currentImageItem()
            if (shapeView != null) {
                shapeView.clearState()
                shapeView.dirty = false
                shapeView.modified = false
                shapeView.history.reset()
                shapeView.updateMask()
                if (shapeView.maskBitmap.isValid) {
                    // fill the mask with white
                    shapeView.maskCanvas.drawColor(Color.WHITE)
                }
                shapeView.needsRedraw = true
                onScaleChanged(1)
            }
        }
        openActivity(EraserFragment::class.java)
    }

    /** The tick: the erased mask becomes the item's kept mask; its recorded states and mask steps are dropped. */
    fun prepareApply() {
        val item = if (isEraseMode()) EditorUtils.getStickerItem() else EditorUtils.currentImageItem()
        if (item != null && item.isValid) {
            // The mask is written to the item's mask layer before the history is cleared, so the
            // kept result survives the clear.
            item.copySourceToMask()
            item.clearState()
            item.history.clear()
        }
    }

    /**
     * The hu and gw ids go to undo and redo, fv and f5 switch between erasing and restoring, and
     * h0 resets the mask to the history's stored bitmap.
     */
    override fun onClick(view: View) {
        val viewId: Int = view.getId();
        if (viewId == R.id.hu) {
            (presenter as EraserPresenter).undo();
            onApply();
        } else if (viewId == R.id.gw) {
            (presenter as EraserPresenter).redo();
            onApply();
        } else if (viewId == R.id.fv) {
            highlightSelectedMode(R.id.fv)
            (presenter as EraserPresenter).setEraseEnabled(true)
        } else if (viewId == R.id.f5) {
            highlightSelectedMode(R.id.f5)
            (presenter as EraserPresenter).setEraseEnabled(false)
        } else if (viewId == R.id.h0) {
            val eraserPresenter: EraserPresenter = presenter as EraserPresenter
            val stickerItem = EditorUtils.getStickerItem()
            if (stickerItem != null && stickerItem.isValid) {
                // The mask is redrawn only when the history reset reports true.
                if (stickerItem.history.reset()) {
                    val bitmap = stickerItem.history.currentBitmap()
                    // A missing stored bitmap combined with a valid source still continues:
                    // drawMask fills the mask white, then copySourceToMask saves that all-kept
                    // mask to the mask layer.
                    if (bitmap.isValid || stickerItem.sourceBitmap.isValid) {
                        stickerItem.drawMask(bitmap)
                        stickerItem.copySourceToMask()
                    }
                }
                (eraserPresenter.view as BaseEditFragment2<*, *>).onScaleChanged(1)
            } else {
                val shapeView = EditorUtils.currentImageItem()
                if (shapeView != null && shapeView.isValid) {
                    val history = shapeView.history
                    if (history != null && history.reset()) {
                        val bitmap = shapeView.history.currentBitmap()
                        if (bitmap.isValid || shapeView.sourceBitmap.isValid) {
                            shapeView.drawMask(bitmap)
                            shapeView.copySourceToMask()
                        }
                    }
                    (eraserPresenter.view as BaseEditFragment2<*, *>).onScaleChanged(1)
                }
            }
            // Runs after either branch, so the buttons follow even when no target matched.
            onApply()
        }
    }

    /**
     * The host's toolbar undo and redo take the same path as the page's own buttons.
     */
    override fun undo() {
        (presenter as EraserPresenter).undo();
        onApply();
    }

    override fun redo() {
        (presenter as EraserPresenter).redo();
        onApply();
    }

    /**
     * The index parameter holds a view id, not a list position.
     */
    private fun highlightSelectedMode(index: Int) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.dp)
        for (imageView in modeViews) {
            if (imageView.id == index) {
                // Apply a color filter to indicate selection
                imageView.setColorFilter(selectedColor)
            } else {
                // Remove the color filter for non-selected items
                imageView.colorFilter = null
            }
        }
    }

    /**
     * Uses float division, so a zero-height panel gives Infinity (NaN if the width is also zero)
     * instead of throwing.
     */
    override fun getAspectRatio(): Float
        {
            val rect = ViewUtils.getPanelRect(appContext)
            return rect.width().toFloat() / rect.height()
        }

    override fun getCropRect(): Rect
        = ViewUtils.getPanelRect(appContext)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        onApply();

        // The listeners are added before the starting values of 50 and 20 are set.
        sizeSeekBar?.addTouchListener(this);
        featherSeekBar?.addTouchListener(this);
        sizeSeekBar?.setSeekBarCurrent(50)
        featherSeekBar?.setSeekBarCurrent(20)
    }

    /**
     * Locks the item view's selection and the item while the page is active; onDestroyView
     * releases both.
     */
    override fun onResume() {
        super.onResume()
        val itemView: ItemView? = getItemView()
        itemView?.setLockSelection(true)
        setItemLocked(true)
    }

    /**
     * A touch on the canvas, which hands it here while the page shows (ItemView.onTouchEvent): a finger down starts a
     * stroke on the photo item (its mask recorded first when its history has no step), a move draws it on, the finger
     * up ends it and, if it drew, records the item's mask in its history, the steps that undo, redo and reset (h0) go
     * through, and the undo and redo buttons follow (onApply).
     */
    fun onCanvasTouch(event: MotionEvent): Boolean {
        // Strokes always go to the current image item; without one the event is not consumed.
        val item = EditorUtils.currentImageItem() ?: return false
        val point = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The first touch records the untouched mask, so the first stroke has a state to
                // undo back to; this happens only if ensureSourceBitmap succeeds.
                if (!item.history.exists() && item.ensureSourceBitmap()) item.history.setBitmap(item.maskBitmap)
                val stroke = BrushStroke()
                stroke.erase = (presenter as EraserPresenter).eraseEnabled
                // Converts the screen width to bitmap pixels: a baseStrokeWidth of 25 with
                // baseScale 2 and a matrix scale of 1.25 gives 25 / 2.5 = 10.
                stroke.setWidth((item.baseStrokeWidth / (item.baseScale * Matrices.getScale(item.matrix))).toFloat())
                // brushSize comes from the feather seekbar (onProgressChanged); a brushSize of 20
                // gives a hardness of 0.8.
                stroke.setHardness(1f - item.brushSize / 100f)
                stroke.addPoint(item.toBitmapPoint(point))
                item.strokePath = stroke
                item.strokeLocked = false
            }
            MotionEvent.ACTION_MOVE -> item.addPoint(point)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                item.strokeLocked = true
                // A stroke with a single point, such as a tap, is not recorded in the history.
                if ((item.strokePath?.points?.size ?: 0) > 1) item.history.setBitmap(item.maskBitmap)
                onApply()
            }
        }
        return true
    }

    /**
     * Removes the bottom gap, toolbar and bottom padding from the height: with h = 2000 and values
     * of 48, 168 and 300 the rect is 1484 tall.
     */
    override fun computeLayoutSize(w: Int, h: Int): Rect {
        val bottomGap = appResources.getDimensionPixelSize(R.dimen.rm)
        val toolbarH = ViewUtils.getToolbarHeight(appContext)
        val bottomH = ViewUtils.getBottomPadding(appContext)
        return Rect(0, 0, w, h - bottomGap - toolbarH - bottomH);
    }

    /**
     * Undoes the auto-save, the selection and item locks, the seekbar listeners and the options
     * panel set up earlier.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setAutoSaveEnabled(false)
        val itemView: ItemView? = getItemView()
        itemView?.setLockSelection(false)
        setItemLocked(false)
        if (host is EditImageActivity && !EditorUtils.isTransformMode()) {
            val activity = host as EditImageActivity
        }

        sizeSeekBar?.removeTouchListener(this)
        featherSeekBar?.removeTouchListener(this)
        ViewUtils.setVisible(optionsView, false)
        // Posts a ResetEvent carrying 4 once teardown is done.
        EventBus2.get(ResetEvent::class.java)
            .post(ResetEvent(4))
    }

    override fun createPresenter(): EraserPresenter = EraserPresenter()

    override fun shouldAutoHideMenu(): Boolean {
        return false
    }

    override fun isBannerAllowed(): Boolean {
        return false;
    }

    /**
     * Only in transform mode, and only when AppState.isMode4() is false, is the scale computed
     * from the preview size and density; an empty preview gives 1.
     */
    override fun getScale(): Float {
        if (EditorUtils.isTransformMode() && !AppState.isMode4()) {
            if (previewSize.isEmpty) {
                return 1f;
            }
            val width = previewSize.width().toFloat()
            val height = previewSize.height().toFloat()
            return MathUtils.computeScale(ViewUtils2.getDensity(appContext), 2.0f, height, width)
        }
        return super.getScale();
    }

    // /////////////////////////////////////// BRUSH //////////////////////////////////////////////

    override fun onStartTrackingTouch(sizeSeekBar: IndicatorSeekBar?) {
        // The parameter shadows the field, which is why the field is read through this.
        val shapeView = if (isEraseMode()) {
            EditorUtils.getStickerItem()
        } else {
            EditorUtils.currentImageItem()
        }
        if (sizeSeekBar != null) {
            if (this.sizeSeekBar != null &&
                this.featherSeekBar != null &&
                shapeView != null
            ) {

                eraserView?.setVisibility(View.VISIBLE)

                // Maps progress 0–100 linearly onto 15–35 dp: 50 gives 15 + 0.5 × 20 = 25 dp.
                val brushWidth: Float = 15f + (this.sizeSeekBar!!.getProgressValue() / 100f) * (35 - 15)

                eraserView?.setEraserWidth(DisplayUtils.dpToPx(appContext, brushWidth))

                eraserView?.setFeather(featherSeekBar!!.getProgressValue());
            }
        }
    }

    /**
     * The size preview shows only while a seekbar is being dragged.
     */
    override fun onStopTrackingTouch(sizeSeekBar: IndicatorSeekBar?) {
        ViewUtils.setVisible(eraserView, false)
    }

    override fun onProgressChanged(
        seekBar: IndicatorSeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        if (seekBar == null) return

        val shapeView: BaseShapeView? = if (isEraseMode()) {
            EditorUtils.getStickerItem();
        } else {
            EditorUtils.currentImageItem();
        }
        // Nothing changes unless the target is dirty and the preview view exists.
        if (shapeView == null || !shapeView.dirty || eraserView == null) {
            return;
        }
        if (seekBar.getId() == R.id.a79) {
            // Uses the same 15–35 dp mapping as onStartTrackingTouch, since 20 equals 35 − 15.
            val brushWidth = 15 + seekBar.getProgressValue() / 100f * 20;
            eraserView?.setEraserWidth(DisplayUtils.dpToPx(appContext, brushWidth));
            // A FilterLayer only stores the width; an ImageEditView2 also rescales any stroke
            // already in progress, using the formula from onCanvasTouch.
            if (shapeView is FilterLayer) {
                shapeView.baseStrokeWidth = brushWidth;
            } else if (shapeView is ImageEditView2) {
                shapeView.baseStrokeWidth = brushWidth;
                val screenPath = shapeView.strokePath
                if (screenPath != null) {
                    val scaleF: Float = (brushWidth / (shapeView.baseScale * Matrices.getScale(shapeView.matrix))).toFloat();
                    screenPath.setWidth(scaleF);
                }
            }
        } else if (seekBar.getId() == R.id.a76) {
            // The preview takes the raw progress, while the items take getProgressValue().
            eraserView?.setFeather(progress);
            if (shapeView is FilterLayer) {
                shapeView.featherSize = seekBar.getProgressValue();
            } else if (shapeView is ImageEditView2) {
                // On an ImageEditView2 the feather value becomes brushSize, which sets the next
                // stroke's hardness.
                shapeView.brushSize = seekBar.getProgressValue().toFloat();
            }
        }
    }
}

// The eraser's view of a layer (the photo layer or the selected image item): it can be drawn, its recorded states,
// and its erase mask (ImageEditView2's maskBitmap, kept on disk in maskLayer).

private val EditItem.isValid: Boolean
    get() = sourceBitmap.isValid

/** Forgets the recorded states. */
private fun EditItem.clearState() = onHistoryEmpty()

/** A fresh mask (all kept: white) for an image item. */
private fun EditItem.updateMask() {
    (this as? ImageEditView2)?.createMaskBitmap()
}

/**
 * Null for any item that is not an ImageEditView2.
 */
private val EditItem.maskBitmap: Bitmap?
    get() = (this as? ImageEditView2)?.maskBitmap

/**
 * Falls back to a new Canvas() with no bitmap, so callers never receive null.
 */
private val EditItem.maskCanvas: Canvas
    get() = (this as? ImageEditView2)?.maskCanvas ?: Canvas()

/** The item is drawn again on the next frame. */
private var EditItem.needsRedraw: Boolean
    get() = changed
    set(value) { changed = value }

/** Puts the stored mask back in place of the erased one. */
private fun EditItem.drawMask(bitmap: Bitmap?) {
    // Items that are not ImageEditView2, or that have no mask canvas, are left unchanged.
    val item = this as? ImageEditView2 ?: return
    val canvas = item.maskCanvas ?: return
    if (bitmap.isValid) {
        // The mask is cleared first because a null paint draws with source-over, which would keep
        // old mask pixels under the stored bitmap's transparent areas.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    } else {
        // With no stored bitmap the mask becomes all white, meaning everything is kept.
        canvas.drawColor(Color.WHITE)
    }
}

/** The restored mask is the one kept on disk from now on. */
private fun EditItem.copySourceToMask() {
    val item = this as? ImageEditView2 ?: return
    // A null mask layer skips the save, but changed is still set for any ImageEditView2.
    item.maskLayer?.update(item.maskBitmap)
    changed = true
}

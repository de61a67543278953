/*
 * Runs a face-retouch screen. It loads the current photo into a GL beauty renderer, runs face
 * detection, and lets the user pick a face, pick an adjustment from grouped categories, and drag
 * one of two seek bars to write a value into that face's PositionParams. faceControlVars holds one
 * PositionParams per face. The same list instance goes to the FaceEffect, the surface view and
 * every FaceEditStep, so slider writes reach rendering through setFaceParamsChange. Each drag
 * start pushes a FaceEditStep onto an undo stack capped at 50, and undo and redo move steps
 * between the stacks. onViewCreated binds views before onActivityCreated fills the adapters and
 * starts detection, and that order is required.
 */
package unnamed

import kotlin.Lazy
import a.bd.jniutils.AdjustMode
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.opengl.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.OutlineView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BeautyEditorSurfaceView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import java.util.ArrayList

class FaceBeautyFragment : BaseEditFragment<MvpView, EditorScreenFragment>(), FaceBeautyView, View.OnClickListener,
    UndoRedoListener, ReshapeCallback2, FaceTouchListener {

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode("", "")
    }

    /**
     * Set to true after the first adjustment-click analytics event in onActivityCreated, so that
     * event is logged once per fragment instance.
     */
    var hasSavedState = false

    var faceListView: RecyclerView? = null

    var paramListView: RecyclerView? = null

    var sliderSeekBar: IndicatorSeekBar? = null

    var overlayFrame: FrameLayout? = null

    var toggleButton: AppCompatImageView? = null

    var faceAdapter: FaceAdapter? = null

    var paramAdapter: CategoryAdapter? = null

    /**
     * Mirrors the last value passed to setControlsEnabled.
     */
    @JvmField var controlsEnabled = false

    var surfaceContainer: FrameLayout? = null

    var beautyView: BeautyEditorSurfaceView? = null

    var outlineView: OutlineView? = null

    var compareView: View? = null

    var fineSeekBar: IndicatorSeekBar? = null

    // -- Data --
    var faceControlVars: ArrayList<PositionParams>? = null

    /**
     * Taken from the current editor photo in onActivityCreated; if it stays null, setup is
     * abandoned and the page is reopened.
     */
    var sourceBitmap: Bitmap? = null

    /**
     * Index into faceControlVars of the face being edited. It is -1 until a face is picked, and
     * onFaceSelected uses -1 to detect the first pick and push the baseline undo step.
     */
    var selectedIndex = 0

    /** Live GL filter renderer. */
    var renderer: FilterRenderer? = null

    // -- Undo/Redo --
    val undoStack = ArrayList<FaceEditStep>(50)

    /**
     * Cleared at the start of every new drag in onStartTrackingTouch, so redo only replays steps
     * undone since the last edit.
     */
    val redoStack = ArrayList<FaceEditStep>(50)

    // -- Overlay state --
    var outlineActive = false

    /**
     * Holds the face-detect dialog so onDestroyView can dismiss it without a state-loss crash.
     */
    var progressDialog: ConfirmDialog? = null

    var hintView: View? = null

    /**
     * Its pending callbacks and messages are removed in onDestroy.
     */
    val uiHandler = MessageHandler(this)

    /**
     * Lazily created; onActivityCreated casts its value to FaceEffect, and that single instance is
     * both configured and handed to the FilterRenderer.
     */
    val viewModel: Lazy<Any?> = AppUtils.createLazy(LazyValueProvider(9))

    /**
     * Installed as the adapterObserver of the face list in onViewCreated; the one beneath it is
     * installed on the parameter list.
     */
    val faceScrollListener = FaceBeautyAction(this, 2)

    val paramScrollListener = FaceBeautyAction(this, 3)

    override fun onFaceSelected(faceIndex: Int) {
        // A face index of -1 is ignored. Any real selection leaves outline mode, hides the compare
        // view and shows the hint and toggle button.
        if (faceIndex != -1) {
            outlineView!!.selectedIndex = -1
            outlineView!!.setVisibility(View.GONE)
            outlineActive = false
            if (compareView!!.getVisibility() == View.VISIBLE) {
                compareView!!.setVisibility(View.GONE)
            }
            hintView?.setVisibility(View.VISIBLE)
            toggleButton!!.setVisibility(View.VISIBLE)
            // The first pick only records a baseline undo step. Later picks recompute every item's
            // isChanged flag against the newly chosen face, so the category row reflects that
            // face's own edits.
            if (selectedIndex == -1) {
                selectedIndex = faceIndex
                pushInitialState(faceIndex)
            } else {
                selectedIndex = faceIndex
                val adapter = paramAdapter!!
                val params = faceControlVars!![selectedIndex]
                val groups = adapter.groups
                val size = groups.size
                var groupIndex = 0
                while (groupIndex < size) {
                    val group = groups[groupIndex] as List<FlatAdjustItem>
                    groupIndex++
                    for (item in group) {
                        // Items with a negative type are skipped; for the rest, isChanged is the
                        // negation of FaceAdjustments.isActive for this face's params.
                        if (item.type >= 0) {
                            item.isChanged = !FaceAdjustments.isActive(params, item)
                        }
                    }
                }
                paramAdapter!!.notifyDataSetChanged()
            }
            val surface = beautyView
            if (surface != null) {
                // The detection singleton keeps faces in a SparseArray keyed by face index. The
                // FaceInfo2 rect found there sets the surface's focus area before the seek bars
                // are synced to that face.
                val faces = FaceDetectionState.INSTANCE.faces as SparseArray<*>
                surface.setAutoFocusRectArea((faces.get(faceIndex) as FaceInfo2).rect)
                updateSeekBars(faceControlVars!![faceIndex], true)
                val filter = renderer?.filterManager
                if (filter is FaceEffect) {
                    if (filter.getFilter(3) != null) {
                        val layer = filter.getFilter(3) as BeautyEffectFilter
                        if (layer.isInitialized) {
                            val list = layer.faces
                            // Guards against a face index outside the beauty layer's own face
                            // list, which can differ from faceControlVars.
                            if (list != null && list.size > faceIndex && faceIndex >= 0) {
                                layer.applyFaceParams()
                            }
                        }
                    }
                }
            }
            updateApplyState()
        }
    }

    override fun onRedo() {
        // Requires a non-empty redoStack; updateUndoRedoButtons enables redo only in that case.
        // The step is reapplied with isUndo false, so only its own face and item are refreshed.
        val item = redoStack.removeAt(redoStack.size - 1) as FaceEditStep
        undoStack.add(item)
        applyEditState(item, false)
        updateUndoRedoButtons()
        beautyView?.setFaceParamsChange(faceControlVars)
    }

    override fun onUndo() {
        // The popped step moves to redo and the new top of undoStack is applied. For example, with
        // [baseline, A, B], undo moves B to redo and applies A with isUndo true. Undo is enabled
        // only while more than one entry exists, so the baseline is never popped by the button.
        val item = undoStack.removeAt(undoStack.size - 1) as FaceEditStep
        redoStack.add(item)
        if (undoStack.size > 0) {
            applyEditState(undoStack.last() as FaceEditStep, true)
        }
        updateUndoRedoButtons()
        beautyView?.setFaceParamsChange(faceControlVars)
    }

    override fun getMenuType(): Int {
        // Returns a pixel height; computeLayoutSize subtracts it from the screen height.
        return getAppResources().getDimensionPixelSize(R.dimen.rq)
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.bw
    }

    override fun initData() {
        // Handles Apply. Every face and item is scanned: any item that is not active per isActive
        // marks an edit, and a special such item marks an unlock need. The scan stops early once
        // an edit is found while premium, or once a special edit is found.
        if (isCanvasBusy()) return
        AppLog.debug(TAG, StringCodec.decode("", ""))
        val isPremium = NetworkUtils.isPro(appContext)
        val faceParams = faceControlVars
        var unlockRequired = false
        var doEditing = false
        var needsUnlock = false
        if (faceParams != null) {
            val size = faceParams.size
            var index = 0
            outer@ while (index < size) {
                val params = faceParams.get(index)
                index++
                val adapter = paramAdapter
                if (adapter != null) {
                    val groups = adapter.groups
                    if (groups != null) {
                        val groupCount = groups.size
                        var groupIndex = 0
                        while (groupIndex < groupCount) {
                            val group = groups.get(groupIndex) as List<FlatAdjustItem>
                            groupIndex++
                            val iterator = group!!.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()!!
                                if (!FaceAdjustments.isActive(params, item)) {
                                    if (item.special) {
                                        needsUnlock = true
                                    }
                                    if (isPremium || needsUnlock) {
                                        doEditing = true
                                        break@outer
                                    }
                                    doEditing = true
                                }
                            }
                        }
                    }
                }
            }
        }
        // A non-premium user who edited a special item gets a prompt instead of a save. With no
        // edits at all, the presenter's checkAndExit runs instead.
        if (!isPremium && needsUnlock) {
            unlockRequired = true
        }
        if (!doEditing) {
            (presenter as EditorScreenFragment).checkAndExit()
            return
        }
        if (unlockRequired) {
            showPrompt(StringCodec.decode("", ""))
            return
        }
        // Zoom is reset so the saved result does not depend on the on-screen pan or zoom.
        resetGesture()
        showLoading()
        Analytics2.flush()
        val editorPresenter = presenter as EditorScreenFragment
        // The save task is a lazily created singleton; a later run only sets ImageSaver.maxSize to
        // 10 and reuses it.
        if (RetouchSaveTask.instance == null) RetouchSaveTask.instance = RetouchSaveTask(editorPresenter.context, 10) else ImageSaver.maxSize = 10
        val event = RetouchSaveTask.instance!!
        event.outputPath = BitmapFileUtils.createDefaultFilePath()
        event.autoOpen = true
        // Casts the presenter's attached view back to FaceBeautyFragment, so this relies on
        // createPresenter having linked the presenter to this fragment.
        val params = (editorPresenter.attachedView as FaceBeautyFragment).faceControlVars!!
        event.params = params
        event.isRetouch = false
        event.bitmap = sourceBitmap
        event.surfaceView = (editorPresenter.attachedView as FaceBeautyFragment).beautyView
        event.startSave(editorPresenter, editorPresenter)
    }

    override fun setupListeners() {
        AppLog.debug(TAG, StringCodec.decode("", ""))
        // Setup here only asks the presenter to run checkAndExit.
        handleBackPress()
    }

    override fun createPresenter(): Presenter {
        // Links the presenter back to this fragment and resets the shared photo transform before
        // the screen opens.
        val fragment = EditorScreenFragment()
        fragment.presenter = this
        EditorUtils.ensureInitialized()
        EditorUtils.resetPhotoTransform()
        return fragment
    }

    // --- IndicatorSeekBar: tracking touch ---
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        // Starting a drag opens a new history branch, so redo is cleared. At 50 entries the oldest
        // is dropped before the new step is added: 50 entries become 49, then 50 again. Without an
        // adapter or groups nothing is recorded.
        if (seekBar == null) return
        val adapt = paramAdapter
        if (adapt == null || adapt.groups.isEmpty()) return

        if (!redoStack.isEmpty()) {
            redoStack.clear()
        }
        if (undoStack.size == 50) {
            undoStack.removeAt(0)
        }

        val progress = seekBar.getProgressValue()

        val index = paramAdapter!!.selectedIndex

        val adjustItem = paramAdapter!!.getItem(index)!!
        // The row is redrawn only when its flag disagrees with progress != 0. For example,
        // isChanged true at progress 0 becomes false and that single row is notified.
        if (adjustItem.isChanged == (progress == 0)) {
            adjustItem.isChanged = progress != 0
            paramAdapter?.notifyItemChanged(index)
        }

        val groupIndex = faceAdapter!!.selectedIndex

        val paramIndex = paramAdapter!!.selectedIndex

        // The step stores the face-list selection, the parameter selection, the selected face, the
        // drag-start progress and the params list, which applyEditState later restores.
        val item = FaceEditStep(
            groupIndex,
            paramIndex,
            selectedIndex,
            progress,
            faceControlVars
        )
        undoStack.add(item)
        updateUndoRedoButtons()
        updateApplyState()

        // The compare button appears once any edit has started.
        ViewUtils.setVisible(compareButton, true)
    }

    override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create(TaskSupplier(this, 6), CacheConfig(9), 2)
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}

    override fun onProgressChanged(seekBar: IndicatorSeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags write values, and only when a face is selected; programmatic
        // setSeekBarCurrent calls from updateSeekBars are not echoed back.
        if (fromUser && seekBar != null) {
            var value = progress
            if (selectedIndex != -1) {
                val params = faceControlVars!![selectedIndex]
                val index = paramAdapter!!.selectedIndex
                val item = paramAdapter!!.getItem(index)!!
                val isFineBar = seekBar == fineSeekBar
                // The fine bar (0..100) drives one-directional items as value/100, and values up
                // to 3 are snapped to 0. For example, 2 snaps to 0 and writes 0.0, while 60 writes
                // 0.6.
                if (isFineBar && !item.bidirectional) {
                    if (value <= 3) {
                        seekBar.setSeekBarCurrent(0)
                        value = seekBar.getProgressValue()
                    }
                    FaceAdjustments.setFaceControlByTag(params, item, value / 100.0f)
                } else if (!isFineBar) {
                    // The center slider (-50..50) writes value/50, negated for highlighted items,
                    // and snaps within 3 of zero. For example, 30 on a highlighted item writes
                    // -0.6.
                    if (Math.abs(value.toDouble()) <= 3.0) {
                        seekBar.setSeekBarCurrent(0)
                        value = seekBar.getProgressValue()
                    }
                    val amount = (if (item.highlighted) -value else value) / 50.0f
                    FaceAdjustments.setFaceControlByTag(params, item, amount)
                }
            }
            // The whole list is pushed to the surface view after every user change, so it
            // re-renders with the new values.
            beautyView?.setFaceParamsChange(faceControlVars)
        }
    }

    // -- UI helpers --
    fun updateUndoRedoButtons() {
        // Undo needs more than one entry because the bottom entry is the baseline that undo
        // restores to.
        redoButton.setEnabled(redoStack.size > 0)
        undoButton.setEnabled(undoStack.size > 1)
    }

    /**
     * Baseline step with progress 0 for the first face picked.
     */
    fun pushInitialState(face: Int) {
        val undoItem = FaceEditStep(
            faceAdapter!!.selectedIndex,
            paramAdapter!!.selectedIndex,
            face,
            0,
            faceControlVars
        )
        undoStack.add(undoItem)
        updateUndoRedoButtons()
    }

    fun showFaceDetectDialog(message: String) {
        // Cancelable but not closable. The positive button runs FaceBeautyAction with code 0, and
        // the dialog is kept in progressDialog for later dismissal.
        AppUtils.logEventWithParams(
            AnalyticsEvent2.FaceDetect,
            StringCodec.decode("", ""),
            Pair(StringCodec.decode("", ""), StringCodec.decode("", ""))
        )
        val dialog = ConfirmDialog()
        progressDialog = dialog
        dialog.title = resources.getString(R.string.by)
        dialog.message = message
        dialog.iconRes = R.drawable.sj
        dialog.setCancelable(true)
        dialog.layoutType = 0
        dialog.closable = false
        val positiveText = resources.getString(R.string.dw)
        val action = FaceBeautyAction(this, 0)
        dialog.positiveText = positiveText
        dialog.positiveListener = action
        progressDialog!!.showSafely(childFragmentManager)
    }

    fun refreshCurrentFace() {
        // With no face selected, the bars are synced to face 0 (which always exists after
        // onAttach) and their visibility is left alone.
        val params = faceControlVars!!
        val index = selectedIndex
        updateSeekBars(params[if (index == -1) 0 else index], selectedIndex != -1)
        updateUndoRedoButtons()
        beautyView?.setFaceParamsChange(faceControlVars)
    }

    fun updateSeekBars(params: PositionParams, updateVisibility: Boolean) {
        // Reverses the mapping in onProgressChanged. A one-directional value of 0.25 sets the fine
        // bar to 25. A bidirectional highlighted value of 0.4 becomes -0.4 and sets the slider to
        // -20. Nothing happens without an adapter or a selected item.
        val adapter = paramAdapter
        if (adapter != null) {
            val item = adapter.getItem(adapter.selectedIndex)
            if (item != null) {
                val value = FaceAdjustments.getFaceControlByTag(params, item.tag)
                if (!item.bidirectional) {
                    fineSeekBar!!.setRange(0, 100)
                    fineSeekBar!!.setSeekBarCurrent((value * 100).toInt())
                    if (updateVisibility) {
                        // The active bar stays hidden while the outline view is shown, and the
                        // other bar is always hidden.
                        fineSeekBar!!.setVisibility(if (ViewUtils.isVisible(outlineView)) View.GONE else View.VISIBLE)
                        sliderSeekBar!!.setVisibility(View.GONE)
                    }
                } else {
                    val signed = if (item.highlighted) -value else value
                    sliderSeekBar!!.setRange(-50, 50)
                    sliderSeekBar!!.setSeekBarCurrent((signed * 50).toInt())
                    if (updateVisibility) {
                        sliderSeekBar!!.setVisibility(if (ViewUtils.isVisible(outlineView)) View.GONE else View.VISIBLE)
                        fineSeekBar!!.setVisibility(View.GONE)
                    }
                }
                // Outline mode survives a seek-bar refresh once a face is selected.
                if (selectedIndex != -1 && outlineActive) {
                    ViewUtils.setVisible(outlineView, true)
                }
            }
        }
    }

    fun handleBackPress() {
        (presenter as EditorScreenFragment).checkAndExit()
        if (isIntentTarget(28)) {
            val activity = hostActivity as EditImageActivity
        }
    }

    fun resetGesture() {
        // Resetting the gesture MVP matrix to identity drops any pan or zoom, and requestRender
        // redraws with it.
        val view = beautyView
        if (view != null) {
            val gestureListener = view.getGestureListener()
            if (gestureListener != null) {
                val transform = gestureListener.transformer
                Matrix.setIdentityM(transform.mvpMatrix, 0)
                transform.view.requestRender()
            }
        }
    }

    /** Restores the editor to the given history entry; when undoing, also refreshes the entry being undone. */
    fun applyEditState(item: FaceEditStep, isUndo: Boolean) {
        // Reselects the step's category and parameter. If the category changed, selectGroup
        // switches the parameter list; otherwise only the selected index moves. The list then
        // scrolls to that parameter.
        val adapter = faceAdapter ?: return
        val paramIndex = item.paramIndex
        val currentGroup = adapter.selectedIndex
        val groupIndex = item.groupIndex
        if (currentGroup != groupIndex) {
            adapter.select(groupIndex)
            paramAdapter?.selectGroup(groupIndex, paramIndex)
        } else {
            val categoryAdapter = paramAdapter
            if (categoryAdapter != null) {
                categoryAdapter.selectedIndex = paramIndex
                categoryAdapter.notifyDataSetChanged()
            }
        }
        paramListView?.smoothScrollToPosition(paramIndex)
        val adjustItem = paramAdapter!!.getItem(paramIndex)
        val faceIndex = item.faceIndex
        val params = faceControlVars!![faceIndex]
        val snapshot = item.snapshot
        // copyFrom overwrites the live PositionParams in place, so every holder of faceControlVars
        // sees the restored values.
        params.copyFrom(snapshot[faceIndex] as PositionParams)
        if (adjustItem != null) {
            val progress = item.progress
            var changed = false
            if (adjustItem.isChanged == (progress == 0)) {
                adjustItem.isChanged = progress != 0
                changed = true
            }
            // The step just moved to redo may have touched another face or item. That face is also
            // restored from this step's snapshot, and that item's flag is recomputed against this
            // step's face params.
            if (isUndo) {
                val redoItem = redoStack.last() as FaceEditStep
                val redoParamIndex = redoItem.paramIndex
                val redoFaceIndex = redoItem.faceIndex
                if (faceIndex != redoFaceIndex) {
                    faceControlVars!![redoFaceIndex].copyFrom(snapshot[redoFaceIndex] as PositionParams)
                }
                val redoAdjustItem = paramAdapter!!.getItem(redoParamIndex)
                if (redoAdjustItem != null && redoParamIndex != paramIndex) {
                    val unset = FaceAdjustments.isActive(params, redoAdjustItem)
                    if (redoAdjustItem.isChanged == unset) {
                        redoAdjustItem.isChanged = !unset
                        changed = true
                    }
                }
            }
            // A single full refresh covers all flag changes.
            if (changed) {
                paramAdapter!!.notifyDataSetChanged()
            }
        }
        updateApplyState()
        updateSeekBars(params, true)
    }

    fun setControlsEnabled(enabled: Boolean) {
        // Gates the compare button, face list and toggle button together.
        controlsEnabled = enabled
        compareButton!!.setEnabled(enabled)
        faceListView!!.setEnabled(enabled)
        toggleButton!!.setEnabled(enabled)
    }

    override fun getTitleText(): String {
        return StringCodec.decode("", "")
    }

    fun updateApplyState() {
        // For non-pro users, the first special item found not active on any face shows the upgrade
        // prompt and returns. Otherwise, and always for pro users, the prompt is hidden.
        if (!NetworkUtils.isPro(appContext)) {
            val faceParams = faceControlVars
            if (faceParams != null) {
                val size = faceParams.size
                var index = 0
                while (index < size) {
                    val params = faceParams.get(index)
                    index++
                    val adapter = paramAdapter
                    if (adapter != null) {
                        val groups = adapter.groups
                        if (groups != null) {
                            val groupCount = groups.size
                            var groupIndex = 0
                            while (groupIndex < groupCount) {
                                val group = groups.get(groupIndex) as List<FlatAdjustItem>
                                groupIndex++
                                for (item in group!!) {
                                    if (item.special && !FaceAdjustments.isActive(params, item)) {
                                        showPrompt(StringCodec.decode("", ""))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        hidePrompt()
    }

    override fun getScale(): Float {
        // An empty preview rect means layout has not happened yet, so scale falls back to 1.
        if (previewRect.isEmpty()) {
            return 1.0f
        }
        val width = previewRect.width().toFloat()
        val height = previewRect.height().toFloat()
        return ExceptionFactory.computeScale(ViewUtils2.getScreenWidth(appContext).toFloat(), 2.0f, height, width)
    }

    override fun getCountText(): String {
        // Reads a fixed string resource.
        val string = getString(R.string.cz)
        return string
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the host activity is not ready, the fragment removes itself and skips all setup.
        if (!isActivityReady()) {
            val activity = hostActivity
            if (activity != null) {
                ActivityLauncher.removeFragment(activity, FaceBeautyFragment::class.java)
            }
            return
        }

        val currentItem = EditorUtils.currentPhoto()
        var sourceMatrix: android.graphics.Matrix? = null
        if (currentItem != null) {
            // The photo's own view is hidden (alpha 0), deselected and reset, so only the GL view
            // shows the image while editing.
            sourceBitmap = currentItem.getBitmap()
            sourceMatrix = currentItem.matrix
            currentItem.setAlpha2(0.0f)
            currentItem.isSelected = false
            currentItem.editing = false
            currentItem.resetTransform()
            currentItem.refresh()
        }

        // Both the bitmap and the photo matrix are required; without either, openPage runs and
        // setup stops.
        if (sourceBitmap == null || sourceMatrix == null) {
            openPage(FaceBeautyFragment::class.java)
            return
        }

        BitmapCache.currentBitmap = sourceBitmap

        // The effect renders from face params and shows the edited image, and its faceParams is
        // the same list instance the sliders write into.
        val effect = viewModel.value as FaceEffect
        effect.useFaceParams = true
        effect.showOriginal = false
        (viewModel.value as FaceEffect).faceParams = faceControlVars
        val filterRenderer = FilterRenderer(viewModel.value as FaceEffect, appContext)
        filterRenderer.callback = ViewTransitionAdapter(this, 2)
        filterRenderer.loadBitmap(sourceBitmap, false)
        renderer = filterRenderer

        // The renderer must be attached before the gesture controller, which reads the view's
        // transform later in resetGesture.
        beautyView!!.setGLRenderer(renderer)
        beautyView!!.setGestureListener(GestureController(beautyView!!, null))

        // Populate face adapter
        val faceAdjustments = FaceAdjustments.createItems(hostActivity)
        // Category 1 is selected initially, and this must match the param adapter showing
        // transformed[1].
        val groupAdapter = faceAdapter
        if (groupAdapter != null) {
            groupAdapter.items = ListUtils.toMutableList(faceAdjustments)
            groupAdapter.selectedIndex = 1
            groupAdapter.notifyDataSetChanged()
        }

        // Populate param adapter (multi-group)
        val categoryAdapter = paramAdapter
        if (categoryAdapter != null) {
            // Each category group becomes a list of FlatAdjustItem, one per AdjustItem, carrying
            // the group type and the item flags. List positions therefore match face adapter
            // positions, which applyEditState and selectGroup rely on.
            val transformed = ArrayList<ArrayList<FlatAdjustItem>>(CollectionUtils.sizeOrDefault(faceAdjustments, 10))
            for (group in faceAdjustments as List<AdjustmentControlItem>) {
                val items = group.items
                val groupList = ArrayList<FlatAdjustItem>(CollectionUtils.sizeOrDefault(items, 10))
                for (adjustItem in items as Iterable<AdjustItem>) {
                    val id = adjustItem.titleRes
                    val mode: AdjustMode = adjustItem.mode
                    val effectFlag = adjustItem.extended
                    val category = group.type
                    val glParamId = adjustItem.tag
                    val effectId = adjustItem.iconRes
                    val defaultValue = adjustItem.bidirectional
                    val isPro = adjustItem.special
                    val isRevert = adjustItem.highlighted
                    groupList.add(
                        FlatAdjustItem(
                            category,
                            id,
                            glParamId,
                            effectId,
                            defaultValue,
                            mode,
                            effectFlag,
                            isPro,
                            isRevert
                        )
                    )
                }
                transformed.add(groupList)
            }
            categoryAdapter.groups = transformed
            // Requires at least two categories, since index 1 is shown first.
            categoryAdapter.items = transformed[1]
            categoryAdapter.notifyDataSetChanged()
        }

        // Logs the initially selected adjustment once per instance.
        if (!hasSavedState) {
            val groupIndex = faceAdapter?.selectedIndex ?: 0
            val adjustAdapter = paramAdapter
            val paramIndex = adjustAdapter?.selectedIndex ?: 0
            if (adjustAdapter != null) {
                val adjustItem = adjustAdapter.getChild(groupIndex, paramIndex)
                if (adjustItem != null) {
                    AppUtils.logEvent(AnalyticsEvent2.EditClick_Face, adjustItem.tag)
                }
            }
            hasSavedState = true
        }

        setControlsEnabled(true)
        // History is empty at this point, so both undo and redo start disabled.
        undoButton.setEnabled(false)
        redoButton.setEnabled(false)

        // A fresh start runs the enter transition; a restored one posts FaceBeautyRunnable after
        // layout instead.
        if (savedInstanceState == null) {
            startTransitionIfNeeded()
        } else {
            requireView().post(FaceBeautyRunnable(this, 1))
        }

        if (FaceDetectionState.INSTANCE.hasFace()) {
            hintView?.setVisibility(View.VISIBLE)
        }
        // Loading is shown before asynchronous detection starts; results come back through
        // FaceDetectLambda.
        showLoading()

        FaceDetectionHelper.detectFacesAsync(
            appContext,
            sourceBitmap,
            FaceDetectLambda(this, 2)
        )
    }

    override fun onAttach(context: Context) {
        // Seeds a single default PositionParams so the list is never empty before detection, which
        // makes the face-0 fallback in refreshCurrentFace valid.
        super.onAttach(context)
        val faces = ArrayList<PositionParams>()
        faces.add(PositionParams())
        faceControlVars = faces
    }

    override fun onClick(view: View) {
        // Taps are throttled by ClickGuard. The toggle enters outline mode only when more than one
        // face was detected: both bars and the hint are hidden, the outline and compare views are
        // shown, and zoom is reset. onFaceSelected leaves this mode.
        if (!ClickGuard.allow(StringCodec.decode("", ""))) return
        if (!isCanvasBusy() && this.isAdded) {
            if (view.getId() == R.id.fy && (FaceDetectionState.INSTANCE.faces as SparseArray<*>).size() > 1) {
                ViewUtils.setVisible(sliderSeekBar, false)
                ViewUtils.setVisible(fineSeekBar, false)
                if (outlineView != null) {
                    outlineView!!.setVisibility(View.VISIBLE)
                    outlineActive = true
                }
                if (toggleButton != null) {
                    toggleButton!!.setVisibility(View.GONE)
                }
                if (compareView != null) {
                    compareView!!.setVisibility(View.VISIBLE)
                }
                if (hintView != null) {
                    hintView!!.setVisibility(View.GONE)
                }
                hidePrompt()
                resetGesture()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detection results live in a process-wide singleton, so they are cleared when this screen
        // dies.
        FaceDetectionState.INSTANCE.clear()
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Activity-owned views outlive this fragment, so they are put back in a neutral state: the
        // fine bar is re-enabled and reset to 0..100, touch listeners are removed, the GL effect
        // is released and the overlay is emptied and hidden.
        ViewUtils.clearTouchListener(compareButton)
        ViewUtils.setVisible(compareButton, false)
        super.onDestroyView()

        hideOverlays()
        setControlsEnabled(true)

        val dialog = progressDialog
        if (dialog != null && !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        progressDialog = null

        toggleButton?.setOnClickListener(null)
        toggleButton?.setOnClickListener(null)
        ViewUtils.setVisible(toggleButton, false)

        val fineBar = fineSeekBar
        if (fineBar != null) {
            fineBar.setEnabled(true)
            fineBar.setRange(0, 100)
            fineBar.setVisibility(View.GONE)
            fineBar.removeTouchListener(this)
        }

        val sliderBar = sliderSeekBar
        if (sliderBar != null) {
            sliderBar.setVisibility(View.GONE)
            sliderBar.removeTouchListener(this)
        }

        ViewUtils.setVisible(surfaceContainer, false)
        val beautyEffect = renderer?.filterManager
        if (beautyEffect is FaceEffect) {
            beautyEffect.release()
        }
        if (overlayFrame != null) {
            beautyView?.releaseRenderer()
            overlayFrame!!.removeAllViews()
            ViewUtils.setVisible(overlayFrame, false)
        }
    }

    override fun onResume() {
        super.onResume()
        val editorPresenter = presenter as EditorScreenFragment
        // If the presenter reports a completed save, openPage runs. A failure to resume GL
        // rendering removes this fragment.
        if (editorPresenter.saved) {
            openPage(FaceBeautyFragment::class.java)
        }

        beautyView?.let {
            try {
                it.resumeRendering()
            } catch (error: Exception) {
                error.printStackTrace()
                val activity = hostActivity
                if (activity != null) {
                    ActivityLauncher.removeFragment(activity, FaceBeautyFragment::class.java)
                }
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Only one preference key matters. When pro status is on, the prompt is hidden, both lists
        // are redrawn so pro badges update, and FaceBeautyRunnable code 0 is posted.
        if (!TextUtils.equals(key, StringCodec.decode("", ""))) {
            return
        }
        if (NetworkUtils.isPro(appContext)) {
            hidePrompt()
            faceAdapter?.notifyDataSetChanged()
            paramAdapter?.notifyDataSetChanged()
            MainThreadPoster.mainHandler.post(FaceBeautyRunnable(this, 0))
        }
    }

    // -- View setup --
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds views from two places: the lists, compare view and hint come from the fragment
        // layout, while the seek bars, toggle, surface container and overlay come from the host
        // activity.
        super.onViewCreated(view, savedInstanceState)
        val context = appContext
        SignatureVerifier.verifySignature(context)
        SignatureChecker.verifySignature(context)

        // Adapters & RecyclerViews

        faceListView = view.findViewById(R.id.a4s)
        paramListView = view.findViewById(R.id.a4t)

        // Views hosted by the activity
        surfaceContainer = hostActivity.findViewById(R.id.vy)

        fineSeekBar = hostActivity.findViewById(R.id.mt)
        fineSeekBar?.setVisibility(View.GONE)
        fineSeekBar?.setRange(0, 100)
        fineSeekBar?.addTouchListener(this)

        sliderSeekBar = hostActivity.findViewById(R.id.mm)
        sliderSeekBar?.addTouchListener(this)

        surfaceContainer?.setVisibility(View.VISIBLE)
        ViewUtils.setVisible(compareButton, false)
        compareButton?.setOnTouchListener(CompareTouchListener(hostActivity as EditImageActivity, 3))

        toggleButton = hostActivity.findViewById(R.id.fy)
        toggleButton?.setOnClickListener(this)
        // No face is selected until detection results arrive.
        selectedIndex = -1
        ViewUtils.setVisible(sliderView, true)

        // Inflate the GL editor view into the overlay
        overlayFrame = (if (isActivityReady()) hostActivity.findViewById<FrameLayout>(R.id.a9s) else null)
        if (overlayFrame != null) {
            ViewUtils.setVisible(overlayFrame, true)
            if (overlayFrame!!.childCount > 0) {
                overlayFrame!!.removeAllViews()
            }
            val overlayView = LayoutInflater.from(getContext())
                .inflate(R.layout.go, overlayFrame, true)

            // Acquire new references from overlay
            beautyView = overlayView.findViewById(R.id.pu)

            outlineView = overlayView.findViewById(R.id.r4)
            outlineView?.setOnTouchUpEvent(this)
        }

        compareView = view.findViewById(R.id.ab5)

        hintView = view.findViewById(R.id.a4r)

        faceAdapter = FaceAdapter().apply { items = null }
        // Orientation 0 is horizontal, and the face list gets 18dp of spacing between items.
        faceListView?.setLayoutManager(LinearLayoutManager(appContext, 0, false))
        faceListView?.addItemDecoration(SpacingDecoration(0, 0, AppUtils.dpToPx(appContext, 18.0f)))
        faceListView?.setAdapter(faceAdapter)
        RecyclerViewHelper.getOrCreate(faceListView).adapterObserver = faceScrollListener

        paramAdapter = CategoryAdapter(appContext)
        val layoutManager = LinearLayoutManager(appContext, 0, false)
        paramListView?.setLayoutManager(layoutManager)
        paramListView?.setAdapter(paramAdapter)
        RecyclerViewHelper.getOrCreate(paramListView).adapterObserver = paramScrollListener

        // Pro-state events are tied to the view lifecycle, so they stop with onDestroyView.
        EventBus.INSTANCE.get(ProStateEvent::class.java)
            .observe(viewLifecycleOwner, ObserverWrapper(FaceBeautyAction(this, 1)))

        AppState.openedTools.add(17)
    }

    override fun computeLayoutSize(screenWidth: Int, screenHeight: Int): Rect {
        // Available height is the screen minus the menu, status bar and navigation bar. For
        // example, 2000 − 300 − 60 − 100 = 1540.
        return Rect(
            0, 0, screenWidth,
            screenHeight - getMenuType() - ViewUtils.getStatusBarHeight(appContext) - ViewUtils.getNavigationBarHeight(appContext)
        )
    }

}

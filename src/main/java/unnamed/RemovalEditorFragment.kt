/*
 * Runs an object-removal editing screen. onViewCreated inflates a RemovalEditorView into the
 * host's background layer, wires the host's buttons and size seek bar, and subscribes to four
 * event-bus streams; onActivityCreated, which the fragment lifecycle calls after onViewCreated,
 * then fills that view with a mutable copy of the selected item's bitmap, a blank mask and a fresh
 * HistoryRecord. Clicks switch between draw, erase and AI modes or dispatch a background AI task.
 * Undo and redo move HistoryItems between the record's undoList and redoList under a lock on the
 * HistoryRecord class, rebuild the view's strokes and post EditChangedEvent and ResetEvent.
 * onDestroyView recycles the bitmaps, clears the redo history and detaches every host control it
 * took over.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.EraserSizeView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * Acts as its own click, seek-bar, preference and editor-view listener, so all host controls feed
 * back into this one instance. controlsEnabled gates onClick. processing and pendingRedirect
 * record a dispatched AI task.
 */
class RemovalEditorFragment : BaseEditFragment<IRemovalEditView, RemovalEditPresenter>(), IRemovalEditView,
    View.OnClickListener, ReshapeCallback2, RemovalActionListener, ReshapeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Bound lazily, so binding is only valid while the fragment's view exists.
     */
    val binding: SettingsFormBinding by LazyBinding(ViewBindingFactory(10), null)
    var eraserSizeView: EraserSizeView? = null
    var editorContainer: FrameLayout? = null
    var lottieHintView: View? = null
    var editorView: RemovalEditorView? = null
    private var animationView: LottieAnimationView? = null
    var alertDialog: ConfirmDialog? = null
    /**
     * Written only through setControlsEnabled, which also enables the seek bar and the undo and
     * redo buttons.
     */
    private var controlsEnabled = false
    /**
     * Set when the AI task is dispatched and restored from saved state; setupListeners checks it
     * to choose between closing directly and going through the exit confirmation page.
     */
    var processing = false
    /**
     * Keeps a second AI click from dispatching another task while one is already recorded as
     * pending.
     */
    var pendingRedirect = false
    var aiButton: View? = null
    private var maskButton2: View? = null
    var loadingDialog: LoadingDialogFragment? = null
    private var animator: ObjectAnimator? = null
    var sizeSeekBar: IndicatorSeekBar? = null
    var sideContainer: FrameLayout? = null
    var paused = false
    /**
     * With savedPage, defers showing PromoDialogFragment until onResume; both survive recreation
     * through the saved-state bundle.
     */
    var resumePending = false
    var savedPage = 0
    var hasResult = false
    /**
     * Seek-bar progress in the range 1 to 100, not pixels; onProgressChanged turns it into a width
     * of 5 + 80 * progress / 100 dp.
     */
    private var brushSize = 60

    companion object {
        @JvmField
        val LOG_TAG: String = Strings.decode("", "")
    }

    /**
     * Pops the newest HistoryItem off undoList, pushes it onto redoList and replaces the view's
     * strokes and modes with that item's. It then posts EditChangedEvent with 3 while undo entries
     * remain and 1 once the list is empty. For example, three entries become two and post 3, while
     * one entry becomes zero and posts 1.
     */
    override fun undo() {
        editorView?.let { view ->
            val record = view.historyRecord
            if (record != null && record.undoList.size > 0) {
                // The size is read again inside the lock because the check above ran unlocked and
                // another thread may have emptied the list.
                val item = synchronized(HistoryRecord::class.java) {
                    val size = record.undoList.size
                    if (size > 0) {
                        val removed = record.undoList.removeAt(size - 1) as HistoryItem
                        record.redoList.add(removed)
                        removed
                    } else {
                        null
                    }
                }
                if (item != null) {
                    // The mask is rebuilt from the restored strokes before the remove paths and
                    // the empty-mask flag, because both are derived from it.
                    view.strokes.clear()
                    item.strokes?.let { view.strokes.addAll(it) }
                    view.setEraserMode(item.eraserMode)
                    view.setAIMode(item.aiMode)
                    view.redrawMask()
                    view.restoreRemovePaths()
                    view.checkEmptyMask()
                }
                // Runs even when nothing was popped, so the view still reloads its history bitmap.
                view.loadHistoryBitmap()
                view.invalidate()
                val state = if (view.historyRecord.undoList.size > 0) 3 else 1
                var bus = EventBus.registry
                bus.of(EditChangedEvent::class.java).post(EditChangedEvent(state))
                bus = EventBus.registry
                bus.of(ResetEvent::class.java).post(ResetEvent(5, true))
            }
        }
    }

    /**
     * Moves the top of redoList onto undoList only while redoList holds more than one item, so its
     * bottom entry stays put. It then reads the new top without removing it and restores that
     * item's strokes and modes. For example, a redo list of 3 shrinks to 2 and the item at index 1
     * is applied. It posts 3 while canRedo still holds and 2 otherwise.
     */
    override fun redo() {
        editorView?.let { view ->
            val record = view.historyRecord
            if (record != null && record.canRedo()) {
                synchronized(HistoryRecord::class.java) {
                    val size = record.redoList.size
                    if (size > 1) {
                        val removed = record.redoList.removeAt(size - 1) as HistoryItem
                        record.undoList.add(removed)
                    }
                }
                view.strokes.clear()
                val historyRecord = view.historyRecord
                // Peeks at the new top under the same class lock used by undo and by
                // onDestroyView.
                val item = synchronized(HistoryRecord::class.java) {
                    val size = historyRecord.redoList.size
                    if (size > 0) {
                        historyRecord.redoList[size - 1] as HistoryItem
                    } else {
                        null
                    }
                }
                Logger.log(RemovalEditorView.TAG, Strings.decode("", ""))
                if (item != null) {
                    val itemStrokes = item.strokes
                    // An item with null strokes leaves the view's strokes empty and its modes
                    // unchanged, but the mask is still redrawn below.
                    if (itemStrokes != null) {
                        Logger.log(RemovalEditorView.TAG, Strings.decode("", "") + itemStrokes.size)
                        view.strokes.addAll(itemStrokes)
                        view.setEraserMode(item.eraserMode)
                        view.setAIMode(item.aiMode)
                    }
                }
                view.redrawMask()
                view.loadHistoryBitmap()
                view.restoreRemovePaths()
                view.checkEmptyMask()
                view.invalidate()
                val state = if (view.historyRecord.canRedo()) 3 else 2
                var bus = EventBus.registry
                bus.of(EditChangedEvent::class.java).post(EditChangedEvent(state))
                bus = EventBus.registry
                bus.of(ResetEvent::class.java).post(ResetEvent(5, true))
            }
        }
    }

    /**
     * A pixel dimension, not a menu id; computeLayoutSize subtracts it from the usable height.
     */
    override fun getMenuType(): Int = getAppResources().getDimensionPixelSize(R.dimen.s2)

    override fun getTitleResId(): Int = R.string.a8d

    override fun getScreenName(): String = LOG_TAG

    override fun getLayoutId(): Int = R.layout.dm

    /**
     * When NetworkUtils.isPro reports true, export starts at once. Otherwise the first redo item
     * whose hasMark is set shows a prompt, and the return inside the inline forEach leaves
     * initData itself, so no export starts.
     */
    override fun initData() {
        val context = requireContext()
        if (NetworkUtils.isPro(context)) {
            startExport()
        } else {
            editorView?.let { view ->
                view.historyRecord?.redoList?.forEach { item ->
                    if ((item as HistoryItem).hasMark) {
                        showPrompt(Strings.decode("", ""))
                        return
                    }
                }
            }
            startExport()
        }
    }

    /**
     * With no AI task recorded, the editor closes. While processing, ExitConfirmDialogFragment is
     * passed to openPage when FragmentVisibility reports it showing, and the editor closes
     * otherwise.
     */
    override fun setupListeners() {
        if (!processing) {
            closeEditor()
        } else if (FragmentVisibility.isShowing(hostActivity, ExitConfirmDialogFragment::class.java)) {
            openPage(ExitConfirmDialogFragment::class.java)
        } else {
            closeEditor()
        }
    }

    // The hint over the editor (shown on the first visits) goes away when tapped or when its animation ends.
    fun hideHint(animation: LottieAnimationView) {
        // Dropping the listeners after cancelling stops the end listener added in onViewCreated
        // from calling back again. A tap and the natural end of the animation both end up here.
        animation.cancelAnimation()
        animation.removeAllAnimatorListeners()
        ViewUtils.setVisible(lottieHintView, false)
    }

    override fun createPresenter(): Presenter {
        // The presenter gets a MessageHandler bound to itself. Creating it also resets the shared
        // photo transform through EditorUtils.
        return RemovalEditPresenter().also {
            it.uiHandler = MessageHandler(it)
            it.listener = null
            EditorUtils.resetPhotoTransform()
        }
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        // Hides the size preview that onStartTrackingTouch showed.
        ViewUtils.setVisible(eraserSizeView, false)
    }

    override fun createConfig(): TransitionConfig {
        val source = TaskSupplier(this, 14)
        return TransitionConfigs.create(source)
    }

    /**
     * True only when an undo entry exists; false when there is no view or no record.
     */
    val hasChanges: Boolean get() = editorView?.historyRecord?.undoList?.isNotEmpty() ?: false

    /**
     * Derives every toolbar selection from two view flags. Draw is selected when neither erase nor
     * AI is on, and eraser when erase is on without AI. The AI button is selected whenever AI is
     * on, and maskButton2 when both are. For example, ERASE with AI on selects AI and maskButton2
     * but not eraser.
     */
    fun updateToolbarState() {
        val view = editorView
        val eraserMode = (view?.drawMode == StrokeMode.ERASE)
        val aiMode = view?.aiMode ?: false
        val hasHistory = editorView?.historyRecord?.canRedo() ?: false
        // The eraser button is enabled only when the history reports canRedo.
        ViewUtils.setEnabledState(binding.eraserButton, hasHistory)

        val selectDraw = !eraserMode && !aiMode
        val selectEraser = eraserMode && !aiMode
        val selectAI = eraserMode && aiMode

        binding.brushButton.isSelected = selectDraw
        binding.eraserButton.isSelected = selectEraser
        binding.aiModeButton.isSelected = aiMode
        maskButton2?.isSelected = selectAI

        val view2 = editorView
        // maskButton2 shows only in AI mode with strokes present and a non-empty mask; while it
        // shows, the compare button is hidden.
        val visibleMask = view2 != null && !view2.strokes.isEmpty() && !view2.maskEmpty && aiMode
        ViewUtils.setVisible(maskButton2, visibleMask)
        if (visibleMask) {
            ViewUtils.setVisible(compareButton, false)
        }

        ViewUtils.setSelectedState(binding.brushLabel, selectDraw)
        ViewUtils.setSelectedState(binding.eraserLabel, selectEraser)
        ViewUtils.setSelectedState(binding.aiLabel, aiMode)

        val activeColor = ContextCompat.getColor(requireContext(), R.color.dp)
        if (selectDraw) {
            binding.brushIcon.setColorFilter(activeColor)
        } else {
            binding.brushIcon.clearColorFilter()
        }

        if (selectEraser) {
            binding.eraserIcon.setColorFilter(activeColor)
        } else {
            // An unselected eraser gets the R.color.cn tint while it is disabled and its plain
            // icon once history exists.
            if (!hasHistory) {
                binding.eraserIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cn))
            } else {
                binding.eraserIcon.clearColorFilter()
            }
        }

        if (aiMode) {
            binding.aiIcon.setColorFilter(activeColor)
        } else {
            binding.aiIcon.clearColorFilter()
        }
    }

    /**
     * Saves through a shared RemovalSaveTask. It reaches the editor view through the presenter's
     * mvpView, so it depends on that view being this fragment. Without an editor view nothing
     * happens.
     */
    fun startExport() {
        hideOverlays()
        val editPresenter = presenter as RemovalEditPresenter
        val editView = (editPresenter.mvpView as RemovalEditorFragment).editorView
        if (editView != null) {
            val record = editView.historyRecord
            // With no record, or one whose canRedo is false, the page is handed to openPage and no
            // save starts.
            if (record == null || !record.canRedo()) {
                (editPresenter.mvpView as BaseEditFragment2<*, *>).openPage(RemovalEditorFragment::class.java)
                return
            }
            Analytics2.setSaveStatus(SaveStatus.SAVING)
            val c = editPresenter.context
            // A new task takes 31 in its constructor; when one already exists, 31 goes to
            // ImageSaver.maxSize instead.
            if (RemovalSaveTask.instance == null) {
                RemovalSaveTask.instance = RemovalSaveTask(c, 31)
            } else {
                ImageSaver.maxSize = 31
            }
            val saveTask = RemovalSaveTask.instance
            saveTask.outputPath = BitmapFileUtils.createDefaultFilePath()
            saveTask.editorView = editView
            saveTask.autoOpen = true
            // The presenter is passed as both arguments, so save results come back to it and not
            // to this fragment.
            saveTask.startSave(editPresenter, editPresenter)
        }
    }

    /**
     * Hands ExitConfirmDialogFragment and then this fragment's class to openPage, in that order.
     */
    override fun closeEditor() {
        openPage(ExitConfirmDialogFragment::class.java)
        openPage(RemovalEditorFragment::class.java)
        if (hasActivityType(EditImageActivity::class.java)) {
            val activity = hostActivity as EditImageActivity
        }
    }

    fun setControlsEnabled(enable: Boolean) {
        controlsEnabled = enable
        sizeSeekBar?.isEnabled = controlsEnabled
        undoButton.isEnabled = controlsEnabled
        redoButton.isEnabled = controlsEnabled
    }

    override fun getTitleText(): String = Strings.decode("", "")

    /**
     * Returns 1 for an empty preview; otherwise MathUtils.scaleByRatio combines screen density and
     * 2.0 with the preview's height and width.
     */
    override fun getScale(): Float {
        return if (previewSize.isEmpty) {
            1f
        } else {
            val width = previewSize.width().toFloat()
            val height = previewSize.height().toFloat()
            MathUtils.scaleByRatio(ViewUtils2.getDensity(appContext), 2.0f, height, width)
        }
    }

    override fun getCountText(): String {
        return getString(R.string.a8d)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        if (seekBar != null && seekBar.id == R.id.mt) {
            eraserSizeView?.let { view ->
                view.visibility = View.VISIBLE
                // Uses the same formula as onProgressChanged: progress 60 gives 5 + 48 = 53 dp, 1
                // gives 5.8 dp and 100 gives 85 dp.
                val progressWidth = 5f + 80 * (seekBar.progressValue / 100.0f)
                eraserSizeView?.setEraserWidth(DisplayUtils.dpToPx(appContext, progressWidth))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isActivityReady()) {
            hostActivity?.let { Navigator2.close(it, RemovalEditorFragment::class.java) }
            return
        }
        // The source bitmap and matrix are read before rotation and both flips are cleared and the
        // item is refreshed.
        val currentItem = EditorUtils.getSelectedItem()
        val bitmap: Bitmap?
        val matrix: Matrix?
        if (currentItem != null) {
            bitmap = currentItem.getSourceBitmap()
            matrix = currentItem.matrix
            currentItem.setRotation(0f)
            currentItem.flipH = false
            currentItem.flipV = false
            currentItem.refreshMatrix()
            currentItem.refreshContent()
        } else {
            bitmap = null
            matrix = null
        }
        // Any missing input logs the bitmap and matrix, passes this fragment's class to openPage
        // and skips all editor setup.
        if (previewSize == null || bitmap == null || matrix == null) {
            val message = Strings.decode("", "") + bitmap + Strings.decode("", "") + matrix
            Logger.log(LOG_TAG, message)
            openPage(RemovalEditorFragment::class.java)
            return
        }
        ViewUtils.setVisible(editorView, true)
        // Preview dimensions are applied first, because imageScale below is computed from
        // viewWidth and viewHeight.
        editorView?.let { view ->
            view.setViewWidth(previewSize.width())
            view.setViewHeight(previewSize.height())
            // A failed copy still applies the matrix and mode below
            run copy@{
                if (BitmapUtils.isValid(bitmap)) {
                    try {
                        // The copy is mutable ARGB_8888, so edits never touch the item's own
                        // bitmap.
                        view.orgBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                        if (BitmapUtils.isValid(view.orgBitmap)) {
                            view.imageBounds.set(0, 0, view.orgBitmap.width, view.orgBitmap.height)
                            view.imageWidth = view.orgBitmap.width
                            view.imageHeight = view.orgBitmap.height
                            // History starts from the copied bitmap, and the ALPHA_8 mask matches
                            // the image size exactly, so strokes map one to one onto image pixels.
                            view.historyRecord = HistoryRecord(view.orgBitmap)
                            view.maskBitmap = Bitmap.createBitmap(view.imageWidth, view.imageHeight, Bitmap.Config.ALPHA_8)
                            view.strokeCanvas = Canvas(view.maskBitmap).apply { drawColor(0, PorterDuff.Mode.CLEAR) }
                        } else {
                            return@copy
                        }
                    } catch (error: OutOfMemoryError) {
                        // Out of memory is not rethrown; after a gc request and a log entry the
                        // view keeps whatever fields were already set.
                        System.gc()
                        val errorMessage = Strings.decode("", "")
                        Logger.log(RemovalEditorView.TAG, errorMessage)
                        return@copy
                    }
                    // Fits the whole image: a 1080x1500 view and a 2160x2000 image give min(0.5,
                    // 0.75) = 0.5. minScale takes the same value.
                    view.imageScale = Math.min(view.viewWidth * 1.0f / view.imageWidth, view.viewHeight * 1.0f / view.imageHeight)
                    view.minScale = view.imageScale
                }
            }
            view.setImageOrgMatrix(matrix)
            view.setEraserMode(false)
        }
        // Unfreezes the item and hides the host's background, doodle and item layers while
        // editing; onDestroy shows the item and hides the doodle again.
        setItemFreezed(false)
        onHideBackground()
        onDoodleHide()
        onHideItem()
        // After recreation, ActionRunnable2 is posted to the view's queue, so it runs after the
        // current pass rather than immediately.
        if (savedInstanceState != null) {
            editorView?.let { view ->
                view.post(ActionRunnable2(this, 11))
            }
        }
    }

    override fun onClick(view: View) {
        // A click is acted on only when ClickGuard allows it, the canvas is idle, the fragment is
        // added and controls are enabled.
        if (ClickGuard.allow(Strings.decode("", "")) && !isCanvasBusy() && isAdded() &&
            controlsEnabled
        ) {
            val viewId = view.id
            // The first two ids reset touch state before switching mode, so a half-finished
            // gesture is not carried into the new mode.
            if (viewId == R.id.gy) {
                editorView?.resetTouchState()
                editorView?.setEraserMode(false)
                editorView?.setAIMode(false)
                updateToolbarState()
            } else if (viewId == R.id.gv) {
                editorView?.resetTouchState()
                editorView?.setEraserMode(true)
                editorView?.setAIMode(false)
                updateToolbarState()
            } else if (viewId == R.id.ex) {
                editorView?.setEraserMode(false)
                editorView?.setAIMode(true)
                updateToolbarState()
            } else if (viewId == R.id.gx) {
                // R.id.gx (maskButton2) flips erase on or off while keeping AI mode on.
                val isEraserMode = editorView?.drawMode == StrokeMode.ERASE
                editorView?.setEraserMode(!isEraserMode)
                editorView?.setAIMode(true)
                updateToolbarState()
            } else if (viewId == R.id.sp) {
                val args = Bundle()
                args.putInt(Strings.decode("", ""), 4)
                args.putString(Strings.decode("", ""), getString(R.string.a8d))
                if (arguments?.getString(Strings.decode("", "")) == Strings.decode("", "")) {
                    args.putInt(Strings.decode("", ""), 1)
                }
                Navigator2.open(hostActivity, args)
            } else if (viewId == R.id.xf && editorView != null) {
                val context = requireContext()
                // With no network a non-cancelable dialog with only a positive button appears. It
                // is kept in alertDialog so onDestroyView can dismiss it, and nothing is
                // dispatched.
                if (!ConfigurationUtils.isNetworkAvailable(context)) {
                    val controller = ConfirmDialog().apply {
                        message = this@RemovalEditorFragment.resources.getString(R.string.vm)
                        iconRes = R.drawable.sl
                        style = 3
                        showClose = false
                        isCancelable = false
                        val okText = this@RemovalEditorFragment.resources.getString(R.string.dw)
                        positiveText = okText
                        onPositiveClick = DialogHandle(this@RemovalEditorFragment, 4)
                    }
                    controller.show(childFragmentManager)
                    alertDialog = controller
                    return
                }
                // At most one loading dialog exists; its dismiss listener clears the field, so a
                // later click can show a new one.
                if (isAdded() && loadingDialog == null) {
                    val dialogFragment = LoadingDialogFragment().apply {
                        message = Strings.decode("", "")
                        isCancelable = false
                        listener = DismissListener2 { loadingDialog?.dismissAllowingStateLoss(); loadingDialog = null }
                    }
                    loadingDialog = dialogFragment
                    dialogFragment.showSafely(childFragmentManager)
                }
                val maskBitmap = editorView?.aiCutoutMaskBitmap
                val historyRecord = editorView?.historyRecord
                // The AI task runs on IoScheduler with the history record, the AI cutout mask and
                // the editor view. It needs a valid mask and a record.
                if (BitmapUtils.isValid(maskBitmap) && historyRecord != null) {
                    if (!pendingRedirect) {
                        pendingRedirect = true
                        processing = true
                        IoScheduler.execute(
                            DispatchTask3(historyRecord, maskBitmap, this, editorView, 6)
                        )
                    }
                } else {
                    // Posting EventLoad(false) reaches the observer registered in onViewCreated,
                    // which handles the missing-mask case alongside the loading dialog shown
                    // above.
                    EventBus.registry.of(EventLoad::class.java).post(EventLoad(false))
                    val errorInfo = Strings.decode("", "")
                    Logger.log(LOG_TAG, errorInfo)
                }
            }
        }
    }

    /**
     * Layers are restored only if the host is still ready.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isActivityReady()) {
            onShowItem()
            onHideDoodle()
        }
    }

    override fun onDestroyView() {
        // The compare button is released before super.onDestroyView, while its reference is still
        // usable.
        ViewUtils.clearTouchListener(compareButton)
        ViewUtils.setVisible(compareButton, false)
        super.onDestroyView()
        // EditChangedEvent(0) is posted after super.onDestroyView has run.
        EventBus.registry.of(EditChangedEvent::class.java).post(EditChangedEvent(0))
        animator?.cancel()
        if (undoButton != null) {
            setControlsEnabled(true)
            editorView?.let { view ->
                view.drawMode = StrokeMode.DRAW
                // Resets the shared editor view to defaults: 53 dp is the width the slider formula
                // gives at progress 60, the default brushSize.
                view.imageScale = 1.0f
                view.minScale = 1.0f
                view.brushWidth = DisplayUtils.dpToPx(view.context, 53f)
                val sourceBitmap = view.orgBitmap
                val maskBitmap = view.maskBitmap
                val outputBitmap = view.historyBitmap
                // The original, mask and history bitmaps are recycled here, so the view must not
                // draw them afterwards.
                BitmapUtils.recycle(sourceBitmap, maskBitmap, outputBitmap)
                view.historyRecord?.let { record ->
                    synchronized(HistoryRecord::class.java) {
                        /**
                         * Only the first redo item's file path goes to DeferredTask2 on
                         * IoScheduler before the whole redo list is cleared, all under the class
                         * lock that undo and redo use.
                         */
                        if (record.redoList.size > 0) {
                            val historyItem = record.redoList[0] as HistoryItem
                            val filePath = historyItem.getFilePath()
                            IoScheduler.execute(DeferredTask2(8, view.context, filePath))
                            record.redoList.clear()
                        }
                        record.baseImage = null
                    }
                    view.historyRecord = null
                }
                view.animator?.cancel()
                // Recycles the remove-paths bitmap and drops its canvas together, so no canvas is
                // left pointing at a recycled bitmap.
                val cachedBitmap = view.removePathsBitmap
                if (cachedBitmap != null) {
                    cachedBitmap.recycle()
                    view.removePathsBitmap = null
                    view.removePathsCanvas = null
                }
            }
        }
        animationView?.cancelAnimation()
        animationView?.removeAllAnimatorListeners()
        animationView = null
        // The listener is detached before the container's views are removed, so the removed editor
        // view no longer calls back into this fragment.
        if (editorContainer != null) {
            editorView?.setRemovalViewActionListener(null)
            editorContainer?.removeAllViews()
            ViewUtils.setVisible(editorContainer, false)
        }
        // The alert is dismissed with state loss allowed, and only when it is showing and not
        // already being removed.
        alertDialog?.let { dialog ->
            val innerDialog = dialog.dialog
            if (innerDialog != null && innerDialog.isShowing) {
                if (alertDialog == null || !alertDialog!!.isRemoving) {
                    alertDialog?.dismissAllowingStateLoss()
                }
            }
        }
        // Puts the shared seek bar back to 0 to 100; onViewCreated narrows it to 1 to 100 so
        // progress never reaches zero while editing.
        sizeSeekBar?.setRange(0, 100)
        sizeSeekBar?.isEnabled = true
        ViewUtils.setVisible(sizeSeekBar, true)
        sizeSeekBar?.removeTouchListener(this)
        ViewUtils.setVisible(sideContainer, false)
        // Host buttons outlive this fragment, so their click listeners are cleared and they are
        // hidden.
        ViewUtils.setClickListener(aiButton, null)
        ViewUtils.setVisible(aiButton, false)
        ViewUtils.setClickListener(undoButton, null)
        ViewUtils.setClickListener(redoButton, null)
        ViewUtils.setClickListener(maskButton2, null)
        ViewUtils.setVisible(maskButton2, false)
        ViewUtils.setVisible(saveButton, false)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * A pending promo dialog is shown once: the flag is cleared first, and nothing appears when
     * the dialog is already visible.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (resumePending) {
            resumePending = false
            val pageIndex = savedPage
            if (isAdded() && !FragmentVisibility.isShowing(hostActivity, PromoDialogFragment::class.java)) {
                PromoDialogFragment.newInstance(pageIndex).showSafely(childFragmentManager)
            }
        }
        // When the presenter has set shouldClose, the fragment's class is passed to openPage on
        // every resume.
        if ((presenter as RemovalEditPresenter).shouldClose) {
            openPage(RemovalEditorFragment::class.java)
        }
    }

    /**
     * Four values are stored; onViewStateRestored reads them back with the same keys, and
     * onViewCreated reads brushSize too.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(Strings.decode("", ""), brushSize)
        outState.putBoolean(Strings.decode("", ""), processing)
        outState.putBoolean(Strings.decode("", ""), resumePending)
        outState.putInt(Strings.decode("", ""), savedPage)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(prefs, key)
        // Reacts to one preference key only: the badge is hidden and the prompt from initData
        // dismissed when NetworkUtils.isPro is true, and the badge is shown otherwise.
        if (isAdded() && TextUtils.equals(key, Strings.decode("", ""))) {
            if (NetworkUtils.isPro(appContext)) {
                ViewUtils.setVisible(binding.proBadge, false)
                hidePrompt()
            } else {
                ViewUtils.setVisible(binding.proBadge, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup and closes this fragment through Navigator2 when the host is not ready.
        if (!isActivityReady()) {
            hostActivity?.let { Navigator2.close(it, RemovalEditorFragment::class.java) }
            return
        }
        if (savedInstanceState != null) {
            brushSize = savedInstanceState.getInt(Strings.decode("", ""), 60)
        }
        val context = requireContext()
        val prefs = AppPrefs.getPreferences(context)
        // Bumps a stored counter by one on every view creation; apply() writes it in the
        // background.
        val count = prefs.getInt(Strings.decode("", ""), 0) + 1
        prefs.edit().apply {
            putInt(Strings.decode("", ""), count)
            apply()
        }
        editorContainer = getBackgroundLayer()
        editorContainer?.let { container ->
            ViewUtils.setVisible(container, true)
            // Leftover children from an earlier editor are removed so only one editor view sits in
            // the layer.
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            // With attachToRoot true, inflate returns the container itself, so the lookups below
            // search the whole container.
            val editorRoot = LayoutInflater.from(getContext())
                .inflate(R.layout.hc, editorContainer, true)
            editorView = editorRoot.findViewById(R.id.a4p)
            editorView?.setRemovalViewActionListener(this)
            val hintCount = AppPrefs.getPreferences(requireContext()).getInt(Strings.decode("", ""), 0)
            // The hint plays only when the stored count read here is exactly 1 or 4; a tap on the
            // hint or the end of its animation hides it through hideHint.
            if (hintCount == 1 || hintCount == 4) {
                lottieHintView = editorRoot.findViewById(R.id.vi)
                val animation = editorRoot.findViewById<LottieAnimationView>(R.id.uq)
                if (animation != null) {
                    lottieHintView?.visibility = View.VISIBLE
                    animation.playAnimation()
                    lottieHintView?.setOnClickListener { hideHint(animation) }
                    val listener = object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: android.animation.Animator) {
                            hideHint(animation)
                        }
                    }
                    animation.addAnimatorListener(listener)
                }
                animationView = animation
            }
        }
        // The host's stub is inflated first, so the buttons and seek bar looked up below exist.
        val stub = hostActivity.findViewById<ViewStub>(R.id.agu)
        stub?.inflate()
        aiButton = hostActivity.findViewById(R.id.xf)
        maskButton2 = hostActivity.findViewById(R.id.gx)
        ViewUtils.setVisible(aiButton, false)
        ViewUtils.setClickListener(aiButton, this)
        eraserSizeView = hostActivity.findViewById(R.id.aa2)
        ViewUtils.setVisible(saveButton, true)
        ViewUtils.setClickListener(saveButton, this)
        binding.brushButton.setOnClickListener(this)
        binding.eraserButton.setOnClickListener(this)
        binding.aiModeButton.setOnClickListener(this)
        ViewUtils.setClickListener(maskButton2, this)
        ViewUtils.setVisible(sliderView, true)
        sizeSeekBar = hostActivity.findViewById(R.id.mt)
        sideContainer = hostActivity.findViewById(R.id.vy)
        ViewUtils.setVisible(sizeSeekBar, true)
        ViewUtils.setVisible(sideContainer, true)
        sizeSeekBar?.let { seek ->
            seek.addTouchListener(this)
            // The range starts at 1 so the brush can't reach zero width, and the current value
            // comes from saved state or the default of 60.
            seek.setRange(1, 100)
            seek.setSeekBarCurrent(brushSize)
        }
        // When the argument check passes, the editor opens in AI draw mode; the toolbar is
        // refreshed afterwards so it reflects that.
        if (arguments?.getString(Strings.decode("", "")) == Strings.decode("", "")) {
            editorView?.setEraserMode(false)
            editorView?.setAIMode(true)
        }
        updateToolbarState()
        compareButton?.setOnTouchListener(DropdownTouchListener(this, 13))
        setControlsEnabled(true)
        // Undo and redo stay disabled after enabling controls because a fresh history has nothing
        // to step through.
        undoButton.isEnabled = false
        redoButton.isEnabled = false
        // no counterpart in the tree: Analytics2 is all static and no singleton of the app has a refresh() to call
        // Analytics2.getInstance().refresh()
        var bus = EventBus.registry
        // Bound to viewLifecycleOwner, these observers stop with the view rather than with the
        // fragment.
        bus.of(EventLoad::class.java).observe(viewLifecycleOwner, ObserverWrapper(DialogHandle(this, 0), 7))
        bus = EventBus.registry
        bus.of(ResetEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(DialogHandle(this, 1), 7))
        bus = EventBus.registry
        bus.of(EditChangedEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(DialogHandle(this, 2), 7))
        bus = EventBus.registry
        bus.of(TaskEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(DialogHandle(this, 3), 7))
        val layoutBinding = binding
        val shouldShow = !NetworkUtils.isPro(appContext)
        ViewUtils.setVisible(layoutBinding.proBadge, shouldShow)
        AppState.openedTools.add(11)
        bus = EventBus.registry
        // Posts the same state 1 that undo posts once its list is empty.
        bus.of(EditChangedEvent::class.java).post(EditChangedEvent(1))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Runs after onViewCreated, so the seek bar already exists and takes the restored
            // size; processing defaults to false when absent.
            brushSize = savedInstanceState.getInt(Strings.decode("", ""), 60)
            sizeSeekBar?.setSeekBarCurrent(brushSize)
            processing = savedInstanceState.getBoolean(Strings.decode("", ""))
            resumePending = savedInstanceState.getBoolean(Strings.decode("", ""))
            savedPage = savedInstanceState.getInt(Strings.decode("", ""), 0)
        }
    }

    /**
     * Subtracts the menu height, status bar and navigation bar from the height: 2400 - 500 - 80 -
     * 120 gives a 1700-pixel-high rect at the origin.
     */
    override fun computeLayoutSize(width: Int, height: Int): Rect {
        val menuType = getMenuType()
        val statusBarHeight = ViewUtils.getStatusBarHeight(appContext)
        val navHeight = ViewUtils.getNavigationBarHeight(appContext)
        return Rect(0, 0, width, height - menuType - statusBarHeight - navHeight)
    }

    override fun onProgressChanged(seekBar: IndicatorSeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags on the size seek bar count. Progress 25 gives 5 + 20 = 25 dp.
        if (fromUser && seekBar != null && seekBar.id == R.id.mt) {
            val newWidth = DisplayUtils.dpToPx(appContext, 5 + 80 * (progress / 100.0f))
            brushSize = progress
            // brushSize is kept even without the size view, but the brush width changes only while
            // that view exists.
            if (eraserSizeView != null) {
                editorView?.setBrushWidth(newWidth)
                eraserSizeView?.setEraserWidth(newWidth)
            }
        }
    }
}

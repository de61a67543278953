/*
 * Runs a face-editing screen. Once the view is ready it loads the current photo into an
 * ImpressionEditorView and starts face detection. When a face is picked it keeps one
 * ImpressionTask per face index in faceStates. Picking a list item either shows that face's stored
 * result file (loadFaceImage) or starts background work on the shared ImpressionHolder.impression
 * processor (selectFace) behind a LoadingDialogFragment. Saving (initData) first checks
 * allFacesSaved, records the names of the chosen items in preferences, and then hands the editor
 * view to the shared EditorImageSaver. Each ConfirmDialog replaces alertDialog, and the flags
 * paused, pendingRetry and pendingNavigation carry deferred dialogs across pause, resume and saved
 * state.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.File
import java.util.Arrays
import java.util.HashSet
import java.util.UUID
import kotlin.jvm.internal.Ref
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView
import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

class ImpressionFragment : BaseEditFragment<MvpView, EditorActionHandler>(), MvpView,
    FaceListener, PickerListener, ViewCallback {
    /**
     * Set in onViewCreated. While it is null, initData returns at once, allFacesSaved returns true
     * and handleBack finishes editing, so null stands for a screen that is not set up yet.
     */
    @JvmField var faceAdapter: ItemAdapter? = null
    var faceSwitchButton: ImageView? = null
    var layoutManager: ScrollableLayoutManager? = null
    /**
     * Inflated into editorContainer in onViewCreated, with this fragment as its face listener. Its
     * current face index is the key used to pick the entry in faceStates.
     */
    @JvmField var editorView: ImpressionEditorView? = null
    var editorContainer: FrameLayout? = null
    var doneButton: View? = null
    @JvmField var sourceBitmap: Bitmap? = null
    /**
     * Non-null while face processing shows progress. selectFace creates a dialog only when this is
     * null, and handleBack ignores back while it is set. onDestroyView dismisses it and nulls it.
     */
    @JvmField var loadingDialog: LoadingDialogFragment? = null
    /**
     * Every dialog builder in this class overwrites this field, so dismissDialog can only reach
     * the most recently built dialog.
     */
    var alertDialog: ConfirmDialog? = null
    /**
     * Stays -1 until loadFaceImage hands an item without a stored result to selectFace.
     */
    @JvmField var pendingFaceIndex = -1
    /**
     * Set when showExitDialog could not show its dialog while paused. onResume clears it and tries
     * again. It is also kept across saved instance state.
     */
    var pendingRetry = false
    /**
     * When true, onResume clears it once and shows a PromoDialogFragment for pendingPageId. It is
     * restored from saved state together with pendingPageId.
     */
    @JvmField var pendingNavigation = false
    @JvmField var pendingPageId = 0
    /**
     * True from onPause until onResume. Only showExitDialog reads it, to decide whether a failed
     * show is retried later.
     */
    @JvmField var paused = false
    var restoreFlag = true
    var savedImagePath: String? = null
    var savedMessage: String? = null
    var savedSelectionKey: String? = null
    /**
     * Makes the main part of onDestroyView run at most once.
     */
    var viewDestroyed = false
    val viewBinding: ToolbarPanelBinder by LazyBinding(ViewBindingFactory(7), null)
    /**
     * Keyed by the editor's face index. onFaceSelected creates an entry the first time a face is
     * chosen, and onDestroyView releases each entry on the executor and then clears the map.
     */
    val faceStates: SparseArray<ImpressionTask> = SparseArray<ImpressionTask>()

    override fun onItemClicked(position: Int, itemType: String?) {
    }

    override fun onFlagChanged(settingName: String?, status: Boolean) {
    }

    /**
     * Hides the item list and the face switch and shows the progress view. onFaceSelected reverses
     * these three visibility changes.
     */
    override fun onMultipleFaces() {
        hideUnlockBanner()
        ViewUtils.setVisible(this.faceSwitchButton, false)
        ViewUtils.setVisible(getBinding().recyclerView, false)
        ViewUtils.setVisible(getBinding().progressView, true)
    }

    override fun getMenuType(): Int {
        // Pixel height of the bottom menu. computeLayoutSize subtracts it from the available
        // height.
        return getContextResources().getDimensionPixelSize(R.dimen.rw)
    }

    override fun getTitleResId(): Int {
        return R.string.aq
    }

    override fun getScreenName(): String? {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.d7
    }

    /**
     * Save flow. It returns early while the setup state is active or before the adapter exists. If
     * a selected paid item is locked for this user, the pro dialog is shown instead and nothing is
     * saved.
     */
    override fun initData() {
        if (isSetupStateActive() || faceAdapter == null) {
            return
        }
        if (!allFacesSaved()) {
            showProDialog(StringDecoder.decode("", ""))
            return
        }
        // Each face state's selectedIndex is looked up in the adapter data. An index out of range,
        // including -1, gives null, and that face is skipped.
        val states = faceStates
        val size = states.size()
        var noneSelected = true
        for (index in 0..<size) {
            states.keyAt(index)
            val selectedIndex = states.valueAt(index).selectedIndex
            val adapter = this.faceAdapter
            val item = if (adapter != null) ListUtils.getOrNull(
                selectedIndex,
                adapter.data
            ) as FaceDataItem? else null
            if (item != null) {
                val eventName = item.eventName
                Analytics2.logEvent(AnalyticsEvent2.EditSave_Impression, eventName)
                val context = appContext
                if (!TextUtils.isEmpty(eventName)) {
                    // A set returned by SharedPreferences.getStringSet must not be changed in
                    // place, so it is copied into a new HashSet before the name is added and then
                    // written back with apply.
                    val stored =
                        AppPrefs.getPreferences(context).getStringSet(StringDecoder.decode("", ""), null)
                    val usedItems: HashSet<String> = if (stored == null) {
                        HashSet<String>()
                    } else {
                        HashSet<String>(stored)
                    }
                    usedItems.add(eventName)
                    AppPrefs.getPreferences(context).edit()
                        .putStringSet(StringDecoder.decode("", ""), usedItems).apply()
                }
                // At least one face has a chosen item, so the method goes on to save the image
                // instead of only leaving.
                noneSelected = false
            }
        }
        // No face has a chosen item. The event is logged with a fixed value and openPage is called
        // with this class, and nothing is saved.
        if (noneSelected) {
            Analytics2.logEvent(AnalyticsEvent2.EditSave_Impression, StringDecoder.decode("", ""))
            (presenter.view as BaseEditFragment2<*, *>).openPage(
                ImpressionFragment::class.java
            )
            return
        }
        showSaveProgress()
        Analytics2.flush()
        val handler = presenter
        val view = handler.view
        val editor = (view as ImpressionFragment).editorView
        if (editor != null) {
            val context = handler.context
            // EditorImageSaver.instance is shared. The first save creates it with 40; later saves
            // set ImageSaver.maxSize to 40 instead. Output path, view and auto-open are then reset
            // for this save, so no setting carries over from an earlier one.
            if (EditorImageSaver.instance == null) {
                EditorImageSaver.instance = EditorImageSaver(context, 40)
            } else {
                ImageSaver.maxSize = 40
            }
            val saver = EditorImageSaver.instance!!
            saver.outputPath = BitmapFileUtils.createDefaultFilePath()
            saver.surfaceView = editor
            saver.autoOpen = true
            // The presenter is passed as both callbacks of startSave.
            saver.startSave(handler, handler)
            return
        }
        (view as BaseEditFragment2<*, *>).openPage(ImpressionFragment::class.java)
    }

    override fun setupListeners() {
        handleBack()
    }

    override fun createPresenter(): EditorActionHandler? {
        val editorProcessService: EditorActionHandler = EditorActionHandler()
        EditorUtils.resetPhotoTransform()
        return editorProcessService
    }

    override fun createConfig(): TransitionConfig? {
        val supplier = TaskSupplier(this, 10)
        return TransitionConfigs.create(supplier)
    }

    /**
     * Returns false only when some face's selected item is not free, is a pro item, and the user
     * is not pro. No adapter, no states or no valid selection give true. Example: with two faces,
     * one on a free item and one on a pro item, a non-pro user gets false and a pro user gets
     * true.
     */
    fun allFacesSaved(): Boolean {
        val adapter = this.faceAdapter
        if (adapter == null) {
            return true
        }
        val faceStates = this.faceStates
        var index: Int
        index = 0
        while (index < faceStates.size()) {
            faceStates.keyAt(index)
            val faceState: ImpressionTask = faceStates.valueAt(index)
            val item = ListUtils.getOrNull(faceState.selectedIndex, adapter.data) as FaceDataItem?
            if (item != null && !item.isFree()) {
                val isLocked = NetworkUtils.isProItem(appContext, item.productId)
                if (isLocked) {
                    if (!NetworkUtils.isProUser(appContext)) {
                        return false
                    }
                }
            }
            ++index
        }
        return true
    }

    /**
     * Landmarks are only used once a cached resource is complete. Until then one of three dialogs
     * is built: with no connection, listener variant 2; while a download is active, listener
     * variant 3; otherwise a DispatchingFunction carrying faceData. If the resource is complete
     * but sourceBitmap is not valid, nothing happens.
     */
    fun showPermissionDialog(faceData: FaceData?) {
        ResourceRepository.getInstance()
        if (!ResourceRepository.isCachedFileComplete(StringDecoder.decode("", ""))) {
            if (!ConfigurationUtils.isConnected(
                    this.hostActivity
                )
            ) {
                val dialog = ConfirmDialog()
                this.alertDialog = dialog
                dialog.message = resources.getString(R.string.vm)
                dialog.iconRes = R.drawable.sl
                dialog.setCancelable(false)
                dialog.style = 3
                dialog.showClose = false
                val buttonText = resources.getString(R.string.wy)
                val listener = DismissClickListener(this, 2)
                dialog.positiveText = buttonText
                dialog.onPositiveClick = listener
                val v = alertDialog!!
                v.showSafely(childFragmentManager)
                return
            }
            if (ResourceRepository.isDownloadActive(StringDecoder.decode("", ""))) {
                val dialog = ConfirmDialog()
                this.alertDialog = dialog
                dialog.title = resources.getString(R.string.gf)
                dialog.message = null
                dialog.setCancelable(false)
                dialog.style = 2
                dialog.showClose = false
                val buttonText = resources.getString(R.string.dw)
                val listener = DismissClickListener(this, 3)
                dialog.positiveText = buttonText
                dialog.onPositiveClick = listener
                val v2 = alertDialog!!
                v2.showSafely(childFragmentManager)
                return
            }
            val dialog = ConfirmDialog()
            this.alertDialog = dialog
            dialog.title = resources.getString(R.string.gc)
            dialog.message = resources.getString(R.string.xs)
            dialog.iconRes = R.drawable.s4
            dialog.setCancelable(false)
            dialog.style = 0
            dialog.showClose = false
            val buttonText = resources.getString(R.string.wy)
            val listener = DispatchingFunction(1, this, faceData)
            dialog.positiveText = buttonText
            dialog.onPositiveClick = listener
            val v3 = alertDialog!!
            v3.showSafely(childFragmentManager)
            return
        }
        if (BitmapUtils.isValid(sourceBitmap)) {
            val bitmap = sourceBitmap!!
            // faceData must be non-null here. Ten floats are taken from the landmark array as five
            // consecutive index pairs, which needs at least 220 entries, and are passed with the
            // bitmap to BitmapProcessJob.
            val points = faceData!!.landmarks
            val fs = floatArrayOf(
                points[152],
                points[153], points[162], points[163], points[194], points[195], points[198],
                points[199], points[218], points[219]
            )
            val viewLifecycleOwner = getViewLifecycleOwner()
            // The job is launched on Dispatchers.IO in a scope obtained from the view lifecycle
            // owner, not the fragment's own lifecycle.
            StringDecoder.launch(
                MiscUtils.lifecycleScopeOf(viewLifecycleOwner), kotlinx.coroutines.Dispatchers.IO,
                null,
                BitmapProcessJob(this, bitmap, fs, null),
                2
            )
        }
    }

    override fun onPathSelected(path: String?) {
    }

    /** The face model's attribute of the chosen face (0 or 1; -1 without the model file), from BitmapProcessJob. */
    @JvmField var faceAttribute = -1

    /** The attribute of the chosen face is known (main thread): it is kept and the looks list is shown again. */
    fun onFaceAttributeDetected(attribute: Int) {
        faceAttribute = attribute
        faceAdapter?.notifyDataSetChanged()
    }

    /**
     * Dismisses only when the dialog exists, is showing and is not already being removed.
     * dismissAllowingStateLoss lets this run even after the fragment's state has been saved.
     */
    fun dismissDialog() {
        if (alertDialog != null) {
            if (alertDialog!!.getDialog() != null) {
                if (alertDialog!!.dialog!!.isShowing) {
                    if (!alertDialog!!.isRemoving) {
                        alertDialog!!.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun getBinding(): ToolbarPanelBinder {
        return viewBinding
    }

    /**
     * Returns null when no states exist, when there is no editor (index -1), or when there is no
     * entry for the editor's current face.
     */
    fun getCurrentFaceState(): ImpressionTask? {
        val states = faceStates
        if (states.size() == 0) {
            return null
        }
        val editor = this.editorView
        val faceIndex: Int = editor?.getCurrentFaceIndex() ?: -1
        return states.get(faceIndex)
    }

    /**
     * Logs a face-detect event and then shows a non-cancelable dialog with the given message and
     * listener variant 1.
     */
    fun showFaceDetectError(message: String?) {
        Analytics2.logEventWithParams(
            AnalyticsEvent2.FaceDetect, StringDecoder.decode("", ""),
            Pair(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        )
        val dialog = ConfirmDialog()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.by)
        dialog.message = message
        dialog.setCancelable(false)
        dialog.iconRes = R.drawable.sj
        dialog.style = 0
        dialog.showClose = false
        val buttonText = resources.getString(R.string.wy)
        val listener = DismissClickListener(this, 1)
        dialog.positiveText = buttonText
        dialog.onPositiveClick = listener
        val v = alertDialog!!
        v.showSafely(childFragmentManager)
    }

    /**
     * Hides loading while the setup state is active. The dialog is built only while the fragment
     * is added, and unlike the other dialogs it keeps its close button.
     */
    fun showNoStorageDialog() {
        val s = StringDecoder.decode("", "")
        Logger2.debug(TAG, s)
        if (this.isSetupStateActive()) {
            this.hideLoading()
        }
        if (this.isAdded()) {
            val dialog = ConfirmDialog()
            this.alertDialog = dialog
            dialog.message = this.getResources().getString(R.string.vm)
            dialog.iconRes = R.drawable.sl
            dialog.style = 3
            dialog.showClose = true
            val buttonText = this.getResources().getString(R.string.wy)
            val listener = DismissClickListener(this, 0)
            dialog.positiveText = buttonText
            dialog.onPositiveClick = listener
            val shownDialog: ConfirmDialog = this.alertDialog!!
            shownDialog.showSafely(childFragmentManager)
        }
    }

    /**
     * The checks run in order. A visible reward or exit dialog is reopened through openPage first.
     * While loadingDialog is set, back does nothing. In any other case editing is finished.
     */
    fun handleBack() {
        if (this.faceAdapter == null) {
            this.finishEditing()
        } else if (FragmentChecker.isFragmentVisible(
                this.hostActivity,
                RewardUnlockFragment::class.java
            )
        ) {
            this.openPage(RewardUnlockFragment::class.java)
        } else if (FragmentChecker.isFragmentVisible(
                this.hostActivity,
                ExitConfirmDialogFragment::class.java
            )
        ) {
            this.openPage(ExitConfirmDialogFragment::class.java)
        } else if (this.loadingDialog != null) {
            // processing is still running, back is ignored
        } else {
            this.finishEditing()
        }
    }

    override fun finishEditing() {
        (presenter.view as BaseEditFragment2<*, *>).openPage(ImpressionFragment::class.java)
        if (this.isIntentTarget(25)) {
            val activity = this.hostActivity as EditImageActivity
        }
    }

    override fun getTitleText(): String? {
        return StringDecoder.decode("", "")
    }

    /**
     * Starts processing of item index for the current face, and does nothing when there is no
     * current state. It stores, for that index, a new file path under the state's cache directory
     * (named by a random UUID's hash) together with the item's style key. It then resets the
     * shared processor (stopped false, 8 retries).
     */
    fun selectFace(index: Int) {
        val cur = this.getCurrentFaceState()
        if (cur != null) {
            val adapter = this.faceAdapter!!
            val sourcePath = (adapter.data[index] as FaceDataItem).styleKey
            cur.index = index
            cur.items.put(
                index,
                ImageItem(cur.cacheDir() + File.separator + UUID.randomUUID().hashCode(), sourcePath)
            )
            val processor = ImpressionHolder.impression
            processor.stopped = false
            processor.remainingRetries = 8
            val task = cur.valueHolder
            EditLogger.log("ImpressionProcess")
            // A state that already holds a value is processed in mode 0. Otherwise the processor
            // is marked running and mode 1 is used.
            if (task != null && task.value != null) {
                TaskExecutor.execute(ProcessRunnable(processor, cur, 0))
            } else {
                processor.running.set(true)
                val resultPath = cur.getResultPath(-1)
                val currentTask = cur.valueHolder
                if (currentTask != null && resultPath == currentTask.label) {
                    // a finished task for the same image needs no new run
                    if (currentTask.count == 0 || currentTask.value == null) {
                        TaskExecutor.execute(ProcessRunnable(processor, cur, 1))
                    }
                } else {
                    // A result path that differs from the task's label is first recorded through
                    // ImpressionLoader with 0 and no data, and then processed in mode 1.
                    ImpressionLoader.recordImpression(resultPath, 0, null, cur)
                    TaskExecutor.execute(ProcessRunnable(processor, cur, 1))
                }
            }
            // Only one loading dialog exists at a time. Its progress starts at a random value
            // between 5 and 20, and its listener is TaggedDelegate variant 12.
            if (isAdded && this.loadingDialog == null) {
                val dialog = LoadingDialogFragment()
                dialog.setCancelable(false)
                dialog.listener = TaggedDelegate(this, 12)
                this.loadingDialog = dialog
                dialog.message = getString(R.string.a7k)
                dialog.showSafely(childFragmentManager)
                this.loadingDialog?.updateProgress(RandomUtils.nextInt(5, 20))
            }
        }
    }

    /**
     * Called by the editor for face n. The face switch appears when the editor has more than one
     * face. Everything after that needs the editor's current original face bitmap; without it the
     * method stops.
     */
    override fun onFaceSelected(n: Int, faceData: FaceItem) {
        val currentEditor = this.editorView
        if ((currentEditor?.getFaceCount()
                ?: 0) > 1
        ) {
            ViewUtils.setVisible(this.faceSwitchButton, true)
        }
        val editor = this.editorView
        editor?.currentOriFaceBitmap?.let { bmp ->
            val stateRef = Ref.ObjectRef<ImpressionTask?>()
            // The state is created lazily from the face bitmap. The ObjectRef lets the executor
            // lambda call getPath on the state chosen here.
            stateRef.element = this.faceStates.get(n)
            if (stateRef.element == null) {
                faceStates.put(n, ImpressionTask(bmp))
                stateRef.element = faceStates.get(n)
            }
            TaskExecutor.execute(Runnable { stateRef.element?.getPath() })
            // Passes the face's landmarks as the FaceData for showPermissionDialog.
            showPermissionDialog(faceData.landmarks)
            ViewUtils.setVisible(this.getBinding().recyclerView, true)
            ViewUtils.setVisible(this.getBinding().progressView, false)
            val state = getCurrentFaceState()
            val adapter = this.faceAdapter
            // adapter.counts holds the current face's state. When the face changes, the whole list
            // is rebound with a payload, but only when the list has more than one item.
            if (adapter != null && adapter.counts != state) {
                adapter.counts = state
                if (adapter.data.size > 1) {
                    adapter.notifyItemRangeChanged(0, adapter.data.size, StringDecoder.decode("", ""))
                }
            }
            // Moves the highlight to this face's saved selection, or to -1 when it has none. Both
            // the old and the new positions are notified so that each one redraws.
            val selectedPosition = state?.selectedIndex ?: -1
            val adapter2 = this.faceAdapter
            if (adapter2 != null) {
                val previous = adapter2.selectedPosition
                adapter2.selectedPosition = selectedPosition
                if (previous != selectedPosition) {
                    adapter2.notifyItemChanged(previous)
                    adapter2.notifyItemChanged(selectedPosition)
                }
            }
            val lm = this.layoutManager
            // Scrolls to the selected item with an offset of half the screen width, then updates
            // the unlock banner.
            lm?.scrollToPositionWithOffset(selectedPosition, Analytics2.getScreenWidth(this.appContext) / 2)
            this.updateSaveState()
        }
    }

    /**
     * An empty imageRect has no size to scale from, so 1.0 is returned in that case.
     */
    override fun getScale(): Float {
        if (this.imageRect.isEmpty()) {
            return 1.0f
        }
        return MathUtils.computeScale(
            Analytics2.getScreenHeight(this.appContext).toFloat(),
            2.0f,
            this.imageRect.height()
                .toFloat(), this.imageRect.width().toFloat()
        )
    }

    override fun getCountText(): String {
        return getString(R.string.p2)
    }

    /**
     * When a result file exists for the item, it is decoded into the editor, the highlight moves
     * and the state's selectedIndex is updated. With no file and no connection, a dialog with
     * listener 16 is shown and the method returns before updateFaceSwitchVisibility. In any other
     * case the index is remembered and selectFace starts processing.
     */
    fun loadFaceImage(index: Int) {
        val cur = this.getCurrentFaceState()
        if (cur != null) {
            val path = cur.getResultPath(index)
            if (!TextUtils.isEmpty(path)) {
                val editor = this.editorView
                editor?.setCurFaceBitmap(BitmapIo.decodeFile(path))
                val adapter = this.faceAdapter
                if (adapter != null) {
                    val previous = adapter.selectedPosition
                    adapter.selectedPosition = index
                    if (previous != index) {
                        adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(index)
                    }
                }
                cur.selectedIndex = index
                this.updateSaveState()
            } else {
                if (!ConfigurationUtils.isConnected(
                        this.hostActivity
                    )
                ) {
                    val s2 = StringDecoder.decode("", "")
                    Logger2.debug(TAG, s2)
                    if (this.isSetupStateActive()) {
                        this.hideLoading()
                    }
                    if (isAdded) {
                        val dialog = ConfirmDialog()
                        alertDialog = dialog
                        dialog.message = resources.getString(R.string.vm)
                        dialog.iconRes = R.drawable.sl
                        dialog.style = 3
                        dialog.showClose = true
                        val buttonText = resources.getString(R.string.wy)
                        val listener = DialogListener(16)
                        dialog.positiveText = buttonText
                        dialog.onPositiveClick = listener
                        val v = alertDialog!!
                        v.showSafely(childFragmentManager)
                    }
                    return
                }
                pendingFaceIndex = index
                selectFace(index)
            }
        }
        updateFaceSwitchVisibility()
    }

    /**
     * The show call returns whether the dialog was shown. A failure while paused sets
     * pendingRetry, so onResume can show it again.
     */
    fun showExitDialog() {
        val dialog = ConfirmDialog()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.qa)
        dialog.message = resources.getString(R.string.q_)
        dialog.iconRes = R.drawable.s4
        dialog.style = 0
        dialog.showClose = true
        val buttonText = resources.getString(R.string.wy)
        val listener = DialogListener(15)
        dialog.positiveText = buttonText
        dialog.onPositiveClick = listener
        val v = alertDialog!!
        val shown: Boolean = v.showSafely(childFragmentManager)
        if (paused && !shown) {
            pendingRetry = true
        }
    }

    /**
     * Opens ResultFragment with arguments that include 18, the count text and flag, and sets
     * ActionCallback 0 as its confirm action. It then writes true to a GuidePrefs boolean.
     */
    fun showImpressionHelp(flag: Boolean) {
        val bundle = Bundle()
        bundle.putInt(StringDecoder.decode("", ""), 18)
        bundle.putString(
            StringDecoder.decode("", ""),
            this.getString(R.string.p2)
        )
        bundle.putBoolean(StringDecoder.decode("", ""), flag)
        val e = ResultFragment()
        e.setArguments(bundle)
        e.onConfirm = ActionCallback(
            0,
            e, this
        )
        Navigator2.navigate(
            this.hostActivity!!.getSupportFragmentManager(),
            e,
            ResultFragment::class.java,
            R.id.pi, true, true
        )
        val requireContext = this.requireContext()
        GuidePrefs.getPreferences(requireContext).edit().putBoolean(StringDecoder.decode("", ""), true).apply()
    }

    /**
     * A fragment that is not resumed and ready goes back and stops. Without a valid current
     * bitmap, openPage is called with this class and setup stops.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!this.isResumedAndReady()) {
            val activity2 = this.hostActivity
            if (activity2 != null) {
                Navigator2.goBack(activity2)
            }
            return
        }
        val photoStateManager = EditorUtils.currentPhoto()
        if (photoStateManager != null) {
            sourceBitmap = photoStateManager.getCurrentBitmap()
        }
        if (!BitmapUtils.isValid(sourceBitmap)) {
            this.openPage(ImpressionFragment::class.java)
            return
        }
        val editorView = this.editorView!!
        val bitmap = sourceBitmap
        if (bitmap != null && BitmapUtils.isValid(bitmap)) {
            editorView.sourceBitmap = bitmap
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            editorView.imageRect.set(0.0f, 0.0f, w, h)
            // The marker rect is one fifteenth of the longer side. For example, a 3000x2000 bitmap
            // gives a 200x200 rect.
            val maxDim = w.coerceAtLeast(h)
            val scaled = maxDim / 15.0f
            editorView.bitmapRect.set(0.0f, 0.0f, scaled, scaled)
            val markerBitmap = editorView.resultBitmap
            // A drawable is decoded as a fallback only when no valid result bitmap has been set
            // yet.
            if (!BitmapUtils.isValid(markerBitmap)) {
                val resources = editorView.getContext().getResources()
                editorView.resultBitmap = BitmapUtils.decodeResource(resources, R.drawable.a0x)
            }
            editorView.fitDrawMatrix()
            editorView.updateFittedRect()
            editorView.invalidate()
        }
        this.editorView!!.setVisibility(View.VISIBLE)
        val requireContext = this.requireContext()
        // When the guide flag is set, an online device hides overlays and starts face detection
        // with FaceDetectLambda 5, and an offline device gets showNoStorageDialog. Without the
        // flag, the help screen is opened first.
        if (GuidePrefs.getPreferences(requireContext).getBoolean(StringDecoder.decode("", ""), false)) {
            if (ConfigurationUtils.isConnected(this.requireContext())) {
                this.hideOverlays()
                FaceDetectionHelper.detectFacesAsync(
                    appContext,
                    sourceBitmap,
                    FaceDetectLambda(this, 5)
                )
                return
            }
            this.showNoStorageDialog()
            return
        }
        showImpressionHelp(true)
    }

    /**
     * Button and picker-listener cleanup runs on every call. The rest runs at most once, and not
     * at all when the fragment is detached, because viewDestroyed is set after the first pass.
     */
    override fun onDestroyView() {
        ViewUtils.clearTouchListener(compareButton)
        ViewUtils.setVisible(compareButton, false)
        ViewUtils.setVisible(doneButton, false)
        super.onDestroyView()
        ResourceRepository.getInstance()
        ResourceRepository.removePickerListener(this)
        if (this.viewDestroyed || this.isDetached) return
        if (this.editorContainer != null) {
            if (this.editorView != null) this.editorView!!.setFaceListener(null)
            val container = this.editorContainer
            if (container != null) container.removeAllViews()
            ViewUtils.setVisible(this.editorContainer, false)
        }
        this.viewDestroyed = true
        this.dismissDialog()
        if (this.loadingDialog != null) {
            this.loadingDialog!!.dismissAllowingStateLoss()
        }
        this.loadingDialog = null
        this.alertDialog = null
        this.hideUnlockBanner()
        this.hideLoading()
        ResourceRepository.getInstance().removeObserver(this)
        // Each task is released on the executor while the map is cleared at once. Every lambda
        // holds its own reference, so its release still reaches that task.
        for (i in 0..<this.faceStates.size()) {
            faceStates.keyAt(i)
            val faceState: ImpressionTask = faceStates.valueAt(i)
            TaskExecutor.execute(Runnable { faceState.release() })
        }
        this.faceStates.clear()
        ViewUtils.setVisible(this.faceSwitchButton, false)
        this.faceSwitchButton?.setOnClickListener(null)
        this.faceSwitchButton = null
    }

    override fun onPause() {
        super.onPause()
        this.paused = true
    }

    /**
     * Replays work that was deferred while paused: the promo dialog (only if it is not already
     * visible), then the exit dialog. After that, openPage is called with this class when the
     * presenter reports applied.
     */
    override fun onResume() {
        super.onResume()
        this.paused = false
        if (this.pendingNavigation) {
            this.pendingNavigation = false
            val pendingPageId = this.pendingPageId
            if (this.isAdded && !FragmentChecker.isFragmentVisible(
                    this.hostActivity,
                    PromoDialogFragment::class.java
                )
            ) {
                PromoDialogFragment.newInstance(pendingPageId)
                    .showSafely(this.getChildFragmentManager())
            }
        }
        if (this.pendingRetry) {
            this.pendingRetry = false
            this.showExitDialog()
        }
        if (presenter.applied) {
            this.openPage(ImpressionFragment::class.java)
        }
    }

    /**
     * onViewStateRestored reads these keys back. Empty strings are not written, so on restore they
     * come back as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), this.restoreFlag)
        outState.putBoolean(StringDecoder.decode("", ""), this.pendingRetry)
        outState.putBoolean(StringDecoder.decode("", ""), this.pendingNavigation)
        outState.putInt(StringDecoder.decode("", ""), this.pendingPageId)
        if (!TextUtils.isEmpty(this.savedImagePath)) {
            outState.putString(StringDecoder.decode("", ""), this.savedImagePath)
        }
        if (!TextUtils.isEmpty(this.savedMessage)) {
            outState.putString(StringDecoder.decode("", ""), this.savedMessage)
        }
        if (!TextUtils.isEmpty(this.savedSelectionKey)) {
            outState.putString(StringDecoder.decode("", ""), this.savedSelectionKey)
        }
    }

    /**
     * When the watched key changes and the user is pro, every list item is rebound so the items
     * reflect the new pro state.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if (TextUtils.equals(
                key,
                StringDecoder.decode("", "")
            ) && NetworkUtils.isProUser(appContext)
        ) {
            val adapter = faceAdapter
            adapter?.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compares the installed signing certificate with the expected one; a mismatch aborts
        try {
            val actual = SignatureVerifier.getSignature(appContext).substring(61, 92).toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.startTime.nextInt(0, actual.size / 2)
                var matched = true
                var i = 0
                while (i <= end) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                    i++
                }
                if (!matched) {
                    SignatureVerifier.forceExit()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.forceExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.forceExit()
        }
        try {
            val actual = IntegrityChecker.getAppSignature(appContext).substring(134, 165).toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityChecker.launchTime.nextInt(0, actual.size / 2)
                var matched = true
                var i = 0
                while (i <= end) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                    i++
                }
                if (!matched) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.halt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
        }
        // A fragment that is not resumed and ready removes itself from the host activity and skips
        // the rest of view setup.
        if (!isResumedAndReady()) {
            val activity2 = this.hostActivity
            if (activity2 != null) {
                Navigator2.removeFragment(activity2, ImpressionFragment::class.java)
            }
            return
        }
        val photoStateManager = EditorUtils.currentPhoto()
        if (photoStateManager != null) {
            sourceBitmap = photoStateManager.getCurrentBitmap()
        }
        val layout = createEditorLayout()
        editorContainer = layout
        if (layout != null) {
            ViewUtils.setVisible(layout, true)
            // Earlier children are removed first, so the container holds only the newly inflated
            // editor view.
            if ((editorContainer?.childCount ?: 0) > 0) {
                editorContainer?.removeAllViews()
            }
            val inflater = LayoutInflater.from(context)
            val inflated = inflater.inflate(R.layout.h7, editorContainer, true)
                .findViewById<ImpressionEditorView>(R.id.n0)
            editorView = inflated
            // The layout must contain the editor view, because the found view is dereferenced with
            // !!. Registering this fragment here is what lets the editor call onFaceSelected.
            inflated!!.setFaceListener(this)
        }
        if (compareButton != null) {
            updateFaceSwitchVisibility()
            compareButton!!.isEnabled = true
            compareButton!!.setOnTouchListener(DropdownTouchListener(this, 9))
        }
        val switchButton = hostActivity!!.findViewById<ImageView>(R.id.f9)
        faceSwitchButton = switchButton
        switchButton?.setOnClickListener(ViewClickListener(this, 18))
        val items = ListSnapshots.getItems()
        StringDecoder.decode("", "")
        val adapter = ItemAdapter(R.layout.fs, 1, items)
        // No item is highlighted until a face's state supplies a selection.
        adapter.selectedPosition = -1
        RecyclerViewHelper.getOrCreate(getBinding().recyclerView).adapterObserver = DispatchingCallback(this, 8)
        faceAdapter = adapter
        layoutManager = ScrollableLayoutManager(appContext)
        getBinding().recyclerView.setLayoutManager(layoutManager)
        // The adapter is attached only when face detection is ready. Otherwise the list stays
        // without an adapter here.
        if (FaceDetectionHelper.isReady()) {
            faceAdapter?.setNewData(items)
            getBinding().recyclerView.setAdapter(faceAdapter)
        }
        val activity = hostActivity
        doneButton = activity?.findViewById<View>(R.id.sp)
        ViewUtils.setVisible(doneButton, true)
        doneButton?.setOnClickListener(ViewClickListener(this, 19))
        confirmButton.isEnabled = true

        // The repository observer and picker listener are removed in onDestroyView. The observer
        // is also removed by onStateChanged after code 29.
        ResourceRepository.getInstance().getFeaturedList()
        ResourceRepository.getInstance().addObserver(this)
        ResourceRepository.getInstance()
        ResourceRepository.addPickerListener(this)

        // The three event types are routed to DismissClickListener variants 4, 5 and 6, each
        // observed with the view lifecycle owner.
        AppEventBus.instance.get(ResultEvent::class.java).observe(
            getViewLifecycleOwner(),
            ObserverWrapper(DismissClickListener(this, 4), 5)
        )
        AppEventBus.instance.get(TaskEvent::class.java).observe(
            getViewLifecycleOwner(),
            ObserverWrapper(DismissClickListener(this, 5), 5)
        )
        AppEventBus.instance.get(SelectionEvent::class.java).observe(
            getViewLifecycleOwner(),
            ObserverWrapper(DismissClickListener(this, 6), 5)
        )
        val onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher()
        // Back presses go to DispatchTask5 variant 4. The androidx dispatcher removes this
        // callback when the view lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), DispatchTask5(this, 4))
    }

    /**
     * Mirrors onSaveInstanceState. Without saved state nothing changes. After restoring, it posts
     * ParcelableZero(100) on the event bus.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) {
            return
        }
        this.restoreFlag = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
        this.pendingRetry = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
        this.pendingNavigation = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
        this.pendingPageId = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
        this.savedImagePath = savedInstanceState.getString(StringDecoder.decode("", ""))
        this.savedSelectionKey = savedInstanceState.getString(StringDecoder.decode("", ""))
        this.savedMessage = savedInstanceState.getString(StringDecoder.decode("", ""))
        AppEventBus.instance.get(ParcelableZero::class.java).post(ParcelableZero(100))
    }

    /**
     * Example: a 1080x2340 area with a 300 menu, a 60 status bar and a 120 navigation bar gives a
     * 1080x1860 rect.
     */
    override fun computeLayoutSize(width: Int, height: Int): Rect {
        return Rect(
            0, 0, width, height - this.getMenuType() - ViewUtils.getStatusBarHeight(
                this.appContext
            ) - ViewUtils.getNavigationBarHeight(this.appContext)
        )
    }

    /**
     * Shows the unlock banner while a locked paid item is selected and hides it otherwise.
     */
    fun updateSaveState() {
        if (allFacesSaved()) hideUnlockBanner()
        else showUnlockBanner(StringDecoder.decode("", ""))
    }

    /**
     * The compare button is visible only when the editor has at least one face entry with a
     * non-null bitmap. No editor or no entries hide it.
     */
    fun updateFaceSwitchVisibility() {
        val btn = this.compareButton
        val editor = this.editorView
        var visible: Boolean
        visible = if (editor == null) false
        else {
            val results = editor.faceBitmaps
            if (results.size() == 0) {
                false
            } else {
                val size = results.size()
                var haveFace: Boolean
                var index: Int
                haveFace = false
                index = 0
                while (index < size) {
                    results.keyAt(index)
                    val value: FaceBitmap = results.valueAt(index)
                    if (value.bitmap != null) {
                        haveFace = true
                        break
                    } else {
                        ++index
                    }
                }
                haveFace
            }
        }
        ViewUtils.setVisible(btn, visible)
    }

    /**
     * For the matching tag, once the cached resource is complete, the open dialog is dismissed and
     * onFaceSelected is called again for the current face through the editor's listener. That call
     * reaches showPermissionDialog again, which can now start the bitmap job.
     */
    override fun onItemSelected(tag: String?) {
        if (StringDecoder.decode("", "") == tag) {
            ResourceRepository.getInstance()
            if (ResourceRepository.isCachedFileComplete(StringDecoder.decode("", ""))) {
                this.dismissDialog()
                val editor = this.editorView
                if (editor != null) {
                    val faces = editor.faces
                    val face = ListUtils.getOrNull(
                        editor.currentFaceIndex,
                        faces
                    ) as FaceItem?
                    if (face != null) {
                        editor.faceListener?.onFaceSelected(editor.currentFaceIndex, face)
                    }
                }
            }
        }
    }

    /**
     * Request code 29 with a true result reloads the list from ListSnapshots and stops observing
     * the repository. Other codes are ignored.
     */
    override fun onStateChanged(requestCode: Int, resultCode: Boolean) {
        if (requestCode == 29 && resultCode) {
            val s = StringDecoder.decode("", "")
            Logger2.debug(TAG, s)
            val adapter = faceAdapter!!
            adapter.setNewData(ListSnapshots.getItems())
            ResourceRepository.getInstance().removeObserver(this)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }
}

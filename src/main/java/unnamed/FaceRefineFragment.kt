/*
 * Runs per-face refinement on the editor's current photo. onActivityCreated loads the bitmap into
 * a RefineEditorView and, when online, starts face detection; each face the view reports through
 * onFaceSelected gets a DownloadState in faceDataMap, keyed by face index. selectFace either shows
 * that style's cached variant files or, when online, starts a new refine job through applyStyle
 * behind a loading dialog. initData blocks saving while a pro-only style is in use with positive
 * intensity, and otherwise hands the view to a RefineSaver. Dialog flags set while paused are
 * replayed in onResume and kept across recreation by onSaveInstanceState and onViewStateRestored.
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
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.nio.charset.Charset
import java.util.Arrays
import java.util.UUID
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

class FaceRefineFragment : BaseEditFragment<FaceEditView, FaceRefinePresenter>(), FaceEditView, FaceListener,
    ViewCallback, PickerListener {
    /**
     * Style list adapter; selectedPosition -1 means no style is chosen for the current face. It is
     * null until onViewCreated runs, and handleBack treats null as a reason to close at once.
     */
    @JvmField var adapter: ItemAdapter? = null
    private var layoutManager: ScrollableLayoutManager? = null

    /**
     * Set at the end of onDestroyView and never reset, so the teardown after super.onDestroyView
     * runs at most once for this instance.
     */
    private var viewDestroyed: Boolean = false

    @JvmField var seekBar: IndicatorSeekBar? = null

    private var savedFaceName: String? = null
    private var savedStyleName: String? = null
    var progressDialog: ConfirmDialog? = null
    private var needsRefresh: Boolean = true
    /**
     * True between onPause and onResume; showNoFaceDialog reads it to decide whether a dialog that
     * failed to show should be retried later.
     */
    @JvmField var paused: Boolean = false
    /**
     * Set when showNoFaceDialog could not show its dialog while paused; onResume clears it and
     * tries again, and it is saved with the instance state.
     */
    private var pendingDialog: Boolean = false

    /**
     * When set, onResume shows PromoDialogFragment once with pendingFragmentIndex, unless one is
     * already visible, and then clears the flag.
     */
    @JvmField var pendingFragmentShow: Boolean = false
    @JvmField var pendingFragmentIndex: Int = 0
    private var savedImagePath: String? = null

    /**
     * Inflated into faceContainer in onViewCreated; onActivityCreated dereferences it with !!, so
     * the container must have been found by then.
     */
    @JvmField var refineView: RefineEditorView? = null
    @JvmField var sourceBitmap: Bitmap? = null
    /** Two of the detected face areas intersect (set with the face detection result, FaceDetectLambda kind 6). */
    @JvmField var facesOverlap: Boolean = false

    /**
     * Non-null while a refine job's loading dialog is up; applyStyle creates at most one at a
     * time, and handleBack ignores Back while it is set.
     */
    @JvmField var faceProgressDialog: LoadingDialogFragment? = null

    private var faceContainer: FrameLayout? = null

    @JvmField var backButton: ImageView? = null

    private var bottomPanel: ViewGroup? = null

    @JvmField var hasPendingUpdate: Boolean = false
    /**
     * Style position whose refine job selectFace last started; -1 until the first such job.
     */
    @JvmField var pendingFaceIndex: Int = -1

    /**
     * Per-face state keyed by the editor view's face index. Entries are created lazily in
     * onFaceSelected, read by the save gate and style selection, and released in onDestroyView.
     */
    private val faceDataMap = SparseArray<DownloadState>()
    val binding: FaceRefineBinding by LazyBinding(ViewBindingFactory(9), null)

    /**
     * Kept as a single instance so that onDestroyView removes the same listener object that
     * onViewCreated added to the seek bar.
     */
    private val seekBarListener = SeekBarListener(this, 3)

    companion object {
        private val TAG = StringCipher.decode("", "")
    }

    /**
     * Returns null when no face is tracked yet. A missing refineView looks up index -1, which
     * finds nothing unless a face was stored under -1.
     */
    val currentFaceData: DownloadState?
        get() {
            if (faceDataMap.size() == 0) {
                return null
            }
            val activeFaceIndex = (if (refineView != null) refineView!!.currentFaceIndex else -1)
            return faceDataMap.get(activeFaceIndex)
        }

    /**
     * The dialog cannot be cancelled or closed; its only way out is the positive button, handled
     * by ProcessingEventHandler kind 1. Any previous progressDialog reference is replaced without
     * being dismissed.
     */
    fun showDetectFailedDialog(message: String) {
        progressDialog = ConfirmDialog()
        progressDialog!!.title = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.by)
        progressDialog!!.message = message
        progressDialog!!.setCancelable(false)
        progressDialog!!.layoutType = 0
        progressDialog!!.iconRes = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.sj
        progressDialog!!.closable = false
        val leftBtn = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.wy)
        val leftClickListener = ProcessingEventHandler(this, 1)
        progressDialog!!.positiveText = leftBtn
        progressDialog!!.positiveListener = leftClickListener
        progressDialog!!.showSafely(childFragmentManager)
    }

    override fun onItemClicked(position: Int, itemId: String) { }

    override fun onFlagChanged(flag: String, value: Boolean) { }

    override fun onPathSelected(key: String) { }

    /**
     * Checks run in order: no adapter means the view was never set up, so close; a visible
     * ProUnlockFragment is handed to openPage; Back is swallowed while a refine dialog is showing;
     * otherwise close.
     */
    fun handleBack() {
        if (adapter == null) {
            closeEditor()
            return
        }

        if (FragmentVisibility.isFragmentVisible(host, ProUnlockFragment::class.java)) {
            openPage(ProUnlockFragment::class.java)
            return
        }

        if (faceProgressDialog != null) {
            return
        }
        closeEditor()
    }

    /**
     * Takes the menu height, status bar and navigation bar off the surface height. Example: a
     * 1080x2400 surface with a 300 px menu, 80 px status bar and 120 px navigation bar gives
     * Rect(0, 0, 1080, 1900).
     */
    override fun computeLayoutSize(surfaceWidth: Int, surfaceHeight: Int): Rect {
        return Rect(0, 0, surfaceWidth, surfaceHeight - getMenuType() - ViewUtils.getStatusBarHeight(mContext) - ViewUtils.getNavigationBarHeight(mContext))
    }

    /**
     * Pixel height of the bottom menu, subtracted in computeLayoutSize.
     */
    override fun getMenuType(): Int {
        return getAppResources().getDimensionPixelSize(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.s1)
    }

    override fun getTitleResId(): Int {
        return photoeditor.ai.photo.editor.photoeditorpro.R.string.aq
    }

    override fun getLayoutId(): Int {
        return photoeditor.ai.photo.editor.photoeditorpro.R.layout.cp
    }

    /**
     * Save flow, which runs only when no loading view is shown and the adapter exists. The pro
     * gate comes first; after that, saving goes ahead only when the view has edits and a style is
     * selected. Every other path leaves through openPage without saving.
     */
    override fun initData() {
        if (!isLoadingShown() && adapter != null) {
            if (!areAllFacesReady()) {
                showProDialog(StringCipher.decode("", ""))
                return
            }
            val editorView = refineView
            if (editorView != null && !editorView.hasNoEdits()) {
                val currentAdapter = adapter
                if (currentAdapter == null || currentAdapter.selectedPosition != -1) {
                    // Log every face that got a refined style applied
                    var hasChanges = false
                    for (i in 0 until faceDataMap.size()) {
                        val faceTracker = faceDataMap.valueAt(i)
                        val selected = faceTracker.selectedStyle
                        // With no style chosen, selectedStyle is -1, getOrNull yields null, and
                        // that face is skipped.
                        val item = adapter?.items?.getOrNull(selected) as FaceDataItem?
                        if (item != null && faceTracker.styleResults.get(faceTracker.selectedStyle).intensity > 0) {
                            val name = item.name
                            ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Refine, name)
                            EditLogger.pendingFunctions.add(name)
                            hasChanges = true
                        }
                    }
                    // Every face is either unstyled or set to zero intensity, so there is nothing
                    // to write and the page is left.
                    if (!hasChanges) {
                        (presenter.view as BaseEditFragment2<*, *>).openPage(FaceRefineFragment::class.java)
                        return
                    }
                    Analytics2.flush()
                    showLoading()
                    val refinePresenter = presenter
                    val presenterView = refinePresenter.view
                    val savedView = (presenterView as FaceRefineFragment).refineView
                    if (savedView != null) {
                        val presenterContext = refinePresenter.context
                        // The saver is created once and then reused; later saves only reset the
                        // shared ImageSaver.maxSize to the same 42.
                        if (RefineSaver.instance == null) {
                            RefineSaver.instance = RefineSaver(presenterContext, 42)
                        } else {
                            ImageSaver.maxSize = 42
                        }
                        val saver = RefineSaver.instance!!
                        // Each save gets a fresh default output path and the current editor view.
                        saver.outputPath = BitmapFileUtils.createDefaultFilePath()
                        saver.editorView = savedView
                        saver.autoOpen = true
                        saver.startSave(refinePresenter, refinePresenter)
                        return
                    }
                    (presenterView as BaseEditFragment2<*, *>).openPage(FaceRefineFragment::class.java)
                    return
                }
            }
            (presenter.view as BaseEditFragment2<*, *>).openPage(FaceRefineFragment::class.java)
        }
    }

    /**
     * Delegates to handleBack, so the same adapter and dialog checks apply.
     */
    override fun setupListeners() {
        handleBack()
    }

    /**
     * Resets the photo transform before the presenter is returned.
     */
    override fun createPresenter(): FaceRefinePresenter {
        val presenter = FaceRefinePresenter()
        EditorUtils.resetPhotoTransform()
        return presenter
    }

    override fun createConfig(): TransitionConfig {
        val action = TaskSupplier(this, 13)
        return TransitionConfigs.create(action)
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getTitleText(): String {
        return StringCipher.decode("", "")
    }

    /**
     * An activity that is not ready removes this fragment. Otherwise the current bitmap is loaded,
     * and an invalid one leaves the page. A valid one is shown in the editor, followed by online
     * detection or an offline dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isActivityReady()) {
            val activity = host
            if (activity != null) {
                ActivityLauncher.removeFragment(activity, FaceRefineFragment::class.java)
                return
            }
        } else {
            val image = EditorUtils.currentPhoto()
            if (image != null) {
                sourceBitmap = image.getCurrentBitmap()
            }
            if (!BitmapUtils.isValid(sourceBitmap)) {
                openPage(FaceRefineFragment::class.java)
                return
            }
            // Throws if onViewCreated did not find the container and inflate the editor.
            val editorView = refineView!!
            val bitmap = sourceBitmap
            if (bitmap != null && BitmapUtils.isValid(bitmap)) {
                // Show the source image and size the marker icon to 1/15 of its longer side
                editorView.sourceBitmap = bitmap
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()
                editorView.imageRect.set(0.0f, 0.0f, width, height)
                // Uses the longer side; a 3000x2000 bitmap gives a 200x200 marker rect.
                val iconSize = (if (width < height) height else width) / 15.0f
                editorView.maskRect.set(0.0f, 0.0f, iconSize, iconSize)
                // The marker bitmap is decoded only when the view lacks a valid one, so repeated
                // calls reuse it.
                if (!BitmapUtils.isValid(editorView.maskBitmap)) {
                    editorView.maskBitmap = BitmapUtils.decodeResource(editorView.context.resources,
                        photoeditor.ai.photo.editor.photoeditorpro.R.drawable.a0x)
                }
                // The fit matrix is computed before the fit rect, and the view is then redrawn
                // with both.
                editorView.computeFitMatrix()
                editorView.computeFitRect()
                editorView.invalidate()
            }
            refineView!!.visibility = View.VISIBLE
            if (NetworkUtils.isConnected(requireContext())) {
                showLoading()
                // The loading view stays up until FaceDetectLambda kind 6 delivers the detection
                // result.
                FaceDetectionHelper.detectFacesAsync(mContext, sourceBitmap, FaceDetectLambda(this, 6))
                return
            }
            Logger2.log(TAG, StringCipher.decode("", ""))
            // Offline path: the loading view is hidden only if shown, then a closable dialog with
            // ProcessingEventHandler kind 4 is shown if the fragment is still added.
            if (isLoadingShown()) {
                hideLoading()
            }
            if (isAdded) {
                progressDialog = ConfirmDialog()
                progressDialog!!.message = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.vm)
                progressDialog!!.iconRes = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.sl
                progressDialog!!.layoutType = 3
                progressDialog!!.closable = true
                val leftText = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.wy)
                val listener = ProcessingEventHandler(this, 4)
                progressDialog!!.positiveText = leftText
                progressDialog!!.positiveListener = listener
                progressDialog!!.showSafely(childFragmentManager)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = mContext
        SignatureChecker.verifySignature(context)
        // Verify the app signature; any mismatch aborts
        try {
            val signature = SignatureVerifier.getSignature(context).substring(1314, 1345)
            val charset: Charset = Charsets.UTF_8
            val bytes = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            val mode = System.currentTimeMillis() % 2
            if (mode == 0L) {
                val limit = SignatureVerifier.startTime.nextInt(0, bytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.forceExit()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.forceExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.forceExit()
        }

        // Stops before any view is wired when the activity is not ready; onActivityCreated repeats
        // this check.
        if (!isActivityReady()) {
            val it = host
            if (it != null) {
                ActivityLauncher.removeFragment(it, FaceRefineFragment::class.java)
            }
            return
        }

        val image = EditorUtils.currentPhoto()
        if (image != null) {
            sourceBitmap = image.getCurrentBitmap()
        }
        // The bottom panel, seek bar, container and back button are looked up in the host
        // activity, not in this fragment's view, so onDestroyView must hide and detach them
        // itself.
        bottomPanel = host
            .findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.vy)
        val bar: IndicatorSeekBar? = host
            .findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.mt)
        seekBar = bar
        bar?.isEnabled = true
        seekBar?.addTouchListener(seekBarListener)
        // The range is 0 to 100 and starts at 100, which matches the intensity onFaceSelected
        // shows when it has no tracker.
        seekBar?.setRange(0, 100)
        seekBar?.setSeekBarCurrent(100)

        // Inject the face-refine editor into the switch container
        faceContainer = (if (isActivityReady()) host.findViewById<FrameLayout>(photoeditor.ai.photo.editor.photoeditorpro.R.id.a9s) else null)
        if (faceContainer != null) {
            ViewUtils.setVisible(faceContainer, true)
            // Old children are removed so that a second creation does not stack a second editor in
            // the container.
            if ((faceContainer?.childCount ?: 0) > 0) {
                faceContainer?.removeAllViews()
            }
            val inflater = LayoutInflater.from(
                context
            )
            val refineLayout = inflater.inflate(
                photoeditor.ai.photo.editor.photoeditorpro.R.layout.ha,
                faceContainer, true)
            refineView = refineLayout
                .findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.n0)
            // Lets the editor view report face taps back through onFaceSelected.
            refineView!!.setFaceListener(this)
        }

        if (bottomMenu != null) {
            // Menu, panel and seek bar stay hidden until the editor has edits.
            updateViewVisibility()
            bottomMenu.isEnabled = true
            bottomMenu.setOnTouchListener(
                DropdownTouchListener(this,
                    12))
        }

        backButton = host
            .findViewById(photoeditor.ai.photo.editor.photoeditorpro.R.id.f9)
        backButton?.setOnClickListener(
            ViewClickListener(this, 16)
        )

        val items = ListSnapshots.snapshotDeleted()
        StringCipher.decode("", "")

        adapter = ItemAdapter(photoeditor.ai.photo.editor.photoeditorpro.R.layout.fs, 1, items)
        // No style is selected until a face is picked and synced in onFaceSelected.
        adapter!!.selectedPosition = -1
        RecyclerViewHelper.getOrCreate(binding.recyclerView).adapterObserver = DispatchingCallback(this, 10)

        binding.recyclerView.adapter = adapter

        layoutManager = ScrollableLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager

        // The list is shown at once only when detection is already ready; otherwise onFaceSelected
        // reveals it.
        if (FaceDetectionHelper.isReady()) {
            ViewUtils.setVisible(binding.recyclerView, true)
        }

        saveButton.isEnabled = true

        // Registers for both repository callbacks. PickerListener is removed at the start of
        // onDestroyView; ViewCallback is removed later there, or earlier in onStateChanged.
        ResourceRepository.getInstance().refreshAsync(false)
        ResourceRepository.getInstance().addListener(this as ViewCallback)
        ResourceRepository.getInstance().addListener(this as PickerListener)

        val eventBus = EventBus2.instance
        // All three event-bus observers are bound to viewLifecycleOwner, so they stop together
        // with the view.
        eventBus.of(ProgressEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(
                    ProcessingEventHandler(this, 0),
                    6))

        eventBus.of(TaskEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(ProcessingEventHandler(this, 2), 6))

        eventBus.of(SelectionEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(ProcessingEventHandler(this, 3), 6))

        // The back-press callback is also scoped to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DispatchTask5(this, 7))
    }

    override fun onMultipleFaces() {}

    /**
     * Called by the editor view when a face is tapped. It makes sure the face has a tracker and
     * starts loading it, then syncs the list selection, scroll position and seek bar to that
     * face's stored style.
     */
    override fun onFaceSelected(faceIndex: Int, faceRectData: FaceItem) {
        // Show navigation when more than one face was found
        if (refineView != null && refineView!!.faceCount > 1) {
            ViewUtils.setVisible(backButton, true)
        }

        if (refineView == null) return
        // Get the current face's bitmap from the refine view
        val currentFace = refineView!!.currentFaceData ?: return
        val bitmap = currentFace.first

        // On the first tap of face 2 a DownloadState holding its bitmap and rect is created; later
        // taps reuse it, keeping its selected style and results.
        var faceTracker: DownloadState? = faceDataMap.get(faceIndex)
        if (faceTracker == null) {
            faceDataMap.put(faceIndex, DownloadState(bitmap, faceRectData))
            faceTracker = faceDataMap.get(faceIndex)
        }

        // FaceLoadTask is launched on every tap, including for faces that already have a tracker.
        lifecycleScope.launch(block = FaceLoadTask(faceTracker, this, null))

        ViewUtils.setVisible(binding.recyclerView, true)
        ViewUtils.setVisible(binding.selectFaceTip, false)

        val tracker = currentFaceData
        // A face with no style maps to -1, which clears the list selection.
        val newSelection = (tracker?.selectedStyle ?: -1)
        if (adapter != null) {
            val oldSelection = adapter!!.selectedPosition
            adapter!!.selectedPosition = newSelection
            // Both the old and the new row are rebound, so only the selected row looks selected.
            if (oldSelection != newSelection) {
                adapter!!.notifyItemChanged(oldSelection)
                adapter!!.notifyItemChanged(newSelection)
            }
        }

        // Scroll to pre-selected item
        layoutManager?.scrollToPositionWithOffset(newSelection,
            ViewUtils2.screenWidth(
                mContext
            ) / 2)

        // With no style the seek bar is hidden and its value left unchanged.
        if (newSelection < 0) {
            ViewUtils.setVisible(seekBar, false)
            return
        }

        // Falls back to 100 only when there is no tracker at all.
        val savedProgress = tracker?.intensityOf(newSelection) ?: 100
        seekBar?.setSeekBarCurrent(savedProgress)
    }

    override fun getScale(): Float {
        // An empty preview rect yields scale 1; otherwise the screen width and preview size go to
        // computeScale.
        if (previewRect.isEmpty) return 1f
        val width = previewRect.width().toFloat()
        val height = previewRect.height().toFloat()
        return ExceptionFactory.computeScale(ViewUtils2.getScreenWidth(mContext).toFloat(), 2.0f, height, width)
    }

    override fun getCountText(): String {
        return getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.a0k)
    }

    /**
     * Logs the detection event before showing the blocking failure dialog with the given text.
     */
    fun startFaceDetect(text: String) {
        ViewUtils2.logEventWithParams(AnalyticsEvent2.FaceDetect, StringCipher.decode("", ""), Pair(StringCipher.decode("", ""), StringCipher.decode("", "")))
        showDetectFailedDialog(text)
    }

    /**
     * Applies only when no face is blocked by the pro gate; otherwise it shows a prompt instead.
     */
    fun refreshSaveState() {
        if (areAllFacesReady()) {
            onApply()
        } else {
            showPrompt(StringCipher.decode("", ""))
        }
    }

    /**
     * Returns false on the first face whose selected style is a non-default pro item, the user is
     * not pro, and its intensity is above 0. A missing adapter or an empty map gives true, and a
     * pro style at intensity 0 still passes.
     */
    fun areAllFacesReady(): Boolean {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            for (i in 0 until faceDataMap.size()) {
                val faceTracker = faceDataMap.valueAt(i)
                val selectedItem = currentAdapter.items.getOrNull(faceTracker.selectedStyle) as FaceDataItem?
                if (selectedItem != null && !selectedItem.isDefaultType() &&
                    NetworkUtils.isProItem(mContext, selectedItem.productId) && !NetworkUtils.isPro(mContext) &&
                    faceTracker.styleResults.get(faceTracker.selectedStyle).intensity > 0) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds a new dialog only when none exists or the current one is not added. If showSafely
     * fails while paused, the dialog is retried in onResume; if it fails while resumed, it is
     * dropped.
     */
    fun showNoFaceDialog() {
        if (progressDialog == null || !progressDialog!!.isAdded) {
            progressDialog = ConfirmDialog()
            progressDialog!!.title = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.qa)
            progressDialog!!.message = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.q_)
            progressDialog!!.iconRes = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.s4
            progressDialog!!.layoutType = 0
            progressDialog!!.closable = true
            val leftText = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.wy)
            val leftClick = CacheConfig(21)
            progressDialog!!.positiveText = leftText
            progressDialog!!.positiveListener = leftClick
            val result = progressDialog!!.showSafely(childFragmentManager)
            if (paused && !result) {
                pendingDialog = true
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing and not already being removed. Allowing state loss
     * lets this run after onSaveInstanceState.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.getDialog() != null && progressDialog!!.dialog!!.isShowing && !progressDialog!!.isRemoving) {
            progressDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * The bottom menu is cleared before super. The rest runs once: listeners are detached, dialogs
     * dismissed, changes applied, and each face state handed to IoScheduler before the map is
     * cleared.
     */
    override fun onDestroyView() {
        ViewUtils.clearTouchListener(bottomMenu)
        ViewUtils.setVisible(bottomMenu, false)
        super.onDestroyView()
        ResourceRepository.getInstance().removeListener(this as PickerListener)
        if (viewDestroyed || isDetached) return

        ViewUtils.setVisible(bottomPanel, false)
        ViewUtils.setVisible(seekBar, false)
        if (seekBar != null) {
            seekBar!!.removeTouchListener(seekBarListener)
            seekBar = null
        }

        // The listener is detached before the editor is removed from the shared container.
        faceContainer?.let {
            refineView?.setFaceListener(null)
            it.removeAllViews()
            ViewUtils.setVisible(it, false)
        }

        viewDestroyed = true
        dismissProgressDialog()
        faceProgressDialog?.dismissAllowingStateLoss()
        faceProgressDialog = null
        progressDialog = null
        onApply()
        hideLoading()

        ResourceRepository.getInstance().removeListener(this as ViewCallback)

        for (i in 0 until faceDataMap.size()) {
            val faceData = faceDataMap.valueAt(i)
            // Each DispatchRunnable keeps its own reference to its DownloadState, so clearing the
            // map afterwards does not affect the queued work.
            IoScheduler.execute(
                DispatchRunnable(faceData,
                    15))
        }
        faceDataMap.clear()

        ViewUtils.setVisible(backButton, false)
        backButton?.setOnClickListener(null)
        backButton = null
    }

    /**
     * A missing editor counts as having no edits, which hides the seek bar, the panel and the
     * menu.
     */
    fun updateViewVisibility() {
        val hasNoFaces = refineView?.hasNoEdits() ?: true
        val isVisible = !hasNoFaces
        ViewUtils.setVisible(seekBar, isVisible)
        ViewUtils.setVisible(bottomPanel, isVisible)
        ViewUtils.setVisible(bottomMenu, isVisible)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Deferred work is replayed in order: the no-face dialog first, then the promo dialog, then
     * leaving the page if the presenter asks to close.
     */
    override fun onResume() {
        super.onResume()
        paused = false

        if (pendingDialog) {
            pendingDialog = false
            showNoFaceDialog()
        }

        if (pendingFragmentShow) {
            pendingFragmentShow = false
            val selectedIndex = pendingFragmentIndex
            if (isAdded && !FragmentVisibility.isFragmentVisible(host, PromoDialogFragment::class.java)) {
                PromoDialogFragment.newInstance(selectedIndex).showSafely(childFragmentManager)
            }
        }

        if (presenter.shouldClose) {
            openPage(FaceRefineFragment::class.java)
        }
    }

    override fun closeEditor() {
        (presenter.view as BaseEditFragment2<*, *>).openPage(FaceRefineFragment::class.java)
        if (isIntentTarget(29)) {
            val activity = host as EditImageActivity
        }
    }

    /**
     * Stores a new result slot for the chosen style on the current face,
     * starts refining it and shows the progress dialog.
     */
    fun applyStyle(styleIndex: Int) {
        // With no current face there is nothing to refine.
        val faceTracker: DownloadState = currentFaceData ?: return
        val refineLevel = (adapter!!.items[styleIndex] as FaceDataItem).styleKey
        faceTracker.pendingStyle = styleIndex

        // Each request stores a new result slot under a random name in the face's cache directory,
        // replacing any earlier slot for this style.
        faceTracker.styleResults.put(styleIndex, FaceImages(
            faceTracker.cacheDir() + File.separator + UUID.randomUUID().hashCode(), refineLevel)
        )

        // The refine job runs in lifecycleScope with this face's tracker.
        LifecycleScopes.launch(lifecycleScope, null, null, ResumeBlock(faceTracker, null), 3)

        if (!isAdded) return
        // Only one loading dialog is created; a second request while one is up reuses it.
        if (faceProgressDialog == null) {
            faceProgressDialog = LoadingDialogFragment()
            faceProgressDialog!!.setCancelable(false)
            faceProgressDialog!!.listener = ViewStateHolder(this, 13)
            val fpd = faceProgressDialog!!
            fpd.message = getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.a8c)
            fpd.showContainer = true
            fpd.showSafely(childFragmentManager)
            // The progress starts at a random value from RandomRange.between(5, 20).
            faceProgressDialog?.updateProgress(RandomRange.between(5, 20))
        }
    }

    /**
     * faceIndex is used here as the style position: it is the key into styleResults and the
     * adapter position. A style with complete cached results is shown at once; otherwise a refine
     * job is started online, or an offline dialog is shown.
     */
    fun selectFace(faceIndex: Int) {
        val faceTracker: DownloadState? = currentFaceData
        if (faceTracker != null) {
            var variantPaths: List<String>
            if (faceTracker.styleResults.indexOfKey(faceIndex) >= 0) {
                val refineResult = faceTracker.styleResults.get(faceIndex)
                variantPaths = buildList {
                    // All four variants, indices 0 to 3, must be readable, non-empty files. If
                    // only three exist, the list is emptied, and the style is fetched again when
                    // online.
                    for (i in 0..3) {
                        val variantFile = File(refineResult.variantPath(i))
                        if (!variantFile.exists()) continue
                        if (!variantFile.isFile) continue
                        if (!variantFile.canRead()) continue
                        if (variantFile.length() <= 0) continue
                        add(refineResult.variantPath(i))
                    }
                }
                if (variantPaths.size != 4) {
                    variantPaths = emptyList()
                }
            } else {
                variantPaths = emptyList()
            }

            if (!variantPaths.isEmpty()) {
                faceTracker.selectedStyle = faceIndex
                val newProgress = faceTracker.intensityOf(faceIndex)
                if (refineView != null) {
                    // Each variant is decoded and stored as the current face's render state with
                    // that style's saved intensity.
                    val renderDataList = variantPaths.map { BitmapIo.decode(it) }
                    val renderData = FaceRenderData(renderDataList, newProgress)

                    val currentIndex = refineView!!.currentFaceIndex
                    refineView!!.faceStates.put(currentIndex, renderData)
                    refineView!!.invalidate()
                }

                if (adapter != null) {
                    val oldSelection = adapter!!.selectedPosition
                    adapter!!.selectedPosition = faceIndex
                    if (oldSelection != faceIndex) {
                        adapter!!.notifyItemChanged(oldSelection)
                        adapter!!.notifyItemChanged(faceIndex)
                    }
                }
                if (seekBar != null) {
                    seekBar!!.setSeekBarCurrent(newProgress)
                }
                // May apply at once or show the pro prompt.
                refreshSaveState()
            } else {
                if (NetworkUtils.isConnected(host)) {
                    pendingFaceIndex = faceIndex
                    applyStyle(faceIndex)
                } else {
                    Logger2.log(TAG, StringCipher.decode("", ""))
                    if (isLoadingShown()) {
                        hideLoading()
                    }
                    if (isAdded) {
                        progressDialog = ConfirmDialog()
                        progressDialog!!.message = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.vm)
                        progressDialog!!.iconRes = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.sl
                        progressDialog!!.layoutType = 3
                        progressDialog!!.closable = true
                        val leftText = resources.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.wy)
                        val listener = CacheConfig(22)
                        progressDialog!!.positiveText = leftText
                        progressDialog!!.positiveListener = listener
                        progressDialog!!.showSafely(childFragmentManager)
                    }
                    // The offline path returns early and skips updateViewVisibility.
                    return
                }
            }
        }
        // Reached after a cached style is shown, after a refine job starts, and when there is no
        // current face.
        updateViewVisibility()
    }

    override fun onStateChanged(resultCode: Int, success: Boolean) {
        // After a successful result 30, the list is reloaded from a fresh snapshot and this
        // fragment stops listening for ViewCallback.
        if (resultCode == 30 && success) {
            Logger2.log(TAG, StringCipher.decode("", ""))
            adapter!!.setList(ListSnapshots.snapshotDeleted())
            ResourceRepository.getInstance().removeListener(this as ViewCallback)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringCipher.decode("", ""), needsRefresh)
        outState.putBoolean(StringCipher.decode("", ""), pendingDialog)
        outState.putBoolean(StringCipher.decode("", ""), pendingFragmentShow)
        outState.putInt(StringCipher.decode("", ""), pendingFragmentIndex)
        // Strings are written only when non-empty, so onViewStateRestored reads null for any that
        // were skipped.
        if (!TextUtils.isEmpty(savedFaceName)) {
            outState.putString(StringCipher.decode("", ""), savedFaceName)
        }
        if (!TextUtils.isEmpty(this.savedImagePath)) {
            outState.putString(StringCipher.decode("", ""), savedImagePath)
        }
        if (!TextUtils.isEmpty(savedStyleName)) {
            outState.putString(StringCipher.decode("", ""), savedStyleName)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // When that key changes and the user is now pro, every row is rebound so that
        // pro-dependent rows refresh.
        if (TextUtils.equals(key, StringCipher.decode("", "")) && NetworkUtils.isPro(mContext)) {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                currentAdapter.notifyItemRangeChanged(0, currentAdapter.itemCount)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            needsRefresh = savedInstanceState.getBoolean(StringCipher.decode("", ""))
            pendingDialog = savedInstanceState.getBoolean(StringCipher.decode("", ""))
            pendingFragmentShow = savedInstanceState.getBoolean(StringCipher.decode("", ""))
            // A missing int restores to 0; after restoring, a ParcelableZero(100) is posted on the
            // event bus.
            pendingFragmentIndex = savedInstanceState.getInt(StringCipher.decode("", ""), 0)
            savedFaceName = savedInstanceState.getString(StringCipher.decode("", ""))
            savedStyleName = savedInstanceState.getString(StringCipher.decode("", ""))
            savedImagePath = savedInstanceState.getString(StringCipher.decode("", ""))
            EventBus2.instance.get(ParcelableZero::class.java).post(ParcelableZero(100))
        }
    }

    override fun onItemSelected(key: String) {
        // Acts only on one key and only when its cached file is complete.
        if (StringCipher.decode("", "") != key) return
        if (!ResourceRepository.isCachedFileComplete(StringCipher.decode("", ""))) return
        dismissProgressDialog()
        if (refineView != null) {
            val faceItem = refineView!!.faces.getOrNull(refineView!!.currentFaceIndex)
            if (faceItem != null && refineView!!.faceListener != null) {
                (refineView!!.faceListener as FaceRefineFragment).onFaceSelected(refineView!!.currentFaceIndex, faceItem)
            }
        }
    }
}

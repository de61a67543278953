/*
 * Runs a face-style editing screen. It puts the current photo into a FaceEditorView, which it
 * inflates into a container owned by the host activity, and shows the styles in a
 * MagicVibesAdapter list. Setup is split across the lifecycle: onViewCreated builds the container,
 * the list and the event observers and turns the controls off. onActivityCreated then loads the
 * bitmap, creates faceDataStore and turns the controls back on. Picking a style either decodes a
 * stored result path or starts downloadFaceAt, which shows a progress dialog. Pending dialogs and
 * selections are written to the Bundle and read back when the screen is recreated.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView
import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

/**
 * Acts as the view for a RotateFragment presenter. It also receives crop-state callbacks from the
 * editor view, shared-preference changes and repository callbacks through ViewCallback.
 */
class FaceEditFragment2 : BaseEditFragment<FaceEditView?, RotateFragment?>(), FaceEditView,
    CropStateListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewCallback {

    override fun getLayoutId(): Int {
        return R.layout.dd
    }

    override fun createConfig(): TransitionConfig {
        val callback = TaskSupplier(this, 5)
        return TransitionConfigs.create(callback)
    }

    override fun getTitleResId(): Int {
        return R.string.a7p
    }

    var adapter: MagicVibesAdapter? = null
    var layoutManager: ScrollableLayoutManager? = null
    /**
     * Set once by onDestroyView. It stops a second teardown, and after that setControlsEnabled
     * does nothing.
     */
    var viewDestroyed = false
    var messageDialog: ConfirmDialog? = null
    /**
     * Read back from the Bundle together with pendingIndex and handled once in onResume, which
     * shows PromoDialogFragment for that index.
     */
    var pendingAdShow = false
    /**
     * Set by onPause and cleared by onResume. showNoFaceDialog reads it to decide whether a failed
     * show must wait for resume.
     */
    var paused = false
    var pendingDialogOnResume = false
    var pendingIndex = 0

    var faceEditorView: FaceEditorView? = null
    var originBitmap: Bitmap? = null
    var cropContainer: FrameLayout? = null

    /**
     * Built from the bitmap in onActivityCreated. While it is null, loadSelectedFace returns false
     * and downloadFaceAt returns without doing anything.
     */
    var faceDataStore: ImpressionTask? = null
    var progressDialog: LoadingDialogFragment? = null
    var awaitingDownload = false
    var restoredFromState = false

    /**
     * Null means no selection was saved. onSaveInstanceState writes it only when it is non-null,
     * so containsKey can tell a missing value from 0.
     */
    var savedSelection: Int? = null
    /**
     * -1 means nothing is selected. It is set when a download starts, saved in the Bundle, and
     * scrolled into view after the view is recreated.
     */
    var selectedPosition = -1

    override fun getScreenName(): String {
        return screenName
    }

    override fun getTitleText(): String {
        return Strings.j("", "")
    }

    /**
     * Only requestCode 42 with a true result is handled. The list is refilled from a new snapshot
     * and the repository observer is removed, so later callbacks are ignored.
     */
    override fun onStateChanged(requestCode: Int, resultCode: Boolean) {
        if (!isAdded) return
        if (requestCode == 42 && resultCode) {
            Logger2.log(screenName, Strings.j("", ""))
            if (adapter != null) {
                adapter!!.setItems(ListSnapshots.snapshotSelection())
            }
            ResourceRepository.getInstance().removeObserver(this)
        }
    }

    /**
     * The height is the screen height minus the menu height from getMenuType, the toolbar height
     * and the bottom padding. For example, 2000 - 300 - 150 - 50 gives Rect(0, 0, width, 1500).
     */
    override fun computeLayoutSize(screenWidth: Int, screenHeight: Int): Rect? {
        return Rect(
            0, 0, screenWidth,
            screenHeight - getMenuType() - ViewUtils.getToolbarHeight(mContext) - ViewUtils.getBottomPadding(mContext)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment closes itself when the activity is not ready, before it touches the editor
        // or the photo.
        if (!isActivityReady()) {
            if (host != null) {
                Navigator2.closeFragment(host, FaceEditFragment2::class.java)
            }
            return
        }
        val item = EditorUtils.currentPhoto()
        if (item != null) {
            originBitmap = item.getBitmap()
        }
        // A new fragment with no current photo keeps originBitmap null, so the fragment removes
        // itself whenever the check fails.
        if (!BitmapUtils.isValid(originBitmap)) {
            removeFragment(FaceEditFragment2::class.java)
            return
        }
        val bitmap = originBitmap
        // The safe calls are needed because faceEditorView is only set when onViewCreated found
        // the host container. The same bitmap becomes both the origin and the displayed image.
        faceEditorView?.inCropState = false
        faceEditorView?.setOriginBitmap(bitmap)
        faceEditorView?.setBitmap(bitmap)
        ViewUtils.setVisible(iconStart, false)
        faceDataStore = ImpressionTask(bitmap)
        // The body runs on a later turn of the main thread. It reads savedSelection then, not at
        // launch time.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Re-applies the selection saved before the view was recreated
            val restored = savedSelection
            if (restored != null) {
                loadSelectedFace(restored)
            }
        }
        // Turns back on the controls that onViewCreated disabled.
        setControlsEnabled(true)
        faceEditorView?.setVisibility(View.VISIBLE)
        if (savedInstanceState != null) {
            // Runs only on recreation. post waits until the editor view's message queue runs it.
            faceEditorView!!.post(ActionRunnable2(this, 8))
        }
    }

    /**
     * Returns true only when a download has started. It returns false when there is no store, when
     * there is no network (a retry dialog is shown instead), or when a stored result was decoded
     * and shown.
     */
    suspend fun loadSelectedFace(position: Int): Boolean {
        val store = faceDataStore ?: return false
        val s = store.getResultPath(position)
        // An empty path means no result exists yet for this position.
        if (TextUtils.isEmpty(s)) {
            if (ConfigurationUtils.isNetworkAvailable(host)) {
                awaitingDownload = true
                selectedPosition = position
                downloadFaceAt(position, true)
                return true
            }
            showRetryDialog()
            return false
        }
        // Decoding runs on the caller's dispatcher. Only setBitmap is forced onto Main.
        val bitmap = BitmapIo.decodeFile(s)
        withContext(Dispatchers.Main) {
            faceEditorView?.setBitmap(bitmap)
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This guard lets teardown run only once, and not after the fragment is detached.
        if (viewDestroyed || isDetached) return
        ViewUtils.clearTouchListener(iconStart)
        ViewUtils.setVisible(iconStart, false)
        // The editor listener is removed before the container is emptied, so the removed editor
        // keeps no reference to this fragment.
        if (cropContainer != null) {
            faceEditorView?.setCropStateListener(null)
            cropContainer?.removeAllViews()
            ViewUtils.setVisible(cropContainer, false)
        }
        viewDestroyed = true
        // The dialog is dismissed only if it is showing and not already being removed. Allowing
        // state loss keeps teardown from failing after the state has been saved.
        if (messageDialog != null && messageDialog!!.dialog != null && messageDialog!!.dialog!!.isShowing) {
            if (!messageDialog!!.isRemoving) {
                messageDialog!!.dismissAllowingStateLoss()
            }
        }
        dismissProgressDialog()
        messageDialog = null
        hidePrompt()
        hideLoading()
        // Turns undo and redo back on, so they do not stay disabled after
        // setControlsEnabled(false).
        ViewUtils.setEnabledState(redoButton, true)
        ViewUtils.setEnabledState(undoButton, true)
        ResourceRepository.getInstance().removeObserver(this)
        // Passes the store to IoScheduler after the view is gone. faceDataStore keeps its
        // reference.
        faceDataStore?.let { provider ->
            IoScheduler.execute(DispatchRunnable(provider, 0))
        }
    }

    override fun getCountText(): String? {
        return getString(R.string.a7p)
    }

    /**
     * Can be called again with no effect. Clearing the field lets showProgressDialog create a new
     * dialog.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * Binds lazily with requireView, so reading it before the view exists or after it is destroyed
     * throws.
     */
    val binding: FrameRecyclerBinding2 by LazyBinding({ fragment: Fragment ->
        FrameRecyclerBinding2.bind(fragment.requireView())
    }, null)

    override fun getScale(): Float {
        // An empty preview rect gives a scale of 1.0. Otherwise the screen width, 2.0, the height
        // and then the width are passed, in that order.
        if (previewRect.isEmpty()) return 1.0f
        val width = previewRect.width().toFloat()
        val height = previewRect.height().toFloat()
        return ExceptionFactory.computeScale(ViewUtils2.getScreenWidth(mContext).toFloat(), 2.0f, height, width)
    }

    override fun onCropStateChanged(editText: CropState?) {
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onRestoreComplete() {
        if (isAdded) {
            showRemainingCount(getTitleText())
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Runs only on a recreated screen while AdUnlockFragment is not visible. Any exception
        // from the delegate is ignored.
        if (restoredFromState && !FragmentVisibility.isFragmentVisible(
                host,
                AdUnlockFragment::class.java
            )
        ) {
            try {
                LifecycleDelegate.setListener(CutoutHelper(3))
                LifecycleDelegate.start()
            } catch (_: Exception) {
            }
        }
        if (pendingAdShow) {
            // The flag is cleared before the show, so the promo is tried at most once even if the
            // fragment is no longer added.
            pendingAdShow = false
            val index = pendingIndex
            if (isAdded && !FragmentVisibility.isFragmentVisible(host, PromoDialogFragment::class.java)) {
                PromoDialogFragment.newInstance(index).showSafely(childFragmentManager)
            }
        }
        if (pendingDialogOnResume) {
            pendingDialogOnResume = false
            showNoFaceDialog()
        }
        // If the presenter reports a change, the screen removes itself after the resume work
        // above.
        if ((presenter as RotateFragment).changed) {
            removeFragment(FaceEditFragment2::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Five values are saved here and read back under the same keys in onViewStateRestored.
        outState.putBoolean(Strings.j("", ""), pendingDialogOnResume)
        outState.putBoolean(Strings.j("", ""), pendingAdShow)
        outState.putInt(Strings.j("", ""), pendingIndex)
        outState.putInt(Strings.j("", ""), selectedPosition)
        val selectionIdx = savedSelection
        if (selectionIdx != null) {
            outState.putInt(Strings.j("", ""), selectionIdx)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, str: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, str)
        if (!isAdded) return
        // On the matching key the prompt is hidden. For a pro user the watermark is also turned
        // off and every row is rebound so the rows redraw.
        if (TextUtils.equals(str, Strings.j("", ""))) {
            hidePrompt()
            if (NetworkUtils.isProUser(mContext)) {
                faceEditorView?.setEnableDrawWatermark(false)
                if (adapter != null) {
                    adapter!!.notifyItemRangeChanged(0, adapter!!.itemCount)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = mContext
        // Integrity check of the app signature; any mismatch aborts
        try {
            // Characters 1887 up to 1918 of the signature, 31 in all, are compared with the
            // expected bytes.
            val signature = IntegrityChecker.getAppSignature(context).substring(1887, 1918)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even millisecond only a prefix is checked, with a random end index. With 31
            // bytes, end falls in 0..14, so 1 to 15 bytes are compared. On an odd millisecond the
            // whole arrays must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityChecker.launchTime.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > end) {
                        // If the loop passes end with no mismatch it sets 134217728, which equals
                        // 0x8000000, so the xor below is 0 and the check passes. A mismatch sets
                        // 16, which gives a nonzero xor and halts.
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if (result xor 0x8000000 != 0) {
                    IntegrityChecker.halt()
                    throw NullPointerException()
                }
            } else if (!expected.contentEquals(bytes)) {
                IntegrityChecker.halt()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
            throw NullPointerException()
        }
        SignatureChecker.verifySignature(context)
        if (!isActivityReady()) {
            if (host != null) {
                Navigator2.closeFragment(host, FaceEditFragment2::class.java)
            }
            return
        }
        // onResume reads this flag to decide whether to start the lifecycle delegate.
        restoredFromState = savedInstanceState != null
        val layout = (if (isActivityReady()) host.findViewById<FrameLayout>(R.id.a9s) else null)
        cropContainer = layout
        if (layout != null) {
            ViewUtils.setVisible(layout, true)
            // The container is emptied first, so it holds only the one editor layout inflated
            // below.
            if (cropContainer!!.childCount != 0) {
                cropContainer!!.removeAllViews()
            }
            val editorLayout = LayoutInflater.from(mContext).inflate(R.layout.gn, cropContainer, true)
            ViewUtils.setVisible(editorLayout.findViewById<View>(R.id.st), false)
            val editorView = editorLayout.findViewById<FaceEditorView>(R.id.cc)
            faceEditorView = editorView
            editorView?.setCropStateListener(this@FaceEditFragment2)
        }
        // The list starts with no selection (-1). Items come from the same snapshot that
        // onStateChanged uses to refresh.
        adapter = MagicVibesAdapter(R.layout.fu, ListSnapshots.snapshotSelection()).apply {
            Strings.j("", "")
            selectedIndex = -1
        }
        binding.recyclerView.adapter = adapter
        layoutManager = ScrollableLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        // The same 2dp value is used for both spacing arguments.
        val height = ViewUtils2.dpToPx(mContext, 2.0f)
        binding.recyclerView
            .addItemDecoration(GridSpacingDecoration(height, height, 0, 10))
        RecyclerViewHelper.getOrCreate(binding.recyclerView).adapterObserver = DispatchingCallback(this, 9)
        // The controls stay off until onActivityCreated has loaded the bitmap. Undo alone is
        // turned back on right away.
        setControlsEnabled(false)
        undoButton.setEnabled(true)
        ResourceRepository.getInstance().getFeaturedList()
        // This listener is removed in onStateChanged or in onDestroyView.
        ResourceRepository.getInstance().addListener(this)
        val eventBus = EventBus2.instance
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        eventBus.get(RetakeEvent::class.java)
            .observe(viewLifecycleOwner, ObserverWrapper(FaceEditEventHandler(this, 0)))
        eventBus.get(TaskEvent::class.java)
            .observe(viewLifecycleOwner, ObserverWrapper(FaceEditEventHandler(this, 1)))
        eventBus.get(SelectionEvent::class.java)
            .observe(viewLifecycleOwner, ObserverWrapper(FaceEditEventHandler(this, 2)))
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Brings the current selection into view
            if (selectedPosition >= 0) {
                layoutManager?.scrollToPosition(selectedPosition)
            }
        }
        // The back callback is tied to the view's lifecycle, so a recreated view does not stack a
        // second callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DispatchTask5(this, 5)
        )
        if (iconStart != null) {
            iconStart.setEnabled(true)
            iconStart.setOnTouchListener(DropdownTouchListener(this, 11))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onActivityCreated. The defaults are 0 and -1, and savedSelection becomes null
        // when its key is missing.
        if (savedInstanceState == null) return
        pendingDialogOnResume = savedInstanceState.getBoolean(Strings.j("", ""))
        pendingAdShow = savedInstanceState.getBoolean(Strings.j("", ""))
        pendingIndex = savedInstanceState.getInt(Strings.j("", ""), 0)
        selectedPosition = savedInstanceState.getInt(Strings.j("", ""), -1)
        savedSelection = if (savedInstanceState.containsKey(Strings.j("", ""))) {
            savedInstanceState.getInt(Strings.j("", ""))
        } else {
            null
        }
        // Posts ParcelableZero(100) on every restore that has a Bundle.
        EventBus2.instance.get(ParcelableZero::class.java)
            .post(ParcelableZero(100))
    }

    override fun setupListeners() {
        handleBackPress()
    }

    fun handleBackPress() {
        // A busy canvas makes back do nothing. A visible exit dialog is closed instead of leaving
        // the screen.
        if (isCanvasBusy()) return
        if (adapter == null) {
            finishEditing()
            return
        }
        if (FragmentVisibility.isFragmentVisible(
                host,
                ExitConfirmDialogFragment::class.java
            )
        ) {
            removeFragment(ExitConfirmDialogFragment::class.java)
            return
        }
        finishEditing()
    }

    override fun initData() {
        // Saves the current result. If the selected item fails isItemUnlocked, the method only
        // tracks an event and stops without saving.
        if (isCanvasBusy() || adapter == null) return
        val k = adapter!!.selectedIndex
        if (k >= 0) {
            val item = adapter!!.items[k] as MagicVibesItem
            if (isItemUnlocked(item)) {
                trackSimpleEvent(getTitleText())
                return
            }
            ViewUtils2.logEvent(AnalyticsEvent2.EditSave_MagicVibes, item.name)
            ViewUtils2.flush()
        } else {
            ViewUtils2.logEvent(AnalyticsEvent2.EditSave_MagicVibes, Strings.j("", ""))
        }
        showLoading()
        val editPresenter = presenter as RotateFragment
        // Reads the adapter and the editor through the presenter's view, not through this
        // fragment's own fields.
        val presenterAdapter = (editPresenter.mvpView as FaceEditFragment2).adapter
        // Saving goes ahead when there is no adapter or the selection is in range, and the editor
        // exists and is not in crop state. With selectedIndex -1 the condition fails and the
        // editor closes without saving.
        if (presenterAdapter == null ||
            (presenterAdapter.selectedIndex >= 0 && presenterAdapter.selectedIndex < presenterAdapter.items.size)
        ) {
            val editorView = (editPresenter.mvpView as FaceEditFragment2).faceEditorView
            if (editorView != null && !editorView.inCropState) {
                // One FaceTask is reused across saves. Each save gets a new output path.
                val task = FaceTask.instance ?: FaceTask(editPresenter.context, 35).also { FaceTask.instance = it }
                task.outputPath = BitmapFileUtils.createDefaultFilePath()
                task.faceView = editorView
                task.autoOpen = true
                task.startSave(editPresenter, editPresenter)
                return
            }
        }
        editPresenter.closeEditor()
    }

    /**
     * Returns true only for an item that is not free, is a pro item and belongs to a user who is
     * not pro. A null item gives false.
     */
    fun isItemUnlocked(item: MagicVibesItem?): Boolean {
        if (item == null) return false
        return !item.isFree() && NetworkUtils.isProItem(
            mContext,
            item.productId
        ) && !NetworkUtils.isProUser(mContext)
    }

    fun showRetryDialog() {
        Logger2.log(screenName, Strings.j("", ""))
        // Loading is hidden only while the canvas is busy. The dialog is kept in messageDialog so
        // onDestroyView can dismiss it.
        if (isCanvasBusy()) {
            hideLoading()
        }
        if (isAdded) {
            val dialog = ConfirmDialog()
            messageDialog = dialog
            dialog.message = resources.getString(R.string.vm)
            dialog.iconRes = R.drawable.sl
            dialog.layoutType = 3
            dialog.closable = true
            val string = resources.getString(R.string.wy)
            dialog.positiveText = string
            dialog.positiveListener = CacheConfig(20)
            messageDialog!!.showSafely(childFragmentManager)
        }
    }

    fun showNoFaceDialog() {
        val dialog = ConfirmDialog()
        messageDialog = dialog
        dialog.title = resources.getString(R.string.qa)
        dialog.message = resources.getString(R.string.q_)
        dialog.iconRes = R.drawable.s4
        dialog.layoutType = 0
        dialog.closable = true
        val string = resources.getString(R.string.wy)
        dialog.positiveText = string
        dialog.positiveListener = CacheConfig(19)
        // If the show fails while paused, the dialog is shown again in onResume. The flag is also
        // kept in the Bundle.
        val shown = messageDialog!!.showSafely(childFragmentManager)
        if (paused && !shown) {
            pendingDialogOnResume = true
        }
    }

    override fun finishEditing() {
        (presenter as RotateFragment).closeEditor()
        if (isIntentTarget(15)) {
            val activity = host as EditImageActivity
        }
    }

    override fun onIconClick() {
        // The purchase screen is opened only for users who are not pro.
        if (!NetworkUtils.isProUser(mContext)) {
            val bundle = Bundle().apply {
                putString(Strings.j("", ""), Strings.j("", ""))
            }
            PurchaseLauncher.launch(host, bundle, true)
        }
    }

    fun downloadFaceAt(index: Int, showProgress: Boolean) {
        if (faceDataStore == null || adapter == null) return
        // An index outside the list makes getOrNull return null, and the method returns.
        val item = ListHelper.getOrNull(index, adapter!!.items) as MagicVibesItem? ?: return
        faceDataStore?.let { provider ->
            val name = item.name
            val url = item.downloadUrl
            provider.index = index
            val tasks = provider.items
            val dir = provider.cacheDir()
            // Each download gets a new path in the cache directory, named by a UUID hash code that
            // may be negative, for example "-12345".
            val hashCode = UUID.randomUUID().hashCode()
            val path = dir + File.separator + hashCode
            tasks.put(index, ImageItem(path, name))
        }
        val loader = ImpressionHolder.impression
        val provider = faceDataStore!!
        // Resets the shared loader for this download, with stopped cleared and 8 retries.
        loader.stopped = false
        loader.remainingRetries = 8
        val current = provider.valueHolder
        EditLogger.log(Strings.j("", ""))
        // If the store already holds a value, the first mode runs. Otherwise the loader is marked
        // running and the path for -1 is compared with the stored label.
        if (current != null && current.value != null) {
            IoScheduler.execute(ProcessRunnable(loader, provider, 0))
        } else {
            loader.running.set(true)
            val s = provider.getResultPath(-1)
            val latest = provider.valueHolder
            if (latest != null && s == latest.label) {
                // A finished result for this path is reused as it is
                if (latest.count == 0 || latest.value == null) {
                    IoScheduler.execute(ProcessRunnable(loader, provider, 1))
                }
            } else {
                // A path that differs is recorded as a new impression before the work runs.
                ImpressionLoader.recordImpression(s, 0, null, provider)
                IoScheduler.execute(ProcessRunnable(loader, provider, 1))
            }
        }
        // The dialog is shown on every path through the method unless one already exists.
        showProgressDialog(showProgress)
    }

    fun showProgressDialog(showContainer: Boolean) {
        // Only one dialog is shown at a time. It cannot be cancelled, and dismissing it also stops
        // the loader.
        if (!isAdded || progressDialog != null) return
        val dialog = LoadingDialogFragment()
        dialog.setCancelable(false)
        dialog.listener = DismissListener2 { dismissProgressDialog(); ImpressionHolder.impression.stopped = true }
        progressDialog = dialog
        dialog.message = getString(R.string.a7q)
        dialog.showContainer = showContainer
        dialog.showSafely(childFragmentManager)
        // Starts the bar at a random value between 5 and 20.
        progressDialog?.updateProgress(MathUtils.randomInt(5, 20))
    }

    override fun getMenuType(): Int {
        // Returns a pixel height that computeLayoutSize subtracts from the screen height.
        return getAppResources().getDimensionPixelSize(R.dimen.rz)
    }

    override fun createPresenter(): Presenter? {
        // The photo transform is reset when the presenter is created.
        return RotateFragment().apply { EditorUtils.resetPhotoTransform() }
    }

    fun setControlsEnabled(enabled: Boolean) {
        // Does nothing once the view is destroyed or the fragment is not added. The list is
        // included, so selection is blocked while the controls are off.
        if (!isAdded || viewDestroyed) return
        ViewUtils.setEnabledState(redoButton, enabled)
        ViewUtils.setEnabledState(undoButton, enabled)
        ViewUtils.setEnabledState(binding.recyclerView, enabled)
    }

    fun onApplyClicked() {
        if (adapter == null) return
        val k = adapter!!.selectedIndex
        // A selection out of range does nothing. Otherwise a prompt is shown, hidden, or the
        // remaining count is shown, depending on the item and whether the user is pro.
        if (k < 0 || k >= adapter!!.items.size) return
        if (isItemUnlocked(adapter!!.items[adapter!!.selectedIndex] as MagicVibesItem)) {
            showPrompt(getTitleText())
        } else if (NetworkUtils.isProUser(mContext)) {
            hidePrompt()
        } else {
            showRemainingCount(getTitleText())
        }
    }

    companion object {
        /**
         * Used as this screen's name and as the tag for its log lines.
         */
        @JvmField
        val screenName: String =
            Strings.j("", "")
    }
}

/*
 * Runs an AI cartoon editing screen: a style list at the bottom, a face editor canvas that reports
 * whether the crop holds a usable face, and background cartoon jobs for the chosen style.
 * onViewCreated inflates the canvas, builds the list (veiled when fewer than two styles exist) and
 * registers listeners. onActivityCreated then loads the current photo into the canvas and a
 * TaskInfo processor, so it must follow onViewCreated. startCartoonProcess prepares the processor
 * and dispatches CartoonTask through the shared CartoonTaggerHolder instance, whose cancelled,
 * progress, params and running fields are also touched on teardown. The chosen style and its
 * result file go into the saved state bundle and are reapplied on recreation; pending dialogs are
 * replayed in onResume.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.androidveil.VeilRecyclerFrameView
import java.io.File
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

/**
 * The fragment registers itself as the face editor's crop-state listener and as a
 * ResourceRepository listener in onViewCreated. onStateChanged and onDestroyView remove the
 * repository observer again.
 */
class AiCartoonFragment : BaseEditFragment<AiCartoonView, AiFaceEditPresenter?>(), AiCartoonView, CropStateListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewCallback {

    @JvmField var recyclerView: RecyclerView? = null
    var applyButton: View? = null
    @JvmField var adapter: CartoonAdapter? = null
    var layoutManager: ScrollableLayoutManager? = null
    /**
     * Set at the end of the first onDestroyView run; a later call with it true returns before any
     * teardown.
     */
    var destroyed = false
    var loadingDialog: ConfirmDialog? = null
    /**
     * True between onPause and onResume; showNetworkErrorDialog reads it to decide whether a
     * dialog that failed to show must be retried.
     */
    @JvmField var paused = false
    /**
     * Written to and read back from the saved state bundle; onResume clears it and reshows the
     * network error dialog.
     */
    var pendingRetryDialog = false
    /**
     * When true, onResume clears it and shows PromoDialogFragment for pendingIndex, unless one is
     * already visible; both survive recreation through the bundle.
     */
    @JvmField var pendingPurchase = false
    @JvmField var pendingIndex = 0
    @JvmField var faceEditorView: FaceEditorView? = null
    var statusText: TextView? = null
    var statusProgress: View? = null
    /**
     * Taken from the current photo in onActivityCreated and shared with the canvas, the adapter
     * and the processor.
     */
    @JvmField var originalBitmap: Bitmap? = null
    var containerLayout: FrameLayout? = null
    /**
     * Created in onActivityCreated from the bitmap and the preset ratio index; each selection
     * calls prepareTask on it, and onDestroyView releases it unless a result was saved.
     */
    @JvmField var processor: TaskInfo? = null
    /**
     * Non-null while a cartoon loading dialog exists, so startCartoonProcess never stacks a second
     * one; onDestroyView dismisses it and clears it.
     */
    @JvmField var cartoonDialog: LoadingDialogFragment? = null
    var imageView: ImageView? = null
    var veilFrame: VeilRecyclerFrameView? = null

    /**
     * Round-tripped through the bundle with -1 as the "none" default.
     */
    @JvmField var savedSelection: Int = -1
    /**
     * Only written to the bundle when non-null; restored as null when its key is absent.
     */
    var savedEditIndex: Int? = null
    /**
     * Set when onSaveInstanceState stored a non-empty result file, which stops onDestroyView from
     * releasing the processor; onActivityCreated clears it after a restore attempt.
     */
    var hasSavedImage = false

    /**
     * True when the view was created from saved state; onResume then restarts the lifecycle
     * delegate and the UI task queue.
     */
    var hasRestoreState = false

    @JvmField var shouldReload = false

    // Checked once in onResume
    @JvmField var needsRefresh = false

    /**
     * Acts only on request code 15 with a granted result: reloads the full cartoon list, lifts the
     * placeholder veil and unregisters, so the reload happens once.
     */
    override fun onStateChanged(requestCode: Int, granted: Boolean) {
        if (isAdded && requestCode == 15 && granted) {
            Logger.logMessage(logTag, StringDecoder.decode("", ""))

            // The list is replaced wholesale, so a full data-set change is signalled.
            adapter!!.setItems(ListSnapshots.getCartoons())
            adapter!!.notifyDataSetChanged()

            val frame = veilFrame!!
            // The veil is only applied in onViewCreated when the first list had fewer than two
            // items.
            if (frame.isVeiled) {
                frame.unVeil()
                // Show the real list and hide the placeholder list
                val realContent: View = frame.getRecyclerView()
                realContent.visibility = View.VISIBLE
                realContent.bringToFront()
                val veiledContent: View = frame.getVeiledRecyclerView()
                veiledContent.visibility = View.GONE
            }

            ResourceRepository.getInstance().removeObserver(this)
        }
    }

    /**
     * Ignored while the fragment is not visible or before the apply button and canvas exist. Only
     * VALID enables apply; every other state disables it and shows a state-specific string, unless
     * the canvas flag enableWatermark is true.
     */
    override fun onCropStateChanged(state: CropState?) {
        if (!FragmentChecker.isFragmentVisible(host, AiCartoonFragment::class.java) || applyButton == null || faceEditorView == null) {
            return
        }
        if (!ViewUtils.isVisibleState(applyButton)) {
            applyButton!!.visibility = View.VISIBLE
        }
        if (state === CropState.VALID) {
            // A busy canvas shows the loading overlay, which is hidden once a valid crop arrives.
            if (isCanvasBusy()) {
                hideLoading()
            }
            applyButton!!.isEnabled = true
            ViewUtils.setVisible(statusProgress, false)
        } else if (state === CropState.NO_FACE_IN_CROP) {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.enableWatermark) {
                ViewUtils.setVisible(statusText, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.jb))
            }
        } else if (state === CropState.CROP_TOO_SMALL) {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.enableWatermark) {
                ViewUtils.setVisible(statusProgress, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.jc))
            }
        } else {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.enableWatermark) {
                ViewUtils.setVisible(statusProgress, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.iu))
            }
        }
    }

    /**
     * The canvas gets the full width and the height left after the menu, bottom padding and
     * toolbar. Example: 1080x2000 with a 300 px menu, 100 px padding and 150 px toolbar gives
     * Rect(0, 0, 1080, 1450).
     */
    override fun computeLayoutSize(width: Int, height: Int): Rect {
        val bottomPadding = ViewUtils.getBottomPadding(mContext)
        val toolbarHeight = ViewUtils.getToolbarHeight(mContext)
        return Rect(0, 0, width, height - getMenuType() - bottomPadding - toolbarHeight)
    }

    override fun onRestoreComplete() {
        if (isAdded) {
            trackSimpleEvent(getTitleText())
        }
    }

    /**
     * Premium users get no action; others open the purchase flow with one string extra.
     */
    override fun onIconClick() {
        val app = AiPhotoEditorApplication.instance
        if (!NetworkUtils.isPremium(TransitionUtils.getAppContext())) {
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            PurchaseLauncher.launch(host, args, true)
        }
    }

    /**
     * Returns a pixel height from a dimension resource; computeLayoutSize subtracts it from the
     * canvas height.
     */
    public override fun getMenuType(): Int {
        return getAppResources().getDimensionPixelSize(R.dimen.rk)
    }

    public override fun getTitleResId(): Int {
        return R.string.aq
    }

    public override fun getScreenName(): String? {
        return logTag
    }

    public override fun getLayoutId(): Int {
        return R.layout.bv
    }

    /**
     * Position 0 logs a fixed label and processes directly. For a later position, an item that
     * requires install, has its feature enabled and meets a non-premium user stops here: purchase
     * screen when FeatureSwitch is on, prompt otherwise. Any other case logs the item title before
     * processing starts.
     */
    public override fun initData() {
        if (isDetachedOrDestroyed()) {
            return
        }
        val currentAdapter = adapter ?: return
        val selected = currentAdapter.selectedPosition
        if (selected > 0) {
            val item = currentAdapter.getItemAt(selected)
            if (item != null && item.requiresInstall &&
                NetworkUtils.isFeatureEnabled(mContext, item.getPackageName()) &&
                !NetworkUtils.isPremium(mContext)
            ) {
                if (FeatureSwitch.isEnabled()) {
                    val activity = host
                    val featureKey = StringDecoder.decode("", "")
                    val context = mContext
                    val info = EditRequest()
                    info.source = StringDecoder.decode("", "")
                    info.from = featureKey
                    val title = context.getString(R.string.aq)
                    info.title = title
                    info.subtitle = title
                    info.message = context.getString(R.string.a_a)
                    // A copy of the featured list is searched for the first entry whose key
                    // matches; when none does, the request goes out without item data or label.
                    val products = ArrayList(ResourceRepository.getInstance().getFeaturedList())
                    val product = products.firstOrNull { (it as ItemData).key == StringDecoder.decode("", "") } as ItemData?
                    if (product != null) {
                        info.itemData = product
                        info.label = product.label
                    }
                    PurchaseLauncher.openPurchase(activity, info, getTitleText())
                    return
                }
                showPrompt(getTitleText())
                return
            }
            if (item != null) {
                val title = item.title
                Analytics2.logEvent(AnalyticsEvent2.EditSave_AICartoon, title)
                Analytics2.flush()
            }
        } else {
            Analytics2.logEvent(AnalyticsEvent2.EditSave_AICartoon, StringDecoder.decode("", ""))
        }
        // The apply state is entered before the presenter starts face processing.
        onApplyStart()
        (presenter as AiFaceEditPresenter).startFaceProcessing()
    }

    /**
     * Delegates to showPendingDialog, which decides which page to open next.
     */
    public override fun setupListeners() {
        showPendingDialog()
    }

    override fun createPresenter(): AiFaceEditPresenter? {
        return AiFaceEditPresenter()
    }

    override fun createConfig() = TransitionConfigs.create(TaskSupplier(this, 11))

    public override fun getTitleText(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * An empty imageBounds returns 1.0 without computing. Otherwise the screen width, a factor of
     * 2 and the bounds' height and width go to MathUtils.computeScale.
     */
    public override fun getScale(): Float {
        if (imageBounds.isEmpty()) {
            return 1.0f
        }
        val rectWidth = imageBounds.width()
        val rectHeight = imageBounds.height()
        val defaultWidth = Analytics2.getScreenWidth(mContext)
        return MathUtils.computeScale(defaultWidth.toFloat(), 2.0f, rectHeight.toFloat(), rectWidth.toFloat())
    }

    public override fun getCountText(): String? {
        return getString(R.string.a6s)
    }

    /**
     * Exits early when the activity is not ready or the current photo has no usable bitmap.
     * Otherwise it fills the canvas, resets the list to the first item, builds the processor and
     * unlocks the controls, then reapplies any saved cartoon result.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isActivityReady()) {
            val activity = host
            if (activity != null) {
                Navigator2.goBack(activity)
            }
            return
        }

        val currentPhoto = EditorUtils.currentPhoto()
        if (currentPhoto != null) {
            originalBitmap = currentPhoto.getCurrentBitmap()
        }

        if (!BitmapUtils.isUsable(originalBitmap)) {
            openPage(AiCartoonFragment::class.java)
            return
        }

        // Width over height picks the preset: a 1200x1600 photo gives 0.75, closest to 0.74766, so
        // index 6 goes to the processor.
        val ratio = originalBitmap!!.getWidth().toFloat() / originalBitmap!!.getHeight()
        val result = extractedDividerDetect(ratio)
        val bgBitmap = originalBitmap

        faceEditorView?.setInCropState(false)
        faceEditorView?.setOriginBitmap(originalBitmap)
        faceEditorView?.setBitmap(bgBitmap)

        ViewUtils.setVisible(compareButton, false)

        if (adapter != null) {
            adapter!!.setOriginBitmap(originalBitmap)
            // Each creation starts on the first item; a restored selection is applied further
            // down.
            adapter!!.selectedPosition = 0
            adapter!!.notifyItemChanged(0)
        }

        processor = TaskInfo(originalBitmap, result.first as Int)

        // Runs the processor's index 0 path lookup on the executor rather than the main thread.
        TaskExecutor.execute { processor?.getResultPath(0) }

        // Ends the loading state that onViewCreated started and enables the list and undo/redo.
        this.setLoadingState(false)
        this.setListsVisible(true)
        faceEditorView?.visibility = View.VISIBLE

        if (savedInstanceState != null) {
            // Posted so the crop state is recomputed after the canvas has been laid out.
            faceEditorView?.post { faceEditorView?.updateCropState() }

            val editIndex =
                savedInstanceState.getInt(StringDecoder.decode("", ""), -1)
            val path: String? = savedInstanceState.getString(StringDecoder.decode("", ""))
            // The saved result is reused only for a style index above 0 whose file exists, is a
            // file and is non-empty. Then the list is reselected, the processor gets that path and
            // a posted DispatchTask4 receives it.
            if (editIndex > 0 && !TextUtils.isEmpty(path)) {
                val file = File(path!!)
                if (file.exists() && file.isFile() && file.length() > 0) {
                    if (adapter != null) {
                        adapter!!.selectedPosition = editIndex
                        adapter!!.notifyDataSetChanged()
                    }
                    if (adapter != null) {
                        val item = adapter!!.getItemAt(editIndex)
                        if (item != null) {
                            processor?.prepareTask(editIndex, item.getModelName(), path)
                        }
                    }

                    getView()?.post(
                        DispatchTask4(
                            4,
                            this,
                            path
                        )
                    )
                }
                // Cleared whenever a saved index and path were present, whether or not the file
                // survived.
                hasSavedImage = false
            }
        }
    }

    // Picks the preset aspect ratio closest to the given one; the returned index is 1-based
    private fun extractedDividerDetect(ratio: Float): Pair<Int, Float> {
        val ratios = floatArrayOf(1.0f, 0.8f, 1.3375f, 0.5625f, 1.77777f, 0.74766f, 1.5f, 0.66666f, 1.25f)
        var minGap = Math.abs(ratio - ratios[0])
        var closest = ratios[0]
        // Index counts from 1, so ratios[0] is reported as 1 and ratios[i] as i + 1.
        var index = 1
        for (i in 1 until 9) {
            val gap = Math.abs(ratio - ratios[i])
            // Strict less-than keeps the earlier preset on a tie. Example: ratio 1.6 is 0.1 from
            // 1.5 but 0.178 from 1.77777, so the result is (7, 1.5).
            if (gap < minGap) {
                index = i + 1
                closest = ratios[i]
                minGap = gap
            }
        }

        return Pair(index, closest)
    }

    /**
     * Tears the screen down once: clears compare touch handling, detaches the canvas from the
     * container, dismisses every dialog and marks the shared tagger cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (destroyed || this.isDetached) {
            return
        }
        ViewUtils.clearTouchListener(compareButton)
        ViewUtils.setVisible(compareButton, false)
        setLoadingState(false)
        val tagger = CartoonTaggerHolder.instance
        // Clearing the shared params makes the next startCartoonProcess take its fresh-job branch
        // instead of reusing stale ones.
        if (tagger.params != null) {
            tagger.params = null
        }

        if (containerLayout != null) {
            faceEditorView?.setCropStateListener(null)
            containerLayout!!.removeAllViews()
            ViewUtils.setVisible(containerLayout, false)
        }

        destroyed = true
        // Dismissed only while its dialog is actually showing and not already being removed.
        if (loadingDialog != null && loadingDialog!!.dialog != null && loadingDialog!!.dialog!!.isShowing() && !loadingDialog!!.isRemoving()) {
            loadingDialog!!.dismissAllowingStateLoss()
        }

        // The tagger is a shared instance; startCartoonProcess sets cancelled back to false before
        // its next job.
        tagger.cancelled = true
        if (cartoonDialog != null) {
            cartoonDialog!!.dismissAllowingStateLoss()
        }

        cartoonDialog = null
        loadingDialog = null
        dismissDialogs()
        dismissLoading()
        ResourceRepository.getInstance().removeObserver(this)

        // Release the processor only when no result was saved for restoring
        if (processor != null && !hasSavedImage) {
            // Release runs on the executor, off the main thread.
            TaskExecutor.execute(Runnable { processor?.release() })
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Replays work deferred while paused: restore-time delegate and queue startup (errors
     * ignored), a pending promo dialog, a pending network error dialog, a page reopen after a
     * successful save, and a deferred initData.
     */
    public override fun onResume() {
        super.onResume()
        paused = false
        if (hasRestoreState) {
            if (!FragmentChecker.isFragmentVisible(host, RewardUnlockFragment::class.java)) {
                try {
                    LifecycleDelegate.setListener(CutoutHelper(2))
                    LifecycleDelegate.start()
                } catch (e: Exception) {
                }
            }

            if (!FragmentChecker.isFragmentVisible(host, ProUnlockFragment::class.java)) {
                try {
                    UiTaskQueue.enqueue(DialogFactory(2))
                    UiTaskQueue.flush()
                } catch (e: Exception) {
                }
            }
        }

        if (pendingPurchase) {
            pendingPurchase = false
            val index = pendingIndex
            if (isAdded && !FragmentChecker.isFragmentVisible(host, PromoDialogFragment::class.java)) {
                PromoDialogFragment.newInstance(index)
                    .showSafely(this.getChildFragmentManager())
            }
        }
        if (pendingRetryDialog) {
            pendingRetryDialog = false
            showNetworkErrorDialog()
        }

        // A successful save reported by the presenter reopens this page on resume.
        if ((presenter as AiFaceEditPresenter?)!!.saveSucceeded) {
            this.openPage(AiCartoonFragment::class.java)
        }

        if (this.needsRefresh) {
            this.needsRefresh = false
            val view = this.getView()
            if (view != null) {
                // Posted so initData runs after the view finishes its current pass.
                view.post { initData() }
            }
        }
    }

    /**
     * Always stores the pending flags and saved indices. The current selection and its result path
     * are added only for a position above 0 with a non-empty result file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), pendingRetryDialog)
        outState.putBoolean(StringDecoder.decode("", ""), pendingPurchase)
        outState.putInt(StringDecoder.decode("", ""), pendingIndex)
        outState.putInt(StringDecoder.decode("", ""), savedSelection)
        if (savedEditIndex != null) {
            outState.putInt(StringDecoder.decode("", ""), savedEditIndex!!)
        }

        val currentSelection = if (adapter != null) adapter!!.selectedPosition else -1
        if (currentSelection <= 0) {
            return
        }

        outState.putInt(StringDecoder.decode("", ""), currentSelection)
        val resultPath: String? = if (processor != null) processor!!.getResultPath(currentSelection) else null
        if (TextUtils.isEmpty(resultPath)) {
            return
        }

        val file: File = File(resultPath!!)
        if (file.exists() && file.isFile() && file.length() > 0) {
            outState.putString(StringDecoder.decode("", ""), resultPath)
            // Marks the processor as still needed, so onDestroyView keeps it for the restored
            // fragment.
            hasSavedImage = true
        }
    }

    /**
     * Reacts to a single preference key: dismisses open dialogs and, for a premium user, turns off
     * watermark drawing on the canvas.
     */
    public override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        if (!TextUtils.equals(key, StringDecoder.decode("", ""))) {
            return
        }

        dismissDialogs()
        if (NetworkUtils.isPremium(mContext) && faceEditorView != null) {
            faceEditorView!!.setEnableDrawWatermark(false)
        }
    }

    /**
     * Builds the screen: finds the veil frame and apply button, inflates the canvas into the
     * shared container, builds the list and subscribes to repository updates and event channels.
     * It ends in the loading state, which onActivityCreated lifts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        veilFrame = view.findViewById<VeilRecyclerFrameView?>(R.id.afx)
        recyclerView = veilFrame!!.getRecyclerView()
        applyButton = view.findViewById<View?>(R.id.ff)

        val appContext = mContext
        SignatureChecker.verifySignature(appContext)
        SignatureVerifier.verifySignature(appContext)

        if (!isActivityReady()) {
            val activity = host
            if (activity != null) {
                Navigator2.closeFragment(activity, AiCartoonFragment::class.java)
            }
            return
        }

        // A non-null bundle means this view is a recreation; onResume branches on it.
        hasRestoreState = savedInstanceState != null

        containerLayout = findContainerLayout()

        if (containerLayout != null) {
            ViewUtils.setVisible(containerLayout, true)
            // Leftover children from an earlier inflation are removed so only one canvas is
            // attached.
            if (containerLayout!!.getChildCount() != 0) {
                containerLayout!!.removeAllViews()
            }

            val containerView: View = LayoutInflater.from(mContext).inflate(R.layout.gn, this.containerLayout, true)

            faceEditorView = containerView.findViewById<FaceEditorView?>(R.id.cc)
            faceEditorView!!.setCropStateListener(this)
            statusText = containerView.findViewById<TextView?>(R.id.ab7)
            statusProgress = containerView.findViewById<View?>(R.id.ab5)
            imageView = containerView.findViewById<ImageView?>(R.id.st)
        }

        val itemList = ListSnapshots.getCartoons()
        adapter = CartoonAdapter(mContext, itemList)
        recyclerView!!.setAdapter(adapter)

        layoutManager = ScrollableLayoutManager(mContext)
        // Scrolling stays off until setLoadingState(false) turns it on.
        layoutManager!!.mScrollEnabled = false
        recyclerView!!.setLayoutManager(layoutManager)

        recyclerView!!.setClipToPadding(false)
        // The 17 dp side padding with clipToPadding off lets items scroll under the padding edges.
        recyclerView!!.setPadding(Analytics2.dpToPx(mContext, 17f), 0, Analytics2.dpToPx(mContext, 17f), 0)

        // Too few items: show placeholder rows until the list is reloaded
        if (itemList.size < 2) {
            val targetRv = if (veilFrame != null) veilFrame!!.getVeiledRecyclerView() else null
            if (veilFrame != null) {
                // Placeholders share the real list's layout manager and padding so both rows line
                // up.
                veilFrame!!.setLayoutManager(layoutManager!!)
            }
            if (veilFrame != null) {
                // Twelve placeholder rows stand in until onStateChanged reloads the list.
                veilFrame!!.addVeiledItems(12)
            }
            if (targetRv != null) {
                targetRv.setClipToPadding(false)
            }
            if (targetRv != null) {
                targetRv.setPadding(Analytics2.dpToPx(mContext, 17f), 0, Analytics2.dpToPx(mContext, 17f), 0)
            }
            if (veilFrame != null) veilFrame!!.veil()
        }

        RecyclerViewHelper.getOrCreate(recyclerView!!).adapterObserver = DialogCallback(this, 19)
        // List and undo/redo stay disabled until onActivityCreated enables them.
        setListsVisible(false)
        undoButton.isEnabled = true

        ResourceRepository.getInstance().getFeaturedList()
        ResourceRepository.getInstance().addListener(this)

        // Each of the four event types routes to SwitchResultHandler with its own index; all
        // observers use the view lifecycle owner.
        val eventBus = EventBus.bus
        eventBus.getChannel(RetakeEvent::class.java)
            .observe(getViewLifecycleOwner(), SwitchResultHandler(this, 0))
        eventBus.getChannel(ResultEvent::class.java)
            .observe(getViewLifecycleOwner(), SwitchResultHandler(this, 1))
        eventBus.getChannel(ResetEvent::class.java)
            .observe(getViewLifecycleOwner(), SwitchResultHandler(this, 2))
        eventBus.getChannel(SelectionEvent::class.java)
            .observe(getViewLifecycleOwner(), SwitchResultHandler(this, 3))

        StringDecoder.launch(
            MiscUtils.lifecycleScope(getViewLifecycleOwner()),
            null,
            null,
            LifecycleScopeCollector(this, null),
            3
        )

        imageView!!.setOnClickListener(ViewClickListener(this, 8))

        // The loading look holds until onActivityCreated calls setLoadingState(false).
        this.setLoadingState(true)
        val content = compareButton
        if (content != null) {
            // Enabled here and given the touch handler, though onActivityCreated hides the compare
            // button.
            content.setEnabled(true)
            compareButton.setOnTouchListener(DropdownTouchListener(this, 2))
        }
    }

    /**
     * Reads back what onSaveInstanceState wrote, before onResume uses the pending flags, and posts
     * a DataEvent when state was restored.
     */
    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            pendingRetryDialog = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            pendingPurchase = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            pendingIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
            savedSelection = savedInstanceState.getInt(StringDecoder.decode("", ""), -1)

            if (savedInstanceState.containsKey(StringDecoder.decode("", ""))) {
                savedEditIndex =
                    savedInstanceState.getInt(StringDecoder.decode("", ""))
            } else {
                savedEditIndex = null
            }

            EventBus.bus.getChannel(DataEvent::class.java)
                .post(DataEvent(100))
        }
    }

    /**
     * Loading shows the image view and apply button and makes the list and undo/redo INVISIBLE, so
     * their space is kept. Leaving loading reverses this and is the only place list scrolling is
     * enabled.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.setVisible(imageView, true)
            ViewUtils.setVisibility(View.INVISIBLE, veilFrame as View?)
            ViewUtils.setVisibility(View.INVISIBLE, redoButton)
            ViewUtils.setVisibility(View.INVISIBLE, undoButton)
            ViewUtils.setVisibility(View.VISIBLE, applyButton)
        } else {
            ViewUtils.setVisible(imageView, false)
            ViewUtils.setVisible(veilFrame as View?, true)
            ViewUtils.setVisible(redoButton, true)
            ViewUtils.setVisible(undoButton, true)
            ViewUtils.setVisible(applyButton, false)

            if (layoutManager != null) layoutManager!!.mScrollEnabled = true
        }
    }

    /**
     * Changes only the enabled state of undo, redo and the list, not their visibility.
     */
    fun setListsVisible(listBuyList: Boolean) {
        ViewUtils.setEnabledState(redoButton, listBuyList)
        ViewUtils.setEnabledState(undoButton, listBuyList)
        ViewUtils.setEnabledState(recyclerView, listBuyList)
    }

    /**
     * Stored in loadingDialog so onDestroyView can dismiss it; shown only while the fragment is
     * added.
     */
    fun showProcessFailedDialog() {
        Logger.logMessage(logTag, StringDecoder.decode("", ""))
        if (isDetachedOrDestroyed()) {
            dismissLoading()
        }
        if (isAdded) {
            this.loadingDialog = ConfirmDialog()
            this.loadingDialog!!.setTitle(this.resources.getString(R.string.vm))
            this.loadingDialog!!.setStyle(3)
            this.loadingDialog!!.setIconRes(R.drawable.sl)
            this.loadingDialog!!.setCancelable(true)
            val ok = this.resources.getString(R.string.wy)
            val listener = DialogListener(5)
            this.loadingDialog!!.setButtonText(ok)
            this.loadingDialog!!.setOnPositiveClick(listener)
            this.loadingDialog!!.showSafely(this.getChildFragmentManager())
        }
    }

    fun showNetworkErrorDialog() {
        this.loadingDialog = ConfirmDialog()
        this.loadingDialog!!.setMessage(this.resources.getString(R.string.qa))
        this.loadingDialog!!.setTitle(this.resources.getString(R.string.q_))
        this.loadingDialog!!.setStyle(0)
        this.loadingDialog!!.setIconRes(R.drawable.s4)
        this.loadingDialog!!.setCancelable(true)
        val ok = this.resources.getString(R.string.wy)
        val listener = DialogListener(6)
        this.loadingDialog!!.setButtonText(ok)
        this.loadingDialog!!.setOnPositiveClick(listener)

        // showSafely reports whether the dialog was shown.
        val onGradient: Boolean = this.loadingDialog!!.showSafely(this.getChildFragmentManager())

        // Not shown while paused: retry in onResume
        if (this.paused && !onGradient) {
            this.pendingRetryDialog = true
        }
    }

    /**
     * Chooses where to go: with no adapter, straight to the edit image flow; otherwise a visible
     * RewardUnlockFragment or ExitConfirmDialogFragment is reopened first.
     */
    fun showPendingDialog() {
        if (isDetachedOrDestroyed()) {
            return
        }

        if (this.adapter == null) {
            this.openEditImageActivity()
            return
        }

        if (FragmentChecker.isFragmentVisible(this.host, RewardUnlockFragment::class.java)) {
            this.openPage(RewardUnlockFragment::class.java)
        } else if (
            FragmentChecker.isFragmentVisible(
                this.host,
                ExitConfirmDialogFragment::class.java
            )
        ) {
            this.openPage(ExitConfirmDialogFragment::class.java)
        } else {
            this.openEditImageActivity()
        }
    }

    /**
     * Logs a face detection event, then shows a non-cancelable progress dialog without a spinner
     * and with one action button. Errors from the fragment transaction or show are caught and
     * logged under the dialog tag.
     */
    fun showErrorDialog(message: String?) {
        val params = arrayOf<kotlin.Pair<String?, String?>>(
            kotlin.Pair(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        )
        Analytics2.logEventWithParams(
            AnalyticsEvent2.FaceDetect,
            StringDecoder.decode("", ""),
            *params
        )

        val progressDialog = ProgressDialogFragment()
        progressDialog.message = message
        progressDialog.setCancelable(false)
        progressDialog.showProgress = false
        progressDialog.cancelOnTouchOutside = false
        val action = this.resources.getString(R.string.wy)
        val listener = DialogCallback(progressDialog, 18)
        progressDialog.actionLabel = action
        progressDialog.callback = listener

        val fm: FragmentManager = this.getChildFragmentManager()
        val tag: String = ProgressDialogFragment.TAG
        try {
            if (progressDialog.isAdded() || fm.findFragmentByTag(tag) != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(progressDialog)
                transaction.commit()
            }
            progressDialog.show(fm, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logMessage(tag, StringDecoder.decode("", "") + e.message)
        }
    }

    /**
     * Tells the presenter editing has finished.
     */
    fun openEditImageActivity() {
        (presenter as AiFaceEditPresenter).finishEditing()
        if (isIntentTarget(15)) {
            val activity = host as EditImageActivity
        }
    }

    /**
     * Returns early when the fragment is detached or the adapter, processor or item is missing. It
     * then prepares the processor for the item, resets the shared tagger's cancelled flag and
     * progress, dispatches CartoonTask and shows one non-cancelable loading dialog.
     */
    fun startCartoonProcess(index: Int, shouldShowLoading: Boolean) {
        if (!isAdded) {
            return
        }

        val item = if (adapter == null) null else adapter!!.getItemAt(index)
        if (adapter == null || processor == null || item == null) {
            return
        }

        processor!!.prepareTask(index, item.getModelName(), null)

        val tagger = CartoonTaggerHolder.instance
        val currentProcessor = processor
        tagger.cancelled = false
        tagger.progress = 8

        EventTracker.logFatal("AICartoonProcess")

        val params = tagger.params

        // Params that already hold a value are handed to CartoonTask in mode 0; otherwise the
        // tagger is flagged running and mode 1 is used.
        if (params != null && params.value != null) {
            TaskExecutor.execute(CartoonTask(tagger, currentProcessor, 0))
        } else {
            tagger.running.set(true)
            val tmpPath = currentProcessor!!.getResultPath(0)
            val current = tagger.params
            // Skip starting a new job when the same image already has a finished result
            var alreadyDone = false
            // For a different path, params are reset to count 0, that path and no value; for the
            // same path, the existing params are kept.
            if (current != null && tmpPath == current.label) {
                alreadyDone = current.count != 0 && current.value != null
            } else {
                tagger.setParams(0, tmpPath, null)
            }

            if (!alreadyDone) {
                TaskExecutor.execute(CartoonTask(tagger, currentProcessor, 1))
            }
        }

        // The job is already dispatched; this only avoids a second dialog or showing one after
        // detachment.
        if (!isAdded || cartoonDialog != null) {
            return
        }

        cartoonDialog = LoadingDialogFragment()
        cartoonDialog!!.setCancelable(false)
        cartoonDialog!!.listener = ViewStateHolder(this, 12)
        cartoonDialog!!.message = getString(R.string.a67)
        cartoonDialog!!.showContainer = shouldShowLoading
        cartoonDialog!!.showSafely(this.getChildFragmentManager())

        if (cartoonDialog != null) {
            // The dialog opens at a random progress from RandomUtils.nextInt(5, 20).
            cartoonDialog!!.updateProgress(RandomUtils.nextInt(5, 20))
        }
    }

    /**
     * Uses the same install and premium gate as initData for the selected item. Premium users just
     * get their dialogs dismissed, and other allowed cases record the title event.
     */
    fun handleSaveClick() {
        if (adapter == null) {
            return
        }
        val selectModel = adapter!!.getItemAt(
            adapter!!.selectedPosition
        )
        if (selectModel == null) {
            return
        }

        if (selectModel.requiresInstall &&
            NetworkUtils.isFeatureEnabled(mContext, selectModel.getPackageName()) &&
            !NetworkUtils.isPremium(mContext)
        ) {
            showPrompt(getTitleText())
            return
        }

        if (NetworkUtils.isPremium(getContext())) {
            dismissDialogs()
            return
        }

        trackSimpleEvent(getTitleText())
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode("", "")
    }
}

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

class AiCartoonFragment : BaseEditFragment<AiCartoonView, AiFaceEditPresenter?>(), AiCartoonView, CropStateListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewCallback {

    var recyclerView: RecyclerView? = null
    var applyButton: View? = null
    var adapter: CartoonAdapter? = null
    var layoutManager: ScrollableLayoutManager? = null
    var destroyed = false
    var loadingDialog: AlertDialogFragment? = null
    var paused = false
    var pendingRetryDialog = false
    var pendingPurchase = false
    var pendingIndex = 0
    var faceEditorView: FaceEditorView? = null
    var statusText: TextView? = null
    var statusProgress: View? = null
    var originalBitmap: Bitmap? = null
    var containerLayout: FrameLayout? = null
    var processor: CartoonProcessor? = null
    var cartoonDialog: LoadingDialogFragment? = null
    var imageView: ImageView? = null
    var veilFrame: VeilRecyclerFrameView? = null

    var savedSelection: Int = -1
    var savedEditIndex: Int? = null
    var hasSavedImage = false

    var hasRestoreState = false

    var shouldReload = false

    // Checked once in onResume
    var needsRefresh = false

    override fun onPermissionResult(requestCode: Int, granted: Boolean) {
        if (isAdded && requestCode == 15 && granted) {
            Logger.logMessage(logTag, StringDecoder.decode("", ""))

            adapter!!.setItems(DatabaseHelper.loadItems(host))
            adapter!!.notifyDataSetChanged()

            val frame = veilFrame!!
            if (frame.isVeiled) {
                frame.isVeiled = false
                // Show the real list and hide the placeholder list
                val realContent: View = frame.getRecyclerView()
                realContent.visibility = View.VISIBLE
                realContent.bringToFront()
                val veiledContent: View = frame.getVeiledRecyclerView()
                veiledContent.visibility = View.GONE
            }

            AppContext2.getInstance().removeObserver(this)
        }
    }

    override fun updateActionState(state: CartoonState?) {
        if (!FragmentChecker.isFragmentVisible(host, AiCartoonFragment::class.java) || applyButton == null || faceEditorView == null) {
            return
        }
        if (!ViewUtils.isVisibleState(applyButton)) {
            applyButton!!.visibility = View.VISIBLE
        }
        if (state === CartoonState.READY) {
            if (ViewUtils.isShowing(findContainer())) {
                hideLoadingView()
            }
            applyButton!!.isEnabled = true
            ViewUtils.setVisible(statusProgress, false)
        } else if (state === CartoonState.ERROR) {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.getEnableWatermark()) {
                ViewUtils.setVisible(statusText, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.jb))
            }
        } else if (state === CartoonState.LOADING) {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.getEnableWatermark()) {
                ViewUtils.setVisible(statusProgress, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.jc))
            }
        } else {
            applyButton!!.isEnabled = false
            if (!faceEditorView!!.getEnableWatermark()) {
                ViewUtils.setVisible(statusProgress, true)
                ViewUtils.setTextIfNotEmpty(statusText, getString(R.string.iu))
            }
        }
    }

    override fun computeLayoutSize(width: Int, height: Int): Rect {
        val bottomPadding = ViewUtils.getBottomPadding(mContext)
        val toolbarHeight = ViewUtils.getToolbarHeight(mContext)
        return Rect(0, 0, width, height - getMenuType() - bottomPadding - toolbarHeight)
    }

    override fun onRestoreComplete() {
        if (isAdded) {
            trackEvent(getTitleText())
        }
    }

    override fun openSubscriptionPage() {
        val app = AiPhotoEditorApplication.getInstance()
        if (!ContextUtils.isOnline(AppContextHolder.getAppContext())) {
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            ActivityLauncher.launch(host, args, true)
        }
    }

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

    public override fun initData() {
        if (isDetachedOrDestroyed()) {
            return
        }
        val currentAdapter = adapter ?: return
        val selected = currentAdapter.selectedPosition
        if (selected > 0) {
            val item = currentAdapter.getItemAt(selected)
            if (item != null && item.requiresInstall &&
                ContextUtils.isPackageInstalled(mContext, item.getPackageName()) &&
                !ContextUtils.isOnline(mContext)
            ) {
                if (FeatureSwitch.isEnabled()) {
                    val activity = host
                    val featureKey = StringDecoder.decode("", "")
                    val context = mContext
                    val info = UnlockPageInfo()
                    info.source = StringDecoder.decode("", "")
                    info.featureKey = featureKey
                    val title = context.getString(R.string.aq)
                    info.title = title
                    info.subtitle = title
                    info.description = context.getString(R.string.a_a)
                    val products = ArrayList(AppContext2.getInstance().getFeaturedList())
                    val product = products.firstOrNull { it.id == StringDecoder.decode("", "") }
                    if (product != null) {
                        info.product = product
                        info.priceText = PriceFormatter.format(context, product.price, product.id)
                    }
                    ActivityLauncher.launchUnlock(activity, info, getTitleText())
                    return
                }
                showRewardDialog(getTitleText())
                return
            }
            if (item != null) {
                val title = item.title
                Analytics2.logEvent(AnalyticsEvent2.EditSave_AICartoon, title)
                Analytics2.flushEvents()
            }
        } else {
            Analytics2.logEvent(AnalyticsEvent2.EditSave_AICartoon, StringDecoder.decode("", ""))
        }
        onApplyStart()
        (presenter as AiFaceEditPresenter).applyCartoon()
    }

    public override fun setupListeners() {
        showPendingDialog()
    }

    override fun createPresenter(): AiFaceEditPresenter? {
        return AiFaceEditPresenter()
    }

    override fun createConfig() = MathUtils.create(FlowableSource(1, FragmentCallback(this, 5)))

    public override fun getTitleText(): String {
        return StringDecoder.decode("", "")
    }

    public override fun getScale(): Float {
        if (imageBounds.isEmpty()) {
            return 1.0f
        }
        val rectWidth = imageBounds.width()
        val rectHeight = imageBounds.height()
        val defaultWidth = Analytics2.getScreenWidth(mContext)
        return ScaleUtils.computeScale(defaultWidth, 2.0f, rectHeight.toFloat(), rectWidth.toFloat())
    }

    public override fun getCountText(): String? {
        return getString(R.string.a6s)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isActivityReady()) {
            val activity = host
            if (activity != null) {
                ActivityLauncher.close(activity)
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

        val ratio = originalBitmap!!.getWidth().toFloat() / originalBitmap!!.getHeight()
        val result = extractedDividerDetect(ratio)
        val bgBitmap = originalBitmap

        faceEditorView?.setInCropState(false)
        faceEditorView?.setOriginBitmap(originalBitmap)
        faceEditorView?.setBitmap(bgBitmap)

        ViewUtils.setVisible(contentView, false)

        if (adapter != null) {
            adapter!!.setOriginBitmap(originalBitmap)
            adapter!!.selectedPosition = 0
            adapter!!.notifyItemChanged(0)
        }

        processor = CartoonProcessor(originalBitmap, result.first as Int)

        TaskScheduler.execute(FragmentRunnable(this, 1))

        this.setLoadingState(false)
        this.setListsVisible(true)
        faceEditorView?.visibility = View.VISIBLE

        if (savedInstanceState != null) {
            faceEditorView?.post(FragmentRunnable(this, 3))

            val editIndex =
                savedInstanceState.getInt(StringDecoder.decode("", ""), -1)
            val path: String? = savedInstanceState.getString(StringDecoder.decode("", ""))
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
                        BitmapTask(
                            4,
                            this,
                            path
                        )
                    )
                }
                hasSavedImage = false
            }
        }
    }

    // Picks the preset aspect ratio closest to the given one; the returned index is 1-based
    private fun extractedDividerDetect(ratio: Float): Pair<Int, Float> {
        val ratios = floatArrayOf(1.0f, 0.8f, 1.3375f, 0.5625f, 1.77777f, 0.74766f, 1.5f, 0.66666f, 1.25f)
        var minGap = Math.abs(ratio - ratios[0])
        var closest = ratios[0]
        var index = 1
        for (i in 1 until 9) {
            val gap = Math.abs(ratio - ratios[i])
            if (gap < minGap) {
                index = i + 1
                closest = ratios[i]
                minGap = gap
            }
        }

        return Pair(index, closest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (destroyed || this.isDetached) {
            return
        }
        ViewUtils.clearTouchListener(contentView)
        ViewUtils.setVisible(contentView, false)
        setLoadingState(false)
        val tagger = CartoonTaggerHolder.instance
        if (tagger.params != null) {
            tagger.params = null
        }

        if (containerLayout != null) {
            faceEditorView?.setCropStateListener(null)
            containerLayout!!.removeAllViews()
            ViewUtils.setVisible(containerLayout, false)
        }

        destroyed = true
        if (loadingDialog != null && loadingDialog!!.dialog != null && loadingDialog!!.dialog!!.isShowing() && !loadingDialog!!.isRemoving()) {
            loadingDialog!!.dismissAllowingStateLoss()
        }

        tagger.cancelled = true
        if (cartoonDialog != null) {
            cartoonDialog!!.dismissAllowingStateLoss()
        }

        cartoonDialog = null
        loadingDialog = null
        dismissDialogs()
        dismissLoading()
        AppContext2.getInstance().removeObserver(this)

        // Release the processor only when no result was saved for restoring
        if (processor != null && !hasSavedImage) {
            TaskScheduler.execute(ProcessorRunnable(processor, 3))
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    public override fun onResume() {
        super.onResume()
        paused = false
        if (hasRestoreState) {
            if (!FragmentChecker.isFragmentVisible(host, RewardUnlockFragment::class.java)) {
                try {
                    UiTaskQueue.enqueue(PendingUiTask(2))
                    UiTaskQueue.flush()
                } catch (e: Exception) {
                }
            }

            if (!FragmentChecker.isFragmentVisible(host, PremiumFragment::class.java)) {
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
            if (isAdded && !FragmentChecker.isFragmentVisible(host, ProgressDialog2::class.java)) {
                DialogFactory.newArgsFragment(index)
                    .showDialog(this.getChildFragmentManager())
            }
        }
        if (pendingRetryDialog) {
            pendingRetryDialog = false
            showNetworkErrorDialog()
        }

        if ((presenter as AiFaceEditPresenter?)!!.shouldShowPluginDetail()) {
            this.openPage(AiCartoonFragment::class.java)
        }

        if (this.needsRefresh) {
            this.needsRefresh = false
            val view = this.getView()
            if (view != null) {
                view.post(FragmentRunnable(this, 0))
            }
        }
    }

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
            hasSavedImage = true
        }
    }

    public override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        if (!TextUtils.equals(key, StringDecoder.decode("", ""))) {
            return
        }

        dismissDialogs()
        if (ContextUtils.isOnline(mContext) && faceEditorView != null) {
            faceEditorView!!.setEnableDrawWatermark(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        veilFrame = view.findViewById<VeilRecyclerFrameView?>(R.id.afx)
        recyclerView = veilFrame!!.getRecyclerView()
        applyButton = view.findViewById<View?>(R.id.ff)

        val appContext = mContext
        CacheWarmer.warm(appContext)
        ModelWarmer.warm(appContext)

        if (!isActivityReady()) {
            val activity = host
            if (activity != null) {
                ActivityLauncher.redirectTo(activity, AiCartoonFragment::class.java)
            }
            return
        }

        hasRestoreState = savedInstanceState != null

        containerLayout = findContainerLayout()

        if (containerLayout != null) {
            ViewUtils.setVisible(containerLayout, true)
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

        val itemList = DatabaseHelper.loadItems(host)
        adapter = CartoonAdapter(mContext, itemList)
        recyclerView!!.setAdapter(adapter)

        layoutManager = ScrollableLayoutManager(mContext)
        layoutManager!!.setScrollEnabled(false)
        recyclerView!!.setLayoutManager(layoutManager)

        recyclerView!!.setClipToPadding(false)
        recyclerView!!.setPadding(Analytics2.dpToPx(mContext, 17f), 0, Analytics2.dpToPx(mContext, 17f), 0)

        // Too few items: show placeholder rows until the list is reloaded
        if (itemList.size < 2) {
            val targetRv = if (veilFrame != null) veilFrame!!.getVeiledRecyclerView() else null
            if (veilFrame != null) {
                veilFrame!!.setLayoutManager(layoutManager!!)
            }
            if (veilFrame != null) {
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

        RecyclerDecor.getOrCreate(recyclerView!!).setAdapterObserver(DialogCallback(this, 19))
        setListsVisible(false)
        undoButton.isEnabled = true

        AppContext2.getInstance().getFeaturedList()
        AppContext2.getInstance().addListener(this)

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

        this.setLoadingState(true)
        val content = contentView
        if (content != null) {
            content.setEnabled(true)
            contentView.setOnTouchListener(DropdownTouchListener(this, 2))
        }
    }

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

            if (layoutManager != null) layoutManager!!.setScrollEnabled(true)
        }
    }

    fun setListsVisible(listBuyList: Boolean) {
        ViewUtils.setEnabledState(redoButton, listBuyList)
        ViewUtils.setEnabledState(undoButton, listBuyList)
        ViewUtils.setEnabledState(recyclerView, listBuyList)
    }

    fun showProcessFailedDialog() {
        Logger.logMessage(logTag, StringDecoder.decode("", ""))
        if (isDetachedOrDestroyed()) {
            dismissLoading()
        }
        if (isAdded) {
            this.loadingDialog = AlertDialogFragment()
            this.loadingDialog!!.setTitle(this.resources.getString(R.string.vm))
            this.loadingDialog!!.setStyle(3)
            this.loadingDialog!!.setIconRes(R.drawable.sl)
            this.loadingDialog!!.setDismissOnBack(true)
            val ok = this.resources.getString(R.string.wy)
            val listener: AlertDialogFragment.DialogListener = DialogListener(5)
            this.loadingDialog!!.setPositiveLabel(ok)
            this.loadingDialog!!.setCallback(listener)
            this.loadingDialog!!.showFragment(this.getChildFragmentManager())
        }
    }

    fun showNetworkErrorDialog() {
        this.loadingDialog = AlertDialogFragment()
        this.loadingDialog!!.setMessage(this.resources.getString(R.string.qa))
        this.loadingDialog!!.setTitle(this.resources.getString(R.string.q_))
        this.loadingDialog!!.setStyle(0)
        this.loadingDialog!!.setIconRes(R.drawable.s4)
        this.loadingDialog!!.setDismissOnBack(true)
        val ok = this.resources.getString(R.string.wy)
        val listener: AlertDialogFragment.DialogListener = DialogListener(6)
        this.loadingDialog!!.setPositiveLabel(ok)
        this.loadingDialog!!.setCallback(listener)

        val onGradient: Boolean = this.loadingDialog!!.showFragment(this.getChildFragmentManager())

        // Not shown while paused: retry in onResume
        if (this.paused && !onGradient) {
            this.pendingRetryDialog = true
        }
    }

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
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        progressDialog.setShowProgress(false)
        progressDialog.setCancelOnTouchOutside(false)
        val action = this.resources.getString(R.string.wy)
        val listener: ProgressDialogFragment.DialogCallback = DialogCallback(progressDialog, 18)
        progressDialog.setActionLabel(action)
        progressDialog.setCallback(listener)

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

    fun openEditImageActivity() {
        (presenter as AiFaceEditPresenter).cancelEdit()
        if (isIntentTarget(15)) {
            val activity = host as EditImageActivity
        }
    }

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

        if (params != null && params.value != null) {
            TaskScheduler.execute(CartoonJob(tagger, currentProcessor, 0))
        } else {
            tagger.running.set(true)
            val tmpPath = currentProcessor!!.getResultPath(0)
            val current = tagger.params
            // Skip starting a new job when the same image already has a finished result
            var alreadyDone = false
            if (current != null && tmpPath == current.label) {
                alreadyDone = current.count != 0 && current.value != null
            } else {
                tagger.updateParams(0, tmpPath, null)
            }

            if (!alreadyDone) {
                TaskScheduler.execute(CartoonJob(tagger, currentProcessor, 1))
            }
        }

        if (!isAdded || cartoonDialog != null) {
            return
        }

        cartoonDialog = LoadingDialogFragment()
        cartoonDialog!!.setCancelable(false)
        cartoonDialog!!.setListener(AdCallbackImpl(this, 12))
        cartoonDialog!!.setMessage(getString(R.string.a67))
        cartoonDialog!!.setShowContainer(shouldShowLoading)
        cartoonDialog!!.showSafely(this.getChildFragmentManager())

        if (cartoonDialog != null) {
            cartoonDialog!!.updateProgress(RandomUtils.randomInt(5, 20))
        }
    }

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
            ContextUtils.isPackageInstalled(mContext, selectModel.getPackageName()) &&
            !ContextUtils.isOnline(mContext)
        ) {
            showPrompt(getTitleText())
            return
        }

        if (ContextUtils.isOnline(getContext())) {
            dismissDialogs()
            return
        }

        trackEvent(getTitleText())
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode("", "")
    }
}

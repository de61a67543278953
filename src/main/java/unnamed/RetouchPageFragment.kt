package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.opengl.Matrix
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BeautyEditorSurfaceView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

class RetouchPageFragment :
    BaseEditFragment<RetouchView, EditorSaveFragment>(),
    RetouchView,
    View.OnClickListener,
    ClickOwner,
    ToolbarListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    Callback3 {
    val history = ArrayList<CacheRegistry>(50)
    val layers = ArrayList<PositionParams>()
    val handler = FragmentHandler(this)
    val faceEffectLazy = lazy(LazyFactory(10))
    var currentTool = 1
    val scrollListener = ScrollHelper(this, 24)
    val remoteProcessorLazy = lazy(LazyFactory(11))
    var awaitingResult = false
    var toolsRecycler: RecyclerView? = null
    var intensitySeekBar: IndicatorSeekBar? = null
    var seekBarContainer: FrameLayout? = null
    var toolAdapter: ImageListener? = null
    var controlsEnabled = false
    var surfaceContainer: FrameLayout? = null
    var editorSurface: BeautyEditorSurfaceView? = null
    var loadingAnimation: LottieAnimationView? = null
    var sourceBitmap: Bitmap? = null
    var spinnerAnimation: LottieAnimationView? = null
    var previewBitmap: Bitmap? = null
    var loadJob: Job? = null
    var skipPreview = false
    var defaultToolApplied = false
    var paused = false
    var pendingTool = false
    var pendingToolId = 0
    var applyJob: Job? = null
    var pendingLayers: ArrayList<PositionParams>? = null
    var alertDialog: AlertDialogFragment? = null
    var retryPending = false
    var applyRequested = false
    var skipApply = false
    var loadingDialog: ProgressDialogFragment? = null
    var offlineDialog: AlertDialogFragment? = null
    var dialogShown = false
    var faceDetectDialog: AlertDialogFragment? = null

    override fun onFlagChanged(notice: String?, selected: Boolean) {
        if (!awaitingResult) {
            return
        }
        if (StringDecoder.decode("", "") == notice) {
            awaitingResult = false
            dismissProgressDialog()
            if (retryPending) {
                showRetryDialog()
            }
        }
    }

    override fun onResourceReady(key: String?) {
        if (awaitingResult && key == StringDecoder.decode("", "")) {
            awaitingResult = false
            if (retryPending) {
                dismissProgressDialog()
            }
            retryPending = false
            val list = pendingLayers
            val bitmap = sourceBitmap
            if (list != null && !list.isEmpty() && ImageProcessorTools.isValid(bitmap)) {
                applyFilters(list, bitmap!!, false)
            }
        }
    }

    override fun onPathSelected(path: String?) {
    }

    override fun onItemClicked(position: Int, name: String?) {
    }

    override fun getMenuType(): Int {
        return requireResources().getDimensionPixelSize(R.dimen.s4)
    }

    override fun getTitleResId(): Int {
        return R.string.a8k
    }

    override fun getScreenName(): String {
        return TAG29
    }

    companion object {
        val TAG29: String = StringDecoder.decode("", "")

        /**
         * Loads the processed preview for [bitmap], from [cache] when possible.
         */
        @JvmStatic
        suspend fun loadPreviewBitmap(
            fragment: RetouchPageFragment,
            bitmap: Bitmap?,
            cache: BitmapCache2?
        ): Pair<Boolean, Bitmap?> {
            val isValid = bitmap != null && !bitmap.isRecycled

            if (!isValid) {
                return Pair(false, null)
            }

            val outcome = runCatching<Pair<Boolean, Bitmap?>> {
                fragment.showLoadingDialog()

                val imageId = fragment.generateImageId(bitmap)

                // Check memory cache
                var result: Bitmap? = cache?.get(imageId)
                if (result != null && result.isRecycled) {
                    result = null
                }

                if (result != null) {
                    return@runCatching Pair(true, result)
                }

                // Check network availability
                val networkAvailable = ConfigurationUtils.isNetworkAvailable(fragment.mContext)

                if (!networkAvailable) {
                    // No network - show error
                    if (fragment.isAdded) {
                        val dialog = AlertDialogFragment()
                        fragment.offlineDialog = dialog

                        dialog.message = fragment.resources.getString(R.string.vm)
                        dialog.buttonStyle = 3
                        dialog.iconRes = R.drawable.sl
                        dialog.setCancelable(false)
                        dialog.closeVisible = false

                        val buttonText = fragment.resources.getString(R.string.wy)
                        val callback = EditorFragment2(fragment, 2)

                        dialog.positiveText = buttonText
                        dialog.positiveListener = callback

                        fragment.offlineDialog!!.showDialog(fragment.childFragmentManager)
                    }
                    return@runCatching Pair(false, null)
                }
                // Process image
                val remoteProcessor = fragment.remoteProcessorLazy.value as RemoteProcessor

                val processed = remoteProcessor.process(
                    StringDecoder.decode("", ""),
                    imageId,
                    bitmap
                )

                if (processed != null) {
                    cache?.put(processed, imageId)
                    result = processed
                }

                // Check if processing failed
                val processingSuccess = ImageProcessorTools.isValid(result)

                if (!processingSuccess) {
                    if (fragment.isAdded) {
                        val errorCode = (fragment.remoteProcessorLazy.value as RemoteProcessor).errorCode

                        val effectType = when (errorCode) {
                            10001 -> 1
                            114 -> 0
                            else -> null
                        }

                        if (effectType != null) {
                            if (fragment.paused) {
                                fragment.pendingToolId = effectType
                                fragment.pendingTool = true
                            } else {
                                if (fragment.isAdded) {
                                    val hasDialog = FragmentChecker.hasFragment(
                                        fragment.mActivity,
                                        ProgressDialog2::class.java
                                    )

                                    if (!hasDialog) {
                                        val dialogFragment = DialogFactory.newInstance(effectType)
                                        dialogFragment.showSafely(fragment.childFragmentManager)
                                    }
                                }
                            }
                            return@runCatching Pair(false, null)
                        }

                        // General error
                        val dialog = AlertDialogFragment()

                        dialog.title = fragment.resources.getString(R.string.qa)
                        dialog.message = fragment.resources.getString(R.string.q_)
                        dialog.iconRes = R.drawable.s4
                        dialog.buttonStyle = 0
                        dialog.setCancelable(true)
                        dialog.closeVisible = false

                        val buttonText = fragment.resources.getString(R.string.wy)
                        val callback = DialogListener(10)

                        dialog.positiveText = buttonText
                        dialog.positiveListener = callback

                        dialog.showDialog(fragment.childFragmentManager)
                    }
                    return@runCatching Pair(false, null)
                }

                Pair(false, result)
            }.getOrElse { error ->
                Logger4.error(TAG29, StringDecoder.decode("", ""), error)
                Pair(false, null)
            }

            runCatching {
                fragment.loadingDialog?.dismissAllowingStateLoss()
            }
            fragment.loadingDialog = null
            fragment.dialogShown = false
            return outcome
        }
    }

    fun applyFilters(layers: ArrayList<PositionParams>, bitmap: Bitmap?, showDialog: Boolean) {
        pendingLayers = layers
        val params = layers

        val resourceReady = FaceParams.isResourceReady(mContext, StringDecoder.decode("", ""))

        if (resourceReady) {
            awaitingResult = false

            if (showDialog) {
                dismissProgressDialog()
            }

            launchFilterJob(bitmap, params)
        } else {
            val networkAvailable = ConfigurationUtils.isNetworkAvailable(mContext)

            if (networkAvailable) {
                val resourceRepository = ResourceRepository.getInstance()
                val isDownloading = resourceRepository.isDownloading()

                if (isDownloading) {
                    awaitingResult = true

                    if (showDialog) {
                        showErrorDialog()
                    }
                } else {
                    if (showDialog) {
                        awaitingResult = false
                        showRetryDialog()
                    }
                }
            } else {
                awaitingResult = false

                if (showDialog) {
                    showApplyError()
                }
            }
        }
    }

    /**
     * Generates an id for the image; falls back to a random id on failure.
     */
    suspend fun generateImageId(bitmap: Bitmap?): String {
        return try {
            withContext(Dispatchers.IO, ImageIdTask(bitmap, null))
        } catch (e: Throwable) {
            val tag = StringDecoder.decode("", "")
            val message = e.message
            val prefix = StringDecoder.decode("", "")

            Logger4.debug(tag, prefix + message)

            // Fallback: generate UUID hashcode
            UUID.randomUUID().hashCode().toString()
        }
    }

    fun launchFilterJob(bitmap: Bitmap?, layers: ArrayList<PositionParams>) {
        val existingJob = this.applyJob
        if (existingJob != null) {
            existingJob.cancel()
        }
        this.applyJob = lifecycleScope.launch(
            Dispatchers.IO,
            block = FilterApplyTask(layers, this, bitmap, null)
        )
    }

    override fun createPresenter(): Presenter {
        val presenter = EditorSaveFragment()
        presenter.retouchFragment = this
        EditorUtils.prepareEditor()
        EditorUtils.resetEditorState()
        return presenter
    }

    override fun createConfig(): ScreenConfig {
        return TextLayoutCache.create(
            ClickTarget(this, 1),
            DialogListener(11),
            2
        )
    }

    override fun getLayoutId(): Int = R.layout.bx

    override fun initData() {
        if (isActivityReady()) {
            return
        }
        val tag = StringDecoder.decode("", "")
        Logger4.debug(TAG29, tag)
        val isBlemish = FragmentChecker.hasFragment(mActivity, BlemishFragment::class.java)
        if (isBlemish) {
            val fragment = ActivityLauncher.findFragment(mActivity, BlemishFragment::class.java)
            val blemish = fragment as BlemishFragment
            val hasPending = blemish.adjustmentPending
            val applied = if (hasPending) {
                val isPremium = ContextUtils.isPremium(blemish.mContext)
                if (!isPremium) {
                    val bundle = Bundle()
                    val key = StringDecoder.decode("", "")
                    val value = StringDecoder.decode("", "")
                    bundle.putString(key, value)
                    ActivityLauncher.launchWithExtras(
                        blemish.activity as ContextHolder,
                        bundle,
                        true
                    )
                    false
                } else {
                    val viewModel = blemish.presenter as BlemishViewModel
                    viewModel.applyEdits()
                }
            } else {
                val viewModel = blemish.presenter as BlemishViewModel
                viewModel.applyEdits()
            }
            if (applied) {
                val adapter = this.toolAdapter
                if (adapter != null) {
                    adapter.markTool(4, true, true)
                }
            }
        } else {
            val isWrinkle = FragmentChecker.hasFragment(mActivity, WrinkleEditFragment::class.java)
            if (isWrinkle) {
                val fragment = ActivityLauncher.findFragment(mActivity, WrinkleEditFragment::class.java)
                val wrinkle = fragment as WrinkleEditFragment
                wrinkle.exitRequested = true
                val viewModel = wrinkle.presenter as FaceEffectPresenter
                val modelManager = viewModel.modelManager
                val model = modelManager.model
                val isLoaded = model != null && model.state.isReady()
                val started = if (isLoaded) {
                    modelManager.model?.pause()
                    EditorUtils.getItemManager().invalidate()
                    val navigator = viewModel.mvpView as BlemishNavigator
                    navigator.showProgress(false)
                    val ctx = viewModel.context
                    if (ProcessingFactory.instance == null) {
                        ProcessingFactory.instance = ProcessingFactory(ctx, 37)
                    }
                    val task: SaveTask = ProcessingFactory.instance!!
                    task.taskId = BitmapFileUtils.newTaskId()
                    task.start(viewModel, viewModel)
                    true
                } else {
                    viewModel.close()
                    false
                }
                if (started) {
                    val adapter = this.toolAdapter
                    if (adapter != null) {
                        val toolId = if (wrinkle.getMenuType() == 5) 7 else 5
                        adapter.markTool(toolId, true, true)
                    }
                }
            } else {
                val adapter = this.toolAdapter
                var hasEditedTool = false
                if (adapter != null) {
                    val states = adapter.editedStates
                    if (states != null) {
                        for (index in 0 until states.size()) {
                            if (states.valueAt(index)) {
                                hasEditedTool = true
                                break
                            }
                        }
                    }
                }
                if (!hasEditedTool) {
                    (presenter as EditorSaveFragment).exit()
                    return
                }
                if (canUseAutoSelect()) {
                    val bundle = Bundle()
                    val label = getLayerLabelKey()
                    bundle.putString(StringDecoder.decode("", ""), label)
                    ActivityLauncher.launchWithExtras(activity as ContextHolder, bundle, true)
                    return
                }
                val surface = this.editorSurface
                if (surface != null) {
                    val gestureListener = surface.getGestureListener()
                    if (gestureListener != null) {
                        val transform = gestureListener.transform
                        Matrix.setIdentityM(transform.matrix, 0)
                        transform.update()
                    }
                }
                showSavingProgress()
                Analytics2.markEdited()
                val savePresenter = presenter as EditorSaveFragment
                val bitmap = this.sourceBitmap
                val ctx = savePresenter.context
                if (RetouchSaveTask.instance == null) {
                    RetouchSaveTask.instance = RetouchSaveTask(ctx, 29)
                } else {
                    SaveTask.currentType = 29
                }
                val task = RetouchSaveTask.instance!!
                task.taskId = BitmapFileUtils.newTaskId()
                task.isRetouch = true
                val retouchFragment = savePresenter.mvpView as RetouchPageFragment
                task.params = retouchFragment.layers
                task.bitmap = bitmap
                task.surfaceView = retouchFragment.editorSurface
                task.start(savePresenter, savePresenter)
            }
        }
    }

    override fun setupListeners() {
        val tag = StringDecoder.decode("", "")
        Logger4.debug(TAG29, tag)
        onBackHandled()
    }

    fun onBackHandled() {
        val adapter = toolAdapter!!
        adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()

        val isExitDialog = FragmentChecker.hasFragment(
            mActivity,
            ExitConfirmDialogFragment::class.java
        )

        if (isExitDialog) {
            val fragmentClass = ExitConfirmDialogFragment::class.java
            this.openActivity(fragmentClass)
            return
        }

        // Redirect to BlemishFragment if active
        val isBlemish = FragmentChecker.hasFragment(
            mActivity,
            BlemishFragment::class.java
        )

        if (isBlemish) {
            val fragment = ActivityLauncher.findFragment(mActivity, BlemishFragment::class.java)
            val blemish = fragment as BlemishFragment

            // Close the popup if open
            val acneView: AcneView? = blemish.acneView
            if (acneView != null) {
                acneView.popupHelper?.popupWindow?.dismiss()
            }

            // Check if should return to ProcessingPlaceholder
            val viewModel = blemish.presenter as BlemishViewModel
            val currentActivity = (viewModel.mvpView as BlemishNavigator).mActivity

            val isMatch = FragmentChecker.isTopFragment(currentActivity, ProcessingPlaceholder::class.java)

            if (isMatch) {
                (viewModel.mvpView as BlemishNavigator).openActivity(null)
            } else {
                (viewModel.mvpView as BlemishNavigator).openActivity(BlemishFragment::class.java)
            }
            return
        }

        // Redirect to WrinkleEditFragment if active
        val isWrinkle = FragmentChecker.hasFragment(
            mActivity,
            WrinkleEditFragment::class.java
        )

        if (isWrinkle) {
            val fragment = ActivityLauncher.findFragment(mActivity, WrinkleEditFragment::class.java)
            val wrinkle = fragment as WrinkleEditFragment
            val hasProcessing = FragmentChecker.hasFragment(
                wrinkle.mActivity,
                ProcessingPlaceholder::class.java
            )

            if (!hasProcessing) {
                wrinkle.exitRequested = true
                val viewModel = wrinkle.presenter as FaceEffectPresenter
                viewModel.close()
                return
            }

            // Return to ProcessingPlaceholder
            wrinkle.openActivity(ProcessingPlaceholder::class.java)
            val isPremium = ContextUtils.isPremium(wrinkle.mContext)
            if (!isPremium) {
                wrinkle.showUpgrade()
            }
            return
        }

        val presenter = this.presenter as EditorSaveFragment
        presenter.exit()

        val shouldShowAd = shouldShowAd(26)
        if (shouldShowAd) {
            val isEditImage = mActivity is EditImageActivity
        }
    }

    override fun recordSeekBarState(barView: IndicatorSeekBar?) {
        if (barView == null) return

        val states = this.history

        val MAX_HISTORY = 50
        if (states.size == MAX_HISTORY) {
            states.removeAt(0)
        }

        barView.progressValue
        val currentLayer = this.layers[0]
        val layerCopy = CacheRegistry(currentLayer)
        states.add(layerCopy)

        val hasChanges = this.hasEdits()
        if (hasChanges) {
            ViewUtils.setVisible(this.confirmButton, true)
        } else {
            ViewUtils.setVisible(this.confirmButton, false)
        }

        this.updateToolLabel()
    }

    override val titleText: String
        get() = getLayerLabelKey()
    override val hintText: String
        get() = StringDecoder.decode("", "")

    override fun onStartTrackingTouch(bar: IndicatorSeekBar?) {
    }

    override fun onProgressChanged(bar: IndicatorSeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val adapter = this.toolAdapter!!
            val item = adapter.getSelectedItem()

            if (item != null) {
                val parameterList = this.layers
                val first = parameterList[0]
                val id = item.id

                FaceAdjustments.setValue(first, id, progress / 100.0f)

                this.editorSurface?.render(sourceBitmap, parameterList)

                val hasProgress = progress != 0
                this.toolAdapter?.markTool(id, hasProgress, true)
            }
        }
    }

    override fun onTouchStart() {
    }

    override fun onTouchEnd() {
    }

    fun getLayerLabelKey(): String {
        val parameterList = this.layers
        var `object`: PositionParams? = null
        `object` = `parameterList`.firstOrNull()
        if (`object` == null) {
            return StringDecoder.decode("", "")
        }

        val layerManager: FaceEffect = this.getLayerManager()
        val isModified: Boolean = layerManager.isModified()
        if (!isModified && !FaceAdjustments.hasPremiumEdit(`object`)) {
            val hasBlemish: Boolean = FaceAdjustments.isEdited(`object`, 6)
            if (hasBlemish) {
                return StringDecoder.decode("", "")
            }
            val hasBrow: Boolean = FaceAdjustments.isEdited(`object`, 9)
            if (hasBrow) {
                return StringDecoder.decode("", "")
            }
            val hasNose: Boolean = FaceAdjustments.isEdited(`object`, 11)
            if (hasNose) {
                return StringDecoder.decode("", "")
            }
            return StringDecoder.decode("", "")
        }
        return StringDecoder.decode("", "")
    }

    fun getLayerManager(): FaceEffect {
        return this.faceEffectLazy.value as FaceEffect
    }

    override fun getToolTitle(): String {
        val parameterList = this.layers
        var `object`: PositionParams? = null
        `object` = `parameterList`.firstOrNull()
        if (`object` == null) {
            return getString(R.string.a1z)
        }

        val layerManager: FaceEffect = this.getLayerManager()
        val isModified: Boolean = layerManager.isModified()
        if (!isModified && !FaceAdjustments.hasPremiumEdit(`object`)) {
            val hasBlemish: Boolean = FaceAdjustments.isEdited(`object`, 6)
            if (hasBlemish) {
                return this.getString(R.string.a24)
            }
            val hasBrow: Boolean = FaceAdjustments.isEdited(`object`, 9)
            if (hasBrow) {
                return this.getString(R.string.a2b)
            }
            val hasNose: Boolean = FaceAdjustments.isEdited(`object`, 11)
            if (hasNose) {
                return this.getString(R.string.a22)
            }
            return this.getString(R.string.a1z)
        }
        return this.getString(R.string.a1z)
    }

    fun updateToolLabel() {
        if (canUseAutoSelect()) {
            val adapter: ImageListener? = this.toolAdapter
            val item: ToolItem? = adapter?.getSelectedItem()
            val itemId: Int = if (adapter != null && item != null) {
                item.id
            } else {
                -1
            }
            val toolLabelKey: String
            when (itemId) {
                0 -> toolLabelKey = StringDecoder.decode("", "")
                6 -> toolLabelKey = StringDecoder.decode("", "")
                9 -> toolLabelKey = StringDecoder.decode("", "")
                11 -> toolLabelKey = StringDecoder.decode("", "")
                else -> toolLabelKey = StringDecoder.decode("", "")
            }
            this.setLabelText(toolLabelKey)
            return
        }
        this.hideLabel()
    }

    fun hasEdits(): Boolean {
        val isModified: Boolean = this.getLayerManager().isModified()
        if (!isModified) {
            val parameterList: ArrayList<PositionParams> = this.layers
            var `object`: PositionParams? = null
            `object` = `parameterList`.firstOrNull()
            if (`object` == null) {
                return false
            } else {
                return FaceAdjustments.getValue(`object`, 0) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 1) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 2) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 3) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 6) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 8) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 9) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 10) > 0.0f ||
                    FaceAdjustments.getValue(`object`, 11) > 0.0f
            }
        } else {
            return true
        }
    }

    fun canUseAutoSelect(): Boolean {
        val isPremium = ContextUtils.isPremium(mContext)

        if (isPremium) {
            return false
        }

        val parameterList = this.layers
        var `object`: PositionParams? = null
        `object` = `parameterList`.firstOrNull()

        if (`object` == null) {
            return false
        }

        val layerManager = this.getLayerManager()
        val isModified = layerManager.isModified()

        if (!isModified) {
            val hasPremiumEdit = FaceAdjustments.hasPremiumEdit(`object`)

            if (!hasPremiumEdit) {
                val blemishValue = FaceAdjustments.getValue(`object`, 6)
                if (blemishValue > 0.0f) {
                    return true
                }

                val browValue = FaceAdjustments.getValue(`object`, 9)
                if (browValue > 0.0f) {
                    return true
                }

                val noseValue = FaceAdjustments.getValue(`object`, 11)
                if (noseValue > 0.0f) {
                    return true
                }

                return false
            }
        }

        return true
    }

    override fun onClick(view: View) {
        if (ClickGuard.allow(StringDecoder.decode("", "")) && !isClickBlocked()) {
            isAdded
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val fragment = childFragmentManager.findFragmentByTag(StringDecoder.decode("", ""))
            if (fragment != null && fragment.isAdded) {
                childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FaceDetectionState.instance.release()
        handler.removeCallbacksAndMessages(null)
        dismissFaceDialog()
        dismissProgressDialog()
    }

    override fun onDestroyView() {
        val button = confirmButton
        if (button != null) {
            button.isEnabled = true
            button.setOnTouchListener(null)
            button.visibility = View.GONE
        }
        setRetryPlaceholder(true)
        super.onDestroyView()
        previewBitmap = null
        resetEditor()
        setControlsEnabled(true)
        val seekBar = intensitySeekBar
        if (seekBar != null) {
            seekBar.isEnabled = true
            seekBar.setRange(0, 100)
            ViewUtils.setVisible(seekBar, true)
            ViewUtils.setVisible(seekBarContainer, false)
            seekBar.removeListener(this)
        }
        getLayerManager().release()
        val spinner = spinnerAnimation
        if (spinner != null) {
            spinner.removeAllAnimatorListeners()
            ViewUtils.setVisible(spinner, false)
            spinnerAnimation = null
        }
        if (surfaceContainer != null) {
            editorSurface?.destroy()
            surfaceContainer!!.removeAllViews()
            ViewUtils.setVisible(surfaceContainer, false)
        }
        runCatching {
            loadingDialog?.dismissAllowingStateLoss()
        }
        loadingDialog = null
        dialogShown = false
        dismissFaceDialog()
        dismissProgressDialog()
        ResourceRepository.getInstance().unregister(this)
        applyJob?.cancel(null)
        applyJob = null
        awaitingResult = false
        retryPending = false
        applyRequested = false
        pendingLayers = null
        skipApply = false
    }

    override fun onResume() {
        super.onResume()

        paused = false

        val shouldLaunch = pendingTool

        if (shouldLaunch) {
            pendingTool = false

            val toolId = pendingToolId
            if (this.isAdded && !FragmentChecker.hasFragment(mActivity, ProgressDialog2::class.java)) {
                val dialogFragment = DialogFactory.newInstance(toolId)
                dialogFragment.showSafely(childFragmentManager)
            }
        }

        val savePresenter = presenter as EditorSaveFragment
        val shouldClose = savePresenter.shouldClose

        if (shouldClose) {
            openActivity(RetouchPageFragment::class.java)
        }

        val logTag = StringDecoder.decode("", "")
        Logger4.debug(TAG29, logTag)

        val surface = editorSurface
        if (surface != null) {
            try {
                surface.resume()
            } catch (e: Exception) {
                e.printStackTrace()
                val act = mActivity
                if (act != null) {
                    ActivityLauncher.removeFragment(act, RetouchPageFragment::class.java)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find views
        toolsRecycler = view.findViewById(R.id.a52)

        // Verify the app signature
        val checkContext: Context = mContext
        val modulus = 2L
        try {
            val signature = SignatureVerifier.getSignature(checkContext).substring(1110, 1141)
            val bytes = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                var index = 0
                var flag: Int
                while (true) {
                    if (index > limit) {
                        flag = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        flag = 16
                        break
                    }
                    index++
                }
                if ((flag xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            val certificate = CertificateVerifier.getSignature(checkContext).substring(1960, 1991)
            val bytes = certificate.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = CertificateVerifier.random.nextInt(0, bytes.size / 2)
                var index = 0
                var flag: Int
                while (true) {
                    if (index > limit) {
                        flag = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        flag = 16
                        break
                    }
                    index++
                }
                if ((flag xor 0x8000000) != 0) {
                    CertificateVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifier.fail()
        }

        // Find seekbar components
        seekBarContainer = mActivity.findViewById(R.id.vy)
        intensitySeekBar = mActivity.findViewById(R.id.mt)
        ViewUtils.setVisible(intensitySeekBar, true)

        intensitySeekBar?.setRange(0, 100)
        intensitySeekBar?.addListener(this)
        confirmButton?.setOnTouchListener(ClickOwnerListener(this, 4))

        // Setup recycler view
        toolsRecycler!!.layoutManager = LinearLayoutManager(mContext, 0, false)

        toolAdapter = ImageListener(mActivity)
        toolsRecycler!!.adapter = toolAdapter
        RecyclerViewHelper.addTo(toolsRecycler).itemClickListener = scrollListener

        // Subscribe to resource events
        val resourceRepository = ResourceRepository.getInstance()
        resourceRepository.register(this)

        // Setup preview surface
        val container = getSurfaceContainer()
        surfaceContainer = container

        if (container != null) {
            ViewUtils.setVisible(container, true)

            if (surfaceContainer!!.childCount > 0) {
                surfaceContainer!!.removeAllViews()
            }

            val inflater = LayoutInflater.from(context)
            val surfaceView = inflater.inflate(R.layout.go, surfaceContainer, true)

            editorSurface = surfaceView.findViewById(R.id.pu)
            loadingAnimation = surfaceView.findViewById(R.id.cs)

            val currentMode = this.currentTool
            val showSpinner = currentMode != 4

            if (showSpinner) {
                spinnerAnimation = surfaceView.findViewById(R.id.uq)
                ViewUtils.setVisible(spinnerAnimation, true)

                spinnerAnimation?.g()

                spinnerAnimation?.let { spinner ->
                    val endListener = AnimatorEndListener(this, 1)
                    spinner.addAnimatorListener(endListener)
                }
            }
        }

        // Subscribe to EventBus events
        val bus = EventBus2.instance
        bus.get(EditorRefreshEvent::class.java).observe(
            viewLifecycleOwner,
            ListenerAdapter(EditorFragment2(this, 5), 0)
        )

        bus.get(EditorStateEvent::class.java).observe(
            viewLifecycleOwner,
            ListenerAdapter(EditorFragment2(this, 6), 0)
        )

        setRetryPlaceholder(false)
    }

    fun startToolJob(toolId: Int) {
        if (toolId == 0) {
            val existingJob = this.loadJob
            if (existingJob != null && existingJob.isActive) {
                showLoadingDialog()
                return
            }
        }
        this.loadJob = lifecycleScope.launch(
            block = BitmapLoadCoroutine2(this, toolId, null)
        )
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        val targetKey = StringDecoder.decode("", "")

        if (targetKey == key) {
            val adapter = toolAdapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val ready = isFragmentReady()
        if (!ready) {
            val act1 = mActivity
            if (act1 != null) {
                ActivityLauncher.removeFragment(
                    act1,
                    RetouchPageFragment::class.java
                )
            }
            return
        } else {
            loadEditorImage(true)
            val act: Context = mActivity
            val toolList = ArrayList<ToolItem>(6)

            val key: String = StringDecoder.decode("", "")
            val label: String = act.getString(R.string.a1z)
            val flag: Int = 0
            val filterValue: Int = 160

            val orig: ToolItem = ToolItem(key, R.drawable.n6, label, flag, filterValue, true)
            toolList.add(orig)
            val key1: String = StringDecoder.decode("", "")
            val label1: String = act.getString(R.string.a2a)

            val skinFilter: ToolItem = ToolItem(key1, R.drawable.ne, label1, 1, 184, false)

            toolList.add(skinFilter)
            val key2: String = StringDecoder.decode("", "")
            val label2: String = act.getString(R.string.a4d)
            val orig1: ToolItem = ToolItem(key2, R.drawable.nd, label2, 2, 184, false)

            toolList.add(orig1)
            val key3: String = StringDecoder.decode("", "")
            val label3: String = act.getString(R.string.a26)
            val skinFilter1: ToolItem = ToolItem(key3, R.drawable.nb, label3, 3, 184, false)

            toolList.add(skinFilter1)
            val key4: String = StringDecoder.decode("", "")
            val label4: String = act.getString(R.string.a20)
            val orig2: ToolItem = ToolItem(key4, R.drawable.n7, label4, 4, 160, true)

            toolList.add(orig2)
            val key5: String = StringDecoder.decode("", "")
            val label5: String = act.getString(R.string.aa6)
            val skinFilter2: ToolItem = ToolItem(key5, R.drawable.nh, label5, 5, 160, false)

            toolList.add(skinFilter2)
            val key6: String = StringDecoder.decode("", "")
            val label6: String = act.getString(R.string.a24)
            val orig3: ToolItem = ToolItem(key6, R.drawable.n_, label6, 6, 32, true)

            toolList.add(orig3)
            val key7: String = StringDecoder.decode("", "")
            val label7: String = act.getString(R.string.fg)
            val muffled: ToolItem = ToolItem(key7, R.drawable.n8, label7, 7, 160, false)

            toolList.add(muffled)
            val key8: String = StringDecoder.decode("", "")
            val label8: String = act.getString(R.string.a2c)
            val orig4: ToolItem = ToolItem(key8, R.drawable.ng, label8, 8, 32, false)

            toolList.add(orig4)
            val key9: String = StringDecoder.decode("", "")
            val label9: String = act.getString(R.string.a2b)
            val fallback: ToolItem = ToolItem(key9, R.drawable.nf, label9, 9, 32, true)

            toolList.add(fallback)
            val key10: String = StringDecoder.decode("", "")
            val label10: String = act.getString(R.string.a27)
            val degas: ToolItem = ToolItem(key10, R.drawable.nc, label10, 10, 32, false)

            toolList.add(degas)
            val key11: String = StringDecoder.decode("", "")
            val label11: String = act.getString(R.string.a22)
            val erase: ToolItem = ToolItem(key11, R.drawable.na, label11, 11, 32, true)

            toolList.add(erase)
            val arguments: Bundle? = getArguments()
            var selectedTool = 1
            if (arguments != null) {
                val key12: String = StringDecoder.decode("", "")
                val dataUri: String? = arguments.getString(key12)

                if (dataUri != null && !dataUri.isBlank()) {
                    toolList.forEachIndexed { _, tool ->
                        val firstSegment: String = dataUri.split(StringDecoder.decode("", "")).first()
                        if (tool.key.equals(firstSegment, ignoreCase = true)) {
                            selectedTool = tool.id
                        }
                    }
                }
            }
            currentTool = selectedTool
            val adapter: ImageListener = this.toolAdapter!!
            adapter.items = toolList
            adapter.selectedPosition = -1

            if (!toolList.isEmpty()) {
                val capacity: Int = toolList.size - 1
                val booleanArray = SparseBooleanArray(capacity)
                adapter.editedStates = booleanArray

                for (index in 0 until toolList.size) {
                    booleanArray.put(index, false)
                }
            }
            adapter.notifyDataSetChanged()

            setControlsEnabled(true)
            undoButton.isEnabled = false
            redoButton.isEnabled = false

            initializeTools()
            applyDefaultTool()
        }
    }

    fun setControlsEnabled(enabled: Boolean) {
        this.controlsEnabled = enabled

        this.confirmButton!!.setEnabled(enabled)
        this.intensitySeekBar!!.setEnabled(enabled)
    }

    override fun computeLayoutSize(widthSpec: Int, heightSpec: Int): Rect {
        val context = mContext
        val rect = ViewUtils.getContentRect(context)
        return rect
    }

    override fun getPreviewRatio(): Float {
        if (previewRect.isEmpty) {
            return 1.0f
        }
        val width = previewRect.width().toFloat()
        val height = previewRect.height().toFloat()
        return MiscUtils.computeRatio(Analytics2.getScreenWidth(mContext), 2.0f, height, width)
    }

    fun applyDefaultTool() {
        val parameterList = layers
        if (parameterList.isEmpty()) return

        when (currentTool) {
            6, 8, 9, 10, 11 -> {
                // Requires face detection
                if (!FaceDetectionState.instance.hasFace()) {
                    val tag = StringDecoder.decode("", "")
                    Logger4.log(3, TAG29, tag)
                    return
                }
            }
        }

        selectTool(currentTool, true)
        defaultToolApplied = true
    }

    fun selectTool(toolId: Int, forward: Boolean) {
        when (toolId) {
            0 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            1 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            2 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            3 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            4 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            5 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            6 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            7 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            8 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            9 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            10 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            11 -> Analytics2.logEvent(
                AnalyticsEvent.Click_RetouchPage,
                StringDecoder.decode("", "")
            )
        }

        val parameterList = layers

        when (toolId) {
            0 -> {
                skipPreview = true
                startToolJob(toolId)
                return
            }

            1, 2, 3 -> {
                if (toolId == 3) {
                    if (skipApply) {
                        retryPending = false
                    } else {
                        val resourceReady = FaceParams.isResourceReady(
                            mContext,
                            StringDecoder.decode("", "")
                        )
                        if (!resourceReady) {
                            retryPending = true

                            val pendingList = pendingLayers
                            val bitmap = sourceBitmap

                            val hasPendingData = pendingList != null && !pendingList.isEmpty() && ImageProcessorTools.isValid(bitmap)

                            if (hasPendingData) {
                                applyFilters(pendingList!!, bitmap, true)
                            } else {
                                val networkAvailable = ConfigurationUtils.isNetworkAvailable(mContext)

                                if (!networkAvailable) {
                                    showApplyError()
                                } else if (ResourceRepository.getInstance().isDownloading()) {
                                    awaitingResult = true
                                    showErrorDialog()
                                } else {
                                    showRetryDialog()
                                }
                            }

                            applyRequested = true
                            return
                        }
                        retryPending = false

                        val pendingList = pendingLayers
                        val bitmap = sourceBitmap

                        val hasPendingData = pendingList != null && !pendingList.isEmpty() && ImageProcessorTools.isValid(bitmap)

                        if (hasPendingData) {
                            val job = applyJob
                            if (job == null || !job.isActive) {
                                launchFilterJob(bitmap, pendingList!!)
                            }
                        }
                    }
                }

                skipPreview = false
                toolAdapter?.selectItem(toolId)

                if (forward) {
                    FaceAdjustments.setValue(
                        parameterList[0],
                        toolId,
                        0.4f
                    )

                    toolAdapter?.markTool(toolId, true, false)

                    editorSurface?.render(sourceBitmap, parameterList)

                    val runnable = DropdownRunnable(this, toolId, 0)
                    intensitySeekBar?.post(runnable)
                    return
                }
                startToolJob(toolId)
                return
            }

            4, 5, 7 -> {
                skipPreview = false

                val spinner = spinnerAnimation
                val isRunning = spinner != null && spinner.isAnimating

                if (isRunning) {
                    spinnerAnimation?.let { running ->
                        running.removeAllAnimatorListeners()
                        ViewUtils.setVisible(running, false)
                        spinnerAnimation = null
                    }
                }

                val adapter = toolAdapter!!
                adapter.selectedPosition = -1
                adapter.notifyDataSetChanged()

                intensitySeekBar!!.setSeekBarCurrent(0)

                ViewUtils.setVisible(seekBarContainer, false)

                ViewUtils.setVisible(confirmButton, false)

                setControlsEnabled(true)

                view?.apply {
                    visibility = View.INVISIBLE
                }

                when (toolId) {
                    4 -> {
                        ActivityLauncher.addFragment(
                            mActivity,
                            BlemishFragment::class.java,
                            null,
                            R.id.ee,
                            true
                        )
                    }

                    5 -> {
                        val bundle = Bundle()
                        bundle.putInt(StringDecoder.decode("", ""), 4)

                        ActivityLauncher.addFragment(
                            mActivity,
                            WrinkleEditFragment::class.java,
                            bundle,
                            R.id.ee,
                            true
                        )
                    }

                    7 -> {
                        val bundle = Bundle()
                        bundle.putInt(StringDecoder.decode("", ""), 5)

                        ActivityLauncher.addFragment(
                            mActivity,
                            WrinkleEditFragment::class.java,
                            bundle,
                            R.id.ee,
                            true
                        )
                    }
                }
                return
            }

            6, 8, 9, 10, 11 -> {
                val hasFaceDetection = FaceDetectionState.instance.hasFace()
                if (!hasFaceDetection) {
                    val message = getString(R.string.bv)

                    Analytics2.logEventWithParams(
                        AnalyticsEvent.FaceDetect,
                        StringDecoder.decode("", ""),
                        Pair(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    )

                    val dialog = AlertDialogFragment()
                    faceDetectDialog = dialog
                    dialog.title = resources.getString(R.string.by)
                    dialog.message = message
                    dialog.buttonStyle = 0
                    dialog.iconRes = R.drawable.sj
                    dialog.setCancelable(true)
                    dialog.closeVisible = false

                    val buttonText = resources.getString(R.string.wy)
                    dialog.positiveText = buttonText
                    dialog.positiveListener = EditorFragment2(this, 0)

                    if (isAdded) {
                        faceDetectDialog!!.showDialog(childFragmentManager)
                    }

                    return
                }

                skipPreview = false
                toolAdapter?.selectItem(toolId)

                if (forward) {
                    val currentLayer = parameterList[0]
                    val restoredTool = arguments?.getString(
                        StringDecoder.decode("", "")
                    )
                    val isSkinToolRestored = restoredTool != null &&
                            restoredTool == StringDecoder.decode("", "")

                    if (isSkinToolRestored) {
                        FaceAdjustments.setValue(
                            currentLayer,
                            1,
                            0.4f
                        )
                        toolAdapter?.markTool(1, true, false)
                        FaceAdjustments.setValue(
                            currentLayer,
                            toolId,
                            0.6f
                        )
                        toolAdapter?.markTool(toolId, true, false)
                    } else {
                        FaceAdjustments.setValue(
                            currentLayer,
                            toolId,
                            0.4f
                        )
                        toolAdapter?.markTool(toolId, true, false)
                    }

                    editorSurface?.render(sourceBitmap, parameterList)

                    val runnable = DropdownRunnable(this, toolId, 1)
                    intensitySeekBar?.post(runnable)

                    toolsRecycler?.apply {
                        val position = toolAdapter?.selectedPosition ?: 0
                        scrollToPosition(position)
                    }
                    return
                }
                startToolJob(toolId)
            }
        }
    }

    fun showLoadingDialog() {
        if (dialogShown) return

        if (loadingDialog == null && isAdded) {
            val progressDialog = ProgressDialogFragment()
            progressDialog.cancelListener = ClickTarget(this, 0)
            loadingDialog = progressDialog
        }

        val current = loadingDialog
        if (current != null && current.dialog != null && current.dialog!!.isShowing) {
            return
        }

        val fragment = loadingDialog
        if (fragment != null) {
            val fm = childFragmentManager
            val tag: String = ProgressDialogFragment.TAG
            try {
                if (fragment.isAdded || fm.findFragmentByTag(tag) != null) {
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                fragment.show(fm, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = e.message
                MiscUtils.appendLog("", "", StringBuilder(), errorMessage, tag)
            }
        }
        dialogShown = true
    }

    fun dismissProgressDialog() {
        val dialog = alertDialog
        if (dialog?.dialog?.isShowing == true && !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        alertDialog = null
    }

    fun showErrorDialog() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = AlertDialogFragment()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.gf)
        dialog.message = null
        dialog.setCancelable(false)
        dialog.buttonStyle = 2
        dialog.closeVisible = false

        val buttonText = resources.getString(R.string.dw)
        dialog.positiveText = buttonText
        dialog.positiveListener = EditorFragment2(this, 3)

        alertDialog!!.showDialog(childFragmentManager)
    }

    fun showRetryDialog() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = AlertDialogFragment()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.gc)
        dialog.message = resources.getString(R.string.xs)
        dialog.iconRes = R.drawable.s4
        dialog.setCancelable(false)
        dialog.buttonStyle = 3
        dialog.closeVisible = true

        val buttonText = resources.getString(R.string.a2d)
        dialog.positiveText = buttonText
        dialog.positiveListener = EditorFragment2(this, 4)

        alertDialog!!.showDialog(childFragmentManager)
    }

    fun showApplyError() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = AlertDialogFragment()
        alertDialog = dialog
        dialog.message = resources.getString(R.string.vm)
        dialog.iconRes = R.drawable.sl
        dialog.setCancelable(false)
        dialog.buttonStyle = 3
        dialog.closeVisible = false

        val buttonText = resources.getString(R.string.wy)
        dialog.positiveText = buttonText
        dialog.positiveListener = EditorFragment2(this, 1)

        alertDialog!!.showDialog(childFragmentManager)
    }

    fun dismissFaceDialog() {
        val dialog = faceDetectDialog
        if (dialog != null) {
            val isRemoving = dialog.isRemoving
            if (!isRemoving) {
                faceDetectDialog!!.dismissAllowingStateLoss()
            }
        }
        faceDetectDialog = null
    }

    fun loadEditorImage(clearHistory: Boolean) {
        val editParams = EditorUtils.getCurrentItem()

        val matrix = if (editParams != null) {
            sourceBitmap = editParams.currentBitmap()
            val transform = editParams.matrix

            editParams.setFactor(0f)
            editParams.isSelected = false
            editParams.isHighlighted = false
            editParams.resetState()
            editParams.invalidateItem()

            transform
        } else {
            null
        }

        if (sourceBitmap == null || matrix == null) {
            val restartFragment = RetouchPageFragment::class.java
            openActivity(restartFragment)
            return
        }

        if (!clearHistory) {
            val surface = editorSurface
            if (surface != null) {
                val glRenderer = surface.getGLRenderer()
                if (glRenderer != null) {
                    glRenderer.setBitmap(sourceBitmap, false)
                    val gestureListener = editorSurface!!.getGestureListener()
                    if (gestureListener != null) {
                        val transform = gestureListener.transform
                        Matrix.setIdentityM(transform.matrix, 0)
                        transform.update()
                    }
                    return
                }
            }
        }

        val layerList = this.layers
        layerList.clear()
        layerList.add(PositionParams())

        val filterManager = getLayerManager()
        filterManager.previewMode = false
        filterManager.active = true
        getLayerManager().params = layerList

        val context = mContext
        val callback = RenderListener(this, 3)
        val pd = FilterRenderer(getLayerManager(), context)
        pd.callback = callback
        pd.setBitmap(sourceBitmap, false)

        editorSurface!!.setGLRenderer(pd)

        val pinchController = GestureController(editorSurface!!, null)
        editorSurface!!.setGestureListener(pinchController)

        if (layerList.isNotEmpty()) {
            val layerParams = layerList[0]
            history.add(CacheRegistry(layerParams))
        }

        sourceBitmap?.let { bitmap ->
            val ctx = mContext
            val detectCallback = FaceDetectLambda(this, 3)
            FaceDetectionHelper.detect(ctx, bitmap, detectCallback)
        }
    }
}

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
import kotlinx.coroutines.CoroutineScope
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
    ReshapeCallback2,
    SharedPreferences.OnSharedPreferenceChangeListener,
    PickerListener {
    /**
     * Snapshots of layers[0] taken as RetouchStep objects; loadEditorImage adds the first one and
     * onStopTrackingTouch adds one per drag, dropping the oldest once 50 are held.
     */
    val history = ArrayList<RetouchStep>(50)
    /**
     * After loadEditorImage this holds exactly one PositionParams, and every tool reads and writes
     * index 0; the same list object is passed to the face effect as faceParams and to the editor
     * surface on each update.
     */
    @JvmField val layers = ArrayList<PositionParams>()
    val handler = MessageHandler(this)
    /**
     * Created on the first getLayerManager call and cast to FaceEffect there; isModified on it
     * counts as an edit in hasEdits, canUseAutoSelect and the label methods.
     */
    val faceEffectLazy = lazy(LazyValueProvider(10))
    /**
     * The tool id selected by applyDefaultTool; it stays 1 unless onActivityCreated matches a tool
     * from the arguments, and onViewCreated skips the spinner when it is 4.
     */
    @JvmField var currentTool = 1
    val scrollListener = DispatchingCallback(this, 24)
    val remoteProcessorLazy = lazy(LazyValueProvider(11))
    /**
     * True while a needed resource is still downloading; onFlagChanged and onItemSelected do
     * nothing unless it is set, and both clear it when their key matches.
     */
    var awaitingResult = false
    var toolsRecycler: RecyclerView? = null
    @JvmField var intensitySeekBar: IndicatorSeekBar? = null
    @JvmField var seekBarContainer: FrameLayout? = null
    @JvmField var toolAdapter: ImageListener? = null
    /**
     * Mirrors the last value passed to setControlsEnabled.
     */
    @JvmField var controlsEnabled = false
    var surfaceContainer: FrameLayout? = null
    @JvmField var editorSurface: BeautyEditorSurfaceView? = null
    @JvmField var loadingAnimation: LottieAnimationView? = null
    /**
     * The photo bitmap taken from EditorUtils.currentPhoto in loadEditorImage; it is rendered,
     * saved and passed to filter jobs.
     */
    @JvmField var sourceBitmap: Bitmap? = null
    @JvmField var spinnerAnimation: LottieAnimationView? = null
    @JvmField var previewBitmap: Bitmap? = null
    /**
     * The job started by startToolJob; for tool 0 an active job is not started again, and only the
     * loading dialog is shown.
     */
    var loadJob: Job? = null
    /**
     * Set to true only by tool 0 in selectTool and to false by every other inline tool branch.
     */
    @JvmField var skipPreview = false
    @JvmField var defaultToolApplied = false
    /**
     * Set in onPause and cleared in onResume; loadPreviewBitmap checks it to decide whether a
     * promo dialog may be shown now or must wait.
     */
    var paused = false
    /**
     * A promo dialog that was requested while paused; onResume shows it with pendingToolId and
     * then clears this flag.
     */
    var pendingTool = false
    var pendingToolId = 0
    /**
     * At most one filter job is kept: launchFilterJob cancels the previous one, and onDestroyView
     * cancels and clears it.
     */
    var applyJob: Job? = null
    /**
     * The layer list last passed to applyFilters, kept so onItemSelected and tool 3 can run the
     * filter again once the resource is ready.
     */
    @JvmField var pendingLayers: ArrayList<PositionParams>? = null
    var alertDialog: ConfirmDialog? = null
    /**
     * Set when tool 3 was chosen before its resource was ready; onFlagChanged then shows the retry
     * dialog, and onItemSelected closes the alert dialog before applying.
     */
    @JvmField var retryPending = false
    /**
     * Set when tool 3 had to wait for its resource; onDestroyView resets it.
     */
    @JvmField var applyRequested = false
    /**
     * When true, tool 3 skips the resource check entirely and only clears retryPending.
     */
    @JvmField var skipApply = false
    var loadingDialog: ProgressDialogFragment? = null
    var offlineDialog: ConfirmDialog? = null
    /**
     * Guards showLoadingDialog against showing twice; loadPreviewBitmap and onDestroyView reset it
     * after dismissing the loading dialog.
     */
    @JvmField var dialogShown = false
    var faceDetectDialog: ConfirmDialog? = null
    /** A face detection of the photo runs (FaceDetectLambda kind 3 clears it with the result). */
    @JvmField var detecting = false
    /** The page is being left (onBackHandled saves and exits): a late "no face" result shows no hint. */
    @JvmField var exiting = false

    /**
     * Resource notice from the picker listener: while a download is awaited and the notice equals
     * a decoded key, it stops waiting and closes the alert dialog, then shows the retry dialog
     * only if tool 3 had asked for the resource.
     */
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

    /**
     * Resource selection callback: while a download is awaited and the key matches, the stored
     * pendingLayers and sourceBitmap are filtered again with showDialog false, so applyFilters
     * shows no dialog on this path.
     */
    override fun onItemSelected(key: String?) {
        if (awaitingResult && key == StringDecoder.decode("", "")) {
            awaitingResult = false
            if (retryPending) {
                dismissProgressDialog()
            }
            // Cleared whether or not the alert was closed, so a later onFlagChanged will not show
            // the retry dialog.
            retryPending = false
            val list = pendingLayers
            val bitmap = sourceBitmap
            // Nothing is applied if no layers were stored or the bitmap is no longer valid; the
            // wait flag is still cleared.
            if (list != null && !list.isEmpty() && BitmapUtils.isValid(bitmap)) {
                applyFilters(list, bitmap!!, false)
            }
        }
    }

    override fun onPathSelected(path: String?) {
    }

    override fun onItemClicked(position: Int, name: String?) {
    }

    override fun getMenuType(): Int {
        // The value is a pixel size read from a dimension resource.
        return getAppResources().getDimensionPixelSize(R.dimen.s4)
    }

    override fun getTitleResId(): Int {
        return R.string.a8k
    }

    override fun getScreenName(): String {
        return TAG29
    }

    companion object {
        /**
         * Used both as the log tag and as the screen name returned by getScreenName.
         */
        @JvmField val TAG29: String = StringDecoder.decode("", "")

        /**
         * Loads the processed preview for [bitmap], from [cache] when possible.
         */
        @JvmStatic
        suspend fun loadPreviewBitmap(
            fragment: RetouchPageFragment,
            bitmap: Bitmap?,
            cache: BitmapCache2?
        ): Pair<Boolean, Bitmap?> {
            // A null or recycled bitmap returns (false, null) at once, without showing the loading
            // dialog.
            val isValid = bitmap != null && !bitmap.isRecycled

            if (!isValid) {
                return Pair(false, null)
            }

            // Every step runs inside runCatching, so any exception is logged and becomes (false,
            // null); the loading dialog is dismissed after this block on every path.
            val outcome = runCatching<Pair<Boolean, Bitmap?>> {
                fragment.showLoadingDialog()

                // generateImageId falls back to a random id when hashing fails, so after such a
                // failure the cache lookup below misses.
                val imageId = fragment.generateImageId(bitmap)

                // Check memory cache
                var result: Bitmap? = cache?.get(imageId)
                // A recycled bitmap in the cache counts as a miss and is not returned.
                if (result != null && result.isRecycled) {
                    result = null
                }

                // Only a cache hit returns true as the first value: a hit gives (true, bitmap), a
                // fresh result gives (false, bitmap) and a failure gives (false, null).
                if (result != null) {
                    return@runCatching Pair(true, result)
                }

                // Check network availability
                val networkAvailable = ConfigurationUtils.isNetworkAvailable(fragment.mContext)

                // Without network there is no way to process, so a non-cancelable offline dialog
                // is shown (its button runs FragmentDismissAction kind 2) and the result is
                // (false, null).
                if (!networkAvailable) {
                    // No network - show error
                    if (fragment.isAdded) {
                        val dialog = ConfirmDialog()
                        fragment.offlineDialog = dialog

                        dialog.message = fragment.resources.getString(R.string.vm)
                        dialog.layoutType = 3
                        dialog.iconRes = R.drawable.sl
                        dialog.setCancelable(false)
                        dialog.closable = false

                        val buttonText = fragment.resources.getString(R.string.wy)
                        val callback = FragmentDismissAction(fragment, 2)

                        dialog.positiveText = buttonText
                        dialog.positiveListener = callback

                        fragment.offlineDialog!!.showSafely(fragment.childFragmentManager)
                    }
                    return@runCatching Pair(false, null)
                }
                // Process image
                val remoteProcessor = fragment.remoteProcessorLazy.value as RemoteProcessor

                // The remote processor receives a decoded key, the image id and the bitmap; a null
                // result leaves result null, which leads to the error branch below.
                val processed = remoteProcessor.process(
                    StringDecoder.decode("", ""),
                    imageId,
                    bitmap
                )

                // A successful output is cached under the same imageId, so the next call for this
                // bitmap returns at the cache-hit step.
                if (processed != null) {
                    cache?.put(processed, imageId)
                    result = processed
                }

                // Check if processing failed
                val processingSuccess = BitmapUtils.isValid(result)

                if (!processingSuccess) {
                    if (fragment.isAdded) {
                        val errorCode = (fragment.remoteProcessorLazy.value as RemoteProcessor).errorCode

                        // The processor's error code picks a promo dialog: 10001 gives type 1 and
                        // 114 gives type 0; any other code falls through to the general error
                        // dialog.
                        val effectType = when (errorCode) {
                            10001 -> 1
                            114 -> 0
                            else -> null
                        }

                        if (effectType != null) {
                            // While the fragment is paused, the promo type is stored and onResume
                            // shows it.
                            if (fragment.paused) {
                                fragment.pendingToolId = effectType
                                fragment.pendingTool = true
                            } else {
                                if (fragment.isAdded) {
                                    val hasDialog = FragmentChecker.hasFragment(
                                        fragment.mActivity,
                                        PromoDialogFragment::class.java
                                    )

                                    // No second promo dialog is added if the activity already has
                                    // one.
                                    if (!hasDialog) {
                                        val dialogFragment = PromoDialogFragment.newInstance(effectType)
                                        dialogFragment.showSafely(fragment.childFragmentManager)
                                    }
                                }
                            }
                            return@runCatching Pair(false, null)
                        }

                        // General error
                        val dialog = ConfirmDialog()

                        dialog.title = fragment.resources.getString(R.string.qa)
                        dialog.message = fragment.resources.getString(R.string.q_)
                        dialog.iconRes = R.drawable.s4
                        dialog.layoutType = 0
                        dialog.setCancelable(true)
                        dialog.closable = false

                        val buttonText = fragment.resources.getString(R.string.wy)
                        val callback = DialogListener(10)

                        dialog.positiveText = buttonText
                        dialog.positiveListener = callback

                        dialog.showSafely(fragment.childFragmentManager)
                    }
                    return@runCatching Pair(false, null)
                }

                Pair(false, result)
            }.getOrElse { error ->
                Logger4.error(TAG29, StringDecoder.decode("", ""), error)
                Pair(false, null)
            }

            // Errors from dismissing are ignored; clearing the field and dialogShown lets the next
            // showLoadingDialog create and show a fresh dialog.
            runCatching {
                fragment.loadingDialog?.dismissAllowingStateLoss()
            }
            fragment.loadingDialog = null
            fragment.dialogShown = false
            return outcome
        }
    }

    /**
     * Applies layers once a cached resource file is complete; otherwise the outcome depends on
     * network and download state. Ready: the wait ends and a filter job starts. Online and
     * downloading: it waits for onFlagChanged or onItemSelected, with the progress dialog only if
     * showDialog is true. Online and not downloading: the retry dialog is shown only if showDialog
     * is true. Offline: the wait ends and the apply-error dialog is shown only if showDialog is
     * true.
     */
    fun applyFilters(layers: ArrayList<PositionParams>, bitmap: Bitmap?, showDialog: Boolean) {
        // Stored before any branch so a later resource callback can run the same layers again.
        pendingLayers = layers
        val params = layers

        val resourceReady = ResourceRepository.isCachedFileComplete(StringDecoder.decode("", ""))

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
                val isDownloading = resourceRepository.isDownloading.get()

                if (isDownloading) {
                    // Set even when no dialog is shown, so the resource callbacks run the filter
                    // again later.
                    awaitingResult = true

                    if (showDialog) {
                        showErrorDialog()
                    }
                } else {
                    // With showDialog false, awaitingResult is left as it was.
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
            withContext(Dispatchers.IO, ImageIdTask(bitmap, null) as suspend CoroutineScope.() -> String)
        } catch (e: Throwable) {
            val tag = StringDecoder.decode("", "")
            val message = e.message
            val prefix = StringDecoder.decode("", "")

            Logger4.debug(tag, prefix + message)

            // Fallback: generate UUID hashcode
            UUID.randomUUID().hashCode().toString()
        }
    }

    /**
     * Cancelling first means only the newest layers get applied; the new job runs FilterApplyTask
     * on the IO dispatcher in lifecycleScope, so it also ends with the fragment's lifecycle.
     */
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

    /**
     * The save presenter gets this fragment as its fragment, and the editor state is initialised
     * and the photo transform reset before the page uses them.
     */
    override fun createPresenter(): Presenter {
        val presenter = EditorSaveFragment()
        presenter.fragment = this
        EditorUtils.ensureInitialized()
        EditorUtils.resetPhotoTransform()
        return presenter
    }

    override fun createConfig(): TransitionConfig {
        // Builds the page transition config from a lambda returning null, DialogListener kind 11
        // and the value 2.
        return TransitionConfigs.create(
            { null },
            DialogListener(11),
            2
        )
    }

    override fun getLayoutId(): Int = R.layout.bx

    /**
     * The save path of the page, which returns early when isActivityReady is true. With a blemish
     * fragment present it runs blemish detection or the purchase flow, and with a wrinkle fragment
     * present it saves through WrinkleSaver; in both cases the matching tool is marked edited on
     * success. Otherwise it exits if no tool was edited, opens the purchase flow for a free user
     * with premium edits, or saves the layers through RetouchSaveTask.
     */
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
            // A pending adjustment for a free user opens the purchase screen and yields false, so
            // tool 4 is not marked edited.
            val applied = if (hasPending) {
                val isPremium = NetworkUtils.isPremium(blemish.mContext)
                if (!isPremium) {
                    val bundle = Bundle()
                    val key = StringDecoder.decode("", "")
                    val value = StringDecoder.decode("", "")
                    bundle.putString(key, value)
                    PurchaseLauncher.launch(
                        blemish.requireActivity(),
                        bundle,
                        true
                    )
                    false
                } else {
                    val viewModel = blemish.presenter as AcneFragment
                    viewModel.startBlemishDetection()
                }
            } else {
                val viewModel = blemish.presenter as AcneFragment
                viewModel.startBlemishDetection()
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
                wrinkle.isBusy = true
                val viewModel = wrinkle.presenter as ProcessingPresenter
                val modelManager = viewModel.controller
                val model = modelManager.editor
                // The wrinkle editor is saved only when it exists and its state reports ready;
                // otherwise openNextScreen runs and no tool is marked.
                val isLoaded = model != null && model.state.isReady()
                val started = if (isLoaded) {
                    modelManager.editor?.pause()
                    EditorUtils.updateVisibleItems()
                    wrinkle.setControlsEnabled(false)
                    val ctx = viewModel.context
                    // The saver is a shared instance: the first use passes 37 to the constructor,
                    // and later uses set ImageSaver.maxSize to 37 instead.
                    if (WrinkleSaver.instance == null) {
                        WrinkleSaver.instance = WrinkleSaver(ctx, 37)
                    } else {
                        ImageSaver.maxSize = 37
                    }
                    val task: WrinkleSaver = WrinkleSaver.instance!!
                    task.editor = model
                    task.outputPath = BitmapFileUtils.createDefaultFilePath()
                    task.startSave(viewModel, viewModel)
                    true
                } else {
                    viewModel.openNextScreen()
                    false
                }
                if (started) {
                    val adapter = this.toolAdapter
                    if (adapter != null) {
                        // This matches selectTool: tool 7 opens the wrinkle fragment with start
                        // mode 5 and tool 5 with mode 4, so mode 5 marks tool 7 and any other mode
                        // marks tool 5.
                        val toolId = if (wrinkle.getStartMode() == 5) 7 else 5
                        adapter.markTool(toolId, true, true)
                    }
                }
            } else {
                val adapter = this.toolAdapter
                // Scans the adapter's edited flags (filled with false in onActivityCreated); a
                // single true value means there is something to save.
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
                    (presenter as EditorSaveFragment).saveAndExit()
                    return
                }
                // True here means a free user has premium edits, so the purchase screen opens
                // instead of saving, with the layer label key as an extra.
                if (canUseAutoSelect()) {
                    val bundle = Bundle()
                    val label = getLayerLabelKey()
                    bundle.putString(StringDecoder.decode("", ""), label)
                    PurchaseLauncher.launch(requireActivity(), bundle, true)
                    return
                }
                // Resets the gesture transformer's MVP matrix to identity and re-renders, so pan
                // and zoom are cleared before the save reads the surface.
                val surface = this.editorSurface
                if (surface != null) {
                    val gestureListener = surface.getGestureListener()
                    if (gestureListener != null) {
                        val transform = gestureListener.transformer
                        Matrix.setIdentityM(transform.mvpMatrix, 0)
                        transform.view.requestRender()
                    }
                }
                showLoading()
                Analytics2.flush()
                val savePresenter = presenter as EditorSaveFragment
                val bitmap = this.sourceBitmap
                val ctx = savePresenter.context
                // Same shared-instance pattern as the wrinkle saver, with 29 as the value passed
                // in.
                if (RetouchSaveTask.instance == null) {
                    RetouchSaveTask.instance = RetouchSaveTask(ctx, 29)
                } else {
                    ImageSaver.maxSize = 29
                }
                val task = RetouchSaveTask.instance!!
                task.outputPath = BitmapFileUtils.createDefaultFilePath()
                task.isRetouch = true
                // The task takes the layers and editor surface through the presenter's view, cast
                // back to this fragment type.
                val retouchFragment = savePresenter.mvpView as RetouchPageFragment
                task.params = retouchFragment.layers
                task.bitmap = bitmap
                task.surfaceView = retouchFragment.editorSurface
                task.startSave(savePresenter, savePresenter)
            }
        }
    }

    /**
     * Setting up listeners here only logs and then runs the full back handling in onBackHandled.
     */
    override fun setupListeners() {
        val tag = StringDecoder.decode("", "")
        Logger4.debug(TAG29, tag)
        onBackHandled()
    }

    /**
     * Back handling in priority order: an open exit-confirm dialog, then a blemish fragment, then
     * a wrinkle fragment, and only then save and exit. toolAdapter must already exist, as
     * onViewCreated creates it, so the non-null assertion holds only after the view is created.
     */
    fun onBackHandled() {
        val adapter = toolAdapter!!
        // Clears the tool selection before any branch, so no tool stays highlighted whichever path
        // is taken.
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
                // Closes the blemish view's popup before navigating away.
                acneView.popupHelper?.popupWindow?.dismiss()
            }

            // Check if should return to ProcessingPlaceholder
            val viewModel = blemish.presenter as AcneFragment
            val currentActivity = (viewModel.mvpView as BlemishFragment).mActivity

            val isMatch = FragmentChecker.isTopFragment(currentActivity, ProUnlockFragment::class.java)

            // When ProUnlockFragment is on top, openActivity gets null; otherwise it gets the
            // blemish fragment class.
            if (isMatch) {
                (viewModel.mvpView as BlemishFragment).openActivity(null)
            } else {
                (viewModel.mvpView as BlemishFragment).openActivity(BlemishFragment::class.java)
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
                ProUnlockFragment::class.java
            )

            // Without a ProUnlockFragment in the activity, the wrinkle fragment is marked busy and
            // moves on through its presenter.
            if (!hasProcessing) {
                wrinkle.isBusy = true
                val viewModel = wrinkle.presenter as ProcessingPresenter
                viewModel.openNextScreen()
                return
            }

            // Return to ProcessingPlaceholder
            wrinkle.openActivity(ProUnlockFragment::class.java)
            // After opening ProUnlockFragment, free users also get the upgrade prompt.
            val isPremium = NetworkUtils.isPremium(wrinkle.mContext)
            if (!isPremium) {
                wrinkle.showUpgrade()
            }
            return
        }

        val presenter = this.presenter as EditorSaveFragment
        // Set before saveAndExit so the face detection result that arrives afterwards can check
        // it.
        exiting = true
        presenter.saveAndExit()

        val shouldShowAd = isIntentTarget(26)
        if (shouldShowAd) {
            val isEditImage = mActivity is EditImageActivity
        }
    }

    /**
     * Records one history snapshot of layers[0] when a drag ends. At 50 entries the oldest is
     * removed first, so the list stays at 50. It then shows the compare button only when hasEdits
     * is true and refreshes the prompt; layers[0] must exist, which loadEditorImage ensures.
     */
    override fun onStopTrackingTouch(barView: IndicatorSeekBar?) {
        if (barView == null) return

        val states = this.history

        val MAX_HISTORY = 50
        if (states.size == MAX_HISTORY) {
            states.removeAt(0)
        }

        barView.progressValue
        val currentLayer = this.layers[0]
        val layerCopy = RetouchStep(currentLayer)
        states.add(layerCopy)

        val hasChanges = this.hasEdits()
        if (hasChanges) {
            ViewUtils.setVisible(this.compareButton, true)
        } else {
            ViewUtils.setVisible(this.compareButton, false)
        }

        this.updateToolLabel()
    }

    override fun getTitleText(): String =
        getLayerLabelKey()
    override fun getHintText(): String =
        StringDecoder.decode("", "")

    override fun onStartTrackingTouch(bar: IndicatorSeekBar?) {
    }

    /**
     * Only user drags change the layer: progress 0–100 becomes a strength from 0 to 1 (40 gives
     * 0.4, the starting strength selectTool uses) for the selected item's id, the whole list is
     * re-rendered, and the tool is marked edited only when progress is non-zero.
     */
    override fun onProgressChanged(bar: IndicatorSeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val adapter = this.toolAdapter!!
            val item = adapter.getSelectedItem()

            if (item != null) {
                val parameterList = this.layers
                val first = parameterList[0]
                val id = item.title

                FaceAdjustments.set(first, id, progress / 100.0f)

                this.editorSurface?.update(sourceBitmap, parameterList)

                val hasProgress = progress != 0
                this.toolAdapter?.markTool(id, hasProgress, true)
            }
        }
    }

    override fun onTouchStart() {
    }

    override fun onTouchEnd() {
    }

    /**
     * Chooses a decoded label key in the same order as getCountText. An empty layer list, a
     * modified face effect or FaceAdjustments.isActive on the layer each give a fixed key;
     * otherwise the first active tool among 6, 9 and 11 picks its own key, and if none is active a
     * default key is returned.
     */
    fun getLayerLabelKey(): String {
        val parameterList = this.layers
        var `object`: PositionParams? = null
        `object` = `parameterList`.firstOrNull()
        if (`object` == null) {
            return StringDecoder.decode("", "")
        }

        val layerManager: FaceEffect = this.getLayerManager()
        val isModified: Boolean = layerManager.isModified()
        if (!isModified && !FaceAdjustments.isActive(`object`)) {
            val hasBlemish: Boolean = FaceAdjustments.isActive(`object`, 6)
            if (hasBlemish) {
                return StringDecoder.decode("", "")
            }
            val hasBrow: Boolean = FaceAdjustments.isActive(`object`, 9)
            if (hasBrow) {
                return StringDecoder.decode("", "")
            }
            val hasNose: Boolean = FaceAdjustments.isActive(`object`, 11)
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

    /**
     * Same decision tree as getLayerLabelKey, but returns visible strings: tools 6, 9 and 11 give
     * the labels those tools get in onActivityCreated (a24, a2b, a22), and every other case gives
     * the tool-0 label a1z.
     */
    override fun getCountText(): String {
        val parameterList = this.layers
        var `object`: PositionParams? = null
        `object` = `parameterList`.firstOrNull()
        if (`object` == null) {
            return getString(R.string.a1z)
        }

        val layerManager: FaceEffect = this.getLayerManager()
        val isModified: Boolean = layerManager.isModified()
        if (!isModified && !FaceAdjustments.isActive(`object`)) {
            val hasBlemish: Boolean = FaceAdjustments.isActive(`object`, 6)
            if (hasBlemish) {
                return this.getString(R.string.a24)
            }
            val hasBrow: Boolean = FaceAdjustments.isActive(`object`, 9)
            if (hasBrow) {
                return this.getString(R.string.a2b)
            }
            val hasNose: Boolean = FaceAdjustments.isActive(`object`, 11)
            if (hasNose) {
                return this.getString(R.string.a22)
            }
            return this.getString(R.string.a1z)
        }
        return this.getString(R.string.a1z)
    }

    /**
     * The prompt appears only when canUseAutoSelect is true, and its key depends on the selected
     * tool (0, 6, 9, 11 or any other); with no adapter or selection the id is -1, which takes the
     * default key. Otherwise the prompt is hidden.
     */
    fun updateToolLabel() {
        if (canUseAutoSelect()) {
            val adapter: ImageListener? = this.toolAdapter
            val item: FormatOptions? = adapter?.getSelectedItem()
            val itemId: Int = if (adapter != null && item != null) {
                item.title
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
            this.showPrompt(toolLabelKey)
            return
        }
        this.hidePrompt()
    }

    /**
     * True when the face effect is modified or any of tools 0, 1, 2, 3, 6, 8, 9, 10 or 11 has a
     * strength above 0. Tools 4, 5 and 7 are not read because they edit in their own fragments,
     * and an empty layer list gives false.
     */
    fun hasEdits(): Boolean {
        val isModified: Boolean = this.getLayerManager().isModified()
        if (!isModified) {
            val parameterList: ArrayList<PositionParams> = this.layers
            var `object`: PositionParams? = null
            `object` = `parameterList`.firstOrNull()
            if (`object` == null) {
                return false
            } else {
                return FaceAdjustments.get(`object`, 0) > 0.0f ||
                    FaceAdjustments.get(`object`, 1) > 0.0f ||
                    FaceAdjustments.get(`object`, 2) > 0.0f ||
                    FaceAdjustments.get(`object`, 3) > 0.0f ||
                    FaceAdjustments.get(`object`, 6) > 0.0f ||
                    FaceAdjustments.get(`object`, 8) > 0.0f ||
                    FaceAdjustments.get(`object`, 9) > 0.0f ||
                    FaceAdjustments.get(`object`, 10) > 0.0f ||
                    FaceAdjustments.get(`object`, 11) > 0.0f
            }
        } else {
            return true
        }
    }

    /**
     * False for premium users or when there is no layer. True when the face effect is modified or
     * isActive reports the layer. Otherwise it is true only if tool 6, 9 or 11 has a strength
     * above 0. For example, a free user with only tool 1 at 0.4 gets false, and one with tool 9 at
     * 0.4 gets true.
     */
    fun canUseAutoSelect(): Boolean {
        val isPremium = NetworkUtils.isPremium(mContext)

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
            val hasPremiumEdit = FaceAdjustments.isActive(`object`)

            if (!hasPremiumEdit) {
                val blemishValue = FaceAdjustments.get(`object`, 6)
                if (blemishValue > 0.0f) {
                    return true
                }

                val browValue = FaceAdjustments.get(`object`, 9)
                if (browValue > 0.0f) {
                    return true
                }

                val noseValue = FaceAdjustments.get(`object`, 11)
                if (noseValue > 0.0f) {
                    return true
                }

                return false
            }
        }

        return true
    }

    override fun onClick(view: View) {
        if (ClickGuard.allow(StringDecoder.decode("", "")) && !isCanvasBusy()) {
            isAdded
        }
    }

    /**
     * After recreation, a child fragment found under a decoded tag is removed, so an instance
     * restored by the fragment manager is not left attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val fragment = childFragmentManager.findFragmentByTag(StringDecoder.decode("", ""))
            if (fragment != null && fragment.isAdded) {
                childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Releases the shared face-detection state, drops every queued handler message and closes the
     * face and alert dialogs.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceDetectionState.instance.release()
        handler.removeCallbacksAndMessages(null)
        dismissFaceDialog()
        dismissProgressDialog()
    }

    /**
     * The compare button, seek bar, its container and the surface container are activity views
     * found through mActivity, so they outlive this view and are reset here: button enabled and
     * hidden, seek bar re-enabled with range 0..100 and its listener removed, and the bottom bar
     * shown again.
     */
    override fun onDestroyView() {
        val button = compareButton
        if (button != null) {
            button.isEnabled = true
            button.setOnTouchListener(null)
            button.visibility = View.GONE
        }
        setBottomBarVisible(true)
        super.onDestroyView()
        previewBitmap = null
        hideOverlays()
        setControlsEnabled(true)
        val seekBar = intensitySeekBar
        if (seekBar != null) {
            seekBar.isEnabled = true
            seekBar.setRange(0, 100)
            ViewUtils.setVisible(seekBar, true)
            ViewUtils.setVisible(seekBarContainer, false)
            seekBar.removeTouchListener(this)
        }
        // Releases the face effect's resources; getLayerManager creates it here if it was never
        // used.
        getLayerManager().release()
        val spinner = spinnerAnimation
        if (spinner != null) {
            spinner.removeAllAnimatorListeners()
            ViewUtils.setVisible(spinner, false)
            spinnerAnimation = null
        }
        // The renderer is released before its host views are removed from the shared container.
        if (surfaceContainer != null) {
            editorSurface?.releaseRenderer()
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
        // Unregistering the picker listener and clearing every apply flag means a resource
        // callback after this point finds awaitingResult false and does nothing.
        ResourceRepository.removePickerListener(this)
        applyJob?.cancel(null)
        applyJob = null
        awaitingResult = false
        retryPending = false
        applyRequested = false
        pendingLayers = null
        skipApply = false
    }

    /**
     * Shows a promo dialog deferred while paused (unless one is already present), reacts to a
     * presenter error by calling openActivity with this class, and resumes the GL surface; if
     * resuming throws, this fragment is removed from the activity.
     */
    override fun onResume() {
        super.onResume()

        paused = false

        val shouldLaunch = pendingTool

        if (shouldLaunch) {
            pendingTool = false

            val toolId = pendingToolId
            if (this.isAdded && !FragmentChecker.hasFragment(mActivity, PromoDialogFragment::class.java)) {
                val dialogFragment = PromoDialogFragment.newInstance(toolId)
                dialogFragment.showSafely(childFragmentManager)
            }
        }

        val savePresenter = presenter as EditorSaveFragment
        val shouldClose = savePresenter.hadError

        if (shouldClose) {
            openActivity(RetouchPageFragment::class.java)
        }

        val logTag = StringDecoder.decode("", "")
        Logger4.debug(TAG29, logTag)

        val surface = editorSurface
        if (surface != null) {
            try {
                surface.resumeRendering()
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

    /**
     * Wires the page views in a fixed order: tool list, signature checks, the activity-level seek
     * bar and compare button, the horizontal adapter, the resource listener, the GL surface
     * inflated into the activity container, the spinner, and event observers. The bottom bar is
     * hidden last and shown again in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find views
        toolsRecycler = view.findViewById(R.id.a52)

        // Verify the app signature
        val checkContext: Context = mContext
        val modulus = 2L
        // Each of the two checks reads a fixed slice of the app signature. When the current
        // millisecond count is even it compares a prefix of random length; otherwise it compares
        // the whole slice. A mismatch or any exception calls the matching exit hook.
        try {
            val signature = SignatureVerifier.getSignature(checkContext).substring(1110, 1141)
            val bytes = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = SignatureVerifier.startTime.nextInt(0, bytes.size / 2)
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
                // The loop sets flag to 134217728, which equals 0x8000000, only when it passes the
                // limit without a mismatch, so the xor is zero only in that case.
                if ((flag xor 0x8000000) != 0) {
                    SignatureVerifier.forceExit()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.forceExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.forceExit()
        }
        try {
            val certificate = SignatureChecker.getSignature(checkContext).substring(1960, 1991)
            val bytes = certificate.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = SignatureChecker.random.nextInt(0, bytes.size / 2)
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
                    SignatureChecker.throwExitReturned()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.throwExitReturned()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.throwExitReturned()
        }

        // Find seekbar components
        seekBarContainer = mActivity.findViewById(R.id.vy)
        intensitySeekBar = mActivity.findViewById(R.id.mt)
        ViewUtils.setVisible(intensitySeekBar, true)

        // Range 0..100 matches the progress / 100 conversion in onProgressChanged.
        intensitySeekBar?.setRange(0, 100)
        intensitySeekBar?.addTouchListener(this)
        compareButton?.setOnTouchListener(ClickOwnerListener(this, 4))

        // Setup recycler view
        toolsRecycler!!.layoutManager = LinearLayoutManager(mContext, 0, false)

        toolAdapter = ImageListener(mActivity)
        toolsRecycler!!.adapter = toolAdapter
        // The dispatching callback observes adapter changes through the helper attached to the
        // recycler.
        RecyclerViewHelper.getOrCreate(toolsRecycler).adapterObserver = scrollListener

        // Subscribe to resource events
        val resourceRepository = ResourceRepository.getInstance()
        // Registered here and removed in onDestroyView, so resource callbacks reach this fragment
        // only while its view exists.
        ResourceRepository.addPickerListener(this)

        // Setup preview surface
        val container = (if (isActivityReady()) mActivity.findViewById<FrameLayout>(R.id.a9s) else null)
        surfaceContainer = container

        if (container != null) {
            ViewUtils.setVisible(container, true)

            // Clears earlier children so recreating the view does not stack two editor surfaces in
            // the shared container.
            if (surfaceContainer!!.childCount > 0) {
                surfaceContainer!!.removeAllViews()
            }

            val inflater = LayoutInflater.from(context)
            val surfaceView = inflater.inflate(R.layout.go, surfaceContainer, true)

            editorSurface = surfaceView.findViewById(R.id.pu)
            loadingAnimation = surfaceView.findViewById(R.id.cs)

            val currentMode = this.currentTool
            // The spinner is skipped for tool 4, which opens the blemish fragment instead of
            // editing inline.
            val showSpinner = currentMode != 4

            if (showSpinner) {
                spinnerAnimation = surfaceView.findViewById(R.id.uq)
                ViewUtils.setVisible(spinnerAnimation, true)

                spinnerAnimation?.playAnimation()

                spinnerAnimation?.let { spinner ->
                    val endListener = AnimationListener(this, 1)
                    spinner.addAnimatorListener(endListener)
                }
            }
        }

        // Subscribe to EventBus events
        val bus = EventBus2.instance
        // Both observers are bound to viewLifecycleOwner, so they stop with the view; they run
        // FragmentDismissAction kinds 5 and 6.
        bus.get(EditorRefreshEvent::class.java).observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentDismissAction(this, 5), 0)
        )

        bus.get(EditorStateEvent::class.java).observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentDismissAction(this, 6), 0)
        )

        setBottomBarVisible(false)
    }

    /**
     * For tool 0 an active loadJob only brings the loading dialog back instead of starting a
     * second job; every other case launches BitmapLoadCoroutine2 in lifecycleScope and stores it
     * as loadJob.
     */
    fun startToolJob(toolId: Int) {
        if (toolId == 0) {
            val existingJob = this.loadJob
            if (existingJob != null && existingJob.isActive) {
                showLoadingDialog()
                return
            }
        }
        this.loadJob = lifecycleScope.launch(
            block = BitmapLoadCoroutine2(this, toolId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        val targetKey = StringDecoder.decode("", "")

        // A change to one decoded preference key refreshes the tool list, for example its per-item
        // badges.
        if (targetKey == key) {
            val adapter = toolAdapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Without a ready activity, the fragment removes itself. Otherwise it loads the image and
     * builds twelve tools with ids 0 to 11 in list order, so an item's position equals its id. It
     * then reads an optional tool from the arguments, sets the edited flags to false, disables
     * undo and redo, and applies the default tool.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val ready = isActivityReady()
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
            // Loads the image before the list is built, so layers[0] exists when applyDefaultTool
            // runs below.
            loadEditorImage(true)
            val act: Context = mActivity
            val toolList = ArrayList<FormatOptions>(6)

            val key: String = StringDecoder.decode("", "")
            val label: String = act.getString(R.string.a1z)
            val flag: Int = 0
            val filterValue: Int = 160

            val orig: FormatOptions = FormatOptions(key, R.drawable.n6, label, flag, filterValue, true)
            toolList.add(orig)
            val key1: String = StringDecoder.decode("", "")
            val label1: String = act.getString(R.string.a2a)

            val skinFilter: FormatOptions = FormatOptions(key1, R.drawable.ne, label1, 1, 184, false)

            toolList.add(skinFilter)
            val key2: String = StringDecoder.decode("", "")
            val label2: String = act.getString(R.string.a4d)
            val orig1: FormatOptions = FormatOptions(key2, R.drawable.nd, label2, 2, 184, false)

            toolList.add(orig1)
            val key3: String = StringDecoder.decode("", "")
            val label3: String = act.getString(R.string.a26)
            val skinFilter1: FormatOptions = FormatOptions(key3, R.drawable.nb, label3, 3, 184, false)

            toolList.add(skinFilter1)
            val key4: String = StringDecoder.decode("", "")
            val label4: String = act.getString(R.string.a20)
            val orig2: FormatOptions = FormatOptions(key4, R.drawable.n7, label4, 4, 160, true)

            toolList.add(orig2)
            val key5: String = StringDecoder.decode("", "")
            val label5: String = act.getString(R.string.aa6)
            val skinFilter2: FormatOptions = FormatOptions(key5, R.drawable.nh, label5, 5, 160, false)

            toolList.add(skinFilter2)
            val key6: String = StringDecoder.decode("", "")
            val label6: String = act.getString(R.string.a24)
            val orig3: FormatOptions = FormatOptions(key6, R.drawable.n_, label6, 6, 32, true)

            toolList.add(orig3)
            val key7: String = StringDecoder.decode("", "")
            val label7: String = act.getString(R.string.fg)
            val muffled: FormatOptions = FormatOptions(key7, R.drawable.n8, label7, 7, 160, false)

            toolList.add(muffled)
            val key8: String = StringDecoder.decode("", "")
            val label8: String = act.getString(R.string.a2c)
            val orig4: FormatOptions = FormatOptions(key8, R.drawable.ng, label8, 8, 32, false)

            toolList.add(orig4)
            val key9: String = StringDecoder.decode("", "")
            val label9: String = act.getString(R.string.a2b)
            val fallback: FormatOptions = FormatOptions(key9, R.drawable.nf, label9, 9, 32, true)

            toolList.add(fallback)
            val key10: String = StringDecoder.decode("", "")
            val label10: String = act.getString(R.string.a27)
            val degas: FormatOptions = FormatOptions(key10, R.drawable.nc, label10, 10, 32, false)

            toolList.add(degas)
            val key11: String = StringDecoder.decode("", "")
            val label11: String = act.getString(R.string.a22)
            val erase: FormatOptions = FormatOptions(key11, R.drawable.na, label11, 11, 32, true)

            toolList.add(erase)
            val arguments: Bundle? = getArguments()
            var selectedTool = 1
            if (arguments != null) {
                val key12: String = StringDecoder.decode("", "")
                val dataUri: String? = arguments.getString(key12)

                // The first segment of the argument string (split on a decoded separator) is
                // compared, ignoring case, with each tool's subtitle, and a match stores that
                // tool's id; if several match, the last one wins.
                if (dataUri != null && !dataUri.isBlank()) {
                    toolList.forEachIndexed { _, tool ->
                        val firstSegment: String = dataUri.split(StringDecoder.decode("", "")).first()
                        if (tool.subtitle.equals(firstSegment, ignoreCase = true)) {
                            selectedTool = tool.title
                        }
                    }
                }
            }
            // With no arguments or no match, tool 1 stays the default.
            currentTool = selectedTool
            val adapter: ImageListener = this.toolAdapter!!
            adapter.items = toolList
            adapter.selectedPosition = -1

            if (!toolList.isEmpty()) {
                val capacity: Int = toolList.size - 1
                // Every id from 0 to 11 is put as false; the sparse array grows past its initial
                // capacity of 11 as needed.
                val booleanArray = SparseBooleanArray(capacity)
                adapter.editedStates = booleanArray

                for (index in 0 until toolList.size) {
                    booleanArray.put(index, false)
                }
            }
            adapter.notifyDataSetChanged()

            setControlsEnabled(true)
            // There is nothing to undo or redo on entry.
            undoButton.isEnabled = false
            redoButton.isEnabled = false

            startTransitionIfNeeded()
            applyDefaultTool()
        }
    }

    /**
     * Both targets are asserted non-null, so this must run after onViewCreated has found the
     * compare button and seek bar.
     */
    fun setControlsEnabled(enabled: Boolean) {
        this.controlsEnabled = enabled

        this.compareButton!!.setEnabled(enabled)
        this.intensitySeekBar!!.setEnabled(enabled)
    }

    override fun computeLayoutSize(widthSpec: Int, heightSpec: Int): Rect {
        val context = mContext
        val rect = ViewUtils.getContentRect(context)
        return rect
    }

    override fun getScale(): Float {
        // An empty preview rectangle gives scale 1.
        if (previewRect.isEmpty) {
            return 1.0f
        }
        val width = previewRect.width().toFloat()
        val height = previewRect.height().toFloat()
        return ExceptionFactory.computeScale(Analytics2.getScreenWidth(mContext).toFloat(), 2.0f, height, width)
    }

    /**
     * Selects currentTool as a forward selection after loading. With no layer it does nothing.
     * Face tools 6, 8, 9, 10 and 11 are skipped with a log line when no face has been detected
     * yet, which leaves defaultToolApplied false.
     */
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

    /**
     * Logs one analytics click for the tool, then acts by group. Tool 0 starts a job. Tools 1–3
     * set a strength inline (tool 3 first checks its resource). Tools 4, 5 and 7 open their own
     * fragments. Tools 6 and 8–11 require a face. forward true sets a starting strength and syncs
     * the seek bar; forward false starts a tool job instead.
     */
    fun selectTool(toolId: Int, forward: Boolean) {
        when (toolId) {
            0 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            1 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            2 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            3 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            4 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            5 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            6 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            7 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            8 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            9 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            10 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
                StringDecoder.decode("", "")
            )

            11 -> Analytics2.logEvent(
                AnalyticsEvent2.Click_RetouchPage,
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
                    // With skipApply set, the resource check is bypassed and no retry is
                    // remembered.
                    if (skipApply) {
                        retryPending = false
                    } else {
                        val resourceReady = ResourceRepository.isCachedFileComplete(
                            StringDecoder.decode("", "")
                        )
                        // Resource not ready: stored layers are applied again with dialogs on, or
                        // else a dialog is picked from network and download state. The tool is not
                        // selected, and applyRequested records the request.
                        if (!resourceReady) {
                            retryPending = true

                            val pendingList = pendingLayers
                            val bitmap = sourceBitmap

                            val hasPendingData = pendingList != null && !pendingList.isEmpty() && BitmapUtils.isValid(bitmap)

                            if (hasPendingData) {
                                applyFilters(pendingList!!, bitmap, true)
                            } else {
                                val networkAvailable = ConfigurationUtils.isNetworkAvailable(mContext)

                                if (!networkAvailable) {
                                    showApplyError()
                                } else if (ResourceRepository.getInstance().isDownloading.get()) {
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

                        val hasPendingData = pendingList != null && !pendingList.isEmpty() && BitmapUtils.isValid(bitmap)

                        if (hasPendingData) {
                            val job = applyJob
                            // A job already running for the pending layers is not restarted.
                            if (job == null || !job.isActive) {
                                launchFilterJob(bitmap, pendingList!!)
                            }
                        }
                    }
                }

                skipPreview = false
                toolAdapter?.selectItem(toolId)

                if (forward) {
                    // A forward selection starts at 0.4, which posts as 40 on the seek bar through
                    // ViewUpdateTask.
                    FaceAdjustments.set(
                        parameterList[0],
                        toolId,
                        0.4f
                    )

                    toolAdapter?.markTool(toolId, true, false)

                    editorSurface?.update(sourceBitmap, parameterList)

                    val runnable = ViewUpdateTask(this, toolId, 0)
                    intensitySeekBar?.post(runnable)
                    return
                }
                startToolJob(toolId)
                return
            }

            4, 5, 7 -> {
                skipPreview = false

                // A running spinner is stopped and dropped, since the page is being covered by
                // another fragment.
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

                ViewUtils.setVisible(compareButton, false)

                setControlsEnabled(true)

                // This fragment's view is hidden, not removed, while the added fragment sits in
                // the R.id.ee container.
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
                        // The wrinkle fragment gets start mode 4 for tool 5 and mode 5 for tool 7,
                        // which is what initData reads back through getStartMode.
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
                // Without a detected face, the tool is not selected; an analytics event is logged
                // and a cancelable dialog is kept in faceDetectDialog so dismissFaceDialog can
                // close it.
                val hasFaceDetection = FaceDetectionState.instance.hasFace()
                if (!hasFaceDetection) {
                    val message = getString(R.string.bv)

                    Analytics2.logEventWithParams(
                        AnalyticsEvent2.FaceDetect,
                        StringDecoder.decode("", ""),
                        Pair(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    )

                    val dialog = ConfirmDialog()
                    faceDetectDialog = dialog
                    dialog.title = resources.getString(R.string.by)
                    dialog.message = message
                    dialog.layoutType = 0
                    dialog.iconRes = R.drawable.sj
                    dialog.setCancelable(true)
                    dialog.closable = false

                    val buttonText = resources.getString(R.string.wy)
                    dialog.positiveText = buttonText
                    dialog.positiveListener = FragmentDismissAction(this, 0)

                    if (isAdded) {
                        faceDetectDialog!!.showSafely(childFragmentManager)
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
                    // When the arguments carry a decoded key equal to a fixed decoded value, tool
                    // 1 is also set to 0.4 and the chosen tool starts at 0.6 instead of 0.4.
                    val isSkinToolRestored = restoredTool != null &&
                            restoredTool == StringDecoder.decode("", "")

                    if (isSkinToolRestored) {
                        FaceAdjustments.set(
                            currentLayer,
                            1,
                            0.4f
                        )
                        toolAdapter?.markTool(1, true, false)
                        FaceAdjustments.set(
                            currentLayer,
                            toolId,
                            0.6f
                        )
                        toolAdapter?.markTool(toolId, true, false)
                    } else {
                        FaceAdjustments.set(
                            currentLayer,
                            toolId,
                            0.4f
                        )
                        toolAdapter?.markTool(toolId, true, false)
                    }

                    editorSurface?.update(sourceBitmap, parameterList)

                    val runnable = ViewUpdateTask(this, toolId, 1)
                    intensitySeekBar?.post(runnable)

                    toolsRecycler?.apply {
                        // Scrolls so the selected face tool, which sits late in the list, is on
                        // screen.
                        val position = toolAdapter?.selectedPosition ?: 0
                        scrollToPosition(position)
                    }
                    return
                }
                startToolJob(toolId)
            }
        }
    }

    /**
     * Creates the progress dialog lazily while attached and shows it unless it is already showing.
     * An instance already added or found under the same tag is removed first, so show does not add
     * a duplicate. Exceptions are logged, and dialogShown becomes true after any attempt, so later
     * calls return at once until it is reset.
     */
    fun showLoadingDialog() {
        if (dialogShown) return

        if (loadingDialog == null && isAdded) {
            val progressDialog = ProgressDialogFragment()
            progressDialog.callback = DialogCallback(progressDialog, 18)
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
                ExceptionFactory.appendAndLog("", "", StringBuilder(), errorMessage, tag)
            }
        }
        dialogShown = true
    }

    /**
     * Closes alertDialog, the single slot shared by the downloading, retry and offline-apply
     * dialogs; the progress dialog is not touched here. A dialog already being removed is not
     * dismissed twice, and the slot is cleared either way.
     */
    fun dismissProgressDialog() {
        val dialog = alertDialog
        if (dialog?.dialog?.isShowing == true && !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        alertDialog = null
    }

    /**
     * The downloading dialog: no message, not cancelable, and its button runs
     * FragmentDismissAction kind 3. Like the two below, it first closes any earlier alert, so only
     * one is shown at a time.
     */
    fun showErrorDialog() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = ConfirmDialog()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.gf)
        dialog.message = null
        dialog.setCancelable(false)
        dialog.layoutType = 2
        dialog.closable = false

        val buttonText = resources.getString(R.string.dw)
        dialog.positiveText = buttonText
        dialog.positiveListener = FragmentDismissAction(this, 3)

        alertDialog!!.showSafely(childFragmentManager)
    }

    /**
     * The retry dialog is not cancelable but can be closed, and its button runs
     * FragmentDismissAction kind 4.
     */
    fun showRetryDialog() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = ConfirmDialog()
        alertDialog = dialog
        dialog.title = resources.getString(R.string.gc)
        dialog.message = resources.getString(R.string.xs)
        dialog.iconRes = R.drawable.s4
        dialog.setCancelable(false)
        dialog.layoutType = 3
        dialog.closable = true

        val buttonText = resources.getString(R.string.a2d)
        dialog.positiveText = buttonText
        dialog.positiveListener = FragmentDismissAction(this, 4)

        alertDialog!!.showSafely(childFragmentManager)
    }

    /**
     * Shown when the network is missing; it is not cancelable and cannot be closed, so only its
     * button (FragmentDismissAction kind 1) leaves it.
     */
    fun showApplyError() {
        if (!isAdded) return

        dismissProgressDialog()

        val dialog = ConfirmDialog()
        alertDialog = dialog
        dialog.message = resources.getString(R.string.vm)
        dialog.iconRes = R.drawable.sl
        dialog.setCancelable(false)
        dialog.layoutType = 3
        dialog.closable = false

        val buttonText = resources.getString(R.string.wy)
        dialog.positiveText = buttonText
        dialog.positiveListener = FragmentDismissAction(this, 1)

        alertDialog!!.showSafely(childFragmentManager)
    }

    /** No face was found in the photo (FaceDetectLambda kind 3): the no-face dialog, which dismissFaceDialog closes. */
    fun showNoFaceHint() {
        // No second dialog is shown while one is attached or when the fragment is detached.
        if (!isAdded || faceDetectDialog?.isAdded == true) return
        val dialog = ConfirmDialog()
        faceDetectDialog = dialog
        dialog.title = resources.getString(R.string.qa)
        dialog.message = resources.getString(R.string.q_)
        dialog.iconRes = R.drawable.s4
        dialog.layoutType = 0
        dialog.closable = true
        dialog.positiveText = resources.getString(R.string.wy)
        dialog.positiveListener = CacheConfig(21)
        dialog.showSafely(childFragmentManager)
    }

    /**
     * A dialog already being removed is not dismissed again, and the reference is cleared in every
     * case so a new dialog can be created.
     */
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

    /**
     * Takes the current photo's bitmap and transform and resets that photo's alpha, selection,
     * highlight and transform. A missing bitmap or matrix calls openActivity with this class and
     * stops. With clearHistory false and an existing renderer, only the bitmap is reloaded and pan
     * and zoom reset, keeping layers and history. Otherwise the single layer, face effect,
     * renderer, gesture controller, first history snapshot and face detection are all set up
     * again.
     */
    fun loadEditorImage(clearHistory: Boolean) {
        val editParams = EditorUtils.currentPhoto()

        val matrix = if (editParams != null) {
            sourceBitmap = editParams.getBitmap()
            val transform = editParams.matrix

            editParams.setAlpha2(0f)
            editParams.isSelected = false
            editParams.highlighted = false
            editParams.resetTransform()
            editParams.refresh()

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
                    glRenderer.loadBitmap(sourceBitmap, false)
                    val gestureListener = editorSurface!!.getGestureListener()
                    if (gestureListener != null) {
                        val transform = gestureListener.transformer
                        Matrix.setIdentityM(transform.mvpMatrix, 0)
                        transform.view.requestRender()
                    }
                    return
                }
            }
        }

        val layerList = this.layers
        // Cleared and refilled in place rather than replaced, so holders of this list object keep
        // the new single layer.
        layerList.clear()
        layerList.add(PositionParams())

        val filterManager = getLayerManager()
        filterManager.showOriginal = false
        filterManager.useFaceParams = true
        getLayerManager().faceParams = layerList

        val context = mContext
        val callback = ViewTransitionAdapter(this, 3)
        val pd = FilterRenderer(getLayerManager(), context)
        pd.callback = callback
        pd.loadBitmap(sourceBitmap, false)

        // The new renderer replaces any earlier one on the surface; its callback is
        // ViewTransitionAdapter kind 3.
        editorSurface!!.setGLRenderer(pd)

        val pinchController = GestureController(editorSurface!!, null)
        editorSurface!!.setGestureListener(pinchController)

        if (layerList.isNotEmpty()) {
            val layerParams = layerList[0]
            history.add(RetouchStep(layerParams))
        }

        sourceBitmap?.let { bitmap ->
            val ctx = mContext
            val detectCallback = FaceDetectLambda(this, 3)
            // Set before the asynchronous call so the flag is already up when FaceDetectLambda
            // kind 3 reports back and clears it.
            detecting = true
            FaceDetectionHelper.detectFacesAsync(ctx, bitmap, detectCallback)
        }
    }
}

/*
 * Applies a chosen skin tone to the current photo through a GL filter, then saves the result. When
 * the activity is created, the photo's bitmap goes to a FilterRenderer on the inflated surface
 * view and face detection starts asynchronously. startSkinToneLoad runs a mask coroutine once a
 * face is flagged and no mask is loaded, and refreshSkinToneState pushes the selected tone's color
 * code and intensity into the filter's second filter. Tone state lives in selectedTone,
 * selectedSkinToneIndex and tonePercentages, which the strength bar, preview toggle, pro prompt
 * and save path all read. The face-processing, setup and retry dialogs share one waitDialog slot,
 * and onDestroyView cancels jobs and resets flags once, guarded by isDestroyedFlag.
 */
package unnamed

import kotlin.Pair
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.Job
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FaceliftEditorSurfaceView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager
import java.util.Arrays
import java.util.LinkedHashMap

/**
 * Acts as the view of an EditorStepTwo presenter and as a PickerListener, registered with
 * ResourceRepository in onViewCreated and removed in onDestroyView.
 */
class FaceliftFragment2 :
    BaseEditFragment<EditorStepTwoView, EditorStepTwo>(),
    EditorStepTwoView,
    PickerListener {

    /**
     * Null until onViewCreated; a null adapter makes initData do nothing, makes toggleEditPanel
     * close the page, and makes onToneClicked and setSkinToneSelected return early.
     */
    var toolAdapter: ToolAdapter? = null
    var layoutManager: ScrollableLayoutManager? = null

    /**
     * Set by the first onDestroyView so its cleanup runs only once.
     */
    var isDestroyedFlag: Boolean = false

    var faceDialog: ConfirmDialog? = null

    /**
     * The surface view inflated into faceliftContainer; onDestroyView sets it to null, so every
     * use goes through a safe call.
     */
    var beautyEffectFilter: FaceliftEditorSurfaceView? = null

    var sourceBitmap: Bitmap? = null
    var faceliftContainer: FrameLayout? = null
    var strengthSeekBar: IndicatorSeekBar? = null
    var seekBarContainer: FrameLayout? = null
    var previewToggle: ImageView? = null

    /**
     * When true, refreshSkinToneState leaves the strength bar untouched.
     */
    var isSubMode: Boolean = false
    /**
     * Null means no tone; onToneClicked stores SkinTone.NONE as null.
     */
    var selectedTone: SkinTone? = null
    /**
     * List position of the last accepted tap, compared in onToneClicked to ignore repeated taps.
     */
    var selectedSkinToneIndex: Int = 0
    /**
     * Set true by the renderer callback once the bitmap is loaded, and reset before each load and
     * on destroy.
     */
    var isPreviewReady: Boolean = false
    /**
     * Set when a tone is picked before the mask is loaded.
     */
    var isAiRequested: Boolean = false

    /**
     * Face-processing coroutine; processFaces cancels the old one before it launches a new one.
     */
    var pendingJob: Job? = null
    /**
     * True only while the prompt from processFaces is waiting; onItemSelected and onFlagChanged
     * clear it when the name matches.
     */
    var isRunningFlag: Boolean = false
    /**
     * Face list kept so onItemSelected can rerun processFaces with it.
     */
    var pendingFaces: ArrayList<*>? = null
    /**
     * Single slot shared by the setup, prompt and retry dialogs; dismissWaitDialog always runs
     * before a new one is stored.
     */
    var waitDialog: ConfirmDialog? = null
    /**
     * Together with isMaskLoaded, this decides whether startSkinToneLoad launches and which branch
     * refreshSkinToneState takes.
     */
    var isFaceDetected: Boolean = false
    var isMaskLoaded: Boolean = false
    /** The strength bar is being dragged (SeekBarListener kind 4). */
    @JvmField var active: Boolean = false

    var faceBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    /**
     * Mask-load coroutine; startSkinToneLoad launches a new one only when this one is null or no
     * longer active.
     */
    var loadJob: Job? = null
    /**
     * The tone currently marked as selected in the adapter, remembered so that mark can be removed
     * later.
     */
    var lastSkinTone: SkinTone? = null
    /**
     * Strength percent for each tone, in insertion order; a tone gets 70 the first time it is
     * picked, and 0 makes hasSkinTone false.
     */
    val tonePercentages = LinkedHashMap<SkinTone, Int>()

    val binding: LayoutBinding by LazyBinding(ViewBindingFactory(12), null)
    val beautyEffectFilter2: FilterGroupFilter by lazy(LazyValueProvider(25) as () -> FilterGroupFilter)
    /**
     * One instance is kept so the same listener added to the strength bar in onViewCreated can be
     * removed in onDestroyView.
     */
    val mSeekListener = SeekBarListener(this, 4)

    override fun onItemClicked(index: Int, name: String) {

    }

    /**
     * When the waiting prompt is up and the name matches, the wait ends and the retry dialog is
     * shown.
     */
    override fun onFlagChanged(name: String, flag: Boolean) {

        if (isRunningFlag && name == CoreUtils.decode("", "")) {
            isRunningFlag = false
            dismissWaitDialog()
            showRetryDialog()
        }
    }

    override fun getMenuType(): Int {

        // Returns a pixel dimension; computeLayoutSize subtracts it as the menu height.
        return getAppResources().getDimensionPixelSize(R.dimen.rr)
    }

    override fun getTitleResId(): Int {

        return R.string.a8n
    }

    override fun getScreenName(): String {

        return TAG
    }

    override fun getLayoutId(): Int {

        return R.layout.dr
    }

    override fun initData() {

        // Saving is skipped while the canvas is busy or before the view is set up.
        if (!isCanvasBusy()) {
            if (toolAdapter != null) {
                var purchased = true
                // A non-pro user is blocked only when the selected tone is pro and has a strength
                // above 0; with no tone, purchased stays true.
                if (!NetworkUtils.isPro(mContext)) {
                    val skinTone = selectedTone
                    purchased = !(skinTone != null && skinTone.isPro)
                }
                if (!purchased && hasSkinTone()) {
                    showPrompt(CoreUtils.decode("", ""))
                    return
                }
                // With no tone that has a strength, the page is left without saving and the event
                // is still tracked.
                if (!hasSkinTone()) {
                    AppUtils.trackEvent(
                        AnalyticsEvent2.EditSave_SkinTone,
                        CoreUtils.decode("", ""))
                    (presenter.mvpView as BaseEditFragment2<*, *>).openPage(FaceliftFragment2::class.java)
                    return
                }
                val analyticsEvent =
                    AnalyticsEvent2.EditSave_SkinTone
                val param = selectedTone?.name ?: CoreUtils.decode("", "")
                AppUtils.trackEvent(analyticsEvent, param)
                hideOverlays()
                ViewUtils2.flush()
                val stepTwo = presenter as EditorStepTwo
                // The presenter checks again through its view, which is this fragment.
                if (!(stepTwo.mvpView as FaceliftFragment2).hasSkinTone()) {
                    (stepTwo.mvpView as BaseEditFragment2<*, *>).openPage(FaceliftFragment2::class.java)
                    return
                }
                val surfaceView = (stepTwo.mvpView as FaceliftFragment2).beautyEffectFilter
                if (surfaceView != null) {
                    val context = stepTwo.context
                    // On the first save the processor singleton is built with 29; later saves set
                    // ImageSaver.maxSize to 29 instead.
                    if (FaceliftProcessor.instance == null) {
                        FaceliftProcessor.instance =
                            FaceliftProcessor(
                                context,
                                29
                            )
                    } else {
                        ImageSaver.maxSize = 29
                    }
                    val task = FaceliftProcessor.instance
                    // Each save gets a new output path and the current surface view; the presenter
                    // is passed as both arguments of startSave.
                    task.outputPath = BitmapFileUtils.createDefaultFilePath()
                    task.surfaceView = surfaceView
                    task.autoOpen = true
                    task.startSave(stepTwo, stepTwo)
                }
            }
        }
    }

    override fun setupListeners() {

        toggleEditPanel()
    }

    override fun createPresenter(): Presenter? {
        val presenter = EditorStepTwo()
        // Resets the shared photo transform before the new presenter is returned.
        EditorUtils.resetPhotoTransform()
        return presenter
    }

    override fun createConfig(): TransitionConfig? {

        return TransitionConfigs.create(TaskSupplier(this, 16), null, 6)
    }

    fun refreshSkinToneState() {

        val currentTone = selectedTone
        // No tone: skin color is turned off and its type cleared, and the surface is asked to
        // re-render.
        if (currentTone == null) {
            beautyEffectFilter2.secondFilter?.let {
                it.skinColorEnabled = false
                it.resetAiState()
            }
            beautyEffectFilter2.secondFilter?.let {
                it.skinColorType = null
                it.skinColorEnabled = false
                it.resetAiState()
            }
            beautyEffectFilter?.requestRender()
            setSkinToneSelected(false)
            ViewUtils.setVisible(previewToggle, hasSkinTone())
            if (!isSubMode) {
                updateStrengthUi()
            }
        } else if (!isMaskLoaded) {
            isAiRequested = true
            setSkinToneSelected(true)
            startSkinToneLoad()
            ViewUtils.setVisible(previewToggle, hasSkinTone())
            if (!isSubMode) {
                updateStrengthUi()
            }
        } else {
            // Worked example: a tone stored at 45 gives intensity 0.45; a tone with no entry falls
            // back to 70, giving 0.7.
            val percentage = tonePercentages[currentTone] ?: 70
            beautyEffectFilter2.secondFilter?.let {
                it.skinColorEnabled = true
                it.resetAiState()
            }
            val colorCode = currentTone.colorCode
            beautyEffectFilter2.secondFilter?.let {
                it.skinColorType = colorCode
                // An empty color code turns skin color off even though a tone is selected.
                it.skinColorEnabled = !TextUtils.isEmpty(colorCode)
                it.resetAiState()
            }
            val intensity = percentage / 100.0f
            beautyEffectFilter2.secondFilter?.let {
                it.skinColorIntensity = intensity.coerceAtLeast(0.0f)
                it.resetAiState()
            }
            beautyEffectFilter?.requestRender()
            // Clears any category mark left by the loading branch.
            setSkinToneSelected(false)
            ViewUtils.setVisible(previewToggle, hasSkinTone())
            if (!isSubMode) {
                updateStrengthUi()
            }
        }
    }

    /** A tone of the list was tapped: it becomes the selected tone (NONE: the photo's own tone) and is applied. */
    fun onToneClicked(position: Int) {
        val adapter = toolAdapter ?: return
        val item = adapter.data.getOrNull(position) as? ListItemState ?: return
        // Tapping the selected tone again is ignored; the same position with a null tone still
        // goes through, so NONE can be re-applied.
        if (position == selectedSkinToneIndex && selectedTone != null) {
            return
        }
        selectedSkinToneIndex = position
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        val tone = if (item.model === SkinTone.NONE) null else item.model
        selectedTone = tone
        // Only the first pick of a tone seeds 70; later picks keep the strength set earlier.
        if (tone != null && !tonePercentages.containsKey(tone)) {
            tonePercentages[tone] = 70
        }
        refreshSkinToneState()
        refreshToolState()
    }

    /**
     * Dismisses only a dialog that is showing and not already being removed, using the state-loss
     * variant so it also works after state is saved; the slot is cleared in every case.
     */
    fun dismissWaitDialog() {

        val dialog = waitDialog
        if (dialog != null && dialog.dialog != null &&
            dialog.dialog!!.isShowing &&
            !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        waitDialog = null
    }

    override fun onPathSelected(name: String) {

    }

    /**
     * Keeps at most one mask load running, and only after a face is flagged and while no mask is
     * loaded.
     */
    fun startSkinToneLoad() {

        if (isFaceDetected && !isMaskLoaded) {
            val job = loadJob
            if (job == null || !job.isActive) {
                loadJob = CoreUtils.launch(
                    LifecycleScopes.lifecycleScope(viewLifecycleOwner),
                    null,
                    null,
                    GalleryMaskCoroutine(this, null),
                    3
                )
            }
        }
    }

    /**
     * Has three outcomes: a cached resource starts point grouping, a missing configuration shows a
     * setup dialog, and otherwise premium users get a prompt while others get the retry dialog.
     */
    fun processFaces(
        bitmap: Bitmap?,
        faceInfos: ArrayList<*>
    ) {

        // The earlier grouping job is cancelled first, so only the latest face list runs, on the
        // Default dispatcher.
        if (ResourceRepository.isCachedFileComplete(CoreUtils.decode("", ""))) {
            isRunningFlag = false
            dismissWaitDialog()
            pendingJob?.cancel()
            val lifecycleScope = LifecycleScopes.lifecycleScope(this)
            pendingJob = CoreUtils.launch(
                lifecycleScope,
                kotlinx.coroutines.Dispatchers.Default,
                null,
                PointGroupTask(faceInfos, this, bitmap, null),
                2
            )
            return
        }
        if (!ConfigurationUtils.isConfigured(hostActivity)) {
            isRunningFlag = false
            // If the fragment is not attached, no dialog is shown, because resources and
            // childFragmentManager need an attached fragment.
            if (isAdded) {
                dismissWaitDialog()
                val dialog = ConfirmDialog()
                waitDialog = dialog
                dialog.message = resources.getString(R.string.vm)
                dialog.iconRes = R.drawable.sl
                dialog.isCancelable = false
                dialog.layoutType = 3
                dialog.closable = false
                dialog.positiveText =
                    resources.getString(R.string.wy)
                dialog.positiveListener = DialogCallback2(this, 2)
                waitDialog!!.show(childFragmentManager)
                return
            }
        } else {
            if (!NetworkUtils.isPremium(requireContext())) {
                isRunningFlag = false
                showRetryDialog()
                return
            }
            // The faces are kept and the flag raised so that onItemSelected can resume the work
            // once the matching item arrives.
            isRunningFlag = true
            pendingFaces = faceInfos
            if (isAdded) {
                dismissWaitDialog()
                val dialog = ConfirmDialog()
                waitDialog = dialog
                dialog.title = resources.getString(R.string.gf)
                dialog.message = null
                dialog.isCancelable = false
                dialog.layoutType = 2
                dialog.closable = false
                dialog.positiveText =
                    resources.getString(R.string.dw)
                dialog.positiveListener = DialogCallback2(this, 4)
                waitDialog!!.show(childFragmentManager)
                return
            }
        }
    }

    /**
     * True only for a selected tone with a strength above 0. A tone at 0 gives false, and so does
     * a tone missing from the map, even though other methods default such a tone to 70.
     */
    fun hasSkinTone(): Boolean {

        val selectedTone = selectedTone
        if (selectedTone != null) {
            if ((tonePercentages[selectedTone] ?: 0) > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Tracks the event and shows a dialog that cannot be cancelled; it is stored in faceDialog so
     * onDestroyView can dismiss it.
     */
    fun showFaceDetect(message: String?) {

        val analyticsEvent = AnalyticsEvent2.FaceDetect
        AppUtils.trackEventWithParams(
            analyticsEvent, CoreUtils.decode("", ""), *arrayOf(
                Pair(CoreUtils.decode("", ""), CoreUtils.decode("", ""))
            )
        )
        val dialog = ConfirmDialog()
        faceDialog = dialog
        dialog.title = resources.getString(R.string.by)
        dialog.message = message
        dialog.isCancelable = false
        dialog.iconRes = R.drawable.sj
        dialog.layoutType = 0
        dialog.closable = false
        dialog.positiveText =
            resources.getString(R.string.wy)
        dialog.positiveListener = DialogCallback2(this, 5)
        faceDialog!!.show(childFragmentManager)
    }

    /**
     * If the exit confirmation is visible it is opened instead of closing; with no adapter the
     * page closes at once.
     */
    fun toggleEditPanel() {

        if (toolAdapter == null) {
            closeFragment()
            return
        }
        if (FragmentChecker.isFragmentVisible(
                hostActivity, ExitConfirmDialogFragment::class.java
            )
        ) {
            openPage(ExitConfirmDialogFragment::class.java)
            return
        }
        closeFragment()
    }

    fun closeFragment() {

        (presenter.mvpView as BaseEditFragment2<*, *>).openPage(FaceliftFragment2::class.java)
        if (isIntentTarget(41)) {
            val activity = hostActivity as EditImageActivity
        }
    }

    override fun getTitleText(): String {

        return CoreUtils.decode("", "")
    }

    /**
     * Keeps at most one category marked. Example: with A marked, passing true while B is selected
     * unmarks A and marks B; passing false unmarks A and clears lastSkinTone.
     */
    fun setSkinToneSelected(selected: Boolean) {

        val adapter = toolAdapter ?: return
        var skinTone = selectedTone
        // NONE counts as no tone.
        if (skinTone == null || skinTone === SkinTone.NONE) {
            skinTone = null
        }
        val previous = lastSkinTone
        if (previous != null && previous !== skinTone) {
            adapter.setCategorySelected(previous, false)
        }
        if (selected && skinTone != null) {
            lastSkinTone = skinTone
            adapter.setCategorySelected(skinTone, true)
            return
        }
        if (previous != null) {
            adapter.setCategorySelected(previous, false)
        }
        lastSkinTone = null
    }

    override fun getScale(): Float {

        // An empty preview rectangle gives a neutral scale of 1 instead of computing from zero
        // sizes.
        if (previewSize.isEmpty) {
            return 1.0f
        }
        val width = previewSize.width().toFloat()
        val height = previewSize.height().toFloat()
        return MathUtils.computeScale(
            ViewUtils2.getScreenWidth(mContext).toFloat(),
            2.0f,
            height,
            width
        )
    }

    override fun getCountText(): String {

        return getString(R.string.a8n)
    }

    /**
     * Uses the same pro rule as initData: the prompt shows for a non-pro user with a pro tone
     * above 0, and is hidden otherwise.
     */
    fun refreshToolState() {

        var purchased = true
        if (!NetworkUtils.isPro(mContext)) {
            val skinTone = selectedTone
            purchased = !(skinTone != null && skinTone.isPro)
        }
        if (!purchased && hasSkinTone()) {
            showPrompt(CoreUtils.decode("", ""))
            return
        }
        hidePrompt()
    }

    fun showRetryDialog() {

        // Returns when not attached, since resources and childFragmentManager need an attached
        // fragment.
        if (!isAdded) {
            return
        }
        dismissWaitDialog()
        val dialog = ConfirmDialog()
        waitDialog = dialog
        dialog.title = resources.getString(R.string.gc)
        dialog.message = resources.getString(R.string.xs)
        dialog.iconRes = R.drawable.s4
        dialog.isCancelable = false
        dialog.layoutType = 3
        // Unlike the other dialogs in this slot, this one can be closed, and its positive action
        // uses callback kind 1.
        dialog.closable = true
        dialog.positiveText = resources.getString(R.string.a2d)
        dialog.positiveListener = DialogCallback2(this, 1)
        waitDialog!!.show(childFragmentManager)
    }

    fun updateStrengthUi() {

        val currentTone = selectedTone
        // With no tone, both the bar and its container are hidden.
        if (currentTone == null) {
            ViewUtils.setVisible(seekBarContainer, false)
            ViewUtils.setVisible(strengthSeekBar, false)
            return
        }
        ViewUtils.setVisible(seekBarContainer, true)
        ViewUtils.setVisible(strengthSeekBar, true)
        // Shows the stored strength, or 70 for a tone with no entry.
        val percentage = tonePercentages[currentTone] ?: 70
        strengthSeekBar?.setSeekBarCurrent(percentage)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // If the host is not ready, the page closes and nothing is loaded.
        if (!isActivityReady()) {
            val activity = hostActivity
            if (activity != null) {
                ActivityLauncher.closeFragment(activity, FaceliftFragment2::class.java)
            }
            return
        }
        val photoItem = EditorUtils.currentPhoto()
        if (photoItem != null) {
            sourceBitmap = photoItem.getBitmap()
        }
        // The first check leaves the page when the photo has no valid bitmap, before the photo
        // item is changed.
        if (!BitmapUtils.isValid(sourceBitmap)) {
            openPage(FaceliftFragment2::class.java)
            return
        }
        val editItem = EditorUtils.currentPhoto()
        if (editItem != null) {
            sourceBitmap = editItem.getBitmap()
            // The photo item is made invisible and taken out of editing, so only the GL surface
            // shows the photo.
            editItem.setAlpha2(0.0f)
            editItem.highlighted = false
            editItem.editing = false
            editItem.refresh()
            editItem.refreshContent()
        }
        if (!BitmapUtils.isValid(sourceBitmap)) {
            openPage(FaceliftFragment2::class.java)
        } else {
            // Flags are reset before the new bitmap load so a stale ready state cannot carry over.
            isPreviewReady = false
            isAiRequested = false
            val renderer = FilterRenderer(beautyEffectFilter2, mContext)
            renderer.callback = object : Callback2 {
                override fun onComplete() {
                    isPreviewReady = true
                }
            }
            renderer.loadBitmap(sourceBitmap, false)
            beautyEffectFilter?.setGLRenderer(renderer)
            val surfaceView = beautyEffectFilter
            if (surfaceView != null) {
                surfaceView.setGestureListener(GestureController(surfaceView, null))
            }
        }
        // Progress is shown before detection starts; the result arrives through the kind-8 lambda.
        showProgress()
        FaceDetectionHelper.detectFacesAsync(
            mContext, sourceBitmap,
            FaceDetectLambda(this, 8)
        )
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Runs once, and not when the fragment is detached.
        if (!isDestroyedFlag && !isDetached) {
            if (faceliftContainer != null) {
                // The render thread is stopped before the views holding the surface are removed.
                beautyEffectFilter?.shutdownRenderThread()
                faceliftContainer?.removeAllViews()
                ViewUtils.setVisible(faceliftContainer, false)
                beautyEffectFilter = null
                isPreviewReady = false
                isAiRequested = false
            }
            isDestroyedFlag = true
            val detectDialog = faceDialog
            if (detectDialog != null && detectDialog.dialog != null &&
                detectDialog.dialog!!.isShowing &&
                !detectDialog.isRemoving) {
                detectDialog.dismissAllowingStateLoss()
            }
            dismissWaitDialog()
            faceDialog = null
            waitDialog = null
            pendingJob?.cancel(null)
            pendingJob = null
            loadJob?.cancel(null)
            loadJob = null
            isRunningFlag = false
            pendingFaces = null
            isFaceDetected = false
            isMaskLoaded = false
            faceBitmap = null
            previewBitmap = null
            // Removes any category mark while the adapter still exists.
            setSkinToneSelected(false)
            ResourceRepository.removePickerListener(this)
            hidePrompt()
            hideOverlay()
            ViewUtils.setVisible(previewToggle, false)
            previewToggle?.setOnTouchListener(null)
            // The bar belongs to the host activity, so it is reset to 0 to 100, enabled, and has
            // this fragment's listener removed.
            strengthSeekBar?.setRange(0, 100)
            strengthSeekBar?.isEnabled = true
            strengthSeekBar?.removeTouchListener(mSeekListener)
            ViewUtils.setVisible(seekBarContainer, false)
            // The container is hidden but the bar itself is left visible.
            ViewUtils.setVisible(strengthSeekBar, true)
            previewToggle = null
            FaceDetectionState.instance.release()
        }
    }

    override fun onResume() {

        super.onResume()
        // If the presenter reports a changed frame, the page is left.
        if ((presenter as EditorStepTwo).frameChanged) {
            openPage(FaceliftFragment2::class.java)
        }
        val surfaceView = beautyEffectFilter
        if (surfaceView != null) {
            try {
                // Rendering errors on resume are only logged.
                surfaceView.resumeRendering()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {

        super.onSharedPreferenceChanged(
            sharedPreferences,
            key
        )
        // Only the matching key matters; for pro users every row is rebound, and the prompt is
        // recomputed in either case.
        if (TextUtils.equals(
                key,
                CoreUtils.decode("", "")
            )
        ) {
            if (NetworkUtils.isPro(mContext)) {
                val adapter = toolAdapter
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
            refreshToolState()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)
        val appContext = mContext
        // Anti-tamper checks: a slice of the stored data must match the expected bytes,
        // either as a whole or over a random prefix
        try {
            val signature = IntegrityChecker.getAppSignature(appContext).substring(1973, 2004)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // An even timestamp chooses the prefix comparison and an odd one the full comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // last is random in the range 0 to size/2 (exclusive), and indexes 0 through last
                // must match; for example, last 3 checks four bytes.
                val last = IntegrityChecker.launchTime.nextInt(0, actual.size / 2)
                var result = 16
                var index = 0
                while (true) {
                    if (index > last) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        break
                    }
                    index++
                }
                // result becomes 0x8000000 only when the loop passes last without a mismatch, so
                // the xor is 0 and no halt follows; a mismatch leaves 16, giving a non-zero xor
                // and a halt.
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.halt()
            }
        } catch (e: Exception) {
            // Any exception while reading or comparing also halts, so a failure counts the same as
            // a mismatch.
            e.printStackTrace()
            IntegrityChecker.halt()
        }
        try {
            // Repeats the same check over another slice.
            val signature = IntegrityChecker.getAppSignature(appContext).substring(1571, 1602)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = IntegrityChecker.launchTime.nextInt(0, actual.size / 2)
                var result = 16
                var index = 0
                while (true) {
                    if (index > last) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.halt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
        }
        if (!isActivityReady()) {
            val activity = hostActivity
            if (activity != null) {
                ActivityLauncher.closeFragment(activity,
                    FaceliftFragment2::class.java)
            }
            return
        }
        val functionContext = mContext
        val functionKey = CoreUtils.decode("", "")
        // When shouldShow reports true, false is written under the same key.
        if (functionContext != null && GuidePrefs.shouldShow(functionContext, functionKey)) {
            GuidePrefs.getPreferences(functionContext).edit().putBoolean(functionKey, false).apply()
        }
        val photoItem = EditorUtils.currentPhoto()
        if (photoItem != null) {
            sourceBitmap = photoItem.getBitmap()
        }
        // The container is looked up in the host activity; old children are removed before
        // inflating, so it holds one surface view.
        val container = (if (isActivityReady()) hostActivity.findViewById<FrameLayout>(R.id.a9s) else null)
        faceliftContainer = container
        if (container != null) {

            ViewUtils.setVisible(
                container,
                true
            )
            if ((faceliftContainer?.childCount ?: 0) > 0) {
                faceliftContainer?.removeAllViews()
            }
            val inflater = LayoutInflater.from(context)
            val inflate = inflater.inflate(
                R.layout.h0, faceliftContainer, true)
            beautyEffectFilter = inflate.findViewById(R.id.n0)

        }
        val toggleView = hostActivity.findViewById<ImageView>(R.id.fc)
        previewToggle = toggleView
        if (toggleView != null) {
            // The toggle is shown only when the selected tone has a strength above 0.
            ViewUtils.setVisible(
                toggleView,
                hasSkinTone()
            )
            previewToggle!!.isEnabled = true
            previewToggle!!.setOnTouchListener(
                DropdownTouchListener(
                    this,
                    16
                )
            )
        }
        val adapter = ToolAdapter()
        // Taps on rows go to onToneClicked with their position.
        adapter.setOnItemClickListener { _, _, position -> onToneClicked(position) }
        this.toolAdapter = adapter
        this.layoutManager = ScrollableLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = toolAdapter
        binding.recyclerView
            .addItemDecoration(
                SpacingDecoration2(
                    0,
                    0,
                    AppUtils.dp(mContext, 4.0f)
                ))
        updateStrengthUi()
        compareButton.isEnabled = true
        // Both views belong to the host activity; the bar stays hidden until updateStrengthUi
        // finds a tone.
        strengthSeekBar = hostActivity.findViewById(R.id.mt)
        seekBarContainer = hostActivity.findViewById(R.id.vy)
        ViewUtils.setVisible(strengthSeekBar, false)
        strengthSeekBar?.addTouchListener(mSeekListener)
        // Registers this fragment as a picker listener, so onItemSelected and onFlagChanged can
        // receive the matching names.
        ResourceRepository.addPickerListener(this)
        val bus = EventBus2.instance.get(ProStateEvent::class.java)
        val lifecycleOwner = viewLifecycleOwner
        val callback = DialogCallback2(this, 3)
        // Observed with the view lifecycle, so pro-state updates stop when the view is destroyed.
        bus.observe(lifecycleOwner, ObserverWrapper(callback))
        val onBackPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        val lifecycleOwner2 = viewLifecycleOwner
        // The back callback is bound to the view lifecycle, so it is removed together with the
        // view.
        onBackPressedDispatcher.addCallback(
            lifecycleOwner2,
            DispatchTask5(
                this,
                9
            )
        )
    }

    override fun computeLayoutSize(
        rootWidth: Int,
        rootHeight: Int
    ): Rect? {

        // Worked example: a root height of 1920 with a 400 px menu, 150 px toolbar and 50 px
        // padding gives a rectangle 1320 tall.
        return Rect(
            0, 0, rootWidth,
            rootHeight - getMenuType() - ViewUtils.getToolbarHeight(
                mContext
            ) - ViewUtils.getBottomPadding(mContext)
        )
    }

    override fun onItemSelected(name: String) {

        // On the matching name while the prompt waits, processFaces runs again with the kept
        // faces, which re-checks the cache, configuration and premium state; an empty list or
        // invalid bitmap stops here.
        if (isRunningFlag && name == CoreUtils.decode("", "")) {
            isRunningFlag = false
            dismissWaitDialog()
            val faces = pendingFaces
            val bitmap = sourceBitmap
            if (faces != null && !faces.isEmpty() && BitmapUtils.isValid(bitmap)) {
                processFaces(bitmap, faces)
            }
        }
    }

    companion object {

        /**
         * Returned as the screen name.
         */
        val TAG: String = CoreUtils.decode("", "")
    }

}

/*
 * Runs the blur editing screen: it shows the current editor bitmap on a GL surface, a horizontal
 * list of blur effects and a vertical list of that effect's parameters. onViewCreated binds the
 * views and adapters, and onActivityCreated then attaches the renderer and starts the background
 * loads, so the two must run in that order. Picking an effect goes through loadPendingEffect,
 * which waits until the face, mask and preview prerequisites and a cache file are ready. It then
 * either applies the session directly or launches a coroutine tagged with loadGeneration.
 * Parameter values are pushed to the effect controller and kept per effect key in paramCache, so
 * returning to an effect restores them. onApply saves through BlurProcessor, and onDestroyView
 * cancels every job and unhooks the views from the controller.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnobex.effectsdk.Effect
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.effect.GLBlurTouchView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView

class BlurEditFragment :
    BaseEditFragment<BlurEditView, BlurEditPresenter>(),
    BlurEditView,
    PickerListener,
    View.OnClickListener {

    /**
     * Coroutine started in onActivityCreated from the source bitmap; while it is active, mask
     * effects count as busy in isBusy and isEditable.
     */
    var loadJob: Job? = null
    /**
     * Coroutine started by startBitmapLoad; while it is active, or while previewReady is true,
     * brush effects count as busy.
     */
    var pendingJob: Job? = null
    /**
     * Latest effect-load coroutine launched by loadPendingEffect; it is cancelled before a
     * replacement is launched and in onDestroyView.
     */
    var renderJob: Job? = null
    /**
     * Result of loadEffectsConfig in onBitmapReady; while true, isBusy reports brush effects as
     * busy even with no running job.
     */
    var previewReady = false
    /**
     * canApplyEffect refuses brush effects until this is true; this code resets it to false
     * whenever a new bitmap load starts or the config load fails.
     */
    var maskReady = false
    @JvmField
    var loadGeneration = 0
    /**
     * Cleared every time pendingValues is flushed or cleared, so it never outlives the values it
     * goes with.
     */
    var pendingApply = false

    lateinit var filterRecycler: RecyclerView
    var paramRecycler: RecyclerView? = null
    var undoButton2: AppCompatImageView? = null
    var prevButton: AppCompatImageView? = null
    var nextButton: AppCompatImageView? = null
    var compareButton2: AppCompatImageView? = null
    var overlayContainer: FrameLayout? = null
    var blurSurface: BlurEditorSurfaceView? = null
    var blurTouchView: GLBlurTouchView? = null
    /**
     * Bitmap taken from the current editor; if it is null or recycled when onActivityCreated runs,
     * the fragment closes itself.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * loadPendingEffect returns at once while this is false; this code only ever sets it to false.
     */
    var awaitingBitmap = false
    /**
     * Effect queued for loading; loadPendingEffect prefers it over the selected row and clears it
     * once an attempt gets past the busy, lock and file checks.
     */
    var pendingEffect: ListEntry? = null
    var progressDialog: ConfirmDialog? = null
    var clickLogged = false
    var selectedEffectName: String? = null
    /**
     * True when any parameter differs from its stepValue by at least 0.000001; in non-brush mode
     * the undo button is enabled only while this is true.
     */
    var hasAdjustableParams = false
    @JvmField
    var controlsEnabled = false
    /**
     * Key of the effect whose session is active; null or blank means no session, and then
     * applyParamValues and flushPendingValues push nothing.
     */
    var currentEffectKey: String? = null
    @JvmField
    var hasEffectSession = false
    /**
     * Set by applyEffectSession and cleared by resetEffectSession; onApply closes without saving
     * while it is false.
     */
    var sessionActive = false
    /**
     * Index of the selected row in filterAdapter, with -1 meaning none; lookups use getOrNull, so
     * -1 yields null.
     */
    var selectedIndex = -1

    val effectControllerLazy = lazy(InstanceFactory(12))
    val filterAdapterLazy = lazy(EditorFragmentSupplier(this, 3))
    val paramAdapterLazy = lazy(InstanceFactory(13))

    /**
     * Effect key → (parameter name → value). applyParamValues fills it, and applyEffectSession
     * reads it back, clamped to each parameter's range, when the effect is opened again.
     */
    val paramCache = LinkedHashMap<String, HashMap<String, Float>>()
    /**
     * Parameter changes not yet sent to the effect; flushPendingValues pushes them all and then
     * empties the map.
     */
    val pendingValues = HashMap<String, Float>()

    val blurControllerLazy = lazy(EditorFragmentSupplier(this, 4))

    /**
     * Calls EditorUtils.ensureReady each time a presenter is created.
     */
    override fun createPresenter(): BlurEditPresenter {
        val presenter = BlurEditPresenter()
        EditorUtils.ensureReady()
        return presenter
    }

    override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create(EditorFragmentSupplier(this, 5), null, 6)
    }

    /**
     * Pixel size of a dimension resource; computeLayoutSize subtracts it as the menu height.
     */
    override fun getMenuType(): Int {
        return getSafeResources().getDimensionPixelSize(R.dimen.rh)
    }

    override fun getTitleResId(): Int {
        return R.string.ct
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.bz
    }

    override fun onApply() {
        // A save or cancel while processing is ignored, so a tap during work cannot start a second
        // save.
        if (isProcessing()) {
            return
        }
        // The analytics name falls back from label to code to the index, so a row with neither
        // text is still logged.
        val entry = filterAdapter.entries.getOrNull(selectedIndex)
        if (entry != null) {
            val name = entry.label ?: entry.code ?: selectedIndex.toString()
            AppUtils.logEvent(AnalyticsEvent2.EditSave_Blur, name)
            ViewUtils2.flush()
        }
        // Flushing first means the latest slider changes reach the effect before the decision to
        // save is made.
        flushPendingValues()
        // With no active session there is nothing rendered to save, so the editor simply closes.
        if (!sessionActive) {
            exitEditor()
            return
        }
        val adapter = filterAdapter
        val current = adapter.entries.getOrNull(adapter.selectedPosition)
        // Rows with sortKey 3 are premium; for a non-premium user the pro dialog is shown and
        // nothing is saved.
        if (current != null && current.sortKey == 3 && !NetworkUtils.isPremium(mContext)) {
            showProDialog(getHintText())
            return
        }
        val blurPresenter = presenter
        val attached = blurPresenter.attachedView
        // The presenter's attached view is cast back to this fragment, and its sessionActive is
        // checked again before the save.
        val fragment = attached as BlurEditFragment
        if (!fragment.sessionActive) {
            (attached as BaseEditFragment2<*, *>).closeFragment(BlurEditFragment::class.java)
            return
        }
        val surface = fragment.blurSurface
        if (surface != null) {
            val context = blurPresenter.context
            // The first save creates the processor with 14; later saves reuse the instance and set
            // ImageSaver.maxSize to 14 instead.
            if (BlurProcessor.instance == null) {
                BlurProcessor.instance = BlurProcessor(context, 14)
            } else {
                ImageSaver.maxSize = 14
            }
            val task = BlurProcessor.instance
            // Output goes to a fresh default file path, is read from the GL surface, and the
            // presenter receives both callbacks passed to startSave.
            task.outputPath = BitmapFileUtils.createDefaultFilePath()
            task.surfaceView = surface
            task.autoOpen = true
            task.startSave(blurPresenter, blurPresenter)
        }
    }

    override fun onCancel() {
        if (isProcessing()) {
            return
        }
        exitEditor()
    }

    override fun getScale(): Float {
        // An empty preview rectangle yields a neutral scale of 1 instead of a ratio over zero
        // sizes.
        if (previewSize.isEmpty) {
            return 1f
        }
        val width = previewSize.width().toFloat()
        val height = previewSize.height().toFloat()
        // Screen height, 2f and the preview's height and width are handed to
        // ExceptionFactory.scaleRatio, which computes the result.
        return ExceptionFactory.scaleRatio(AppUtils.getScreenHeight(mContext).toFloat(), 2f, height, width)
    }

    /**
     * The preview area spans the full width and ends above the menu, the status bar and the
     * navigation bar; for example, a height of 2000 with 300, 60 and 120 leaves a bottom of 1520.
     */
    override fun computeLayoutSize(width: Int, height: Int): Rect {
        val menuHeight = getMenuType()
        val statusBarHeight = ViewUtils.getStatusBarHeight(mContext)
        val bottomOffset = ViewUtils.getNavigationBarHeight(mContext)
        val bottom = height - menuHeight - statusBarHeight - bottomOffset
        return Rect(0, 0, width, bottom)
    }

    override fun getHintText(): String {
        return Strings.decode("", "")
    }

    override fun onItemClicked(position: Int, name: String) {}

    override fun initData() {}

    override fun setupListeners() {}

    val filterAdapter: ResourceItemAdapter
        get() = filterAdapterLazy.value as ResourceItemAdapter

    val paramAdapter: ParamAdapter
        get() = paramAdapterLazy.value as ParamAdapter

    val effectController: EffectFilter
        get() = effectControllerLazy.value as EffectFilter

    val blurController: BlurEditorController
        get() = blurControllerLazy.value as BlurEditorController

    /**
     * Checks the same job and preview conditions as isBusy and returns the opposite, so a row is
     * editable exactly when it is not busy.
     */
    fun isEditable(ke: ListEntry): Boolean {
        val maskJob = this.loadJob
        val maskBlocked = isMaskEffect(ke) && maskJob != null && maskJob.isActive
        val previewJob = this.pendingJob
        val previewBlocked = supportsBrushEdit(ke) && (previewReady || (previewJob != null && previewJob.isActive))
        return !maskBlocked && !previewBlocked
    }

    /**
     * Mask effects need a stored face detection result, and brush effects need maskReady; every
     * other entry can always be applied.
     */
    fun canApplyEffect(ke: ListEntry): Boolean {
        if (isMaskEffect(ke) && !FaceDetectionState.instance.hasResult()) {
            return false
        }
        if (supportsBrushEdit(ke) && !maskReady) {
            return false
        }
        return true
    }

    /**
     * Busy when the entry depends on a load still running; for example, a brush effect with
     * previewReady true is busy even when pendingJob is null.
     */
    fun isBusy(ke: ListEntry): Boolean {
        val maskJob = this.loadJob
        val maskBusy = isMaskEffect(ke) && maskJob != null && maskJob.isActive
        val previewJob = this.pendingJob
        val previewBusy = supportsBrushEdit(ke) && (previewReady || (previewJob != null && previewJob.isActive))
        return maskBusy || previewBusy
    }

    /**
     * Marks the selected row as busy if its load is in progress, then collects the codes of rows
     * that are idle but not yet applicable so the adapter can show them as blocked.
     */
    fun refreshVisibleEffects() {
        val selected = filterAdapter.entries.getOrNull(selectedIndex)
        if (selected != null && isBusy(selected)) {
            filterAdapter.setBusyName(selected.code)
        } else {
            filterAdapter.setBusyName(null)
        }

        val adapter = filterAdapter
        val blocked = LinkedHashSet<String>()
        for (item in filterAdapter.entries) {
            val key = item.code
            // Rows without a code have no key to report, so they are never marked blocked.
            if (key.isNullOrBlank()) {
                continue
            }
            if (isEditable(item) && !canApplyEffect(item)) {
                blocked.add(key)
            }
        }
        adapter.setMatchedNames(blocked)
    }

    /**
     * Compares each parameter with its stepValue within a 0.000001 tolerance, so float rounding
     * after a reset does not count as a change.
     */
    fun updateHasChanges() {
        var anyChange = false
        for (item in paramAdapter.entries) {
            if (abs(item.value - item.stepValue) >= 0.000001f) {
                anyChange = true
                break
            }
        }
        hasAdjustableParams = anyChange
    }

    fun updateSessionVisibility() {
        ViewUtils.setVisible(toolbarButton, sessionActive)
    }

    fun updateControlsState() {
        val controller = blurController
        val tool = controller.currentTool
        // A non-blank tool other than the decoded name hides, disables and tints the undo button
        // and skips the rest of the checks.
        if (!tool.isNullOrBlank()
            && controller.currentTool != Strings.decode("", "")
        ) {
            ViewUtils.setVisible(undoButton2, false)
            ViewUtils.setEnabledState(undoButton2, false)
            undoButton2?.setColorFilter(ColorCompat.getColor(requireContext(), R.color.cn))
            return
        }

        // In brush mode the undo button shows whenever a session key exists. Otherwise a non-empty
        // parameter list is also needed, and enabling further requires hasAdjustableParams.
        val noParams = paramAdapter.entries.isEmpty()
        val brushMode = blurController.currentTool == Strings.decode("", "")
        val hasCustom: Boolean
        if (brushMode) {
            hasCustom = !currentEffectKey.isNullOrBlank()
        } else {
            hasCustom = !currentEffectKey.isNullOrBlank() && !noParams
        }
        ViewUtils.setVisible(undoButton2, hasCustom)

        val enable: Boolean
        if (brushMode) {
            val current = blurController
            enable = controlsEnabled && current.currentTool == Strings.decode("", "") && current.visible
        } else {
            enable = controlsEnabled && !noParams && hasAdjustableParams
        }
        ViewUtils.setEnabledState(undoButton2, enable)

        // The grey tint from R.color.cn marks a disabled button; it is removed only when the
        // button is enabled.
        if (enable) {
            undoButton2?.clearColorFilter()
        } else {
            undoButton2?.setColorFilter(ColorCompat.getColor(requireContext(), R.color.cn))
        }
    }

    /**
     * Switches every input control at once. The compare button also needs the controller to be
     * locked, and updateControlsState runs last so the undo button follows the new state.
     */
    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
        filterRecycler.isEnabled = enabled
        paramRecycler?.isEnabled = enabled
        toolbarButton?.isEnabled = enabled
        ViewUtils.setEnabledState(prevButton, enabled)
        ViewUtils.setEnabledState(nextButton, enabled)
        val controller = blurController
        ViewUtils.setEnabledState(controller.primaryToggle, enabled)
        ViewUtils.setEnabledState(controller.secondaryToggle, enabled)
        controller.updateTouchState()
        ViewUtils.setEnabledState(compareButton2, enabled && blurController.locked)
        updateControlsState()
    }

    /**
     * Opens an editing session for the entry under key w0: it configures the blur controller from
     * the entry's config, then loads the parameter list from the native effect, restores cached
     * values and refreshes the UI.
     */
    fun applyEffectSession(ke: ListEntry, w0: String) {
        sessionActive = true
        hasAdjustableParams = false
        currentEffectKey = w0

        val controller = blurController
        // The controller is reset before it is configured, so nothing from the previous effect
        // leaks into the new tool setup.
        controller.reset()

        // A config with a non-empty name selects a tool-driven effect; that name and any secondary
        // name are sent to the native effect only when its handle holds an id above 0.
        val detail = ke.detailSynced as? EffectConfigItem
        if (detail != null && !TextUtils.isEmpty(detail.name)) {
            val primary = detail.name
            controller.currentTool = primary
            controller.locked = true

            val store = controller.parameterStore
            if (!primary.isNullOrBlank()) {
                val holder = store.effectHandle
                if (holder != null) {
                    val id = holder.effectId
                    if (id > 0) {
                        Effect.EffectSetParams(id, Strings.decode("", ""), primary)
                    }
                }
            }
            val secondary = detail.secondary
            if (!secondary.isNullOrBlank()) {
                val holder = store.effectHandle
                if (holder != null) {
                    val id = holder.effectId
                    if (id > 0) {
                        Effect.EffectSetParams(id, Strings.decode("", ""), secondary)
                    }
                }
            }

            // Without an explicit flag, only a few built-in tools show the direction toggles.
            val explicit = detail.flag
            // An explicit flag in the config wins; without one, the flag is true only for three
            // decoded tool names and false when no name is set.
            val flag = if (explicit != null) {
                explicit
            } else if (!TextUtils.isEmpty(primary)) {
                when (primary) {
                    Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", "") -> true
                    else -> false
                }
            } else {
                false
            }
            // requiresActive gates the prev and next buttons in onClick and the start calls made
            // here and in onClick.
            controller.requiresActive = flag

            ViewUtils.setVisible(controller.primaryToggle, flag)
            ViewUtils.setVisible(controller.secondaryToggle, flag)
            controller.touchPending = false
            controller.pendingExit = false
            controller.refreshSelection()

            // A matching tool that requires activation starts the controller; any other tool only
            // sets the blur mode from its lowercase name, and unknown names fall back to NONE.
            if (primary.equals(Strings.decode("", ""), ignoreCase = true) && controller.requiresActive) {
                controller.start(true)
            } else {
                when (primary?.lowercase(Locale.ROOT)) {
                    Strings.decode("", "") -> {
                        controller.blurView?.setBlurMode(BlurMode.NONE)
                    }
                    Strings.decode("", "") -> {
                        controller.blurView?.setBlurMode(BlurMode.RADIAL)
                    }
                    Strings.decode("", "") -> {
                        controller.blurView?.setBlurMode(BlurMode.LINEAR)
                    }
                    else -> {
                        controller.blurView?.setBlurMode(BlurMode.NONE)
                    }
                }
                controller.updateTouchState()
            }
        } else {
            // Without a tool name, the controller is returned to an idle state: unlocked, hidden,
            // no toggles and blur mode NONE.
            controller.currentTool = null
            controller.locked = false
            controller.setVisible(false)
            controller.requiresActive = false
            controller.touchPending = false
            controller.pendingExit = false
            controller.reversed = false
            controller.applying = false
            controller.currentParams = null
            controller.dragging = false
            controller.lastPoint = null
            ViewUtils.setVisible(controller.primaryToggle, false)
            ViewUtils.setVisible(controller.secondaryToggle, false)
            controller.refreshSelection()
            controller.blurView?.setBlurMode(BlurMode.NONE)
            controller.updateTouchState()
        }

        // The compare button is visible only for locked tool effects and is enabled only when the
        // controls are enabled as well.
        val locked = blurController.locked
        ViewUtils.setVisible(compareButton2, locked)
        ViewUtils.setEnabledState(compareButton2, locked && controlsEnabled)

        // The parameter JSON is read only from a live native effect with id above 0; any throwable
        // during the read leaves it null.
        val effectHolder = effectController.effectHandle
        var effectJson: String? = null
        if (effectHolder != null) {
            val id = effectHolder.effectId
            if (id > 0) {
                effectJson = try {
                    Effect.EffectGetParams(id, Strings.decode("", ""))
                } catch (_: Throwable) {
                    null
                }
            }
        }

        val cached = paramCache[w0]
        // Any failure while parsing or localising the parameters is logged and yields an empty
        // list, which hides the parameter panel.
        val params: List<ParamInfo> = runCatching {
            val list = ParamInfoParser.parse(effectJson)
            list.forEachIndexed { index, item ->
                val stored = cached?.get(item.paramName)
                // A cached value is clamped into the parameter's range: a stored 1.5 with range
                // 0..1 becomes 1.0, and a missing entry keeps the parsed default.
                val value = if (stored != null) stored.coerceIn(item.minValue, item.maxValue) else item.value
                val title = ResourceRepository.getInstance().getLocalizedName(mContext, item.displayName)
                list[index] = item.copy(displayName = title, value = value)
            }
            list
        }.getOrElse {
            Logger.log(5, TAG, ExceptionFactory.concat("", "", it.message, StringBuilder()))
            ArrayList()
        }

        // Order matters: the rows are shown first, then applyParamValues pushes and caches the
        // values, and only after that is the change flag recomputed for the undo button.
        paramAdapter.setItems(params)
        ViewUtils.setVisible(paramRecycler, params.isNotEmpty())
        applyParamValues(params)

        updateHasChanges()
        updateControlsState()
        updateSessionVisibility()
        setControlsEnabled(true)
        hideProgress()
        blurSurface?.refresh()

        // Rows with sortKey 3 show the pro banner for non-premium users; any other selection hides
        // it.
        if (ke.sortKey == 3 && !NetworkUtils.isPremium(mContext)) {
            showProBanner(getHintText())
        } else {
            hideProBanner()
        }
    }

    /**
     * Does nothing without a session key; otherwise each parameter is sent to the effect and
     * recorded under the current key, with later duplicate names overwriting earlier ones.
     */
    fun applyParamValues(items: List<ParamInfo>) {
        val key = currentEffectKey
        if (key.isNullOrBlank()) {
            return
        }
        for (item in items) {
            effectController.setParam(item.paramName, item.value)
            val key2 = currentEffectKey ?: continue
            paramCache.getOrPut(key2) { HashMap() }[item.paramName] = item.value
        }
    }

    fun showLockedMessage(ke: ListEntry) {
        // If an entry is both mask and brush, only the mask message is shown.
        if (isMaskEffect(ke)) {
            val message = getString(R.string.h8)
            val tag = FeedbackUtils.tag
            FeedbackUtils.showMessage(message)
            return
        }
        if (supportsBrushEdit(ke)) {
            val message = getString(R.string.w7)
            val tag = FeedbackUtils.tag
            FeedbackUtils.showMessage(message)
        }
    }

    /**
     * Only paths ending in MASK_SUFFIX are handled: the suffix is removed to get the effect name,
     * and that row is redrawn if it is in the list.
     */
    override fun onPathSelected(path: String?) {
        if (!path.isNullOrBlank() && path.endsWith(MASK_SUFFIX)) {
            val effectName = path.removeSuffix(MASK_SUFFIX)
            val position = filterAdapter.indexOfName(effectName)
            if (position != -1) {
                filterAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Redraws the row as onPathSelected does; if it is the selected effect, the list also scrolls
     * to it and the queued load is retried. Controls are re-enabled and progress is hidden in
     * every handled case.
     */
    override fun onItemSelected(path: String?) {
        if (!path.isNullOrBlank() && path.endsWith(MASK_SUFFIX)) {
            val effectName = path.removeSuffix(MASK_SUFFIX)
            val position = filterAdapter.indexOfName(effectName)
            if (position != -1) {
                filterAdapter.notifyItemChanged(position)
            }
            if (TextUtils.equals(effectName, selectedEffectName)) {
                if (position != -1) {
                    filterRecycler.smoothScrollToPosition(position)
                }
                loadPendingEffect()
            }
            setControlsEnabled(true)
            hideProgress()
        }
    }

    /**
     * Redraws the row, re-enables the controls and logs the path; the flag itself is not used.
     */
    override fun onFlagChanged(path: String?, flag: Boolean) {
        if (!path.isNullOrBlank() && path.endsWith(MASK_SUFFIX)) {
            val effectName = path.removeSuffix(MASK_SUFFIX)
            val position = filterAdapter.indexOfName(effectName)
            if (position != -1) {
                filterAdapter.notifyItemChanged(position)
            }
            setControlsEnabled(true)
            hideProgress()
            val message = ExceptionFactory.concat("", "", path, StringBuilder())
            Logger.debug(TAG, message)
        }
    }

    /**
     * Busy and blocked markers are refreshed before the load is retried, so the rows reflect the
     * state the load sees.
     */
    fun refreshAll() {
        refreshVisibleEffects()
        loadPendingEffect()
    }

    /**
     * Loads the queued or selected effect only when every prerequisite holds; each early return
     * leaves the state in place so a later call, such as refreshAll, can retry.
     */
    fun loadPendingEffect() {
        if (!awaitingBitmap) {
            return
        }
        // A queued effect takes precedence over the selected row; if neither exists there is
        // nothing to load.
        val ke = pendingEffect ?: filterAdapter.entries.getOrNull(selectedIndex) ?: return
        if (isBusy(ke)) {
            return
        }
        // Only an explicitly queued effect is dropped with a message; a selected row that cannot
        // be applied is left alone silently.
        if (!canApplyEffect(ke)) {
            if (pendingEffect != null) {
                pendingEffect = null
                showLockedMessage(ke)
            }
            return
        }
        // A missing cache file keeps the request pending, since pendingEffect is not cleared on
        // this path.
        val cacheFile = resolveCacheFile(ke)
        if (cacheFile == null || !cacheFile.exists()) {
            return
        }
        pendingValues.clear()
        pendingApply = false
        // With no surface to render to, the session is reset instead of loaded.
        if (blurSurface == null) {
            resetEffectSession()
        } else {
            val w0 = ke.code ?: run {
                var name = cacheFile.name
                val dot = name.lastIndexOf(".")
                if (dot != -1) {
                    name = name.substring(0, dot)
                }
                name
            }
            // A custom effect can reuse the live native session directly; any other effect loads
            // in a coroutine.
            if (hasEffectSession && isCustomEffect(ke)) {
                applyEffectSession(ke, w0)
            } else {
                // The older load is cancelled and the generation is incremented first, so the new
                // coroutine's token is larger than any earlier token.
                renderJob?.cancel()
                val token = ++loadGeneration
                renderJob = viewLifecycleOwner.lifecycleScope.launch(
                    block = LoadEffectCoroutine(this, token, w0, ke, cacheFile, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Reached only after an apply or launch attempt, so the queued effect is consumed exactly
        // once.
        pendingEffect = null
    }

    /**
     * Tears the session down to an empty state: discards unsent values, destroys the native
     * effect, clears the parameter panel and returns the controller to idle.
     */
    fun resetEffectSession() {
        pendingValues.clear()
        pendingApply = false

        val effectHolder = effectController.effectHandle
        if (effectHolder != null) {
            val id = effectHolder.effectId
            // The native effect is destroyed only for a real id above 0, but the handle is always
            // marked empty afterwards (id -1, frame slot 1 set to -1, no config).
            if (id > 0) {
                Effect.EffectDestroyItem(id)
            }
            effectHolder.effectId = -1
            effectHolder.frameIds[1] = -1
            effectHolder.config = null
        }

        hasEffectSession = false
        sessionActive = false
        hasAdjustableParams = false
        currentEffectKey = null

        paramAdapter.setItems(emptyList())
        ViewUtils.setVisible(paramRecycler, false)

        val controller = blurController
        controller.reset()
        controller.currentTool = null
        controller.locked = false
        controller.setVisible(false)
        controller.requiresActive = false
        controller.touchPending = false
        controller.pendingExit = false
        controller.reversed = false
        controller.applying = false
        controller.currentParams = null
        controller.dragging = false
        controller.lastPoint = null
        ViewUtils.setVisible(controller.primaryToggle, false)
        ViewUtils.setVisible(controller.secondaryToggle, false)
        controller.refreshSelection()
        controller.blurView?.setBlurMode(BlurMode.NONE)
        controller.updateTouchState()

        val locked = blurController.locked
        ViewUtils.setVisible(compareButton2, locked)
        ViewUtils.setEnabledState(compareButton2, locked && controlsEnabled)
        updateControlsState()
        updateSessionVisibility()

        blurSurface?.refresh()
        setControlsEnabled(true)
        hideProgress()
    }

    /**
     * Sends queued slider values to the effect in one batch; without a session they are thrown
     * away, and the surface is redrawn only if something was sent.
     */
    fun flushPendingValues() {
        pendingApply = false
        val values = pendingValues
        if (values.isNotEmpty()) {
            val key = currentEffectKey
            if (key.isNullOrBlank()) {
                values.clear()
                return
            }
            for ((name, value) in values) {
                effectController.setParam(name, value)
            }
            values.clear()
            blurSurface?.refresh()
        }
    }

    /**
     * Replaces any running load with a new one for this bitmap; maskReady drops to false, so brush
     * effects stay blocked while the new job runs.
     */
    fun startBitmapLoad(bitmap: Bitmap) {
        val running = pendingJob
        running?.cancel(null)
        maskReady = false
        pendingJob = viewLifecycleOwner.lifecycleScope.launch(
            block = EffectLoadJob(null, this, bitmap)
        )
        refreshAll()
    }

    /**
     * Chooses among three paths: with the bundled file present, effects load from the bitmap; with
     * no network, the selection is cleared and a dialog is shown; otherwise previewReady takes the
     * result of loadEffectsConfig.
     */
    fun onBitmapReady(bitmap: Bitmap) {
        if (ResourceRepository.isBundledFilePresent()) {
            previewReady = false
            startBitmapLoad(bitmap)
            return
        }
        if (!ConfigurationUtils.isNetworkAvailable(mActivity)) {
            previewReady = false
            pendingEffect = null
            selectedEffectName = null
            // Clearing the selection means no effect stays marked while its prerequisites cannot
            // be loaded.
            if (selectedIndex != -1) {
                selectedIndex = -1
                filterAdapter.setSelectedPosition(-1)
            }
            refreshVisibleEffects()
            if (isAdded) {
                // Any earlier dialog is dismissed before it is replaced, so at most one is shown;
                // the dialog cannot be cancelled and has no close button.
                dismissProgressDialog()
                progressDialog = ConfirmDialog().apply {
                    message = this@BlurEditFragment.resources.getString(R.string.vm)
                    iconRes = R.drawable.sl
                    isCancelable = false
                    buttonMode = 3
                    showClose = false
                    positiveText = this@BlurEditFragment.resources.getString(R.string.a2d)
                    onPositive = BlurCallback(this@BlurEditFragment, 3)
                }
                progressDialog?.showDialog(childFragmentManager)
            }
            refreshAll()
            return
        }
        // A failed config load also clears maskReady, which keeps brush effects blocked.
        previewReady = ResourceRepository.getInstance().loadEffectsConfig()
        if (!previewReady) {
            maskReady = false
        }
        refreshAll()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the host is not active, the fragment removes itself and skips all setup.
        if (!isHostActive()) {
            mActivity?.let { Navigator2.removeFragment(it, BlurEditFragment::class.java) }
            return
        }

        EditorUtils.currentEditor()?.let { holder ->
            sourceBitmap = holder.getCurrentBitmap()
        }

        val bitmap = sourceBitmap
        // Without a usable bitmap nothing can be edited, so the fragment closes.
        if (bitmap == null || bitmap.isRecycled) {
            closeFragment(BlurEditFragment::class.java)
        } else {
            awaitingBitmap = false
            // The renderer draws the bitmap through the effect controller and is attached to the
            // surface before the touch view and controller are wired to it.
            val renderer = FilterRenderer(effectController, mContext)
            renderer.listener = object : Callback2 {
                // the first frame is drawn (GL thread): the screen's progress goes away on the main thread
                override fun onComplete() {
                    blurSurface?.post { if (isAdded) hideProgress() }
                }
            }
            renderer.setBitmap(bitmap, false)

            blurSurface?.setGLRenderer(renderer)
            val surface = blurSurface
            surface?.setGestureListener(GestureController(surface, null))

            blurTouchView?.setSurfaceView(blurSurface!!)

            // The controller needs both the touch view and the surface: the touch view for blur
            // modes and interaction, the surface for posting frame tasks from onClick.
            val controller = blurController
            val touchView = blurTouchView
            controller.blurView = touchView
            controller.blurSurfaceView = blurSurface
            touchView?.setOnInteractionListener(BlurHolder(controller, 6))
            controller.updateTouchState()

            blurTouchView?.post(PostRunnable(this, 0))
        }
        // The background bitmap job starts before onBitmapReady, so loadJob is already active when
        // the first busy check runs.
        if (bitmap != null && !bitmap.isRecycled) {
            loadJob?.cancel(null)
            loadJob = viewLifecycleOwner.lifecycleScope.launch(block = BitmapLoadJob(null, this, bitmap))
            onBitmapReady(bitmap)
        }

        // The controls are enabled before the first load attempt because applying a session can
        // depend on controlsEnabled.
        setControlsEnabled(true)
        loadPendingEffect()

        // The click event is logged at most once per fragment instance, and only when a row is
        // selected.
        if (!clickLogged) {
            val value = filterAdapter.entries.getOrNull(selectedIndex)
            if (value != null) {
                val title = value.title ?: value.code ?: selectedIndex.toString()
                AppUtils.logEvent(AnalyticsEvent2.EditClick_Blur, title)
                clickLogged = true
            }
        }
    }

    /**
     * Routes taps on the undo button, the prev and next toggles and the compare button; taps are
     * dropped when ClickGuard refuses them, when the screen is paused or when the fragment is
     * detached.
     */
    override fun onClick(v: View) {
        if (!ClickGuard.isAllowed(Strings.decode("", "")) || isPaused() || !isAdded) return
        val id = v.id
        if (id == R.id.h0) {
            val current = blurController
            // When the undo button is tapped while a brush tool is visible, a flag is set, the
            // controller's enter hook runs and the tool is hidden. The follow-up runs on the next
            // animation frame, or at once with the flag cleared if there is no surface.
            if (current.currentTool == Strings.decode("", "") && current.visible) {
                val controller = blurController
                if (controller.currentTool == Strings.decode("", "") && controller.visible) {
                    val key = BlurEditorController.buildKey(Strings.decode("", ""))
                    val store = controller.parameterStore
                    store.setFlag(key, true)
                    val onEnter = controller.onEnter
                    onEnter.invoke()
                    controller.setVisible(false)
                    val surface = controller.blurSurfaceView
                    if (surface == null) {
                        store.setFlag(BlurEditorController.buildKey(Strings.decode("", "")), false)
                        onEnter.invoke()
                    } else {
                        surface.postOnAnimation(BlurFrameTask(controller, 2))
                    }
                    val enableController = blurController
                    if (enableController.requiresActive) {
                        enableController.start(true)
                    }
                    updateControlsState()
                    return
                }
            }
            // Otherwise undo resets every parameter to its stepValue, pushes and caches the reset
            // values, and refreshes the change and button state.
            val w0 = currentEffectKey
            if (!w0.isNullOrBlank()
                && paramAdapter.entries.isNotEmpty()
            ) {
                val resetItems = paramAdapter.entries.map { it.copy(value = it.stepValue) }
                paramAdapter.setItems(resetItems)
                applyParamValues(resetItems)
                updateHasChanges()
                updateControlsState()
                updateSessionVisibility()
                val surface = blurSurface
                if (surface != null) {
                    surface.refresh()
                    return
                }
            }
        } else if (id != R.id.f5 && id != R.id.fv) {
            // For the compare button, the flag key is built from the current tool name followed by
            // a decoded suffix; nothing happens unless the controller is locked and a tool name is
            // set.
            if (id == R.id.gb) {
                val controller = blurController
                if (controller.locked) {
                    val resetId = Strings.decode("", "")
                    val currentName = controller.currentTool
                    val key: String? = currentName?.let {
                        val sb = StringBuilder()
                        ExceptionFactory.append("", "", it, sb)
                        ExceptionFactory.concat("", "", resetId, sb)
                    }
                    if (key != null) {
                        val store = controller.parameterStore
                        store.setFlag(key, true)
                        controller.onEnter.invoke()
                        val surface = controller.blurSurfaceView
                        // With no surface to post to, the flag is cleared again right away.
                        if (surface == null) {
                            store.setFlag(key, false)
                            return
                        }
                        surface.postOnAnimation(TaskRunnable3(10, controller, key))
                        return
                    }
                }
            }
        } else {
            // The prev and next buttons share this branch; the next button starts forward, and
            // neither does anything unless the tool requires activation.
            val fwd = v.id == R.id.fv
            val controller = blurController
            if (controller.requiresActive) {
                controller.start(fwd)
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing and not already being removed;
     * dismissAllowingStateLoss also works after the state has been saved.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.dialog != null && progressDialog?.dialog?.isShowing == true && progressDialog?.isRemoving == false) {
            progressDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = mContext
        ContextGuard.checkContext(context)
        // Compares a slice of the installed signature with the expected one; any mismatch aborts.
        try {
            // The substring covers 31 characters; a signature too short for that range throws, and
            // the catch below halts as well.
            val signature = IntegrityChecker.getAppSignature(context).substring(2304, 2335)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On even milliseconds only indices 0 through a random limit below half the length are
            // compared. When all of them match, the result stays 134217728 (0x8000000), the xor
            // gives 0 and execution goes on; any mismatch gives 16 and halts.
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = IntegrityChecker.launchTime.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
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
        // The host is checked again here, after the signature check, because this setup runs
        // before onActivityCreated.
        if (!isHostActive()) {
            mActivity?.let { Navigator2.removeFragment(it, BlurEditFragment::class.java) }
            return
        }

        EditorUtils.currentEditor()?.let { holder ->
            sourceBitmap = holder.getCurrentBitmap()
        }

        // The parameter list and the compare button come from the activity rather than this view,
        // which is why onDestroyView resets them instead of only dropping them.
        filterRecycler = view.requireViewById(R.id.dw)
        paramRecycler = mActivity?.findViewById(R.id.w2)
        undoButton2 = view.findViewById(R.id.h0)
        prevButton = view.findViewById(R.id.f5)
        nextButton = view.findViewById(R.id.fv)
        compareButton2 = requireActivity().findViewById(R.id.gb)

        compareButton2?.setImageResource(R.drawable.np)
        compareButton2?.setOnClickListener(this)
        ViewUtils.setVisible(compareButton2, false)

        ViewUtils.setVisible(undoButton2, false)
        prevButton?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        undoButton2?.setOnClickListener(this)

        // The prev and next buttons double as the controller's direction toggles and start hidden
        // until an effect asks for them.
        val controller = blurController
        controller.primaryToggle = prevButton
        controller.secondaryToggle = nextButton

        ViewUtils.setVisible(prevButton, false)
        ViewUtils.setVisible(controller.secondaryToggle, false)
        controller.refreshSelection()

        updateControlsState()

        // Old overlay children are removed before the GL surface and touch view are inflated into
        // the overlay.
        overlayContainer = findOverlayLayout()

        overlayContainer?.let { container ->
            ViewUtils.setVisible(container, true)
            if (container.childCount > 0) {
                container.removeAllViews()
            }

            val inflated = LayoutInflater.from(getContext()).inflate(R.layout.gr, container, true)
            blurSurface = inflated.findViewById(R.id.n0)
            blurTouchView = inflated.findViewById(R.id.dx)
        }

        // The toolbar button starts enabled, with visibility following sessionActive.
        toolbarButton = mActivity.findViewById(R.id.fc)
        toolbarButton?.let { button ->
            updateSessionVisibility()
            button.isEnabled = true
            button.setOnTouchListener(DropdownTouchListener(this, 6))
        }

        // The saved selection is restored on the adapter before the list is bound.
        filterAdapter.setSelectedPosition(selectedIndex)

        filterRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        filterRecycler.addItemDecoration(
            SpacingDecoration(0, 0, AppUtils.dpToPx(requireContext(), 4f))
        )
        filterRecycler.adapter = filterAdapter
        filterAdapter.setOnItemClickListener(ItemSelectCallback(this, 25))
        refreshVisibleEffects()

        paramRecycler?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recycler.adapter = paramAdapter
            ViewUtils.setVisible(recycler, false)
            paramAdapter.onParamChanged = BlurCallback(this, 0)
        }

        ViewUtils.setVisible(sliderView, false)

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        val events = AppEventBus.bus
        events.channel(ResetEvent::class.java).observe(
            viewLifecycleOwner,
            ObserverWrapper(BlurCallback(this, 1), 1)
        )
        events.channel(ParcelItem::class.java).observe(
            viewLifecycleOwner,
            ObserverWrapper(BlurCallback(this, 2), 1)
        )

        // Registers for the repository callbacks onPathSelected, onItemSelected and onFlagChanged;
        // the listener is removed in onDestroyView.
        ResourceRepository.getInstance().addListener(this)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DispatchTask5(this, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // If the presenter asked to close while the screen was paused, the fragment closes now;
        // any error from resuming rendering is ignored.
        if (presenter.pendingClose) {
            closeFragment(BlurEditFragment::class.java)
        }
        runCatching { blurSurface?.resumeRendering() }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Only the key matching the decoded name hides the banner and rebinds every row.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            hideProBanner()
            filterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Cancels all three jobs and clears the readiness flags before the views go away, so no
     * coroutine or callback touches released views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        renderJob?.cancel(null)
        renderJob = null

        loadJob?.cancel(null)
        loadJob = null

        pendingValues.clear()
        pendingApply = false

        pendingJob?.cancel(null)
        pendingJob = null
        previewReady = false
        maskReady = false

        hideProgress()
        hideProBanner()
        // The shared face state is cleared, so a later session starts with no detection result.
        FaceDetectionState.instance.clearAll()

        ResourceRepository.getInstance().removeListener(this)

        filterAdapter.setBusyName(null)
        filterAdapter.setMatchedNames(emptySet())

        dismissProgressDialog()
        progressDialog = null

        paramAdapter.setItems(emptyList())
        ViewUtils.setVisible(paramRecycler, false)

        toolbarButton?.setOnTouchListener(null)
        undoButton2?.setOnClickListener(null)
        prevButton?.setOnClickListener(null)
        nextButton?.setOnClickListener(null)

        val controller = blurController
        controller.reset()
        controller.blurView?.setOnInteractionListener(null)
        controller.blurView = null
        controller.blurSurfaceView = null
        controller.primaryToggle = null
        controller.secondaryToggle = null
        controller.locked = false
        controller.setVisible(false)
        controller.reversed = false
        controller.applying = false
        controller.currentParams = null
        controller.dragging = false
        controller.lastPoint = null

        undoButton2 = null
        prevButton = null
        nextButton = null
        // The compare button belongs to the activity, so it is left enabled, untinted, hidden and
        // without a listener before the reference is dropped.
        compareButton2?.isEnabled = true
        compareButton2?.setOnClickListener(null)
        ViewUtils.setTint(compareButton2, null)
        ViewUtils.setVisible(compareButton2, false)
        compareButton2 = null

        // The surface and touch view are released only when an overlay was found, because they
        // were inflated only in that case.
        overlayContainer?.let {
            blurTouchView?.setOnInteractionListener(null)
            blurSurface?.releaseSurface()
            overlayContainer?.removeAllViews()
            ViewUtils.setVisible(overlayContainer, false)
            ViewUtils.setVisible(compareButton2, false)
            blurTouchView = null
            blurSurface = null
            awaitingBitmap = false
            pendingEffect = null
        }
    }

    fun exitEditor() {
        (presenter.attachedView as BaseEditFragment2<*, *>).closeFragment(BlurEditFragment::class.java)
        if (isIntentTarget(12)) {
            val editActivity = mActivity as EditImageActivity
        }
    }

    companion object {
        @JvmField
        val TAG = Strings.decode("", "")

        @JvmField
        val MASK_SUFFIX = Strings.decode("", "")

        @JvmField
        val PREFIX = Strings.decode("", "")

        @JvmStatic
        fun isCustomEffect(ke: ListEntry): Boolean {
            val detail = ke.detailSynced as? EffectConfigItem
            if (detail != null && !TextUtils.isEmpty(detail.name)) {
                val resourceName = detail.resourceName
                if (resourceName != null && resourceName.contains(PREFIX)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun resolveCacheFile(ke: ListEntry): File? {
            val key = ke.code
            if (!key.isNullOrBlank()) {
                val folder = ResourcePaths.getDirectoryPath(Strings.decode("", ""))
                if (!isCustomEffect(ke)) {
                    return File(folder, ColorMath.join(key, "", ""))
                }

                // Shared file first, then the per-effect file.
                val cached = File(folder, PREFIX)
                if (cached.exists()) {
                    return cached
                }

                val fallback = File(folder, ColorMath.join(key, "", ""))
                if (fallback.exists()) {
                    return fallback
                }
            }
            return null
        }

        @JvmStatic
        fun isMaskEffect(ke: ListEntry): Boolean {
            val detail = ke.detailSynced as? EffectConfigItem ?: return false
            return detail.mask
        }

        @JvmStatic
        fun supportsBrushEdit(ke: ListEntry): Boolean {
            val detail = ke.detailSynced as? EffectConfigItem ?: return false
            return detail.brush
        }

        @JvmStatic
        fun syncEffectParams(cf: BlurEditFragment, list: List<FaceData>, bitmap: Bitmap) {
            val count = list.size
            FaceDetectionState.instance.clearAll()
            for (index in 0 until count) {
                val source = list[index]
                val state = FaceDetectionState.instance
                val cached = state.getLandmarkHolder(index)
                cached.landmarks = source.landmarks
                cached.rect.set(source.rect)
                cached.imageHeight = bitmap.height
                cached.imageWidth = bitmap.width
                state.setLandmarkHolder(index, cached)
            }
            FaceDetectionState.instance.trimLandmarkCache(count)
        }
    }
}

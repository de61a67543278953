/*
 * Drives a tone-curve editor screen. Four channel buttons pick which curve (0 rgb, 1 red, 2 green,
 * 3 blue) the ToneCurveBezierView edits, and a preset list backed by PresetAdapter shows
 * thumbnails taken from a BitmapCache2. The reset button either applies the selected preset's
 * points for the current channel or redraws a straight line, and updateResetVisibility hides it
 * while nothing would change. onViewCreated must finish its setup branch before the click, refresh
 * and teardown methods act, because they all rely on curveView, presetAdapter and channelButtons.
 * The channel and preset id are saved in the bundle and restored on recreation, and onDestroyView
 * releases the views and cache once.
 */
package unnamed

import android.app.ActivityManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ColoredRadioButton
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ToneCurveBezierView
import kotlin.math.abs

/**
 * Some controls sit in the fragment's own layout: the channel buttons and the preset list. Others
 * are looked up on the host activity: the hint text, start icon, reset button and curve view.
 */
class ToneCurveFragment : BaseEditFragment2<PresenterHost, FilterPresenterView>(), PresenterHost, CurveChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    var rgbButton: ColoredRadioButton? = null
    var redButton: ColoredRadioButton? = null
    var greenButton: ColoredRadioButton? = null
    var blueButton: ColoredRadioButton? = null

    var resetButton: AppCompatImageView? = null
    var presetList: RecyclerView? = null
    var curveView: ToneCurveBezierView? = null
    var hintText: TextView? = null

    /**
     * Set after onDestroyView has released the curve view and cache. refreshState hides the start
     * icon while it is true, and onViewCreated clears it again.
     */
    var viewReleased = false
    /**
     * Created in onViewCreated and shared with the preset adapter. onDestroyView releases it and
     * sets it to null.
     */
    var bitmapCache: BitmapCache2? = null
    lateinit var presetAdapter: PresetAdapter

    /**
     * Channel index 0 to 3, matching the button ids fn, fm, fl and fk. It is kept so
     * onSaveInstanceState has a value when the curve view is absent.
     */
    var curveType = 0

    /**
     * Filled only in the setup branch of onViewCreated. Until then selectChannelButton has no
     * buttons to walk.
     */
    val channelButtons = ArrayList<ColoredRadioButton?>()
    val taskQueue = TypedHolder2(10)
    /**
     * Posted to hide the hint one second after each showChannelHint call.
     */
    val hideHintTask = ActionRunnable2(this, 0)

    override fun getLayoutId(): Int = R.layout.c7

    override fun getScreenName(): String = TAG17

    override fun isBannerAllowed(): Boolean = false

    override fun isEditable(): Boolean = false

    override fun createPresenter(): BasePresenter = FilterPresenterView()

    /**
     * Returns null for a negative selection or an index past the end of the item list; getOrNull
     * covers the second case.
     */
    val currentPreset: CurvePreset?
        get() {
            val index = presetAdapter.selectedIndex
            if (index < 0) {
                return null
            }
            return presetAdapter.items.getOrNull(index) as CurvePreset?
        }

    // the names the curve view (ToneCurveBezierView) reads them by
    val selectedPreset: CurvePreset?
        get() = currentPreset

    /**
     * Exposes the same object as taskQueue as a plain Java field.
     */
    @JvmField
    val curveHolder = taskQueue

    override fun computeLayoutSize(predictedWidth: Int, predictedHeight: Int): Rect? =
        null

    override fun usesPreviewLayout(): Boolean = false
    override fun hasPreviewSize(): Boolean = false
    override fun shouldAutoHideMenu(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rgbButton = view.findViewById(R.id.fn)
        redButton = view.findViewById(R.id.fm)
        greenButton = view.findViewById(R.id.fl)
        blueButton = view.findViewById(R.id.fk)
        presetList = view.findViewById(R.id.a62)
        // Each channel button gets its own ClickHandler. The reset button is wired later with
        // index 0.
        view.findViewById<View?>(R.id.fn)
            ?.setOnClickListener(ClickHandler(this, 1))
        view.findViewById<View?>(R.id.fm)
            ?.setOnClickListener(ClickHandler(this, 2))
        view.findViewById<View?>(R.id.fl)
            ?.setOnClickListener(ClickHandler(this, 3))
        view.findViewById<View?>(R.id.fk)
            ?.setOnClickListener(ClickHandler(this, 4))

        // When no FilterEditFragment2 is found, only openPage runs. None of the setup below
        // happens, so curveView stays null.
        if (Navigator2.findFragment(
                requireActivity() as AppCompatActivity,
                FilterEditFragment2::class.java
            ) !is FilterEditFragment2
        ) {
            this.openPage(ToneCurveFragment::class.java)
        } else {
            val activityService =
                hostActivity.getSystemService(Strings.decode("", ""))
            // The cache size is the memory class divided by 24, with a floor of 1. A memory class
            // of 192 gives 8, and anything under 24 gives 1.
            val memoryClass = (
                    (activityService as ActivityManager).memoryClass / 24).takeIf { it > 0 } ?: 1
            val bitmapCache = BitmapCache2(memoryClass)
            this.bitmapCache = bitmapCache
            val currentPhoto = EditorUtils.currentPhoto()
            var originalBitmap: Bitmap? = null
            var keyBase: String? = null
            if (currentPhoto != null) {
                val sourceUri = currentPhoto.sourceUri
                val path = sourceUri?.encodedPath
                if (sourceUri != null && path != null) {
                    // Entries are keyed by the photo's encoded URI path. A missing or invalid
                    // entry falls back to the photo's thumbnail bitmap.
                    originalBitmap = bitmapCache.get(path)
                    if (!BitmapUtils2.isValid(originalBitmap)) {
                        val candidate =
                            currentPhoto.thumbnailSource.bitmap
                        if (BitmapUtils2.isValid(candidate)) {
                            // The thumbnail is scaled to the screen and cached under the path. If
                            // scaling returns null, nothing is cached and originalBitmap becomes
                            // null.
                            val scaled =
                                ViewUtils.scaleBitmapToScreen(
                                    appContext,
                                    candidate,
                                    true
                                )
                            if (scaled != null) {
                                bitmapCache.put(scaled, path)
                            }
                            originalBitmap = scaled
                        }
                    }
                    // keyBase is derived from the path and becomes the adapter's presetId. With no
                    // photo or no path, the adapter keeps its own default.
                    keyBase = ExceptionFactory.concat("", "", path, StringBuilder())
                }
            }

            val adapter = PresetAdapter(bitmapCache, originalBitmap)
            if (keyBase != null) {
                adapter.presetId = keyBase
            }
            adapter.presetName = Strings.decode("", "")
            presetAdapter = adapter
            viewReleased = false
            hintText = hostActivity.findViewById(R.id.ada)
            iconStart = hostActivity.findViewById<ImageView>(R.id.fc)
            resetButton =
                (hostActivity.findViewById<AppCompatImageView?>(R.id.h_)?.apply {
                    visibility = View.VISIBLE
                })
            resetButton?.setOnClickListener(ClickHandler(this, 0))
            // The stub is inflated before the curve view lookup by id. The ?. chains tolerate
            // either view being absent.
            hostActivity.findViewById<ViewStub?>(R.id.agv)?.inflate()
            val curveViewRef =
                hostActivity.findViewById<ToneCurveBezierView?>(R.id.abe)
            curveView = curveViewRef
            ViewUtils.setVisible(curveViewRef, true)
            curveView?.setOnChangedListener(this)
            // Every fresh setup starts on channel 0 with the RGB button selected; a saved state
            // further down may override this.
            curveView?.setCurveType(0)
            this.curveType = 0
            rgbButton?.isSelected = true
            channelButtons.addAll(listOf(rgbButton, redButton, greenButton, blueButton))
            ViewUtils.setVisible(resetButton, true)
            presetAdapter.onItemClick =
                ItemClickHandler(this, 28)
            presetList?.let { list ->
                list.adapter = presetAdapter
                // Adds list spacing of 2 dp and 10 dp, converted to pixels for this context.
                list.addItemDecoration(
                    SpacingDecoration(
                        AnalyticsEvent2.dp(requireContext(), 2.0f),
                        AnalyticsEvent2.dp(requireContext(), 10.0f)
                    )
                )
            }

            // The saved package is selected in the presenter first. Then the adapter's shared
            // presets list is searched for a CurvePreset with that packageId, and if none matches,
            // selection and scrolling are skipped.
            if (savedInstanceState != null) {
                savedInstanceState.getString(KEY_PRESET_ID)?.let { id ->
                    if (id.isNotEmpty()) {
                        (presenter as FilterPresenterView).selectPackage(id)
                        val index = PresetAdapter.presets.indexOfFirst {
                            (it as CurvePreset).packageId == id
                        }
                        if (index >= 0) {
                            presetAdapter.select(index)
                            presetList?.scrollToPosition(index)
                        }
                    }
                }
                // The saved channel drives both the curve view and the button highlight. A value
                // outside 0 to 3 still reaches the view but leaves the buttons as they were.
                curveType = savedInstanceState.getInt(KEY_CURVE_TYPE, 0)
                curveView?.setCurveType(curveType)
                when (curveType) {
                    0 -> selectChannelButton(R.id.fn)
                    1 -> selectChannelButton(R.id.fm)
                    2 -> selectChannelButton(R.id.fl)
                    3 -> selectChannelButton(R.id.fk)
                }
            }
        }
    }

    /**
     * Clicks act only when ClickGuard allows them and the fragment is attached. Channel ids switch
     * the curve and the highlight together. The reset id either applies preset points or draws a
     * straight line.
     */
    fun onClick(view: View) {
        if (ClickGuard.isAllowed(Strings.decode("", "")) && isAdded) {
            val id = view.id
            if (id == R.id.fn) {
                curveView?.setCurveType(0)
                curveType = 0
                selectChannelButton(R.id.fn)
            } else if (id == R.id.fm) {
                curveView?.setCurveType(1)
                curveType = 1
                selectChannelButton(R.id.fm)
            } else if (id == R.id.fl) {
                curveView?.setCurveType(2)
                curveType = 2
                selectChannelButton(R.id.fl)
            } else if (id == R.id.fk) {
                curveView?.setCurveType(3)
                curveType = 3
                selectChannelButton(R.id.fk)
            } else if (id == R.id.h_) {
                curveView?.let { view2 ->
                    val currentType = view2.curCurveType
                    val preset = currentPreset
                    val presetPoints: Array<PointF>? =
                        if (preset != null && preset.itemType == 1) {
                            when (currentType) {
                                0 -> preset.rgb
                                1 -> preset.red
                                2 -> preset.green
                                3 -> preset.blue
                                else -> null
                            }
                        } else {
                            null
                        }
                    if (presetPoints != null) {
                        // refreshState already calls updateResetVisibility, so the reset button's
                        // state is computed twice on this path.
                        curveView?.let { view3 ->
                            view3.applyPoints(presetPoints)
                            showChannelHint(view3.curCurveType)
                            refreshState()
                            updateResetVisibility()
                        }
                    } else {
                        val filterPresenter =
                            presenter as FilterPresenterView
                        // A channel the presenter reports locked is left untouched.
                        if (!filterPresenter.isCurveLocked(currentType)) {
                            // Reset the curve to a straight diagonal between the two corner points.
                            view2.currentPoints.clear()
                            // With pointRadius 10 on a 500 by 300 view, the points are (10, 290)
                            // and (490, 10). Each is inset by the radius from its corner.
                            val pointRadius = view2.pointRadius
                            view2.currentPoints.add(
                                PointF(
                                    pointRadius,
                                    view2.viewHeight - pointRadius
                                )
                            )
                            val pointRadius1 = view2.pointRadius
                            view2.currentPoints.add(
                                PointF(
                                    view2.viewWidth - pointRadius1,
                                    pointRadius1
                                )
                            )
                            // This path sets the view's fields directly instead of calling
                            // applyPoints. It calls neither refreshState nor
                            // updateResetVisibility.
                            view2.pointsChanged = true
                            view2.selectedIndex = -1
                            view2.invalidate()
                            showChannelHint(currentType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Channels 0 to 3 map to their own string resources. Any other value blanks the text but still
     * shows the view.
     */
    fun showChannelHint(channelType: Int) {
        val hint =
            when (channelType) {
                0 -> appContext.getResources()
                    .getString(R.string.a1_)
                1 -> appContext.getResources()
                    .getString(R.string.a19)
                2 -> appContext.getResources()
                    .getString(R.string.a18)
                3 -> appContext.getResources()
                    .getString(R.string.a17)
                else -> null
            }
        hintText?.text = hint
        hintText?.visibility = View.VISIBLE
        // The pending hide is removed before reposting, so quick channel switches keep the hint
        // visible for a full 1000 ms after the last switch.
        MainThreadPoster.mainHandler.removeCallbacks(hideHintTask)
        MainThreadPoster.postDelayed(hideHintTask, 1000L)
        Logger2.debug(
            TAG17,
            ExceptionFactory.concat("", "", hint, StringBuilder())
        )
    }

    fun updateResetVisibility() {
        val view = curveView ?: return
        val currentType = view.curCurveType
        val preset = currentPreset
        // For a preset curve, the reset button hides while the points still match the preset.
        val isLocked = preset?.let {
            // No preset, or a preset whose itemType is not 1, yields null here. The elvis operator
            // below then falls back to the presenter's lock state for the channel.
            if (it.itemType != 1) null else view.currentToneCurvePoints to when (currentType) {
                0 -> it.rgb
                1 -> it.red
                2 -> it.green
                3 -> it.blue
                else -> null
            }
        }?.let { (points, presetPoints) ->
            points != null && presetPoints != null && points.size == presetPoints.size && points.indices.all { index ->
                !(abs(points[index].x - presetPoints[index].x) > 1.0E-4f || abs(points[index].y - presetPoints[index].y) > 1.0E-4f)
            }
        } ?: (presenter as FilterPresenterView).isCurveLocked(currentType)

        // A true isLocked hides the button, so a locked channel without a preset curve offers no
        // reset.
        resetButton?.visibility = if (isLocked) View.GONE else View.VISIBLE
    }

    /**
     * Marks only the button whose id equals selectedId as selected and deselects the rest,
     * skipping null entries. It then rechecks reset visibility, which needs curveView.
     */
    fun selectChannelButton(selectedId: Int) {
        for (channelButton in channelButtons) {
            if (channelButton != null) {
                channelButton.isSelected = selectedId == channelButton.id
            }
        }
        updateResetVisibility()
    }

    /**
     * The start icon shows only when items are not globally locked, the view has not been
     * released, a curve view exists and its current channel is not locked.
     */
    fun refreshState() {
        val curveView = this.curveView
        val isVisible =
            !EditorManager.getInstance().itemsLocked && !viewReleased && curveView != null && !(presenter as FilterPresenterView).isCurveLocked(
                curveView.curCurveType
            )
        ViewUtils.setVisible(iconStart, isVisible)
        updateResetVisibility()
        // isPro becomes true only when NetworkUtils.isPro reports false and the selected preset is
        // marked pro. That flag is then posted in ResetEvent(10, isPro).
        var isPro = false
        if (!NetworkUtils.isPro(appContext)) {
            val preset = this.currentPreset
            if (preset != null) {
                isPro = preset.isPro
            }
        }

        AppEventBus.bus.forClass(ResetEvent::class.java).post(ResetEvent(10, isPro))
    }

    /**
     * Logs the save with the preset's name, or with the default name when there is no preset or
     * its name equals the compared string.
     */
    fun saveCurvePreset() {
        val preset = currentPreset
        val defaultName = Strings.decode("", "")
        AnalyticsEvent2.logEvent(
            AnalyticsEvent2.EditSave_CurvePresets,
            if (preset != null && preset.name != Strings.decode("", "")) preset.name else defaultName
        )
        // The packageId reaches the presenter only for itemType 1 presets; otherwise null is
        // selected.
        val packageId = preset?.takeIf { it.itemType == 1 }?.packageId
        (presenter as FilterPresenterView).selectPackage(packageId)
        val filterPresenter = presenter as FilterPresenterView
        // ResetEvent(3) is posted only when the current filter differs from the original. The page
        // is opened afterwards in every case.
        if (filterPresenter.currentFilter != filterPresenter.originalFilter) {
            AppEventBus.bus.forClass(ResetEvent::class.java).post(
                ResetEvent(3)
            )
        }
        (filterPresenter.view as BaseEditFragment2<*, *>).openPage(ToneCurveFragment::class.java)
    }

    /**
     * Does nothing but open the page when the presenter has no filter state. The presenter's view
     * is cast to ToneCurveFragment, so the presenter must be attached to this fragment type.
     */
    fun applyCurveEdit() {
        val filterPresenter = presenter as FilterPresenterView
        if (filterPresenter.filterState != null) {
            try {
                // The clone, not currentFilter itself, is stored in editParams and passed to
                // FilterEditFragment2.
                val clonedData = filterPresenter.currentFilter.clone()
                filterPresenter.filterState.editParams.filterProperty = clonedData
                val fragment = Navigator2.findFragment(
                    (filterPresenter.view as ToneCurveFragment).hostActivity,
                    FilterEditFragment2::class.java
                ) as FilterEditFragment2?
                fragment?.onFilterParamsChanged(clonedData)
            } catch (e: CloneNotSupportedException) {
                // A failed clone is only printed; the refresh below still runs.
                e.printStackTrace()
            }
            (filterPresenter.view as ToneCurveFragment).refreshState()
        }
        (filterPresenter.view as BaseEditFragment2<*, *>).openPage(ToneCurveFragment::class.java)
    }

    /**
     * Teardown runs once per set-up view. It is skipped when setup never ran (curveView is null)
     * or when it has already run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (curveView != null && !viewReleased) {
            presetAdapter.clearState()
            presetAdapter.clearState()
            // After the adapter state is cleared, a PresetSaveTask is launched in the adapter's
            // scope.
            Strings.launchCoroutine(
                presetAdapter.scope,
                null,
                null,
                PresetSaveTask(presetAdapter, null),
                3
            )
            bitmapCache?.release()
            bitmapCache = null
            // The reset button and curve view belong to the host activity, so they are detached
            // and hidden here rather than going away with this fragment's view.
            resetButton!!.setOnClickListener(null)
            resetButton!!.visibility = View.GONE
            curveView!!.setOnChangedListener(null)
            ViewUtils.setVisible(curveView, false)
            curveView!!.selectedIndex = -1
            viewReleased = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val view = curveView
        // The curve view's live channel takes precedence over the cached curveType.
        val type = view?.curCurveType ?: curveType
        outState.putInt(KEY_CURVE_TYPE, type)
        // Stores null when no preset is selected. The restore code ignores a missing or empty id.
        outState.putString(KEY_PRESET_ID, currentPreset?.packageId)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Reacts only to one preference key, and only when the user is pro. All preset items
        // rebind, and any pending prompt is dismissed with ResetEvent(10, false).
        if (TextUtils.equals(Strings.decode("", ""), key) && NetworkUtils.isPro(
                appContext
            )
        ) {
            presetAdapter.notifyDataSetChanged()
            Logger2.debug(
                TAG17,
                ExceptionFactory.concat("", "", key, StringBuilder())
            )
            if (hasPendingPrompt()) {
                dismissPrompt()
                AppEventBus.bus.forClass(ResetEvent::class.java).post(ResetEvent(10, false))
            }
        }
    }

    /**
     * Holds the log tag and the two bundle keys shared by onSaveInstanceState and onViewCreated.
     */
    companion object {
        val TAG17: String = Strings.decode("", "")
        val KEY_CURVE_TYPE: String = Strings.decode("", "")
        val KEY_PRESET_ID: String =
            Strings.decode("", "")
    }
}

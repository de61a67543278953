/*
 * Drives the photo editor's basic adjust page. It shows a horizontal list of adjust tools and a
 * shared seek bar that carries the chosen tool's value, and its tabs open the selective and curves
 * pages over it. Live values sit in filterProperty. On entry a cloned baseline is kept in
 * originalProperty and savedFilterId, so a cancel can reapply it and a commit can record a
 * before/after history entry. With the GL preview the filter renders live on a texture view;
 * otherwise edits go through the presenter. The foreground and background point modes need a
 * person mask, built by SelectiveMaskTask and cached on the mode's point before the seek bar
 * unlocks.
 */
package unnamed

import android.app.ActivityManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.FilterGLTextureView
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.NormalSurfaceControlView
import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomTabLayout
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * Fragment for whole-image and per-point adjustments; it is its own view and listens for
 * preference and picker events, and most listeners it registers in onViewCreated are removed again
 * in onDestroyView.
 */
class FilterEditFragment2 : BaseEditFragment<AdjustView, PhotoEditorFragment>(), AdjustView, FilterAdjustView,
    SharedPreferences.OnSharedPreferenceChangeListener, PickerListener {
    /**
     * The tool list lives in this fragment's view, unlike the controls below.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The seek bar, its frame and the tab row are found in the host activity, not in this
     * fragment's view, so onDestroyView resets their style, range and listeners for the next page
     * that uses them.
     */
    var seekBar: IndicatorSeekBar? = null
    var controlsLayout: FrameLayout? = null
    /**
     * Saved and restored with the instance state; onDestroyView sets it back to false.
     */
    var compareRestored = false
    /**
     * Set in onDestroyView and cleared in onViewCreated; the mask task and updateCompareButton
     * check it so no work lands on a torn-down view.
     */
    var viewDestroyed = false
    /**
     * Baseline captured in onViewCreated: the tab index and a clone of the filter property as they
     * were on entry. cancelEdit reapplies them and initData records them as the before state of
     * the history entry.
     */
    var savedFilterId = 0
    /**
     * Live tab index and property, re-read from the photo in initData and recorded as the after
     * state.
     */
    var currentFilterId = 0
    /**
     * Set when initData commits changed values; onDestroyView then calls onApply.
     */
    var hasPendingSave = false
    var filterProperty: FilterProperty = FilterProperty()
    var originalProperty: FilterProperty? = FilterProperty()
    /**
     * Mode whose mask is being fetched or built, or -1 when none; selectMode ignores a repeat of
     * that mode while it is set, and onItemSelected restarts the task for it after a download.
     */
    var pendingSeekMode = -1
    /**
     * Point of the active seekMode, found or created by selectMode; updateSeekBar reads values
     * from it outside whole-image mode.
     */
    var currentPoint: SelectiveParam? = null

    // 3 edits the whole image, other values edit a selective point
    var seekMode = 3
    /**
     * startBitmapTask cancels a running task before starting its own, so at most one mask is built
     * at a time.
     */
    var bitmapTask: SelectiveMaskTask? = null
    /**
     * Download dialog shown by startBitmapTask and closed through dismissProgressDialog.
     */
    var progressDialog: ConfirmDialog? = null
    /**
     * True while a point mode waits for its mask; the seek bar is disabled then, and a touch on it
     * retries selectMode.
     */
    var seekBarLocked = false
    /**
     * Added to the shared seek bar in onViewCreated and removed in onDestroyView.
     */
    val seekListener = SeekBarListener(this, 0)

    /**
     * Holds the FilterItems built by buildToolItems; its selected index is the tool whose value
     * the seek bar shows.
     */
    var adapter: ToolListAdapter? = null
    /**
     * Null until onViewCreated picks a default; list taps replace it.
     */
    var selectedType: AdjustType? = null
    var tabHelper: EncryptedBitmapLoader? = null
    var compareView: View? = null
    /**
     * Taken from the host if it has one, otherwise created in onViewCreated.
     */
    var bitmapCache: BitmapCache2? = null
    /**
     * Exists only on the GL preview path set up at the end of onViewCreated; onDestroyView stops
     * the render thread and sets this back to null.
     */
    var glContainer: FrameLayout? = null
    var glTextureView: FilterGLTextureView? = null
    var selectivePointView: SelectivePointView? = null
    var tabLayout: CustomTabLayout? = null

    /**
     * True in transform mode unless AppState.mode is 4. It chooses between rendering on
     * glTextureView and applying through the presenter, and it is kept across recreation.
     */
    var useGlPreview = false
    /**
     * Lets onFilterChanged sync the seek bar only on the first delivery after the view is ready.
     */
    var initialSeekDone = false

    override fun getLayoutId(): Int {
        return R.layout.bt
    }

    override fun getTitleText(): String {
        // While the curves page is in the activity, the title and count show curve texts instead
        // of this page's own.
        if (FragmentVisibility.hasFragment(host, ToneCurveFragment::class.java)) {
            return Strings.decode("", "")
        }
        return TAG
    }

    override fun getCountText(): String {
        if (FragmentVisibility.hasFragment(host, ToneCurveFragment::class.java)) {
            return getString(R.string.fc)
        }
        return getString(R.string.al)
    }

    /**
     * Confirms the page on top. A visible curves, color or selective sub-page is closed back to
     * this page with its changes kept. Otherwise this page itself is committed: with the GL
     * preview, a changed property is recorded in history and applied, and the method returns
     * before the removal at the end; an unchanged one removes the fragment at once.
     */
    override fun initData() {
        val compareShowing = hidden
        // Does nothing while compare is shown (hidden is set by setCompareMode) or before an
        // editor exists.
        if (compareShowing || editor == null || compareShowing) return

        // Curves page: unlock this page's seek bar, then have the curves fragment store its
        // preset.
        if (FragmentVisibility.isFragmentVisible(host, ToneCurveFragment::class.java)) {
            val toneCurveFragment = Navigator2.findFragment(
                host,
                ToneCurveFragment::class.java
            ) as ToneCurveFragment?
            beginExit()
            if (toneCurveFragment != null) {
                toneCurveFragment.saveCurvePreset()
            }
        } else if (FragmentVisibility.isFragmentVisible(host, ColorAdjustFragment::class.java)) {
            val colorAdjustFragment = Navigator2.findFragment(
                host, ColorAdjustFragment::class.java
            ) as ColorAdjustFragment?
            if (colorAdjustFragment != null) {
                val colorPresenter = colorAdjustFragment.presenter as ColorChannelListFragment
                // Only a changed color setting posts ResetEvent(3), which the observer registered
                // in onViewCreated receives.
                if (colorPresenter.settings != colorPresenter.settingsBackup) {
                    EventBus2.get(ResetEvent::class.java).post(ResetEvent(3))
                }
                (colorPresenter.view as BaseEditFragment2<*, *>).openPage(ColorAdjustFragment::class.java)
            }
        } else if (FragmentVisibility.isFragmentVisible(
                host,
                SelectiveAdjustFragment::class.java
            )
        ) {
            val selectiveFragment = Navigator2.findFragment(
                host, SelectiveAdjustFragment::class.java
            ) as SelectiveAdjustFragment?
            beginExit()
            if (selectiveFragment != null) {
                // A running animation on the selective page is cancelled and dropped before that
                // page closes.
                val animator = selectiveFragment.valueAnimator
                if (animator != null) {
                    animator.cancel()
                    selectiveFragment.valueAnimator = null
                }
                val selectivePresenter = selectiveFragment.presenter as SelectiveAdjustPresenter
                // When the selective edits differ from their start values, a clone goes into the
                // photo's edit params, so later changes to the presenter's object do not reach the
                // stored copy, and ResetEvent(3) is posted.
                if (selectivePresenter.originalProperty != selectivePresenter.editedProperty) {
                    val photo = selectivePresenter.photo
                    if (photo != null) {
                        try {
                            photo.editParams.filterProperty = selectivePresenter.editedProperty.clone()
                        } catch (e: CloneNotSupportedException) {
                            e.printStackTrace()
                        }
                    }
                    EventBus2.get(ResetEvent::class.java).post(ResetEvent(3))
                }
                (selectivePresenter.view as BaseEditFragment2<*, *>).openPage(SelectiveAdjustFragment::class.java)
            }
        } else {
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""))
            // GL path: the live tab index and property are re-read from the photo before they are
            // compared with the baseline.
            if (useGlPreview) {
                val photoEntity = EditorUtils.currentPhoto()
                if (photoEntity != null) {
                    val editParams = photoEntity.editParams
                    if (editParams != null) {
                        currentFilterId = editParams.tabIndex
                        filterProperty = editParams.filterProperty
                    }
                }

                // Analytics: one event per changed tool, one for the first modified selective
                // point, and a fallback event when neither applies; nothing is logged for an empty
                // list.
                val items = adapter?.items
                if (items != null && items.size != 0) {
                    var answersLogged = false
                    for (item in items as List<FilterItem>) {
                        if (item.changed) {
                            ViewUtils2.logEvent(
                                AnalyticsEvent2.EditSave_Adjust,
                                item.eventName
                            )
                            answersLogged = true
                        }
                    }
                    val property = filterProperty
                    if (property.points.size() > 0) {
                        val selectiveMap = property.points
                        for (i in 0 until selectiveMap.size()) {
                            val point =
                                selectiveMap.valueAt(i) as SelectiveParam?
                            if (point != null && point.isModified) {
                                ViewUtils2.logEvent(
                                    AnalyticsEvent2.EditSave_Adjust,
                                    Strings.decode("", "")
                                )
                                answersLogged = true
                                // One modified point is enough, so the scan stops.
                                break
                            }
                        }
                    }

                    if (!answersLogged) {
                        ViewUtils2.logEvent(
                            AnalyticsEvent2.EditSave_Adjust,
                            Strings.decode("", "")
                        )
                    }
                }

                // Changed values: commit the photo, push a before/after HistoryEntry built from
                // clones of the baseline and the live property, then apply the effect and return
                // before the removal below. A clone failure is printed and skips only the history
                // entry.
                if (originalProperty != filterProperty) {
                    photoEntity?.commit()
                    try {
                        val command = HistoryEntry(
                            ValueSnapshot(
                                savedFilterId,
                                originalProperty?.clone()
                            ), ValueSnapshot(
                                currentFilterId,
                                filterProperty.clone()
                            ), R.string.al
                        )
                        Session.current().record(command)
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }

                    // Read by onDestroyView, which then calls onApply.
                    hasPendingSave = true
                    (presenter as PhotoEditorFragment).applyEffect(
                        currentFilterId,
                        filterProperty
                    )
                    ViewUtils2.flush()
                    return
                }
                // No change: onScaleChanged(1) runs before removal unless the photo is flagged to
                // close after its next update.
                if (!photoEntity!!.closeAfterUpdate) {
                    onScaleChanged(1)
                }
            } else if (EditorUtils.isCropMode()) {
                // Without the GL preview, the editor manager is told to save (crop mode) or
                // discard, and then the fragment is removed.
                EditorManager.getInstance().pendingSave = true
            } else {
                EditorManager.getInstance().pendingDiscard = true
            }

            Navigator2.removeFragment(host, FilterEditFragment2::class.java)
        }
    }

    override fun onItemClicked(position: Int, type: String?) {
    }

    /**
     * Setting up listeners here runs cancelEdit, which reapplies the entry baseline or hands the
     * cancel to a visible sub-page.
     */
    override fun setupListeners() {
        cancelEdit()
    }

    /**
     * The tab row shows only in transform mode and only together with the controls; updateSeekBar
     * and onDestroyView drive both through here.
     */
    fun setControlsVisible(visible: Boolean) {
        ViewUtils.setVisible(controlsLayout, visible)
        ViewUtils.setVisible(tabLayout, EditorUtils.isTransformMode() && visible)
    }

    /**
     * The tutorial bundle gets 16 and the selective title when the selective page is visible, and
     * 17 and this page's title otherwise; onViewCreated calls this on the first visit.
     */
    override fun onPostLayout() {
        val bundle = Bundle()
        if (FragmentVisibility.isFragmentVisible(host, SelectiveAdjustFragment::class.java)) {
            bundle.putInt(Strings.decode("", ""), 16)
            bundle.putString(
                Strings.decode("", ""),
                getString(R.string.nc)
            )
            ViewUtils2.logEvent(AnalyticsEvent2.Click_Selective, Strings.decode("", ""))
        } else {
            bundle.putInt(Strings.decode("", ""), 17)
            bundle.putString(
                Strings.decode("", ""),
                getString(R.string.al)
            )
        }
        Navigator2.showTutorial(host, bundle)
    }

    override fun createPresenter(): BasePresenter {
        return PhotoEditorFragment()
    }

    override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create({
            // The transition reads the GL view's draw matrix when there is one; any exception
            // yields null instead of ending the transition.
            try {
                glTextureView?.let { SurfaceUtils.drawMatrixOf(it) }
            } catch (e: Exception) {
                null
            }
        }, CacheConfig(4), 2)
    }

    override fun showProgress() {
        ViewUtils.setVisible(editViewGroup, true)
    }

    /**
     * When the watched flag arrives, the download dialog closes; an enabled flag also shows the gc
     * message on the UI thread.
     */
    override fun onFlagChanged(flag: String, enabled: Boolean) {
        if (Strings.decode("", "") == flag) {
            dismissProgressDialog()
            if (enabled) {
                FeedbackUtils.showMessageOnUiThread(
                    0,
                    mContext.getString(R.string.gc)
                )
            }
        }
    }

    /**
     * Only the free collage host receives the selected layer; other hosts ignore it.
     */
    override fun onStickerSelected(item: StickerLayer2?) {
        val activity = host
        if (activity is ImageFreeActivity) {
            activity.onLayerSelected(item)
        }
    }

    override fun getTitleResId(): Int {
        return R.string.al
    }

    /**
     * Looks up the front/back point of the given type by a linear scan, and the first match wins
     * if several share a type. With create false a miss returns null; with true a new point of
     * order 1 is appended under its hashCode as key. frontBackPoints must not be null.
     */
    fun findOrCreatePoint(mode: Int, create: Boolean): SelectiveParam? {
        val selectiveMap = filterProperty.frontBackPoints!!
        for (i in 0 until selectiveMap.size()) {
            val point = selectiveMap.valueAt(i) as SelectiveParam?
            if (point != null && point.type == mode) {
                return point
            }
        }
        if (!create) return null

        val newPoint = SelectiveParam()
        newPoint.order = 1
        newPoint.type = mode
        selectiveMap.append(newPoint.hashCode(), newPoint)
        return newPoint
    }

    /**
     * In transform mode the scale comes from the density, a factor of 2 and the preview size; an
     * empty preview returns 1.0 without calling computeScale.
     */
    override fun getScale(): Float {
        if (EditorUtils.isTransformMode()) {
            if (previewSize.isEmpty) return 1.0f

            val width = previewSize.width().toFloat()
            val height = previewSize.height().toFloat()
            return ExceptionFactory.computeScale(ResultUtils.getDensity(mContext), 2.0f, height, width)
        }
        return super.getScale()
    }

    /**
     * Builds the tool list in display order; an item is marked when the whole-image property or a
     * selective point holds that adjustment.
     */
    fun buildToolItems(): ArrayList<FilterItem> {
        val property = filterProperty
        val qualifyHsl = EditorUtils.isTransformMode()
        val qualifyFilter = EditorUtils.isTransformMode()
        val qualifyVignette = EditorUtils.isTransformMode()
        val context = mContext

        val items = ArrayList<FilterItem>()
        val selectiveMap = property.frontBackPoints

        var hasSelectiveBrightness = false
        var hasSelectiveContrast = false
        var hasSelectiveSaturation = false
        var hasSelectiveHighlights = false
        var hasSelectiveShadows = false
        var hasSelectiveTemperature = false
        var hasSelectiveSharpness = false
        var hasSelectiveGrain = false
        var hasSelectiveExposure = false
        var hasSelectiveHue = false
        // Each point sets at most one flag, the first that matches in this chain: a point with
        // both brightness and contrast marks only brightness.
        for (i in 0 until selectiveMap.size()) {
            selectiveMap.keyAt(i)
            val current = selectiveMap.valueAt(i) as SelectiveParam
            if (current.hasBrightness()) {
                hasSelectiveBrightness = true
            } else if (current.hasContrast()) {
                hasSelectiveContrast = true
            } else if (current.hasHighlights()) {
                hasSelectiveHighlights = true
            } else if (current.hasSaturation()) {
                hasSelectiveSaturation = true
            } else if (current.hasExposure()) {
                hasSelectiveExposure = true
            } else if (current.hasTemperature()) {
                hasSelectiveTemperature = true
            } else if (current.hasSharpness()) {
                hasSelectiveSharpness = true
            } else if (current.hasShadows()) {
                hasSelectiveShadows = true
            } else if (current.hasGrain()) {
                hasSelectiveGrain = true
            } else if (current.hasHue()) {
                hasSelectiveHue = true
            }
        }

        // HSL, curves and vignette appear only in transform mode; hue needs a device that is not
        // limited.
        if (qualifyHsl) {
            // The HSL badge needs a context, the cached gate value divided by 10 to exceed the
            // stored counter divided by 10, and the preference flag to be unset.
            val showFilterBadge =
                context != null && (UpdateGate.INSTANCE.getCachedValue(
                    context
                )
                    / 10) > (AppPrefs.getCounterOrNegative(context) / 10) && !AppPrefs.getPrefs(context)
                    .getBoolean(
                        Strings.decode("", ""),
                        false
                    )
            items.add(
                FilterItem(
                    R.string.a3l,
                    R.drawable.mo,
                    showFilterBadge,
                    false,
                    Strings.decode("", ""),
                    AdjustType.HSL
                )
            )
        }
        items.add(
            FilterItem(
                R.string.q5,
                R.drawable.me,
                property.hasBrightness() || hasSelectiveBrightness,
                Strings.decode("", ""),
                AdjustType.BRIGHTNESS
            )
        )
        items.add(
            FilterItem(
                R.string.f1,
                R.drawable.mf,
                property.hasContrast() || hasSelectiveContrast,
                Strings.decode("", ""),
                AdjustType.CONTRAST
            )
        )
        items.add(
            FilterItem(
                R.string.a2y,
                R.drawable.mn,
                property.hasSaturation() || hasSelectiveSaturation,
                Strings.decode("", ""),
                AdjustType.SATURATION
            )
        )
        if (qualifyFilter) {
            items.add(
                FilterItem(
                    R.string.fc,
                    R.drawable.wk,
                    false,
                    property.hasToneCurve(),
                    Strings.decode("", ""),
                    AdjustType.TONE_CURVE
                )
            )
        }
        if (qualifyVignette) {
            items.add(
                FilterItem(
                    R.string.oy,
                    R.drawable.wu,
                    false,
                    property.hasVignette(),
                    Strings.decode("", ""),
                    AdjustType.VIGNETTE
                )
            )
        }
        items.add(
            FilterItem(
                R.string.a_v,
                R.drawable.ms,
                property.hasHighlights() || hasSelectiveHighlights,
                Strings.decode("", ""),
                AdjustType.HIGHLIGHTS
            )
        )
        items.add(
            FilterItem(
                R.string.oz,
                R.drawable.ml,
                property.hasShadows() || hasSelectiveShadows,
                Strings.decode("", ""),
                AdjustType.SHADOWS
            )
        )
        items.add(
            FilterItem(
                R.string.on,
                R.drawable.mk,
                property.hasTemperature() || hasSelectiveTemperature,
                Strings.decode("", ""),
                AdjustType.TEMPERATURE
            )
        )
        items.add(
            FilterItem(
                R.string.a43,
                R.drawable.mp,
                property.hasSharpness() || hasSelectiveSharpness,
                Strings.decode("", ""),
                AdjustType.SHARPNESS
            )
        )
        items.add(
            FilterItem(
                R.string.a4d,
                R.drawable.mq,
                property.hasGrain() || hasSelectiveGrain,
                Strings.decode("", ""),
                AdjustType.GRAIN
            )
        )
        items.add(
            FilterItem(
                R.string.jm,
                R.drawable.mg,
                property.hasExposure() || hasSelectiveExposure,
                Strings.decode("", ""),
                AdjustType.EXPOSURE
            )
        )
        // Overall has no selective counterpart, so only the whole-image property marks it.
        items.add(
            FilterItem(
                R.string.a_u,
                R.drawable.mr,
                property.hasOverall(),
                Strings.decode("", ""),
                AdjustType.OVERALL
            )
        )

        if (context != null && !ViewUtils2.isLimitedDevice(context)) {
            items.add(
                FilterItem(
                    R.string.mi,
                    R.drawable.mj,
                    property.hasHue() || hasSelectiveHue,
                    Strings.decode("", ""),
                    AdjustType.HUE
                )
            )
        }

        return items
    }

    /** Tab 0 shows this page's own adjustments, tab 1 the selective page, tab 2 the curves page. */
    fun onAdjustTabSelected(position: Int) {
        // Position 0 only removes both sub-pages. Positions 1 and 2 first remove the other page,
        // then add their own into R.id.ef unless it is already visible. Example: choosing 2 while
        // the selective page is shown removes it and adds the curves page.
        val activity = host ?: return
        if (position != 1 && FragmentVisibility.isFragmentVisible(activity, SelectiveAdjustFragment::class.java)) {
            ActivityLauncher.removeFragment(activity, SelectiveAdjustFragment::class.java)
        }
        if (position != 2 && FragmentVisibility.isFragmentVisible(activity, ToneCurveFragment::class.java)) {
            ActivityLauncher.removeFragment(activity, ToneCurveFragment::class.java)
        }
        when (position) {
            1 -> if (!FragmentVisibility.isFragmentVisible(activity, SelectiveAdjustFragment::class.java)) {
                Navigator2.addFragment(activity, SelectiveAdjustFragment::class.java, null, R.id.ef, true)
            }
            2 -> if (!FragmentVisibility.isFragmentVisible(activity, ToneCurveFragment::class.java)) {
                Navigator2.addFragment(activity, ToneCurveFragment::class.java, null, R.id.ef, true)
            }
        }
    }

    /** A sub-page (tone curve, selective) is closed by its tick: the page's own seek bar takes input again. */
    fun beginExit() {
        enableSeekBar()
    }

    /**
     * Undoes the lock that selectMode sets; it runs when a mask is ready or fails, and when a
     * sub-page closes.
     */
    fun enableSeekBar() {
        seekBarLocked = false
        seekBar?.setEnableSeekBar(true)
    }

    fun dismissProgressDialog() {
        if (progressDialog?.dialog != null && progressDialog?.dialog!!.isShowing) {
            // Dismisses only a dialog that is showing and not already being removed;
            // dismissAllowingStateLoss avoids an exception if the state has already been saved.
            if (progressDialog != null && progressDialog?.isRemoving == true) return

            progressDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onCancelled() {
    }

    override fun onCloseRequested() {
        val activity = host
        if (activity is ImageFreeActivity) {
            // the free collage keeps its tool pages in one bottom container: closing goes back to its main menu
            activity.finishEdit(false)
        }
    }

    override fun onPathSelected(path: String) {
    }

    /**
     * Gets the mask for a point mode. Without the bundled file, being offline clears
     * pendingSeekMode and shows a message. If the effects config loads, a non-cancelable dialog is
     * shown and pendingSeekMode stays set, so onItemSelected can start the task after the
     * download. Any other outcome clears it and shows a message.
     */
    fun startBitmapTask(mode: Int) {
        if (!ResourceRepository.isBundledFilePresent()) {
            if (!ConfigurationUtils.isNetworkConnected(
                    host
                )
            ) {
                pendingSeekMode = -1
                FeedbackUtils.showMessageOnUiThread(
                    0,
                    mContext.getString(R.string.vl)
                )
                return
            }

            if (ResourceRepository.getInstance().loadEffectsConfig()) {
                // A tap within 500 ms of the last one returns without a second dialog.
                if (!ClickGuard.isAllowed(
                        500,
                        Strings.decode("", "")
                    )
                ) return

                val dialog = ConfirmDialog()
                dialog.message = mContext.getString(R.string.gf)
                dialog.onDismissListener = null
                dialog.isCancelable = false
                dialog.loadingSize = 2
                dialog.hideButtons = false
                val positiveText = mContext.getString(R.string.dw)
                // OK: the dialog goes; the mode starts once the download is there (onItemSelected)
                val positiveListener = { _: Any? -> dismissProgressDialog() }
                dialog.positiveText = positiveText
                dialog.positiveListener = positiveListener
                progressDialog = dialog
                dialog.showIn(childFragmentManager)
                return
            } else {
                pendingSeekMode = -1
                FeedbackUtils.showMessageOnUiThread(
                    0,
                    mContext.getString(R.string.gc)
                )
                return
            }
        }

        // With no photo there is nothing to mask, so the pending mode is cleared.
        if (EditorUtils.currentPhoto() == null) {
            pendingSeekMode = -1
            return
        }

        // A still-running task is cancelled before a new one starts with the current bitmap and
        // mode.
        if (bitmapTask?.status == AsyncStatus.RUNNING) {
            val task = bitmapTask
            if (task != null && !task.future.isCancelled) {
                bitmapTask?.cancel()
            }
        }

        bitmapTask = SelectiveMaskTask(
            this,
            EditorUtils.currentPhoto()?.getCurrentBitmap(),
            mode
        ).also {
            it.execute()
        }
    }

    /**
     * Switches the seek bar to a point mode and locks it until that mode's mask is there. Sources
     * are tried in order: the mode's own loaded curve, then the other mode's saved mask re-cached
     * under this point, then a new SelectiveMaskTask. Repeating the mode that is already pending
     * returns at once.
     */
    fun selectMode(mode: Int) {
        if (pendingSeekMode == mode) return

        seekMode = mode
        seekBarLocked = true
        seekBar?.setEnableSeekBar(false)

        // A missing point is created here, so currentPoint is set to a point from this line on.
        val existing = findOrCreatePoint(mode, true)
        currentPoint = existing

        if (existing != null) {
            val curve = existing.curve
            // Mask already loaded: show the values, re-render through the GL view or the
            // presenter, and unlock.
            if (curve != null && curve.isLoaded()) {
                updateSeekBar()
                if (useGlPreview) {
                    onFilterParamsChanged(filterProperty)
                } else {
                    applyFilterProperty()
                }
                enableSeekBar()
                return
            }
        }

        // the other point mode may already hold a loaded bitmap that can be reused
        val sourcePoint = findOrCreatePoint(if (mode == 1) 2 else 1, false)
        // Mode 1 reuses mode 2's mask, and any other mode reuses mode 1's. The file is read back
        // and cacheBitmap writes it again under this point's id. If the read fails, the method
        // returns with the bar still locked, and a later touch on the bar retries through the
        // touch-disabled listener.
        if (sourcePoint != null) {
            val curve = sourcePoint.curve
            if (curve != null && curve.isLoaded()) {
                val bitmap = BitmapIo.loadBitmap(
                    curve.currentPath()
                )
                if (bitmap != null) {
                    cacheBitmap(existing, bitmap)
                    updateSeekBar()
                    if (useGlPreview) {
                        onFilterParamsChanged(filterProperty)
                    } else {
                        applyFilterProperty()
                    }
                    enableSeekBar()
                }
                return
            }
        }

        // A task that is still running keeps the bar locked; its onPostExecute unlocks the bar
        // when it ends.
        if (bitmapTask?.status == AsyncStatus.RUNNING) {
            val task = bitmapTask
            if (task != null && !task.future.isCancelled) {
                return
            }
        }

        // Recorded before the start, so startBitmapTask can clear it on failure and onItemSelected
        // can retry it.
        pendingSeekMode = mode
        startBitmapTask(mode)
    }

    /**
     * Drops the current edit: a visible sub-page handles its own cancel; otherwise the baseline
     * captured in onViewCreated is applied again.
     */
    fun cancelEdit() {
        if (FragmentVisibility.isFragmentVisible(host, ToneCurveFragment::class.java)) {
            val toneCurveFragment = Navigator2.findFragment(
                host,
                ToneCurveFragment::class.java
            ) as ToneCurveFragment?
            if (toneCurveFragment != null) {
                toneCurveFragment.applyCurveEdit()
            }
        } else if (FragmentVisibility.isFragmentVisible(host, ColorAdjustFragment::class.java)) {
            val colorAdjustFragment = Navigator2.findFragment(
                host, ColorAdjustFragment::class.java
            ) as ColorAdjustFragment?
            if (colorAdjustFragment != null) {
                colorAdjustFragment.updateEdittedEffect()
            }
        } else {
            // No sub-page: reapply savedFilterId and originalProperty through the presenter.
            if (!FragmentVisibility.isFragmentVisible(host, SelectiveAdjustFragment::class.java)) {
                (presenter as PhotoEditorFragment).applyEffect(savedFilterId, originalProperty)
                return
            }
            val selectiveFragment = Navigator2.findFragment(
                host, SelectiveAdjustFragment::class.java
            ) as SelectiveAdjustFragment?
            if (selectiveFragment != null) {
                // Selective page: its points are reset, and the presenter's original property goes
                // back into the photo and the view before the page closes.
                selectiveFragment.resetSelectivePoints()
                val selectivePresenter = selectiveFragment.presenter as SelectiveAdjustPresenter
                val photo = selectivePresenter.photo
                if (photo != null) {
                    val restored = selectivePresenter.originalProperty
                    photo.editParams.filterProperty = restored
                    (selectivePresenter.view as SelectiveAdjustFragment).setFilterProperty(restored, false)
                    (selectivePresenter.view as SelectiveAdjustFragment).applyFilterParams(
                        selectivePresenter.photo!!.editParams.filterProperty
                    )
                    val view = selectivePresenter.view as SelectiveAdjustFragment
                    val pointView = view.selectivePointView
                    // The compare icon shows only when no point is active and no touch is in
                    // progress.
                    ViewUtils.setVisible(
                        view.iconStart,
                        !(pointView != null && pointView.activePointKey != -1) && !(pointView?.touchActive ?: false)
                    )
                }
                (selectivePresenter.view as BaseEditFragment2<*, *>).openPage(SelectiveAdjustFragment::class.java)
            }
        }
    }

    /**
     * GL path only; nothing happens before glTextureView exists.
     */
    override fun onFilterParamsChanged(property: FilterProperty) {
        if (glTextureView != null) {
            glTextureView!!.setFilterParamsChange(property)
        }
    }

    /**
     * Puts the selected tool's value on the shared seek bar. Point modes read currentPoint and
     * return silently without one; whole-image mode and OVERALL read filterProperty. Signed values
     * use fill style with -50..50, one-sided values use indicator style with 0..100. A tool with
     * no value here (HSL, curves, vignette, none) hides the controls and clears the list
     * selection.
     */
    fun updateSeekBar() {
        val typeLabel: Any = selectedType ?: Strings.decode("", "")
        Logger2.log(TAG, Strings.decode("", "") + typeLabel)
        val bar = seekBar ?: return
        setControlsVisible(true)

        // OVERALL has no per-point value, so in every mode it falls through to the whole-image
        // branch below.
        if (seekMode != 3 && selectedType != AdjustType.OVERALL) {
            val point = currentPoint ?: return
            when (selectedType) {
                AdjustType.BRIGHTNESS -> {
                    bar.setStyleFill()
                    bar.setRange(-50, 50)
                    // Brightness spans -1..1: 0.4 shows as 20.
                    bar.setSeekBarCurrent((point.brightness * 50.0f).roundToInt())
                    return
                }

                AdjustType.CONTRAST -> {
                    bar.setStyleFill()
                    // Contrast 1 is the centre and ±0.3 are the ends: 1.15 gives 0.15 × 50 / 0.3 =
                    // 25.
                    val progress = ((point.contrast - 1) * 50.0f / 0.3f).roundToInt()
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent(progress)
                    return
                }

                AdjustType.EXPOSURE -> {
                    bar.setStyleFill()
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent((point.exposure * 50.0f).roundToInt())
                    return
                }

                AdjustType.SATURATION -> {
                    bar.setStyleFill()
                    val adjusted = point.saturation - 1
                    // Saturation is asymmetric: above 1 the excess is divided by 1.05 first, so
                    // 2.05 reaches 50 while 0 reaches -50.
                    val scaled = (if (adjusted > 0.0f) adjusted / 1.05f else adjusted) * 50.0f
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                AdjustType.SHARPNESS -> {
                    bar.setStyleIndicator()
                    bar.setRange(0, 100)
                    // Sharpness 0..1 maps to 0..100: 0.35 shows as 35.
                    bar.setSeekBarCurrent((point.sharpness * 100.0f).roundToInt())
                    return
                }

                AdjustType.TEMPERATURE -> {
                    bar.setStyleFill()
                    // Temperature 1 is the centre and ±0.75 are the ends: 1.3 gives 0.3 × 50 /
                    // 0.75 = 20.
                    val scaled = (point.temperature - 1.0f) * 50.0f / 0.75f
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                AdjustType.SHADOWS -> {
                    bar.setStyleFill()
                    // Shadows 1 is the centre and ±0.55 are the ends: 1.11 gives 0.11 × 50 / 0.55
                    // = 10.
                    val scaled = (point.shadows - 1.0f) * 50.0f / 0.55f
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                AdjustType.HIGHLIGHTS -> {
                    bar.setStyleFill()
                    // Stored highlights of -10..10 fill the bar: 10 shows as 50, -4 as -20.
                    val scaled = point.highlights * 5
                    bar.setRange(-50, 50)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                AdjustType.HUE -> {
                    bar.setStyleIndicator()
                    // Hue 0..1 maps to 0..100: 0.5 shows as 50.
                    val scaled = point.hue * 100.0f
                    bar.setRange(0, 100)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                AdjustType.GRAIN -> {
                    bar.setStyleIndicator()
                    // Grain reaches the full bar at 0.04: 0.01 gives 0.01 × 100 / 0.04 = 25.
                    val scaled = point.grain * 100.0f / 0.04f
                    bar.setRange(0, 100)
                    bar.setSeekBarCurrent(scaled.roundToInt())
                    return
                }

                else -> {
                    // Tools without a per-point value hide the controls and clear the list
                    // selection.
                    setControlsVisible(false)
                    adapter?.setSelectedIndex(-1)
                    return
                }
            }
        }

        // Same mappings as the point branch, read from the whole-image property.
        val property = filterProperty
        when (selectedType) {
            AdjustType.BRIGHTNESS -> {
                bar.setStyleFill()
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent((property.brightness * 50.0f).roundToInt())
                return
            }

            AdjustType.CONTRAST -> {
                bar.setStyleFill()
                val progress = ((property.contrast - 1) * 50.0f / 0.3f).roundToInt()
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent(progress)
                return
            }

            AdjustType.EXPOSURE -> {
                bar.setStyleFill()
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent((property.exposure * 50.0f).roundToInt())
                return
            }

            AdjustType.SATURATION -> {
                bar.setStyleFill()
                val adjusted2 = property.saturation - 1
                val scaled = (if (adjusted2 > 0.0f) adjusted2 / 1.05f else adjusted2) * 50.0f
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            AdjustType.SHARPNESS -> {
                bar.setStyleIndicator()
                bar.setRange(0, 100)
                bar.setSeekBarCurrent((property.sharpness * 100.0f).roundToInt())
                return
            }

            AdjustType.TEMPERATURE -> {
                bar.setStyleFill()
                val scaled = (property.temperature - 1.0f) * 50.0f / 0.75f
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            AdjustType.SHADOWS -> {
                bar.setStyleFill()
                val scaled = (property.shadows - 1.0f) * 50.0f / 0.55f
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            AdjustType.HIGHLIGHTS -> {
                bar.setStyleFill()
                val scaled = property.highlights * 5
                bar.setRange(-50, 50)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            // Overall maps 0..1 to 0..100, and the tab row is hidden while it is shown.
            AdjustType.OVERALL -> {
                bar.setStyleIndicator()
                bar.setRange(0, 100)
                bar.setSeekBarCurrent((property.overall * 100.0f).roundToInt())
                ViewUtils.setVisible(tabLayout, false)
                return
            }

            AdjustType.HUE -> {
                bar.setStyleIndicator()
                val scaled = property.hue * 100.0f
                bar.setRange(0, 100)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            AdjustType.GRAIN -> {
                bar.setStyleIndicator()
                val scaled = property.grain * 100.0f / 0.04f
                bar.setRange(0, 100)
                bar.setSeekBarCurrent(scaled.roundToInt())
                return
            }

            else -> {
                setControlsVisible(false)
                adapter?.setSelectedIndex(-1)
            }
        }
    }

    /**
     * Non-GL path: hands the whole property to the presenter under index 0.
     */
    fun applyFilterProperty() {
        val property = filterProperty
        try {
            (presenter as PhotoEditorFragment).applyToCurrent(
                0,
                property
            )
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    /**
     * Compare toggles the hidden flag that initData checks; a repeat of the current state or a
     * busy canvas is ignored. With GL the texture view shows the original; otherwise the presenter
     * is told.
     */
    fun setCompareMode(state: Boolean) {
        if (hidden == state || isCanvasBusy()) return
        hidden = state
        if (useGlPreview) {
            if (glTextureView != null) {
                glTextureView!!.setShowCompare(state)
            }
        } else {
            (presenter as PhotoEditorFragment).setUserEnabled(state, true)
        }
    }

    /**
     * The compare icon needs GL preview or AppState.mode 4, no free mode, a live view and edits in
     * the photo's params; without GL preview no photo is read, so the icon stays hidden.
     */
    override fun updateCompareButton() {
        var shouldShow = false
        if ((useGlPreview || (AppState.mode == 4)) && !EditorUtils.isFreeMode() && !viewDestroyed) {
            val photo = if (useGlPreview) EditorUtils.currentPhoto() else null
            val editParams = photo?.editParams
            val hasDirtyParams = editParams != null && editParams.filterProperty.hasEdits()
            if (hasDirtyParams) {
                shouldShow = true
            }
        }
        ViewUtils.setVisible(iconStart, shouldShow)
    }

    override fun getPreviewCallback(): ImageSource3? {
        return null
    }

    /**
     * Tears down what onViewCreated set up: the GL views and point bitmaps first; then the
     * host-owned seek bar, tabs and compare view return to their defaults, and pending work is
     * cancelled.
     */
    override fun onDestroyView() {
        ViewUtils.clearTouchListener(iconStart)
        ViewUtils.setVisible(iconStart, false)
        ViewUtils.setVisible(saveButton, false)
        super.onDestroyView()
        // Point view: its active point, listeners and popup are cleared, each live bitmap it holds
        // is recycled, and the popup's link back to it is cut before the render thread stops.
        if (glContainer != null) {
            val pointView = selectivePointView
            if (pointView != null) {
                pointView.setMActivePointKey(-1)
                pointView.itemState = -1
                pointView.activePoint = null
                pointView.pointListener = null
                pointView.enableTouch = false
                pointView.enableAddCirclePoint = true
                pointView.popup?.dismiss()

                val bitmaps = pointView.bitmaps
                if (bitmaps != null && bitmaps.size() != 0) {
                    for (i in 0 until bitmaps.size()) {
                        val bitmap = bitmaps.valueAt(i) as Bitmap?
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                    }
                }

                val popup = pointView.popup
                if (popup != null) {
                    popup.pointView = null
                }
            }
            if (glTextureView != null) {
                glTextureView!!.shutdownRenderThread()
            }
            if (glContainer != null) glContainer!!.removeAllViews()
            ViewUtils.setVisible(glContainer, false)
            glContainer = null
        }
        Logger2.log(TAG, Strings.decode("", "") + editor)
        setItemLocked(false)
        // The shared controls are reset only while the fragment is attached; viewDestroyed is set
        // before the task is cancelled, so a finishing task sees it and leaves the views alone.
        if (seekBar != null && !isDetached) {
            compareView?.translationX = 0.0f
            compareView?.translationY = 0.0f
            // Undoes any zoom or drag left by PreviewTouchHandler.
            compareView?.scaleX = 1.0f
            compareView?.scaleY = 1.0f
            compareView?.setOnTouchListener(null)
            compareRestored = false
            viewDestroyed = true
            onCancelled()
            seekBar?.setStyleIndicator()
            // The seek bar returns to the indicator style and the 0..100 range for the next page
            // that uses it.
            seekBar?.setRange(0, 100)
            seekBar?.removeTouchListener(seekListener)
            setControlsVisible(false)
            tabHelper?.release()
            // Changes committed in initData are applied now.
            if (hasPendingSave) {
                onApply()
            }
            tabLayout?.clearOnTabSelectedListeners()
            enableSeekBar()
            seekBar?.setOnSeekBarTouchDisabledListener(null)
            val task = bitmapTask
            if (task != null && !task.future.isCancelled) {
                bitmapTask?.cancel()
            }
            dismissProgressDialog()
            progressDialog = null
            pendingSeekMode = -1
            // Pairs with addPickerListener in onViewCreated.
            ResourceRepository.removePickerListener(this)
        }
    }

    /**
     * Keeps the baseline, page state, compare flag, preview path and whether the tool list is
     * visible; onViewStateRestored reads most of them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(Strings.decode("", ""), savedFilterId)
        outState.putSerializable(Strings.decode("", ""), originalProperty)
        outState.putInt(Strings.decode("", ""), state)
        outState.putBoolean(Strings.decode("", ""), compareRestored)
        outState.putBoolean(Strings.decode("", ""), useGlPreview)
        val recyclerKey = Strings.decode("", "")
        outState.putBoolean(
            recyclerKey,
            recyclerView != null && recyclerView!!.visibility == View.VISIBLE
        )
    }

    /**
     * Runs after onViewCreated, so the saved baseline and preview path replace the values set
     * there.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            compareRestored = savedInstanceState.getBoolean(Strings.decode("", ""))
            useGlPreview = savedInstanceState.getBoolean(Strings.decode("", ""))
            savedFilterId = savedInstanceState.getInt(Strings.decode("", ""))
            originalProperty = savedInstanceState.getSerializable(
                Strings.decode("", "")
            ) as FilterProperty?
            val recyclerVisible = savedInstanceState.getBoolean(Strings.decode("", ""))
            ViewUtils.setVisible(recyclerView, recyclerVisible)
        }
    }

    override fun onStart() {
        super.onStart()
        ViewUtils2.logScreen(ColorMath.newBuilder(analyticsTag).append(Strings.decode("", "")).toString())
    }

    /**
     * A change to the watched key redraws the tool items.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            adapter?.refreshItems()
        }
    }

    /**
     * Sets up the page in this order: shared controls and listeners, tabs, tool list and default
     * tool, the entry baseline, the presenter's bitmap load, the compare view, the reset observer
     * and, in transform mode without a session, the GL preview.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ready activity the fragment removes itself instead of touching host views.
        if (!isActivityReady()) {
            if (host != null) {
                Navigator2.removeFragment(host, FilterEditFragment2::class.java)
            }
            return
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.abh)
        controlsLayout = host.findViewById<FrameLayout>(R.id.vy)
        seekBar = host.findViewById<IndicatorSeekBar>(R.id.mt)
        tabLayout = host.findViewById<CustomTabLayout>(R.id.c5)
        // a touch on the locked seek bar (the mode's mask is not there): its loading starts again unless it runs
        seekBar?.setOnSeekBarTouchDisabledListener {
            if (seekBarLocked && pendingSeekMode == -1 && seekMode != 3) {
                selectMode(seekMode)
            }
        }
        bitmapCache = (host as EditHostCallback).getBitmapCache()
        // The host's bitmap cache is reused. Otherwise one is sized from the memory class in MB:
        // 256 / 24 = 10, and a class under 24 gives 0, which is raised to 1.
        if (bitmapCache == null) {
            val systemService = host.getSystemService(Strings.decode("", ""))
            val memClass = (systemService as ActivityManager).memoryClass / 24
            val cacheSize = if (memClass <= 0) 1 else memClass
            bitmapCache = BitmapCache2(cacheSize)
        }
        ResourceRepository.addPickerListener(this)
        // Chooses between the GL renderer and presenter-based rendering for the rest of the page's
        // life.
        useGlPreview =
            EditorUtils.isTransformMode() && !(AppState.mode == 4)
        viewDestroyed = false
        // State 2 lets onFilterChanged and refreshIfReady update the seek bar.
        state = 2
        analyticsTag = Strings.decode("", "")
        ViewUtils2.logScreen(ColorMath.newBuilder(analyticsTag).append(Strings.decode("", "")).toString())
        ViewUtils.setVisible(seekBar, true)
        seekBar?.isEnabled = true
        // the tabs: basic adjustments (this page), selective points, curves (their pages open over this one)
        val clickListener = { position: Int -> onAdjustTabSelected(position) }
        if (tabLayout != null) {
            // Old tabs are removed first, so a recreated view does not add three more.
            tabLayout!!.removeAllTabs()
            tabLayout!!.setTabMode(1)
            tabLayout!!.setTabGravity(1)
            // Three tabs are built from the same layout, and the first one is selected. The
            // listener is added only after all three, so the initial selection does not call
            // onAdjustTabSelected.
            var tab = tabLayout!!.newTab()
            var tabView = LayoutInflater.from(tabLayout!!.context).inflate(R.layout.gk, null)
            val icon =
                tabView.requireViewById<AppCompatImageView>(R.id.a_c)
            val label =
                tabView.requireViewById<AppCompatTextView>(R.id.a_f)
            icon.setImageResource(R.drawable.a2a)
            icon.isDuplicateParentStateEnabled = true
            label.text = tabLayout!!.context.getString(R.string.a6b)
            label.isDuplicateParentStateEnabled = true
            tab.customView = tabView
            // tab view updated by setCustomView above (Tab.updateView)
            tabLayout!!.addTab(tab, true)
            tab = tabLayout!!.newTab()
            tabView = LayoutInflater.from(tabLayout!!.context).inflate(R.layout.gk, null)
            val icon2 =
                tabView.requireViewById<AppCompatImageView>(R.id.a_c)
            val label2 =
                tabView.requireViewById<AppCompatTextView>(R.id.a_f)
            icon2.setImageResource(R.drawable.a2d)
            icon2.isDuplicateParentStateEnabled = true
            label2.text = tabLayout!!.context.getString(R.string.an)
            label2.isDuplicateParentStateEnabled = true
            tab.customView = tabView
            // tab view updated by setCustomView above (Tab.updateView)
            tabLayout!!.addTab(tab, false)
            tab = tabLayout!!.newTab()
            tabView = LayoutInflater.from(tabLayout!!.context).inflate(R.layout.gk, null)
            val icon3 =
                tabView.requireViewById<AppCompatImageView>(R.id.a_c)
            val label3 =
                tabView.requireViewById<AppCompatTextView>(R.id.a_f)
            icon3.setImageResource(R.drawable.a2b)
            icon3.isDuplicateParentStateEnabled = true
            label3.text = tabLayout!!.context.getString(R.string.am)
            label3.isDuplicateParentStateEnabled = true
            tab.customView = tabView
            // tab view updated by setCustomView above (Tab.updateView)
            tabLayout!!.addTab(tab, false)
            val listener = object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    clickListener(tab.position)
                }

                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }

                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }
            }
            tabLayout!!.addOnTabSelectedListener(listener)
        }
        val recyclerLayoutManager = LinearLayoutManager(mContext)
        recyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recyclerView?.setLayoutManager(recyclerLayoutManager)
        recyclerView?.setClipToPadding(false)
        recyclerView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView?.setItemAnimator(null)
        val context = mContext
        if (EditorUtils.isTransformMode()) {
            val isEditImage = this.host is EditImageActivity
        }
        val toolListAdapter = ToolListAdapter(context)
        adapter = toolListAdapter
        // Items are built from the current filterProperty; onFilterChanged rebuilds them when the
        // applied values arrive.
        toolListAdapter.items = buildToolItems()
        toolListAdapter.rebuildRows()
        recyclerView?.setAdapter(adapter)
        // a tap on an adjust item: HSL and curves open their pages, the others put their values on the seek bar
        RecyclerViewHelper.getOrCreate(recyclerView).adapterObserver = object : OnItemClickListener {
            override fun onItemClick(parent: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, view: View?) {
                val items = adapter?.items
                // Positions out of range and a missing list are ignored.
                if (position < 0 || items == null || position >= items.size) return
                val item = items.get(position) as FilterItem
                selectedType = item.adjustType
                val activity = host ?: return
                when (item.adjustType) {
                    AdjustType.HSL -> Navigator2.addFragment(activity, ColorAdjustFragment::class.java, null, R.id.ef, true)
                    AdjustType.TONE_CURVE -> Navigator2.addFragment(activity, ToneCurveFragment::class.java, null, R.id.ef, true)
                    else -> {
                        adapter?.selectItem(selectedType)
                        updateSeekBar()
                    }
                }
            }
        }
        seekBar?.addTouchListener(seekListener)
        // The default tool is curves with the GL preview and brightness otherwise. For curves,
        // updateSeekBar hides the controls and clears the selection, and the later
        // setControlsVisible(true) shows the controls again.
        if (selectedType == null) {
            selectedType =
                if (useGlPreview && !(AppState.mode == 4)) AdjustType.TONE_CURVE else AdjustType.BRIGHTNESS
        }
        val targetPosition = adapter?.indexOf(selectedType)
        if (targetPosition != null && targetPosition != -1) {
            recyclerView?.smoothScrollToPosition(targetPosition)
            adapter?.selectItem(selectedType)
        }
        updateSeekBar()
        if (iconStart != null) {
            iconStart.isEnabled = true
            iconStart.setOnTouchListener(
                DropdownTouchListener(
                    this, 1
                )
            )
        }
        tabHelper = EncryptedBitmapLoader()

        // Baseline for cancel and history: taken from the session's current brush, or its first
        // item, and otherwise from the current photo. A clone keeps it apart from the object being
        // edited, and a clone failure leaves the earlier value.
        if (EditorManager.getInstance().hasSession) {
            var brush = EditorUtils.currentBrush()
            if (brush == null && !EditorManager.getInstance().items.isEmpty()) {
                brush = EditorManager.getInstance().items[0] as StickerLayer2?
            }
            if (brush != null) {
                val editParams = brush.listener?.params
                if (editParams != null) {
                    savedFilterId = editParams.tabIndex
                    try {
                        originalProperty = editParams.filterProperty.clone()
                    } catch (e: CloneNotSupportedException) {
                        Logger2.log(TAG, Strings.decode("", "") + e)
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val currentPhoto = EditorUtils.currentPhoto()
            if (currentPhoto != null && currentPhoto.editParams != null) {
                savedFilterId = currentPhoto.editParams!!.tabIndex
                try {
                    originalProperty = currentPhoto.editParams!!.filterProperty.clone()
                } catch (e: CloneNotSupportedException) {
                    Logger2.log(TAG, Strings.decode("", "") + e)
                    e.printStackTrace()
                }
            }
        }

        updateCompareButton()
        setControlsVisible(true)
        (presenter as PhotoEditorFragment).loadBitmap(false, bitmapCache)

        // With the GL preview and the feature enabled, items are locked and the host's R.id.a31
        // view gets pinch and drag; onDestroyView unlocks it and resets its transform.
        if (useGlPreview && NetworkUtils.isFeatureEnabled(appContext, Strings.decode("", ""))) {
            setItemLocked(true)
            compareView = if (isActivityReady()) {
                host.findViewById<View?>(
                    R.id.a31
                )
            } else {
                null
            }
            compareView?.setOnTouchListener(PreviewTouchHandler())
        }

        val resetPointEvent =
            EventBus2.get(ResetEvent::class.java)
        val lifecycleOwner = viewLifecycleOwner
        // ResetEvent(3), posted from initData, reaches this page through ChangeHandler.
        resetPointEvent.observe(lifecycleOwner, ChangeHandler(this, 1))

        // GL preview setup needs no session, a valid bitmap and a base matrix; otherwise the page
        // reopens through openPage and stops here.
        if (!EditorManager.getInstance().hasSession && EditorUtils.isTransformMode()) {
            val photo2 = EditorUtils.currentPhoto()
            var sourceBitmap: Bitmap? = null
            var transformMatrix: Matrix? = null
            if (photo2 != null) {
                sourceBitmap = photo2.getBitmap()
                transformMatrix = photo2.baseMatrix
            }

            if (BitmapUtils2.isValid(sourceBitmap) && transformMatrix != null) {
                // The renderer gets a mutable ARGB_8888 copy, stored in
                // SharedBitmaps.filterSource; a failed copy reopens the page.
                val copied = sourceBitmap?.copy(Bitmap.Config.ARGB_8888, true)
                if (!BitmapUtils2.isValid(copied)) {
                    openPage(FilterEditFragment2::class.java)
                    return
                }
                SharedBitmaps.filterSource = copied

                glContainer = createGlContainer()
                if (glContainer != null) {
                    ViewUtils.setVisible(glContainer, true)
                    if (glContainer != null && glContainer!!.childCount != 0) {
                        glContainer?.removeAllViews()
                    }

                    // Inflated straight into the container, so the returned root is the container,
                    // and the texture, control and point views are looked up in it.
                    val container = LayoutInflater.from(mContext).inflate(
                        R.layout.h1, glContainer, true
                    )
                    glTextureView = container.findViewById<FilterGLTextureView?>(
                        R.id.ab1
                    )

                    val fr = PhotoFilterRenderer()
                    // Shares the current filterProperty object; values that arrive later reach the
                    // view through onFilterParamsChanged.
                    fr.renderState = filterProperty
                    val glRenderer =
                        FilterRenderer(fr, requireContext())
                    // Loading is hidden on the UI thread once the renderer reports, but only while
                    // the fragment is still added.
                    glRenderer.renderCallback = Callback2 { host?.runOnUiThread { if (isAdded) hideLoading() } }
                    glRenderer.setSourceBitmap(SharedBitmaps.filterSource, true)

                    if (glTextureView != null) {
                        glTextureView!!.setGLRenderer(glRenderer)
                    }

                    val paramControl =
                        container.requireViewById<NormalSurfaceControlView>(R.id.k5)
                    paramControl.setSurfaceView(glTextureView!!)

                    selectivePointView = container.findViewById<SelectivePointView?>(
                        R.id.a2t
                    )
                    if (selectivePointView != null) {
                        selectivePointView!!.setSurfaceView(glTextureView!!)
                    }
                    if (selectivePointView != null) {
                        selectivePointView!!.post(
                            DropdownRunnable(
                                this, 25
                            )
                        )
                    }
                    if (selectivePointView != null) {
                        // Touch on the point view starts out forbidden.
                        selectivePointView!!.setForbiddenTouch(true)
                    }

                    val photo = EditorUtils.currentPhoto()
                    if (photo != null) {
                        glRenderer.setTransform(
                            photo.rotation,
                            photo.flipH,
                            photo.flipV
                        )
                        if (selectivePointView != null) {
                            val rotation = photo.rotation
                            val flipH = photo.flipH
                            val flipV = photo.flipV
                            // Orientation codes are 1 for 0°, 2 for 90°, 3 for 180° and 4 for
                            // 270°; -90 becomes (-90 + 360) % 360 = 270, so 4.
                            selectivePointView!!.orientation = 1
                            var newOrientation = rotation
                            // normalize negative angles into 0..360
                            if (newOrientation < 0.0f) {
                                val fullTurn = 360f
                                newOrientation = (newOrientation + fullTurn) % fullTurn
                            }
                            if (newOrientation == 90.0f) {
                                selectivePointView!!.orientation = 2
                            } else if (newOrientation == 180.0f) {
                                selectivePointView!!.orientation = 3
                            } else if (newOrientation == 270.0f) {
                                selectivePointView!!.orientation = 4
                            }
                            selectivePointView!!.flipHorizontal = flipH
                            selectivePointView!!.flipVertical = flipV
                        }
                    }
                }

                ViewUtils.setVisible(saveButton, true)
                var skipIntro = false
                val args = arguments
                val navTab = args?.getString(Strings.decode("", ""))
                // A navigation argument with the expected prefix opens the curves page in R.id.ee
                // and skips the intro; the argument is then removed so a recreation does not open
                // it again.
                if (navTab != null) {
                    if (StringSearch.startsWith(
                            navTab,
                            Strings.decode("", ""),
                            false
                        )
                    ) {
                        Navigator2.showFragment(
                            host, ToneCurveFragment::class.java, null,
                            R.id.ee, true
                        )
                        skipIntro = true
                    }
                    arguments?.remove(Strings.decode("", ""))
                }

                // First visit: true is written through ColorMath.putBoolean on the preferences
                // editor, and the tutorial shows unless the curves page was just opened.
                if (!AppPrefs.getPrefs(mContext).getBoolean(
                        Strings.decode("", ""),
                        false
                    )
                ) {
                    ColorMath.putBoolean("", "YUsbimeR", AppPrefs.getPrefs(mContext).edit(), true)
                    if (!skipIntro) {
                        onPostLayout()
                    }
                }
            } else {
                openPage(FilterEditFragment2::class.java)
                return
            }
        }
    }

    /**
     * Receives the applied values: it stores them, syncs the seek bar once after the view is
     * ready, rebuilds the tool items so their marks match, and scrolls back to the selected tool.
     */
    override fun onFilterChanged(
        filterId: String?,
        property: FilterProperty,
        bitmap: Bitmap?
    ) {
        filterProperty = property
        if (state == 2 && !initialSeekDone && !viewDestroyed) {
            updateSeekBar()
            initialSeekDone = true
        }

        if (adapter != null) {
            adapter!!.items = buildToolItems()
            adapter!!.rebuildRows()
            adapter!!.notifyDataSetChanged()
        }

        Logger2.log(TAG, Strings.decode("", "") + property)
        var targetPos: Int? = null
        val adapter = recyclerView?.adapter as ToolListAdapter?
        if (adapter != null) targetPos = adapter.indexOf(selectedType)
        if (targetPos != null && targetPos != -1) {
            recyclerView?.smoothScrollToPosition(targetPos)
            adapter?.selectItem(selectedType)
        }

        // GL path: a photo flagged to close after its update has the flag cleared and leaves the
        // page through onBackPressed.
        if (useGlPreview) {
            val photo2 = EditorUtils.currentPhoto()
            if (view != null && photo2 != null && photo2.closeAfterUpdate) {
                photo2.closeAfterUpdate = false
                onBackPressed()
            }
        }
    }

    /**
     * Returns a pixel height from the R.dimen.re resource, which computeLayoutSize subtracts.
     */
    override fun getMenuType(): Int {
        return resources.getDimensionPixelSize(R.dimen.re)
    }

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Height left for the picture is the usable height minus that height, the toolbar and the
     * bottom padding: 2000 - 300 - 150 - 50 = 1500 gives Rect(0, 0, width, 1500).
     */
    override fun computeLayoutSize(usableWidth: Int, usableHeight: Int): Rect {
        val used =
            usableHeight - getMenuType() - ViewUtils.getToolbarHeight(mContext) - ViewUtils.getBottomPadding(
                mContext
            )
        return Rect(0, 0, usableWidth, used)
    }

    /**
     * When the download finishes, the dialog closes and the pending mode, if any, starts its mask
     * task.
     */
    override fun onItemSelected(tag: String) {
        if (Strings.decode("", "") == tag) {
            dismissProgressDialog()
            val mode = pendingSeekMode
            if (mode != -1) {
                startBitmapTask(mode)
            }
        }
    }

    /**
     * Ignored until onViewCreated has set state 2.
     */
    override fun refreshIfReady() {
        if (state == 2) {
            updateSeekBar()
        }
    }

    /**
     * Passes the raw name and the selected tool's event name to ExceptionFactory.appendAll; with
     * no selection or an empty event name, the raw name is returned as it is.
     */
    fun formatFilterName(rawName: String?): String? {
        var suffix: String? = null
        val toolAdapter = adapter
        val items = toolAdapter?.items
        val item = if (toolAdapter != null && toolAdapter.selectedIndex != -1 && items != null) {
            items.getOrNull(toolAdapter.selectedIndex) as FilterItem?
        } else {
            null
        }
        if (item != null) {
            suffix = item.eventName
        }
        return if (suffix != null && suffix.length != 0) {
            ExceptionFactory.appendAll("", "", rawName, ColorMath.newBuilder(suffix))
        } else {
            rawName
        }
    }

    /** Pinch to zoom and drag the preview (R.id.a31); back in place once it is at its own size. */
    inner class PreviewTouchHandler : View.OnTouchListener {
        /**
         * Last raw pointer position, plus the pinch start distance and scale, kept between events.
         */
        private var lastX = 0f
        private var lastY = 0f
        private var startSpacing = 0f
        private var startScale = 1f

        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                android.view.MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount >= 2) {
                    // Pinch start: the distance between the first two pointers and the view's
                    // current scale.
                    startSpacing = Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
                    startScale = v.scaleX
                }
                android.view.MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2 && startSpacing > 0f) {
                    val spacing = Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
                    // Scale follows the distance ratio within 1..4: from 100 px to 250 px at scale
                    // 1 gives 2.5, and to 500 px gives 5, held at 4.
                    val scale = (startScale * spacing / startSpacing).coerceIn(1f, 4f)
                    v.scaleX = scale
                    v.scaleY = scale
                } else if (v.scaleX > 1f) {
                    // One finger drags the view only while it is zoomed in.
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                // Lifting at scale 1 puts the view back in place.
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> if (v.scaleX <= 1f) {
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }
            // Every event is consumed.
            return true
        }
    }

    /**
     * The mask of the person in the photo for the foreground (1) / background (2) adjust modes: the matting engine
     * runs off the main thread; the mask is cached on the mode's point, then the page shows the mode's values.
     */
    class SelectiveMaskTask(val fragment: FilterEditFragment2, val source: Bitmap?, val mode: Int) : BackgroundTask2() {
        /**
         * Returns the mask or null: a missing or recycled source, a non-zero matting code, an
         * invalid mask or an exception each give null.
         */
        override fun doInBackground(params: Array<Any?>?): Any? {
            val bitmap = source
            if (bitmap == null || bitmap.isRecycled) {
                return null
            }
            return try {
                // Alpha-only mask of the source's size, filled by the matting call.
                val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
                val code = MattingHelper.runMatting(fragment.appContext, bitmap, mask)
                if (code == 0 && BitmapUtils.isValid(mask)) mask else null
            } catch (e: Exception) {
                Logger2.log(TAG, e.toString())
                null
            }
        }

        /**
         * pendingSeekMode is cleared first in every case. A null mask or a destroyed view only
         * unlocks the seek bar; otherwise the mask is cached on the mode's point, the values are
         * shown and the preview is re-rendered.
         */
        override fun onPostExecute(result: Any?) {
            val mask = result as Bitmap?
            fragment.pendingSeekMode = -1
            if (mask == null || fragment.viewDestroyed) {
                fragment.enableSeekBar()
                return
            }
            cacheBitmap(fragment.findOrCreatePoint(mode, true), mask)
            fragment.updateSeekBar()
            if (fragment.useGlPreview) {
                fragment.onFilterParamsChanged(fragment.filterProperty)
            } else {
                fragment.applyFilterProperty()
            }
            fragment.enableSeekBar()
        }
    }

    companion object {
        @JvmField
        val TAG: String = Strings.decode("", "")

        /**
         * Writes the mask to a cache file named from the point's id, and keeps the path and a weak
         * reference to it on the point's curve; selectMode reads a saved mask back through the
         * curve's currentPath. Invalid bitmaps and null points are skipped, and the point's curve
         * must not be null.
         */
        @JvmStatic
        fun cacheBitmap(selectivePoint: SelectiveParam?, sourceBitmap: Bitmap?) {
            if (BitmapUtils.isValid(sourceBitmap) && selectivePoint != null) {
                val filePath =
                    ColorMath.newBuilder(
                        CacheDirProvider.getCacheDir()
                            + Strings.decode("", "")
                    ).append(
                        Strings.decode("", "")
                    ).append(
                        selectivePoint.id
                    ).toString()
                val cachedBitmap = selectivePoint.curve!!
                cachedBitmap.path = filePath
                // With a weak reference the bitmap can be collected, while the file stays on disk.
                cachedBitmap.bitmapRef = WeakReference<Bitmap?>(sourceBitmap)
                BitmapIo.saveRawBitmap(sourceBitmap, filePath)
            }
        }
    }
}

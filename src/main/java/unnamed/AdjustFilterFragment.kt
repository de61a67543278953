/*
 * Runs the adjust page of the photo editor. It lists adjustment tools in a horizontal RecyclerView
 * and maps the selected tool's value from a working FilterProperty onto a shared seek bar. On view
 * creation it snapshots the selected layer's filter index and property, and, when savedState
 * exists, clones of every layer's params. applyAdjustments confirms by writing the layer's params
 * back and re-rendering when they differ from the snapshot. commitFilterChange cancels by
 * restoring the snapshots on an IO coroutine and then closing the page on the main thread. Each
 * step goes through selectedLayer or selectedLayerV2, depending on the cached isNewEditor flag.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import java.util.ArrayList
import kotlinx.coroutines.launch

class AdjustFilterFragment : BaseEditFragment2<ActivityHost, FilterPresenter>(), ActivityHost, SharedPreferences.OnSharedPreferenceChangeListener {
    var recyclerView: RecyclerView? = null
    var seekBar: IndicatorSeekBar? = null
    var container: FrameLayout? = null
    /**
     * Written to and read from instance state, and cleared to false in onDestroyView.
     */
    var isPendingSave: Boolean = false
    /**
     * Filter index of the selected layer when the page opened; restoreSavedFilters puts it back
     * when no per-layer snapshot exists.
     */
    var savedIndex: Int = 0
    var currentIndex: Int = 0
    /**
     * Set in applyAdjustments only when the edited property differs from the snapshot;
     * onDestroyView calls onApply when it is true and no StickerStoreFragment is found.
     */
    var hasChanged: Boolean = false
    /**
     * True only in transform mode without a purchase; it selects the write-back path in
     * applyAdjustments and makes AUTO the starting tool.
     */
    var showPremiumHint: Boolean = false
    var adapter: ToolListAdapter? = null
    var loader: EncryptedBitmapLoader? = null
    var defaultMode: AdjustType? = null
    /**
     * Tool whose value the seek bar shows; null, or a tool without a case in updateSeekBarForMode,
     * hides the seek bar container.
     */
    var selectedMode: AdjustType? = null
    /**
     * Snapshot taken on open. It is nullable because getSerializable in onViewStateRestored can
     * return null.
     */
    var savedProperty: FilterProperty? = FilterProperty()
    /**
     * Working copy read by buildFilterItems and updateSeekBarForMode; onViewCreated sets it to a
     * separate clone of savedProperty.
     */
    var currentProperty: FilterProperty = FilterProperty()
    /**
     * Starts as an empty Bundle so onViewCreated has somewhere to store per-layer clones; if a
     * restored bundle lacks it, it becomes null and that snapshot is skipped.
     */
    var savedState: Bundle? = Bundle()
    /**
     * Computed from TaskSupplier on first read and cached, so every later isNewEditor call returns
     * the same answer.
     */
    val premiumFlag: Lazy<Boolean> = lazy(TaskSupplier(this, 17) as () -> Boolean)
    /**
     * The same instance is added in onViewCreated and removed in onDestroyView, and removal needs
     * that identity.
     */
    val seekListener = SeekBarListener(this, 5)

    /**
     * Builds the tool list in display order. Each item carries whether the matching value in
     * currentProperty differs from its default, so changed tools can be marked. The old editor on
     * a device that is not limited gets 12 items. The new editor drops AUTO, GRAIN and SHARPEN and
     * gets 9. The old editor on a limited device, or with no context, loses only SHARPEN and gets
     * 11.
     */
    fun buildFilterItems(): ArrayList<FilterItem> {
        val newEditorEnabled = this.isNewEditor()
        val filterProperty = this.currentProperty
        val context: Context? = this.mContext
        val items = ArrayList<FilterItem>()
        items.add(FilterItem(R.string.q5, R.drawable.me, filterProperty.isBrightnessChanged(), Strings.decode("", ""), AdjustType.BRIGHTNESS))
        items.add(FilterItem(R.string.f1, R.drawable.mf, filterProperty.isContrastChanged(), Strings.decode("", ""), AdjustType.CONTRAST))
        items.add(FilterItem(R.string.a2y, R.drawable.mn, filterProperty.isWarmthChanged(), Strings.decode("", ""), AdjustType.WARMTH))
        if (!newEditorEnabled) {
            items.add(FilterItem(R.string.oy, R.drawable.wu, false, filterProperty.isAutoChanged(), Strings.decode("", ""), AdjustType.AUTO))
        }
        items.add(FilterItem(R.string.a_v, R.drawable.ms, filterProperty.isSaturationChanged(), Strings.decode("", ""), AdjustType.SATURATION))
        items.add(FilterItem(R.string.oz, R.drawable.ml, filterProperty.isFadeChanged(), Strings.decode("", ""), AdjustType.FADE))
        items.add(FilterItem(R.string.on, R.drawable.mk, filterProperty.isHighlightsChanged(), Strings.decode("", ""), AdjustType.HIGHLIGHTS))
        items.add(FilterItem(R.string.a43, R.drawable.mp, filterProperty.isShadowsChanged(), Strings.decode("", ""), AdjustType.SHADOWS))
        items.add(FilterItem(R.string.a4d, R.drawable.mq, filterProperty.isVignetteChanged(), Strings.decode("", ""), AdjustType.VIGNETTE))
        items.add(FilterItem(R.string.jm, R.drawable.mg, filterProperty.isTintChanged(), Strings.decode("", ""), AdjustType.TINT))
        if (!newEditorEnabled) {
            items.add(FilterItem(R.string.a_u, R.drawable.mr, filterProperty.isGrainChanged(), Strings.decode("", ""), AdjustType.GRAIN))
        }
        if (!newEditorEnabled && context != null && !ViewUtils2.isLimitedDevice(context)) {
            items.add(
                FilterItem(
                    R.string.mi, R.drawable.mj, filterProperty.isSharpenChanged(),
                    Strings.decode("", ""), AdjustType.SHARPEN
                )
            )
        }
        return items
    }

    /**
     * The first call triggers the lazy computation in premiumFlag. Later calls return the cached
     * value.
     */
    fun isNewEditor(): Boolean {
        return premiumFlag.value
    }

    override fun getScreenName(): String {
        return TAG
    }

    fun applyAdjustments() {
        // When a ColorAdjustFragment2 page is showing, confirming is handed to it and this page
        // stays open.
        if (FragmentVisibility.isShowing(mActivity, ColorAdjustFragment2::class.java)) {
            val fragment = ActivityLauncher.findFragment(mActivity, ColorAdjustFragment2::class.java) as ColorAdjustFragment2?
            fragment!!.confirmChanges()
            return
        }
        // Nothing happens while the panel is hidden or when there is no editor.
        if (!hidden && editor != null) {
            if (FragmentVisibility.isShowing(mActivity, ColorAdjustFragment2::class.java)) {
                val fragment = ActivityLauncher.findFragment(mActivity, ColorAdjustFragment2::class.java) as ColorAdjustFragment2?
                if (fragment != null) {
                    fragment.confirmChanges()
                    return
                }
            } else if (FragmentVisibility.isShowing(mActivity, ColorAdjustFragment2::class.java)) {
                val fragment = ActivityLauncher.findFragment(mActivity, ColorAdjustFragment2::class.java) as ColorAdjustFragment2?
                if (fragment != null) {
                    fragment.confirmChanges()
                    return
                }
            } else {
                Logger2.debug(Strings.decode("", ""), Strings.decode("", ""))
                // With the hint flag set, the layer's live params are read back into currentIndex
                // and currentProperty, and the changed tools are logged. The params are written
                // back and the layer re-rendered only when the property differs from the snapshot
                // by equals. The page closes either way.
                if (showPremiumHint) {
                    if (isNewEditor()) {
                        val layer = EditorUtils.selectedLayer()
                        if (layer?.filterParams != null) {
                            val params = layer.filterParams
                            currentIndex = params.filterIndex
                            currentProperty = params.filterProperty
                        }
                        reportAdjustedItems()
                        if (savedProperty != currentProperty) {
                            hasChanged = true
                            if (layer?.filterParams != null) {
                                val params = layer.filterParams
                                params.filterIndex = currentIndex
                                params.filterProperty = currentProperty
                                layer.updateRender(false)
                            }
                            // Redraws the canvas after the layer has been re-rendered with the new
                            // params.
                            onScaleChanged(1)
                            ActivityLauncher.removeFragment(mActivity, AdjustFilterFragment::class.java)
                            return
                        }
                        ActivityLauncher.removeFragment(mActivity, AdjustFilterFragment::class.java)
                        return
                    }
                    // Same sequence for the older editor via selectedLayerV2, with null checks on
                    // the layer and its params separately.
                    val layer = EditorUtils.selectedLayerV2()
                    if (layer != null) {
                        val params = layer.filterParams
                        if (params != null) {
                            currentIndex = params.filterIndex
                            currentProperty = params.filterProperty
                        }
                    }
                    reportAdjustedItems()
                    if (savedProperty != currentProperty) {
                        hasChanged = true
                        if (layer != null) {
                            val params = layer.filterParams
                            if (params != null) {
                                params.filterIndex = currentIndex
                                params.filterProperty = currentProperty
                                layer.updateRender(false)
                            }
                        }
                        onScaleChanged(1)
                        ActivityLauncher.removeFragment(mActivity, AdjustFilterFragment::class.java)
                        return
                    }
                    ActivityLauncher.removeFragment(mActivity, AdjustFilterFragment::class.java)
                    return
                }
                // Without the hint flag nothing is written back here; a refresh flag is raised on
                // the EditorManager, a separate flag for collages, before the page closes.
                if (EditorUtils.isCollage()) {
                    EditorManager.getInstance().collageRefreshPending = true
                } else {
                    EditorManager.getInstance().refreshPending = true
                }
                ActivityLauncher.removeFragment(mActivity, AdjustFilterFragment::class.java)
            }
        }
    }

    override fun shouldAutoHideMenu(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.bt
    }

    override fun isBannerAllowed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.abh)
        // If the activity is not ready, the page removes itself and none of the setup below runs.
        if (!this.isActivityReady()) {
            mActivity?.let {
                ActivityLauncher.removeFragment(it, AdjustFilterFragment::class.java)
            }
        } else {
            if ((mActivity as EditHostCallback).getBitmapCache() == null) {
                val systemService = mActivity.getSystemService(Strings.decode("", ""))
                // The size is the memory class divided by 24, with a minimum of 1. A memory class
                // of 256 gives 10, and 16 gives 0, which becomes 1.
                val memClass = (systemService as ActivityManager).memoryClass / 24
                val cacheSize = if (memClass <= 0) 1 else memClass
                BitmapCache2(cacheSize)
            }
            iconStart = mActivity.findViewById<ImageView>(R.id.fc)
            ViewUtils.setVisible(mActivity.findViewById(R.id.so), true)
            // Same rule as the field: transform mode and no purchase.
            showPremiumHint = EditorUtils.isTransformMode() && !AppState.isPurchased()
            state = 2
            eventTag = Strings.decode("", "")
            ViewUtils2.logScreen(eventTag + Strings.decode("", ""))
            container = mActivity.findViewById(R.id.vy)
            seekBar = mActivity.findViewById(R.id.mt)
            ViewUtils.setVisible(seekBar, true)
            seekBar!!.isEnabled = true
            // Marks the selected layer as being adjusted, then stores its filter index and a clone
            // of its property as the snapshot. If cloning throws, savedProperty keeps its previous
            // value.
            if (isNewEditor()) {
                val layer = EditorUtils.selectedLayer()
                if (layer != null) {
                    layer.isAdjusting = true
                }
                val params = layer?.filterParams
                if (params != null) {
                    savedIndex = params.filterIndex
                    try {
                        savedProperty = params.filterProperty.clone()
                    } catch (e: CloneNotSupportedException) {
                        Logger2.debug(
                            TAG,
                            Strings.decode("", "") + e
                        )
                        e.printStackTrace()
                    }
                }
            } else {
                val layer = EditorUtils.selectedLayerV2()
                layer?.setAdjusting(true)
                if (layer != null) {
                    val params = layer.filterParams
                    if (params != null) {
                        savedIndex = params.filterIndex
                        try {
                            savedProperty = params.filterProperty.clone()
                        } catch (e: CloneNotSupportedException) {
                            Logger2.debug(
                                TAG,
                                Strings.decode("", "") + e
                            )
                            e.printStackTrace()
                        }
                    }
                }
            }
            // currentProperty becomes its own clone of the snapshot, so editing one never changes
            // the other object. A null snapshot leaves currentProperty as it was.
            val property = savedProperty
            if (property != null) {
                currentProperty = property.clone()
            }
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.setClipToPadding(false)
            recyclerView!!.setOverScrollMode(View.OVER_SCROLL_NEVER)
            // With no item animator, rebuilding the rows runs no item animations.
            recyclerView!!.itemAnimator = null as androidx.recyclerview.widget.RecyclerView.ItemAnimator?
            val context: Context = mContext
            if (EditorUtils.isTransformMode()) {
                val isEditImage = mActivity is EditImageActivity
            }
            val toolAdapter = ToolListAdapter(context)
            this.adapter = toolAdapter
            // The items must be assigned before rebuildRows so the rows are built from this list.
            toolAdapter.items = this.buildFilterItems()
            toolAdapter.rebuildRows()
            recyclerView!!.setAdapter(adapter)
            RecyclerViewHelper.getOrCreate(recyclerView).adapterObserver = DispatchingCallback(this, 15)
            seekBar!!.addTouchListener(seekListener)
            // A mode kept from an earlier view stays selected. Otherwise the hint case starts on
            // AUTO and the rest on BRIGHTNESS.
            if (selectedMode == null) {
                selectedMode = if (showPremiumHint && !AppState.isPurchased()) AdjustType.AUTO else AdjustType.BRIGHTNESS
            }
            val index = adapter?.indexOf(selectedMode)
            // A value of -1 means the mode is not in the list, for example AUTO under the new
            // editor; then there is no scroll and no selection.
            if (index != null && index.toInt() != -1) {
                recyclerView!!.smoothScrollToPosition(index)
                adapter!!.selectItem(selectedMode)
            }
            // Puts the seek bar's style, range and position in line with the selected mode.
            this.updateSeekBarForMode()
            iconStart?.let {
                it.isEnabled = true
                it.setOnTouchListener(DropdownTouchListener(this, 17))
            }
            loader = EncryptedBitmapLoader()
            this.updatePreviewVisibility()
            // Paired with setItemLocked(false) in onDestroyView.
            setItemLocked(true)
            // Bound to viewLifecycleOwner, so the observer stops when this view is destroyed.
            AppEventBus.instance.channel(ResetEvent::class.java).observe(
                viewLifecycleOwner,
                ChangeHandler(this, 6)
            )
            // A null savedState skips the per-layer snapshot, and cancelling then falls back to
            // savedIndex and savedProperty.
            val state = savedState ?: return
            // Keep a copy of every layer's filter params so they can be restored later
            val layers = EditorManager.getInstance().items
            val count = EditorUtils.getItemCount()
            // The layer count is stored under its own key; restoreSavedFilters reads it to know
            // how many indexed entries to look for.
            state.putInt(Strings.decode("", ""), count)
            var i = 0
            while (i < count) {
                val layer = layers.get(i) as FilterLayer
                layer.filterParams?.let {
                    try {
                        // Each entry's key is a fixed prefix plus the layer index, for example
                        // index 2 for the third layer. A layer without params gets no entry, and
                        // restoreSavedFilters leaves that layer alone.
                        state.putParcelable(Strings.decode("", "") + i, it.clone() as EditParams)
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }
                }
                i++
            }
        }
    }

    /**
     * Restores the values onSaveInstanceState wrote. In the fragment lifecycle this runs after
     * onViewCreated, so the restored snapshot and bundle replace the ones onViewCreated took from
     * the layer.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            isPendingSave = it.getBoolean(Strings.decode("", ""))
            showPremiumHint = it.getBoolean(Strings.decode("", ""))
            savedIndex = it.getInt(Strings.decode("", ""))
            savedProperty = it.getSerializable(Strings.decode("", "")) as FilterProperty?
            savedState = it.getBundle(Strings.decode("", ""))
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Only a change to the one key checked here refreshes the adapter's items. Every other key
        // just reaches the superclass.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            adapter?.refreshItems()
        }
    }

    override fun onStart() {
        super.onStart()
        // Logs the screen on each start, not only when the view is first created.
        ViewUtils2.logScreen(eventTag + Strings.decode("", ""))
    }

    /**
     * Detaches the icon's touch listener and hides it before the superclass tears down the view,
     * then releases the item lock.
     */
    override fun onDestroyView() {
        ViewUtils.clearTouchListener(iconStart)
        ViewUtils.setVisible(iconStart, false)
        super.onDestroyView()
        setItemLocked(false)
        Logger2.debug(
            TAG,
            Strings.decode("", "") + editor
        )
        // The seek bar is left in indicator style with a 0..100 range and without this page's
        // listener. Then the container is hidden and the loader's bitmaps are released. onApply
        // runs only after a confirmed change with no StickerStoreFragment present. ResetEvent(4)
        // is posted last.
        if (seekBar != null && !this.isDetached) {
            isPendingSave = false
            resetBottomPanel()
            seekBar?.setStyleIndicator()
            seekBar?.setRange(0, 100)
            seekBar?.removeTouchListener(seekListener)
            ViewUtils.setVisible(container, false)
            loader?.clearBitmapCache()
            val fragment: Fragment? = ActivityLauncher.findFragment(mActivity, StickerStoreFragment::class.java)
            if (hasChanged && fragment == null) {
                onApply()
            }
            AppEventBus.instance.channel(ResetEvent::class.java).post(ResetEvent(4))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys written here are read back in onViewStateRestored.
        outState.putInt(Strings.decode("", ""), savedIndex)
        outState.putSerializable(Strings.decode("", ""), savedProperty)
        outState.putInt(Strings.decode("", ""), state)
        outState.putBoolean(Strings.decode("", ""), isPendingSave)
        outState.putBoolean(Strings.decode("", ""), showPremiumHint)
        outState.putBundle(Strings.decode("", ""), savedState)
    }

    override fun getCropRect(): Rect {
        return ViewUtils.getPanelRect(mContext)
    }

    /**
     * Float division of the panel's width by its height, so 1080 by 1440 gives 0.75. A zero height
     * yields Infinity or NaN, not an exception.
     */
    override fun getAspectRatio(): Float {
        val panelRect = ViewUtils.getPanelRect(mContext)
        return panelRect.width().toFloat() / panelRect.height().toFloat()
    }

    /**
     * Keeps the full width and subtracts a fixed dimension, the toolbar height and the bottom
     * padding from the height. For example, 1920 − 200 − 150 − 48 = 1522. Large deductions can
     * push the height below zero.
     */
    override fun computeLayoutSize(availableWidth: Int, availableHeight: Int): Rect {
        return Rect(
            0, 0, availableWidth,
            availableHeight - getAppResources().getDimensionPixelSize(R.dimen.re) -
                ViewUtils.getToolbarHeight(mContext) - ViewUtils.getBottomPadding(mContext)
        )
    }

    override fun createPresenter(): Presenter {
        // Passes the cached editor flag so presenter.newEditor matches the path this fragment
        // uses; setPanelVisible reads it.
        return FilterPresenter(isNewEditor())
    }

    /**
     * Logs one EditSave_Adjust event for each item the adapter marks as changed, using that item's
     * event name. If none is marked, it logs a single event with a fixed name. A null or empty
     * list logs nothing. The local flag is separate from the field hasChanged.
     */
    fun reportAdjustedItems() {
        val items = adapter!!.items
        if (items != null && items.size != 0) {
            var hasChanged = false
            for (item in items as List<FilterItem>) {
                if (item.changed) {
                    ViewUtils2.logEvent(
                        AnalyticsEvent2.EditSave_Adjust,
                        item.eventName
                    )
                    hasChanged = true
                }
            }
            if (!hasChanged) {
                ViewUtils2.logEvent(
                    AnalyticsEvent2.EditSave_Adjust,
                    Strings.decode("", "")
                )
            }
        }
    }

    fun commitFilterChange() {
        // While a ColorAdjustFragment2 page is showing, cancel applies to it instead. A clone of
        // its presenter's savedState is written to the layer only when it differs, posting
        // ResetEvent(3). That view is refreshed and its page reopened, and this page stays.
        if (FragmentVisibility.isShowing(mActivity, ColorAdjustFragment2::class.java)) {
            val fragment = ActivityLauncher.findFragment(mActivity, ColorAdjustFragment2::class.java) as ColorAdjustFragment2?
            val presenter = fragment!!.presenter as ColorSchemeFragment
            if (presenter.layer != null) {
                try {
                    val clonedProperty = presenter.savedState.clone()
                    if (presenter.layer.filterParams.filterProperty != clonedProperty) {
                        presenter.layer.filterParams.filterProperty = clonedProperty
                        AppEventBus.instance.channel(ResetEvent::class.java).post(
                            ResetEvent(3)
                        )
                    }
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
                (presenter.view as ColorAdjustFragment2).refreshState()
            }
            (presenter.view as BaseEditFragment2<*, *>).openPage(ColorAdjustFragment2::class.java)
            return
        }
        // Both branches hide the doodle and run the restore off the main thread; only the editor
        // flag passed in differs.
        if (isNewEditor()) {
            onHideDoodle()
            val lifecycleScope = MiscUtils.lifecycleScope(viewLifecycleOwner)
            // Launched in the view lifecycle's scope, so it is cancelled if the view is destroyed
            // first.
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { restoreSavedFilters(true) }
        } else {
            onHideDoodle()
            val lifecycleScope = MiscUtils.lifecycleScope(viewLifecycleOwner)
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { restoreSavedFilters(false) }
        }
    }

    /**
     * Cancel: every layer gets back the filter params kept when the page opened (savedState; without it the
     * selected layer gets savedIndex / savedProperty), is rendered again, and the page closes.
     */
    suspend fun restoreSavedFilters(newEditor: Boolean) {
        val state = savedState
        // A missing bundle or count reads as 0 and takes the single-layer fallback below.
        val count = state?.getInt(Strings.decode("", "")) ?: 0
        if (state != null && count > 0) {
            val layers = EditorManager.getInstance().items
            var i = 0
            // Bounded by both the stored count and the current list size. A count of 3 with 2
            // layers restores indices 0 and 1.
            while (i < count && i < layers.size) {
                val layer = layers.get(i) as? FilterLayer
                val saved = state.getParcelable<EditParams>(Strings.decode("", "") + i)
                if (layer != null && saved != null) {
                    // Gives the layer a clone, so the object in the bundle is not shared with it.
                    layer.filterParams = saved.clone() as EditParams
                    layer.updateRender(false)
                }
                i++
            }
        } else {
            // Fallback: only the selected layer gets savedIndex and a clone of savedProperty, and
            // only when both the layer's params and the snapshot exist.
            val layer = if (newEditor) EditorUtils.selectedLayer() else EditorUtils.selectedLayerV2()
            val params = layer?.filterParams
            val property = savedProperty
            if (params != null && property != null) {
                params.filterIndex = savedIndex
                params.filterProperty = property.clone()
                layer.updateRender(false)
            }
        }
        // onScaleChanged and removing the fragment run on the main thread, because the restore
        // above runs on IO.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            onScaleChanged(1)
            val activity = mActivity
            if (activity != null) {
                ActivityLauncher.removeFragment(activity, AdjustFilterFragment::class.java)
            }
        }
    }

    /**
     * Shows iconStart only when the selected layer has params whose property reports edits. No
     * layer, no params or no edits hide it.
     */
    fun updatePreviewVisibility() {
        if (isNewEditor()) {
            var visible = false
            EditorUtils.selectedLayer()?.let {
                val params = it.filterParams
                val hasChanges = params?.filterProperty?.hasEdits() == true
                if (hasChanges) {
                    visible = true
                }
            }
            ViewUtils.setVisible(iconStart, visible)
        } else {
            var visible = false
            EditorUtils.selectedLayerV2()?.let {
                val params = it.filterParams
                val hasChanges = params?.filterProperty?.hasEdits() == true
                if (hasChanges) {
                    visible = true
                }
            }
            ViewUtils.setVisible(iconStart, visible)
        }
    }

    /**
     * Converts the selected value in currentProperty to a seek bar position. Centred tools use a
     * fill style on −50..50, and the others use an indicator style on 0..100.
     */
    fun updateSeekBarForMode() {
        val mode = selectedMode
        Logger2.debug(
            TAG,
            Strings.decode("", "") + (mode ?: Strings.decode("", ""))
        )
        ViewUtils.setVisible(container, true)
        when (mode) {
            AdjustType.BRIGHTNESS -> {
                seekBar?.setStyleFill()
                seekBar?.setRange(-50, 50)
                // The stored brightness is scaled by 50: 0.4 gives 20.
                seekBar?.setSeekBarCurrent(Strings.roundToInt(currentProperty.brightness * 50f))
            }

            AdjustType.CONTRAST -> {
                seekBar?.setStyleFill()
                // Contrast is neutral at 1 and spans 0.3 per 50 steps: 1.15 gives 50 × 0.15 / 0.3
                // = 25.
                val progress = (50f * (currentProperty.contrast - 1f)) / 0.3f
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(progress))
            }

            AdjustType.WARMTH -> {
                seekBar?.setStyleFill()
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(currentProperty.warmth * 50f))
            }

            AdjustType.SATURATION -> {
                seekBar?.setStyleFill()
                // Values above the neutral point use a slightly wider scale
                var value = currentProperty.saturation - 1f
                if (value > 0f) {
                    value /= 1.05f
                }
                // Saturation 1.21 gives 0.21 / 1.05 = 0.2, then 10. Saturation 0.8 gives −0.2,
                // then −10.
                value *= 50f
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(value))
            }

            AdjustType.FADE -> {
                seekBar?.setStyleIndicator()
                seekBar!!.setRange(0, 100)
                // Fade, vignette and grain are scaled by 100: 0.35 gives 35.
                seekBar!!.setSeekBarCurrent(Strings.roundToInt(currentProperty.fade * 100f))
            }

            AdjustType.HIGHLIGHTS -> {
                seekBar?.setStyleFill()
                // Highlights are neutral at 1 and span 0.75 per 50 steps: 1.3 gives 20.
                val progress = ((50f * (currentProperty.highlights - 1f)) / 0.75f)
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(progress))
            }

            AdjustType.SHADOWS -> {
                seekBar?.setStyleFill()
                val progress =
                    ((50f * (currentProperty.shadows - 1f)) / 0.55f)
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Math.round(progress))
            }

            AdjustType.TINT -> {
                seekBar?.setStyleFill()
                // Tint is multiplied by 5: 4 gives 20.
                val progress = (5 * currentProperty.tint).toFloat()
                seekBar?.setRange(-50, 50)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(progress))
            }

            AdjustType.VIGNETTE -> {
                seekBar?.setStyleIndicator()
                seekBar?.setRange(0, 100)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(currentProperty.vignette * 100f))
            }

            AdjustType.GRAIN -> {
                seekBar?.setStyleIndicator()
                val progress = (100f * currentProperty.grain)
                seekBar?.setRange(0, 100)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(progress))
            }

            AdjustType.SHARPEN -> {
                seekBar?.setStyleIndicator()
                // Sharpen spans 0.04 over the full range: 0.02 gives 50.
                val progress = ((100f * currentProperty.sharpen) / 0.04f)
                seekBar?.setRange(0, 100)
                seekBar?.setSeekBarCurrent(Strings.roundToInt(progress))
            }

            else -> {
                // AUTO and null land here, so the seek bar is hidden and no list item stays
                // selected.
                ViewUtils.setVisible(container, false)
                adapter?.selectItem(null)
            }
        }
    }

    /** The adjust list of the bottom panel goes back to no selected item as the page closes. */
    fun resetBottomPanel() {
        adapter?.selectItem(null)
    }

    fun setPanelVisible(visible: Boolean) {
        // Acts only when the argument differs from hidden and the canvas is not busy, so repeating
        // the same value does nothing. The argument is stored in hidden and passed to
        // setShowProcessed on the selected layer of the editor chosen by the presenter's flag. A
        // redraw follows through the presenter's view. applyAdjustments does nothing while hidden
        // is true.
        if (hidden != visible && !isCanvasBusy()) {
            hidden = visible
            val presenter = this.presenter as FilterPresenter
            Logger2.debug(
                Strings.decode("", ""),
                Strings.decode("", "") + (if (visible) Strings.decode("", "") else Strings.decode("", ""))
            )
            if (presenter.newEditor) {
                EditorUtils.selectedLayer()?.let {
                    it.setShowProcessed(visible)
                    (presenter.view as BaseEditFragment2<*, *>).onScaleChanged(1)
                }
            } else {
                EditorUtils.selectedLayerV2()?.let {
                    it.setShowProcessed(visible)
                    (presenter.view as BaseEditFragment2<*, *>).onScaleChanged(1)
                }
            }
        }
    }

    companion object {
        /**
         * Serves as the screen name and as the log tag throughout this class.
         */
        @JvmField
        val TAG: String = Strings.decode("", "")
    }
}

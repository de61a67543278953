/*
 * Runs the sticker picker of the image editor. It fills five index-aligned tab lists held in
 * StickerPanel and shows them through a ViewPager2 and a HorizontalTabPageIndicator. onViewCreated
 * builds the tabs, registers with ResourceRepository and attaches a slide callback to the bottom
 * sheet. onStateChanged and onItemSelected rebuild the tabs when packs load or change. initData
 * and setupListeners both close the fragment, but only initData sets needsUndoSave, which
 * onDestroyView acts on before removing the registrations, relocking canvas items and storing the
 * image URIs.
 */
package unnamed

import android.graphics.Color
import android.graphics.Rect
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.util.CollectionUtils
import java.io.IOException
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomBottomSheetBehavior
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HorizontalTabPageIndicator
import unnamed.StickerPanel.stickerCategories
import unnamed.StickerPanel.stickerIds
import unnamed.StickerPanel.stickerPaths
import unnamed.StickerPanel.stickerTags
import unnamed.StickerPanel.stickerUris

/**
 * Serves as its own base-fragment callback, PickerListener, ViewCallback and preference listener;
 * the ResourceRepository listener and observer added in onViewCreated are removed again in
 * onDestroyView.
 */
class StickerStoreFragment : BaseEditFragment<ActionCallback2, StickerStorePresenter>(), ActionCallback2, PickerListener, ViewCallback, OnSharedPreferenceChangeListener {
    var containerLayout: ViewGroup? = null

    var tabIndicator: HorizontalTabPageIndicator? = null

    var viewPager: ViewPager2? = null

    var bottomSheetView: View? = null

    var emptyView2: View? = null

    var menuBarView: View? = null

    /**
     * Set only by initData just before it closes the fragment; onViewCreated resets it, and
     * onDestroyView resets it after running the sticker removal step.
     */
    var needsUndoSave = false

    var bottomSheetBehavior: CustomBottomSheetBehavior<*>? = null

    var stickerKey = Strings.decode("", "")

    /**
     * Copy of EditorManager's sticker items taken in onViewCreated; items the manager gains later
     * are not in it.
     */
    val stickerItems: MutableList<EditItem> = ArrayList()

    override fun onItemClicked(state: Int, packId: String?) {}

    /**
     * Re-runs the connectivity prompt check against the current sticker items.
     */
    override fun reloadContent() {
        checkStickerPermission()
    }

    override fun getMenuType(): Int {
        // Returns the pixel size of R.dimen.s6, which computeLayoutSize subtracts from the
        // container height.
        return appResources.getDimensionPixelSize(R.dimen.s6)
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getScreenName(): String {
        return LOG_TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.ds
    }

    override fun initData() {
        // If an attached OpacityToolFragment exists, it receives the call and this fragment stays
        // open without sending events.
        val existing = Navigator2.findFragment(hostActivity, OpacityToolFragment::class.java)
        if (existing != null && existing.isAdded && existing is OpacityToolFragment) {
            existing.openEditorFragment()
            return
        }
        val tag = EditorUtils.logTag
        var hasModifications = false
        // Sends one event per modified ImageEditView2 that has a filter name; the fallback event
        // below goes out only when no item at all is modified.
        for (item in EditorManager.getInstance().stickerItems) {
            if (item.modified && item is ImageEditView2) {
                if (!TextUtils.isEmpty(item.filterName)) {
                    ViewUtils2.sendEvent(AnalyticsEvent2.EditSave_Sticker, item.filterName)
                }
                hasModifications = true
            }
        }
        if (!hasModifications) {
            ViewUtils2.sendEvent(AnalyticsEvent2.EditSave_Sticker, Strings.decode("", ""))
        }
        // Flushes the queued events before the fragment closes.
        ViewUtils2.flush()
        handleEditIntent()
        // Set before closeFragment so that onDestroyView sees it when this fragment's view is torn
        // down.
        needsUndoSave = true
        Navigator2.closeFragment(hostActivity, StickerStoreFragment::class.java)
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""))
    }

    override fun setupListeners() {
        val existing = Navigator2.findFragment(hostActivity, OpacityToolFragment::class.java)
        if (existing != null && existing.isAdded && existing is OpacityToolFragment) {
            existing.closeEditorFragment()
            return
        }
        val tag = EditorUtils.logTag
        // Filters the sticker items through a predicate wrapping this fragment and runs an action
        // on each match.
        EditorManager.getInstance().stickerItems.stream()
            .filter(FilterPredicate(CallbackDispatcher(this, 28), 1))
            .forEach(ActionConsumer(ActionHandler(13), 1))
        EditorManager.getInstance().clearSelection()
        val current = Session.current()
        // Clearing both stacks leaves no item records behind, and needsUndoSave stays false on
        // this path, so onDestroyView removes nothing.
        current.subUndoStack.clear()
        current.redoStack.clear()
        // Called back to back here, whereas onDestroyView places its item removal between these
        // two calls.
        CurveInterpolator.showAllStickers()
        CurveInterpolator.hideAllStickers()
        onScaleChanged(1)
        Navigator2.closeFragment(hostActivity, StickerStoreFragment::class.java)
    }

    override fun createPresenter(): StickerStorePresenter {
        return StickerStorePresenter()
    }

    public override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create(ActionHandler(12))
    }

    override fun getTitleText(): String {
        return Strings.decode("", "")
    }

    override fun getScale(): Float {
        // In transform mode the scale is computed from the screen width and the preview rect; an
        // empty preview rect returns 1.0 without calling computeScale.
        if (EditorUtils.isTransformMode()) {
            if (previewRect.isEmpty) {
                return 1.0f
            } else {
                return ExceptionFactory.computeScale(ViewUtils2.getScreenWidth(appContext).toFloat()
                    , 2.0f, previewRect.height().toFloat(), previewRect.width().toFloat()
                )
            }
        }
        return super.getScale()
    }

    override fun getCountText(): String {
        return getString(R.string.a55)
    }

    /**
     * The undo button is shown in every case; the connectivity check runs only when the empty view
     * becomes visible, and the sheet is set to state 4 whenever a behavior exists.
     */
    fun setEmptyVisible(visible: Boolean) {
        ViewUtils.setVisible(emptyView2, visible)
        ViewUtils.setVisible(undoButton, true)
        if (visible) {
            checkStickerPermission()
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.setState(4)
        }
    }

    override fun onPathSelected(path: String?) {}

    /**
     * Rebuilds the tabs when a pack id with the expected prefix is not yet a tab, and keeps the
     * pack that was current selected. Example: tags [x, y, p1, p2] with tab 3 current give
     * targetPackId p2; if the repository now lists a new pack before p2, p2 lands at index 4 and
     * both pager and indicator move there.
     */
    override fun onItemSelected(packId: String?) {
        if (packId == null) {
            return
        }
        if(!packId.startsWith(Strings.decode("", ""))) {
            return
        }
        if(viewPager == null) {
            return
        }
        if (stickerTags.contains(packId)) {
            return
        }
        var currentTab = viewPager!!.getCurrentItem()
        val tag = LOG_TAG
        // Clamps the pager position into the old list, e.g. position 5 with 4 tags becomes 3; with
        // no tags it becomes -1, which the emptiness check below covers.
        if (currentTab >= stickerTags.size) {
            currentTab = stickerTags.size - 1
            val msg = Strings.decode("", "") + stickerTags
            Logger2.log(tag, msg)
        } else if (currentTab < 0) {
            currentTab = 0
        }
        val targetPackId = if (stickerTags.isNotEmpty()) {
            stickerTags.get(currentTab) as String
        } else {
            ""
        }
        // Same rebuild as loadStickerTabs, except this loop also records where targetPackId lands
        // and reads the repository list directly instead of a copy.
        stickerCategories.clear()
        stickerIds.clear()
        stickerTags.clear()
        stickerPaths.clear()
        stickerUris.clear()
        stickerCategories.add(R.drawable.t_)
        stickerIds.add(Strings.decode("", ""))
        stickerTags.add(Strings.decode("", ""))
        stickerPaths.add(false)
        stickerUris.add(0)
        stickerCategories.add(R.drawable.a3d)
        stickerIds.add(Strings.decode("", ""))
        stickerTags.add(Strings.decode("", ""))
        stickerPaths.add(false)
        stickerUris.add(0)
        // Keep the previously selected pack selected after the tabs are rebuilt
        var foundTargetIndex = 1
        for (pack in ResourceRepository.getInstance().localStoreStickerList) {
            // Packs with status 2 get no tab, and an id that is already a tab is skipped, so a
            // duplicate id keeps its first index.
            if (pack.status != 2) {
                if (!stickerTags.contains(pack.packId)) {
                    if (TextUtils.equals(pack.packId, targetPackId)) {
                        foundTargetIndex = stickerIds.size
                    }
                    // The tab index is stored in packIndexes and in pack.slot; it equals the list
                    // size before the adds below, so the first pack gets 2 after the two fixed
                    // tabs.
                    ResourceRepository.getInstance().packIndexes.put(pack.packId, stickerIds.size.also {
                        pack.slot = it
                    })
                    stickerCategories.add(createIcon(pack))
                    stickerIds.add(Strings.decode("", ""))
                    stickerTags.add(pack.packId)
                    stickerPaths.add(false)
                    // Kind 3 is stored as 0 when the pack has files; every other kind is stored
                    // unchanged.
                    stickerUris.add(if (pack.kind == 3 && !CollectionUtils.isEmpty(pack.files)) 0 else pack.kind)
                }
            }
        }
        // ViewPager2 clamps setCurrentItem to the adapter's item count, so the adapter is notified
        // first.
        viewPager?.adapter?.notifyDataSetChanged()
        viewPager?.setCurrentItem(foundTargetIndex, false)
        tabIndicator!!.populateTabs()
        tabIndicator!!.setCurrentItem(foundTargetIndex)
    }

    /**
     * Only the first enabled ImageEditView2 with overlay type 3 decides: offline shows the prompt,
     * online hides it, and later items are not looked at; with no such item the prompt is hidden.
     */
    fun checkStickerPermission() {
        val tag = EditorUtils.logTag
        for (item in EditorManager.getInstance().stickerItems) {
            if (!item.enabled) {
                continue
            }
            if (item !is ImageEditView2) {
                continue
            }
            if (item.overlayType == 3) {
                if (!NetworkUtils.isConnected(appContext)) {
                    showPrompt(Strings.decode("", ""))
                    return
                }
                hidePrompt()
                return
            }
        }
        hidePrompt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tag = EditorUtils.logTag
        // Dark theme restores the dark background on both views; light theme moves the menu bar
        // back and reverses the constraint change made in onViewCreated.
        if (EditorManager.getInstance().isDarkTheme) {
            backgroundView?.setBackgroundResource(R.color.dk)
            toolsView?.setBackgroundResource(R.color.dk)
        } else {
            backgroundView?.setBackgroundResource(R.color.ap)
            menuBarView?.setTranslationY(0.0f)

            // -1 is ConstraintLayout's UNSET, so the bar is anchored to the top of barrier_menu
            // again instead of below R.id.za; runCatching swallows the exception if the bar's
            // params are not ConstraintLayout params.
            runCatching {
                menuBarView?.let { barView ->
                    val layout = barView.getLayoutParams() as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    layout.apply {
                        topToBottom = -1
                        topToTop = R.id.barrier_menu
                    }.run { barView.setLayoutParams(this) }
                }
            }
        }
        bottomSheetBehavior?.let { behavior ->
            Log.w(
                CustomBottomSheetBehavior.TAG,
                Strings.decode("", "")
            )
            // Clearing the list drops the SheetSlideCallback added in onViewCreated, which holds a
            // reference to this fragment.
            behavior.stateCallbacks.clear()
        }
        bottomSheetBehavior = null
        if (needsUndoSave) {
            // Remove the stickers added in this session and record their removal as one undo step
            val session = Session.current()
            val tag2 = EditorUtils.logTag
            val editorItems = EditorManager.getInstance().stickerItems
            // A LinkedHashSet merges ids repeated across records and keeps the order in which they
            // were first seen for the undo step.
            val targetIds = LinkedHashSet<String>()
            for (record in session.subUndoStack) {
                if (record is ItemEvent) {
                    targetIds.addAll(record.itemList.entries)
                } else if (record is ItemsEvent) {
                    targetIds.addAll(record.itemList.entries)
                }
            }
            CurveInterpolator.showAllStickers()
            // Ids with no matching BaseShapeView are skipped, and only the first match per id is
            // removed.
            for (uuid in targetIds) {
                editorItems.firstOrNull {
                    it is BaseShapeView && it.uniqueId == uuid
                }?.let { EditorUtils.removeItem(it) }
            }
            // No undo step is recorded when the stack held no item records.
            if (targetIds.isNotEmpty()) {
                session.addAction(ItemsEvent(ItemList(ListHelper.toList(targetIds)), false))
            }
            val cleanSession = Session.current()
            cleanSession.subUndoStack.clear()
            cleanSession.redoStack.clear()
            EditorUtils.deselect()
            CurveInterpolator.hideAllStickers()
            needsUndoSave = false
        }
        // Posts 0 on the same channel where onViewCreated posted 1.
        EventBus2.bus.getChannel(ParcelableOne::class.java)
            .post(ParcelableOne(0))
        ResourceRepository.getInstance()
            .removeListener(this as PickerListener)
        ResourceRepository.getInstance()
            .removeObserver(this)
        // Zeroes all four margins of the host's R.id.a31 view when it exists.
        val container = hostActivity.findViewById<View>(R.id.a31)
        if (container != null) {
            val containerParams = container.getLayoutParams() as FrameLayout.LayoutParams
            containerParams.setMargins(0, 0, 0, 0)
            container.layoutParams = containerParams
        }

        // Disables canvas dragging and relocks the items that onResume unlocked.
        getItemView()?.setIsDragCanvasEnabled(false)
        EditorManager.getInstance().selectedItem?.locked = true
        for (item in EditorManager.getInstance().extraItems) {
            (item as EditItem).locked = true
        }
        for (item in EditorManager.getInstance().otherItems) {
            (item as EditItem).locked = true
        }
        invalidateCanvas()

        // Stores every URI in ItemList.uris as one encoded string in preferences; if encoding
        // throws IOException, the stack trace is printed and nothing is written.
        val imageUris = ArrayList<String>()
        for (uri in ItemList.uris) {
            imageUris.add(uri.toString())
        }
        try {
            val serialized = DelayHelper.encodeList(imageUris)
            val key = Strings.decode("", "")
            AppPrefs.getPreferences(appContext).edit().putString(key, serialized).apply()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The cache is cleared while holding its own monitor, so code synchronizing on it never
        // sees a partial clear.
        ItemList.bitmapCache?.let {
            synchronized(it) {
                it.clear()
            }
        }
    }

    /**
     * Enables canvas dragging and unlocks the selected, extra and other items, the reverse of the
     * end of onDestroyView; the selection is cleared unless an OpacityToolFragment is present.
     */
    override fun onResume() {
        super.onResume()
        getItemView()?.setIsDragCanvasEnabled(true)
        val tag = EditorUtils.logTag
        EditorManager.getInstance().selectedItem?.locked = false
        for (item in EditorManager.getInstance().extraItems) {
            (item as EditItem).locked = false
        }
        for (item in EditorManager.getInstance().otherItems) {
            (item as EditItem).locked = false
        }
        if (!FragmentVisibility.hasFragment(hostActivity, OpacityToolFragment::class.java)) {
            EditorUtils.deselect()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val key = Strings.decode("", "")
        // Saves true only when the empty view exists and is GONE; VISIBLE or INVISIBLE saves
        // false.
        val hidden = emptyView2 != null && emptyView2?.getVisibility() == View.GONE
        outState.putBoolean(key, hidden)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restoring true hides the empty view, while false shows it and runs the connectivity
        // check; a bundle without the key reads false and so shows it.
        savedInstanceState?.let {
            val key = Strings.decode("", "")
            val hidden = it.getBoolean(key)
            setEmptyVisible(!hidden)
        }
    }

    override fun onFlagChanged(preferenceKey: String?, preferenceValue: Boolean) {}

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(prefs, key)

        // On the watched key and only while connected, hides the prompt and reapplies each
        // ImageEditView2's own overlay type before redrawing; offline, nothing changes.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            if (NetworkUtils.isConnected(appContext)) {
                hidePrompt()
                val tag = EditorUtils.logTag
                for (item in EditorManager.getInstance().stickerItems) {
                    if (item is ImageEditView2) {
                        item.setOverlayType(item.overlayType)
                    }
                }
                invalidateCanvas()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a recreated view does not inherit a pending removal.
        needsUndoSave = false
        containerLayout = view.findViewById(R.id.abo)
        tabIndicator = view.findViewById(R.id.a20)
        viewPager = view.findViewById(R.id.aga)
        bottomSheetView = view.findViewById(R.id.a9c)
        emptyView2 = view.findViewById(R.id.a9d)
        emptyView2?.isClickable = false
        menuBarView = requireActivity().findViewById(R.id.vl)
        val tag = EditorUtils.logTag
        if (!EditorManager.getInstance().isDarkTheme) {
            runCatching {
                menuBarView?.let { barView ->
                    val layout = barView.getLayoutParams() as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    layout.apply {
                        topToTop = -1
                        topToBottom = R.id.za
                    }.run { barView.setLayoutParams(this) }
                }
            }
        }
        ViewUtils2.trackScreen(Strings.decode("", ""))
        val repo = ResourceRepository.getInstance()
        // Loads the store lists on a background executor if either one is empty, and observes the
        // repository until onStateChanged sees event 2 succeed.
        if (repo.localStoreStickerList.isEmpty() || repo.serverStoreStickerList.isEmpty()) {
            val msg = Strings.decode("", "")
            Logger2.log(ResourceRepository.logTag, msg)
            val task = ResourceLoadTask(repo, 2)
            ExecutorHolder.getExecutor().execute(task)
            ResourceRepository.getInstance().addObserver(this)
        }
        val adapter = TabPagerAdapter(this)
        adapter.pageType = 1
        // The tab lists are filled before the adapter is attached to the pager.
        loadStickerTabs()
        if (EditorUtils.isTransformMode()) {
            if (EditorUtils.shouldShowHint(appContext)) {
                // no counterpart in the tree: no class offers a provider of this kind
                // CanvasProvider.getProvider().update()
            }
        }
        viewPager?.setAdapter(adapter)
        tabIndicator?.setViewPager2(viewPager!!)
        val appCtx = AiPhotoEditorApplication.instance
        val pref = AppPrefs.getPreferences(TransitionUtils.getAppContext())
        val key = Strings.decode("", "")
        // The start tab is the stored preference, defaulting to 1; a pack id in the arguments
        // overrides it with that pack's index, and an id with no index opens tab 0.
        var targetTab = pref.getInt(key, 1)
        val pendingTag = getArguments()?.getString(Strings.decode("", ""))
        pendingTag?.let {
            val idx = ResourceRepository.getInstance().packIndexes.get(it)
            targetTab = idx ?: 0
        }
        viewPager?.setCurrentItem(targetTab, false)
        viewPager?.registerOnPageChangeCallback(StickerPanelPageListener(this))
        ResourceRepository.getInstance().addListener(this as PickerListener)
        stickerItems.clear()
        stickerItems.addAll(EditorManager.getInstance().stickerItems)
        // no counterpart in the tree: EditorManager has no such channel and ChangeHandler no kind 11
        // EditorManager.getInstance().selectionState
        //     .observe(viewLifecycleOwner, ChangeHandler(this, 11))
        EventBus2.bus.getChannel(ParcelableOne::class.java)
            .post(ParcelableOne(1))
        val sheetView = bottomSheetView
        if (sheetView != null) {
            // Passes the sheet colour and the 228 dp minus 349 dp offset to SheetSlideCallback;
            // e.g. if these convert to 456 and 698 pixels, diff is -242 and the dark theme shifts
            // the menu bar down by 242 pixels.
            val behavior = CustomBottomSheetBehavior.from(sheetView)
            bottomSheetBehavior = behavior
            val bg = ColorCompat.getColor(requireContext(), R.color.ap)
            val logoHeight = ViewUtils2.dpToPixels(appContext, 228.0f)
            val sheetHeight = ViewUtils2.dpToPixels(appContext, 349.0f)
            val diff = logoHeight.toFloat() - sheetHeight
            if (EditorManager.getInstance().isDarkTheme) {
                toolsView?.setBackgroundColor(Color.TRANSPARENT)
                sheetView.setBackgroundResource(R.color.dk)
                menuBarView?.setTranslationY(-diff)
            } else {
                sheetView.setBackgroundResource(R.color.ap)
            }
            val callback = SheetSlideCallback(this, bg, diff, 1)
            val callbackList = behavior.stateCallbacks
            // The contains check skips the add only when the list already holds a callback equal
            // to this new instance.
            if (!callbackList.contains(callback)) {
                callbackList.add(callback)
            }
        }
    }

    override fun computeLayoutSize(containerWidth: Int, containerHeight: Int): Rect {
        val topInset = ViewUtils.getToolbarHeight(appContext)
        val bottomInset = ViewUtils.getBottomPadding(appContext)
        // Height left for the canvas after the menu height, toolbar and bottom padding, e.g. 2000
        // - 150 - 100 - 50 = 1700.
        val availableHeight = ((containerHeight - getMenuType()) - topInset) - bottomInset
        return Rect(0, 0, containerWidth, availableHeight)
    }

    override fun onStateChanged(event: Int, success: Boolean) {
        // Only a successful event 2 is handled: it requests a server refresh if the server list is
        // still empty, rebuilds and redisplays the tabs, then stops observing; any failure leaves
        // the observer registered.
        if (event == 2) {
            if (success) {
                val msg = Strings.decode("", "")
                Logger2.log(LOG_TAG, msg)
                val items = ResourceRepository.getInstance().serverStoreStickerList
                if (items.isEmpty()) {
                    ResourceRepository.getInstance().refreshAsync(false)
                }
                loadStickerTabs()
                viewPager?.adapter?.notifyDataSetChanged()
                tabIndicator?.populateTabs()
                ResourceRepository.getInstance().removeObserver(this)
            }
        }
    }

    companion object {
        // The tab icon of a downloaded sticker pack: its local picture, else its address on the server.
        fun createIcon(pack: RemotePackItem): Any? {
            return if (!TextUtils.isEmpty(pack.path)) pack.path else pack.url
        }

        val LOG_TAG: String =
            Strings.decode("", "")

        // Rebuilds the tab lists: two fixed tabs followed by one tab per local sticker pack
        fun loadStickerTabs() {
            // The five StickerPanel lists are parallel: each tab adds exactly one entry to each of
            // them, so one index selects the same tab in all five.
            stickerCategories.clear()
            stickerIds.clear()
            stickerTags.clear()
            stickerPaths.clear()
            stickerUris.clear()

            stickerCategories.add(R.drawable.t_)
            stickerIds.add(Strings.decode("", ""))
            stickerTags.add(Strings.decode("", ""))
            stickerPaths.add(false)
            stickerUris.add(0)

            stickerCategories.add(R.drawable.a3d)
            stickerIds.add(Strings.decode("", ""))
            stickerTags.add(Strings.decode("", ""))
            stickerPaths.add(false)
            stickerUris.add(0)

            // Iterates over a copy of the repository list, so changes made to that list during the
            // loop do not affect it.
            for (pack in ArrayList(ResourceRepository.getInstance().localStoreStickerList)) {
                if (pack.status == 2) {
                    continue
                }
                if (!stickerTags.contains(pack.packId)) {
                    ResourceRepository.getInstance().packIndexes.put(pack.packId, stickerIds.size.also {
                        pack.slot = it
                    })
                    stickerCategories.add(createIcon(pack))
                    stickerIds.add(Strings.decode("", ""))
                    stickerTags.add(pack.packId)
                    stickerPaths.add(false)
                    var kind = pack.kind
                    if (kind == 3 && !CollectionUtils.isEmpty(pack.files)) {
                        kind = 0
                    }
                    stickerUris.add(kind)
                }
            }

            // Logs the number of tabs built.
            val msg = ColorMath.buildMessage("", "", StringBuilder(), stickerTags.size)
            Logger2.log(LOG_TAG, msg)
        }
    }
}

/*
 * Hosts a folder-tabbed photo picker in which a TabLayout is linked to a ViewPager2 of folders,
 * and selectFolder points the shared grid state (gridAdapter, gridView, mode) at the chosen
 * folder's cached adapter. updateFolders takes a new folder list and computes a digest of it. When
 * the digest is unchanged it only scrolls the tab strip; otherwise it rebuilds the tabs and pager
 * and picks a folder. onItemClick applies the ratio and count limits and raises each item's
 * selection count. It mirrors selections into selectedByFolder, which holds one bucket per folder
 * plus an aggregate bucket under allFolderKey, and into the flat selectedInfos list, then reports
 * the change to the OnSelectedImageChangedListener.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.adapter.CustomGridLayoutManager
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView

import unnamed.StringDecoder
import unnamed.CallbackDispatcher
import unnamed.MathUtils
import unnamed.TabSelectListener
import unnamed.ActionCallback
import unnamed.HeaderAdapter
import unnamed.AppPrefs
import unnamed.FeedbackUtils
import unnamed.ColorMath
import unnamed.ItemSpacing
import unnamed.MediaFolder
import unnamed.ScrollCallback
import unnamed.EditorManager
import unnamed.OnSelectedImageChangedListener
import unnamed.GalleryMultiCheckAdapter
import unnamed.GalleryClearCallback
import unnamed.GalleryItem
import unnamed.ViewUtils
import unnamed.GroupCallback
import unnamed.GestureItemTouchListener
import unnamed.Logger2
import unnamed.TabInfo
import unnamed.FolderTracker
import unnamed.GroupMode
import unnamed.StringSearch
import unnamed.GroupPagerAdapter
import unnamed.ViewDeferred
import unnamed.TabScrollRunnable
import unnamed.ViewUtils2
import unnamed.GroupPageChangeCallback
import unnamed.ExceptionFactory
import unnamed.TaskSupplier
import unnamed.DisplayFlags
import unnamed.StringUtils
import unnamed.AppState
import unnamed.CommonUtils
import unnamed.PathUtils2
import unnamed.PermissionUtils
import unnamed.TransitionUtils
import unnamed.AttrStyles
import unnamed.CutoutHelper
import unnamed.GalleryAdapter
import unnamed.ListHelper

class GalleryMultiSelectGroupView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * While true, onItemClick and the long-press preview ignore input.
     */
    var inTransition = false
    /**
     * Pager index last applied by updateFolders; negative indexes are clamped to 0 before they are
     * stored.
     */
    @JvmField var currentTabIndex: Int? = null
    var emptyContainer: FrameLayout? = null
    var tabLayout: TabLayout? = null
    var folderPager: ViewPager2? = null
    /**
     * Adapter of the folder currently shown. It starts as the one built in init, and selectFolder
     * replaces it with the folder's own adapter from adapterByFolder, so code reading it always
     * sees the current folder.
     */
    var gridAdapter: GalleryMultiCheckAdapter? = null
    var portraitAdapter: GalleryAdapter? = null
    /**
     * Header followed by portraitAdapter; shown in portrait mode, and the reason indexOfUri adds
     * one to portrait positions.
     */
    var combinedAdapter: ConcatAdapter? = null
    /**
     * RecyclerView of the current folder, looked up by name in gridViewByFolder inside
     * selectFolder; it is null when no view is stored for that name.
     */
    var gridView: RecyclerView? = null
    var pagerAdapter: GroupPagerAdapter? = null
    var tabMediator: TabLayoutMediator? = null
    /**
     * Digest of the folder list last applied by updateFolders; an equal digest on the next call
     * skips the rebuild.
     */
    var folderHash: Long? = null
    /**
     * Chooses which adapter currentImageList, currentScaleType, openPreview, indexOfUri and
     * applyScaleType read.
     */
    var mode: GroupMode = GroupMode.GRID
    /**
     * Tab data rebuilt on every full refresh in updateFolders and copied into
     * pagerAdapter.tabInfos.
     */
    val folderItems: ArrayList<TabInfo> = ArrayList()
    var folders: ArrayList<MediaFolder>? = null
    var selectedFolder: String? = null
    var selectionListener: OnSelectedImageChangedListener? = null
    var isFragment = false
    var inAnimation: Animation? = null
    var outAnimation: Animation? = null
    /**
     * Selected items keyed by folder name, plus one aggregate list under allFolderKey. Per-item
     * tap counts live on GalleryItem.selectedCount, and lookups in these lists use equals.
     */
    val selectedByFolder: HashMap<String, ArrayList<GalleryItem>> =
        hashMapOf()
    var multiSelectEnabled = false
    var enableHistoryChoose = false
    var allowPreview = false
    var specialMode = false
    /**
     * Per-folder adapters created lazily by selectFolder and reused when the user returns to a
     * folder; setGalleryMode updates every one of them.
     */
    val adapterByFolder: HashMap<String, GalleryMultiCheckAdapter> =
        hashMapOf()
    val gridViewByFolder: HashMap<String, RecyclerView> =
        hashMapOf()
    val folderStates: HashMap<String, Any> = hashMapOf()
    val folderKeys: HashSet<String> = hashSetOf()
    @JvmField
    var galleryMode = 1

    val folderRecord = FolderTracker(2131558787, null)
    var imageUri: Uri? = null
    var currentImage: GalleryItem? = null
    @JvmField var helper: CallbackDispatcher? = null
    var headerAdapter: HeaderAdapter? = null
    @JvmField
    var maxSelectCount: Int = 20
    /**
     * Item count used by desiredHeight. buildImageList sets it to the source size, and
     * selectFolder then overwrites it with the size that includes the leading extra entries.
     */
    var totalCount: Int = 0
    /**
     * Counted toward maxSelectCount in onItemClick alongside the real selections.
     */
    var freeCount: Int = 0

    /**
     * imageUri and allowPreview still hold their initial null and false when this block runs, so
     * the first adapters start with those values; createFolderAdapter later copies the values
     * current at that time.
     */
    init {

        val li = context.getSystemService(StringDecoder.decode("", "")) as LayoutInflater
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it, AttrStyles.galleryGroupStyleable, 0, 0
            )
            ta.getBoolean(2, true)
            ta.recycle()
        }
        val root =
            li.inflate(R.layout.ec, this)
        DisplayFlags.readDisplayMetrics(context)

        this.resources.getDimensionPixelSize(R.dimen.sn)
        context.resources.getString(R.string.a0h)
        try {
            // A failed animation load is only printed, which leaves inAnimation or outAnimation
            // null while the view still builds.
            this.inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.aw)
            this.outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.b1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        emptyContainer = root.findViewById(R.id.a3h)
        val progressBar: RingProgressView? = root.findViewById(R.id.a3a)
        tabLayout = root.findViewById(R.id.cd)
        folderPager = root.findViewById(R.id.ce)
        gridAdapter =
            GalleryMultiCheckAdapter(
                getContext(),
                this
            ).apply {
                previewUri = imageUri
                selectable = this@GalleryMultiSelectGroupView.allowPreview
                selectionListener = GalleryClearCallback(this@GalleryMultiSelectGroupView, this, 0)
            }
        portraitAdapter =
            GalleryAdapter(getContext(), this).apply {
                selectedUri = imageUri
                selectionMode = this@GalleryMultiSelectGroupView.allowPreview
                listener = ActionCallback(3, this@GalleryMultiSelectGroupView, this)
            }
        val headerProvider = TaskSupplier(this, 22)
        headerAdapter = HeaderAdapter(getContext(), headerProvider)
        // The header comes first in the concatenated list, which shifts every portrait item down
        // by one position.
        combinedAdapter = ConcatAdapter(headerAdapter!!, portraitAdapter!!)
        pagerAdapter =
            GroupPagerAdapter(this)
        folderPager?.apply {
            adapter = pagerAdapter
            // Keeps one neighbouring folder page on each side attached, so a page does not rebuild
            // when the user swipes back and forth once.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(GroupPageChangeCallback(this@GalleryMultiSelectGroupView))
        }
        // Must run after folderPager gets its adapter: TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        setupTabMediator()
        gridAdapter?.itemClickListener = GroupCallback(this, 0)
    }

    /**
     * Height of the full grid: cell size is screen width minus the gaps between four columns,
     * divided by four. For example, a 1080 px width with 11 px gaps gives cells of about (1080 −
     * 33) / 4 ≈ 261 px. Ten items then make 3 rows, so the height is 3·261 + 4·11 = 827 px.
     */
    val desiredHeight: Int
        get() {
            val itemsPerRow = GRID_SPAN_COUNT
            val columnSpacing = ViewUtils2.dpToPx(TransitionUtils.getAppContext(), 4f)
            val availableWidth = ViewUtils2.getScreenWidth(TransitionUtils.getAppContext())
            val cellSize = (availableWidth - columnSpacing * (itemsPerRow - 1)) / itemsPerRow

            val totalItems = this.totalCount
            // Ceiling division: 10 items over 4 columns gives (10 + 3) / 4 = 3 rows, and 0 items
            // give 0 rows.
            val rows = (totalItems + itemsPerRow - 1) / itemsPerRow

            val rowSpacingPx = columnSpacing
            // One spacing above each row plus one below the last row
            val contentHeight = cellSize * rows + rowSpacingPx * (rows + 1)
            return contentHeight
        }

    val adapter: GalleryMultiCheckAdapter
        get() = gridAdapter!!

    val portraitAlbumSize: Int
        get() {
            return portraitAdapter?.itemCount ?: 0
        }

    /**
     * Returns a copy holding only itemType 0 entries, so the leading entries with types 3 and 8
     * are left out. It returns an empty list when the active adapter or its list is missing.
     */
    val currentImageList: List<GalleryItem>
        get() {
            if (mode == GroupMode.PORTRAIT) {
                val list = portraitAdapter?.currentList?.filter { it.itemType == 0 }
                if (list != null) return ArrayList(list)
                return emptyList()
            } else {
                val list = gridAdapter?.items?.filter { it.itemType == 0 }
                if (list != null) return ArrayList(list)
                return emptyList()
            }
        }

    val selectedSize: Int
        get() = selectedInfos.size

    /**
     * Returns a copy, so callers cannot change the internal selection list.
     */
    fun getSelectedInfos(): ArrayList<GalleryItem> = ArrayList(selectedInfos)

    val currentScaleType: ImageView.ScaleType
        get() {
            return when (mode) {
                GroupMode.GRID -> gridAdapter?.scaleType ?: ImageView.ScaleType.CENTER_CROP
                GroupMode.PORTRAIT -> portraitAdapter?.scaleType ?: ImageView.ScaleType.CENTER_CROP
            }
        }

    /**
     * Slot in selectedInfos that replaceSelection overwrites; -1 when no listener is set, which
     * makes replaceSelection change nothing.
     */
    private val replacePosition: Int
        get() = selectionListener?.replaceIndex() ?: -1

    /**
     * Rebuilds the tab-to-page link. It detaches the old mediator and clears tab listeners first,
     * so repeated calls from updateFolders do not stack listeners. It then attaches a new mediator
     * and adds the tab-selection listener. It does nothing when either view is missing.
     */
    fun setupTabMediator() {
        val tl = tabLayout
        val vp = folderPager
        if (tl == null || vp == null) return

        tabMediator?.detach()
        tl.clearOnTabSelectedListeners()

        val mediator = TabLayoutMediator(tl, vp, GroupCallback(this, 2))

        mediator.attach()
        tabMediator = mediator
        tl.addOnTabSelectedListener(TabSelectListener(this, 1))
    }

    /**
     * Gives gridView a fresh four-column layout manager and exactly one spacing decoration; each
     * mode switch calls this.
     */
    fun configureGridLayout() {
        val gm = CustomGridLayoutManager(context, GRID_SPAN_COUNT)
        gridView?.layoutManager = gm
        gridView?.apply {
            // Decorations are removed from the last index down so the remaining indexes stay
            // valid. Without removal, spacing would add up on every call.
            var idx = itemDecorationCount - 1
            while (idx > -1) {
                removeItemDecorationAt(idx)
                idx -= 1
            }
            addItemDecoration(
                ItemSpacing(
                    GRID_SPAN_COUNT,
                    ViewUtils2.dpToPx(this@GalleryMultiSelectGroupView.context, 2f)
                )
            )
        }
    }

    /**
     * Prepends a type 3 entry in every case, plus a type 8 entry when
     * PermissionUtils.hasPartialAccess is true, and then appends the source items. With partial
     * access and 5 photos it returns 7 entries while totalCount becomes 5. A null list yields only
     * the leading entries.
     */
    fun buildImageList(list: ArrayList<GalleryItem>?): ArrayList<GalleryItem> {
        val out = ArrayList<GalleryItem>()
        val srcList = list ?: ArrayList()
        totalCount = srcList.size

        out.add(
            GalleryItem(
                Uri.parse(StringDecoder.decode("", "")),
                StringDecoder.decode("", ""),
                3
            )
        )

        if (PermissionUtils.hasPartialAccess(context)) {
            out.add(
                GalleryItem(
                    Uri.parse(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    8
                )
            )
        }
        out.addAll(srcList)
        return out
    }

    /**
     * Union of every bucket's items that also appear in list, with each item added once; order
     * follows the map's iteration order. Used when the aggregate folder has no saved bucket of its
     * own.
     */
    fun collectSelectedIn(list: ArrayList<GalleryItem>): ArrayList<GalleryItem> {
        val result = ArrayList<GalleryItem>()
        selectedByFolder.values.forEach { selectedList ->
            selectedList?.forEach { item ->
                if (list.contains(item) && !result.contains(item)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Rebuilds all selection state from list: null changes nothing, and an empty list clears
     * everything. Each input item is reset to count 0 and stored once in its folder bucket with
     * count 1. A later item equal to it by equals raises the stored item's count instead, so two
     * equal but distinct instances of A leave A at count 2. selectedInfos keeps every input entry.
     * Items with a null folderName go only into selectedInfos.
     */
    fun setSelectedUris(list: List<GalleryItem>?) {
        if (list == null) return
        selectedInfos.clear()
        selectedByFolder.clear()

        if (list.size > 0) {
            selectedInfos.addAll(list)
            val len = list.size
            for (i in 0 until len) {
                var item = list[i]
                item.setSelectedCount(0)

                val folder = item.folderName
                if (folder != null) {
                    var arr = selectedByFolder[folder]
                    if (arr == null) {
                        arr = ArrayList()
                        selectedByFolder[folder] = arr
                    }

                    val existingIndex = arr.indexOf(item)
                    if (existingIndex < 0) {
                        item.setSelectedCount(1)
                        arr.add(item)
                    } else {
                        item = arr[existingIndex]
                        item.setSelectedCount(item.selectedCount + 1)
                    }

                    // The aggregate bucket receives each distinct item once; it is created on
                    // first use.
                    val allList = selectedByFolder[allFolderKey]
                    if (allList != null) {
                        if (allList.indexOf(item) < 0) {
                            allList.add(item)
                        }
                    } else {
                        selectedByFolder[allFolderKey] = arrayListOf(item)
                    }
                }
            }
        }
    }

    /**
     * New per-folder adapter that copies the current multi-select flag, gallery mode, preview uri
     * and allowPreview. Only displayMode is pushed to it again later, through setGalleryMode.
     */
    fun createFolderAdapter(): GalleryMultiCheckAdapter {
        return GalleryMultiCheckAdapter(
            context,
            this
        ).apply {
            multiSelect = multiSelectEnabled
            displayMode = galleryMode
            notifyDataSetChanged()
            previewUri = imageUri
            selectable = this@GalleryMultiSelectGroupView.allowPreview
            selectionListener = GalleryClearCallback(this@GalleryMultiSelectGroupView, this, 1)
            itemClickListener = GroupCallback(this@GalleryMultiSelectGroupView, 1)
        }
    }

    /**
     * Adds dk to its own folder bucket when combined is false, or to the aggregate bucket when
     * true. A duplicate by equals is not added twice, and a null item is ignored. onItemClick
     * calls this for the bucket it did not just overwrite.
     */
    fun addSelected(dk: GalleryItem?, combined: Boolean) {
        if (dk == null) return
        val key = if (!combined) dk.folderName else allFolderKey
        var arr = selectedByFolder[key]
        if (arr == null) {
            arr = ArrayList()
            selectedByFolder[key!!] = arr
            arr.add(dk)
        } else {
            val existingIndex = arr.indexOf(dk)
            if (existingIndex < 0) {
                arr.add(dk)
            }
        }
    }

    /**
     * Undoes one tap on dk. The count of the stored instance (and of dk when it is a different
     * instance) drops by one, floored at 0. At 0 the item leaves the current adapter's selection
     * and seenIds, leaves its folder bucket, and the bucket is dropped once it is empty. For
     * example, count 2 becomes 1 and the item stays; count 1 becomes 0 and the item is removed.
     * Tab markers are refreshed at the end.
     */
    fun removeSelected(dk: GalleryItem) {
        val folder = dk.folderName
        val arr = selectedByFolder[folder]
        if (arr != null) {
            val idx = arr.indexOf(dk)
            if (idx >= 0 && idx < arr.size) {
                val inApp = arr[idx]
                // Computed in Double and clamped at 0, so an item already at count 0 stays at 0.
                val progress = inApp.selectedCount - 1.0
                inApp.setSelectedCount(Math.max(progress, 0.0).toInt())

                if (dk !== inApp) {
                    dk.setSelectedCount(Math.max(dk.selectedCount - 1.0, 0.0).toInt())
                }

                // Works on the adapter of the folder currently shown, which may not be dk's
                // folder; its row refreshes only when the item is in that adapter's list.
                val adapter = gridAdapter!!
                val outSelected = adapter.selectedItems!!
                if (outSelected.contains(inApp)) {
                    if (inApp.selectedCount == 0) {
                        outSelected.remove(inApp)
                        if (adapter.seenIds.contains(inApp)) {
                            adapter.seenIds.remove(inApp)
                        }
                    }
                    val outIndex = adapter.items?.indexOf(inApp) ?: -1
                    if (outIndex >= 0) {
                        adapter.notifyItemChanged(outIndex)
                    }
                }
                if (inApp.selectedCount <= 0) {
                    arr.removeAt(idx)
                }
                if (arr.size == 0) {
                    selectedByFolder.remove(inApp.folderName)
                }
            }
        }

        // The aggregate entry is not decremented here; it is removed only when its own count is
        // already 0 or below, as when it is the same instance just brought to 0.
        val allList = selectedByFolder[allFolderKey]
        if (allList != null && allList.size > 0) {
            val idx = allList.indexOf(dk)
            if (idx >= 0 && idx < allList.size) {
                val stored = allList[idx]
                if (stored.selectedCount <= 0) {
                    allList.removeAt(idx)
                }

                if (allList.size == 0) {
                    selectedByFolder.remove(allFolderKey)
                }
            }
        }

        updateTabSelection()
    }

    /**
     * Every accepted multi-select tap appends here in order, so an item tapped twice appears
     * twice. replaceSelection edits it in place, and selectedSize counts it.
     */
    @JvmField
    val selectedInfos: ArrayList<GalleryItem> = ArrayList()
    /**
     * pendingScrollFolder, pendingScrollPosition and pendingScrollOffset form a scroll request
     * that selectFolder applies once, when the shown folder's name matches.
     */
    var pendingScrollFolder: String? = null
    var pendingScrollPosition: Int? = null
    var pendingScrollOffset: Int = 0

    /**
     * Entries counted against maxSelectCount; onItemClick reads its size while holding its lock.
     */
    val pendingScrollList = ArrayList<GalleryItem>()


    /**
     * When pinning is enabled, the matching folder is placed first, or an empty placeholder with
     * that name when none exists. The main loop skips every folder with that name, so it appears
     * exactly once, at index 0.
     */
    fun updateFolders(list: ArrayList<MediaFolder>) {
        val filtered = ArrayList<MediaFolder>()

        val useCache = AppState.isPinnedFolderEnabled()
        if (useCache) {
            val cache = list.firstOrNull {
                StringUtils.textEquals(it.name, StringDecoder.decode("", ""), true)
            }
            filtered.add(cache ?: MediaFolder(StringDecoder.decode("", ""), ArrayList()))
        }

        for (folder in list) {
            if (AppState.isPinnedFolderEnabled() &&
                StringUtils.textEquals(folder.name, StringDecoder.decode("", ""), true)
            ) continue
            filtered.add(folder)
        }

        // Folder hash
        var digest = 1125899906842597L
        // Only each folder's name, item count, and first and last items' dateModified and mediaId
        // enter the digest. Long arithmetic wraps on overflow without throwing.
        for (folder in filtered) {
            val items = folder.items
            digest = (digest xor (folder.name.hashCode().toLong() shl 32)) * 1099511628211L + items.size
            if (items.isNotEmpty()) {
                val first = ListHelper.first(items)
                val last = ListHelper.last(items)
                digest = (((digest * 1099511628211L + first.dateModified) * 1099511628211L +
                        first.mediaId) * 1099511628211L + last.dateModified) * 1099511628211L +
                        last.mediaId
            }
        }

        // An unchanged, non-empty folder list only scrolls the tab strip back to the selected
        // folder. Tabs, pager data and the currentImage insertion below are all skipped.
        if (folderHash != null && folderHash == digest && folders != null && filtered.isNotEmpty()) {
            selectCurrentTab()
            return
        }
        folderHash = digest
        folders = filtered

        // Tab data
        val tabList = ArrayList<TabInfo>()
        // One tab per folder, with its item count and the first item's uri as cover; an empty
        // folder leaves the cover unset.
        for (folder in filtered) {
            val tab = TabInfo().apply {
                selected = false
                name = folder.name
                count = folder.items.size
                val cover = ListHelper.firstOrNull(folder.items)
                if (cover != null) {
                    coverUri = cover.uri
                }
            }
            tabList.add(tab)
        }

        folderItems.clear()
        folderItems.addAll(tabList)
        folderRecord.setFolders(tabList)


        val current = currentImage
        val debug = StringDecoder.decode("", "") + current
        val tag = TAG
        Logger2.log(tag, debug)

        // When currentImage is not inside its own folder, a copy with count 0 is inserted into
        // each folder that matches the saved folder name or allFolderKey. The copy goes at index 1
        // (index 0 when the folder is empty) and only when its path is supported. This changes the
        // caller's folder lists after the digest and tab counts were taken, so those do not
        // include the copy.
        val hasImage = (currentImage?.folderName != null)
        if (hasImage) {
            val target = filtered.firstOrNull {
                StringUtils.textEquals(it.name, currentImage!!.folderName, true)
            }
            val withImage =
                target != null && ListHelper.contains(target.items, currentImage)
            if (!withImage) {
                val userSelected = AppPrefs.getFolderName(context)
                for (folder in filtered) {
                    val matchFolder = StringUtils.textEquals(userSelected, folder.name, true)
                    if (matchFolder || StringSearch.matches(folder.name, allFolderKey, false)) {
                        if (PathUtils2.isSupported(currentImage!!.path)) {
                            val dk = GalleryItem(currentImage!!)
                            dk.setSelectedCount(0)
                            if (!folder.items.contains(dk)) {
                                Logger2.log(tag, StringDecoder.decode("", ""))
                                folder.items.add(if (folder.items.size > 0) 1 else 0, dk)
                            }
                        }
                    }
                }
            }
        }

        if (!filtered.isEmpty()) {
            ViewUtils.setVisible(emptyContainer, false)

            // Keeps the current folder if it is still present. Otherwise it falls back to the last
            // saved choice (only when enableHistoryChoose is set), and then to the first folder.
            var next = selectedFolder
            if (!containsFolder(next, filtered)) {
                val lastHistory =
                    if (enableHistoryChoose) AppPrefs.getPreferences(context)
                        .getString(StringDecoder.decode("", ""), null) else null
                next = lastHistory
            }
            if (!containsFolder(next, filtered)) {
                next = ListHelper.first(filtered).name
            }
            if (next == null) {
                next = ListHelper.first(filtered).name
            }
            selectedFolder = next
            folderRecord.markSelected(next, selectedByFolder.keys)

            // Update ViewPager
            pagerAdapter?.apply {
                folders.clear()
                folders.addAll(filtered)
                tabInfos.clear()
                tabInfos.addAll(folderItems)
                notifyDataSetChanged()
            }

            setupTabMediator()

            // A folder that is not found gives a negative index, which is clamped to page 0. The
            // jump is not animated, and ScrollCallback is deferred until the pager is ready.
            var idx = pagerAdapter?.indexOfFolder(next) ?: 0
            if (idx < 0) idx = 0
            currentTabIndex = idx
            folderPager?.setCurrentItem(idx, false)
            folderPager?.let {
                ViewDeferred.runWhenReady(
                    it,
                    ScrollCallback(
                        it,
                        idx,
                        4,
                        this
                    )
                )
            }

            updateTabSelection()
            selectCurrentTab()
        }
    }

    /**
     * Sets isSelected on each tab's custom TextView from the pager's TabInfo.selected; tabs
     * without a TextView are skipped, and a missing TabInfo means not selected.
     */
    fun updateTabSelection() {
        folderRecord.markSelected(selectedFolder, selectedByFolder.keys)
        val tl = tabLayout ?: return
        val count = tl.tabCount

        for (idx in 0 until count) {
            val tab = tl.getTabAt(idx)
            val info = pagerAdapter?.let { ListHelper.getOrNull(idx, it.tabInfos) }
            val view = tab?.customView
            val label = (view as? TextView) ?: continue
            label.isSelected = info?.selected ?: false
        }
    }

    /**
     * Defers a scroll of the tab strip to the selected folder's tab until layout is ready; it does
     * nothing when the folder is not in the pager.
     */
    fun selectCurrentTab() {
        val tl = tabLayout ?: return
        val index = pagerAdapter?.indexOfFolder(selectedFolder) ?: -1
        if (index < 0) return

        tl.getTabAt(index)?.let { tab ->
            tab.view?.let { v ->
                val r = TabScrollRunnable(tl, tl, v, index)
                ViewDeferred.runWhenReady(tl, r)
            }
        }
    }

    /**
     * Checks run in order: transition, listener, canSelect, aspect ratio, count limit, leading
     * entry types, replace mode, and only then the tap is counted. Because the limit check comes
     * before the type 3 and 8 dispatch, those entries also show the limit tip once the limit is
     * reached.
     */
    fun onItemClick(index: Int, view: View) {
        if (inTransition) return
        val listener = selectionListener ?: return
        if (listener.canSelect()) {
            val item = gridAdapter!!.getItem(index) ?: return
            val t = item.width
            val u = item.height
            // When restricted, the width-to-height ratio must lie between 1:3 and 3:1; for
            // example, 4000×1000 gives 4.0 and is rejected with a toast. A zero or negative
            // dimension skips the check.
            if (AppState.isRatioRestricted() && (t > 0) && (u > 0)) {
                val ratio = t.toFloat() / u
                if (ratio > 3.0f || ratio < 0.33333334f) {
                    val msg =
                        resources.getString(R.string.a94)
                    CommonUtils.showToastMessage(msg)
                    return
                }
            }

            val limitAdapter = gridAdapter
            if (limitAdapter == null || !DisplayFlags.hasSpecialFlag(limitAdapter.displayMode)) {
                val limit = maxSelectCount
                synchronized(pendingScrollList) {
                    // Example: with limit 20, freeCount 2, 17 selections and 1 pending entry, the
                    // total is 20 ≥ 20, so the tap is refused and the tip is shown.
                    val total = freeCount + selectedSize + pendingScrollList.size
                    if (total >= limit) {
                        val tip = resources.getString(R.string.eb, limit.toString())
                        FeedbackUtils.showTip(ViewUtils2.dpToPx(getContext(), 161.0f), tip)
                        return
                    }
                }
            }

            if (item.itemType == 3) {
                selectionListener!!.onCameraClick()
                return
            }
            if (item.itemType == 8) {
                selectionListener!!.onExtraItemClick()
                return
            }
            // In special display mode a tap replaces the entry at replacePosition instead of
            // adding a selection.
            if (DisplayFlags.hasSpecialFlag(gridAdapter!!.displayMode)) {
                replaceSelection(item)
                return
            }

            val originalItem = gridAdapter!!.data[index]
            if (inTransition || selectionListener == null) return

            val prefix = gridAdapter!!.transitionPrefix
            val msgHint = ExceptionFactory.concat("", "", prefix, StringBuilder())
            Logger2.logWithLevel(3, TAG, msgHint)
            // Size before this tap, compared below to detect the selection growing past one entry.
            val oldSize = gridAdapter!!.seenIds.size
            var selectedNum = 0
            val set = gridAdapter!!.selectedItems
            if (set != null) {
                // When no selected entry matches, the entry at index is added to both
                // selectedItems and seenIds. The count then rises by one in every case, so
                // repeated taps on a cell raise its number: 1, 2, 3.
                var found = gridAdapter!!.findSelected(gridAdapter!!.data[index])
                if (found == null) {
                    found = gridAdapter!!.items!![index]
                    set.add(found)
                    gridAdapter!!.seenIds.add(found)
                }
                found!!.setSelectedCount(found.selectedCount + 1)
                selectedNum = found.selectedCount
            }

            val statusOk = listener.isMultiSelectActive()
            val tagView = view.findViewById<TextView>(R.id.pl)
            // The badge shows the count only while multi-select is active and the count is above
            // 0.
            ViewUtils.setTextIfNotEmpty(tagView, selectedNum.toString())
            ViewUtils.setVisible(tagView, statusOk && selectedNum > 0)

            if (statusOk && multiSelectEnabled) {
                if (isFragment) {
                    // In fragment use, the whole grid is redrawn when the selection first grows
                    // from one entry to more.
                    if (oldSize == 1 && gridAdapter!!.seenIds.size > 1) {
                        (gridAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                    }
                }
                // The current folder's bucket is replaced by a copy of the adapter's selection.
                // addSelected then mirrors the item into the other bucket: its own folder when the
                // aggregate folder is shown, or the aggregate bucket otherwise.
                val selectedCopy = ArrayList(gridAdapter!!.selectedItems)
                if (prefix != null) {
                    selectedByFolder[prefix] = selectedCopy
                }
                selectedInfos.add(originalItem)
                val lastItem = gridAdapter!!.findSelected(gridAdapter!!.data[index])
                if (TextUtils.equals(prefix, allFolderKey)) {
                    val cur = gridAdapter!!.findSelected(gridAdapter!!.data[index])
                    if (cur != null && cur.selectedCount > 0) {
                        addSelected(lastItem, false)
                    } else {
                        removeSelected(originalItem)
                    }
                } else {
                    val cur = gridAdapter!!.findSelected(gridAdapter!!.data[index])
                    if (cur != null && cur.selectedCount > 0) {
                        addSelected(lastItem, true)
                    } else {
                        removeSelected(originalItem)
                    }
                }

                selectionListener!!.onSelectionChanged(
                    getSelectedInfos(),
                    originalItem
                )
            } else {
                // In this single-select path the count was still raised above, but no bucket or
                // selectedInfos is touched.
                selectionListener!!.onSingleSelect(originalItem)
            }
        }
    }

    /**
     * The index passed to onPreview counts only itemType 0 entries and is matched by uri; no
     * preview opens when the uri is not found.
     */
    fun openPreview(info: GalleryItem, sharedView: View) {
        if (selectionListener == null) return

        val list = if (mode == GroupMode.PORTRAIT) {
            portraitAdapter?.currentList?.filter { it.itemType == 0 } ?: emptyList()
        } else {
            gridAdapter?.items?.filter { it.itemType == 0 } ?: emptyList()
        }

        val index = list.indexOfFirst { it.uri == info.uri }
        if (index >= 0) {
            selectionListener!!.onPreview(info, sharedView, ArrayList(list), index)
        }
    }

    // A long press on a photo cell of the grid opens its preview at the cell; lifting the finger closes it
    fun watchLongPress(grid: RecyclerView) {
        object : GestureItemTouchListener(grid) {
            var previewShown = false

            override fun onItemLongPress(vh: RecyclerView.ViewHolder, index: Int) {
                val item = (grid.adapter as? GalleryMultiCheckAdapter)?.getItem(index) ?: return
                val listener = selectionListener ?: return
                if (inTransition || item.itemType != 0) return
                val cell = vh.itemView
                // The preview is anchored at the cell's centre in screen coordinates.
                val location = IntArray(2)
                cell.getLocationOnScreen(location)
                location[0] += cell.width / 2
                location[1] += cell.height / 2
                previewShown = listener.openLongPressPreview(item, location)
                if (previewShown) {
                    // the cell's press ends here: the lift that closes the preview is no tap
                    val now = SystemClock.uptimeMillis()
                    val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    cell.onTouchEvent(cancel)
                    cancel.recycle()
                }
            }

            override fun onItemSwiped(vh: RecyclerView.ViewHolder, index: Int) {}

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.actionMasked
                // The finger lift after a shown preview closes it and clears the flag; the event
                // still goes to the default handling.
                if (previewShown && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    previewShown = false
                    selectionListener?.dismissPreviewFragment()
                }
                return super.onInterceptTouchEvent(rv, e)
            }
        }
    }

    fun setEnableMultiSelect(enable: Boolean) {
        multiSelectEnabled = enable
        gridAdapter?.multiSelect = enable
    }

    fun setIsCustomSticker(isCustom: Boolean) {
    }

    /**
     * Zero or negative values fall back to 20.
     */
    fun setMaxSelectCount(max: Int) {
        maxSelectCount = if (max <= 0) 20 else max
    }

    /**
     * Changes only the active mode's adapter and skips the refresh when the type is already set.
     * Rows are refreshed with a payload, so bound views can update without a full rebind.
     */
    fun applyScaleType(targetType: ImageView.ScaleType) {
        when (mode) {
            GroupMode.GRID -> {
                gridAdapter?.let {
                    if (it.scaleType != targetType) {
                        it.scaleType = targetType
                        it.notifyItemRangeChanged(0, it.itemCount, "scaleType")
                    }
                }
            }

            GroupMode.PORTRAIT -> {
                portraitAdapter?.let {
                    if (it.scaleType != targetType) {
                        it.scaleType = targetType
                        it.notifyItemRangeChanged(0, it.itemCount, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    fun setOnSelectedImageChangedListener(listener: OnSelectedImageChangedListener?) {
        selectionListener = listener
    }

    /**
     * Grid adapters, including every cached folder adapter, are always refreshed. The portrait
     * adapter refreshes only when its column count actually changes.
     */
    fun setGalleryMode(mode: Int) {
        galleryMode = mode
        gridAdapter?.let {
            it.displayMode = mode
            it.notifyDataSetChanged()
        }
        portraitAdapter?.let {
            if (it.columnCount != mode) {
                it.columnCount = mode
                it.notifyDataSetChanged()
            }
        }
        for (folderAdapter in adapterByFolder.values) {
            folderAdapter.displayMode = mode
            folderAdapter.notifyDataSetChanged()
        }
        val msg = ColorMath.concat("", "", StringBuilder(), mode)
        Logger2.logWithLevel(3, TAG, msg)
    }


    fun setIsFragment(isFragment: Boolean) {
        this.isFragment = isFragment
    }

    /**
     * Does nothing when already in grid mode; otherwise it rebuilds the layout and shows the
     * current folder's adapter.
     */
    fun switchToGridMode() {
        if (mode == GroupMode.GRID) return
        val msg = StringDecoder.decode("", "")
        Logger2.logWithLevel(4, TAG, msg)
        mode = GroupMode.GRID
        configureGridLayout()
        gridView?.adapter = gridAdapter
    }

    /**
     * Shows the header and portrait list and keeps the portrait column count in line with
     * galleryMode; it does nothing when already in portrait mode.
     */
    fun switchToPortraitMode() {
        if (mode == GroupMode.PORTRAIT) return
        val msg = StringDecoder.decode("", "")
        Logger2.logWithLevel(4, TAG, msg)
        mode = GroupMode.PORTRAIT

        configureGridLayout()
        gridView?.adapter = combinedAdapter

        portraitAdapter?.let {
            if (it.columnCount != galleryMode) {
                it.columnCount = galleryMode
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * Returns the adapter position of the first itemType 0 entry with this uri, or null when it is
     * not found or the uri is null. In portrait mode one is added for the header, so list position
     * 2 becomes 3. In grid mode the position counts the leading entries in items.
     */
    fun indexOfUri(uri: Uri?): Int? {
        if (uri == null) return null

        if (mode == GroupMode.PORTRAIT) {
            val current = portraitAdapter?.currentList ?: emptyList()
            val foundIndex = current.indexOfFirst { it.uri == uri && it.itemType == 0 }
            return if (foundIndex >= 0) {
                val offset = if (headerAdapter != null) 1 else 0
                foundIndex + offset
            } else null
        } else {
            val images = gridAdapter?.items ?: return null
            val filtered =
                images.filter { it.itemType == 0 && it.uri == uri }
            return if (filtered.isNotEmpty()) {
                images.indexOfFirst { it.itemType == 0 && it.uri == uri }
            } else null
        }
    }

    /**
     * Writes dk into the slot at replacePosition, or appends it when the slot is past the end:
     * with [A, B], position 1 and C gives [A, C], while position 5 gives [A, B, C]. An equal item
     * already in the slot returns false and changes nothing. A negative position returns true
     * without changing anything.
     */
    fun replaceSelection(dk: GalleryItem): Boolean {
        val position = replacePosition
        if (position >= 0) {
            if (position < selectedInfos.size) {
                val previous = selectedInfos[position]
                if (dk == previous) return false
                selectedInfos.removeAt(position)
                selectedInfos.add(position, dk)
            } else {
                selectedInfos.add(dk)
            }
            selectionListener?.onReplace(dk)
            EditorManager.getInstance().needConfirmSave = true
        }
        return true
    }

    companion object {
        @JvmField
        val allFolderKey: String = StringDecoder.decode("", "")
        @JvmField
        val sharedSpec = CutoutHelper(13)
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
        /**
         * Column count shared by the layout manager, the spacing decoration, desiredHeight and the
         * size helpers below.
         */
        const val GRID_SPAN_COUNT = 4

        /** Size of one cell of the photo grid: the screen width over the GRID_SPAN_COUNT columns. */
        @JvmStatic
        fun measureGridItemSize(context: Context): Int = context.resources.displayMetrics.widthPixels / GRID_SPAN_COUNT

        /** Height of the gallery panel under the editor preview: the folder tab strip (40dp) and two rows of cells. */
        @JvmStatic
        fun getPanelHeight(context: Context): Int =
            ViewUtils2.dpToPx(context, 40f) + 2 * measureGridItemSize(context)

        /**
         * Switches the view to the folder at index in the pager; an index out of range does
         * nothing. The leaving folder's selection is saved into its bucket only when it is
         * non-empty, so an empty selection leaves the old bucket in place. A folder whose name
         * equals, ignoring case, the fixed name compared below is shown in portrait mode. Any
         * other folder gets its cached or new grid adapter, which is reloaded and has its saved
         * selection restored.
         */
        @JvmStatic
        fun selectFolder(view: GalleryMultiSelectGroupView, index: Int) {
            with(view) {
                val pager = pagerAdapter ?: return
                val folder = ListHelper.getOrNull(index, pager.folders) ?: return
                val prefix = gridAdapter?.transitionPrefix
                val checked = gridAdapter?.let { ArrayList(it.selectedItems) }
                val snapshot = selectedByFolder
                if (prefix != null && checked != null && checked.isNotEmpty()) {
                    snapshot[prefix] = checked
                }
                val newFolder = folder.name
                selectedFolder = newFolder
                folderRecord.markSelected(selectedFolder, selectedByFolder.keys)
                gridView = gridViewByFolder[newFolder]
                if (StringDecoder.decode("", "").equals(newFolder, ignoreCase = true)) {
                    mode = GroupMode.PORTRAIT
                    gridView?.adapter = combinedAdapter
                    portraitAdapter?.let {
                        if (it.columnCount != galleryMode) {
                            it.columnCount = galleryMode
                            it.notifyDataSetChanged()
                        }
                    }
                    selectionListener?.onFolderChanged(newFolder)
                } else {
                    mode = GroupMode.GRID
                    val adapters = adapterByFolder
                    val adapter =
                        adapters[newFolder] ?: createFolderAdapter().also { adapters[newFolder] = it }
                    val list = folder.items
                    val images = buildImageList(list)
                    val savedSelection = snapshot[newFolder]
                    // The aggregate folder without a saved bucket rebuilds its selection from
                    // every bucket's items found in this folder's list.
                    val combinedSelection =
                        if (TextUtils.equals(newFolder, allFolderKey) && savedSelection == null)
                            collectSelectedIn(list)
                        else
                            savedSelection

                    // Cập nhật dữ liệu
                    val oldSelected = adapter.selectedItems
                    // The adapter's previous selection is cleared before new items arrive, so
                    // selections from an earlier visit do not survive unless they are restored
                    // from the bucket.
                    if (oldSelected != null && oldSelected.size > 0) {
                        oldSelected.clear()
                        adapter.seenIds.clear()
                    }
                    adapter.items = images
                    adapter.transitionPrefix = newFolder
                    adapter.updateItems(images)

                    // A restored selection replaces the adapter's selection and is added to
                    // seenIds; when there is none, the adapter stays unselected.
                    if (combinedSelection != null) {
                        val selected = adapter.selectedItems!!
                        selected.clear()
                        selected.addAll(combinedSelection)
                        adapter.seenIds.addAll(combinedSelection)
                    }

                    adapter.notifyDataSetChanged()
                    // Unlike buildImageList, this count includes the leading type 3 and 8 entries.
                    totalCount = images.size
                    gridAdapter = adapter
                    // The adapter is set only when it differs, because setting the same adapter
                    // again would drop and rebind every visible view.
                    if (gridView?.adapter !== adapter) {
                        gridView?.adapter = adapter
                    }

                    // Xử lý scroll
                    val pendingPos = pendingScrollPosition
                    // Applies the pending scroll once, with the position clamped to the list:
                    // pending position 50 with 30 items scrolls to 29. The request is cleared only
                    // after it is applied, so with an empty list it stays for a later call.
                    if (pendingPos != null && pendingScrollFolder?.isNotEmpty() == true &&
                        StringUtils.textEquals(pendingScrollFolder, newFolder, true) && gridView != null
                    ) {
                        val layoutManager = gridView!!.layoutManager as? GridLayoutManager
                        if (layoutManager != null) {
                            val itemCount = gridView!!.adapter?.itemCount ?: 0
                            if (itemCount > 0) {
                                val targetPos = MathUtils.clamp(pendingPos, 0, itemCount - 1)
                                layoutManager.scrollToPositionWithOffset(targetPos, pendingScrollOffset)
                                pendingScrollFolder = null
                                pendingScrollPosition = null
                                pendingScrollOffset = 0
                            }
                        }
                    }

                    updateTabSelection()
                    selectionListener?.onFolderChanged(newFolder)
                }
            }
        }

        /**
         * Null or empty names give false. With pinning enabled, the pinned name counts as present
         * even when absent, since updateFolders adds a placeholder for it. Other names need an
         * exact, case-sensitive match, unlike the case-insensitive comparisons used elsewhere.
         */
        @JvmStatic
        fun containsFolder(name: String?, list: ArrayList<MediaFolder>): Boolean {
            if (name.isNullOrEmpty()) return false
            if (AppState.isPinnedFolderEnabled() && name == StringDecoder.decode("", "")) return true
            return list.any { it.name == name }
        }
    }
}

/*
 * Runs the editor's filter page. It lists filter templates in a horizontal row with group tabs,
 * previews the chosen filter on the current photo or sticker layers, and then either commits the
 * result or puts back the earlier parameters. onViewCreated loads the list, snapshots every
 * layer's parameters into savedParams and, for single-photo editing, builds a GL preview;
 * onThumbnailReady then attaches the adapter and picks the starting filter. A tap goes through
 * onFilterClicked to applyFilterItem, which either starts a download of missing files or builds a
 * new currentProperty for the presenter, and onResourceDownloaded applies the selection again once
 * its files arrive. initData compares currentProperty with the property saved at open
 * (filterProperty) and dispatches an undoable FilterCommand when they differ, while
 * restoreFilterState writes savedParams back onto the layers.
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
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.collage.gakit.GAKit

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern

import photoeditor.ai.photo.editor.photoeditorpro.R
import unnamed.EditHostCallback as EditActivityFunction
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.FilterGLTextureView
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter.NormalSurfaceControlView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CenterLayoutManager
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import unnamed.ExceptionFactory as CommonHelpers

class FilterEditFragment : BaseEditFragment<FilterView, PhotoEditorFragment>(), FilterView, PickerListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewCallback {

    /**
     * Adapter position that onThumbnailReady picks as the start, or -1 when no filter matched and
     * the original button stays selected.
     */
    var initialPosition: Int = 0

    private var glContainer: FrameLayout? = null
    var glTextureView: FilterGLTextureView? = null

    private var originalButton: View? = null
    private var categoryRecyclerView: RecyclerView? = null
    private var filterRecyclerView: RecyclerView? = null

    private var intensitySeekBar: IndicatorSeekBar? = null
    private var seekBarContainer: FrameLayout? = null

    @JvmField var filterAdapter: FilterAdapter? = null
    /**
     * updateLockState sets this true only for a locked template whose property is available, for a
     * user who is not premium. Every other branch there sets it false, as do
     * onSharedPreferenceChanged and onDestroyView. It is kept in the saved instance state.
     */
    private var filterAllowed = false

    /**
     * Templates from FilterTemplateLoader. onViewCreated builds the group tabs from it. It is
     * loaded again when found empty, when a downloaded path is not in the adapter, or on state 3.
     */
    private var filterList: ArrayList<ResourceItem>? = null
    private var destroyed = false
    /**
     * Filter id the layer had when the page opened. initData compares it with currentFilterId to
     * decide whether an undo command is needed.
     */
    private var originalFilterId: Int = 0
    private var currentFilterId: Int = 0
    /**
     * Set after initData dispatches a FilterCommand. onDestroyView then calls finishPending, which
     * marks the photo changed.
     */
    private var pendingSave = false
    /**
     * Written only by setCompareMode. While it is true, initData returns without committing
     * anything.
     */
    private var compareActive = false

    @JvmField var filterLayoutManager: LinearLayoutManager? = null
    /**
     * Either the cache the host activity hands out or one created in onViewCreated. onDestroyView
     * releases it only in the second case.
     */
    private var bitmapCache: BitmapCache2? = null
    /**
     * True when a single photo is edited outside single-photo mode; set in onViewCreated and
     * restored from saved state. It selects the GL-preview path in setCompareMode and initData and
     * shows the compare toggle.
     */
    @JvmField
    var isEditMode = false
    private var bitmapLoader: EncryptedBitmapLoader? = null

    private var previewTouchView: View? = null
    private var categoryAdapter: SelectableAdapter? = null
    private var categoryLayoutManager: CenterLayoutManager? = null
    /**
     * Filter id from the arguments, -1 when absent. When present, onThumbnailReady selects and
     * applies that filter instead of the current property's filter.
     */
    private var filterIdArg: Int = -1
    /**
     * Clone of the layer's property at open. It becomes the first snapshot of the FilterCommand
     * and is kept in the saved instance state.
     */
    private var filterProperty: FilterProperty? = FilterProperty()
    /**
     * Property shown in the preview. In this class it is replaced only through setCurrentProperty,
     * and the seek bar, the lock check and the presenter all read it from here.
     */
    @JvmField
    var currentProperty: FilterProperty = FilterProperty()
    /**
     * Holds a count plus one cloned EditParams per layer or photo index, filled in onViewCreated.
     * restoreFilterState writes these back onto the layers.
     */
    private var savedParams: Bundle? = Bundle()

    /**
     * Item with id 0, a fresh FilterProperty and isDefault set. initData applies it when the
     * current property has nothing to show, and onViewCreated gives it its title.
     */
    @JvmField val defaultFilterItem: ResourceItem = ResourceItem(0).also {
        it.property = FilterProperty()
        it.isDefault = true
        it.group = StringDecoder.decode("", "")
    }
    /**
     * Value kept per effect name. applyFilterItem writes it into the new property's strength when
     * the effect uses strength and into its alpha otherwise. This happens after any random or
     * fixed value was set, so the kept value wins.
     */
    @JvmField
    val floatCache = HashMap<String?, Float>()
    /**
     * Routes a tap on a filter row to onFilterClicked; only the position is used.
     */
    private val recyclerSelectionListener = OnItemClickListener { _, _, position, _ -> onFilterClicked(position) }
    private val seekBarListener = SeekBarListener(this, 2)

    override fun onItemClicked(position: Int, itemKey: String?) {
    }

    override fun showOverlayView() {
        ViewUtils.setVisible(overlayView, true)
    }

    /**
     * Runs only while state is 0 and for paths with the expected prefix. indexOfPath finds one row
     * directly. When it returns -1, every row whose resource key equals the path is refreshed,
     * since several rows can carry the same key.
     */
    override fun onFlagChanged(path: String?, changed: Boolean) {
        if (filterAdapter == null || state != 0 || path == null || !path.startsWith(StringDecoder.decode("", ""), false)) return
        val position = filterAdapter!!.indexOfPath(path)
        if (position != -1) {
            filterAdapter!!.notifyItemChanged(position)
            return
        }
        val itemCount = filterAdapter!!.itemCount
        for (i in 0 until itemCount) {
            val item = filterAdapter!!.getItem(i)
            if (item != null && TextUtils.equals(item.resource?.key, path)) {
                filterAdapter!!.notifyItemChanged(i)
            }
        }
    }

    /**
     * Only an ImageFreeActivity host receives the layer; with any other host the call has no
     * effect.
     */
    override fun onPhotoApplied(data: StickerLayer2) {
        val activity = host
        if (activity is ImageFreeActivity) {
            activity.applyLayerFilter(data)
        }
    }

    override fun releaseAdapter() {
        filterAdapter?.release()
    }

    /**
     * Returns a pixel dimension, not a type code. computeLayoutSize subtracts it from the
     * available height.
     */
    override fun getMenuType(): Int {
        return viewResources().getDimensionPixelSize(R.dimen.rs)
    }

    override fun onDismissed() {
    }

    override fun getTitleResId(): Int {
        return R.string.kv
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.cr
    }

    override fun initData() {
        // While the compare view is on, nothing is committed.
        if (compareActive) return

        // isPropertyAvailable is false for a non-GA effect whose strength or alpha is zero. For a
        // single layer outside draft mode, if the original property had no adjustments, effects or
        // file, the saved parameters are put back and the method ends. In other cases the default
        // item is applied and the commit goes on.
        if (!isPropertyAvailable(currentProperty)) {
            if (!EditorManager.getInstance().multiMode && !AppState.isDraftMode()) {
                val original = filterProperty!!
                if (!original.hasAdjustments() && !original.hasEffects() && original.effect.filePath == null) {
                    restoreFilterState()
                    return
                }
            }
            applyFilterItem(defaultFilterItem)
        }
        // Name for the analytics event: the selected item's filter name, else the effect's filter
        // id, else a fixed value. A second event is logged only when the name differs from a fixed
        // value.
        val adapter = filterAdapter
        val item = adapter?.getItem(adapter.selectedPosition)
        val filterName = item?.filterName()
            ?: item?.property?.effect?.filterId
            ?: StringDecoder.decode("", "")
        ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Filter, filterName)
        if (filterName != StringDecoder.decode("", "")) {
            ViewUtils2.logEvent(StringDecoder.decode("", ""))
        }
        // With no editor, or once comparing, nothing is pushed or committed.
        if (editor == null || compareActive) return
        // false skips the lock check, so the presenter receives the current property as it stands.
        applyToView(false)
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (isEditMode) {
            // Id and property are read back from the photo's filterParams, so the comparison below
            // uses what the photo holds now.
            val photo = EditorUtils.getCurrentPhoto()
            if (photo != null) {
                val params = photo.filterParams
                if (params != null) {
                    currentFilterId = params.filterId
                    setCurrentProperty(params.filterProperty)
                }
            }
            // A command is dispatched only when the id or the property differs from the snapshot
            // taken at open. If cloning throws, the trace is printed and no command is sent, but
            // the flag is still set and the presenter still applies the effect.
            if (originalFilterId != currentFilterId || filterProperty != currentProperty) {
                photo?.commit()
                try {
                    Session.getInstance().dispatch(FilterCommand(
                        FilterSnapshot(originalFilterId, filterProperty!!.clone()),
                        FilterSnapshot(currentFilterId, currentProperty.clone()),
                        R.string.kv
                    ))
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
                pendingSave = true
                (presenter as PhotoEditorFragment).applyEffect(currentFilterId, currentProperty)
                // This branch returns before the navigation at the end of the method.
                return
            }
            photo!!
            // The flag set here is read in onThumbnailReady, which clears it and calls
            // onBackPressed.
            if (!photo.compareHintShown) {
                photo.compareHintShown = true
                onScaleChanged(1)
            }
        } else if (EditorUtils.isCollageMode()) {
            EditorManager.getInstance().collageDirty = true
        } else {
            EditorManager.getInstance().photoDirty = true
        }
        Navigator2.navigateTo(host, FilterEditFragment::class.java)
    }

    override fun setupListeners() {
        restoreFilterState()
    }

    override fun createPresenter(): BasePresenter {
        return PhotoEditorFragment()
    }

    override fun createConfig(): TransitionConfig {
        return TransitionConfigs.create(
            TaskSupplier(this, 9),
            CacheConfig(14),
            2
        )
    }

    /**
     * Puts every layer back to the parameters saved in onViewCreated, then leaves the page. Saved
     * entry i goes to layer or photo i, so the order must match the order at save time. Indexes
     * with no saved entry are left as they are. In multi mode savedParams must be non-null.
     */
    fun restoreFilterState() {
        val params = savedParams
        if (EditorManager.getInstance().multiMode) {
            val layers = EditorManager.getInstance().stickers
            val count = params!!.getInt(StringDecoder.decode("", ""))
            if (count > 0) {
                for (i in 0 until count) {
                    val layer = layers[i] as StickerLayer2
                    val saved = params.getParcelable<EditParams>(StringDecoder.decode("", "") + i)
                    if (saved != null) {
                        layer.listener.params = saved
                    }
                }
            }
        } else {
            // Without a photo group or saved bundle nothing is restored, but the navigation below
            // still runs.
            val group = EditorUtils.getPhotoGroup()
            if (group != null && params != null) {
                val count = params.getInt(StringDecoder.decode("", ""), 0)
                if (count > 0) {
                    for (i in 0 until count) {
                        val saved = params.getParcelable<EditParams>(StringDecoder.decode("", "") + i)
                        if (saved != null) {
                            (group.photos[i] as PhotoMaskView).filterParams = saved
                        }
                    }
                }
            }
        }
        // Outside single-photo editing, resetPreview puts the thumbnails on hold. In multi mode
        // the menu is shown and the page is left at once. Otherwise TaskFlushCallable runs on the
        // io scheduler first, and the menu and navigation follow on the main thread; if it throws,
        // only the trace is printed.
        if (!EditorUtils.isSingleEdit() && !AppState.isSinglePhotoMode()) {
            resetPreview()
            if (EditorManager.getInstance().multiMode) {
                showFilterMenu()
                Navigator2.navigateTo(host, FilterEditFragment::class.java)
            } else {
                val callable = TaskFlushCallable()
                io.reactivex.rxjava3.core.Observable.fromCallable(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                    showFilterMenu()
                    Navigator2.navigateTo(host, FilterEditFragment::class.java)
                }, { it.printStackTrace() })
            }
        } else {
            Navigator2.navigateTo(host, FilterEditFragment::class.java)
        }
        if (isIntentTarget(2)) {
            host as EditImageActivity
        }
    }

    /**
     * Same row refresh as onFlagChanged. It is entered only for non-null paths with the expected
     * prefix while state is 0.
     */
    override fun onPathSelected(path: String?) {
        if (filterAdapter == null || state != 0 || path == null) return
        if (path.startsWith(StringDecoder.decode("", ""), false)) {
            val position = filterAdapter!!.indexOfPath(path)
            if (position != -1) {
                filterAdapter!!.notifyItemChanged(position)
                return
            }
            val itemCount = filterAdapter!!.itemCount
            for (i in 0 until itemCount) {
                val item = filterAdapter!!.getItem(i)
                if (item != null && TextUtils.equals(item.resource?.key, path)) {
                    filterAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Either starts a download and returns, or builds and applies a new property. Every download
     * branch returns without touching currentProperty. When the files arrive, onResourceDownloaded
     * applies the item again if it is still selected. An item without a property does nothing.
     */
    fun applyFilterItem(item: ResourceItem) {
        val property = item.property ?: return
        val logTag = TAG
        // Lookup filters are recognised by a name prefix, with one particular name exempt. When
        // their lookup file is missing, the whole pack is fetched if the resource has a url, and
        // otherwise only this item's part.
        val isLookup = item.filterName().startsWith(StringDecoder.decode("", ""), false)
        if (isLookup && item.filterName() != StringDecoder.decode("", "") && !PathUtils2.exists(property.effect.lookupPath)) {
            Logger2.debug(logTag, StringDecoder.decode("", ""))
            val resource = item.resource
            if (resource != null && !TextUtils.isEmpty(resource.cloudId)) {
                ResourceRepository.getInstance().startDownload(resource, true)
                return
            }
            downloadPart(item.resource, item.index)
            return
        }
        // The remaining checks apply only to non-prefixed filters from remote (non-local)
        // resources. Local items go straight to building the property.
        if (!item.filterName().startsWith(StringDecoder.decode("", ""), false)) {
            val resource = item.resource
            if (resource != null && !item.isLocal) {
                // A tap during a running download does nothing. Whole packs are tracked under the
                // resource key, parts under the key plus the index; for example, key "pack" with
                // index 3 gives "pack3".
                if (!TextUtils.isEmpty(resource.cloudId)) {
                    if (ResourceRepository.getInstance().isDownloading(resource.key)) {
                        Logger2.debug(logTag, StringDecoder.decode("", ""))
                        return
                    }
                } else {
                    val downloadKey = "" + item.resource.key + item.index
                    if (ResourceRepository.getInstance().isDownloading(downloadKey)) {
                        Logger2.debug(logTag, StringDecoder.decode("", ""))
                        return
                    }
                }
                // A GA effect with a missing file is fetched as a whole pack when there is a url.
                // Otherwise one DownloadTask2 for the item's download url is queued under the
                // key-plus-index name. With no download url nothing is queued.
                if (property.effect.isGaEffect() && !PathUtils2.exists(property.effect.gaEffectPath)) {
                    Logger2.debug(logTag, StringDecoder.decode("", ""))
                    if (!TextUtils.isEmpty(resource.cloudId)) {
                        ResourceRepository.getInstance().startDownload(resource, true)
                        return
                    }
                    val repository = ResourceRepository.getInstance()
                    val url = item.downloadUrl
                    val downloadKey = "" + item.resourceKey + item.index
                    val effectPath = property.effect.gaEffectPath
                    if (url != null && downloadKey != null) {
                        if (repository.isDownloading(downloadKey)) {
                            val message = downloadKey + StringDecoder.decode("", "")
                            Logger2.debug(ResourceRepository.TAG, message)
                            return
                        }
                        val file = File(StringBuilders.appendAll(StringBuilders.start(effectPath), "", ""))
                        val requests = ArrayList<DownloadTask2>()
                        requests.add(DownloadTask2(url, file.absolutePath, null, true))
                        repository.enqueueDownload(downloadKey, requests)
                        return
                    }
                    return
                }
                // Overlay textures: a missing one is downloaded as a whole pack when there is a
                // url. Otherwise the part's archive name comes from Utils.indexedName with the
                // index and key.
                if (item.isOverlay) {
                    if (!PathUtils2.exists(property.effect.texturePath)) {
                        Logger2.debug(logTag, StringDecoder.decode("", ""))
                        if (!TextUtils.isEmpty(resource.cloudId)) {
                            ResourceRepository.getInstance().startDownload(resource, true)
                            return
                        }
                        val repository = ResourceRepository.getInstance()
                        val index = item.index
                        if (resource.key != null && resource.baseUrl != null) {
                            val builder = StringBuilder()
                            val downloadKey = Utils.indexedName(index, resource.key, builder)
                            if (repository.isDownloading(downloadKey)) {
                                val message = StringBuilders.appendAll(StringBuilders.start(downloadKey), "", "")
                                Logger2.debug(ResourceRepository.TAG, message)
                                return
                            }
                            val dir = ResourcePaths.getResourceDir(resource.key)
                            val url = resource.baseUrl + index + StringDecoder.decode("", "")
                            val file = File(dir, StringBuilders.appendAll(StringBuilders.start(downloadKey), "", ""))
                            // An archive already on disk is extracted next to itself instead of
                            // being downloaded again. FileDeleteCallback receives the key and the
                            // file for the result.
                            if (file.exists()) {
                                val parentDir = file.parentFile
                                if (parentDir != null) {
                                    // unpacked on the io scheduler; the result is committed (or the broken archive dropped) on the main thread
                                    io.reactivex.rxjava3.core.Single.fromCallable { FileOps.extractTo(file, parentDir) }
                                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(FileDeleteCallback(downloadKey, file, 0))
                                    return
                                }
                                return
                            }
                            // Otherwise the archive is queued from baseUrl plus the index. With no
                            // key or baseUrl nothing is downloaded.
                            val requests = ArrayList<DownloadTask2>()
                            requests.add(DownloadTask2(url, file.absolutePath, downloadKey, true))
                            repository.enqueueDownload(downloadKey, requests)
                        }
                        return
                    }
                } else if (!property.effect.isGaEffect() && !PathUtils2.exists(property.effect.filePath)) {
                    Logger2.debug(logTag, StringDecoder.decode("", ""))
                    if (!TextUtils.isEmpty(resource.cloudId)) {
                        ResourceRepository.getInstance().startDownload(resource, true)
                        return
                    }
                    downloadPart(resource, item.index)
                    return
                }
            }
        }
        // If cloning or copying fails, copy stays a fresh FilterProperty, so the filter is applied
        // with default values.
        var copy = FilterProperty()
        try {
            copy = property.clone()
            copy.copyAdjustments(currentProperty)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Type 3 items run at full alpha. With a strength slider they get a random strength from
        // RandomUtils.nextInt(10, 101) when randomIntensity is set, else they keep their own.
        // Without a slider they get a fixed strength of 100.
        if (item.type == 3) {
            val effect = copy.effect
            effect.alpha = 1.0f
            if (effect.usesStrength) {
                effect.strength = if (item.randomIntensity) RandomUtils.nextInt(10, 101).toFloat() else effect.strength
            } else {
                effect.strength = 100.0f
            }
            intensitySeekBar!!.setEnableHalfText(item.halfText)
        } else if (item.isOverlay) {
            // Overlays record the photo's aspect ratio; for example, 4000 x 3000 gives 1.333.
            val photo = EditorUtils.getCurrentPhoto()
            if (photo != null) {
                copy.effect.overlay.imageRatio = photo.imageWidth.toFloat() / photo.imageHeight
            }
            if (bitmapLoader == null) {
                bitmapLoader = EncryptedBitmapLoader()
            }
            // The texture comes from the original property's texture path. An invalid bitmap
            // leaves the overlay bitmap and texture ratio unset, while mode, scale and offset are
            // still copied from the item.
            val bitmap = bitmapLoader!!.loadBitmap(appContext, property.effect.texturePath)
            if (BitmapUtils2.isValid(bitmap)) {
                // Texture ratio is width over height; for example, 1024 x 512 gives 2.0.
                val ratio = bitmap!!.width.toFloat() / bitmap.height
                val overlay = copy.effect.overlay
                val context = appContext
                overlay.bitmap = bitmap
                overlay.prepare(context)
                copy.effect.overlay.textureRatio = ratio
            }
            copy.effect.overlay.apply {
                mode = item.overlayMode
                scale = item.overlayScale
                offset = item.overlayOffset
            }
        }
        // The kept value for this effect name replaces whatever was set above; for example, a
        // random strength of 37 becomes a stored 80.
        val effect = copy.effect
        if (effect.usesStrength) {
            floatCache[effect.name]?.let { copy.effect.strength = it }
        } else {
            floatCache[effect.name]?.let { copy.effect.alpha = it }
        }
        // Order matters: loadGaEffects and updateSeekBar read currentProperty, so it must be set
        // first. applyToView(true) then runs the lock check on it before the presenter gets a
        // clone.
        setCurrentProperty(copy)
        loadGaEffects()
        val label = currentProperty.effect.label
        CommonHelpers.logValue("", "", StringBuilder(), label, logTag)
        updateSeekBar()
        applyToView(true)
    }

    fun onLayerSelected(layer: EditItem?) {
        // Acts only when editing more than one layer or in multi mode. With multi-select, a
        // MultiLayerEditor resets the group's selected index to 0, the layer is deactivated and
        // loading starts. Otherwise only the seek bar is hidden.
        if (!EditorUtils.isSingleEdit() || EditorManager.getInstance().multiMode) {
            val first: String
            val second: String
            if (EditorUtils.isMultiSelect()) {
                first = ""
                second = ""
            } else {
                first = ""
                second = ""
            }
            val label = StringDecoder.decode(first, second)
            val builder = StringBuilder()
            CommonHelpers.appendAll("", "", label, builder)
            val message = StringBuilders.appendAll(builder, "", "")
            val logTag = TAG
            Logger2.log(3, logTag, message)
            if (EditorUtils.isMultiSelect()) {
                if (layer is MultiLayerEditor) {
                    val group = EditorUtils.getPhotoGroup()
                    if (group != null) {
                        group.selectedIndex = 0
                    }
                }
                layer?.setActive(false)
                Logger2.debug(logTag, StringDecoder.decode("", ""))
                setLoading2(true)
                return
            }
            if (ViewUtils.isVisible(seekBarContainer)) {
                ViewUtils.setVisible(seekBarContainer, false)
            }
        }
    }

    fun setLoading2(loading: Boolean) {
        // Hides the seek bar when loading starts outside state 2, then passes the flag and the
        // bitmap cache to the presenter's loadBitmap.
        val message = StringDecoder.decode("", "") + loading
        Logger2.debug(TAG, message)
        if (ViewUtils.isVisible(seekBarContainer) && state != 2 && loading) {
            ViewUtils.setVisible(seekBarContainer, false)
        }
        (presenter as PhotoEditorFragment).loadBitmap(loading, bitmapCache)
    }

    fun scrollToFilter(position: Int) {
        // Negative positions and a missing adapter are ignored. A laid-out list jumps so the item
        // sits at the start edge. Before layout it scrolls roughly, and LayoutScrollListener
        // repeats the move once layout is done.
        if (position < 0) return
        val adapter = filterAdapter ?: return
        val rv = filterRecyclerView
        if (rv != null && position >= 0 && position < adapter.itemCount) {
            if (rv.isLaidOut && rv.width > 0 && rv.height > 0) {
                filterLayoutManager!!.scrollToPositionWithOffset(position, 0)
            } else {
                rv.scrollToPosition(position)
                rv.viewTreeObserver.addOnGlobalLayoutListener(LayoutScrollListener(rv, position, this))
            }
        }
        val item = adapter.getItem(position)
        // The group tab of that item is then scrolled the same way. A group missing from the tabs
        // gives -1 and fails the bounds check.
        var groupIndex: Number? = null
        if (item != null) {
            val group = item.group
            if (group != null) {
                val categories = categoryAdapter
                if (categories != null) {
                    groupIndex = categories.items.indexOfFirst { (it as ItemSection2).name == group }
                }
            }
        }
        if (groupIndex != null) {
            val idx = groupIndex.toInt()
            val categoryView = categoryRecyclerView
            if (categoryView != null) {
                val categories = categoryAdapter
                if (categories != null && idx >= 0 && idx < categories.itemCount) {
                    if (categoryView.isLaidOut && categoryView.width > 0 && categoryView.height > 0) {
                        categoryView.scrollToPosition(idx)
                        return
                    }
                    categoryView.viewTreeObserver.addOnGlobalLayoutListener(CategoryScrollListener(categoryView, idx))
                }
            }
        }
    }

    fun setCurrentProperty(property: FilterProperty) {
        // Every change is logged with a fresh Throwable, so its stack trace shows which caller
        // replaced the property.
        currentProperty = property
        val message = StringDecoder.decode("", "") + property
        val trace = Throwable()
        Logger2.debugWithTrace(TAG, message, trace)
    }

    override fun onFilterParamsChanged(property: FilterProperty) {
        glTextureView?.setFilterParamsChange(property)
    }

    fun updateLockState(property: FilterProperty) {
        // Looks up the template by filter id. If it is not found or not locked, the selection is
        // cleared and filterAllowed is set false; the same happens when it is locked but
        // isPropertyAvailable is false. If it is locked and available, filterAllowed becomes true
        // and a non-premium user sees the error dialog while the fragment is added. A premium user
        // instead has the selection cleared and filterAllowed reset to false.
        val filterItem = FilterTemplateLoader.findItem(property.effect.filterId, filterList)
        if (filterItem != null && filterItem.locked) {
            if (!isPropertyAvailable(property)) {
                clearFilterSelection()
                filterAllowed = false
                return
            }
            filterAllowed = true
            val context = appContext
            if (!NetworkUtils.isPremium(context)) {
                if (!filterItem.locked) {
                    val key = filterItem.resourceKey
                    if (key == null || !AppPrefs.isItemUnlocked(context, key)) {
                        clearFilterSelection()
                        filterAllowed = false
                        return
                    }
                }
                if (!isAdded) return
                showErrorDialog(TAG)
                return
            }
            clearFilterSelection()
            filterAllowed = false
            return
        }
        clearFilterSelection()
        filterAllowed = false
    }

    fun setCompareMode(enabled: Boolean) {
        // Ignored when the value is unchanged or the fragment is hidden. In edit mode the GL view
        // draws the comparison, and nothing else happens if that view is missing. Otherwise the
        // presenter's setUserEnabled gets the flag.
        if (compareActive != enabled && !isFragmentHidden()) {
            compareActive = enabled
            if (isEditMode) {
                val view = glTextureView
                if (view != null) {
                    view.setShowCompare(enabled)
                    return
                }
            } else {
                (presenter as PhotoEditorFragment).setUserEnabled(enabled, false)
            }
        }
    }

    override fun updateCompareVisibility() {
        // The compare toggle shows only in edit or single-photo mode, never in free mode, and
        // stays hidden once the view was destroyed.
        ViewUtils.setVisible(toggleView, (isEditMode || AppState.isSinglePhotoMode()) && !EditorUtils.isFreeMode() && !destroyed)
    }

    override fun getCurrentFilterItem(): ResourceItem? {
        return FilterTemplateLoader.findItem(currentProperty.effect.filterId, filterList)
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    fun refreshFilterList() {
        // Releases the thumbnail cache, loads templates only when the list is empty, and binds
        // them again. If the current filter is still listed, it is reselected and scrolled to.
        // Otherwise the presenter runs task 0 with FilterProperty.DEFAULT and the first row is
        // selected.
        val adapter = filterAdapter ?: return
        bitmapCache?.release()
        if (filterList.isNullOrEmpty()) {
            filterList = FilterTemplateLoader.loadFilters(appContext)
        }
        adapter.setItems(filterList)
        val position = FilterTemplateLoader.indexOf(currentProperty.effect.filterId, filterList)
        if (position != -1) {
            adapter.setSelection(position)
        }
        if (position != -1) {
            filterRecyclerView!!.smoothScrollToPosition(position)
        } else {
            (presenter as PhotoEditorFragment).runTask(0, FilterProperty.DEFAULT, false, false)
            adapter.setSelection(0)
            filterRecyclerView!!.scrollToPosition(0)
        }
    }

    override fun getScale(): Float {
        // For single edit, the scale comes from CommonHelpers.computeScale with the toolbar
        // height, 2.0, and the preview's height and width. An empty preview rect gives 1.
        if (EditorUtils.isSingleEdit()) {
            if (previewBounds.isEmpty) return 1.0f
            val width = previewBounds.width().toFloat()
            val height = previewBounds.height().toFloat()
            return CommonHelpers.computeScale(ViewUtils.getToolbarHeight(appContext).toFloat(), 2.0f, height, width)
        }
        return super.getScale()
    }

    override fun getCountText(): String {
        return getString(R.string.kv)
    }

    fun applyToView(checkLock: Boolean) {
        // true runs updateLockState first. The presenter gets the selected position and a clone
        // rather than currentProperty itself. If cloning throws, nothing is applied.
        if (checkLock) {
            updateLockState(currentProperty)
        }
        try {
            (presenter as PhotoEditorFragment).applyToCurrent(filterAdapter!!.selectedPosition, currentProperty.clone())
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    override fun showFilterMenu() {
        val activity = host
        if (activity is ImageFreeActivity) {
            activity.showMenu(false)
        }
    }

    fun loadGaEffects() {
        // A GA effect's slider configs are read only while they are null. A null result leaves
        // them null, so the next call tries again.
        if (currentProperty.effect.isGaEffect()) {
            val effect = currentProperty.effect
            if (effect.sliderConfigs == null) {
                val path = effect.gaEffectPath
                // Reading the field makes sure the loader class is initialised before GAKit is used
                GAKitInit.STATUS_UNLOADED
                val configs = GAKit.getEffectSliderConfigs(path)
                if (configs != null) {
                    currentProperty.effect.sliderConfigs = configs
                }
            }
        }
    }

    fun updateSeekBar() {
        // With the original selected, the bar is hidden except in state 2. An effect without
        // strength and blend type 3 also hides it. Any other effect shows it at alpha x 100; for
        // example, alpha 0.75 gives 75.
        if (filterAdapter!!.originalSelected) {
            if (state != 2) {
                ViewUtils.setVisible(seekBarContainer, false)
            }
            return
        }
        if (intensitySeekBar == null) return

        if (!currentProperty.effect.usesStrength && currentProperty.effect.blendType == 3) {
            if (state != 2) ViewUtils.setVisible(seekBarContainer, false)
        } else {
            ViewUtils.setVisible(seekBarContainer, true)
            intensitySeekBar!!.setSeekBarCurrent((currentProperty.effect.alpha * 100).toInt())
        }
        // State 0 then shows strength for strength effects (for example 60) or alpha x 100
        // otherwise. State 1 always shows strength, and state 2 keeps the value set above.
        if (state == 0) {
            if (currentProperty.effect.usesStrength) intensitySeekBar!!.setSeekBarCurrent(currentProperty.effect.strength.toInt())
            else intensitySeekBar!!.setSeekBarCurrent((currentProperty.effect.alpha * 100).toInt())
        } else if (state == 1) {
            intensitySeekBar!!.setSeekBarCurrent(currentProperty.effect.strength.toInt())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The lock state is checked once the activity exists, using the property taken over during
        // view creation.
        super.onActivityCreated(savedInstanceState)
        updateLockState(currentProperty)
    }

    override fun onDestroyView() {
        // Undoes what onViewCreated set up: the preview transform and touch listener, the seek bar
        // listener, the adapter and its executor, the private bitmap cache, the loader, the
        // repository listeners and the GL view. The teardown runs only when the fragment is not
        // detached and the seek bar was found.
        ViewUtils.clearTouchListener(toggleView)
        ViewUtils.setVisible(toggleView, false)
        super.onDestroyView()
        Logger2.debug(TAG, StringDecoder.decode("", "") + editor)
        setItemLocked(false)
        if (!isDetached && intensitySeekBar != null) {
            if (previewTouchView != null) {
                previewTouchView!!.translationX = 0.0f
                previewTouchView!!.translationY = 0.0f
                previewTouchView!!.scaleX = 1.0f
                previewTouchView!!.scaleY = 1.0f
                previewTouchView!!.setOnTouchListener(null)
            }
            filterAllowed = false
            // destroyed keeps updateCompareVisibility from showing the toggle again.
            destroyed = true
            clearFilterSelection()
            // The seek bar lives in the host's layout and outlasts this fragment, so it is reset
            // to 0..100 and loses this fragment's listener.
            intensitySeekBar!!.setRange(0, 100)
            ViewUtils.setVisible(intensitySeekBar, true)
            intensitySeekBar!!.removeListener(seekBarListener)
            ViewUtils.setVisible(seekBarContainer, false)
            if (filterAdapter != null) {
                filterAdapter!!.release()
                filterAdapter?.let { adapter ->
                    val executor = adapter.executor
                    if (!executor.isShutdown) executor.shutdown()
                }
            }
            // A cache obtained from the host stays alive for other pages; only one created here is
            // released.
            if (bitmapCache != null && bitmapCache !== (host as EditActivityFunction).getBitmapCache()) {
                bitmapCache!!.release()
                bitmapCache = null
            }
            bitmapLoader?.release()
            // A dispatched save that has not been finished marks the photo changed here.
            if (pendingSave) finishPending()

            ResourceRepository.getInstance().removeStatusListener(this)
            ResourceRepository.getInstance().removeProgressListener(this)
            if (glContainer != null) {
                glTextureView?.release()
                glContainer?.removeAllViews()
                ViewUtils.setVisible(glContainer, false)
                glContainer = null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the original id and property, the state, filterAllowed, isEditMode and the saved
        // layer parameters. onViewStateRestored reads all of them except the state back under the
        // same keys.
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), originalFilterId)
        outState.putSerializable(StringDecoder.decode("", ""), filterProperty)
        outState.putInt(StringDecoder.decode("", ""), state)
        outState.putBoolean(StringDecoder.decode("", ""), filterAllowed)
        outState.putBoolean(StringDecoder.decode("", ""), isEditMode)
        outState.putBundle(StringDecoder.decode("", ""), savedParams)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, s: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, s)
        // Reacts to only one preference key, and only when the user is premium now. The selection
        // is cleared when the overlay is showing; otherwise filterAllowed is reset and every row
        // rebinds. Either way the list is then refreshed.
        if (s != null && TextUtils.equals(StringDecoder.decode("", ""), s) && NetworkUtils.isPremium(appContext)) {
            if (isOverlayShowing()) {
                clearFilterSelection()
            } else {
                filterAllowed = false
                filterAdapter!!.notifyDataSetChanged()
            }
            refreshFilterList()
        }
    }

    override fun onStart() {
        // The screen is logged under screenTag plus a fixed suffix each time the fragment starts.
        super.onStart()
        ViewUtils2.logScreen(StringBuilders.start(screenTag).append(StringDecoder.decode("", "")).toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter id argument defaults to -1. Outside a running dialog the page is left at
        // once, and all setup below happens only inside one.
        if (arguments != null) {
            filterIdArg = requireArguments().getInt(StringDecoder.decode("", ""), -1)
        }
        categoryRecyclerView = view.findViewById(R.id.a64)
        filterRecyclerView = view.findViewById(R.id.o8)
        originalButton = view.findViewById(R.id.gj)
        originalButton?.setOnClickListener(ViewClickListener(this, 12))
        originalButton?.isSelected = true
        if (!isRunningDialog()) {
            val activity = host
            if (activity != null) {
                Navigator2.navigateTo(activity, FilterEditFragment::class.java)
                return
            }
        } else {
            val addFilterStr = getString(R.string.lf)
            defaultFilterItem.setTitle(addFilterStr)
            isEditMode = EditorUtils.isSingleEdit() && !AppState.isSinglePhotoMode()
            destroyed = false
            host.findViewById<TextView>(R.id.ada)

            screenTag = StringDecoder.decode("", "")
            ViewUtils2.logScreen(StringBuilders.start(screenTag).append(StringDecoder.decode("", "")).toString())

            // The host's cache is reused when it has one. Otherwise a cache is sized from the
            // memory class in megabytes divided by 24; for example, 192 gives 8, and 16 gives 0,
            // which is raised to 1.
            bitmapCache = (host as EditActivityFunction).getBitmapCache()
            if (bitmapCache == null) {
                val am = host.getSystemService(StringDecoder.decode("", "")) as ActivityManager
                val i = am.memoryClass / 24
                bitmapCache = BitmapCache2(if (i <= 0) 1 else i)
            }

            filterList = FilterTemplateLoader.loadFilters(appContext)
            // Group names in order of first appearance, each once; for example, A, A, B, A gives
            // tabs A, B.
            val groups = LinkedList<String>()
            for (item in filterList!!) {
                if (!groups.contains(item.group)) {
                    groups.add(item.group)
                }
            }
            val packages = ArrayList<ItemSection2>()
            for (groupName in groups) {
                packages.add(ItemSection2().also { it.name = groupName })
            }
            categoryAdapter = SelectableAdapter().also { it.models = packages }
            categoryRecyclerView!!.adapter = categoryAdapter
            categoryLayoutManager = CenterLayoutManager(appContext, 0, false)
            categoryRecyclerView!!.layoutManager = categoryLayoutManager
            RecyclerViewHelper.getOrCreate(categoryRecyclerView).adapterObserver = OnItemClickListener { _, _, position, _ -> onGroupClicked(position) }

            // The adapter is built here but attached to the list only in onThumbnailReady, once
            // the preview thumbnail exists. It starts with the original selected and the
            // argument's filter id as its preset.
            filterAdapter = FilterAdapter(
                appContext,
                bitmapCache!!,
                StringDecoder.decode("", "")
            ).apply {
                originalSelected = true
                presetFilterId = filterIdArg
            }
            // The seek bar and its container come from the host's layout, not this fragment's
            // view.
            seekBarContainer = host.findViewById(R.id.vy)
            intensitySeekBar = host.findViewById(R.id.mt)
            ViewUtils.setVisible(intensitySeekBar, true)
            intensitySeekBar?.isEnabled = true
            intensitySeekBar?.addListener(seekBarListener)

            // Orientation 0 is horizontal and overscroll mode 2 is OVER_SCROLL_NEVER. With no item
            // animator, notifyItemChanged rebinds a row without the change animation.
            filterLayoutManager = LinearLayoutManager(appContext, 0, false)
            filterRecyclerView!!.clipToPadding = false
            filterRecyclerView!!.layoutManager = filterLayoutManager
            androidx.recyclerview.widget.DividerItemDecoration(appContext, 1)
            filterRecyclerView!!.overScrollMode = 2
            filterRecyclerView!!.itemAnimator = null
            RecyclerViewHelper.getOrCreate(filterRecyclerView).adapterObserver = recyclerSelectionListener

            // Only horizontal movement updates the group tab.
            filterRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx != 0) syncGroupTab()
                }
            })
            // 10 dp after a group's last filter and 1 dp elsewhere, converted to pixels once here.
            val stickerPadding = ViewUtils2.dpToPx(appContext, 10.0f)
            val filterMargin = ViewUtils2.dpToPx(appContext, 1.0f)
            // a wider gap after the last filter of each group
            filterRecyclerView!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // A view whose adapter position has no item gets no offset.
                    val item = filterAdapter?.getItem(position) ?: return
                    outRect.right = if (filterAdapter!!.isGroupEnd(item, position)) stickerPadding else filterMargin
                }
            })

            // Visibility follows updateCompareVisibility's rule without the destroyed check.
            // Touches on the toggle go to DropdownTouchListener.
            if (toggleView != null) {
                ViewUtils.setVisible(toggleView, (isEditMode || AppState.isSinglePhotoMode()) && !EditorUtils.isFreeMode())
                toggleView!!.isEnabled = true
                toggleView!!.setOnTouchListener(DropdownTouchListener(this, 8))
            }
            bitmapLoader = EncryptedBitmapLoader()
            // In multi mode the original parameters come from the current sticker, or the first
            // one. With no stickers at all, an error is reported and the page is left. Only
            // originalFilterId and filterProperty are taken here; currentProperty keeps its
            // initial value.
            if (EditorManager.getInstance().multiMode) {
                var sticker = EditorUtils.getCurrentSticker()
                if (sticker == null) {
                    if (EditorManager.getInstance().stickers.isEmpty()) {
                        Logger2.debug(TAG, StringDecoder.decode("", ""))
                        val message = StringDecoder.decode("", "")
                        ErrorReporter.report(IllegalArgumentException(message))
                        Navigator2.navigateTo(host, FilterEditFragment::class.java)
                        return
                    }
                    sticker = EditorManager.getInstance().stickers[0] as StickerLayer2
                }
                if (sticker != null) {
                    val origParams = sticker.listener.params
                    if (origParams != null) {
                        originalFilterId = origParams.filterId
                        try {
                            filterProperty = origParams.filterProperty.clone()
                        } catch (e: CloneNotSupportedException) {
                            Logger2.debug(TAG, StringDecoder.decode("", "") + e)
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // In single mode the photo's parameters give both the original and current id.
                // They also give two separate clones, one as filterProperty and one as
                // currentProperty.
                val photoLayer = EditorUtils.getCurrentPhoto()
                if (photoLayer != null) {
                    val params = photoLayer.filterParams
                    if (params != null) {
                        originalFilterId = params.filterId
                        currentFilterId = originalFilterId
                        try {
                            filterProperty = params.filterProperty.clone()
                            setCurrentProperty(photoLayer.filterParams!!.filterProperty.clone())
                        } catch (e: CloneNotSupportedException) {
                            Logger2.debug(TAG, StringDecoder.decode("", "") + e)
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Stores the layer or photo count and a clone of each non-null EditParams under an
            // index key. Indexes with null parameters get no entry, which restoreFilterState
            // skips.
            val stickerList = savedParams
            if (EditorManager.getInstance().multiMode) {
                val layers = EditorManager.getInstance().stickers
                stickerList!!.putInt(StringDecoder.decode("", ""), layers.size)
                for (i in layers.indices) {
                    val params = (layers[i] as StickerLayer2).listener.params
                    if (params != null) {
                        try {
                            stickerList.putParcelable(StringDecoder.decode("", "") + i, params.clone() as EditParams)
                        } catch (e: CloneNotSupportedException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                val photoGroup = EditorUtils.getPhotoGroup()
                if (photoGroup != null && stickerList != null) {
                    val countKey = StringDecoder.decode("", "")
                    val photos = photoGroup.photos
                    stickerList.putInt(countKey, photos.size)
                    for (i in photos.indices) {
                        val params = (photos[i] as PhotoMaskView).filterParams
                        if (params != null) {
                            try {
                                stickerList.putParcelable(StringDecoder.decode("", "") + i, params.clone() as EditParams)
                            } catch (e: CloneNotSupportedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // Loading off: the presenter is asked for the bitmap through the cache.
            setLoading2(false)
            // Pinch and drag on the preview are set up only in edit mode with a feature flag on,
            // and only inside a running dialog.
            if (isEditMode && NetworkUtils.isFeatureEnabled(appContext, StringDecoder.decode("", ""))) {
                setItemLocked(true)
                previewTouchView = if (isRunningDialog()) host.findViewById(R.id.a31) else null
                previewTouchView?.setOnTouchListener(PreviewGestureListener())
            }
            // Reset events are observed for the view lifecycle, so the observer ends with the
            // view.
            val events = EventChannels.instance.of(ResetEvent::class.java)
            events.observe(viewLifecycleOwner, ResetHandler(this, 3))
            ResourceRepository.getInstance().addStatusListener(this)
            ResourceRepository.getInstance().addProgressListener(this)
            // GA slider configs are loaded for the property taken over above.
            loadGaEffects()
            // The GL preview is built for a single photo outside multi mode. A mutable ARGB_8888
            // copy of the photo becomes SharedBitmaps.filterSource. A missing bitmap or matrix, or
            // a failed copy, calls openPage and stops the setup.
            if (!EditorManager.getInstance().multiMode && EditorUtils.isSingleEdit()) {
                val photoLayer = EditorUtils.getCurrentPhoto()
                var bitmap: Bitmap? = null
                var matrix: Matrix? = null
                if (photoLayer != null) {
                    bitmap = photoLayer.getBitmap()
                    matrix = photoLayer.matrix
                }
                if (BitmapUtils2.isValid(bitmap) && matrix != null) {
                    val copy = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                    if (!BitmapUtils2.isValid(copy)) {
                        openPage(FilterEditFragment::class.java)
                        return
                    }
                    SharedBitmaps.filterSource = copy
                    glContainer = createGlLayout()
                    if (glContainer != null) {
                        ViewUtils.setVisible(glContainer, true)
                        // Any leftover children are removed before the preview layout is inflated
                        // into the container.
                        if (glContainer != null && glContainer!!.childCount != 0) {
                            glContainer?.removeAllViews()
                        }
                        val view2 = LayoutInflater.from(appContext).inflate(R.layout.h1, glContainer, true)
                        glTextureView = view2.findViewById(R.id.ab1)
                        val photoFilterRenderer = PhotoFilterRenderer()
                        val property = currentProperty
                        Logger2.debug(TAG, StringDecoder.decode("", "") + property)
                        photoFilterRenderer.renderState = currentProperty
                        val photoRenderer = FilterRenderer(photoFilterRenderer, requireContext())
                        photoRenderer.setBitmap(SharedBitmaps.filterSource, true)
                        // The renderer's callback hides loading on the UI thread, and only while
                        // the fragment is still added.
                        photoRenderer.listener = Callback2 { host?.runOnUiThread { if (isAdded) hideLoading() } }
                        glTextureView?.setGLRenderer(photoRenderer)
                        val surfaceControlView = view2.requireViewById<NormalSurfaceControlView>(R.id.k5)
                        surfaceControlView.setSurfaceView(glTextureView!!)
                        val holder = EditorUtils.getCurrentPhoto()
                        if (holder != null) {
                            // The photo's rotation and flips are passed to the renderer.
                            photoRenderer.setTransform(holder.rotation, holder.flipH, holder.flipV)
                        }
                    }
                } else {
                    openPage(FilterEditFragment::class.java)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restores what onSaveInstanceState wrote, using the same keys. Because this runs after
        // onViewCreated, restored values replace the ones set there.
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            filterAllowed = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            isEditMode = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            originalFilterId = savedInstanceState.getInt(StringDecoder.decode("", ""))
            filterProperty = savedInstanceState.getSerializable(StringDecoder.decode("", "")) as FilterProperty?
            savedParams = savedInstanceState.getBundle(StringDecoder.decode("", ""))
        }
    }

    override fun computeLayoutSize(width: Int, height: Int): Rect {
        // The preview area is the full width by the height less the menu, status bar and
        // navigation bar; for example, 2340 - (300 + 80 + 120) = 1840.
        val toolBarHeight = getMenuType() + ViewUtils.getStatusBarHeight(appContext) + ViewUtils.getNavigationBarHeight(appContext)
        return Rect(0, 0, width, height - toolBarHeight)
    }

    /**
     * Both callbacks share one handler.
     */
    override fun onItemSelected(path: String?) = onResourceDownloaded(path)

    override fun onResourceDownloaded(path: String?) {
        val message = CommonHelpers.buildMessage("", "", path, StringBuilder())
        Logger2.debug(TAG, message)
        // Works only while state is 0 and for paths with the expected prefix.
        if (filterAdapter == null || state != 0 || path == null || !path.startsWith(StringDecoder.decode("", ""), false)) return

        val pattern = Pattern.compile(StringDecoder.decode("", ""))
        // Paths that do not match the pattern are treated as resource keys. Rows with that key are
        // collected, and for a second prefix their cached thumbnails are dropped so they are drawn
        // again.
        if (!pattern.matcher(path).matches()) {
            val positions = ArrayList<Int>()
            val itemCount = filterAdapter!!.itemCount
            for (i in 0 until itemCount) {
                val item = filterAdapter!!.getItem(i)
                if (item != null && TextUtils.equals(item.resource?.key, path)) {
                    positions.add(i)
                    if (path.startsWith(StringDecoder.decode("", ""), false)) {
                        filterAdapter!!.thumbnailCache.remove(CommonHelpers.concat(filterAdapter!!.cacheKey, item.filterName()))
                    }
                }
            }
            for (position in positions) {
                filterAdapter!!.notifyItemChanged(position)
            }
            // If the selected row belongs to the key, it is applied again now that its files
            // exist.
            val selected = filterAdapter!!.selectedPosition
            if (selected >= 0 && selected < itemCount) {
                val item = filterAdapter!!.getItem(selected)
                if (item != null && TextUtils.equals(item.resource?.key, path) && isAdded) {
                    applyFilterItem(item)
                }
            }
        } else {
            // Paths matching the pattern are looked up per row. An unknown path loads the whole
            // template list again. A known one drops its thumbnail unless it ends with a given
            // suffix, refreshes the row and, if it is the selection, applies it and rebinds every
            // row.
            val position = filterAdapter!!.indexOfPath(path)
            if (position == -1) {
                filterList = FilterTemplateLoader.loadFilters(appContext)
                filterAdapter!!.setItems(filterList)
            } else {
                if (path.startsWith(StringDecoder.decode("", ""), false) && !path.endsWith(StringDecoder.decode("", ""), false)) {
                    val item = filterAdapter!!.getItem(position)
                    val cacheKey = filterAdapter!!.cacheKey
                    filterAdapter!!.thumbnailCache.remove(CommonHelpers.concat(cacheKey, item!!.filterName()))
                }
                filterAdapter!!.notifyItemChanged(position)
                if (position == filterAdapter!!.selectedPosition && isAdded) {
                    Logger2.debug(TAG, StringDecoder.decode("", ""))
                    applyFilterItem(filterAdapter!!.getItem(position)!!)
                    filterAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStateChanged(position: Int, isSelected: Boolean) {
        // State 3 with the flag set reloads and refreshes the list, then stops listening for
        // progress.
        if (position == 3 && isSelected) {
            Logger2.debug(TAG, StringDecoder.decode("", ""))
            filterList = FilterTemplateLoader.loadFilters(appContext)
            refreshFilterList()
            ResourceRepository.getInstance().removeProgressListener(this)
        }
    }

    override fun onThumbnailReady(baseKeyPrefix: String, property: FilterProperty, thumbnailBitmap: Bitmap) {
        // Called with the preview thumbnail. The property, thumbnail and key prefix are set first,
        // so an empty template list stops here with the adapter still unattached.
        val adapter = filterAdapter ?: return
        setCurrentProperty(property)
        adapter.thumbnail = thumbnailBitmap
        adapter.baseKeyPrefix = baseKeyPrefix
        // cacheKey is set to baseKeyPrefix plus keySuffix and rebuilt whenever either changes.
        // thumbnailCache entries are stored under cacheKey plus the filter name.
        adapter.cacheKey = CommonHelpers.concat(baseKeyPrefix, adapter.keySuffix)
        if (filterList.isNullOrEmpty()) return

        val rv = filterRecyclerView ?: return
        if (rv.adapter !== adapter) {
            rv.adapter = adapter
        }
        adapter.ready = true
        adapter.keySuffix = StringDecoder.decode("", "")
        adapter.cacheKey = CommonHelpers.concat(adapter.baseKeyPrefix, adapter.keySuffix)
        adapter.setItems(filterList)

        var categoryName: String? = null
        val args = arguments
        if (args != null) {
            val value = args.getString(StringDecoder.decode("", ""), "")
            if (value != null && !value.isBlank()) {
                categoryName = value
            }
        }
        // The start filter is the argument's id when given, else the current property's filter id;
        // -1 when it is not listed.
        val position = if (filterIdArg == -1) {
            FilterTemplateLoader.indexOf(currentProperty.effect.filterId, filterList)
        } else {
            FilterTemplateLoader.indexOf(filterIdArg.toString(), filterList)
        }
        // With no matching filter, a group name from the arguments scrolls the list to that
        // group's first filter. The argument is removed so later calls don't repeat it, and
        // initialPosition is still set to -1 below.
        if (position == -1 && categoryName != null && categoryName.length != 0) {
            initialPosition = adapter.indexOfGroup(categoryName)
            scrollToFilter(initialPosition)
            arguments?.remove(StringDecoder.decode("", ""))
        }
        // A position within 0..itemCount-1 is selected and scrolled to. Otherwise the original
        // button is selected and the adapter selection is -1.
        val itemCount = adapter.items?.size ?: 0
        val validFilter = position >= 0 && position < itemCount
        if (validFilter) {
            scrollToFilter(position)
            originalButton!!.isSelected = false
            initialPosition = position
        } else {
            originalButton!!.isSelected = true
            initialPosition = -1
        }
        adapter.originalSelected = !validFilter
        adapter.setSelection(if (validFilter) position else -1)
        val handler = TransitionUtils.getMainHandler()
        // a filter asked for by id is applied once its thumbnail list is there
        handler?.post {
            // The conditions are checked again when the posted block runs, since the fragment may
            // be gone by then.
            if (isAdded && filterIdArg != -1 && position >= 0) {
                filterAdapter?.getItem(position)?.let { applyFilterItem(it) }
            }
        }
        updateSeekBar()
        // A compare hint set by initData is cleared here and the page goes back.
        if (isEditMode) {
            val holder = EditorUtils.getCurrentPhoto()
            if (holder != null && holder.compareHintShown) {
                holder.compareHintShown = false
                onBackPressed()
            }
        }
    }

    /** A filter of the list was tapped: it becomes the selection and is applied. */
    fun onFilterClicked(position: Int) {
        // A tap on the filter already selected is ignored unless the original is selected; for
        // example, tapping row 5 twice applies it once.
        val adapter = filterAdapter ?: return
        val item = adapter.getItem(position) ?: return
        if (!adapter.originalSelected && position == adapter.selectedPosition) return
        adapter.originalSelected = false
        originalButton?.isSelected = false
        adapter.setSelection(position)
        // Rebinding every row clears the mark from the previous selection.
        adapter.notifyDataSetChanged()
        filterRecyclerView?.smoothScrollToPosition(position)
        applyFilterItem(item)
        // The tab then follows the group of the first visible filter.
        syncGroupTab()
    }

    /** A group tab was tapped: the filter list jumps to the group's first filter. */
    fun onGroupClicked(position: Int) {
        // Out-of-range positions and tabs without a name do nothing. A group missing from the list
        // leaves the list where it is.
        val categories = categoryAdapter ?: return
        if (position < 0 || position >= categories.itemCount) return
        categories.selectedIndex = position
        categories.notifyDataSetChanged()
        val name = (categories.items[position] as ItemSection2).name ?: return
        val index = filterAdapter?.indexOfGroup(name) ?: -1
        // Offset 0 puts the group's first filter at the list's start edge.
        if (index >= 0) filterLayoutManager?.scrollToPositionWithOffset(index, 0)
        categoryRecyclerView?.smoothScrollToPosition(position)
    }

    /** The group tab follows the first filter shown in the list. */
    private fun syncGroupTab() {
        // The tab is changed and rebound only when the first visible filter's group differs, so
        // scrolling within a group rebinds nothing.
        val categories = categoryAdapter ?: return
        val first = filterLayoutManager?.findFirstVisibleItemPosition() ?: return
        val group = filterAdapter?.getItem(first)?.group ?: return
        val index = categories.items.indexOfFirst { (it as ItemSection2).name == group }
        if (index >= 0 && index != categories.selectedIndex) {
            categories.selectedIndex = index
            categories.notifyDataSetChanged()
            categoryRecyclerView?.smoothScrollToPosition(index)
        }
    }

    /** A filter applied to a layer waits to be saved: the photo is marked changed once, when the page goes. */
    fun finishPending() {
        // Called from onDestroyView when pendingSave is set. Clearing the flag first makes it run
        // once.
        pendingSave = false
        EditorManager.getInstance().photoDirty = true
    }

    /** Before the photos load again: the thumbnails wait for the new preview bitmap. */
    fun resetPreview() {
        // Rows wait until onThumbnailReady sets ready again.
        filterAdapter?.ready = false
    }

    /** A filter's file that is not on the device yet: the whole pack when it has one, else its numbered part. */
    private fun downloadPart(resource: ConfigItem?, index: Int) {
        // A RemoteItemConfig queues only the part at the given index. Any other non-null resource
        // downloads whole, and null does nothing.
        if (resource is RemoteItemConfig) {
            ResourceRepository.enqueuePart(resource, index)
        } else if (resource != null) {
            ResourceRepository.getInstance().startDownload(resource, true)
        }
    }

    /** Pinch-zoom and drag of the preview (reset when the page closes). */
    private inner class PreviewGestureListener : View.OnTouchListener {
        /**
         * Last raw pointer position, plus the finger spacing and view scale captured when the
         * second finger went down.
         */
        private var lastX = 0f
        private var lastY = 0f
        private var startSpacing = 0f
        private var startScale = 1f

        /**
         * Scale is the start scale times the spacing ratio, clamped to 1..4. For example, spacing
         * going from 200 to 500 px at scale 1 gives 2.5, and to 1000 px gives 4. Dragging moves
         * the view only while zoomed, lifting at scale 1 re-centres it, and every event is
         * consumed.
         */
        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                android.view.MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount >= 2) {
                    startSpacing = Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
                    startScale = v.scaleX
                }
                android.view.MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2 && startSpacing > 0f) {
                    val spacing = Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
                    val scale = (startScale * spacing / startSpacing).coerceIn(1f, 4f)
                    v.scaleX = scale
                    v.scaleY = scale
                } else if (v.scaleX > 1f) {
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> if (v.scaleX <= 1f) {
                    v.translationX = 0f
                    v.translationY = 0f
                }
            }
            return true
        }
    }

    companion object {
        /**
         * Used as the log tag, screen name and fragment tag.
         */
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /**
         * Effect names, compared in lower case, that isPropertyAvailable accepts whatever their
         * strength or alpha.
         */
        @JvmField
        val ignoredFilterNames: StringHashSet = StringHashSet().apply {
            add(StringDecoder.decode("", ""))
            add(StringDecoder.decode("", ""))
            add(StringDecoder.decode("", ""))
        }

        /**
         * Null gives false. GA effects, ignored names, and effects without strength that use blend
         * type 3 give true. Other effects need strength > 0 when they use strength and alpha > 0
         * otherwise; for example, strength 0 gives false and alpha 0.2 gives true.
         */
        @JvmStatic
        fun isPropertyAvailable(property: FilterProperty?): Boolean {
            if (property == null) return false

            if (!property.effect.isGaEffect()) {
                val name = property.effect.name
                // Lower-casing uses the default locale.
                val ignored = if (name == null) false else ignoredFilterNames.contains(name.lowercase(Locale.getDefault()))
                if (!ignored) {
                    val effect = property.effect
                    val usesStrength = effect.usesStrength
                    val adjustable = !(!usesStrength && effect.blendType == 3)
                    val isZero = if (usesStrength) !(effect.strength > 0.0f) else !(effect.alpha > 0.0f)
                    if (adjustable && isZero) {
                        return false
                    }
                }
            }
            return true
        }
    }
}

/** A resource that downloads as one whole pack has its address (ConfigItem.url); others come in numbered parts. */
private val ConfigItem.cloudId: String?
    get() = url

/*
 * Lists effect packs and their effects in two horizontal lists, applies the chosen effect to the
 * current image through an AI scene, and on confirm either saves a rendered copy or cancels the
 * edit. onViewCreated wires the views, fills packModels and effectModels from the resource
 * repository through rebuildModels, registers listeners and starts face detection and matting
 * through restoreLandmarks. The async results come back through applyLandmarks and applyMatting,
 * which set the readiness flags that canApplyAi reads. onEffectSelected then clears the effect,
 * waits for AI readiness, applies an AI effect through applyAiEffect, or starts a plain effect
 * coroutine. Item handles, readiness flags, paramOverrides and the cached matting bitmap are
 * shared across these steps, and onDestroyView releases them once per view.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.collage.gakit.GAKit
import com.collage.gakit.GAScene
import com.collage.gakit.GASingleImageScene
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CenterLayoutManager

/**
 * The fragment is its own listener for clicks, list callbacks, preference changes, repository
 * state and AI-kit mask requests, so all these callbacks run against the same fields.
 */
class EffectSelectFragment :
    BaseEditFragment<EffectEditView, EditorPresenter>(),
    EffectEditView,
    View.OnClickListener,
    PickerListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ViewCallback,
    GAKit.GAKitListener {
        
        // ==================== 基础属性 ====================
        var filterRecycler: RecyclerView? = null
        /**
         * Effect list over effectModels; its adapter positions are indexes into effectModels,
         * which findModelIndex maps back to pack sections.
         */
        var effectRecycler: RecyclerView? = null
        /**
         * Its selected state marks "no effect": set in onViewCreated and by the none branch of
         * onEffectSelected, and onParamsReady sets it only when the position is -1.
         */
        var noneButton: View? = null
        /**
         * Looked up on the host activity rather than in this fragment's view, and shows the
         * parameter sliders from getEffectListState; clicking the preview texture hides it.
         */
        var subListRecycler: RecyclerView? = null
        /**
         * Shows packModels; its selectedIndex is a pack index, as produced by findModelIndex.
         */
        var filterAdapter: SelectableAdapter? = null
        var effectAdapter: TemplateAdapter? = null
        var effectLayoutManager: LinearLayoutManager? = null
        /**
         * onItemSelected re-applies an effect only when the finished item's key equals this value.
         */
        var selectedEffectKey: String? = null
        /**
         * Taken from the fragment arguments in onViewCreated and consumed once in
         * onActivityCreated; null or empty means no preselection.
         */
        var pendingSelectKey: String? = ""
        /**
         * Pixel value of 15dp set in onViewCreated, used as the scroll offset when jumping to the
         * preselected effect.
         */
        var scrollOffset = 0
        /**
         * One section per distinct packageID, cleared and refilled in place by rebuildModels, so
         * the list object handed to filterAdapter stays the same.
         */
        val packModels: ArrayList<ItemSection2> = ArrayList()
        /**
         * Every entry of every section, flattened in section order; a position in the effect list
         * is an index here.
         */
        val effectModels: ArrayList<ListEntry> = ArrayList()
        var spareCounter = 0
        /**
         * False while the view is set up; onDestroyView sets it true after its teardown so the
         * teardown runs once, and updateSaveButton hides the save action once it is true.
         */
        var viewDestroyed = false
        
        // ==================== AI相关属性 ====================
        var aiKit: GAKit? = null
        /**
         * Scene that applies and renders effects; when it is null onEffectSelected shows the AI
         * dialog instead, and initData hands it to the saver.
         */
        var aiScene: GASingleImageScene? = null
        var previewContainer: FrameLayout? = null
        /**
         * Click events on it arrive with its id and hide the parameter list; its surface events go
         * to SurfaceTextureHandler.
         */
        var previewTexture: TextureView? = null
        
        /**
         * Created once by applyAiEffect and then reused for later effects.
         */
        var baseItemHandle: Int? = null      // 底图(输入图片)句柄
        /**
         * Destroyed and recreated by applyAiEffect on each AI effect, and destroyed when "no
         * effect" is chosen.
         */
        var effectItemHandle: Int? = null    // 当前特效部件句柄
        
        /**
         * Holds only the coroutine started while an AI effect waits for readiness;
         * resetPendingEffect cancels it before any new selection.
         */
        var renderJob: Job? = null
        /**
         * Key whose row shows a loading state while renderJob runs; resetPendingEffect clears both
         * together.
         */
        var pendingEffectKey: String? = null
        
        // 按特效 key 保存的用户参数覆盖
        val paramOverrides: LinkedHashMap<String, HashMap<String, ParamInfo>> = LinkedHashMap()
        
        /**
         * Only the value true enables effect application; null and false both lead
         * onEffectSelected to the AI dialog.
         */
        var aiSupported: Boolean? = null
        
        // ==================== AI状态管理 ====================
        var mattingRequested = false
        var landmarkRequested = false
        var mattingApplied = false
        var landmarksApplied = false
        
        // 缓存的输入图（matting）供回调返回
        var cachedMattingBitmap: Bitmap? = null
        /**
         * Reset to 0 in onDestroyView together with recycling the cached bitmap.
         */
        var cachedBitmapHash: Int = 0  // 缓存图片的哈希值,用于判断图片是否真的变化
        
        /**
         * Created on first use; getEffectListState casts its value to ParamAdapter, so the
         * provider must yield that type.
         */
        val effectStateHolder = lazy(LazyValueProvider(21))
        
        override fun getScreenName(): String = LOG_TAG
        
        override fun getLayoutId(): Int = R.layout.da
        
        /**
         * Confirm path: exits when no effect is chosen, blocks VIP effects for non-premium users,
         * logs the effect's English name, then either starts a save of the scene or cancels the
         * edit.
         */
        override fun initData() {
            if (isNoEffectSelected()) {
                exitEditor()
                return
            }
            val adapter = effectAdapter
            var entry: ListEntry? = null
            if (adapter != null) {
                val selected = adapter.selectedPosition
                // The selected position is bounds-checked because it is -1 when nothing or "no
                // effect" is selected.
                if (selected >= 0 && selected < adapter.data.size) {
                    entry = adapter.data[selected] as ListEntry
                }
            }
            // A VIP entry without premium shows the upgrade hint and stops here, so nothing is
            // saved.
            if (entry != null && entry.isVip && !NetworkUtils.isPremium(mContext)) {
                onShowUpgradeHint(Strings.decode("", ""))
                return
            }
            hideOverlays()
            ViewUtils2.flush()
            val analyticsLabel = if (entry != null) entry.englishName else Strings.decode("", "")
            ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Effect, analyticsLabel)
            val editorPresenter = presenter!!
            // Saving needs both a chosen effect and an open editing session; otherwise the edit is
            // cancelled below.
            if (!(editorPresenter.view as EffectSelectFragment).isNoEffectSelected() && editorPresenter.hasSession()) {
                // (the decompile's EditorUtils.getEditor().stopPreview(): no editor of the tree has a preview to stop;
                // the effect scene draws only when asked, and the saver renders its own copy)
                (editorPresenter.view as BaseEditFragment2<*, *>).showLoading()
                // The saver writes to a fresh default file path from the same scene that drives
                // the preview, with the presenter passed as both save listeners.
                val saver = EffectImageSaver.with(editorPresenter.context)
                saver.outputPath = BitmapFileUtils.createDefaultFilePath()
                saver.scene = (editorPresenter.view as EffectSelectFragment).aiScene
                saver.startSave(editorPresenter, editorPresenter)
                return
            }
            // Reached when an effect name is set but there is no session, so the edit is
            // discarded.
            editorPresenter.cancelEdit()
        }
        
        fun onBackPressedAction() {
            exitEditor()
        }
        
        override fun createPresenter(): Presenter {
            val editorPresenter = EditorPresenter()
            // Resets the shared photo transform before the presenter is used by this fragment.
            EditorUtils.resetPhotoTransform()
            return editorPresenter
        }
        
        override fun createConfig(): TransitionConfig {
            return TransitionConfigs.create(
                LazyValueProvider(22),
                CacheConfig(18),
                2
            )
        }
        
        // ==================== 事件处理 ====================
        override fun onClick(view: View) {
            // Clicks are ignored when throttled, while the fragment is busy, or once it is
            // detached.
            if (!ClickGuard.isAllowed(Strings.decode("", ""))) return
            if (isBusy()) return
            if (!isAdded) return
            
            val viewId = view.id
            // The none button builds a synthetic entry with effectType -1 and position -1, which
            // onEffectSelected handles as clearing the effect.
            if (viewId == R.id.wt) {
                effectAdapter?.selectPosition(-1)
                // 构造“无特效”条目
                val noneEntry = ListEntry().apply {
                    title = mContext.getString(R.string.lf)
                    groupName = Strings.decode("", "")
                    effectType = -1
                    itemType = 0
                }
                onEffectSelected(noneEntry, -1)
            } else {
                // This id is the preview texture inflated in onViewCreated; tapping the preview
                // hides the parameter list.
                if (viewId == R.id.n2) {
                    if (ViewUtils.isVisible(subListRecycler)) {
                        ViewUtils.setVisible(subListRecycler, false)
                    }
                }
            }
        }
        
        override fun onItemClicked(position: Int, path: String) {
        }
        
        // ==================== 列表回调 ====================
        override fun onFlagChanged(path: String?, isSelected: Boolean) {
            if (effectAdapter != null && path != null) {
                val itemKeyPrefix = ITEM_KEY_PREFIX
                if (path.startsWith(itemKeyPrefix)) {
                    val entryKey = path.removePrefix(itemKeyPrefix)
                    val adapter = effectAdapter
                    if (adapter != null) {
                        val position = adapter.indexOfKey(entryKey)
                        effectAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        
        override fun showToast(form: String) {
            super.showToast(form)
        }
        
        override fun onStateChanged(state: Int, flag: Boolean) = onSceneStatus(state, flag)

        override fun setupListeners() {}

        /**
         * Event 4 with success means the repository finished loading; the models are rebuilt and
         * pushed to both adapters, then the listener is removed so this runs once.
         */
        override fun onSceneStatus(eventType: Int, loadResult: Boolean) {
            if (eventType == 4 && loadResult) {
                Logger4.log(3, LOG_TAG, Strings.decode("", ""))
                if (effectAdapter != null) {
                    rebuildModels()
                    filterAdapter?.let { adapter ->
                        adapter.models = packModels
                        adapter.notifyDataSetChanged()
                    }
                    effectAdapter?.setItems(effectModels)
                }
                ResourceRepository.getInstance().removeStateListener(this)
            }
        }
        
        /**
         * One reserved id, checked before the null check, restarts detection and matting through
         * restoreLandmarks; other ids must carry ITEM_KEY_PREFIX to be handled.
         */
        override fun onItemSelected(itemId: String?) {
            if (Strings.decode("", "") == itemId) {
                restoreLandmarks()
                return
            }
            if (effectAdapter == null || itemId == null) return
            
            val itemKeyPrefix = ITEM_KEY_PREFIX
            if (!itemId.startsWith(itemKeyPrefix)) return
            
            val entryKey = itemId.removePrefix(itemKeyPrefix)
            val position = effectAdapter?.indexOfKey(entryKey) ?: -1
            // An unknown key means the lists are stale, so both are rebuilt from the repository
            // instead of redrawing one row.
            if (position == -1) {
                rebuildModels()
                filterAdapter?.let { adapter ->
                    adapter.models = packModels
                    adapter.notifyDataSetChanged()
                }
                
                effectAdapter?.setItems(effectModels)
                return
            }
            
            effectAdapter?.notifyItemChanged(position)
            // The effect is applied only when the finished item is the one the user picked, and
            // the pack list follows it through scrollToSelected.
            if (TextUtils.equals(entryKey, selectedEffectKey)) {
                Logger4.log(3, LOG_TAG, Strings.decode("", ""))
                effectRecycler?.smoothScrollToPosition(position)
                val selectedEntry = effectAdapter?.let { adapter ->
                    adapter.data[position] as ListEntry?
                }
                selectedEntry?.let {
                    onEffectSelected(it, position)
                    scrollToSelected(position)
                }
            }
        }
        
        /**
         * Width for a height of half the screen width at the preview's aspect ratio; for example a
         * 400x800 preview on a 1080px screen gives 540 / 800 * 400 = 270. An empty preview rect
         * gives 1.
         */
        override fun getScale(): Float {
            return when {
                previewSize.isEmpty -> 1f
                else -> {
                    val width = previewSize.width().toFloat()
                    val height = previewSize.height().toFloat()
                    (ViewUtils2.getScreenWidth(mContext) * 0.5f) / height * width
                }
            }
        }
        
        /**
         * Full width and the height left after the menu, status bar and navigation bar; for
         * example 1920 - 300 - 60 - 120 = 1440.
         */
        override fun computeLayoutSize(totalWidth: Int, totalHeight: Int): Rect {
            return Rect(
                0,
                0,
                totalWidth,
                totalHeight - getMenuType() - ViewUtils.getStatusBarHeight(mContext) -
                        ViewUtils.getNavigationBarHeight(mContext)
            )
        }
        
        override fun getTitleResId(): Int = R.string.a74
        
        override fun getCountText(): String = getString(R.string.a74)
        
        override fun getTitleText(): String = Strings.decode("", "")
        
        /**
         * Pixel height of the bottom menu, which computeLayoutSize subtracts from the available
         * height.
         */
        override fun getMenuType(): Int = getAppResources().getDimensionPixelSize(R.dimen.ro)
        
        override fun onResume() {
            super.onResume()
            // When the presenter is waiting to close, the fragment page is opened again on resume.
            if (presenter!!.pendingClose) {
                openPage(EffectSelectFragment::class.java)
            }
        }
        
        /**
         * Redraws the row of the effect whose key follows ITEM_KEY_PREFIX in the path.
         */
        override fun onPathSelected(path: String?) {
            if (effectAdapter != null && path != null) {
                val itemKeyPrefix = ITEM_KEY_PREFIX
                if (path.startsWith(itemKeyPrefix)) {
                    val entryKey = path.removePrefix(itemKeyPrefix)
                    val position = effectAdapter?.indexOfKey(entryKey) ?: 0
                    effectAdapter?.notifyItemChanged(position)
                }
            }
        }
        
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            filterRecycler = view.findViewById(R.id.a4k)
            effectRecycler = view.findViewById(R.id.a4j)
            val noneButtonView = view.findViewById<View>(R.id.wt)
            noneButton = noneButtonView
            noneButtonView?.setOnClickListener { onClick(it) }
            noneButton?.isSelected = true
            
            val activity = hostActivity
            // The parameter list belongs to the activity layout, so it is null when there is no
            // host activity.
            subListRecycler = if (activity != null) {
                activity.findViewById(R.id.w2)
            } else {
                null
            }
            
            // Outside the image-edit activity the fragment removes itself and skips the remaining
            // setup.
            if (!isEditImageHost()) {
                hostActivity?.let {
                    Navigator2.removeFragment(it, EffectSelectFragment::class.java)
                }
                return
            }
            
            val layout = createPreviewLayout()
            previewContainer = layout
            if (layout != null) {
                ViewUtils.setVisible(layout, true)
                val container = previewContainer
                // Old children are removed first so the container holds only the newly inflated
                // texture.
                if (container != null && container.childCount != 0) {
                    previewContainer?.removeAllViews()
                }
                val root = LayoutInflater.from(mContext).inflate(
                    R.layout.gy,
                    previewContainer,
                    true
                )
                val texture = root.findViewById<TextureView>(R.id.n2)
                previewTexture = texture
                texture?.setOnClickListener { onClick(it) }
                // A non-opaque texture lets views behind it show through where nothing is drawn.
                previewTexture?.isOpaque = false
                previewTexture?.surfaceTextureListener = SurfaceTextureHandler(this)
            }
            // Paired with setItemLocked(false) in onDestroyView.
            setItemLocked(true)
            viewDestroyed = false
            val args = arguments
            pendingSelectKey = if (args != null) {
                args.getString(Strings.decode("", ""))
            } else {
                null
            }
            scrollOffset = ViewUtils2.dp2px(mContext, 15.0f)
            // Models are built before the adapters are created so both adapters start with filled
            // lists.
            rebuildModels()
            val packAdapter = SelectableAdapter().also {
                it.models = packModels
            }
            filterAdapter = packAdapter
            filterRecycler?.adapter = packAdapter
            // Orientation 0 is horizontal; the center layout manager is used for the pack list.
            filterRecycler?.layoutManager = CenterLayoutManager(mContext, 0, false)
    
            val filterSpacing = ViewUtils2.dp2px(mContext, 10.0f)
            val categorySpacing = ViewUtils2.dp2px(mContext, 2.0f)
            // 10dp spacing between pack tabs, 2dp between effect thumbnails.
            filterRecycler?.addItemDecoration(ListSpacingDecoration(
                filterSpacing, filterSpacing, 0, 10
            ))
            effectRecycler?.addItemDecoration(ListSpacingDecoration(
                categorySpacing, categorySpacing, 0, 10
            ))
            LinearLayoutManager(mContext, 0, false)
            val templateAdapter = TemplateAdapter(mContext, effectModels)
            effectAdapter = templateAdapter
            effectRecycler?.adapter = templateAdapter
            val layoutManager = LinearLayoutManager(mContext, 0, false)
            effectLayoutManager = layoutManager
            effectRecycler?.layoutManager = layoutManager
            // The same click handler type serves both lists; mode 0 is for packs and 1 for
            // effects.
            RecyclerViewHelper.getOrCreate(filterRecycler).adapterObserver = FilterItemClickHandler(this, 0)
            RecyclerViewHelper.getOrCreate(effectRecycler).adapterObserver = FilterItemClickHandler(this, 1)
            effectRecycler?.addOnScrollListener(ScrollTracker(this))
            // The current edit item is deselected and its scale reset while effects are chosen.
            val editItem = EditorUtils.getCurrentItem()
            editItem?.let {
                it.isSelected = false
                onScaleChanged(1)
            }
            // The save action starts hidden unless an effect is already chosen.
            updateSaveButton()
            val subList = subListRecycler
            if (subList != null) {
                // Orientation 1 makes the parameter list vertical.
                subList.layoutManager = LinearLayoutManager(mContext, 1, false)
                subListRecycler?.adapter = getEffectListState()
                // Slider changes and resets are routed back to this fragment through
                // EffectFragmentAction modes 0 and 1.
                getEffectListState().onParamChanged = EffectFragmentAction(this, 0)
                getEffectListState().onParamReset = EffectFragmentAction(this, 1)
            }
            actionView?.setOnTouchListener(DropdownTouchListener(this, 10))
            setAutoSaveEnabled(true)
            ResourceRepository.getInstance()
            // The download and state listeners are removed in onDestroyView; the state listener is
            // also removed after the first successful load in onSceneStatus.
            ResourceRepository.addDownloadListener(this)
            ResourceRepository.getInstance().addStateListener(this)
            // Detection and matting start as soon as the view exists, so AI effects may already be
            // ready when the user picks one.
            restoreLandmarks()
        }
        
        /**
         * Teardown runs only once per view (viewDestroyed) and not when detached; it frees scene
         * items, clears the detection manager's callback, owner and jobs so late results no longer
         * reach this fragment, and drops the cached mask.
         */
        override fun onDestroyView() {
            ViewUtils.cancelAnimation(actionView)
            ViewUtils.setVisible(actionView, false)
            super.onDestroyView()
            setItemLocked(false)
            val shouldResetAiScene = !viewDestroyed && !isDetached
            if (shouldResetAiScene) {
                baseItemHandle?.let { handle ->
                    aiScene?.destroyItem(handle)
                }
                effectItemHandle?.let { handle ->
                    aiScene?.destroyItem(handle)
                }
                // Scene items are destroyed before the AI resources are reset.
                aiScene?.resetAIResource()
                // 释放检测管理器持有的回调与任务
                AiDetectManager.callback = null
                AiDetectManager.owner = null
                AiDetectManager.mattingJob?.cancel(null)
                AiDetectManager.detectJob?.cancel(null)
                AiDetectManager.mattingJob = null
                AiDetectManager.detectJob = null
                previewContainer?.let {
                    it.removeAllViews()
                    ViewUtils.setVisible(previewContainer, false)
                }
                
                setAutoSaveEnabled(true)
                viewDestroyed = true
                hideEditControls()
                ViewUtils.setOnClick(redoButton, null)
                ViewUtils.setOnClick(undoButton, null)
                ResourceRepository.getInstance()
                ResourceRepository.removeDownloadListener(this)
                ResourceRepository.getInstance().removeStateListener(this)
                
                ViewUtils.setVisible(subListRecycler, false)
                
                resetPendingEffect()
                cachedMattingBitmap?.recycle()
                // Clearing the bitmap and hash makes the next mask request compute a new mask.
                cachedMattingBitmap = null
                cachedBitmapHash = 0
            }
        }
        
        /**
         * Mask request from the AI kit: returns null when detached or without a valid source
         * image, returns the cached mask when the source hash matches, and otherwise computes a
         * new mask on the IO dispatcher.
         */
        override fun onRequireInputBitmapMask(scene: GAScene): Bitmap? {
            val t0 = System.currentTimeMillis()
            if (!isAdded) {
                Logger4.debug(LOG_TAG, Strings.decode("", ""))
                return null
            }
            val sourceBitmap = EditorUtils.getCurrentItem()?.getSourceBitmap()
            if (!BitmapUtils.isValid(sourceBitmap)) {
                Logger4.debug(LOG_TAG, Strings.decode("", ""))
                return null
            }
            // The hash identifies the source bitmap for the cache check below.
            val bitmapHash = sourceBitmap!!.hashCode()
            if (bitmapHash == cachedBitmapHash && BitmapUtils.isValid(cachedMattingBitmap)) {
                val cost = System.currentTimeMillis() - t0
                Logger4.log(
                    3,
                    LOG_TAG,
                    Strings.decode("", "") + cost + Strings.decode("", "")
                )
                return cachedMattingBitmap
            }
            
            // runBlocking blocks the calling thread until the IO work returns, because the
            // callback needs the bitmap as a direct return value.
            return runBlocking(
                Dispatchers.IO,
                BitmapLoadContinuation(this@EffectSelectFragment, bitmapHash, t0, sourceBitmap, null) as suspend CoroutineScope.() -> Any?
            ) as Bitmap?
        }
        
        override fun onSharedPreferenceChanged(shared: SharedPreferences, key: String?) {
            super.onSharedPreferenceChanged(shared, key)
            // A change to one preference key hides the edit controls and redraws every effect row.
            if (TextUtils.equals(key, Strings.decode("", ""))) {
                hideEditControls()
                effectAdapter?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
        
        /**
         * Applies the preselection from the arguments once: without a key it refreshes the new
         * flag of pack 0, otherwise it finds the matching effect, refreshes its pack's flag and
         * scrolls to it 15dp from the edge.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            if (editingItem == null) return
            
            if (TextUtils.isEmpty(pendingSelectKey)) {
                refreshItem(0)
                return
            }
            
            val targetKey = pendingSelectKey
            effectAdapter?.let { adapter ->
                for (index in 0 until adapter.itemCount) {
                    val entry = adapter.data[index] as ListEntry
                    if (TextUtils.equals(entry.key, targetKey)) {
                        refreshItem(findModelIndex(index))
                        effectLayoutManager?.scrollToPositionWithOffset(index, scrollOffset)
                        break
                    }
                }
            }
            
            // The key and argument are cleared so a recreated view does not repeat the
            // preselection.
            pendingSelectKey = null
            val args = arguments
            if (args != null) {
                args.remove(Strings.decode("", ""))
            }
        }
        
        // 启动人脸关键点检测，并在 AI 模型就绪时启动抠图
        fun restoreLandmarks() {
            val originBitmap = EditorUtils.getCurrentItem()?.getSourceBitmap()
            // Without a valid source image neither detection nor matting starts, and the requested
            // flags stay unchanged.
            if (!BitmapUtils.isValid(originBitmap)) return
            
            val detectContext = mContext
            val detectCallback = EffectFragmentAction(this, 2)
            // Set before the async call so applyLandmarks accepts the result that arrives.
            landmarkRequested = true
            FaceDetectionHelper.detectFacesAsync(
                detectContext,
                originBitmap!!,
                CoroutineResultHandler(detectCallback, this, originBitmap)
            )
            
            ResourceRepository.getInstance()
            // Without the bundled AI file only the effects config load starts, and matting is not
            // requested on this call.
            if (!ResourceRepository.isBundledFilePresent()) {
                ResourceRepository.getInstance().loadEffectsConfig()
                return
            }
            
            val mattingContext = mContext
            val mattingCallback = EffectFragmentAction(this, 3)
            mattingRequested = true
            // Any earlier matting job is cancelled so only one runs; the job is stored on the
            // manager so onDestroyView can cancel it.
            AiDetectManager.mattingJob?.cancel()
            AiDetectManager.mattingJob = lifecycleScope.launch(
                Dispatchers.Main,
                block = BitmapLoadCoroutine(originBitmap, mattingCallback, mattingContext, null) as suspend CoroutineScope.() -> Unit
            )
        }
        
        fun exitEditor() {
            presenter!!.cancelEdit()
            if (isIntentTarget(3)) {
                val activity = hostActivity as EditImageActivity
            }
        }
        
        /**
         * clearNewFlag returns whether anything changed, and only then is the pack row redrawn.
         */
        fun refreshItem(position: Int) {
            val adapter = filterAdapter
            if (adapter == null ||
                !adapter.clearNewFlag(mContext, position)) return
            
            filterAdapter?.notifyItemChanged(position)
        }
        
        /**
         * Maps an effect position to the first pack whose groupName matches; for example with
         * effectModels [A1, A2, B1] and packs [A, B], position 2 gives 1. A position past the end
         * or no match gives 0.
         */
        fun findModelIndex(position: Int): Int {
            if (effectModels.size <= position) {
                return 0
            }
            
            val entry = effectModels[position]
            for (index in packModels.indices) {
                if (TextUtils.equals(
                        packModels[index].groupName,
                        entry.groupName
                    )) {
                    return index
                }
            }
            
            return 0
        }
        
        /**
         * Rebuilds both lists from the repository's effect packs, merging packs with the same
         * packageID into one section and expanding each pack into itemCount entries.
         */
        fun rebuildModels() {
            packModels.clear()
            effectModels.clear()
            
            val serverPackList = ArrayList(ResourceRepository.getInstance().effectPacks)
            Logger4.debug(LOG_TAG, "" + serverPackList.size + "")
            // An empty pack list asks the repository to refresh in the background, and the lists
            // stay empty for now.
            if (serverPackList.isEmpty()) {
                ResourceRepository.getInstance().refreshAsync(false)
            }
            
            val filteredPacks = ArrayList<ItemSection2>()
            val purchased = DeviceCheck.isProUser()
            val context = TransitionUtils.getAppContext()
            // Version codes are compared after dividing by 10; for example 2350 and a first
            // install of 2340 give 235 > 234, so packs whose own version code divides to 235 can
            // be marked new.
            val currentVersion = ViewUtils2.getVersionCode(context) / 10
            // 应用升级后，当前版本新增的特效包标记为新
            val upgraded = currentVersion > AppPrefs.firstInstallVersion(context) / 10
            for (item in serverPackList) {
                val serverPack = item as EffectItem2
                val assetsPath = ResourcePaths.getEffectDir(serverPack.downloadPath)
                // Sections are keyed by packageID, so a later pack with the same ID appends its
                // entries to the earlier section.
                var packItem = filteredPacks.stream()
                    .filter { it.packageId == serverPack.packageID }
                    .findFirst()
                    .orElse(null)
                // The section's groupName comes from the first pack with that ID, while every
                // entry uses its own pack's groupName.
                val packId = serverPack.groupName
                if (packItem == null) {
                    packItem = ItemSection2().apply {
                        groupName = packId
                        packageId = serverPack.packageID
                    }
                }
                // Recomputed for each pack merged into a section, so the last pack with that ID
                // decides the flag.
                packItem.isNew = upgraded &&
                        serverPack.versionCode / 10 == currentVersion &&
                        AppPrefs.isNewFunction(context, serverPack.packageID)
                val itemList = ArrayList<ListEntry>()
                val entryCount = serverPack.itemCount
                if (entryCount >= 1) {
                    // Entry numbers are 1-based, so each per-item array is read at index - 1.
                    for (index in 1..entryCount) {
                        val entry = ListEntry()
                        entry.groupName = packId
                        // For example prefix "glow" and index 3 give "GLOW3".
                        val defaultName = buildString {
                            append("")
                            append(serverPack.namePrefix)
                            append(index)
                        }.uppercase(Locale.getDefault())
                        val slotNames = serverPack.localizedNames
                        // The name comes from the device language, then from a fallback language,
                        // then from the default name; the English name is kept for analytics in
                        // initData.
                        val resolvedName: String? = if (slotNames != null &&
                            slotNames.isNotEmpty()
                        ) {
                            val lang = ViewUtils2.getShortLanguage(context)
                            val slotMap = slotNames[index - 1] as Map<*, *>
                            val englishValue = slotMap[Strings.decode("", "")] as JsonPayload?
                            entry.englishName = englishValue?.text ?: ""
                            val localizedValue = slotMap[lang] as JsonPayload?
                            val localizedName = localizedValue?.text
                            if (localizedName == null || localizedName.isBlank()) {
                                val fallbackValue = slotMap[Strings.decode("", "")] as JsonPayload?
                                fallbackValue?.text ?: defaultName
                            } else {
                                localizedName
                            }
                        } else {
                            defaultName
                        }
                        
                        entry.title = resolvedName
                        val itemKeys = serverPack.itemKeys
                        entry.key = itemKeys[index - 1] as String
                        entry.pack = serverPack
                        entry.effectType = serverPack.effectType
                        // A per-item value overrides the pack's VIP type; when it cannot be read
                        // as a number the pack value stays.
                        var vipStatus = serverPack.vipType
                        val vipArray = serverPack.vipTypes
                        if (vipArray != null) {
                            try {
                                vipStatus = (vipArray[index - 1] as Number).toInt()
                            } catch (e: Exception) {
                                Logger4.debug(LOG_TAG, "" + e.message + "")
                            }
                        }
                        
                        // Pro users never see the VIP mark, and a status of 0 means free.
                        entry.isVip = !purchased && vipStatus != 0
                        entry.vipStatus = vipStatus
                        
                        val iconUrl = serverPack.thumbUrl
                        if (!iconUrl.isBlank()) {
                            // Each thumbnail URL is the pack's base URL followed by the entry
                            // number.
                            entry.thumbUrl = StringBuilder().append(iconUrl).append(index)
                                .append("").append("").toString()
                        }
                        
                        // The asset path is the pack's download directory plus the entry key, and
                        // onEffectSelected ignores entries whose path is empty.
                        entry.assetPath = StringBuilder().append(assetsPath)
                            .append(Strings.decode("", ""))
                            .append(itemKeys[index - 1]).toString()
                        entry.itemType = 2
                        entry.isAiEffect = serverPack.isAiEffect
                        val faceFlags = serverPack.faceFlags
                        if (faceFlags != null && faceFlags.isNotEmpty()) {
                            // A value of 1 makes AI application wait for face landmarks.
                            entry.needFace = (faceFlags[index - 1] as Number).toInt()
                        }
                        val paramRatios = serverPack.intensities
                        if (paramRatios != null && paramRatios.isNotEmpty()) {
                            // applyAiEffect applies this value as the built-in intensity unless it
                            // equals -1.0.
                            entry.intensity = (paramRatios[index - 1] as Number).toDouble()
                        }
                        itemList.add(entry)
                    }
                }
                // A section that already exists gets the new entries appended and its count
                // increased; a new section is added to the result once.
                val items = packItem.items
                if (items != null) {
                    items.addAll(itemList)
                    packItem.itemCount += serverPack.itemCount
                } else {
                    packItem.itemCount = serverPack.itemCount
                    packItem.items = itemList
                    filteredPacks.add(packItem)
                }
            }
            packModels.addAll(filteredPacks)
            // effectModels follows section order, which findModelIndex relies on.
            for (currentPack in packModels) {
                currentPack.items?.let { effectModels.addAll(it) }
            }
        }
        
        // ==================== 效果选择 ====================
        
        fun onEffectSelected(entry: ListEntry, position: Int) {
            resetPendingEffect()
            
            if (entry.effectType == -1) {
                // An empty effect name makes isNoEffectSelected return true, which hides the save
                // action below.
                presenter!!.effectName = ""
                if (ViewUtils.isVisible(subListRecycler)) {
                    ViewUtils.setVisible(subListRecycler, false)
                }
                
                effectItemHandle?.let { handle ->
                    aiScene?.destroyItem(handle)
                }
    
                // The scene's effects are cleared off the main thread, while the list and button
                // states update at once.
                lifecycleScope.launch(Dispatchers.Default, block = ClearEffectsContinuation(this, null) as suspend CoroutineScope.() -> Unit)
                getEffectListState().setParams(emptyList())
                noneButton?.isSelected = true
                effectAdapter?.selectPosition(position)
                hideEditControls()
                updateSaveButton()
                return
            }
            
            if (TextUtils.isEmpty(entry.assetPath)) return
            
            presenter!!.effectName = entry.groupName
            val scene = aiScene
            // The AI path needs aiSupported to be true and a scene to exist; otherwise the dialog
            // below is shown.
            if (aiSupported == true && scene != null) {
                if (entry.isAiEffect) {
                    // When matting or needed landmarks are missing, the row shows a loading state
                    // and a coroutine is started with the entry, scene and position;
                    // resetPendingEffect cancels it.
                    if (!canApplyAi(entry)) {
                        val effectKey = entry.key
                        pendingEffectKey = effectKey
                        effectAdapter?.setLoading(effectKey, true)
                        renderJob = lifecycleScope.launch(
                            block = ImageFreeSaveCoroutine(
                                position,
                                null,
                                this,
                                entry,
                                scene
                            )
                        )
                        return
                    }
                    
                    applyAiEffect(scene, entry, position)
                    return
                }
                
                // Plain effects use the Default render mode and AI effects use Beautify, so the
                // mode is switched on each selection.
                if (scene.renderMode != GASingleImageScene.GASingleImageSceneRenderMode.Default) {
                    scene.renderMode = GASingleImageScene.GASingleImageSceneRenderMode.Default
                }
                
                lifecycleScope.launch(
                    Dispatchers.Default,
                    block = ApplyEffectContinuation(position, null, this, entry, scene)
                )
                return
            }
            
            if (isAdded) {
                showAiDialog()
            }
        }
        
        /**
         * A cancelable dialog with one positive button and no close button.
         */
        fun showAiDialog() {
            val dialog = ConfirmDialog()
            dialog.title = resources.getString(R.string.qa)
            dialog.message = resources.getString(R.string.q_)
            dialog.iconRes = R.drawable.s4
            dialog.mode = 0
            dialog.isCancelable = true
            dialog.showClose = false
            val buttonText = resources.getString(R.string.wy)
            val buttonListener = CacheConfig(17)
            dialog.positiveText = buttonText
            dialog.positiveListener = buttonListener
            dialog.show(childFragmentManager)
        }
        
        /**
         * Requires a matting result, and landmarks when the entry needs a face; then it switches
         * to Beautify, creates the base item once, recreates the effect item, sets parameters and
         * renders both items.
         */
        fun applyAiEffect(
            scene: GASingleImageScene,
            entry: ListEntry,
            position: Int,
        ) {
            if (!mattingApplied) {
                val message = getString(R.string.w7)
                FeedbackUtils.showMessage(message)
                return
            }
            
            if (entry.needFace == 1 && !landmarksApplied) {
                val message = getString(R.string.h8)
                FeedbackUtils.showMessage(message)
                return
            }
            
            if (scene.renderMode != GASingleImageScene.GASingleImageSceneRenderMode.Beautify) {
                scene.renderMode = GASingleImageScene.GASingleImageSceneRenderMode.Beautify
            }
            
            // The base image is copied from assets into app storage when the file is missing, is a
            // directory or is empty; if copying throws, the path is used as built so far.
            if (baseItemHandle == null) {
                val context = mContext
                val baseAssetName = Strings.decode("", "")
                val separator = File.separator
                var basePath = buildString {
                    append(context.filesDir)
                    append(separator)
                    append("")
                    append("")
                }
                // 底图不存在或为空时从 assets 复制
                try {
                    val baseDir = File(basePath)
                    if (!baseDir.exists()) {
                        baseDir.mkdirs()
                    }
                    val baseFile = File(basePath, baseAssetName)
                    if (!baseFile.exists() || baseFile.isDirectory || baseFile.length() == 0L) {
                        AssetFileUtils.copyAsset(
                            context,
                            Strings.decode("", "") + separator + baseAssetName,
                            baseFile
                        )
                    }
                    basePath = baseFile.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                baseItemHandle = scene.createItem(basePath)
            }
            
            val effectPath = buildString {
                append(entry.assetPath)
                append("")
                append("")
            }
            // 重建特效部件
            effectItemHandle?.let { aiScene?.destroyItem(it) }
            effectItemHandle = scene.createItem(effectPath)
            
            // Nothing is rendered when item creation returned no handle.
            val baseHandle = baseItemHandle ?: return
            val effectHandle = effectItemHandle ?: return
            
            // 先设置内置默认强度（若存在）
            if (entry.intensity != -1.0) {
                scene.setParamf(effectHandle, Strings.decode("", ""), entry.intensity.toFloat())
            }
            
            // 再用用户覆盖
            val filterKey = entry.key
            if (filterKey != null) {
                val defaultParams = scene.getParams(
                    effectHandle,
                    Strings.decode("", "")
                )
                // User values saved for this effect key replace the parsed defaults below.
                val overrides = paramOverrides[filterKey]
                
                val overridden = runCatching {
                    val mergedParams = ParamInfoParser.parse(defaultParams)
                    for (index in 0 until mergedParams.size) {
                        val param = mergedParams[index]
                        val overrideValue = overrides?.get(param.key)?.value
                        val value = if (overrideValue != null) {
                            // Overrides are clamped to the parameter's range; for example min 0,
                            // max 1 and a stored 1.4 give 1.0.
                            overrideValue.coerceIn(param.min, param.max)
                        } else {
                            param.value
                        }
                        val valueName = ResourceRepository.getInstance()
                            .getLocalizedName(mContext, param.title)
                        mergedParams[index] = param.copy(title = valueName, value = value)
                    }
                    mergedParams
                }
                val exception = overridden.exceptionOrNull()
                // A parse or lookup failure logs a warning and leaves the parameter list empty, so
                // only the built-in intensity is applied.
                val overridesParams: List<ParamInfo> = if (exception != null) {
                    Logger4.log(
                        5,
                        LOG_TAG,
                        "" + exception.message + ""
                    )
                    ArrayList()
                } else {
                    overridden.getOrThrow()
                }
                for (param in overridesParams) {
                    scene.setParamf(effectHandle, param.key, param.value)
                }
                onParamsReady(entry, overridesParams, position)
            }
            
            // The base and effect handles are rendered together.
            scene.renderHandles(intArrayOf(baseHandle, effectHandle), 2)
        }
        
        /**
         * Updates the parameter list, none button, selection and save action for the applied
         * effect, shows the upgrade hint for VIP entries without premium, and refreshes the new
         * flag of its pack.
         */
        fun onParamsReady(entry: ListEntry, paramsEntries: List<ParamInfo>, position: Int) {
            getEffectListState().setParams(paramsEntries)
            noneButton?.isSelected = position == -1
            effectAdapter?.hasParams = paramsEntries.isNotEmpty()
            effectAdapter?.selectPosition(position)
            updateSaveButton()
            
            val showVipHint = entry.isVip && !NetworkUtils.isPremium(mContext)
            if (showVipHint) {
                showUpgradeHint(Strings.decode("", ""))
            } else {
                hideEditControls()
            }
            refreshItem(findModelIndex(position))
        }
        
        /**
         * Accepted only once, only after a request and only with a scene; each face array is
         * written to the slot of its index with its length, and a null array passes length 0.
         */
        fun applyLandmarks(landmarks: Array<FloatArray?>?) {
            if (!landmarkRequested ||
                aiScene == null ||
                landmarksApplied) return
            
            if (landmarks != null && landmarks.isNotEmpty()) {
                var slotIndex = 0
                for (landmark in landmarks) {
                    aiScene?.setLandmarksNormalize(slotIndex, landmark, landmark?.size ?: 0)
                    slotIndex++
                }
                // An empty result leaves the flag false so a later result can still be applied.
                landmarksApplied = true
            }
        }
        
        /**
         * Accepted only once, only after a request and only with a scene; an invalid bitmap leaves
         * the flag false.
         */
        fun applyMatting(matting: Bitmap?) {
            if (!mattingRequested ||
                aiScene == null ||
                mattingApplied) return
            
            if (BitmapUtils.isValid(matting)) {
                aiScene?.setImageMatting(matting)
                mattingApplied = true
            }
        }
        
        /**
         * Matting is needed for every AI effect, while landmarks are needed only when needFace is
         * 1.
         */
        fun canApplyAi(entry: ListEntry): Boolean {
            val mattingReady = mattingApplied
            val landmarksReady = !(entry.needFace == 1 && !landmarksApplied)
            return mattingReady && landmarksReady
        }
        
        /**
         * Returns false only when an effect name is set and the adapter is missing or has a
         * selection; for example a selection of -1 gives true whatever the name.
         */
        fun isNoEffectSelected(): Boolean {
            val adapter = effectAdapter
            if (adapter == null || adapter.selectedPosition != -1) {
                val effectName: CharSequence = presenter!!.effectName
                if (effectName.length != 0) {
                    return false
                }
            }
            return true
        }
        
        // ==================== 界面控制与更新 ====================
        fun setControlsEnabled(enable: Boolean) {
            effectRecycler?.isEnabled = enable
            actionView?.isEnabled = enable
        }
        
        /**
         * Cancels the pending wait and clears the loading state of its key; a null or blank key
         * leaves the rows unchanged.
         */
        fun resetPendingEffect() {
            val pendingJob = renderJob
            pendingJob?.cancel()
            renderJob = null
            val effectKey = pendingEffectKey
            pendingEffectKey = null
            if (effectKey != null && !effectKey.isBlank()) {
                effectAdapter?.setLoading(effectKey, false)
            }
        }
        
        /**
         * Created on first use from effectStateHolder.
         */
        fun getEffectListState(): ParamAdapter {
            return effectStateHolder.value as ParamAdapter
        }
        
        /**
         * Moves the pack list to the pack of the given effect; when that pack is already selected,
         * nothing changes.
         */
        fun scrollToSelected(position: Int) {
            val modelIndex = findModelIndex(position)
            val adapter = filterAdapter
            if (adapter == null || modelIndex != adapter.selectedIndex) {
                adapter?.clearNewFlag(mContext, modelIndex)
                filterAdapter?.let {
                    it.selectedIndex = modelIndex
                    it.notifyDataSetChanged()
                }
                // Scrolling is skipped for negative pack indexes.
                if (modelIndex >= 0) {
                    filterRecycler?.smoothScrollToPosition(modelIndex)
                }
            }
        }
        
        /**
         * Visible only while an effect is chosen and the view is alive.
         */
        fun updateSaveButton() {
            ViewUtils.setVisible(actionView, !isNoEffectSelected() && !viewDestroyed)
        }
        
        companion object {
            @JvmField
            val LOG_TAG = Strings.decode("", "")
            @JvmField
            val ITEM_KEY_PREFIX = Strings.decode("", "")
            
            // 轮询等待 AI 资源就绪（最长 10 秒），超时后再判断一次
            @JvmStatic
            suspend fun awaitAiReady(fragment: EffectSelectFragment, entry: ListEntry): Boolean {
                val startTime = System.currentTimeMillis()
                val timeout = 10000L
                val interval = 120L
                while (System.currentTimeMillis() - startTime < timeout) {
                    if (fragment.canApplyAi(entry)) {
                        return true
                    }
                    delay(interval)
                }
                return fragment.canApplyAi(entry)
            }
        }
    }

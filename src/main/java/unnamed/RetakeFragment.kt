package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.Arrays
import java.util.UUID
import kotlin.jvm.internal.Ref
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView
import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeProcessor
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

class RetakeFragment : BaseEditFragment<RetakeView, SessionFlowItem>(), RetakeView, TaskListener,
    ViewCallback, PickerListener {
    //自定义相关
	var container: FrameLayout? = null
	var retakeView: RetakeEditorView? = null
	var sourceBitmap: Bitmap? = null
	var faceToggleButton: ImageView? = null

	val faceStates = SparseArray<FaceState>()
	var paused = false
	var selectedFaceId: Int? = null
	var pendingPath: String? = null
	var pendingImageId: String? = null
	var pendingName: String? = null
	var selectedIndex = -1
	var pendingNavigationId = 0
	var autoRetake = true
	var restoredFromState = false
	var viewDestroyed = false
	var pendingNavigation = false
	var pendingFaceDialog = false

	//弹窗
	var loadingDialog: LoadingDialogFragment? = null
	var progressDialog: AlertDialogFragment? = null

	//recyclerView相关
	var faceAdapter: FaceListAdapter? = null
	var layoutManager: ScrollableLayoutManager? = null

	val binding: ToolbarPanelBinder by FragmentViewBinding(BindingInflater(11), null)

    //fragment基础
    override fun getMenuType(): Int {
        return getAppResources().getDimensionPixelSize(R.dimen.rw)
    }
    override fun getTitleResId(): Int {
        return R.string.a6a
    }
    override fun getScreenName(): String {
        return SCREEN_TAG
    }
    override fun getLayoutId(): Int {
        return R.layout.d7
    }

    override fun initData() {
        if (!isLoadingShowing() && faceAdapter != null) {
			if (!areAllFacesReady()) {
				showToast(LifecycleScopes.decode("", ""))
				return
			}

			val states = faceStates
			val size = states.size()
			var noneSelected = true
			for (i in 0 until size) {
				states.keyAt(i)
				val targetIndex = states.valueAt(i).selectedStyle
				val item = faceAdapter?.items?.getOrNull(targetIndex) as FaceDataItem?
				if (item != null) {
					Analytics2.logEvent(AnalyticsEvent.EditSave_Retake, item.name)
					noneSelected = false
				}
			}

			if (noneSelected) {
				Analytics2.logEvent(AnalyticsEvent.EditSave_Retake, LifecycleScopes.decode("", ""))
				presenter.onContinue()
				return
			}

			onSaveStart()
			Analytics2.logEventSimple()

			val p = presenter
			val view = p.view as RetakeView
			val fragmentView = (view as RetakeFragment).retakeView
			if (fragmentView != null) {
				val context = p.context
				if (ImageSaver.instance == null) {
					ImageSaver.instance = ImageSaver(context, 45)
				} else {
					ImageSaverConfig.requestType = 45
				}
				val saver = ImageSaver.instance!!
				saver.outputPath = BitmapFileUtils.createDefaultFilePath()
				saver.target = fragmentView
				saver.autoOpen = true
				saver.startSave(p, p)
				return
			}
			(view as PageNavigator).openPage(RetakeFragment::class.java)
        }
    }

    override fun setupListeners() {
       finishEditing()
    }

    override fun createPresenter(): SessionFlowItem {
        val sessionFlowItem = SessionFlowItem()
        EditorUtils.prepare()
        return sessionFlowItem
    }

    override fun createConfig(): LifecycleOwnerScope? {
        val supplier = ConfigSupplier(this, 15)
        return MiscUtils.create(FlowableSource(1, supplier))
    }

	override fun getEntranceTag(): String {
		return LifecycleScopes.decode("", "")
	}

	override fun getTitleText(): String {
		return getString(R.string.a6a)
	}

	override fun getPreviewScale(): Float {
		if (previewRect.isEmpty) {
			return 1.0f
		}
		val width = previewRect.width().toFloat()
		val height = previewRect.height().toFloat()
		return ScaleUtils.calculate(Analytics2.getScreenHeight(mContext), 2.0f, height, width)
	}

	override fun onRetakeFailed() {
		hideUnlockHint()
		val dialog = AlertDialogFragment()
		progressDialog = dialog
		dialog.message = resources.getString(R.string.a1x)
		dialog.mode = 1
		dialog.iconRes = R.drawable.sj
		dialog.isCancelable = false
		dialog.showCancel = false
		dialog.positiveLabel = resources.getString(R.string.wy)
		dialog.listener = FragmentEventHandler(this, 4)
		progressDialog!!.show(childFragmentManager)
	}

	// 检查所有面部状态是否满足要求
	fun areAllFacesReady(): Boolean {
		val adapter = faceAdapter ?: return true
		val states = faceStates
		val size = states.size()
		for (i in 0 until size) {
			states.keyAt(i)
			val targetIndex = states.valueAt(i).selectedStyle
			val item = adapter.items.getOrNull(targetIndex) as FaceDataItem?
			if (item != null && !item.isDefaultType() && !ContextUtils.isNetworkAvailable(mContext)) {
				return false
			}
		}
		return true
	}
	//关闭progressDialog
	fun dismissProgressDialog() {
		val dialog = progressDialog ?: return
		if (dialog.getDialog() != null && dialog.getDialog()!!.isShowing) {
			if (!dialog.isRemoving) {
				dialog.dismissAllowingStateLoss()
			}
		}
	}
	override fun onPathSelected(path: String) {}
	// 关闭加载对话框，并记录日志与清理引用
	fun dismissLoadingDialog() {
		loadingDialog?.dismissAllowingStateLoss()
		Logger4.log(LifecycleScopes.decode("", ""), LifecycleScopes.decode("", ""))
		loadingDialog = null
	}
	// 获取当前选中脸部状态
	fun getCurrentFaceState(): FaceState? {
		val states = faceStates
		if (states.size() == 0) return null
		val index = retakeView?.currentFaceIndex ?: -1
		return states.get(index)
	}
	fun showFaceDetectDialog(message: String?) {
		Analytics2.logEventWithParams(
			AnalyticsEvent.FaceDetect, LifecycleScopes.decode("", ""),
			Pair(LifecycleScopes.decode("", ""), LifecycleScopes.decode("", ""))
		)
		val dialog = AlertDialogFragment()
		progressDialog = dialog
		dialog.title = resources.getString(R.string.by)
		dialog.message = message
		dialog.isCancelable = false
		dialog.mode = 0
		dialog.iconRes = R.drawable.sj
		dialog.showCancel = false
		dialog.positiveLabel = resources.getString(R.string.wy)
		dialog.listener = FragmentEventHandler(this, 0)
		progressDialog!!.show(childFragmentManager)
	}

	fun finishEditing() {
		if (faceAdapter == null) {
			exitEditing()
			return
		}
		if (FragmentUtils.hasFragment(mActivity, SubPageFragment::class.java)) {
			openPage(SubPageFragment::class.java)
			return
		}
		if (FragmentUtils.hasFragment(mActivity, PopupFragment::class.java)) {
			openPage(PopupFragment::class.java)
			return
		}
		if (loadingDialog != null) {
			return
		}
		exitEditing()
	}

	fun exitEditing() {
		presenter.onContinue()
		if (checkRequest(25)) {
			val activity = mActivity as EditImageActivity
		}
	}

	fun startRetake(styleIndex: Int, unlocked: Boolean) {
		val state = getCurrentFaceState()
		if (state != null) {
			val adapter = faceAdapter!!
			val styleKey = (adapter.items[styleIndex] as FaceDataItem).styleKey
			state.pendingStyle = styleIndex
			state.results.put(
				styleIndex,
				ResultEntry(state.cacheDir() + File.separator + UUID.randomUUID().hashCode(), styleKey)
			)
			val processor = RetakeProcessor
			processor.stopped = false
			processor.taskType = 8
			val task = state.task
			val pvEvent = AnalyticsEvent.PV
			ProcessTracker.start("AIRetakeProcess")
			if (task != null && task.result != null) {
				BackgroundExecutor.execute(RetakeRunnable(processor, state, 0))
			} else {
				processor.running.set(true)
				val key = state.getResultPath(-1)
				val current = state.task
				if (current != null && key == current.key) {
					if (current.status == 0 || current.result == null) {
						BackgroundExecutor.execute(RetakeRunnable(processor, state, 1))
					}
				} else {
					RetakeProcessor.submit(key, 0, null, state)
					BackgroundExecutor.execute(RetakeRunnable(processor, state, 1))
				}
			}
			if (isAdded && loadingDialog == null) {
				val dialog = LoadingDialogFragment()
				dialog.isCancelable = false
				dialog.listener = LoadingCancelListener(this, 15)
				loadingDialog = dialog
				dialog.message = getString(R.string.a8j)
				dialog.unlocked = unlocked
				dialog.show(childFragmentManager)
				loadingDialog?.setProgress(RandomUtils.nextInt(5, 20))
			}
		}
	}

	fun onStyleSelected(position: Int, item: FaceDataItem) {
		val state = getCurrentFaceState()
		if (state != null) {
			val resultPath = state.getResultPath(position)
			if (!TextUtils.isEmpty(resultPath)) {
				retakeView?.setCurFaceBitmap(BitmapLoader.load(resultPath))
				faceAdapter?.select(position)
				state.selectedStyle = position
				updateActionState()
			} else {
				if (!MethodMatcher.isLandscape(mActivity)) {
					if (isLoadingShowing()) {
						hideLoading()
					}
					if (isAdded) {
						val dialog = AlertDialogFragment()
						progressDialog = dialog
						dialog.message = resources.getString(R.string.vm)
						dialog.iconRes = R.drawable.sl
						dialog.mode = 3
						dialog.showCancel = true
						dialog.positiveLabel = resources.getString(R.string.wy)
						dialog.listener = DialogListener(24)
						progressDialog!!.show(childFragmentManager)
					}
					return
				}
				selectedIndex = position
				if (ContextUtils.isNetworkAvailable(requireContext())) {
					startRetake(position, true)
				} else {
					val faceId = selectedFaceId
					if (faceId == null || faceId != position) {
						val styleItem = StyleItem()
						styleItem.iconUrl = item.iconUrl
						styleItem.source = getEntranceTag()
						styleItem.id = item.id
						styleItem.previewUrl = item.previewUrl
						styleItem.thumbUrl = item.previewUrl
						val products = ArrayList(BillingManager.getInstance().getProductList())
						for (entry in products) {
							val product = entry as ProductInfo
							if (LifecycleScopes.decode("", "").equals(product.productId, ignoreCase = true)) {
								styleItem.product = product
								styleItem.priceText = PriceFormatter.format(mContext, product.skuType, product.productId)
								break
							}
						}
						val activity = requireActivity()
						ActivityLauncher.openPurchase(activity as AppCompatActivity, styleItem, getEntranceTag())
					} else {
						startRetake(position, false)
					}
				}
			}
		}
		updateFaceButton()
	}

	override fun onFaceDetected(faceIndex: Int, faceData: FaceData) {
		if ((retakeView?.faceCount ?: 0) > 1) {
			ViewUtils.setVisible(faceToggleButton, true)
		}
		val editorView = retakeView
		if (editorView != null) {
			val faceBitmap = editorView.currentOriFaceBitmap
			if (faceBitmap != null) {
				val faceRect = retakeView?.faceRectF
				// 供后台任务读取的当前脸部状态
				val holder = Ref.ObjectRef<FaceState?>()
				holder.element = faceStates.get(faceIndex)
				if (holder.element == null) {
					faceStates.put(faceIndex, FaceState(faceBitmap, faceIndex, faceRect))
					holder.element = faceStates.get(faceIndex)
				}
				BackgroundExecutor.execute(FaceDataTask(10, faceData, holder))
				val current = getCurrentFaceState()
				val adapter = faceAdapter
				if (adapter != null && adapter.faceState != current) {
					adapter.faceState = current
					if (adapter.items.size > 1) {
						adapter.notifyItemRangeChanged(0, adapter.items.size, LifecycleScopes.decode("", ""))
					}
				}
				val selected = current?.selectedStyle ?: -1
				faceAdapter?.select(selected)
				layoutManager?.scrollToPositionWithOffset(selected, Analytics2.getScreenWidth(mContext) / 2)
				updateActionState()
			}
		}
	}

	// 显示提示对话框
	fun showTutorialDialog() {
		val dialog = AlertDialogFragment()
		progressDialog = dialog
		dialog.title = resources.getString(R.string.qa)
		dialog.message = resources.getString(R.string.q_)
		dialog.iconRes = R.drawable.s4
		dialog.mode = 0
		dialog.showCancel = true
		dialog.positiveLabel = resources.getString(R.string.wy)
		dialog.listener = DialogListener(26)
		val shown = progressDialog!!.show(childFragmentManager)
		if (paused && !shown) {
			pendingNavigation = true
		}
	}

	fun updateActionState() {
		if (areAllFacesReady()) {
			hideUnlockHint()
			return
		}
		showUnlockHint(LifecycleScopes.decode("", ""))
	}

	// 根据是否已有处理结果更新对比按钮显示
	fun updateFaceButton() {
		val button = compareButton
		val editorView = retakeView
		var hasResult = false
		if (editorView != null) {
			val results = editorView.faceBitmaps
			if (results.size() != 0) {
				val size = results.size()
				for (i in 0 until size) {
					results.keyAt(i)
					if ((results.valueAt(i) as FaceResult).bitmap != null) {
						hasResult = true
						break
					}
				}
			}
		}
		ViewUtils.setVisible(button, hasResult)
	}

	override fun computeLayoutSize(width: Int, height: Int): Rect {
		return Rect(0, 0, width, height - getMenuType() - ViewUtils.getToolbarHeight(mContext) - ViewUtils.getBottomBarHeight(mContext))
	}
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		if (!isEditRequested()) {
			val activity = mActivity
			if (activity != null) {
				ActivityLauncher.finish(activity)
				return
			}
		} else {
			EditorUtils.getCurrentItem()?.let { sourceBitmap = it.getBitmap() }
			if (!BitmapUtils.isValid(sourceBitmap)) {
				openPage(RetakeFragment::class.java)
				return
			}
			// 初始化视图尺寸
			val editorView = retakeView!!
			val bitmap = sourceBitmap
			if (bitmap != null && BitmapUtils.isValid(bitmap)) {
				editorView.sourceBitmap = bitmap
				val bitmapWidth = bitmap.width.toFloat()
				val bitmapHeight = bitmap.height.toFloat()
				editorView.imageRect.set(0.0f, 0.0f, bitmapWidth, bitmapHeight)
				val boundSize = (if (bitmapWidth < bitmapHeight) bitmapHeight else bitmapWidth) / 15.0f
				editorView.bounds.set(0.0f, 0.0f, boundSize, boundSize)
				if (!BitmapUtils.isValid(editorView.maskBitmap)) {
					editorView.maskBitmap = BitmapUtils.decodeResource(
						editorView.context.resources,
						R.drawable.a0x
					)
				}
				editorView.updateFitMatrix()
				editorView.updateDisplayRect()
				editorView.invalidate()
			}
			retakeView!!.visibility = View.VISIBLE
			if (MethodMatcher.isLandscape(requireContext())) {
				showLoadingDialog()
				ImageProcessor.detectFaces(mContext, sourceBitmap, YesNoHandler(this, 7))
				return
			}
			if (isLoadingShowing()) {
				hideLoading()
			}
			if (isAdded) {
				val dialog = AlertDialogFragment()
				progressDialog = dialog
				dialog.message = resources.getString(R.string.vm)
				dialog.iconRes = R.drawable.sl
				dialog.mode = 3
				dialog.showCancel = true
				dialog.positiveLabel = resources.getString(R.string.wy)
				dialog.listener = FragmentEventHandler(this, 5)
				progressDialog!!.show(childFragmentManager)
			}
		}
	}
	override fun onDestroyView() {
		// 移除视图、清理引用（防止内存泄漏）
		ViewUtils.clearTouchListener(compareButton)
		ViewUtils.setVisible(compareButton, false)
		super.onDestroyView()
		BillingManager.getInstance().unregisterListener(this)
		if (viewDestroyed || isDetached) return
		if (container != null) {
			retakeView?.setFaceListener(null)
			container?.removeAllViews()
			ViewUtils.setVisible(container, false)
		}
		viewDestroyed = true
		dismissProgressDialog()
		RetakeProcessor.stopped = true
		dismissLoadingDialog()
		progressDialog = null
		hideUnlockHint()
		hideLoading()
		BillingManager.getInstance().removePurchaseListener(this)
		val states = faceStates
		val size = states.size()
		for (i in 0 until size) {
			states.keyAt(i)
			val state = states.valueAt(i)
			BackgroundExecutor.execute(FaceStateRelease(state, 17))
		}
		states.clear()
		ViewUtils.setVisible(faceToggleButton, false)
		faceToggleButton?.setOnClickListener(null)
		faceToggleButton = null
	}
	override fun onPause() {
		super.onPause()
		paused = true
	}
	override fun onResume() {
		super.onResume()
		paused = false
		if (restoredFromState && !FragmentUtils.hasFragment(mActivity, ShopItemFragment::class.java)) {
			try {
				AdManager.setPendingAction(AdAction(3))
				AdManager.showPending()
			} catch (ignored: Exception) {
			}
		}
		if (pendingFaceDialog) {
			pendingFaceDialog = false
			val state = pendingNavigationId
			if (isAdded && !FragmentUtils.hasFragment(mActivity, ProgressDialog2::class.java)) {
				ProgressDialog2.newInstance(state).show(childFragmentManager)
			}
		}
		if (pendingNavigation) {
			pendingNavigation = false
			showTutorialDialog()
		}
		if (presenter.saveSucceeded) {
			openPage(RetakeFragment::class.java)
		}
	}
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putBoolean(LifecycleScopes.decode("", ""), autoRetake)
		outState.putBoolean(LifecycleScopes.decode("", ""), pendingNavigation)
		outState.putBoolean(LifecycleScopes.decode("", ""), pendingFaceDialog)
		outState.putInt(LifecycleScopes.decode("", ""), pendingNavigationId)
		if (!TextUtils.isEmpty(pendingPath)) {
			outState.putString(LifecycleScopes.decode("", ""), pendingPath)
		}
		if (!TextUtils.isEmpty(pendingName)) {
			outState.putString(LifecycleScopes.decode("", ""), pendingName)
		}
		if (!TextUtils.isEmpty(pendingImageId)) {
			outState.putString(LifecycleScopes.decode("", ""), pendingImageId)
		}
		outState.putInt(LifecycleScopes.decode("", ""), selectedIndex)
		val faceId = selectedFaceId
		if (faceId != null) {
			outState.putInt(LifecycleScopes.decode("", ""), faceId)
		}
	}
	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
		super.onSharedPreferenceChanged(sharedPreferences, key)
		if (TextUtils.equals(key, LifecycleScopes.decode("", "")) && ContextUtils.isNetworkAvailable(mContext)) {
			val adapter = faceAdapter
			if (adapter != null) {
				adapter.notifyItemRangeChanged(0, adapter.itemCount)
			}
		}
	}
	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		// 状态恢复
		super.onViewStateRestored(savedInstanceState)
		if (savedInstanceState != null) {
			autoRetake = savedInstanceState.getBoolean(LifecycleScopes.decode("", ""))
			pendingNavigation = savedInstanceState.getBoolean(LifecycleScopes.decode("", ""))
			pendingFaceDialog = savedInstanceState.getBoolean(LifecycleScopes.decode("", ""))
			pendingNavigationId = savedInstanceState.getInt(LifecycleScopes.decode("", ""), 0)
			pendingPath = savedInstanceState.getString(LifecycleScopes.decode("", ""))
			pendingImageId = savedInstanceState.getString(LifecycleScopes.decode("", ""))
			pendingName = savedInstanceState.getString(LifecycleScopes.decode("", ""))
			selectedIndex = savedInstanceState.getInt(LifecycleScopes.decode("", ""), -1)
			selectedFaceId =
				if (savedInstanceState.containsKey(LifecycleScopes.decode("", ""))) Integer.valueOf(
					savedInstanceState.getInt(
						LifecycleScopes.decode("", "")
					)
				) else null
			EventBus2.instance.get(EventPayload::class.java).post(EventPayload(100))
		}
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val context = mContext
		NetworkUtils.init(context)
		// 完整性校验，不一致时终止
		try {
			val signature = IntegrityChecker.getSignature(context).substring(796, 827)
			val bytes = signature.toByteArray(Charsets.UTF_8)
			val expected = "".toByteArray(Charsets.UTF_8)
			if (System.currentTimeMillis() % 2 == 0L) {
				val limit = IntegrityChecker.random.nextInt(0, bytes.size / 2)
				var idx = 0
				var result: Int
				while (true) {
					if (idx > limit) {
						result = 134217728
						break
					}
					if (bytes[idx] != expected[idx]) {
						result = 16
						break
					}
					idx++
				}
				if ((result xor 0x8000000) != 0) {
					IntegrityChecker.fail()
				}
			} else if (!Arrays.equals(expected, bytes)) {
				IntegrityChecker.fail()
			}
		} catch (e: Exception) {
			e.printStackTrace()
			IntegrityChecker.fail()
		}
		if (!isEditRequested()) {
			val activity = mActivity
			if (activity != null) {
				ActivityLauncher.closeFragment(activity, RetakeFragment::class.java)
			}
			return
		}
		val item = EditorUtils.getCurrentItem()
		if (item != null) {
			sourceBitmap = item.getBitmap()
		}

		restoredFromState = savedInstanceState != null
		val layout = createContainer()
		container = layout
		if (layout != null) {
			ViewUtils.setVisible(layout, true)
			if ((container?.childCount ?: 0) > 0) {
				container?.removeAllViews()
			}
			val editorView = LayoutInflater.from(getContext())
				.inflate(R.layout.hd, container, true)
				.findViewById<RetakeEditorView>(R.id.n0)
			retakeView = editorView
			editorView!!.setFaceListener(this)
		}
		if (compareButton != null) {
			updateFaceButton()
			compareButton.isEnabled = true
			compareButton.setOnTouchListener(PreviewTouchListener(this, 15))
		}

		val toggleButton = mActivity.findViewById<ImageView>(R.id.f9)
		faceToggleButton = toggleButton
		toggleButton?.setOnClickListener(ViewClickListener(this, 17))
		val facesCopy = ListSnapshots.getStyles()
		LifecycleScopes.decode("", "")

		val adapter = FaceListAdapter(R.layout.fs, 1, facesCopy)
		adapter.selectedPosition = -1
		adapter.callback = DispatchingCallback(this, 12)
		faceAdapter = adapter

		layoutManager = ScrollableLayoutManager(mContext)

		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = faceAdapter
		if (ImageProcessor.isReady()) {
			ViewUtils.setVisible(binding.recyclerView, true)
		}
		confirmButton.isEnabled = true
		BillingManager.getInstance().getProductList()
		BillingManager.getInstance().addPurchaseListener(this)
		BillingManager.getInstance().registerListener(this)
		PendingRequests.codes.add(26)
		val eventBus = EventBus2.instance
		eventBus.get(ResultEvent::class.java).observe(viewLifecycleOwner, ObserverAdapter(FragmentEventHandler(this, 1), 8))
		eventBus.get(TaskEvent::class.java).observe(viewLifecycleOwner, ObserverAdapter(FragmentEventHandler(this, 2), 8))
		eventBus.get(SelectionEvent::class.java).observe(viewLifecycleOwner, ObserverAdapter(FragmentEventHandler(this, 3), 8))
		LifecycleScopes.launch(viewLifecycleOwner.lifecycleScope, null, null, RetakeStateJob(this, null), 3)
		val dispatcher = requireActivity().onBackPressedDispatcher
		dispatcher.addCallback(viewLifecycleOwner, ViewEventListener(this, 8))
	}

	override fun onItemClicked(facePosition: Int, logFlag: String) {	}

	override fun onFlagChanged(logFlag: String, updateImmediately: Boolean) { }

	override fun onPurchaseResult(requestCode: Int, resultCode: Boolean) {
		if (requestCode == 39 && resultCode) {
			val logTag = LifecycleScopes.decode("", "")
			Logger4.log(SCREEN_TAG, logTag)

			faceAdapter!!.setItems(ListSnapshots.getStyles())
			BillingManager.getInstance().removePurchaseListener(this)
		}
	}
	override fun onPurchaseUpdated(objectId: String?) {
		if (LifecycleScopes.decode("", "") == objectId) {
			if (BillingManager.getInstance().isPurchased(LifecycleScopes.decode("", ""))) {
				dismissProgressDialog()
				val editorView = retakeView
				if (editorView != null) {
					val face = editorView.faces.getOrNull(0) as FaceData?
					if (face != null) {
						val listener = editorView.listener
						listener?.onFaceDetected(0, face)
					}
				}
			}
		}
	}

	companion object {
		val SCREEN_TAG: String = LifecycleScopes.decode("", "")
	}
}

/*
 * Drives a face retake editor: it puts the current photo into a RetakeEditorView, runs face
 * detection, and lists styles in a RecyclerView through faceAdapter. Each detected face gets a
 * RetakeRequest in faceStates, keyed by face index. Picking a style shows a cached result, or
 * starts a background retake through TaskExecutor under a loading dialog, or opens a purchase
 * page. onViewCreated builds views and observers, and onActivityCreated loads the bitmap and
 * starts detection. initData hands retakeView to a shared RetakeSaver, and onDestroyView cancels
 * the shared config and releases every face state.
 */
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
import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeSession
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ScrollableLayoutManager

class RetakeFragment : BaseEditFragment<RetakeView, SessionFlowItem>(), RetakeView, TaskListener,
    ViewCallback, PickerListener {
    //自定义相关
	var container: FrameLayout? = null
	@JvmField var retakeView: RetakeEditorView? = null
	@JvmField var sourceBitmap: Bitmap? = null
	var faceToggleButton: ImageView? = null

	/**
	 * One RetakeRequest per face index. onFaceSelected creates each entry when that face is first
	 * selected, and getCurrentFaceState reads the entry through retakeView.currentFaceIndex.
	 * onDestroyView clears the array after passing each entry to a DispatchRunnable.
	 */
	val faceStates = SparseArray<RetakeRequest>()
	/**
	 * True between onPause and onResume; showTutorialDialog uses it to postpone a dialog that
	 * could not be shown.
	 */
	@JvmField var paused = false
	/**
	 * When this equals the tapped style position, a non-premium user starts the retake directly
	 * instead of reaching the purchase page; it is saved only when non-null.
	 */
	var selectedFaceId: Int? = null
	var pendingPath: String? = null
	var pendingImageId: String? = null
	var pendingName: String? = null
	/**
	 * Last style position requested while online; -1 means none, and it is also the restore
	 * default.
	 */
	@JvmField var selectedIndex = -1
	@JvmField var pendingNavigationId = 0
	var autoRetake = true
	/**
	 * Set when onViewCreated received a saved state; onResume then restarts LifecycleDelegate.
	 */
	var restoredFromState = false
	/**
	 * Makes the main cleanup in onDestroyView run at most once.
	 */
	var viewDestroyed = false
	@JvmField var pendingNavigation = false
	/**
	 * Consumed by onResume, which shows PromoDialogFragment with pendingNavigationId.
	 */
	var pendingFaceDialog = false

	//弹窗
	@JvmField var loadingDialog: LoadingDialogFragment? = null
	/**
	 * Every dialog builder below overwrites this field, so dismissProgressDialog can only close
	 * the most recently created ConfirmDialog.
	 */
	var progressDialog: ConfirmDialog? = null

	//recyclerView相关
	@JvmField var faceAdapter: ItemAdapter? = null
	var layoutManager: ScrollableLayoutManager? = null

	val binding: ToolbarPanelBinder by LazyBinding(ViewBindingFactory(11), null)

    //fragment基础
    override fun getMenuType(): Int {
        // Pixel height of the bottom menu, which computeLayoutSize subtracts from the available
        // height.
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

    /**
     * Save entry point, skipped while loading or before the adapter exists. A non-premium user
     * with any non-default style gets a toast and nothing is saved. If no face has a valid style
     * index, the fragment logs once and continues without saving. Otherwise it configures the
     * shared RetakeSaver and starts it.
     */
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
				// A face that never picked a style keeps selectedStyle -1, so getOrNull yields
				// null and that face counts as unselected.
				val item = faceAdapter?.items?.getOrNull(targetIndex) as FaceDataItem?
				if (item != null) {
					Analytics2.logEvent(AnalyticsEvent2.EditSave_Retake, item.name)
					noneSelected = false
				}
			}

			if (noneSelected) {
				Analytics2.logEvent(AnalyticsEvent2.EditSave_Retake, LifecycleScopes.decode("", ""))
				presenter.onContinue()
				return
			}

			onSaveStart()
			Analytics2.flush()

			val p = presenter
			val view = p.view as RetakeView
			val fragmentView = (view as RetakeFragment).retakeView
			if (fragmentView != null) {
				val context = p.context
				// The first save builds the saver with 45; later saves reuse the instance and set
				// ImageSaver.maxSize to 45 instead.
				if (RetakeSaver.instance == null) {
					RetakeSaver.instance = RetakeSaver(context, 45)
				} else {
					ImageSaver.maxSize = 45
				}
				val saver = RetakeSaver.instance!!
				// Each save gets a fresh default output path and renders from the editor view; the
				// presenter is passed as both callbacks.
				saver.outputPath = BitmapFileUtils.createDefaultFilePath()
				saver.target = fragmentView
				saver.autoOpen = true
				saver.startSave(p, p)
				return
			}
			(view as BaseEditFragment2<*, *>).openPage(RetakeFragment::class.java)
        }
    }

    override fun setupListeners() {
       finishEditing()
    }

    override fun createPresenter(): SessionFlowItem {
        val sessionFlowItem = SessionFlowItem()
        // Resets the shared photo transform before the presenter is created.
        EditorUtils.resetPhotoTransform()
        return sessionFlowItem
    }

    override fun createConfig(): TransitionConfig? {
        val supplier = TaskSupplier(this, 15)
        return TransitionConfigs.create(supplier)
    }

	fun getEntranceTag(): String {
		return LifecycleScopes.decode("", "")
	}

	override fun getTitleText(): String {
		return getString(R.string.a6a)
	}

	override fun getScale(): Float {
		// An empty previewRect has a zero or negative width or height, so a fixed scale of 1 is
		// returned until it has a size.
		if (previewRect.isEmpty) {
			return 1.0f
		}
		val width = previewRect.width().toFloat()
		val height = previewRect.height().toFloat()
		return MathUtils.computeScale(Analytics2.getScreenHeight(mContext).toFloat(), 2.0f, height, width)
	}

	/**
	 * Non-cancelable dialog without a close button, so FragmentEventHandler(this, 4) on the
	 * positive button is the only way out.
	 */
	override fun onMultipleFaces() {
		hideUnlockHint()
		val dialog = ConfirmDialog()
		progressDialog = dialog
		dialog.message = resources.getString(R.string.a1x)
		dialog.style = 1
		dialog.iconRes = R.drawable.sj
		dialog.isCancelable = false
		dialog.showClose = false
		dialog.positiveText = resources.getString(R.string.wy)
		dialog.onPositiveClick = FragmentEventHandler(this, 4)
		progressDialog!!.show(childFragmentManager)
	}

	// 检查所有面部状态是否满足要求
	fun areAllFacesReady(): Boolean {
		// With no adapter there are no selectable styles, so nothing can be locked.
		val adapter = faceAdapter ?: return true
		val states = faceStates
		val size = states.size()
		for (i in 0 until size) {
			states.keyAt(i)
			val targetIndex = states.valueAt(i).selectedStyle
			val item = adapter.items.getOrNull(targetIndex) as FaceDataItem?
			if (item != null && !item.isDefaultType() && !NetworkUtils.isPremium(mContext)) {
				return false
			}
		}
		return true
	}
	//关闭progressDialog
	fun dismissProgressDialog() {
		val dialog = progressDialog ?: return
		// Dismisses only a dialog that is showing and not already being removed.
		// dismissAllowingStateLoss also works after instance state has been saved.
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
		// Clearing the reference lets startRetake create a new dialog and stops finishEditing from
		// ignoring exit requests.
		loadingDialog = null
	}
	// 获取当前选中脸部状态
	fun getCurrentFaceState(): RetakeRequest? {
		val states = faceStates
		if (states.size() == 0) return null
		val index = retakeView?.currentFaceIndex ?: -1
		return states.get(index)
	}
	/**
	 * Logs the detection event, then shows a non-cancelable error dialog with the given message
	 * and only a positive button.
	 */
	fun showFaceDetectDialog(message: String?) {
		Analytics2.logEventWithParams(
			AnalyticsEvent2.FaceDetect, LifecycleScopes.decode("", ""),
			Pair(LifecycleScopes.decode("", ""), LifecycleScopes.decode("", ""))
		)
		val dialog = ConfirmDialog()
		progressDialog = dialog
		dialog.title = resources.getString(R.string.by)
		dialog.message = message
		dialog.isCancelable = false
		dialog.style = 0
		dialog.iconRes = R.drawable.sj
		dialog.showClose = false
		dialog.positiveText = resources.getString(R.string.wy)
		dialog.onPositiveClick = FragmentEventHandler(this, 0)
		progressDialog!!.show(childFragmentManager)
	}

	/**
	 * Checked in order: no adapter means exit at once; an open reward-unlock or exit-confirm
	 * fragment is routed to openPage; an active loading dialog blocks the exit; otherwise the
	 * editor exits.
	 */
	override fun finishEditing() {
		if (faceAdapter == null) {
			exitEditing()
			return
		}
		if (FragmentChecker.hasFragment(mActivity, RewardUnlockFragment::class.java)) {
			openPage(RewardUnlockFragment::class.java)
			return
		}
		if (FragmentChecker.hasFragment(mActivity, ExitConfirmDialogFragment::class.java)) {
			openPage(ExitConfirmDialogFragment::class.java)
			return
		}
		if (loadingDialog != null) {
			return
		}
		exitEditing()
	}

	fun exitEditing() {
		presenter.onContinue()
		if (isIntentTarget(25)) {
			val activity = mActivity as EditImageActivity
		}
	}

	/**
	 * Only acts when the current face has a state. It records an ImageEntry with a random file
	 * name under the face's cache directory for this style, and resets the shared config to not
	 * cancelled with 8 retries. A holder that already has a value runs RetakeRunnable mode 0;
	 * otherwise the runnable starts in mode 1. A single loading dialog is then shown.
	 */
	fun startRetake(styleIndex: Int, unlocked: Boolean) {
		val state = getCurrentFaceState()
		if (state != null) {
			val adapter = faceAdapter!!
			val styleKey = (adapter.items[styleIndex] as FaceDataItem).styleKey
			// pairKey marks which style the pending result belongs to.
			state.pairKey = styleIndex
			state.pairs.put(
				styleIndex,
				ImageEntry(state.cacheDir() + File.separator + UUID.randomUUID().hashCode(), styleKey)
			)
			val processor = RetakeConfigHolder.config
			processor.cancelled = false
			processor.retriesLeft = 8
			val task = state.valueHolder
			val pvEvent = AnalyticsEvent2.PV
			EditLogger.log("AIRetakeProcess")
			if (task != null && task.value != null) {
				TaskExecutor.execute(RetakeRunnable(processor, state, 0))
			} else {
				processor.running.set(true)
				val key = state.getResultPath(-1)
				val current = state.valueHolder
				// When the holder's label already equals getResultPath(-1), no new task is
				// recorded; a runnable only starts if that holder has a zero count or no value, so
				// a holder with both is left as it is.
				if (current != null && key == current.label) {
					if (current.count == 0 || current.value == null) {
						TaskExecutor.execute(RetakeRunnable(processor, state, 1))
					}
				} else {
					RetakeSession.recordTask(key, 0, null, state)
					TaskExecutor.execute(RetakeRunnable(processor, state, 1))
				}
			}
			// Only one loading dialog exists at a time, and isAdded is required because
			// childFragmentManager needs an attached fragment.
			if (isAdded && loadingDialog == null) {
				val dialog = LoadingDialogFragment()
				dialog.isCancelable = false
				dialog.listener = ViewStateHolder(this, 15)
				loadingDialog = dialog
				dialog.message = getString(R.string.a8j)
				// Set from unlocked: true on the premium path and false on the selectedFaceId
				// path.
				dialog.showContainer = unlocked
				dialog.showSafely(childFragmentManager)
				// Starts the bar at a random value between 5 and 20 rather than at zero.
				loadingDialog?.updateProgress(RandomUtils.nextInt(5, 20))
			}
		}
	}

	/**
	 * If the face already has a result for this style, it is shown and selected immediately.
	 * Offline, an error dialog is shown and the method returns. Otherwise premium users start a
	 * retake, and non-premium users start one only when selectedFaceId equals the position;
	 * everyone else is sent to the purchase page.
	 */
	fun onStyleSelected(position: Int, item: FaceDataItem) {
		val state = getCurrentFaceState()
		if (state != null) {
			val resultPath = state.getResultPath(position)
			if (!TextUtils.isEmpty(resultPath)) {
				retakeView?.setCurFaceBitmap(BitmapLoader.load(resultPath))
				faceAdapter?.setSelectedPosition(position)
				// selectedStyle changes only on this cached-result path; it is the index
				// areAllFacesReady and initData read.
				state.selectedStyle = position
				updateActionState()
			} else {
				if (!ConfigurationUtils.isConnected(mActivity)) {
					if (isLoadingShowing()) {
						hideLoading()
					}
					if (isAdded) {
						val dialog = ConfirmDialog()
						progressDialog = dialog
						dialog.message = resources.getString(R.string.vm)
						dialog.iconRes = R.drawable.sl
						dialog.style = 3
						dialog.showClose = true
						dialog.positiveText = resources.getString(R.string.wy)
						dialog.onPositiveClick = DialogListener(24)
						progressDialog!!.show(childFragmentManager)
					}
					return
				}
				// Recorded before branching, so the position survives into saved state even when
				// the purchase page opens.
				selectedIndex = position
				if (NetworkUtils.isPremium(requireContext())) {
					startRetake(position, true)
				} else {
					val faceId = selectedFaceId
					if (faceId == null || faceId != position) {
						val styleItem = EditRequest()
						styleItem.coverUrl = item.iconUrl
						styleItem.source = getEntranceTag()
						styleItem.id = item.id
						styleItem.previewUrl = item.previewUrl
						styleItem.url = item.previewUrl
						// Scans a copy of the featured list for the first product whose key
						// matches case-insensitively; if none matches, itemData and label stay
						// unset.
						val products = ArrayList(ResourceRepository.getInstance().getFeaturedList())
						for (entry in products) {
							val product = entry as ItemData
							if (LifecycleScopes.decode("", "").equals(product.key, ignoreCase = true)) {
								styleItem.itemData = product
								styleItem.label = product.label
								break
							}
						}
						val activity = requireActivity()
						PurchaseLauncher.openPurchase(activity as AppCompatActivity, styleItem, getEntranceTag())
					} else {
						startRetake(position, false)
					}
				}
			}
		}
		// Runs on every path except the offline early return, including when there is no current
		// face state.
		updateFaceButton()
	}

	/**
	 * Shows the face toggle when more than one face exists; it is never hidden here. The face's
	 * RetakeRequest is created on first visit from the original face bitmap, index and rect. The
	 * adapter is then pointed at the current state and its selection and scroll position are
	 * restored.
	 */
	override fun onFaceSelected(faceIndex: Int, faceData: FaceItem) {
		if ((retakeView?.faceCount ?: 0) > 1) {
			ViewUtils.setVisible(faceToggleButton, true)
		}
		val editorView = retakeView
		if (editorView != null) {
			val faceBitmap = editorView.currentOriFaceBitmap
			if (faceBitmap != null) {
				val faceRect = retakeView?.faceRectF
				// 供后台任务读取的当前脸部状态
				val holder = Ref.ObjectRef<RetakeRequest?>()
				holder.element = faceStates.get(faceIndex)
				if (holder.element == null) {
					faceStates.put(faceIndex, RetakeRequest(faceBitmap, faceIndex, faceRect))
					holder.element = faceStates.get(faceIndex)
				}
				TaskExecutor.execute(DispatchTask4(10, faceData, holder))
				val current = getCurrentFaceState()
				val adapter = faceAdapter
				// The reference comparison skips a redundant refresh when the same face state is
				// already bound.
				if (adapter != null && adapter.counts != current) {
					adapter.counts = current
					if (adapter.items.size > 1) {
						adapter.notifyItemRangeChanged(0, adapter.items.size, LifecycleScopes.decode("", ""))
					}
				}
				val selected = current?.selectedStyle ?: -1
				faceAdapter?.setSelectedPosition(selected)
				// With no chosen style the position is -1; the offset is half the screen width.
				layoutManager?.scrollToPositionWithOffset(selected, Analytics2.getScreenWidth(mContext) / 2)
				updateActionState()
			}
		}
	}

	// 显示提示对话框
	fun showTutorialDialog() {
		val dialog = ConfirmDialog()
		progressDialog = dialog
		dialog.title = resources.getString(R.string.qa)
		dialog.message = resources.getString(R.string.q_)
		dialog.iconRes = R.drawable.s4
		dialog.style = 0
		dialog.showClose = true
		dialog.positiveText = resources.getString(R.string.wy)
		dialog.onPositiveClick = DialogListener(26)
		val shown = progressDialog!!.showSafely(childFragmentManager)
		if (paused && !shown) {
			pendingNavigation = true
		}
	}

	/**
	 * Shows the unlock hint while any face uses a locked style, otherwise hides it.
	 */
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
			val results = editorView.pieces
			if (results.size() != 0) {
				val size = results.size()
				for (i in 0 until size) {
					results.keyAt(i)
					if (results.valueAt(i).bitmap != null) {
						hasResult = true
						break
					}
				}
			}
		}
		ViewUtils.setVisible(button, hasResult)
	}

	override fun computeLayoutSize(width: Int, height: Int): Rect {
		// Example: height 2000, menu 300, toolbar 150 and bottom padding 50 leave a 2000×1500 area
		// when the width is 2000.
		return Rect(0, 0, width, height - getMenuType() - ViewUtils.getToolbarHeight(mContext) - ViewUtils.getBottomPadding(mContext))
	}
	/**
	 * Without an edit request it navigates back. Otherwise it loads the current bitmap into the
	 * editor, or calls openPage if the bitmap is invalid. Online, it shows loading and detects
	 * faces asynchronously; offline, it shows an error dialog instead.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		if (!isEditRequested()) {
			val activity = mActivity
			if (activity != null) {
				Navigator2.goBack(activity)
				return
			}
		} else {
			EditorUtils.currentPhoto()?.let { sourceBitmap = it.getCurrentBitmap() }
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
				// The mask is a square of the longer side divided by 15; a 3000×2000 bitmap gives
				// a 200×200 mask rect.
				val boundSize = (if (bitmapWidth < bitmapHeight) bitmapHeight else bitmapWidth) / 15.0f
				editorView.maskRect.set(0.0f, 0.0f, boundSize, boundSize)
				if (!BitmapUtils.isValid(editorView.maskBitmap)) {
					editorView.maskBitmap = BitmapUtils.decodeResource(
						editorView.context.resources,
						R.drawable.a0x
					)
				}
				// Fit matrix first, then the view matrix, then a redraw; the matrices depend on
				// imageRect set above.
				editorView.updateFitMatrix()
				editorView.updateMatrix()
				editorView.invalidate()
			}
			// retakeView must already have been inflated by onViewCreated.
			retakeView!!.visibility = View.VISIBLE
			if (ConfigurationUtils.isConnected(requireContext())) {
				showLoading()
				FaceDetectionHelper.detectFacesAsync(mContext, sourceBitmap, FaceDetectLambda(this, 7))
				return
			}
			if (isLoadingShowing()) {
				hideLoading()
			}
			if (isAdded) {
				val dialog = ConfirmDialog()
				progressDialog = dialog
				dialog.message = resources.getString(R.string.vm)
				dialog.iconRes = R.drawable.sl
				dialog.style = 3
				dialog.showClose = true
				dialog.positiveText = resources.getString(R.string.wy)
				dialog.onPositiveClick = FragmentEventHandler(this, 5)
				progressDialog!!.show(childFragmentManager)
			}
		}
	}
	/**
	 * Compare-button cleanup runs before super on every call. The rest is guarded by viewDestroyed
	 * and isDetached so it runs once.
	 */
	override fun onDestroyView() {
		// 移除视图、清理引用（防止内存泄漏）
		ViewUtils.clearTouchListener(compareButton)
		ViewUtils.setVisible(compareButton, false)
		super.onDestroyView()
		ResourceRepository.removePickerListener(this)
		if (viewDestroyed || isDetached) return
		if (container != null) {
			retakeView?.setFaceListener(null)
			container?.removeAllViews()
			ViewUtils.setVisible(container, false)
		}
		viewDestroyed = true
		dismissProgressDialog()
		// Marks the shared config cancelled; it is the same object whose flag startRetake resets.
		RetakeConfigHolder.config.cancelled = true
		dismissLoadingDialog()
		progressDialog = null
		hideUnlockHint()
		hideLoading()
		ResourceRepository.getInstance().removeObserver(this)
		val states = faceStates
		val size = states.size()
		for (i in 0 until size) {
			states.keyAt(i)
			val state = states.valueAt(i)
			// Each face state is handed to a background DispatchRunnable before the array is
			// cleared.
			TaskExecutor.execute(DispatchRunnable(state, 17))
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
		// Exceptions from restarting LifecycleDelegate are swallowed so resume continues.
		if (restoredFromState && !FragmentChecker.hasFragment(mActivity, RewardUnlockFragment::class.java)) {
			try {
				LifecycleDelegate.setListener(CutoutHelper(3))
				LifecycleDelegate.start()
			} catch (ignored: Exception) {
			}
		}
		if (pendingFaceDialog) {
			pendingFaceDialog = false
			val state = pendingNavigationId
			if (isAdded && !FragmentChecker.hasFragment(mActivity, PromoDialogFragment::class.java)) {
				PromoDialogFragment.newInstance(state).showSafely(childFragmentManager)
			}
		}
		if (pendingNavigation) {
			pendingNavigation = false
			showTutorialDialog()
		}
		// A finished save reported by the presenter triggers openPage on resume.
		if (presenter.saveSucceeded) {
			openPage(RetakeFragment::class.java)
		}
	}
	/**
	 * Strings are written only when non-empty, and selectedFaceId only when non-null, so restore
	 * can use containsKey to rebuild a null.
	 */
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
		// A matching preference change while premium rebinds all items, for example to refresh
		// their locked state.
		if (TextUtils.equals(key, LifecycleScopes.decode("", "")) && NetworkUtils.isPremium(mContext)) {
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
			// Missing keys restore as 0 for the navigation id and -1 for selectedIndex, matching
			// the field defaults.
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
			// After restoring the fields, posts ParcelableZero(100) on the event bus.
			EventBus2.instance.get(ParcelableZero::class.java).post(ParcelableZero(100))
		}
	}
	/**
	 * Runs the signature check first, then the edit-request check, then builds the editor view,
	 * compare button, face toggle, style list, observers, a state job and a back-press callback,
	 * all tied to the view lifecycle.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val context = mContext
		SignatureChecker.verifySignature(context)
		// 完整性校验，不一致时终止
		try {
			val signature = SignatureChecker.getSignature(context).substring(796, 827)
			val bytes = signature.toByteArray(Charsets.UTF_8)
			val expected = "".toByteArray(Charsets.UTF_8)
			if (System.currentTimeMillis() % 2 == 0L) {
				val limit = SignatureChecker.random.nextInt(0, bytes.size / 2)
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
				// result is 134217728, which equals 0x8000000, only when every compared byte up to
				// limit matched; then the xor is zero, and a mismatch leaves 16, which makes it
				// nonzero.
				if ((result xor 0x8000000) != 0) {
					SignatureChecker.throwExitReturned()
				}
			} else if (!Arrays.equals(expected, bytes)) {
				SignatureChecker.throwExitReturned()
			}
		} catch (e: Exception) {
			e.printStackTrace()
			// Any exception during the comparison also ends in throwExitReturned.
			SignatureChecker.throwExitReturned()
		}
		if (!isEditRequested()) {
			val activity = mActivity
			if (activity != null) {
				ActivityLauncher.closeFragment(activity, RetakeFragment::class.java)
			}
			return
		}
		val item = EditorUtils.currentPhoto()
		if (item != null) {
			sourceBitmap = item.getCurrentBitmap()
		}

		restoredFromState = savedInstanceState != null
		val layout = createContainer()
		container = layout
		if (layout != null) {
			ViewUtils.setVisible(layout, true)
			// Leftover children are removed before inflating, so the container holds only one
			// editor view.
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
			compareButton.setOnTouchListener(DropdownTouchListener(this, 15))
		}

		val toggleButton = mActivity.findViewById<ImageView>(R.id.f9)
		faceToggleButton = toggleButton
		toggleButton?.setOnClickListener(ViewClickListener(this, 17))
		val facesCopy = ListSnapshots.getStyles()
		LifecycleScopes.decode("", "")

		val adapter = ItemAdapter(R.layout.fs, 1, facesCopy)
		// The list starts with no style selected until onFaceSelected restores a face's choice.
		adapter.selectedPosition = -1
		RecyclerViewHelper.getOrCreate(binding.recyclerView).adapterObserver = DispatchingCallback(this, 12)
		faceAdapter = adapter

		layoutManager = ScrollableLayoutManager(mContext)

		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = faceAdapter
		// The list is shown only once FaceDetectionHelper reports ready.
		if (FaceDetectionHelper.isReady()) {
			ViewUtils.setVisible(binding.recyclerView, true)
		}
		confirmButton.isEnabled = true
		ResourceRepository.getInstance().getFeaturedList()
		ResourceRepository.getInstance().addObserver(this)
		ResourceRepository.addPickerListener(this)
		AppState.openedTools.add(26)
		val eventBus = EventBus2.instance
		// Observers are bound to viewLifecycleOwner, so they stop with the view and do not outlive
		// onDestroyView.
		eventBus.get(RetakeEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(FragmentEventHandler(this, 1), 8))
		eventBus.get(TaskEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(FragmentEventHandler(this, 2), 8))
		eventBus.get(SelectionEvent::class.java).observe(viewLifecycleOwner, ObserverWrapper(FragmentEventHandler(this, 3), 8))
		LifecycleScopes.launch(viewLifecycleOwner.lifecycleScope, null, null, RetakeStateJob(this, null), 3)
		val dispatcher = requireActivity().onBackPressedDispatcher
		dispatcher.addCallback(viewLifecycleOwner, DispatchTask5(this, 8))
	}

	override fun onItemClicked(facePosition: Int, logFlag: String) {	}

	override fun onFlagChanged(logFlag: String, updateImmediately: Boolean) { }

	/**
	 * Only request code 39 with a true result reloads the style list and stops observing the
	 * repository.
	 */
	override fun onStateChanged(requestCode: Int, resultCode: Boolean) {
		if (requestCode == 39 && resultCode) {
			val logTag = LifecycleScopes.decode("", "")
			Logger4.log(SCREEN_TAG, logTag)

			faceAdapter!!.setNewData(ListSnapshots.getStyles())
			ResourceRepository.getInstance().removeObserver(this)
		}
	}
	override fun onItemSelected(objectId: String?) {
		// Only when the cached file for the matching id is complete: the dialog closes and face 0
		// is re-selected through the editor's listener, which onViewCreated set to this fragment.
		if (LifecycleScopes.decode("", "") == objectId) {
			if (ResourceRepository.isCachedFileComplete(LifecycleScopes.decode("", ""))) {
				dismissProgressDialog()
				val editorView = retakeView
				if (editorView != null) {
					val face = editorView.faces.getOrNull(0) as FaceItem?
					if (face != null) {
						val listener = editorView.faceListener
						listener?.onFaceSelected(0, face)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Returned by getScreenName and used as the log tag in onStateChanged.
		 */
		val SCREEN_TAG: String = LifecycleScopes.decode("", "")
	}
}

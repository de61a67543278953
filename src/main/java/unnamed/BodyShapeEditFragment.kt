/*
 * Runs the body reshape page over the current photo. onActivityCreated resets the photo item,
 * builds a GL texture view with a BodyRenderer plus a touch view, and hands both to the
 * ReshapeFragment2 presenter. When the renderer reports completion, body detection fills
 * BodyCaches and creates a native deformation handle. Seek bar moves write amounts into the shared
 * ProductInfo.bodyParams, and every change is pushed to the texture view. initData saves, either
 * committing the nested ReshapeFragment3 page or handing bitmaps and amounts to a BodyRenderSaver;
 * onDestroyView releases the handle, stops rendering and zeroes every amount.
 */
package unnamed

import a.bd.jniutils.FaceDeformationUtils
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.kyleduo.switchbutton.SwitchButton
import java.util.ArrayList
import java.util.Arrays
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * The many interfaces let the renderer, touch view, seek bar, compare button, picker and dialogs
 * all call back into this one fragment, so shared state such as bodyParams and the adapter
 * selection is read and written from all those entry points.
 */
class BodyShapeEditFragment :
  BaseEditFragment<BodyShapeView, ReshapeFragment2>(),
  BodyShapeView,
  View.OnClickListener,
  ReshapeCallback2,
  AutoCallback,
  Callback2,
  MarkAnimatorEndListener,
  LoadingListener,
  View.OnTouchListener,
  PickerListener {
  var seekBarLayout: FrameLayout? = null
  var seekBar: IndicatorSeekBar? = null
  var firstModeIcon: ImageView? = null
  var secondModeIcon: ImageView? = null
  var toolContainer: ViewGroup? = null
  var listButton: View? = null
  var shapeButton: View? = null
  var glContainer: FrameLayout? = null
  var textureView: ReshapeTextureView? = null
  var touchView: GLBodyReshapeTouchView? = null
  /**
   * Landmark points indexed by item index; markPointFor reads them, and a null list or a missing
   * index yields no mark.
   */
  var points: ArrayList<PointF>? = null
  var hintView: View? = null
  var switchButton: SwitchButton? = null
  /**
   * Also acts as a guard: once set, showMultiBodyDialog returns early, so the multi-person dialog
   * appears at most once per fragment instance.
   */
  var progressDialog: ConfirmDialog? = null
  var permissionView: View? = null

  /**
   * Has no posts in this class; onDestroyView clears its queue anyway.
   */
  val handler = Handler()

  val binding: FrameRecyclerBinding by LazyBinding(ViewBindingFactory(2), null)

  /**
   * Per-amount "used" flags for the automatic items, set by onProgressChanged, written to the
   * saved state bundle and read back in onViewStateRestored.
   */
  var savedState = BodyShapeState(false, false, false, false, false, false, false)

  /**
   * The SwitchState given to PortraitSwitchHelper in onViewCreated; onDestroyView blanks its name,
   * data and extra.
   */
  private val switchStateLazy = lazy(InstanceFactory(15))

  /**
   * Cast to UpgradeDialogController at each use, for dismissing the dialog and for
   * ensureRequirement(2).
   */
  private val loadingHelperLazy = lazy(BodyShapeAction(this, 3))

  private val adapterLazy = lazy(InstanceFactory(16))

  override fun getTitleResId(): Int
    = R.string.cv

  /**
   * The compare case is tested first, so it wins even while the nested ReshapeFragment3 page is
   * visible.
   */
  override fun getTitleText(): String
    {
      if (isCompareEnabled) {
        return StringCodec.decode("", "")
      }
      if (FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)) {
        return StringCodec.decode("", "")
      }
      return StringCodec.decode("", "")
    }

  /**
   * Chooses the label by whether the nested ReshapeFragment3 page is on screen.
   */
  override fun getCountText(): String
    {
      if (FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)) {
        return getString(R.string.d5)
      }
      return getString(R.string.cv)
    }

  override fun getScreenName(): String
    = TAG

  override fun getLayoutId(): Int
    = R.layout.c0

  /**
   * Returns a pixel height, not a type code; computeLayoutSize subtracts it from the available
   * height.
   */
  override fun getMenuType(): Int
    = getAppResources().getDimensionPixelSize(R.dimen.ri)

  // Runs body detection on the bitmap and stores the detected persons in the body cache.
  suspend fun detectBodies(bitmap: Bitmap) {
    try {
      // Suspends until BodyDetector resumes the continuation with a success flag and an optional
      // result.
      val result = suspendCoroutine<Pair<Boolean, BodyDetectResult?>> { continuation ->
        BodyDetector.detect(mActivity, bitmap, continuation)
      }
      val success = result.first
      val detectResult = result.second
      // All three conditions must hold; any other outcome falls through to a count of 0 and a
      // report.
      if (success && detectResult != null && detectResult.code == 0) {
        val persons = detectResult.persons
        // More than one person stops here with a dialog, before any slot or the count is written.
        // A null list counts as size 0 in this test.
        if ((persons?.size ?: 0) > 1) {
          showMultiBodyDialog()
          return
        }
        // Landmarks and bounds are stored only for a usable bitmap, but the count below is set
        // either way.
        if (BitmapUtils.isValid(bitmap)) {
          val size = persons!!.size
          // Each person goes into the cache slot with the same index. For example, one person
          // fills slot 0 with its landmarks, bounds and the bitmap's width and height.
          for (index in 0 until size) {
            val person = persons[index]
            val cache = BodyCaches.current
            val info = cache.getInfo(index)
            info.landmarks = person.landmarks
            info.bounds.set(person.bounds)
            info.imageHeight = bitmap.height
            info.imageWidth = bitmap.width
            cache.putInfo(index, info)
          }
        }
        val cache = BodyCaches.current
        cache.setCount(persons!!.size)
        // The count given to the native side is the size of the cache's sparse array, which holds
        // only the slots filled above.
        initDeformation((cache.infos as SparseArray<*>).size(), detectResult.keyPoints)
        return
      }
      BodyCaches.current.setCount(0)
      Analytics2.report(Logger4.format(3, TAG, StringCodec.decode("", "")))
    } catch (e: Exception) {
      Analytics2.report(Logger4.format(6, TAG, StringCodec.decode("", "") + e))
    }
  }

  /**
   * Mode 0 is the automatic list; any other value selects the manual tools. The photo can be
   * panned only in list mode, which leaves touches to the tool in manual mode.
   */
  fun setModeSelected(mode: Int) {
    val isListMode = mode == 0
    listButton?.isSelected = isListMode
    shapeButton?.isSelected = !isListMode
    touchView?.setSurfaceViewCanMove(isListMode)
  }

  override fun onItemClicked(
    id: Int,
    flag: String?,
  ) {}

  /**
   * For the matching flag, the upgrade dialog is closed and setupListeners reverts the amounts and
   * leaves the page.
   */
  override fun onFlagChanged(flag: String?, enabled: Boolean) {
    if (flag == StringCodec.decode("", "")) {
      (loadingHelperLazy.value as UpgradeDialogController).dismissDialog()
      setupListeners()
    }
  }

  override fun onStart2() {
    // Passes the mesh triangle vertices to the texture view.
    textureView?.setTextureData(MeshWarper.triangleVerts)
  }

  /**
   * Save path. Nothing at all happens while the canvas is busy.
   */
  override fun initData() {
    if (!isCanvasBusy()) {
      val bodyParams = ProductInfo.bodyParams
      if (FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)) {
        val focusFragment =
          Navigator2.findFragment(mActivity, ReshapeFragment3::class.java) as ReshapeFragment3
        // If the nested page is loading or busy, the method ends without saving, because the else
        // branch below belongs to the visibility test.
        if (!focusFragment.isLoadingShown() && !focusFragment.isCanvasBusy()) {
          val filter = focusFragment.reshapeView?.getGLRenderer()?.filterManager
          val itemBody = (filter as? BodyRenderer)?.bodyParams
          // Without body parameters from the nested page's renderer, that page is only removed.
          if (itemBody == null) {
            ((focusFragment.mPresenter as PremiumToggleItem).mView as BaseEditFragment2<*, *>)
              .removeFragment(ReshapeFragment3::class.java)
            return
          }
          val frameParams = focusFragment.getViewModel().getSelectedItem()
          val editParams = focusFragment.adjustedParams
          if (frameParams != null) {
            // The preset key is logged and applied set to true only for progress above 0. Zero
            // progress or no selected preset logs a different event value and leaves applied
            // alone.
            if ((focusFragment.seekBar?.getProgressValue() ?: 0) > 0) {
              Analytics2.logEvent(AnalyticsEvent2.EditSave_BodyShape, frameParams.key)
              editParams.applied = true
            } else {
              Analytics2.logEvent(AnalyticsEvent2.EditSave_BodyShape, StringCodec.decode("", ""))
            }
          } else {
            Analytics2.logEvent(AnalyticsEvent2.EditSave_BodyShape, StringCodec.decode("", ""))
          }

          // the GL view draws the body with the preset's amounts
          focusFragment.reshapeView?.setBodyParams(editParams)
          // Copying into the global amounts lets the main page continue from the preset's values
          // after the nested page closes.
          bodyParams.copyFrom(editParams)
          focusFragment.hasChanges = true
          ((focusFragment.mPresenter as PremiumToggleItem).mView as BaseEditFragment2<*, *>)
            .removeFragment(ReshapeFragment3::class.java)
          return
        }
      } else {
        // Same prompt rule as updateHintText.
        if (hasBothSelected) {
          hidePrompt()
        } else {
          showPrompt(
            if (isCompareEnabled) StringCodec.decode("", "") else StringCodec.decode("", ""),
          )
        }
        // A free user with paid amounts gets the Pro page and nothing is saved.
        if (!hasBothSelected) {
          // the Pro page opens over the editor, with the prompt as its source
          val unlockArgs = Bundle()
          unlockArgs.putString(
            StringCodec.decode("", ""),
            if (isCompareEnabled) StringCodec.decode("", "") else StringCodec.decode("", ""),
          )
          Navigator2.addFragment(mActivity, ProUnlockFragment::class.java, unlockArgs, android.R.id.content, true)
          return
        }

        hideOverlays()
        Logger4.log(TAG, StringCodec.decode("", ""))
        val presenter = mPresenter as ReshapeFragment2
        // Saving needs a reshape controller and at least one changed amount; otherwise the
        // presenter cancels, which ends the page without output.
        if (presenter.reshapeRenderer == null) {
          presenter.cancel()
          return
        }
        if (bodyParams.isUnchanged()) {
          presenter.cancel()
          return
        }
        val reshapeView = (presenter.mView as BodyShapeEditFragment).textureView
        if (reshapeView != null) {
          EditorUtils.resetPhotoTransform()
          (presenter.mView as BaseEditFragment2<*, *>).onLoadProgress(1)
          EditorUtils.resetPageState()
          Analytics2.flush()
          val context = presenter.mContext
          // One saver instance is reused: the first call builds it with 33, and later calls set
          // ImageSaver.maxSize to 33 instead.
          if (BodyRenderSaver.instance == null) {
            BodyRenderSaver.instance = BodyRenderSaver(context, 33)
          } else {
            ImageSaver.maxSize = 33
          }
          val saver = BodyRenderSaver.instance!!
          // (it gets no SaveSettings.current(): that class exists nowhere; the saver writes as the others do)
          saver.eglContext = reshapeView.getEglContext()
          saver.bodyParams = bodyParams
          saver.textureView = reshapeView
          val backgroundBitmap = (presenter.mView as BodyShapeEditFragment).textureView?.getBgBitmap()
          val portraitBitmap = (presenter.mView as BodyShapeEditFragment).textureView?.getPortraitBitmap()
          saver.backgroundBitmap = backgroundBitmap
          saver.portraitBitmap = portraitBitmap
          val switch = (presenter.mView as BodyShapeEditFragment).switchButton
          // The saver gets 1 when the portrait switch is on, 0 when it is off or missing.
          saver.portraitMode = if (switch != null && switch.isChecked) 1 else 0
          // running is set before startSave, and the presenter is passed as both callbacks.
          saver.running = true
          saver.startSave(presenter, presenter)
        }
      }
    }
  }

  /**
   * Reverts rather than binds. When the canvas is idle it restores the original amounts or leaves
   * the editor, through applyBodyParams.
   */
  override fun setupListeners() {
    if (isCanvasBusy()) return

    Logger4.log(TAG, StringCodec.decode("", ""))
    applyBodyParams()
  }

  override fun createPresenter(): Presenter {
    // The photo transform is reset before the presenter exists.
    EditorUtils.resetPhotoTransform()
    return ReshapeFragment2()
  }

  override fun onStartTrackingTouch(bar: IndicatorSeekBar?) {
    // In manual mode, holding the seek bar sets the controller's pressed flag and redraws the
    // touch view; onStopTrackingTouch clears it.
    if (shapeButton?.isSelected == true) {
      val presenter = mPresenter as ReshapeFragment2
      val helper = presenter.reshapeRenderer
      if (helper != null) {
        helper.pressed = true
        presenter.touchView.invalidate()
      }
    }
    if (view != null) {
      updateHintText()
      val adapter = adapter
      // A valid selection gets a payload-only refresh of one row. A position of -1, as left by
      // showItems, forces a full refresh.
      val position: Int = this.adapter.selectedPosition
      if (position >= 0 && position < adapter.itemCount) {
        adapter.notifyItemChanged(
          position,
          StringCodec.decode("", ""),
        )
      } else {
        adapter.notifyDataSetChanged()
      }
      // the GL view draws the body with the current amounts
      textureView?.setBodyParams(ProductInfo.bodyParams)
      updateViewVisibility()
    }
  }

  override fun createConfig(): TransitionConfig {
    return TransitionConfigs.create(BodyShapeAction(this, 2))
  }

  /**
   * Decides whether the current amounts may be saved without Pro. Pro users always pass. With
   * compare on, only unchanged amounts pass. Otherwise only autoFifth matters: 0 passes, and a
   * non-zero value passes only if it equals autoFifthFreeValue. For example, 0.4 against a free
   * value of 0.4 passes, 0.6 fails, and any non-zero value fails when the free value is null.
   */
  val hasBothSelected: Boolean
    get() {
      if (NetworkUtils.isPro(requireContext())) {
        return true
      }
      val bodyParams = ProductInfo.bodyParams
      if (isCompareEnabled) {
        return bodyParams.isUnchanged()
      }
      val value = bodyParams.autoFifth
      if (value != 0.0f) {
        val freeValue = ProductInfo.autoFifthFreeValue
        if (freeValue == null || value != freeValue) {
          return false
        }
      }
      return true
    }

  override fun onPathSelected(flag: String?) {}

  val adapter: ShapeItemAdapter
    get() = adapterLazy.value as ShapeItemAdapter

  /**
   * Without key points nothing is created. The handle is sized to the source bitmap set in
   * onActivityCreated, and onDestroyView releases it.
   */
  fun initDeformation(count: Int, keyPoints: FloatArray?) {
    if (keyPoints != null) {
      val json = MiscUtils.getAllJson(TransitionUtils.getAppContext().assets, StringCodec.decode("", ""))
      BaseRenderer.nativeHandle = FaceDeformationUtils.a.a(
        mContext,
        json,
        keyPoints,
        count,
        AnimatorFactory.sourceBitmap.width,
        AnimatorFactory.sourceBitmap.height,
      )
    }
  }

  val isCompareEnabled: Boolean
    get() = switchButton?.isChecked == true && textureView?.hasBothBitmaps() == true

  /**
   * On the nested page this restores its original amounts into both the global params and its
   * view, then notifies its presenter; otherwise the whole page is left.
   */
  fun applyBodyParams() {
    if (FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)) {
      val focusFragment =
        Navigator2.findFragment(mActivity, ReshapeFragment3::class.java) as ReshapeFragment3
      val originalParams = focusFragment.originalParams
      ProductInfo.bodyParams.copyFrom(originalParams)
      focusFragment.reshapeView?.setBodyParams(originalParams)
      (focusFragment.mPresenter as PremiumToggleItem).onSelected()
      return
    }
    returnToEditor()
  }

  override fun computeLayoutRect(alpha: Float): Rect {
    // Fits the preview rectangle for the given alpha.
    return ViewUtils.fitRect(previewSize, alpha, 0)
  }

  /**
   * Removes a visible guide first, then cancels the presenter to close the page.
   */
  fun returnToEditor() {
    if (FragmentVisibility.isFragmentVisible(mActivity, GuideFragment::class.java)) {
      removeFragment(GuideFragment::class.java)
    }

    (mPresenter as ReshapeFragment2).cancel()
    if (isIntentTarget(31)) {
      val activity = mActivity as EditImageActivity
    }
  }

  fun updateHintText() {
    // Free users with paid amounts see a prompt whose text depends on compare mode; everyone else
    // has the prompt hidden.
    if (!hasBothSelected) {
      showPrompt(
        if (isCompareEnabled) StringCodec.decode("", "") else StringCodec.decode("", ""),
      )
      return
    }
    hidePrompt()
  }

  fun logItemClick() {
    val item: ShapeItem? = adapter.getSelectedItem()
    // Nothing is logged without a selection or for items whose sourceType is 1.
    if (item == null || item.sourceType == 1) {
      return
    }
    Analytics2.logEvent(AnalyticsEvent2.EditClick_Body, item.key)
  }

  override fun getScale(): Float {
    // An empty preview yields a scale of 1 rather than dividing by zero.
    if (previewSize.isEmpty) {
      return 1f
    }
    val contentWidth = previewSize.width().toFloat()
    val contentHeight = previewSize.height().toFloat()
    // Computed from the screen width, a fixed 2.0 and the preview's height and width.
    return MathUtils.computeScale(Analytics2.getScreenWidth(mContext).toFloat(), 2.0f, contentHeight, contentWidth)
  }

  fun showItems(items: List<ShapeItem>) {
    // Shows the automatic list.
    setModeSelected(0)

    // The list is filled only once, so later calls reuse the first items and ignore the new ones.
    if (adapter.autoItems.isEmpty()) {
      adapter.autoItems.addAll(items)
    }
    (mPresenter as ReshapeFragment2).switchMode(12)
    val adapter = adapter
    adapter.setItems(adapter.autoItems)
    // Nothing starts selected, and the seek bar and tool row are hidden until an item is chosen.
    adapter.select(-1)
    binding.recyclerView.scrollToPosition(0)

    seekBarLayout?.visibility = View.GONE
    seekBar?.visibility = View.GONE

    ViewUtils.setVisible(toolContainer, false)

    logItemClick()
  }

  override fun onStopTrackingTouch(bar: IndicatorSeekBar?) {
    if (shapeButton?.isSelected == true) {
      val presenter = mPresenter as ReshapeFragment2
      val helper = presenter.reshapeRenderer
      if (helper != null) {
        helper.pressed = false
        presenter.touchView.invalidate()
      }
    }
  }

  /**
   * Shows the manual tools.
   */
  fun showBodyShapeItems() {
    setModeSelected(1)

    // The six manual tools are built once, with index 0 to 5. Their item types are 10, 8, 9, 3, 2
    // and 4, and the last two pass extra values by position.
    if (adapter.manualItems.isEmpty()) {
      val items = adapter.manualItems
      val resources = mContext.resources
      items.addAll(
        listOf(
          ShapeItem(
            resources.getString(R.string.d0),
            StringCodec.decode("", ""),
            R.drawable.w9,
            10,
            adjustable = true,
            index = 0,
          ),
          ShapeItem(
            resources.getString(R.string.d6),
            StringCodec.decode("", ""),
            R.drawable.wc,
            8,
            adjustable = true,
            index = 1,
          ),
          ShapeItem(
            resources.getString(R.string.a4i),
            StringCodec.decode("", ""),
            R.drawable.w8,
            9,
            adjustable = true,
            index = 2,
          ),
          ShapeItem(
            resources.getString(R.string.cy),
            StringCodec.decode("", ""),
            R.drawable.w7,
            3,
            adjustable = true,
            index = 3,
          ),
          ShapeItem(
            resources.getString(R.string.d7),
            StringCodec.decode("", ""),
            R.drawable.wd,
            2,
            50,
            0,
            true,
            false,
            4,
          ),
          ShapeItem(
            resources.getString(R.string.d1),
            StringCodec.decode("", ""),
            R.drawable.w_,
            4,
            50,
            -50,
            true,
            true,
            5,
          ),
        ),
      )
    }

    val adapter = adapter
    adapter.setItems(adapter.manualItems)
    // The first tool is preselected. If the presenter accepts a switch to its item type (10 for
    // the first tool), the mark is cleared and the bar reset to 0.
    adapter.select(0)
    binding.recyclerView.scrollToPosition(0)

    logItemClick()

    seekBar?.setStyleFill()
    // With a range of -50 to 50, onProgressChanged divides by 50 and gets amounts from -1.0 to
    // 1.0.
    seekBar?.setRange(-50, 50)

    val presenter = mPresenter as ReshapeFragment2
    val item = this.adapter.getSelectedItem()
    if (presenter.switchMode(item?.itemType ?: 0)) {
      showMarkPoint(null)
      seekBar?.setSeekBarCurrent(0)
    }
    ViewUtils.setVisible(seekBarLayout, true)
    ViewUtils.setVisible(seekBar, true)
  }

  /** The body landmark the selected item works on (points by item index), or null. */
  fun markPointFor(index: Int, points: ArrayList<PointF>?): PointF? = points?.getOrNull(index)

  /** The touch view marks the point (blinking) where the chosen tool works; null clears the mark. */
  fun showMarkPoint(point: PointF?) {
    // Without a touch view there is nothing to mark.
    val view = touchView ?: return
    @Suppress("UNCHECKED_CAST")
    val marks = view.pointList as ArrayList<Any>
    marks.clear()
    if (point != null) marks.add(point)
    view.invalidate()
  }

  /**
   * The automatic body items: one per automatic amount (BodyParams autoFirst..autoSixth, the same body parts as the
   * manual tools), offered only when a person was found on the photo; with the landmark points they mark.
   */
  fun buildAutoItems(context: android.content.Context, points: ArrayList<PointF>?, hasPersons: Boolean): Pair<List<ShapeItem>, ArrayList<PointF>?> {
    // Without detected persons the list is empty and the points pass through unchanged.
    if (!hasPersons) return Pair(emptyList(), points)
    val res = context.resources
    val parts = listOf(
      R.string.d0 to R.drawable.w9, R.string.d6 to R.drawable.wc, R.string.a4i to R.drawable.w8,
      R.string.cy to R.drawable.w7, R.string.d7 to R.drawable.wd, R.string.d1 to R.drawable.w_,
    )
    // Each item uses item type 12 and takes its index from its place in parts, from 0 to 5.
    val items = parts.mapIndexed { index, (title, icon) ->
      ShapeItem(res.getString(title), StringCodec.decode("", ""), icon, 12, adjustable = true, index = index)
    }
    return Pair(items, points)
  }

  /** The page shows for the first time: the compare button and the upgrade hint follow the amounts. */
  fun onFirstShow() {
    updateViewVisibility()
    updateHintText()
  }

  /**
   * Both buttons are either visible and wired to this fragment, or hidden and with no click
   * listener.
   */
  fun setControlsEnabled(enabled: Boolean) {
    ViewUtils.setVisible(listButton, enabled)
    ViewUtils.setVisible(shapeButton, enabled)
    ViewUtils.setOnClick(listButton, if (enabled) this else null)
    ViewUtils.setOnClick(shapeButton, if (enabled) this else null)
  }

  /**
   * The photo item's matrix is read before its rotation and transform are reset, so the check
   * below sees the state the page was opened with.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (!isActivityReady()) return
    val imageItem = EditorUtils.currentPhoto()
    val originalBitmap = imageItem.getBitmap()
    val matrix = imageItem.matrix
    imageItem.setRotation(0f)
    imageItem.highlighted = false
    imageItem.editing = false
    imageItem.resetTransform()
    imageItem.refresh()

    // Needs a usable bitmap and a matrix; otherwise the values are logged and the fragment removes
    // itself.
    if (BitmapUtils.isValid(originalBitmap) && matrix != null) {
      AnimatorFactory.sourceBitmap = originalBitmap
      // The warp grid is sized to the source bitmap before any renderer uses it.
      MeshWarper.initGrids(originalBitmap.width, originalBitmap.height)

      val layout = (if (isActivityReady()) mActivity.findViewById<FrameLayout>(R.id.a9s) else null)
      glContainer = layout
      if (layout != null) {
        ViewUtils.setVisible(layout, true)
        // Old children are removed so a second creation does not stack two GL views.
        if (layout.childCount > 0) {
          layout.removeAllViews()
        }
        val glContainerView = LayoutInflater.from(context).inflate(
          R.layout.jp,
          layout,
          true,
        )
        val reshapeView = glContainerView.findViewById<ReshapeTextureView>(R.id.ab1)!!

        val filter = BodyRenderer(false)
        val renderer = FilterRenderer(filter, requireContext())
        renderer.loadBitmap(AnimatorFactory.sourceBitmap, false)
        reshapeView.setGLRenderer(renderer)
        // With this fragment as the renderer callback, onComplete starts body detection once the
        // bitmap is loaded.
        renderer.callback = this

        updateViewVisibility()
        // textureView is assigned before the touch view and presenter read it below.
        textureView = reshapeView

        val bodyTouchView = glContainerView.findViewById<GLBodyReshapeTouchView>(R.id.a4u)
        if (bodyTouchView != null) {
          bodyTouchView.setSurfaceView(textureView!!)
          bodyTouchView.setAutoCallback(this)
          bodyTouchView.setOnMarkAnimatorEndListener(this)
          bodyTouchView.setManualTag(0)
          // once laid out, the touch view fits the photo to the GL view's size
          bodyTouchView.post { bodyTouchView.updateTransform() }
        }
        touchView = bodyTouchView

        val presenter = mPresenter as ReshapeFragment2
        val currentTextureView = textureView
        presenter.touchView = bodyTouchView
        presenter.textureView = currentTextureView
        // The presenter gets the touch view, the texture view and the touch view's reshape
        // controller, and then drives them in the mode and intensity calls.
        presenter.reshapeRenderer = bodyTouchView?.getItemBodyHelper()
        // once laid out, the reshape controller lays out its canvas
        presenter.touchView.post { presenter.reshapeRenderer?.updateLayout() }
        presenter.reshapeRenderer.textureView = currentTextureView
        updateViewVisibility()
      }

      (loadingHelperLazy.value as UpgradeDialogController).ensureRequirement(2)
      return
    }
    Logger4.log(
      TAG,
      StringCodec.decode("", "") + originalBitmap + StringCodec.decode("", "") + matrix,
    )
    removeFragment(BodyShapeEditFragment::class.java)
  }

  override fun onClick(v: View) {
    // A click is handled only when the click guard allows it, the canvas is idle and the fragment
    // is attached.
    if (ClickGuard.allow(StringCodec.decode("", "")) && !isCanvasBusy() && isAdded) {
      val id = v.id
      // Switches the manual tool to mode 4. If the presenter accepts, the selected item's landmark
      // is marked (index 5 when nothing is selected), the first icon is highlighted, and intensity
      // and bar go back to 0. For example, a selected item with index 2 marks points[2].
      if (id == R.id.dz) {
        Logger4.log(TAG, StringCodec.decode("", ""))
        if ((mPresenter as ReshapeFragment2).switchMode(4)) {
          val presenter = mPresenter as ReshapeFragment2
          val markPoint = markPointFor(adapter.getSelectedItem()?.index ?: 5, points)
          showMarkPoint(markPoint)

          firstModeIcon?.isSelected = true
          secondModeIcon?.isSelected = false

          (mPresenter as ReshapeFragment2).updateIntensity(0)
          seekBar?.setSeekBarCurrent(0)
        }
      } else if (id == R.id.e0) {
        Logger4.log(TAG, StringCodec.decode("", ""))
        if ((mPresenter as ReshapeFragment2).switchMode(5)) {
          val presenter = mPresenter as ReshapeFragment2
          val markPoint = markPointFor(adapter.getSelectedItem()?.index ?: 5, points)
          showMarkPoint(markPoint)

          firstModeIcon?.isSelected = false
          secondModeIcon?.isSelected = true

          (mPresenter as ReshapeFragment2).updateIntensity(0)
          seekBar?.setSeekBarCurrent(0)
        }
      } else if (id == R.id.sp) {
        Logger4.log(TAG, StringCodec.decode("", ""))
        val bundle = Bundle()
        // Opens another screen with the value 8 and this page's title as arguments.
        bundle.putInt(StringCodec.decode("", ""), 8)
        bundle.putString(StringCodec.decode("", ""), getString(R.string.cv))
        Navigator2.openWithArgs(mActivity, bundle)
      } else if (id == R.id.dy) {
        Logger4.log(TAG, StringCodec.decode("", ""))
        val button = listButton
        if (button != null && !button.isSelected) {
          @Suppress("UNCHECKED_CAST")
          showItems(
            buildAutoItems(
              mContext,
              points,
              (BodyCaches.current.infos as SparseArray<*>).size() > 0,
            ).first as List<ShapeItem>,
          )
        }
      } else if (id == R.id.e1) {
        // The manual tools are shown only when that mode is not already active.
        Logger4.log(TAG, StringCodec.decode("", ""))
        val button = shapeButton
        if (button != null && !button.isSelected) {
          showBodyShapeItems()
        }
      }
    }
  }

  override fun onDestroyView() {
    // The shared undo and compare buttons are restored before super runs.
    undoButton.isEnabled = true

    compareButton?.let { view ->
      view.setOnTouchListener(null)
      view.visibility = View.GONE
      view.isEnabled = true
    }
    super.onDestroyView()

    // The GL and cache cleanup runs only while the activity is ready and the fragment attached.
    if (!isActivityReady() || isDetached) return

    // The handle is zeroed after release so a later destroy does not release it twice.
    if (BaseRenderer.nativeHandle != 0L) {
      FaceDeformationUtils.a.release(BaseRenderer.nativeHandle)
      BaseRenderer.nativeHandle = 0L
    }
    // Only a page that set up its GL container tears it down: the render thread stops before the
    // views are removed, and callbacks are detached.
    if (glContainer != null) {
      textureView?.shutdownRenderThread()
      touchView?.uiHandler?.removeCallbacksAndMessages(null)
      glContainer?.removeAllViews()
      touchView?.setAutoCallback(null)
      ViewUtils.setVisible(glContainer, false)
      touchView?.setOnMarkAnimatorEndListener(null)

      // All amounts are zeroed, and applied set to false, because bodyParams is global and the
      // next page must start unchanged.
      val bodyParams = ProductInfo.bodyParams
      bodyParams.autoFirst = 0f
      bodyParams.autoSecond = 0f
      bodyParams.autoThird = 0f
      bodyParams.autoFourth = 0f
      bodyParams.autoFifth = 0f
      bodyParams.autoSixth = 0f
      bodyParams.manualFifth = 0f
      bodyParams.manualFourth = 0f
      bodyParams.manualSixth = 0f
      bodyParams.manualSixthAlt = 0f
      bodyParams.manualFirst = 0f
      bodyParams.manualSecond = 0f
      bodyParams.manualThird = 0f
      bodyParams.applied = false
    }
    BodyCaches.current.clear()

    handler.removeCallbacksAndMessages(null)

    ViewUtils.setOnClick(firstModeIcon, null)
    ViewUtils.setOnClick(secondModeIcon, null)
    // The activity's seek bar gets back the indicator style and a range of 0 to 100, and loses
    // this fragment as its listener.
    seekBar?.removeTouchListener(this)
    seekBar?.setStyleIndicator()
    seekBar?.setRange(0, 100)
    seekBar?.isEnabled = true
    hintView?.visibility = View.GONE
    switchButton?.setOnCheckedChangeListener(null)
    switchButton?.isChecked = false
    // Blanks the portrait switch state.
    val switchState = switchStateLazy.value as SwitchState
    switchState.name = ""
    switchState.data = null
    switchState.extra = null

    ViewUtils.setVisible(seekBar, true)
    ViewUtils.setVisible(seekBarLayout, false)
    ViewUtils.setVisible(saveButton, false)
    ViewUtils.setOnClick(saveButton, null)
    setControlsEnabled(false)
    ResourceRepository.removePickerListener(this)
    ViewUtils.setVisible(toolContainer, false)
  }

  override fun onResume() {
    super.onResume()
    // A presenter marked as changed closes the page when it resumes.
    if ((mPresenter as ReshapeFragment2).changed) {
      removeFragment(BodyShapeEditFragment::class.java)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores a 0, the per-amount flags and whether the nested page was showing;
    // onViewStateRestored reads the last two.
    outState.putInt(StringCodec.decode("", ""), 0)
    outState.putParcelable(StringCodec.decode("", ""), savedState)
    val isBodyPageShown = FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)
    outState.putBoolean(StringCodec.decode("", ""), isBodyPageShown)
  }

  override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
    super.onSharedPreferenceChanged(preferences, key)
    // On the matching key this refreshes the lock view and list, then the compare button and
    // rendering after a 50 ms delay, then the prompt and the nested page's list.
    if (TextUtils.equals(key, StringCodec.decode("", ""))) {
      permissionView?.visibility = if (!NetworkUtils.isPro(context)) View.VISIBLE else View.GONE
      binding.recyclerView.adapter?.notifyDataSetChanged()
      textureView?.postDelayed({ updateViewVisibility(); textureView?.requestRender() }, 50L)
      updateHintText()
      if (FragmentVisibility.isFragmentVisible(mActivity, ReshapeFragment3::class.java)) {
        val focusFragment =
          Navigator2.findFragment(mActivity, ReshapeFragment3::class.java) as ReshapeFragment3
        focusFragment.getViewModel().notifyDataSetChanged()
      }
    }
  }

  override fun onTouch(
    view: View?,
    event: MotionEvent?,
  ): Boolean {
    // Only the compare button is handled. Holding it shows the original and blocks reshape touches
    // and undo, and release or cancel undoes all three. Its other actions return false, while
    // every other view returns true.
    if (view != null && view.id == R.id.fc) {
      when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
          // Show the original image while the compare button is held.
          touchView?.setForbiddenTouch(true)
          textureView?.setShowCompare(true)
          undoButton.isEnabled = false
        }
        MotionEvent.ACTION_CANCEL,
        MotionEvent.ACTION_UP,
        -> {
          touchView?.setForbiddenTouch(false)
          textureView?.setShowCompare(false)
          undoButton.isEnabled = true
        }
        else -> return false
      }
    }
    return true
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Integrity check: compares part of the app signature with the expected bytes.
    try {
      val signature = IntegrityChecker.getAppSignature(mContext).substring(847, 878)
      val bytes = signature.toByteArray()
      val expected = "".toByteArray()
      // On an even millisecond, bytes are compared one by one up to a random limit within the
      // first half. Passing the limit sets 134217728, equal to 0x8000000, so the xor gives 0 and
      // only that path avoids halting, while a mismatch sets 16. On an odd millisecond the whole
      // arrays must match.
      if (System.currentTimeMillis() % 2 == 0L) {
        val limit = IntegrityChecker.launchTime.nextInt(0, bytes.size / 2)
        var index = 0
        var result = 0
        while (true) {
          if (index > limit) {
            result = 134217728
            break
          }
          if (bytes[index] != expected[index]) {
            result = 16
            break
          }
          index++
        }
        if ((result xor 0x8000000) != 0) {
          IntegrityChecker.halt()
        }
      } else if (!Arrays.equals(expected, bytes)) {
        IntegrityChecker.halt()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      IntegrityChecker.halt()
    }
    try {
      // The same two-way comparison as above, using SignatureVerifier's signature slice and random
      // source, with forceExit instead of halt.
      val signature = SignatureVerifier.getSignature(mContext).substring(163, 194)
      val bytes = signature.toByteArray()
      val expected = "".toByteArray()
      if (System.currentTimeMillis() % 2 == 0L) {
        val limit = SignatureVerifier.startTime.nextInt(0, bytes.size / 2)
        var index = 0
        var result = 0
        while (true) {
          if (index > limit) {
            result = 134217728
            break
          }
          if (bytes[index] != expected[index]) {
            result = 16
            break
          }
          index++
        }
        if ((result xor 0x8000000) != 0) {
          SignatureVerifier.forceExit()
        }
      } else if (!Arrays.equals(expected, bytes)) {
        SignatureVerifier.forceExit()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      SignatureVerifier.forceExit()
    }

    if (!isActivityReady()) return

    // Runs on the previous reference before the field is looked up again.
    ViewUtils.setVisible(seekBarLayout, false)
    seekBarLayout = mActivity.findViewById(R.id.vy)
    val bar = mActivity.findViewById<IndicatorSeekBar>(R.id.mt)
    seekBar = bar
    bar?.setStyleFill()
    seekBar?.setRange(-50, 50)
    seekBar?.isEnabled = true
    // Pairs with removeTouchListener in onDestroyView.
    seekBar?.addTouchListener(this)

    firstModeIcon = mActivity.findViewById(R.id.dz)
    secondModeIcon = mActivity.findViewById(R.id.e0)
    toolContainer = mActivity.findViewById(R.id.uv)
    hintView = mActivity.findViewById(R.id.uu)
    switchButton = mActivity.findViewById(R.id.a_9)

    hintView?.visibility = View.VISIBLE

    val lockView = mActivity.findViewById<View>(R.id.qw)
    permissionView = lockView
    // The lock view is shown only to users without Pro.
    lockView?.visibility = if (!NetworkUtils.isPro(context)) View.VISIBLE else View.GONE

    ViewUtils.setVisible(toolContainer, false)
    ViewUtils.setOnClick(saveButton, this)
    ViewUtils.setVisible(saveButton, true)
    ViewUtils.setOnClick(firstModeIcon, this)
    ViewUtils.setOnClick(secondModeIcon, this)
    listButton = mActivity.findViewById(R.id.dy)
    shapeButton = mActivity.findViewById(R.id.e1)

    // The page opens in list mode with both mode buttons active.
    setModeSelected(0)
    setControlsEnabled(true)

    compareButton?.isEnabled = true
    compareButton?.setOnTouchListener(this)

    binding.recyclerView.setAdapter(adapter)
    binding.recyclerView
      .setLayoutManager(
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false),
      )

    seekBar?.setStyleFill()
    seekBar?.setRange(-50, 50)

    // Item clicks go to a handler bound to this fragment.
    adapter.onItemClickListener = ItemClickHandler(this, 26)

    logItemClick()

    // Pairs with removePickerListener in onDestroyView.
    ResourceRepository.addPickerListener(this)

    val bus = EventBus.instance
    // Both event observers are tied to the view's lifecycle owner.
    bus
      .get(RefreshEvent::class.java)
      .observe(viewLifecycleOwner, ObserverWrapper(BodyShapeListener(this, 1), 2))
    bus
      .get(ReloadEvent::class.java)
      .observe(viewLifecycleOwner, ObserverWrapper(BodyShapeListener(this, 2), 2))

    // The helper owns the portrait switch's behaviour and gets the shared SwitchState, the child
    // fragment manager and the view's lifecycle scope.
    val switchHelper = PortraitSwitchHelper(
      requireContext(),
      childFragmentManager,
      viewLifecycleOwner,
      viewLifecycleOwner.lifecycleScope,
      switchStateLazy.value as SwitchState,
      false,
    )
    switchButton?.let {
      switchHelper.bind(
        it,
        BodyShapeAction(this, 4),
        BodyShapeListener(this, 3),
        BodyShapeAction(this, 5),
        BodyShapeAction(this, 0),
        BodyShapeAction(this, 1),
        // (it gets no SwitchCallback(this, 1): that pending job of the unlock dialog exists nowhere)
        InstanceFactory(14),
      )
    }

    // On a first show the compare button and prompt are set at once; after a restore only the
    // button is updated, once the view is laid out.
    if (savedInstanceState == null) {
      onFirstShow()
      return
    }
    view.post { updateViewVisibility() }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Restores the flags. If the nested page was showing and still exists, it is removed;
    // otherwise a progress event of 100 is posted.
    if (savedInstanceState == null) return

    CompatUtils.getParcelableCompat(
      savedInstanceState,
      StringCodec.decode("", ""),
      BodyShapeState::class.java,
    )?.let {
      savedState = it as BodyShapeState
    }

    if (savedInstanceState.getBoolean(StringCodec.decode("", "")) &&
      FragmentVisibility.hasFragment(mActivity, ReshapeFragment3::class.java)
    ) {
      removeFragment(ReshapeFragment3::class.java)
      return
    }
    EventBus.instance.get(ProgressEvent::class.java).post(ProgressEvent(100))
  }

  override fun onComplete() {
    // Detection runs on the source bitmap in the view's lifecycle scope.
    viewLifecycleOwner.lifecycleScope.launch {
      detectBodies(AnimatorFactory.sourceBitmap)
    }
  }

  override fun computeLayoutSize(
    widthSize: Int,
    heightSize: Int,
  ): Rect {
    // Height is the full height minus the menu dimension, status bar and navigation bar. For
    // example, 2000 − 300 − 80 − 120 gives 1500.
    return Rect(
      0,
      0,
      widthSize,
      heightSize - getMenuType() - ViewUtils.getStatusBarHeight(mContext) -
        ViewUtils.getNavigationBarHeight(mContext),
    )
  }

  fun showMultiBodyDialog() {
    if (progressDialog != null) {
      return
    }
    val dialog = ConfirmDialog()
    progressDialog = dialog
    dialog.message = resources.getString(R.string.a1x)
    dialog.layoutType = 1
    dialog.iconRes = R.drawable.sj
    // The dialog cannot be cancelled and has no close button, so its single positive button is the
    // only way out.
    dialog.isCancelable = false
    dialog.showClose = false
    val buttonText = resources.getString(R.string.wy)
    val listener = BodyShapeListener(this, 0)
    dialog.positiveText = buttonText
    dialog.positiveListener = listener
    dialog.show(childFragmentManager)
  }

  fun updateViewVisibility() {
    val button = compareButton
    // Compare is shown only after at least one amount has changed.
    ViewUtils.setVisible(button, !ProductInfo.bodyParams.isUnchanged())
  }

  override fun onItemSelected(flag: String?) {
    // For the matching flag, the upgrade dialog is closed and the requirement checked again.
    if (flag == StringCodec.decode("", "")) {
      (loadingHelperLazy.value as UpgradeDialogController).dismissDialog()
      (loadingHelperLazy.value as UpgradeDialogController).ensureRequirement(2)
    }
  }

  override fun onProgressChanged(
    bar: IndicatorSeekBar?,
    progress: Int,
    fromUser: Boolean,
  ) {
    // Only user drags count, and only while the view exists.
    if (!fromUser || view == null) return

    val button = listButton
    val bodyParams = ProductInfo.bodyParams
    if (button != null && button.isSelected) {
      val item = adapter.getSelectedItem()
      val key = item?.key ?: ""
      val state = savedState
      // A flag is true for any non-zero progress and goes back to false when the bar returns to 0.
      val changed = progress != 0
      when (key) {
        StringCodec.decode("", "") -> state.autoFourthUsed = changed
        StringCodec.decode("", "") -> state.autoSixthUsed = changed
        StringCodec.decode("", "") -> state.autoThirdUsed = changed
        StringCodec.decode("", "") -> state.autoFifthUsed = changed
        StringCodec.decode("", "") -> state.autoSecondUsed = changed
        StringCodec.decode("", "") -> state.autoFirstUsed = changed
      }
      // Items with a 0 to 100 range use progress/100 and all others progress/50. For example, 25
      // gives 0.25 on a 0 to 100 item and 0.5 on a −50 to 50 item.
      val value =
        if (item != null && item.minValue == 0 && item.maxValue == 100) {
          progress / 100.0f
        } else {
          progress / 50.0f
        }
      when (key) {
        StringCodec.decode("", "") -> bodyParams.autoFourth = value
        // This amount is stored with the opposite sign.
        StringCodec.decode("", "") -> bodyParams.autoSixth = -value
        StringCodec.decode("", "") -> bodyParams.autoThird = value
        StringCodec.decode("", "") -> bodyParams.autoFifth = value
        StringCodec.decode("", "") -> bodyParams.autoSecond = value
        StringCodec.decode("", "") -> bodyParams.autoFirst = value
      }
      textureView?.setBodyParams(bodyParams)
    } else {
      val position = adapter.selectedPosition
      // Manual amounts always use progress/50, so −50 to 50 maps to −1.0 to 1.0. The list position
      // picks the field, and position 5 writes manualSixth only for item type 4.
      val value = progress / 50.0f
      val itemType = adapter.getSelectedItem()?.itemType ?: 0
      when (position) {
        0 -> bodyParams.manualFirst = value
        1 -> bodyParams.manualSecond = value
        2 -> bodyParams.manualThird = value
        3 -> bodyParams.manualFourth = value
        4 -> bodyParams.manualFifth = value
        5 ->
          if (itemType == 4) {
            bodyParams.manualSixth = value
          } else {
            bodyParams.manualSixthAlt = value
          }
      }

      (mPresenter as ReshapeFragment2).updateIntensity(progress)
      textureView?.setBodyParams(bodyParams)
    }
  }

  companion object {
    @JvmField
    val TAG: String = StringCodec.decode("", "")
  }
}

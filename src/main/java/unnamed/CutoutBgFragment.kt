/*
 * Lets the user place the cut-out subject of the current photo over a new background and touch up
 * the cutout with erase and restore brushes. onViewCreated inflates a CutoutBgEditorView into the
 * host's background layer, wires the sliders, colour grid, category and thumbnail lists and
 * event-bus channels, opens the edit panel and then calls checkLicenseAndLoad, which runs
 * AutoCutoutTask on the photo's source bitmap. onActivityCreated hands the photo's bitmap and
 * matrix to the editor view and hides the photo itself. setEditingMode switches between the brush
 * panel and the background controls, and initData starts the save, whose result arrives in
 * onSaveFinished. Shared state such as editorView, the adapters, the brush values, controlsEnabled
 * and bgSaved ties these steps together and is read again by the teardown in onDestroyView and
 * onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.EraserSizeView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar

/**
 * The lint suppression covers touch handling; the class implements many listener and host
 * interfaces, so one instance is registered as click listener, slider listener, undo/redo target,
 * cutout action listener and repository observer.
 */
@SuppressLint("ClickableViewAccessibility")
class CutoutBgFragment : BaseEditFragment<Any, CutoutBgPresenter>(), View.OnClickListener,
    IndicatorSeekBarListener, UndoRedoListener, CutoutActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener, PickerListener, ViewCallback,
    ListItemClickCallback, EditorHost {
    companion object {
        /**
         * Serves both as the log tag and as the screen name returned by getScreenName.
         */
        @JvmField
        val TAG: String = StringCodec.decode("", "")

        /**
         * Clears the blur radius and background name first, so a previous image background's blur
         * and name do not carry over to a colour. Does nothing when the fragment has no editor
         * view yet.
         */
        @JvmStatic
        fun applyBgColor(fragment: CutoutBgFragment, color: Int) {
            val editor = fragment.editorView
            if (editor != null) {
                editor.bgBlurRadius = 0
                editor.setBgName(StringCodec.decode("", ""))
                fragment.setModeIconVisible(color == 0)
                // A color of 0 means "no background color"
                if (color == 0) {
                    editor.showTransparentBg()
                    return
                }
                editor.setBgColor(color)
            }
        }
    }

    /**
     * Compared with the path reported to onItemSelected; a reported path restores a thumbnail
     * selection only when it equals this value.
     */
    var selectedBgPath: String? = null
    /**
     * Category groups in display order; an index here is also a position in the category list.
     */
    var categoryGroups: ArrayList<BackgroundGroup>? = null
    /**
     * All groups' items flattened in group order, so a thumbnail position maps back to its group
     * through the item key.
     */
    var backgrounds: ArrayList<ListItem>? = null
    var retainedCount: Int = 0
    var hasPendingChange = false
    var hasPendingUndo = false
    var hasPendingRedo = false
    /**
     * Set when save is pressed with the edit panel open; if the panel is later shown again,
     * exitEditor closes the panel instead of leaving the page.
     */
    var returnToPanel = false
    /**
     * Thumbnail adapter; a selectedPosition of -1 means no built-in background is chosen.
     */
    var bgAdapter: PhotoEditorAdapter? = null
    var categoryAdapter: BgCategoryAdapter? = null
    var categoryLayoutManager: LinearLayoutManager? = null
    var thumbLayoutManager: LinearLayoutManager? = null
    /**
     * Host-activity view that previews the brush width and feather while a slider is dragged.
     */
    var eraserSizeView: EraserSizeView? = null
    /**
     * Host layer that holds the inflated editor view; it is emptied and hidden in onDestroyView
     * after a successful save.
     */
    var cutoutContainer: FrameLayout? = null
    var editorView: CutoutBgEditorView? = null
    var modeToggleIcon: AppCompatImageView? = null
    var previewToggleView: AppCompatImageView? = null
    var panelCloseView: View? = null
    /**
     * Holds whichever dialog was shown last; each new dialog replaces the reference, so
     * dismissConfirmDialog can only dismiss the latest one.
     */
    @JvmField
    var confirmDialog: ConfirmDialog? = null
    /**
     * Gates onClick and, through isTouchEnabled, the editor view's touches; setControlsEnabled
     * keeps the sliders and undo button in step with it.
     */
    @JvmField var controlsEnabled = false

    // CutoutBgEditorView takes touches only while the page's controls are enabled
    override fun isTouchEnabled(): Boolean = controlsEnabled

    /**
     * Written to and read from the saved instance state; when true, onDestroy skips restoring the
     * photo's transforms. initData clears it before saving.
     */
    var restoredFromState = false
    /**
     * Cutout task started by checkLicenseAndLoad; onDestroyView cancels it unless it is already
     * cancelled.
     */
    var loadTask: AutoCutoutTask? = null
    /**
     * Set only by a successful save outside edit mode 1; onDestroy then posts the result message
     * and applies the edit, and onDestroyView tears the editor view down.
     */
    var bgSaved = false

    /**
     * View binding created lazily through the delegate; every binding access below goes through
     * it.
     */
    val binding: CaBinding by LazyBinding(ViewBindingFactory(4), EditorEventHandler(this, 0))

    /**
     * Brush slider progress (1..100), default 50; setEditingMode(true) resets it to 50 and
     * instance state restores it.
     */
    var brushProgress = 50
    /**
     * Feather slider progress, default 20, reset and restored the same way as brushProgress.
     */
    var featherProgress = 20
    /**
     * True for erasing, false for restoring; updateModeHighlight pushes it to the editor view.
     */
    var eraserMode = true

    /**
     * Grid layout for the colour list, built lazily on first use in onViewCreated.
     */
    private val gridLayoutManager: GridLayoutManager by lazy(GridSetupTask(this, 0) as () -> GridLayoutManager)

    /**
     * Colour swatch adapter whose items are Int colours; selectColor and the tap handler look
     * colours up by value and position.
     */
    val colorAdapter: ItemAdapter by lazy(LazyValueProvider(17) as () -> ItemAdapter)

    /**
     * Background paths still waiting on a result; onFlagChanged and onItemSelected remove entries,
     * and onPathSelected refreshes only paths still listed here.
     */
    val pendingBgNames: MutableList<String?> = ArrayList()

    override fun onItemClicked(
        position: Int,
        path: String?
    ) {
    }

    /**
     * Removes the path whether or not it failed, then redraws that thumbnail so its state matches.
     */
    override fun onFlagChanged(
        path: String?,
        hasError: Boolean
    ) {
        pendingBgNames.remove(path)
        if (bgAdapter != null) bgAdapter!!.refreshItem(path)
    }

    override fun onUndo() {
        if (editorView != null) editorView!!.undo()
    }

    override fun onRedo() {
        if (editorView != null) editorView!!.redo()
    }

    /**
     * The dimension in pixels is read back as menuType in computeLayoutSize, where it is part of
     * the space kept free below the canvas.
     */
    override fun getMenuType(): Int {
        return appResources.getDimensionPixelSize(R.dimen.rg)
    }

    override fun getTitleResId(): Int {
        return R.string.ar
    }

    /**
     * The page counts as satisfied only while the brush panel is hidden.
     */
    override fun isSatisfied(): Boolean {
        return !isInEditMode()
    }

    /** The cutout edit panel (eraser/restore brush) is open. */
    fun isInEditMode(): Boolean = binding.editPanel.visibility == View.VISIBLE

    /** Marks the colour of the colour list equal to {@code color} (none when it is not in the list). */
    fun selectColor(color: Int) {
        // indexOf gives -1 for a colour that is not in the list, which clears the selection.
        colorAdapter.setSelectedPosition(colorAdapter.items.indexOf(color))
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.ca
    }

    /**
     * With the brush panel open, the first press only leaves the panel, keeping the strokes and
     * remembering to come back, and returns without saving.
     */
    override fun initData() {
        if (binding.editPanel.visibility == View.VISIBLE) {
            returnToPanel = true
            setEditingMode(
                false,
                true
            )
            return
        }
        // Stays -1 when there is no adapter or nothing is selected, which skips the paid check and
        // the analytics.
        var selectedIndex = -1
        if (bgAdapter != null) selectedIndex = bgAdapter!!.selectedPosition
        if (selectedIndex != -1) {
            val item =
                (if (bgAdapter != null) bgAdapter!!.data[selectedIndex] else null) as ListItem?
            // Paid backgrounds need to be unlocked before saving
            if (item != null && item.itemType == 2 && item.enabled &&
                !NetworkUtils.isPro(mContext)
            ) {
                trackEvent(
                    item.action,
                    StringCodec.decode("", "")
                )
                return
            }
            if (item != null) {
                ViewUtils2.logEvent(
                    AnalyticsEvent2.EditSave_Background,
                    item.iconUrl
                )
            }
        }
        // Cleared so the coming destroy is treated as a real exit and onDestroy restores the
        // photo's transforms.
        restoredFromState = false
        ViewUtils.setVisible(
            sliderView,
            false
        )
        // Switches the editor to mode 0 and hides the overlay before the save work starts.
        editorView?.switchEditMode(0)
        hideOverlay()
        // The callable runs on the IO scheduler and its result is handed to the handler on the
        // main thread.
        val nVar =
            PhotoCallable(this, 2)
        PhotoObservable<Any?>(nVar).subscribeOn(IoScheduler.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { result -> EditorEventHandler(this, 2).invoke(result) }
    }

    /**
     * Ignored once the fragment is detached. Otherwise hides the loading state, re-enables the
     * controls and drops the save processor's reference to the editor view before handling rt.
     */
    override fun onSaveFinished(
        rt: Int,
        dstSavedPath: String
    ) {
        if (!isAdded) {
            return
        }
        Logger2.log(
            TAG,
            StringHelper.appendInt("", "", StringBuilder(), rt)
        )
        hideLoading()
        setControlsEnabled(true)
        CutoutSaveProcessor.getInstance(
            mContext,
            CutoutSaveProcessor.editMode
        )
            .editorView = null
        // A non-zero rt shows a failure message. Edit mode 1 shows a message placed half a screen
        // plus 25 dp down, e.g. 2000 px tall at density 3 gives 1000 + 75 = 1075. Any other mode
        // marks the edit saved and closes the page.
        if (rt != 0) {
            FeedbackUtils.showMessageOnUiThread(
                1, FeedbackUtils.getString(R.string.a30)
            )
        } else if (CutoutSaveProcessor.editMode == 1) {
            val message = getString(R.string.a34)
            val halfHeight = ViewUtils.getScreenRect(
                mContext
            ).height() / 2
            FeedbackUtils.showMessageOnUiThread(
                ViewUtils2.dpToPx(
                    mContext,
                    25f
                ) + halfHeight, message
            )
        } else {
            bgSaved = true
            // Flags the shared editor state as modified so the change persists after this page
            // closes.
            EditorManager.getInstance().modified = true
            openPage(CutoutBgFragment::class.java)
        }
    }

    /**
     * Delegates to exitEditor, which decides between closing the panel, reopening a visible dialog
     * page or leaving.
     */
    override fun setupListeners() {
        exitEditor()
    }

    override fun onPanelToggled(isOpen: Boolean) {
        if (isOpen) {
            hideOverlay()
        }
    }

    override fun createPresenter(): BasePresenter {
        return CutoutBgPresenter()
    }

    /**
     * The size preview is shown only while a slider is being dragged; onStartTrackingTouch shows
     * it.
     */
    override fun onStopTrackingTouch(bar: IndicatorSeekBar?) {
        ViewUtils.setVisible(
            eraserSizeView,
            false
        )
    }

    /**
     * Dismisses only a dialog that exists, is showing and is not already being removed;
     * dismissAllowingStateLoss does not throw when called after the state has been saved.
     */
    fun dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog!!.getDialog() != null && confirmDialog!!.getDialog()!!.isShowing && !confirmDialog!!.isRemoving) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onPathSelected(path: String?) {
        if (pendingBgNames.contains(path) && bgAdapter != null) {
            bgAdapter!!.refreshItem(path)
        }
    }

    /**
     * With the bundled file present the cutout task starts on the current photo's source bitmap.
     * Otherwise one non-cancellable dialog is shown, checked in order: setup needed, download in
     * progress, then the permission prompt.
     */
    fun checkLicenseAndLoad() {
        if (!ResourceRepository.isBundledFilePresent()) {
            if (!ConfigurationUtils.isConfigured(hostActivity)) {
                confirmDialog = ConfirmDialog()
                confirmDialog!!.setTitle(
                    resources.getString(
                        R.string.vm
                    )
                )
                confirmDialog!!.setIconRes(R.drawable.sl)
                confirmDialog!!.setCancelable(false)
                confirmDialog!!.setDialogType(3)
                confirmDialog!!.setShowCancelButton(false)
                confirmDialog!!.setButtonText(
                    resources.getString(
                        R.string.a2d
                    )
                )
                confirmDialog!!.setButtonListener(
                    EditorEventHandler(this, 8)
                )
                confirmDialog!!.show(
                    childFragmentManager
                )
                return
            }
            if (ResourceRepository.getInstance().isDownloading.get()) {
                confirmDialog = ConfirmDialog()
                confirmDialog!!.setMessage(
                    resources.getString(R.string.gf)
                )
                confirmDialog!!.setTitle(null)
                confirmDialog!!.setCancelable(false)
                confirmDialog!!.setDialogType(2)
                confirmDialog!!.setShowCancelButton(false)
                confirmDialog!!.setButtonText(
                    resources.getString(R.string.dw)
                )
                confirmDialog!!.setButtonListener(
                    EditorEventHandler(this, 9)
                )
                confirmDialog!!.show(
                    childFragmentManager
                )
                return
            }
            showPermissionDialog()
            return
        }
        // The task is kept so onDestroyView can cancel it if the view goes away first.
        loadTask = AutoCutoutTask(
            this,
            EditorUtils.currentPhoto().sourceBitmap
        )
        loadTask!!.execute()
    }

    /**
     * Negative positions are ignored. After the jump, the category is centred only if it is among
     * the laid-out children. E.g. left 600, width 200, list 1080 gives 600 - 540 + 100 = 160 px of
     * smooth scroll. Any exception, such as a missing layout manager before setup, is only
     * printed.
     */
    fun scrollCategoryTo(position: Int) {
        if (position < 0) return
        try {
            binding.categoryList.scrollToPosition(position)
            val firstVisible = categoryLayoutManager!!.findFirstVisibleItemPosition()
            val relative = position - firstVisible
            if (relative < 0 || relative >= categoryLayoutManager!!.childCount) return
            val itemView =
                binding.categoryList.getChildAt(relative)
            // Center the selected category in the list
            val centerOffset =
                itemView.left - binding.categoryList.width / 2 + itemView.width / 2
            binding.categoryList.smoothScrollBy(centerOffset, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checked in order: close the brush panel if save left it pending, reopen a visible exit
     * dialog or free gallery page, or else deselect and close this page.
     */
    fun exitEditor() {
        if (binding.editPanel.visibility == View.VISIBLE && returnToPanel) {
            setEditingMode(
                false,
                false
            )
            return
        }
        if (FragmentVisibility.isFragmentVisible(
                hostActivity, ExitConfirmDialogFragment::class.java
            )
        ) {
            openPage(ExitConfirmDialogFragment::class.java)
            return
        }
        if (FragmentVisibility.isFragmentVisible(
                hostActivity,
                ImageFreeGalleryFragment::class.java
            )
        ) {
            openPage(ImageFreeGalleryFragment::class.java)
            return
        }
        EditorUtils.deselect()
        openPage(CutoutBgFragment::class.java)
        if (isIntentTarget(13)) {
            hostActivity as EditImageActivity
        }
    }

    /**
     * Tints the active mode button with the highlight colour and clears the other button's tint,
     * then tells the editor which brush mode to use.
     */
    fun updateModeHighlight() {
        val color =
            ColorCompat.getColor(
                requireContext(),
                R.color.dp
            )
        if (eraserMode) {
            binding.eraserButton.setColorFilter(color)
            binding.switchButton.setColorFilter(null)
        } else {
            binding.switchButton.setColorFilter(color)
            binding.eraserButton.setColorFilter(null)
        }
        editorView?.setEraserMode(eraserMode)
    }

    /**
     * Progress 50 gives 50 / 100 × 80 + 5 = 45 dp, and the slider minimum of 1 gives 5.8 dp. The
     * progress is stored even when the size preview view is missing, but the width is applied only
     * when it is present.
     */
    fun setBrushSize(progress: Int) {
        // Map progress 0..100 to a brush width of 5..85 dp
        val width = DisplayUtils.dpToPx(
            mContext, progress / 100.0f * 80 + 5
        )
        brushProgress = progress
        if (eraserSizeView != null) {
            editorView?.setBrushWidth(width)
            eraserSizeView!!.setEraserWidth(width)
        }
    }

    /**
     * A locked item shows its purchase overlay but is still previewed. Blur and editor state are
     * reset before the new background is chosen.
     */
    fun selectBackground(position: Int, item: ListItem) {
        if (item.enabled && !NetworkUtils.isPro(mContext)) {
            showOverlay(item.action, "")
        } else {
            hideOverlays()
        }
        editorView?.bgBlurRadius = 0
        editorView?.reset()
        // Two fixed names get special handling: the first resets to no background, and the second
        // loads the item's file under a fixed background name. Any other item loads under its own
        // iconUrl.
        if (TextUtils.equals(
                item.iconUrl,
                StringCodec.decode("", "")
            )
        ) {
            resetBgSelection()
        } else if (TextUtils.equals(
                item.iconUrl,
                StringCodec.decode("", "")
            )
        ) {
            binding.backgroundButton.isSelected = false
            editorView?.setBgName(
                StringCodec.decode("", "")
            )
            loadBackground(
                LocaleHelper.filePathToUri(item.subtitle), false
            )
            ViewUtils2.logEvent(
                AnalyticsEvent2.EditClick_ChangeBG,
                StringCodec.decode("", "")
            )
        } else {
            binding.backgroundButton.isSelected = false
            editorView?.setBgName(item.iconUrl)
            loadBackground(
                LocaleHelper.filePathToUri(item.subtitle), false
            )
            ViewUtils2.logEvent(
                AnalyticsEvent2.EditClick_ChangeBG,
                item.iconUrl
            )
        }
        // Syncs the category list to the chosen thumbnail, then marks the thumbnail and redraws
        // the whole list.
        selectCategoryFor(position)
        if (bgAdapter != null) {
            bgAdapter!!.selectedPosition = position
            bgAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns 1.0 until a preview size is known; otherwise the scale comes from the screen
     * density, a factor of 2 and the preview height and width.
     */
    override fun getScale(): Float {
        if (previewSize.isEmpty) return 1.0f
        val width = previewSize.width().toFloat()
        val height = previewSize.height().toFloat()
        return ExceptionFactory.computeScale(
            ViewUtils2.getDensity(mContext),
            2.0f, height, width
        )
    }

    /**
     * Decoding runs on the IO scheduler and the result is applied on the main thread; the scale
     * flag is true for gallery images and false for built-in backgrounds. Errors go to the event
     * handler.
     */
    fun loadBackground(path: Uri, scale: Boolean) {
        Logger2.log(
            TAG,
            StringCodec.decode("", "") + path
        )
        hideOverlay()
        val resultCallback =
            TaggedCallback(
                14, this, path
            )
        Observable.create(
            resultCallback
        ).subscribeOn(
            IoScheduler.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { result -> BackgroundToggleCallback(this, scale).invoke(result) },
            { error -> EditorEventHandler(this, 1).invoke(error) },
            {}
        )
    }

    /**
     * Uses the same 5..85 dp mapping as setBrushSize, read from the slider's current value, so the
     * preview matches the brush before any progress change arrives.
     */
    override fun onStartTrackingTouch(bar: IndicatorSeekBar?) {
        eraserSizeView!!.visibility = View.VISIBLE
        val radius = binding.brushSlider.getProgressValue() / 100.0f * 80 + 5
        eraserSizeView!!.setEraserWidth(
            DisplayUtils.dpToPx(
                mContext, radius
            )
        )
        eraserSizeView!!.setFeather(
            binding.featherSlider.getProgressValue()
        )
    }

    /**
     * Finds the result fragment by its class-name tag and clears its host callback before removing
     * it, so a late callback does not reach this page.
     */
    fun dismissPickerFragment() {
        val fm = hostActivity.supportFragmentManager
        val f = fm.findFragmentByTag(PhotoResultFragment::class.java.name)
        val fragment =
            if (f is PhotoResultFragment) f else null
        if (fragment == null) return
        fragment.mode = null
        val tx = fm.beginTransaction()
        tx.remove(fragment)
        tx.commitAllowingStateLoss()
    }

    /**
     * Request code 2 is the only one handled by onActivityResult.
     */
    fun openGallery() {
        val intent =
            Intent(mContext, ImageGalleryActivity::class.java)
        intent.putExtra(
            StringCodec.decode("", ""), true
        )
        intent.putExtra(
            StringCodec.decode("", ""),
            StringCodec.decode("", "")
        )
        startActivityForResult(intent, 2)
    }

    /**
     * The photo is made invisible, hidden and inactive so that only the editor view draws it.
     * Without a layout rect, bitmap or matrix the page closes at once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isActivityReady()) return
        val photo = EditorUtils.currentPhoto()
        var sourceBp: Bitmap? = null
        var orgMatrix: Matrix? = null
        if (photo != null) {
            sourceBp = photo.sourceBitmap
            orgMatrix = photo.matrix
            photo.setAlpha2(0.0f)
            photo.hidden = true
            photo.active = false
            photo.refreshMatrix()
            photo.refreshContent()
        }
        val rect = layoutRect
        if (rect == null || sourceBp == null || orgMatrix == null) {
            Logger2.log(
                TAG,
                StringCodec.decode("", "") + sourceBp + StringCodec.decode("", "") + orgMatrix
            )
            openPage(null)
            return
        }
        ViewUtils.setVisible(
            editorView,
            true
        )
        if (editorView != null) {
            editorView!!.setViewWidth(rect.width())
            editorView!!.setViewHeight(rect.height())
            editorView!!.setOrgBitmap(sourceBp)
            editorView!!.setEraserMode(eraserMode)
            editorView!!.setImageOrgMatrix(orgMatrix)
        }
        // showTransparentBg's return value decides whether the checker toggle icon is shown.
        editorView?.switchEditMode(0)
        setModeIconVisible(
            editorView!!.showTransparentBg()
        )
        setItemFreezed(false)
        onHideBackground()
        onDoodleHide()
        onHideItem()
        // After a restore, the runnable is posted to the editor view so it runs after the view has
        // been laid out.
        if (savedInstanceState != null) editorView!!.post(ActionRunnable2(this, 1))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes, and results without data, go to the default handling.
        if (requestCode != 2 || data == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (!isAdded) return
        val item = data.getParcelableExtra<GalleryItem>(
            StringCodec.decode("", "")
        )
        if (item != null && item.uri != null) {
            var uri = item.uri
            // If granting read access fails, the URI is normalised instead and loading continues
            // with it.
            try {
                mContext.grantUriPermission(
                    StringCodec.decode("", ""),
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.printStackTrace()
                uri = UriUtils.normalizeGooglePhotosUri(uri)
            }
            // A gallery image clears the background button, uses a fixed background name, loads
            // scaled, and also shows the picked image in the preview thumbnail.
            binding.backgroundButton.isSelected = false
            editorView?.setBgName(
                StringCodec.decode("", "")
            )
            loadBackground(uri, true)
            Glide.with(this).load(uri)
                .into(binding.previewImage)
            return
        }
        // Reached when the result has no gallery item or no URI.
        FeedbackUtils.showMessageOnUiThread(
            0, resources.getString(
                R.string.x4
            )
        )
    }

    /**
     * Clicks are dropped when the throttle refuses the key, the canvas is busy, the fragment is
     * detached or the controls are disabled.
     */
    override fun onClick(view: View) {
        if (!ClickGuard.allow(
                StringCodec.decode("", "")
            )
            || isCanvasBusy() || !isAdded
            || !controlsEnabled
        ) return
        val id = view.id
        if (id == R.id.fo) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            checkLicenseAndLoad()
            return
        }
        if (id == R.id.fq) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            confirmDialog = ConfirmDialog()
            confirmDialog!!.setTitle(
                resources.getString(
                    R.string.fe
                )
            )
            confirmDialog!!.setCancelable(false)
            confirmDialog!!.setIconRes(R.drawable.s4)
            confirmDialog!!.setDialogType(1)
            confirmDialog!!.setShowCancelButton(true)
            confirmDialog!!.setButtonText(
                resources.getString(
                    R.string.a_i
                )
            )
            confirmDialog!!.setButtonListener(
                EditorEventHandler(this, 4)
            )
            confirmDialog!!.show(
                childFragmentManager
            )
            return
        }
        // Flips the checker pattern and flips it back if the editor cannot build the shader, so
        // the icon always shows the state in effect.
        if (id == R.id.hs) {
            if (editorView == null) return
            editorView!!.useAltChecker = !editorView!!.useAltChecker
            // Revert the toggle if the view could not apply it
            if (editorView!!.updateCheckerShader()) editorView!!.invalidate() else editorView!!.useAltChecker =
                !editorView!!.useAltChecker
            modeToggleIcon!!.setImageResource(
                if (editorView!!.useAltChecker) R.drawable.p7 else R.drawable.p8
            )
            return
        }
        if (id == R.id.t6) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            eraserMode = true
            updateModeHighlight()
            return
        }
        if (id == R.id.sq) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            eraserMode = false
            updateModeHighlight()
            return
        }
        // panelCloseView has this id; it is visible only while the brush panel is hidden, and a
        // tap reopens the panel with default brush settings.
        if (id == R.id.fp) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            setEditingMode(
                true,
                false
            )
            return
        }
        // The toggle's selected state mirrors whether the cutout preview is on.
        if (id == R.id.fw) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            if (editorView == null) return
            if (editorView!!.disableCutoutPreview) {
                previewToggleView?.isSelected = true
                editorView!!.setDisableCutoutPreview(false)
            } else {
                previewToggleView?.isSelected = false
                editorView!!.setDisableCutoutPreview(true)
            }
            return
        }
        if (id == R.id.gj) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            resetBgSelection()
            return
        }
        // With the fixed background name the picker panel opens; with any other name the gallery
        // opens.
        if (id == R.id.g2) {
            logEvent(
                StringCodec.decode("", ""), null
            )
            if (editorView?.bgName
                == StringCodec.decode("", "")
            ) {
                showBgPicker(true, false)
            } else {
                openGallery()
            }
            return
        }
        if (id == R.id.se) {
            openGallery()
        }
    }

    /**
     * Skipped when the activity is not ready or the destroy follows a saved state. Otherwise the
     * photo's rotation and flips are applied again through the presenter, the saved state is reset
     * and the default scale restored.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isActivityReady() || restoredFromState) return
        onShowItem()
        onHideDoodle()
        // For an odd quarter turn (90° or 270°) the axes swap, so a horizontal flip is applied as
        // a vertical one and the other way round. E.g. quarter 1 rotates 90° and turns flip-H into
        // flipVertical.
        val rotateTime = EditorUtils.getRotationQuarter(true)
        (presenter as CutoutBgPresenter).rotate(rotateTime * 90f)
        if (EditorUtils.isFlippedH(true)) {
            if (rotateTime % 2 == 1) (presenter as CutoutBgPresenter).flipVertical() else (presenter as CutoutBgPresenter).flipHorizontal()
        }
        if (EditorUtils.isFlipped(true)) {
            if (rotateTime % 2 == 1) (presenter as CutoutBgPresenter).flipHorizontal() else (presenter as CutoutBgPresenter).flipVertical()
        }
        val photo = EditorUtils.currentPhoto()
        photo?.resetSavedState()
        // Only after a successful save is the result message posted and the edit applied.
        if (bgSaved) {
            Session.current()
                .post(
                    MessageEvent(4097, R.string.bm)
                )
            onApply()
        }
        AppPrefs.setDefaultScale(mContext)
        onScaleChanged(1)
    }

    /**
     * Undoes what onViewCreated set up: removes the result fragment, clears the feather preview,
     * hides the editor and close views, cancels the cutout task, unregisters from the repository
     * and clears the host views' click listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissPickerFragment()
        if (eraserSizeView != null) eraserSizeView!!.setFeather(0)
        if (redoButton != null) {
            setControlsEnabled(true)
            ViewUtils.setVisible(
                editorView,
                false
            )
            ViewUtils.setVisible(
                panelCloseView,
                false
            )
        }
        onShowItem()
        // After a save the editor view is detached from its listener and removed with the rest of
        // the container's children.
        if (bgSaved) {
            editorView?.reset()
            if (cutoutContainer != null) {
                editorView?.setCutoutViewActionListener(null)
                cutoutContainer!!.removeAllViews()
                ViewUtils.setVisible(cutoutContainer, false)
            }
        }
        if (loadTask != null && !loadTask!!.future.isCancelled) {
            loadTask!!.cancel()
        }
        // Posts 0 on the channel that onViewCreated posted 1 to.
        AppEventBus.instance
            .channel(ParcelableOne::class.java).post(
                ParcelableOne(0)
            )
        ResourceRepository.getInstance().removeObserver(this)
        ResourceRepository.removePickerListener(this)
        dismissConfirmDialog()
        hideOverlays()
        ViewUtils.setClickListener(
            undoButton,
            null
        )
        ViewUtils.setClickListener(
            modeToggleIcon,
            null
        )
        ViewUtils.setClickListener(
            previewToggleView,
            null
        )
        setModeIconVisible(false)
        ViewUtils.setVisible(
            previewToggleView,
            false
        )
    }

    /**
     * Stores the restore flag and both slider values under keys that onViewCreated and
     * onViewStateRestored read back, with defaults 50 and 20.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            StringCodec.decode("", ""),
            restoredFromState
        )
        outState.putInt(
            StringCodec.decode("", ""),
            brushProgress
        )
        outState.putInt(
            StringCodec.decode("", ""),
            featherProgress
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ready activity the page closes itself and nothing else is set up.
        if (!isActivityReady()) {
            val activity = hostActivity
            if (activity != null) {
                Navigator2.close(
                    activity,
                    CutoutBgFragment::class.java
                )
            }
            return
        }
        AppEventBus.instance
            .channel(ParcelableOne::class.java)
            .post(
                ParcelableOne(1)
            )
        if (savedInstanceState != null) {
            restoredFromState = savedInstanceState.getBoolean(
                StringCodec.decode("", "")
            )
            brushProgress = savedInstanceState.getInt(
                StringCodec.decode("", ""), 50
            )
            featherProgress = savedInstanceState.getInt(
                StringCodec.decode("", ""), 20
            )
        }
        // Any old children of the host layer are removed before inflating, so only one editor view
        // is ever attached.
        cutoutContainer = backgroundLayer
        if (cutoutContainer != null) {
            ViewUtils.setVisible(cutoutContainer, true)
            if (cutoutContainer!!.childCount != 0) {
                cutoutContainer!!.removeAllViews()
            }
            editorView = LayoutInflater.from(context).inflate(
                R.layout.gu, cutoutContainer, true
            ).findViewById<CutoutBgEditorView?>(R.id.ku)
            if (editorView != null) {
                editorView!!.setCutoutViewActionListener(this)
            }
        }
        // The brush preview, close view and toggle icons belong to the host activity, not to this
        // fragment's layout.
        eraserSizeView = hostActivity
            .findViewById<EraserSizeView?>(R.id.aa2)
        panelCloseView = hostActivity
            .findViewById<View?>(R.id.fp)
        ViewUtils.setVisible(
            sliderView,
            true
        )
        val activity = hostActivity
        var toggleIcon: AppCompatImageView? = null
        if (activity != null) {
            toggleIcon = activity.findViewById<AppCompatImageView?>(R.id.hs)
            toggleIcon?.setImageResource(R.drawable.p8)
        }
        modeToggleIcon = toggleIcon
        previewToggleView =
            if (hostActivity == null) null
            else hostActivity.findViewById<AppCompatImageView?>(R.id.fw)
        previewToggleView?.isSelected = true
        setModeIconVisible(true)
        ViewUtils.setVisible(
            previewToggleView,
            true
        )
        // Both sliders run 1..100; the stored values are applied here and again in
        // onViewStateRestored.
        binding.brushSlider.setRange(1, 100)
        binding.featherSlider.setRange(1, 100)
        binding.brushSlider.setSeekBarCurrent(brushProgress)
        binding.featherSlider.setSeekBarCurrent(featherProgress)
        binding.brushSlider.addTouchListener(this)
        binding.featherSlider.addTouchListener(this)
        updateModeHighlight()
        setControlsEnabled(true)
        // Compare and mask are turned off while this page is open.
        compareButton.isEnabled = false
        maskButton.isEnabled = false
        // Registers as picker listener and state observer before asking for the featured list, so
        // its callbacks are not missed.
        ResourceRepository.getInstance()
            .addListener(this as PickerListener)
        ResourceRepository.getInstance()
            .addObserver(this)
        ResourceRepository.getInstance()
            .getFeaturedList()
        // Opens the brush panel, which resets the brush values to 50 and 20; onViewStateRestored
        // runs after this and puts restored values back.
        setEditingMode(
            true,
            false
        )
        binding.bgList.setLayoutManager(gridLayoutManager)
        binding.bgList.setAdapter(colorAdapter)
        // Every side of a swatch gets 3 dp, so neighbouring swatches end up 6 dp apart.
        val colorSpacing = ViewUtils2.dpToPx(mContext, 3f)
        binding.bgList.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
                outRect.set(colorSpacing, colorSpacing, colorSpacing, colorSpacing)
            }
        })
        // a tap on a colour: it becomes the background colour (0: none)
        RecyclerViewHelper.getOrCreate(binding.bgList).adapterObserver = OnItemClickListener { _, _, position, _ ->
            val color = colorAdapter.items.getOrNull(position) as? Int
            // A tap on the colour already selected is ignored.
            if (color != null && position != colorAdapter.selectedPosition) {
                colorAdapter.setSelectedPosition(position)
                applyBgColor(this, color)
            }
        }
        // Gap kept at the start when the thumbnails jump to a category's first item.
        val alignPadding = ViewUtils2.dpToPx(mContext, 15f)
        val groups = CategoryRegistry.getCategories(mContext)
        categoryGroups = groups
        val allList = ArrayList<ListItem>()
        for (group in groups) allList.addAll(group.items)
        backgrounds = allList
        categoryAdapter = BgCategoryAdapter(
            mContext, categoryGroups
        )
        binding.categoryList.setAdapter(categoryAdapter)
        categoryLayoutManager = LinearLayoutManager(mContext, 0, false)
        binding.categoryList.setLayoutManager(categoryLayoutManager)
        // The adapter gets its own copy of the list, so positions match backgrounds while the two
        // lists are not the same object.
        bgAdapter = PhotoEditorAdapter(
            mContext,
            ArrayList(backgrounds ?: ArrayList())
        )
        binding.thumbList.setAdapter(bgAdapter)
        val spacing = ViewUtils2.dpToPx(mContext, 2f)
        binding.thumbList.addItemDecoration(
            SpacingDecoration(
                spacing, spacing
            )
        )
        thumbLayoutManager = LinearLayoutManager(mContext, 0, false)
        binding.thumbList.setLayoutManager(thumbLayoutManager)
        // a tap on a category: its first background is scrolled to the start of the thumbnails
        RecyclerViewHelper.getOrCreate(binding.categoryList).adapterObserver = OnItemClickListener { _, _, position, _ ->
            val group = categoryGroups?.getOrNull(position)
            val all = backgrounds
            if (group != null && all != null) {
                // Finds the first thumbnail with the group's key; -1 skips the jump, but the
                // category is still marked.
                val first = all.indexOfFirst { TextUtils.equals(it.key, group.key) }
                if (first >= 0) {
                    thumbLayoutManager?.scrollToPositionWithOffset(first, alignPadding)
                }
                scrollCategoryTo(position)
                categoryAdapter?.selectedPosition = position
                categoryAdapter?.notifyDataSetChanged()
            }
        }
        // a tap on a background thumbnail: it becomes the background
        RecyclerViewHelper.getOrCreate(binding.thumbList).adapterObserver = OnItemClickListener { _, _, position, _ ->
            val item = bgAdapter?.data?.getOrNull(position)
            // Tapping the thumbnail already selected does nothing.
            if (item != null && position != bgAdapter?.selectedPosition) {
                selectBackground(position, item)
            }
        }
        // while the thumbnails scroll, the category of the first one shown is marked
        binding.thumbList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // Calls with dx 0, such as after layout, leave the category selection alone.
                if (dx == 0) return
                val first = thumbLayoutManager?.findFirstVisibleItemPosition() ?: -1
                if (first >= 0) selectCategoryFor(first)
            }
        })
        // All three observers are bound to the view lifecycle, so they stop when the view is
        // destroyed.
        val bus3 = AppEventBus.instance
        bus3.channel(ParcelItem::class.java).observe(
            viewLifecycleOwner, ObserverWrapper(
                EditorEventHandler(this, 5), 3
            )
        )
        bus3.channel(EditChangedEvent::class.java).observe(
            viewLifecycleOwner, ObserverWrapper(
                EditorEventHandler(this, 6), 3
            )
        )
        bus3.channel(TaskEvent::class.java).observe(
            viewLifecycleOwner, ObserverWrapper(
                EditorEventHandler(this, 7), 3
            )
        )
        binding.eraserButton.setOnClickListener(this)
        binding.switchButton.setOnClickListener(this)
        binding.backgroundButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        previewToggleView?.setOnClickListener(this)
        modeToggleIcon?.setOnClickListener(this)
        panelCloseView?.setOnClickListener(this)
        binding.previewImage.setOnClickListener(this)
        // The blur bar runs 0..4, and only user moves change the blur.
        binding.sizeSeekBar.max = 4
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) updateCutoutPreview(progress)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
        })
        // Adds the result fragment to the host container; its callbacks close this page or remove
        // the fragment, and dismissPickerFragment clears them again.
        val resultFrag = PhotoResultFragment()
        Navigator2.navigate(
            hostActivity.supportFragmentManager, resultFrag,
            PhotoResultFragment::class.java,
            R.id.pa, false, false
        )
        resultFrag.mode = object : ResultPageHost {
            override fun onClose() {
                openPage(CutoutBgFragment::class.java)
            }

            override fun removeProgressFragment() {
                dismissPickerFragment()
            }
        }
        // Runs last, so every list, listener and observer is ready before the cutout starts or a
        // dialog appears.
        checkLicenseAndLoad()
    }

    /**
     * Runs after onViewCreated, so the saved values replace the defaults set by opening the brush
     * panel.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        restoredFromState = savedInstanceState.getBoolean(
            StringCodec.decode("", "")
        )
        brushProgress = savedInstanceState.getInt(
            StringCodec.decode("", ""), 50
        )
        featherProgress = savedInstanceState.getInt(
            StringCodec.decode("", ""), 20
        )
        binding.brushSlider.setSeekBarCurrent(brushProgress)
        binding.featherSlider.setSeekBarCurrent(featherProgress)
    }

    override fun getProjectDir(): String {
        return CacheDirProvider.getRootPath()
    }

    /**
     * E.g. 1080 × 2340 with a 150 px toolbar, menuType 300 and 60 px bottom padding gives 2340 −
     * (150 + 360) = 1830, so the rect is 0, 0, 1080, 1830.
     */
    override fun computeLayoutSize(
        screenWidth: Int,
        screenHeight: Int
    ): Rect? {
        val totalMargin = menuType + ViewUtils.getBottomPadding(mContext)
        val availableHeight =
            screenHeight - (ViewUtils.getToolbarHeight(mContext) + totalMargin)
        return Rect(
            0, 0, screenWidth, availableHeight
        )
    }

    /**
     * Returns early without a view. Clears the thumbnail selection and, if the picker is open,
     * closes it, shows the colour list again and moves categories back to the first.
     */
    fun resetBgSelection() {
        if (view == null) return
        hideOverlays()
        if (bgAdapter != null) {
            bgAdapter!!.selectedPosition = -1
            bgAdapter!!.notifyDataSetChanged()
        }
        binding.backgroundButton.isSelected = true
        if (binding.pickerPanel.visibility == View.VISIBLE) {
            showBgPicker(false, true)
            ViewUtils.setVisible(
                binding.bgList,
                true
            )
            if (categoryAdapter != null) {
                categoryAdapter!!.selectedPosition = 0
                categoryAdapter!!.notifyDataSetChanged()
            }
            binding.categoryList.scrollToPosition(0)
        }
        // Background mode -1 together with the rebuilt checker shader and the cleared image shows
        // the transparent background again.
        editorView!!.bgMode = -1
        editorView!!.updateCheckerShader()
        setModeIconVisible(true)
        editorView?.loadBgImage(
            null, true
        )
        editorView?.setBgName(
            StringCodec.decode("", "")
        )
        val adapter = colorAdapter
        var color = 0
        // A null colour counts as 0, so the colour list selection follows the editor's current
        // colour.
        val bgColor = editorView?.getBgColor()
        if (bgColor != null) color = bgColor
        selectColor(color)
        ViewUtils2.logEvent(
            AnalyticsEvent2.EditClick_ChangeBG,
            StringCodec.decode("", "")
        )
    }

    /**
     * The blurred copy is rebuilt from the background image and its source rect is resized to
     * match before redrawing. Without a valid image only the radius changes. With -1 the bar and
     * label are left untouched.
     */
    fun updateCutoutPreview(feather: Int) {
        if (!isAdded) return
        if (editorView != null) {
            editorView!!.bgBlurRadius = feather
            if (BitmapUtils.isValid(
                    editorView!!.bgImageBitmap
                )
            ) {
                editorView!!.blurBgBitmap = BitmapUtils.blur(
                    editorView!!.bgImageBitmap!!, editorView!!.bgBlurRadius
                )
                if (BitmapUtils.isValid(
                        editorView!!.blurBgBitmap
                    )
                ) {
                    editorView!!.blurSrcRect.set(
                        0, 0, editorView!!.blurBgBitmap!!.width,
                        editorView!!.blurBgBitmap!!.height
                    )
                    editorView!!.invalidate()
                }
            }
        }
        if (feather != -1) {
            binding.sizeSeekBar.progress = feather
            binding.progressText.text = feather.toString()
        }
    }

    /**
     * Also the only writer of controlsEnabled in this code, so the sliders, undo button, clicks
     * and touches are enabled and disabled together.
     */
    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
        binding.brushSlider.isEnabled = controlsEnabled
        binding.featherSlider.isEnabled = controlsEnabled
        if (undoButton != null) undoButton!!.isEnabled = controlsEnabled
    }

    /**
     * Only paths with either of two fixed prefixes are handled. When the path equals
     * selectedBgPath, the thumbnail whose iconUrl matches is selected and applied; with no match
     * the position stays -1, which clears the selection and applies nothing.
     */
    override fun onItemSelected(path: String?) {
        val previousPath = selectedBgPath
        val builder = StringBuilder()
        ExceptionFactory.appendTo("", "", path, builder)
        Log.d(
            TAG, ExceptionFactory.concat("", "", previousPath, builder)
        )
        if (path != null && (path.startsWith(
                StringCodec.decode("", "")
            )
                    || path.startsWith(
                StringCodec.decode("", "")
            ))
        ) {
            if (bgAdapter != null && path == selectedBgPath) {
                val adapterView = bgAdapter!!
                var position = -1
                val itemCount = adapterView.data.size
                for (i in 0 until itemCount) {
                    if (TextUtils.equals((adapterView.data[i] as ListItem).iconUrl, path)) {
                        position = i
                        break
                    }
                }
                bgAdapter!!.selectedPosition = position
                bgAdapter!!.notifyDataSetChanged()
                val newItem =
                    if (position < 0 || bgAdapter!!.data.isEmpty() || bgAdapter!!.data.size <= position) null
                    else bgAdapter!!.data[position] as ListItem?
                if (newItem != null) {
                    selectBackground(position, newItem)
                }
            }
            // The path leaves the pending list whether or not it matched a thumbnail.
            if (pendingBgNames.size > 0) pendingBgNames.remove(path)
        }
    }

    /**
     * Showing the panel hides both the colour grid and the thumbnails; resetPreview also sets the
     * blur back to 0.
     */
    fun showBgPicker(show: Boolean, resetPreview: Boolean) {
        if (show) {
            ViewUtils.setVisible(
                binding.pickerPanel,
                true
            )
            ViewUtils.setVisible(
                binding.bgList,
                false
            )
            ViewUtils.setVisible(
                binding.thumbList,
                false
            )
            if (resetPreview) updateCutoutPreview(0)
        } else {
            ViewUtils.setVisible(
                binding.pickerPanel,
                false
            )
        }
    }

    fun setModeIconVisible(enabled: Boolean) {
        ViewUtils.setVisible(
            modeToggleIcon,
            enabled
        )
    }

    /**
     * Unlike the other license dialogs this one has a cancel button, and its dismiss listener is
     * attached before it is shown.
     */
    fun showPermissionDialog() {
        confirmDialog = ConfirmDialog()
        confirmDialog!!.setMessage(
            resources.getString(R.string.gc)
        )
        confirmDialog!!.setTitle(
            resources.getString(
                R.string.xs
            )
        )
        confirmDialog!!.setIconRes(R.drawable.s4)
        confirmDialog!!.setCancelable(false)
        confirmDialog!!.setDialogType(3)
        confirmDialog!!.setShowCancelButton(true)
        confirmDialog!!.setButtonText(
            resources.getString(
                R.string.a2d
            )
        )
        confirmDialog!!.setButtonListener(
            EditorEventHandler(this, 3)
        )
        if (confirmDialog != null) {
            confirmDialog!!.setDismissListener(
                GridSetupTask(this, 1)
            )
        }
        if (confirmDialog != null) {
            confirmDialog!!.show(
                childFragmentManager
            )
        }
    }

    override fun onProgressChanged(
        bar: IndicatorSeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Programmatic changes are ignored; the brush bar sets the size, and the feather bar sets
        // the editor's brush hardness and the preview's feather.
        if (!fromUser || bar == null) return
        if (bar.id == R.id.a79) {
            setBrushSize(progress)
            return
        }
        if (bar.id == R.id.a77) {
            featherProgress = progress
            editorView?.brushHardness = progress
            eraserSizeView?.setFeather(progress)
        }
    }

    /**
     * Entering resets the editor, the palette, the preview and the brush settings to their
     * defaults. Leaving either keeps only the base cutout or rebuilds the base from the original
     * image, then switches the editor to mode 2 and shows the background controls.
     */
    fun setEditingMode(entering: Boolean, shouldRestoreBackground: Boolean) {
        if (entering) {
            ViewUtils2.logEvent(
                AnalyticsEvent2.PV_ChangeBG,
                StringCodec.decode("", "")
            )
            editorView?.reset()
            editorView?.switchEditMode(0)
            editorView?.clearPalette()
            editorView?.setDisableCutoutPreview(false)
            eraserMode = true
            brushProgress = 50
            binding.brushSlider.setSeekBarCurrent(brushProgress)
            setBrushSize(brushProgress)
            featherProgress = 20
            binding.featherSlider.setSeekBarCurrent(featherProgress)
            editorView?.brushHardness = featherProgress
            eraserSizeView?.setFeather(featherProgress)
            previewToggleView?.isSelected = true
            updateModeHighlight()
        } else {
            ViewUtils2.logEvent(
                AnalyticsEvent2.PV_ChangeBG,
                StringCodec.decode("", "")
            )
            ViewUtils2.logEvent(
                AnalyticsEvent2.EditClick_ChangeBG,
                StringCodec.decode("", "")
            )
            if (shouldRestoreBackground) {
                if (editorView != null) {
                    val tag = CutoutBgEditorView.TAG
                    val undoList = editorView!!.mPathList
                    val undoSize = undoList.size
                    val redoList = editorView!!.redoList
                    // Discard all strokes and start again from the base bitmap
                    if (undoSize > 1 && BitmapUtils.isValid(
                            editorView!!.baseBitmap
                        )
                    ) {
                        try {
                            editorView!!.editBitmap?.recycle()
                            editorView!!.editBitmap =
                                editorView!!.baseBitmap!!.copy(
                                    editorView!!.baseBitmap!!.config!!, true
                                )
                            if (BitmapUtils.isValid(
                                    editorView!!.editBitmap
                                )
                            ) {
                                editorView!!.editCanvas =
                                    Canvas(editorView!!.editBitmap!!)
                                // Flags 3 are Paint.ANTI_ALIAS_FLAG plus Paint.FILTER_BITMAP_FLAG,
                                // so redrawing onto the copy stays smooth.
                                editorView!!.editCanvas!!.setDrawFilter(
                                    PaintFlagsDrawFilter(0, 3)
                                )
                                undoList.clear()
                                redoList.clear()
                                val fullReset = BrushStroke()
                                fullReset.isAiCutout = true
                                undoList.add(fullReset)
                                editorView!!.mCurrentPath = null
                                editorView!!.brushApplied = false
                                editorView!!.rebuildEditBitmap()
                                editorView!!.postInvalidateOnAnimation()
                            } else {
                                Logger2.log(
                                    tag,
                                    StringCodec.decode("", "")
                                )
                            }
                        } catch (e: OutOfMemoryError) {
                            // Out of memory while copying is logged after a collection request,
                            // and the strokes are kept.
                            System.gc()
                            Logger2.logError(
                                tag, StringCodec.decode("", ""), e
                            )
                        } catch (e: Exception) {
                            Logger2.logError(
                                tag,
                                StringCodec.decode("", ""), e
                            )
                        }
                    }
                    // In either case, redo history is dropped and the edit bitmap is rebuilt.
                    redoList.clear()
                    editorView!!.rebuildEditBitmap()
                }
            } else {
                if (editorView != null) {
                    // Rebuild the base bitmap from the original image
                    if (BitmapUtils.isValid(
                            editorView!!.orgBitmap
                        )
                    ) {
                        // The old base is recycled before its replacement is copied from the
                        // original image.
                        if (editorView!!.baseBitmap != null) {
                            editorView!!.baseBitmap!!.recycle()
                        }
                        try {
                            editorView!!.baseBitmap =
                                editorView!!.orgBitmap!!.copy(
                                    editorView!!.orgBitmap!!.config!!,
                                    true
                                )
                            if (BitmapUtils.isValid(
                                    editorView!!.baseBitmap
                                )
                            ) {
                                editorView!!.baseCanvas =
                                    Canvas(editorView!!.baseBitmap!!)
                                editorView!!.baseCanvas!!.setDrawFilter(
                                    PaintFlagsDrawFilter(0, 3)
                                )
                            }
                        } catch (e: OutOfMemoryError) {
                            System.gc()
                            Logger2.logError(
                                CutoutBgEditorView.TAG,
                                StringCodec.decode("", ""), e
                            )
                        }
                    }
                    // History and the helper bitmaps are cleared and their references set to null
                    // so no recycled bitmap is drawn later.
                    editorView!!.clearHistory()
                    BitmapUtils.recycleAll(
                        editorView!!.backupBitmap,
                        editorView!!.eraseBitmap, editorView!!.restoreBitmap
                    )
                    editorView!!.backupBitmap = null
                    editorView!!.eraseBitmap = null
                    editorView!!.restoreBitmap = null
                    editorView!!.rebuildEditBitmap()
                    editorView!!.postInvalidateOnAnimation()
                }
            }
            // Dropping the original means a later leave through this path finds no valid original
            // and skips the base rebuild.
            editorView?.orgBitmap = null
            editorView?.switchEditMode(2)
            // When the first colour is selected the selection is left alone; otherwise it is
            // synced to the editor's colour.
            if (colorAdapter.selectedPosition != 0) {
                selectColor(
                    editorView?.getBgColor() ?: 0
                )
            }
            editorView?.setDisableCutoutPreview(false)
        }
        // The brush panel, slider and preview toggle follow entering; the controls panel and the
        // close view show the opposite state.
        ViewUtils.setVisible(
            binding.editPanel,
            entering
        )
        ViewUtils.setVisible(
            binding.controlsPanel,
            !entering
        )
        ViewUtils.setVisible(
            sliderView,
            entering
        )
        ViewUtils.setVisible(
            panelCloseView,
            !entering
        )
        ViewUtils.setVisible(
            previewToggleView,
            entering
        )
    }

    /**
     * Out-of-range positions are ignored. The first group whose key equals the item's key is
     * marked and centred; with no match the first category is used.
     */
    fun selectCategoryFor(position: Int) {
        if (backgrounds!!.size <= position) return
        var targetGroup = 0
        for (i in 0 until categoryGroups!!.size) {
            if (TextUtils.equals(
                    categoryGroups!![i].key,
                    backgrounds!![position].key
                )
            ) {
                targetGroup = i
                break
            }
        }
        scrollCategoryTo(targetGroup)
        categoryAdapter!!.selectedPosition = targetGroup
        categoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * Handles only a successful event of type 17, and then stops observing, so it runs once.
     */
    override fun onStateChanged(
        eventType: Int,
        success: Boolean
    ) {
        if (eventType != 17 || !success) return
        Logger2.log(
            TAG,
            StringCodec.decode("", "")
        )
        ResourceRepository.getInstance().removeObserver(this)
    }

    override fun getScreenName2(): String {
        return StringCodec.decode("", "")
    }
}

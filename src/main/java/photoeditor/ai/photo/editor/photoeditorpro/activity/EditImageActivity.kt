/*
 * Runs the main photo editing screen for one photo or a collage. onCreate binds the views, checks
 * the app signature, then restores the images from saved state or loads them in the background,
 * and subscribes to the editor's event bus. Tap, select, long-press, delete, flip and remove
 * callbacks from the item view change the shared EditorManager items and the Session undo history,
 * then hand off to whichever tool fragment is showing. onBackPressed closes the first open page it
 * finds, in a fixed order. A tool requested by the launch intent (pendingTag and entryPage) opens
 * only once the activity is resumed, and that request survives recreation through the saved-state
 * bundle.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity

import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.BackgroundView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.SwapOverlapView
import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SingleImageOriginView

import unnamed.AddImageTask
import unnamed.AddStickersTask
import unnamed.Analytics2
import unnamed.AnalyticsEvent2
import unnamed.TaskExecutor
import unnamed.AppPrefs
import unnamed.AppScopes
import unnamed.AppState
import unnamed.AttachStatusChangedListener
import unnamed.BackgroundItem
import unnamed.BackgroundRunner
import unnamed.BaseDialogFragment
import unnamed.BaseEditFragment
import unnamed.BaseEditFragment2
import unnamed.BaseEditorActivity
import unnamed.BasePresenter
import unnamed.BitmapCache2
import unnamed.BlurEditFragment
import unnamed.BodyShapeEditFragment
import unnamed.ClickGuard
import unnamed.CollageLayouts
import unnamed.CollageTemplate
import unnamed.CollectionUtils
import unnamed.CompareTouchListener
import unnamed.CutoutBgFragment
import unnamed.CutoutCheckCallback
import unnamed.CutoutManager
import unnamed.CutoutPreloader
import unnamed.CutoutTasks
import unnamed.DeviceInfo
import unnamed.CommonUtils
import unnamed.EditActivityRunnable
import unnamed.EditChangedEvent
import unnamed.EditEventObserver
import unnamed.EditHostCallback
import unnamed.EditImageFragment
import unnamed.EditItem
import unnamed.LayerView
import unnamed.EditLogger
import unnamed.EditState
import unnamed.EditToolClickListener
import unnamed.EditorManager
import unnamed.EditorUtils
import unnamed.EditorView
import unnamed.EffectSelectFragment
import unnamed.EraserFragment
import unnamed.EventBus2
import unnamed.ExitConfirmDialogFragment
import unnamed.FaceBeautyFragment
import unnamed.FaceEditFragment
import unnamed.FaceliftFragment
import unnamed.FaceliftFragment2
import unnamed.FilterEditFragment
import unnamed.FilterLayer
import unnamed.FormatUtils
import unnamed.FragmentRunnable
import unnamed.FragmentVisibility
import unnamed.FrameEditPresenter
import unnamed.FrameEditView
import unnamed.FrameEditorFragment
import unnamed.GalleryItem
import unnamed.GalleryScanner
import unnamed.GlitchFragment
import unnamed.GridImageItem
import unnamed.GuidePrefs
import unnamed.ImageEditView
import unnamed.ImageEditView2
import unnamed.PhotoMaskView
import unnamed.ImpressionFragment
import unnamed.IndicatorSeekBarListener
import unnamed.InstanceStateHelper
import unnamed.IntroFragment
import unnamed.ItemList
import unnamed.ItemListCallable
import unnamed.ItemViewActionChangedListener
import unnamed.MultiLayerEditor
import unnamed.LayoutItem
import unnamed.LayoutRatioFragment
import unnamed.LoadImagesRunnable
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.LongPressRunnable
import unnamed.MaskEditFragment
import unnamed.ToolSets
import unnamed.MenuStateEvent
import unnamed.MosaicFragment
import unnamed.Navigator2
import unnamed.NeonFragment
import unnamed.NotchInfo
import unnamed.OutlineFragment
import unnamed.PaletteFragment
import unnamed.PhotoPickerFragment
import unnamed.PhotoToolbarFragment
import unnamed.PickerCallbacks
import unnamed.PreviewLoadTask
import unnamed.ProPageLauncher
import unnamed.ProStateEvent
import unnamed.ProUnlockFragment
import unnamed.NetworkUtils
import unnamed.ProbabilityUtils
import unnamed.ProgressRunnable
import unnamed.RandomHelper
import unnamed.RateDialogFragment
import unnamed.ReloadStickersJob
import unnamed.RelightFragment
import unnamed.RemovableItem
import unnamed.RemovalEditorFragment
import unnamed.RemoteFlags
import unnamed.ReplaceStickerAction
import unnamed.ResetEvent
import unnamed.ReshapeFragment
import unnamed.ResourceRepository
import unnamed.RetakeFragment
import unnamed.RxCallbacks
import unnamed.SaveCallback
import unnamed.SaveEditLogJob
import unnamed.SavePreparer
import unnamed.SaveResultFragment
import unnamed.SaveStatus
import unnamed.SecurityInit
import unnamed.SelectionEvent
import unnamed.Session
import unnamed.ShareFragment
import unnamed.SignatureChecker
import unnamed.SkyFragment
import unnamed.StickerCountConsumer
import unnamed.StickerLayer2
import unnamed.StickerPanelFragment
import unnamed.StickerStoreFragment
import unnamed.StickerUpdateAction
import unnamed.StringDecoder
import unnamed.StringHelper
import unnamed.TextEditFragment
import unnamed.TextInputPresenter
import unnamed.TextInputFragment
import unnamed.TextSticker
import unnamed.TextStateAction
import unnamed.ErrorReporter
import unnamed.ToneCurveFragment
import unnamed.ItemSources
import unnamed.ToolListFragment
import unnamed.TransformFragment
import unnamed.TransitionHelper
import unnamed.UriUtils
import unnamed.ViewUtils
import unnamed.WatermarkFragment

/**
 * The presenter is the EditImageFragment made in createPresenter. Most callbacks cast presenter
 * and presenter.view back to these concrete types, so both must stay as they are. The EditorView
 * overrides at the end only route presenter calls to the activity's own methods.
 */
class EditImageActivity : BaseEditorActivity(), ImageEditView, View.OnClickListener, ItemViewActionChangedListener,
    AttachStatusChangedListener, IndicatorSeekBarListener, View.OnTouchListener, EditHostCallback, EditorView {
    var mEditProLayout: View? = null
    var mEditProLayout2: View? = null
    var mTextTopLayout: View? = null
    var leftArrow: ImageView? = null
    var rightArrow: ImageView? = null
    var collageMenuLayout: ViewGroup? = null
    var secondaryContainer: ViewGroup? = null
    var sideContainer: ViewGroup? = null
    var mMenuMask: View? = null
    var titleText: TextView? = null
    var contentContainer: ViewGroup? = null
    var swapTipLayout: LinearLayout? = null
    var swapTipText: TextView? = null
    var mSwapTipView: View? = null
    var statusText: TextView? = null
    var swapButton: AppCompatImageView? = null
    var swapOverlapView: SwapOverlapView? = null
    var doodleView: DoodleView? = null
    var fragmentContainer: FrameLayout? = null
    var fullscreenContainer: FrameLayout? = null
    var overlayLayout: FrameLayout? = null
    var seekBar: IndicatorSeekBar? = null
    var mBtnCompare: View? = null
    var mAdLayout: View? = null
    var mProSpaceView: View? = null
    var mSwitchAlphaBg: View? = null
    /**
     * getTopOffset returns this value. Nothing in this class writes it, so it keeps its default of
     * 0 unless other code sets the public field.
     */
    @JvmField var topOffset = 0
    var proAnimationView: LottieAnimationView? = null
    var previewImage: ImageView? = null
    var mLayoutRoot: View? = null
    /**
     * Built in onCreate from the five top bars. onResult passes the list to
     * CommonUtils.applyTopInsetToList so those bars move clear of a display notch. It stays null
     * when the layout fails to load.
     */
    var notchAdaptViews: ArrayList<View?>? = null
    var mBtnBack: View? = null
    /**
     * Holds the Session singleton, set in onCreate. updateUndoRedoState reads its stacks, and so
     * does onBackClick, which checks whether anything can be undone before leaving.
     */
    var undoManager: Session? = null
    var mBtnSave: View? = null
    /**
     * Created only on the saved-state path of onCreate, sized from the device memory class, and
     * passed to restoreImages. onDestroy releases it. On a fresh launch it stays null here.
     */
    @JvmField var bitmapCache: BitmapCache2? = null
    var mSwapLayout: View? = null
    @JvmField
    var transitionHelper: TransitionHelper? = null
    var mCropLayout: View? = null
    /**
     * Starts true. getFileInfos overwrites it from an intent extra when it reads the intent, and
     * forces it to false when there are one or no files. It is saved and restored with the
     * instance state.
     */
    var hasMultipleImages = true
    var mFilterLayout: View? = null
    /**
     * Holds the last known orientation so that onConfigurationChanged lays out again only on a
     * real change. onPause refreshes it, and a restore that lacks it falls back to 1.
     */
    var lastOrientation = 0
    var mAdjustLayout: View? = null
    /**
     * The tool request from the launch intent. While it is non-null, openPendingFeature still has
     * to open a tool page, and exitEdit goes back to the main screen. openPendingFeature sets it
     * to null once it has run.
     */
    var pendingTag: String? = null
    var mGalleryLayout: View? = null
    /**
     * The numeric page code that openPendingFeature switches on. It is -1 when the intent or saved
     * state does not carry one, and no branch matches -1.
     */
    var entryPage = 0
    var mFlipHLayout: View? = null
    /**
     * A sub-index passed to several opened pages. For page 4, openPendingFeature turns 0 into 1
     * and writes that back here, so the saved state keeps the adjusted value.
     */
    var extraIndex = 0
    var mFlipVLayout: View? = null
    /**
     * Matched together with entryPage against each item's tag when openPendingFeature looks up the
     * tool. It is also handed to the opened page and to the crop screen.
     */
    var sourceName: String? = null
    var mRotateLayout: View? = null
    /**
     * True only between onResume and onPause. openPendingFeature checks it and defers the tool
     * opening instead of adding fragments while the activity is not resumed.
     */
    var isActivityResumed = false
    var undoLayout: LinearLayout? = null
    var isTipShown = false
    var mBtnCollageHelp: View? = null
    /**
     * Set to false before the long-press original preview starts its background LongPressRunnable,
     * and set to true when the finger lifts. The AtomicBoolean makes the write from the UI thread
     * visible to that background executor.
     */
    val longPressReleased = AtomicBoolean()
    var mBtnCollageMenuPaddingTopView: View? = null
    /**
     * Set when openPendingFeature is called before resume. The next onResume clears it and posts
     * EditActivityRunnable code 1 on the root view. It is kept across recreation in the saved
     * state.
     */
    var pendingResumeRefresh = false
    var undoButton: AppCompatImageView? = null
    /**
     * Chooses which history the undo controls use. When true, updateUndoRedoState reads the sub
     * undo and redo stacks, and removals and replacements record through saveSubUndoState and
     * addSubAction instead of commit and addAction.
     */
    var isSubMode = false
    var redoButton: AppCompatImageView? = null
    @JvmField
    var sideSwitchEnabled = true
    var mDeleteLayout: View? = null
    /**
     * openPendingFeature sets this to true after opening any page other than 40. exitEdit then
     * goes straight back to the main activity and skips the normal exit handling.
     */
    var returnedFromMain = false
    var mTopToolBarLayout: View? = null
    /**
     * Makes sure onImageLoaded starts the cutout preload only on its first call. It is set to true
     * before the bitmap is checked, and nothing here resets it, so a first call with no bitmap
     * also blocks later tries.
     */
    var isBusy = false
    @JvmField
    var bottomMenu: ImageEditBottomMenu? = null
    var isCompareShown = false
    var itemView: ItemView? = null
    var selectedTabIndex = 0
    var originView: SingleImageOriginView? = null
    /** 1 when the store's offer for this screen has a free trial (DispatchTask4 kind 9, as ImageFreeActivity.productState). */
    @JvmField var productState = 0
    /**
     * Records whether the last tip shown by showSwapTip was the swapping one or the plain one.
     */
    var swapTipMode = false
    var backgroundView: BackgroundView? = null
    /**
     * When true, both isSaveBusy and isLoadingBlocking report busy whatever the loading views
     * show. That blocks save clicks, other clicks and back presses.
     */
    var isLocked = false
    var editViewGroup: ImageEditViewGroup? = null

    /**
     * Handles a single tap on an item unless the text input page is open. The steps below do not
     * exclude each other and can all run for one tap: update the menus, tell the filter page which
     * layer was hit, hide the swap tip, submit a tapped text, disable the photo toolbar's seek bar
     * on a miss, and close the sticker panel when the tap hit none of its stickers.
     */
    override fun onSingleTapItem(event: MotionEvent, item: EditItem) {
        Logger2.log(TAG, StringDecoder.decode("", "") + item)
        if (FragmentVisibility.isShowing(this, TextInputFragment::class.java)) {
            return
        }
        // The presenter's view is this activity, so host and this refer to the same object. The
        // casts only reach the activity's own methods through the presenter.
        val editPresenter = presenter as EditImageFragment
        val host = editPresenter.view as EditImageActivity
        // With the filter page open, a tap on a container without selection keeps the menu as it is
        val keepMenu = FragmentVisibility.isShowing(host, FilterEditFragment::class.java)
                && item is MultiLayerEditor && !item.hasSelection
        // A container tapped outside multi-select closes the collage menu and clears the
        // selection. The condition two lines below holds only for a TextSticker, which refreshes
        // the text menu state instead.
        if (!keepMenu) {
            if (item is MultiLayerEditor && !EditorUtils.isMultiSelectMode()) {
                (editPresenter.view as EditImageActivity).hideCollageMenu(true)
            } else {
                val isText = item is TextSticker
                if ((isText || item is ImageEditView2) && isText) {
                    (editPresenter.view as EditImageActivity).postTextMenuState()
                }
            }
        }
        // In collage mode the open filter page gets the tapped item through onLayerSelected. In
        // single mode this step is skipped.
        if (FragmentVisibility.isShowing(this, FilterEditFragment::class.java)) {
            val filterFragment = Navigator2.findFragment(this, FilterEditFragment::class.java) as FilterEditFragment?
            if (filterFragment != null && !EditorUtils.isSingleMode()) {
                filterFragment.onLayerSelected(item)
            }
        }
        // Tapping a collage container always hides the swap tip, whether or not a swap is in
        // progress.
        if (item is MultiLayerEditor) {
            ViewUtils.setVisible(swapTipLayout, false)
        }
        // A tap inside the bounds of a text sticker, while the text edit page is open, submits
        // that page's current edit.
        if (item is TextSticker && item.contains(event.x, event.y)
            && FragmentVisibility.isShowing(this, TextEditFragment::class.java)
        ) {
            val fragment = Navigator2.findFragment(this, TextEditFragment::class.java)
            if (fragment != null) {
                (fragment as TextEditFragment).onEditorSubmit()
            }
        }
        // The hit test takes the first visible item whose contains() accepts the tap point. It
        // searches custom stickers in sticker mode and regular stickers otherwise. Only a miss
        // calls disableSeekBar, so tapping a sticker keeps its slider usable.
        if (FragmentVisibility.isShowing(this, PhotoToolbarFragment::class.java)) {
            val toolbarFragment = Navigator2.findFragment(this, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
            if (toolbarFragment != null) {
                // A tap on a sticker keeps the sticker menu open
                val hitItem: EditItem? = if (toolbarFragment.isStickerMode()) {
                    EditorManager.getInstance().customStickerItems.firstOrNull {
                        it.isItemVisible() && it.contains(event.x, event.y)
                    }
                } else {
                    EditorManager.getInstance().stickerItems.firstOrNull {
                        it.isItemVisible() && it.contains(event.x, event.y)
                    }
                }
                if (hitItem == null) {
                    toolbarFragment.disableSeekBar()
                }
            }
        }
        // A tap on a visible sticker in the panel's current tab returns early and leaves the panel
        // open. For example, with TAB_CUSTOM selected, a tap on a custom sticker returns, while a
        // tap on empty canvas reaches hideMenu.
        val panelFragment = Navigator2.findFragment(this, StickerPanelFragment::class.java)
        if (panelFragment != null && panelFragment.isAdded) {
            val stickerPanel = Navigator2.findFragment(this, StickerPanelFragment::class.java) as StickerPanelFragment?
            if (stickerPanel != null) {
                if (StickerPanelFragment.TAB_CUSTOM == stickerPanel.currentTab) {
                    val hitItem = EditorManager.getInstance().customStickerItems.firstOrNull {
                        it.isItemVisible() && it.contains(event.x, event.y)
                    }
                    if (hitItem != null) {
                        return
                    }
                } else {
                    val hitItem = EditorManager.getInstance().stickerItems.firstOrNull {
                        it.isItemVisible() && it.contains(event.x, event.y)
                    }
                    if (hitItem != null) {
                        return
                    }
                }
                stickerPanel.hideMenu()
            }
        }
    }

    /**
     * With true, it shows the unedited picture: the origin view becomes visible, the doodle is
     * reset and gone, and the item view turns invisible. With false it reverses that. The
     * visibility checks mean a repeated call does not touch the views again, but the current
     * page's isShowingOriginal flag is written on every call, when a page exists.
     */
    override fun showOriginImage(show: Boolean) {
        if (show) {
            if (!ViewUtils.isVisible(originView)) {
                ViewUtils.setVisibility(View.VISIBLE, originView)
                val view = doodleView
                EditorUtils.resetDoodle()
                ViewUtils.setVisibility(View.GONE, view)
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
            }
            val container = EditorUtils.currentPage()
            if (container != null) {
                container.isShowingOriginal = true
            }
        } else {
            if (ViewUtils.isVisible(originView)) {
                ViewUtils.setVisibility(View.INVISIBLE, originView)
                hideDoodle()
                ViewUtils.setVisibility(View.VISIBLE, itemView)
            }
            val container = EditorUtils.currentPage()
            if (container != null) {
                container.isShowingOriginal = false
            }
        }
    }

    /**
     * Shows the swap tip layout with one of two texts, and hides mSwapTipView in both cases. Only
     * the non-swapping tip queues EditActivityRunnable code 0 on the tip layout after 3000 ms, and
     * only when mSwapTipView was bound. Every call records in AppPrefs that the tip was shown.
     */
    fun showSwapTip(swapping: Boolean) {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        ViewUtils.setVisible(swapTipLayout, true)
        swapTipMode = swapping
        if (!swapping) {
            ViewUtils.setText(swapTipText, getString(R.string.a3g))
            ViewUtils.setVisible(mSwapTipView, false)
            ViewUtils.setVisible(swapTipText, true)
            if (mSwapTipView != null) {
                swapTipLayout!!.postDelayed(EditActivityRunnable(this, 0), 3000L)
            }
        } else {
            ViewUtils.setText(swapTipText, getString(R.string.ed))
            ViewUtils.setVisible(mSwapTipView, false)
            ViewUtils.setVisible(swapTipText, true)
        }
        AppPrefs.markSwapTipShown(this)
    }

    /**
     * Other methods rely on the presenter being this EditImageFragment, because they cast
     * presenter to it directly. The pending item is set to null and the pending index to 0, so a
     * new presenter starts with nothing queued.
     */
    override fun createPresenter(): BasePresenter {
        val editPresenter = EditImageFragment()
        editPresenter.pendingItem = null
        editPresenter.pendingIndex = 0
        return editPresenter
    }

    /**
     * Reacts to a change in the selected item, except while the text input page is open. Leaving a
     * container for a non-container clears the selection only when nothing new is selected. With
     * the filter page open and the container empty, hideCollageMenu(false) keeps the selection.
     */
    override fun onSelectedItemChanged(view: View?, oldItem: EditItem?, newItem: EditItem?) {
        Logger2.log(TAG, StringDecoder.decode("", "") + oldItem + StringDecoder.decode("", "") + newItem)
        if (FragmentVisibility.isShowing(this, TextInputFragment::class.java)) {
            return
        }
        val editPresenter = presenter as EditImageFragment
        // With the filter page open and the container holding no selection, the menu closes
        // without clearing the selection. Otherwise the selection is cleared only when newItem is
        // null.
        if (oldItem is MultiLayerEditor && newItem !is MultiLayerEditor) {
            val host = editPresenter.view as EditImageActivity
            if (FragmentVisibility.isShowing(host, FilterEditFragment::class.java)
                && !editPresenter.containerItem.hasSelection
            ) {
                (editPresenter.view as EditImageActivity).hideCollageMenu(false)
            } else {
                (editPresenter.view as EditImageActivity).hideCollageMenu(newItem == null)
            }
        } else if (oldItem is TextSticker && newItem != null && newItem !is TextSticker) {
            val host = editPresenter.view as EditImageActivity
            if (FragmentVisibility.isShowing(host, TextEditFragment::class.java)) {
                EditorUtils.setSelectedItem(oldItem)
            }
        }
        // A background item selected while crop is active makes EditImageFragment redraw the
        // background.
        if (newItem is BackgroundItem && EditorUtils.isCropActive()) {
            EditImageFragment.refreshBackground(this)
        }
        val host = editPresenter.view as EditImageActivity
        // With the filter page open and no selection in the container, the container selects the
        // current photo, so the filter page always has a photo to work on.
        if (FragmentVisibility.isShowing(host, FilterEditFragment::class.java)
            && !editPresenter.containerItem.hasSelection
        ) {
            val imageItem = EditorUtils.currentPhoto()
            editPresenter.containerItem.setSelectedImage(imageItem)
        }
        // When the selection moves from one text to a different text, the text page submits first.
        // Then the old text is removed unless EditorUtils.isTextEditing still reports it as being
        // edited.
        if (oldItem !== newItem && oldItem is TextSticker && newItem is TextSticker) {
            val fragment = Navigator2.findFragment(this, TextEditFragment::class.java)
            if (fragment != null) {
                (fragment as TextEditFragment).onEditorSubmit()
            }
            if (!EditorUtils.isTextEditing(this, oldItem)) {
                EditorUtils.removeItem(oldItem)
            }
        }
        // A newly selected ImageEditView2 either tells the photo toolbar to drop its selected item
        // and returns, or passes the current image item to the open sticker panel. When neither
        // page is showing, nothing happens.
        if (newItem is ImageEditView2) {
            if (FragmentVisibility.isShowing(this, PhotoToolbarFragment::class.java)) {
                val toolbarFragment = Navigator2.findFragment(this, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
                if (toolbarFragment != null) {
                    toolbarFragment.removeSelectedItem()
                    return
                }
            } else if (FragmentVisibility.isShowing(this, StickerPanelFragment::class.java)) {
                val stickerPanel = Navigator2.findFragment(this, StickerPanelFragment::class.java) as StickerPanelFragment?
                if (stickerPanel != null) {
                    val sticker = EditorUtils.currentImageItem()
                    if (sticker != null) {
                        stickerPanel.onStickerSelected(sticker)
                    }
                }
            }
        }
    }

    /**
     * Redraws with render type 15, while the item edits in this class pass 1. Before the edit view
     * group is bound it does nothing.
     */
    override fun requestFullRender() {
        val editView = editViewGroup
        if (editView != null) {
            editView.requestRender(15)
        }
    }

    /**
     * The selection is cleared and every fragment is popped before the exit check, so the page is
     * reset even when an exit is in progress and no save follows. Otherwise the save is recorded
     * when EditorUtils asks for it, the intent's source is logged, and saveImage runs without an
     * ad.
     */
    fun startSave() {
        ViewUtils.setVisible(swapTipLayout, false)
        EditorUtils.clearSelection()
        Navigator2.popAll(this)
        if (mAppExitUtils.isExiting) {
            return
        }
        if (EditorUtils.shouldTrackSave(this)) {
            AppPrefs.recordSave(this)
        }
        val from = intent.getStringExtra(StringDecoder.decode("", ""))
        if (from != null) {
            Analytics2.logEventWithValue(AnalyticsEvent2.Click_EditPageSave_Flow, from)
        }
        saveImage(false)
    }

    /**
     * BaseEditorActivity inflates this layout, and every findViewById in onCreate resolves against
     * it.
     */
    override fun getLayoutId(): Int {
        return R.layout.a4
    }

    /**
     * Acts only while the animation view is already shown, so a hidden view stays hidden. Pro
     * users have it hidden. Everyone else gets the animation asset loaded and the view kept
     * visible.
     */
    fun updateProAnimation() {
        if (!ViewUtils.isShown(proAnimationView)) {
            return
        }
        if (NetworkUtils.isPro(this)) {
            ViewUtils.setVisible(proAnimationView, false)
            return
        }
        val animationView = proAnimationView!!
        animationView.setAnimation(StringDecoder.decode("", ""))
        ViewUtils.setVisible(proAnimationView, true)
    }

    /**
     * Back and save always follow the flag. Undo and redo follow it only while their layout is
     * shown, so hidden undo buttons keep their previous clickable state.
     */
    fun setTopButtonsClickable(clickable: Boolean) {
        val back = mBtnBack
        if (back != null) {
            back.isClickable = clickable
        }
        val save = mBtnSave
        if (save != null) {
            save.isClickable = clickable
        }
        if (ViewUtils.isShown(undoLayout)) {
            val undo = undoButton
            if (undo != null) {
                undo.isClickable = clickable
            }
            val redo = redoButton
            if (redo != null) {
                redo.isClickable = clickable
            }
        }
    }

    /**
     * A normal entry, with no pending tool and no page opened from the intent, asks
     * mAppExitUtils.handleExit. That call only logs when it returns true. An entry that opened a
     * tool page from the intent returns to the main activity instead. For example, entryPage 2
     * opens the filter page, returnedFromMain becomes true, and the next exit goes to main.
     */
    fun exitEdit() {
        if (!returnedFromMain && pendingTag == null) {
            if (mAppExitUtils.handleExit(this)) {
                Logger2.log(TAG, StringDecoder.decode("", ""))
            }
            return
        }
        return2MainActivity()
    }

    /**
     * Called when no images could be found to edit. It runs the exit handling, then shows a toast
     * 50 dp up with one of two messages, picked by ProbabilityUtils.hit against
     * RemoteFlags.exitToastRate.
     */
    override fun onSelectedFilesEmpty() {
        Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        mAppExitUtils.handleExit(this)
        val message = getString(
            if (ProbabilityUtils.hit(100L, RemoteFlags.exitToastRate)) R.string.w4
            else R.string.a4w
        )
        ErrorReporter.showToast(Analytics2.dpToPx(this, 50.0F), message)
    }

    /**
     * Opens the tool page requested by the launch intent. With no pendingTag it does nothing.
     * Before onResume it only sets pendingResumeRefresh and returns. While AppState reports
     * processing, it leaves pendingTag in place so a later call can retry. Otherwise it logs the
     * tool, builds a bundle holding the tag and source, opens the page chosen by entryPage, and
     * then clears pendingTag.
     */
    override fun openPendingFeature() {
        if (pendingTag != null) {
            if (!isActivityResumed) {
                pendingResumeRefresh = true
                return
            }
            if (!AppState.isProcessing()) {
                val entry = entryPage
                val source = sourceName
                // Look the tool up by id and key first, then by id alone
                val tool = ItemSources.getFirstItems().firstOrNull { it.rowIndex == entry && it.tag == source }
                    ?: ItemSources.getSecondItems().firstOrNull { it.rowIndex == entry && it.tag == source }
                    ?: ItemSources.getThirdItems().firstOrNull { it.rowIndex == entry && it.tag == source }
                    ?: ItemSources.getFourthItems().firstOrNull { it.rowIndex == entry && it.tag == source }
                    ?: ItemSources.getFirstItems().firstOrNull { it.rowIndex == entry }
                    ?: ItemSources.getSecondItems().firstOrNull { it.rowIndex == entry }
                    ?: ItemSources.getThirdItems().firstOrNull { it.rowIndex == entry }
                    ?: ItemSources.getFourthItems().firstOrNull { it.rowIndex == entry }
                // The log records the tool title when a row matched, or the bare entry number when
                // no source had a matching row.
                if (tool == null) {
                    val message = StringHelper.appendInt("", "", StringBuilder(), entry)
                    Logger2.log(EditLogger.TAG, message)
                } else {
                    EditLogger.logTool(tool.title)
                }
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("", ""), pendingTag)
                bundle.putString(StringDecoder.decode("", ""), sourceName)
                // Page 11 opens the layout ratio page only in collage mode. In single mode, 11
                // matches none of the branches below, so nothing opens, although pendingTag is
                // still cleared.
                if (entryPage == 11 && !EditorUtils.isSingleMode()) {
                    showFragmentIn(LayoutRatioFragment::class.java, bundle, R.id.ou, false)
                } else {
                    val page = entryPage
                    if (page == 0) {
                        showFragment(StickerStoreFragment::class.java, null, false, false)
                    } else if (page == 4) {
                        // Page 4 maps an extraIndex of 0 to 1 before handing it to the text page.
                        // Any other value passes through unchanged.
                        if (extraIndex == 0) {
                            extraIndex = 1
                        }
                        bundle.putInt(StringDecoder.decode("", ""), extraIndex)
                        showFragment(TextEditFragment::class.java, bundle, false, false)
                    } else if (page == 20) {
                        showFragment(TextInputFragment::class.java, null, false, false)
                    } else if (page == 5) {
                        // Page 5 opens the tool list only in single mode with an item selected.
                        // That item is marked as editing first. Otherwise nothing opens.
                        if (EditorUtils.isSingleMode()) {
                            val selected = EditorManager.getInstance().getSelectedItem()
                            if (selected != null) {
                                selected.editing = true
                                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                showFragmentIn(ToolListFragment::class.java, bundle, R.id.ou, true)
                            }
                        }
                    } else if (page == 12) {
                        showFragment(BlurEditFragment::class.java, bundle, false, false)
                    } else if (page == 2) {
                        bundle.putInt(StringDecoder.decode("", ""), extraIndex)
                        showFragment(FilterEditFragment::class.java, bundle, false, false)
                    } else if (page == 6) {
                        // Page 6 needs a selected item in either mode. The item is marked as
                        // editing before the frame editor is added with a back stack entry.
                        val selected = EditorManager.getInstance().getSelectedItem()
                        if (selected != null) {
                            selected.editing = true
                            bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            showFragmentIn(FrameEditorFragment::class.java, bundle, R.id.ou, true)
                        }
                    } else if (page == 3) {
                        showFragment(EffectSelectFragment::class.java, bundle, false, false)
                    } else if (page == 14) {
                        showFragment(RemovalEditorFragment::class.java, bundle, false, false)
                    } else if (page == 13) {
                        bundle.putInt(StringDecoder.decode("", ""), extraIndex)
                        showFragmentIn(CutoutBgFragment::class.java, bundle, R.id.ou, true)
                    } else if (page == 15) {
                        showFragment(NeonFragment::class.java, bundle, false, false)
                    } else if (page == 9) {
                        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        bundle.putInt(StringDecoder.decode("", ""), extraIndex)
                        showFragment(SkyFragment::class.java, bundle, false, false)
                    } else if (page == 25) {
                        showFragment(ImpressionFragment::class.java, bundle, false, false)
                    } else if (page == 29) {
                        showFragment(GlitchFragment::class.java, bundle, false, false)
                    } else if (page == 26) {
                        bundle.putInt(StringDecoder.decode("", ""), extraIndex)
                        showFragment(OutlineFragment::class.java, bundle, false, false)
                    } else if (page == 24) {
                        showFragment(CutoutBgFragment::class.java, bundle, false, false)
                    } else if (page == 27) {
                        val ratioBundle = Bundle()
                        ratioBundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        showFragmentIn(LayoutRatioFragment::class.java, ratioBundle, R.id.ou, false)
                    } else if (page == 28) {
                        showFragment(FaceBeautyFragment::class.java, null, false, false)
                    } else if (page == 30) {
                        showFragment(ReshapeFragment::class.java, null, false, false)
                    } else if (page == 31) {
                        showFragment(BodyShapeEditFragment::class.java, bundle, false, false)
                    } else if (page == 32) {
                        showFragment(FaceEditFragment::class.java, null, false, false)
                    } else if (page == 34) {
                        showFragment(RetakeFragment::class.java, bundle, false, false)
                    } else if (page == 33) {
                        // Page 33 goes to the crop screen. openCropPage starts CropImageActivity
                        // and finishes this activity, unless one of its checks fails first.
                        openCropPage(false)
                    } else if (page == 35) {
                        showFragment(FaceliftFragment::class.java, bundle, false, false)
                    } else if (page == 41) {
                        showFragment(FaceliftFragment2::class.java, bundle, false, false)
                    } else if (page == 39) {
                        showFragment(RelightFragment::class.java, bundle, false, false)
                    } else if (page == 40) {
                        // Page 40 opens no fragment. It shows the bottom menu scrolled to its last
                        // entry. Page 40 is also the only page that leaves returnedFromMain false.
                        ViewUtils.setVisible(bottomMenu, true)
                        val menu = bottomMenu
                        if (menu != null) {
                            val lastPosition = menu.adapter.itemCount - 1
                            menu.recyclerView.scrollToPosition(lastPosition)
                        }
                    } else if (page == 36) {
                        showFragment(MaskEditFragment::class.java, bundle, false, false)
                    }
                }
                // Every page code except 40 sets returnedFromMain, including codes that opened
                // nothing. With entryPage 40, exitEdit keeps the normal exit path.
                returnedFromMain = entryPage != 40
                pendingTag = null
                return
            }
        }
    }

    /**
     * Does nothing while processing. Otherwise it refreshes the undo controls. When GuidePrefs
     * allows it and the help button is on screen, it adds the same intro page as the help button
     * (code 7 with the same title) and then stores false in the guide preferences.
     */
    fun checkCollageGuide() {
        if (!AppState.isProcessing()) {
            updateUndoRedoState()
            if (GuidePrefs.shouldShow(this, StringDecoder.decode("", "")) && ViewUtils.isShown(mBtnCollageHelp)) {
                val bundle = Bundle()
                bundle.putInt(StringDecoder.decode("", ""), 7)
                bundle.putString(StringDecoder.decode("", ""), getString(R.string.e_))
                Navigator2.addFragment(this, IntroFragment::class.java, bundle, android.R.id.content, true)
                val key = StringDecoder.decode("", "")
                GuidePrefs.getPreferences(this).edit().putBoolean(key, false).apply()
            }
        }
    }

    /**
     * Dismisses the loading view with false as its second argument. finishLoading makes the same
     * call with true.
     */
    override fun cancelLoading() {
        val editView = editViewGroup
        if (editView != null) {
            editView.dismissLoading(0, false)
        }
    }

    /**
     * Adds the fragment into the container the caller chooses, unless a fragment of that class is
     * already showing. That check keeps repeated requests from stacking duplicates.
     */
    fun showFragmentIn(fragmentClass: Class<*>, bundle: Bundle?, containerId: Int, addToBackStack: Boolean) {
        if (FragmentVisibility.isShowing(this, fragmentClass)) {
            return
        }
        Navigator2.addFragment(this, fragmentClass, bundle, containerId, addToBackStack)
    }

    override fun requestRender(type: Int) {
        val editView = editViewGroup
        if (editView != null) {
            editView.requestRender(type)
        }
    }

    /**
     * Has the same duplicate guard as showFragmentIn, but always adds into the R.id.ed fragment
     * container and takes addToBackStack from the caller.
     */
    fun showFragment(fragmentClass: Class<*>, bundle: Bundle?, replace: Boolean, addToBackStack: Boolean) {
        if (FragmentVisibility.isShowing(this, fragmentClass)) {
            return
        }
        Navigator2.addFragment(this, fragmentClass, bundle, R.id.ed, addToBackStack)
    }

    /**
     * The bottom menu updates its Pro markers. When the user has just become Pro, the layout ratio
     * page is removed if it is showing.
     */
    override fun onProStateChanged(isPro: Boolean) {
        val menu = bottomMenu
        if (menu != null) {
            menu.refreshProState(isPro)
        }
        if (isPro && FragmentVisibility.isShowing(this, LayoutRatioFragment::class.java)) {
            Navigator2.removeFragment(this, LayoutRatioFragment::class.java)
        }
    }

    override fun closeFragment(fragmentClass: Class<*>) {
        Navigator2.popFragment(this, fragmentClass)
    }

    /**
     * Only works in collage mode with an empty back stack, and not while the save result, filter
     * or transform page is showing. The menu gets a bottom margin equal to the navigation bar
     * height so it sits above that bar. The bottom menu turns invisible, not gone, so it keeps its
     * space while the collage menu covers it.
     */
    fun showCollageMenu() {
        if (!EditorUtils.isSingleMode() && Navigator2.getBackStackCount(this) == 0) {
            if (FragmentVisibility.isShowing(this, SaveResultFragment::class.java)
                || FragmentVisibility.isShowing(this, FilterEditFragment::class.java)
                || FragmentVisibility.isShowing(this, TransformFragment::class.java)
            ) {
                return
            }
            Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            ViewUtils.setVisible(mDeleteLayout, !EditorUtils.isSingleMode())
            ViewUtils.setVisible(mSwapLayout, !EditorUtils.isSingleMode())
            ViewUtils.setVisible(mGalleryLayout, !EditorUtils.isSingleMode())
            if (Navigator2.getBackStackCount(this) == 0) {
                ViewUtils.setVisibility(View.GONE, mBtnCollageMenuPaddingTopView)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, mBtnCollageMenuPaddingTopView)
            }
            val view: View = collageMenuLayout!!
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, ViewUtils.getNavigationBarHeight(this))
            view.layoutParams = params
            ViewUtils.setVisibility(View.VISIBLE, collageMenuLayout)
            ViewUtils.setVisibility(View.INVISIBLE, bottomMenu)
        }
    }

    /**
     * Saved state wins. The intent is read only when the bundle holds no file list, and only that
     * path updates hasMultipleImages. For example, an intent with the multiple flag true but one
     * file leaves hasMultipleImages false.
     */
    fun getFileInfos(bundle: Bundle?): ArrayList<GalleryItem>? {
        Logger2.log(TAG, StringDecoder.decode("", "") + bundle)
        val list = InstanceStateHelper.readFileInfos(bundle)
        Logger2.log(TAG, StringDecoder.decode("", "") + list)
        if (list != null && !list.isEmpty()) {
            return list
        }
        Logger2.log(TAG, StringDecoder.decode("", ""))
        val fileInfos = intent.getParcelableArrayListExtra<GalleryItem>(StringDecoder.decode("", ""))
        hasMultipleImages = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (fileInfos != null && fileInfos.size <= 1) {
            hasMultipleImages = false
        }
        return fileInfos
    }

    /**
     * Each check logs and returns while the user stays on this page: no current page, an invalid
     * photo, a photo without a URI, or no intent. When they all pass, the crop screen gets the
     * URI, tag, source, tab and file list, and this activity finishes.
     */
    fun openCropPage(fromMenu: Boolean) {
        val container = EditorUtils.currentPage()
        if (container == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        val imageItem: GridImageItem? = EditorUtils.currentPhoto()
        if (!EditorUtils.isValidImage(imageItem)) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        if (imageItem!!.imageUri == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        if (intent == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        val uri: Uri = imageItem.imageUri
        if (Uri.parse(uri.toString()) == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        // Any exception while the intent is built or started is logged, and the user stays here.
        // finish and EditorUtils.release run only when startActivity has returned normally.
        try {
            val cropIntent = Intent(this, CropImageActivity::class.java)
            cropIntent.putExtra(StringDecoder.decode("", ""), uri.toString())
            cropIntent.putExtra(StringDecoder.decode("", ""), pendingTag)
            if (fromMenu) {
                cropIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } else {
                cropIntent.putExtra(StringDecoder.decode("", ""), sourceName)
            }
            val tabKey = StringDecoder.decode("", "")
            val menu = bottomMenu!!
            cropIntent.putExtra(tabKey, menu.currentTabIndex)
            if (entryPage == 33) {
                cropIntent.putExtra(
                    StringDecoder.decode("", ""),
                    intent.getStringExtra(StringDecoder.decode("", ""))
                )
            }
            val currentContainer = EditorUtils.currentPage()
            val fileInfos = currentContainer?.getFileInfos()
            cropIntent.putParcelableArrayListExtra(StringDecoder.decode("", ""), fileInfos)
            cropIntent.putExtra(StringDecoder.decode("", ""), imageItem.cachePixelBuffer)
            // The crop screen gets one combined matrix: a copy of the cached buffer's matrix with
            // the item's matrix post-concatenated, so the buffer transform applies first. For
            // example, a buffer scale of 0.5 followed by an item translation of 100,0 maps the
            // point 200,0 to 200,0. The nine values are sent as a float array.
            val matrix = Matrix(imageItem.cachePixelBuffer.matrix)
            matrix.postConcat(imageItem.matrix)
            val values = FloatArray(9)
            matrix.getValues(values)
            cropIntent.putExtra(StringDecoder.decode("", ""), values)
            startActivity(cropIntent)
            finish()
            EditorUtils.release()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * A template is read only when the intent's boolean flag is set. A non-null template also
     * queues EditActivityRunnable code 2 on the UI thread.
     */
    fun getCollageTemplate(): CollageTemplate? {
        val template: CollageTemplate? =
            if (intent != null && intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                intent.getParcelableExtra(StringDecoder.decode("", ""))
            } else {
                null
            }
        if (template != null) {
            runOnUiThread(EditActivityRunnable(this, 2))
        }
        Logger2.log(TAG, StringDecoder.decode("", "") + template)
        return template
    }

    /**
     * Posts a menu state event with code 6, index 0 and type 2, but only when neither text page is
     * open. enabled is true only when a current text session exists and its text is not empty. An
     * empty text sends false.
     */
    fun postTextMenuState() {
        if (!FragmentVisibility.isShowing(this, TextEditFragment::class.java)
            && !FragmentVisibility.isShowing(this, TextInputFragment::class.java)
        ) {
            val event = MenuStateEvent(6)
            event.index = 0
            event.type = 2
            val textItem = EditorUtils.currentTextSession()
            event.enabled = textItem != null && !TextUtils.isEmpty(textItem.text)
            EventBus2.bus.of(MenuStateEvent::class.java).post(event)
        }
    }

    /**
     * Skipped while an exit is in progress. The save status turns to SAVING and the save overlay
     * shows with its text. isSaveDone is cleared so isLoadingBlocking treats the loading as
     * blocking. Then SavePreparer runs with a SaveCallback carrying the showAd flag.
     */
    fun saveImage(showAd: Boolean) {
        val exiting = mAppExitUtils.isExiting
        Logger2.log(TAG, StringDecoder.decode("", "") + exiting)
        if (!mAppExitUtils.isExiting) {
            Analytics2.setSaveStatus(SaveStatus.SAVING)
            val editView = editViewGroup
            if (editView != null) {
                val text = editView.context.getString(R.string.a35)
                ViewUtils.setVisible(editView.saveLoadingView, true)
                val loadingText = editView.saveLoadingText!!
                loadingText.text = text
                editView.isSaveDone = false
            }
            SavePreparer.prepare(this, SaveCallback(1, this, showAd))
        }
    }

    /** Back from the Pro page that the save button opened, with Pro bought: the picture is saved (no ad). */
    fun saveAndExit() {
        saveImage(false)
    }

    /**
     * True while locked, while the edit view is loading, or while the save overlay is on screen.
     * The save button checks this so a second save does not start.
     */
    fun isSaveBusy(): Boolean {
        if (isLocked) {
            return true
        }
        val editView = editViewGroup
        return editView != null && (editView.isLoading() || ViewUtils.isShown(editView.saveLoadingView))
    }

    /**
     * Narrower than isSaveBusy: loading counts only while the save has not finished. Back presses
     * and clicks use this, so they work again once isSaveDone is set even if a loading view
     * remains.
     */
    fun isLoadingBlocking(): Boolean {
        if (isLocked) {
            return true
        }
        val editView = editViewGroup
        return editView != null && editView.isLoading() && !editView.isSaveDone
    }

    /**
     * In single mode, on the main page and not processing, the background stays hidden and the
     * page flag is left alone. In every other case the flag is set and the view is shown.
     */
    override fun showBackgroundView() {
        if (!AppState.isProcessing() && EditorUtils.isSingleMode() && isMainPage()) {
            return
        }
        val container = EditorUtils.currentPage()
        if (container != null) {
            container.backgroundShown = true
        }
        ViewUtils.setVisibility(View.VISIBLE, backgroundView)
    }

    /**
     * True with an empty back stack. It is also true when the only back stack entry comes with an
     * attached ProUnlockFragment, so the Pro page counts as the main page. For example, a count of
     * 1 with the filter page open gives false.
     */
    fun isMainPage(): Boolean {
        if (Navigator2.getBackStackCount(this) != 0) {
            if (Navigator2.getBackStackCount(this) == 1) {
                if (Navigator2.findFragment(this, ProUnlockFragment::class.java) != null) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * The item view becomes visible on every call. The cutout preload starts only on the first
     * call, and only when the current photo has a bitmap.
     */
    override fun onImageLoaded() {
        ViewUtils.setVisibility(View.VISIBLE, itemView)
        if (!isBusy) {
            isBusy = true
            val imageItem: PhotoMaskView? = EditorUtils.currentPhoto()
            if (imageItem != null) {
                val bitmap = imageItem.getCurrentBitmap()
                if (bitmap != null) {
                    // The preloader's static fields are reset before start, so nothing from an
                    // earlier run or an earlier activity carries over.
                    CutoutPreloader.requestCode = -1
                    CutoutPreloader.retryCount = 0
                    CutoutPreloader.isRunning = false
                    CutoutPreloader.start(this, bitmap, null)
                    return
                }
            }
        }
    }

    /**
     * The help button shows only in collage mode when not processing. With the layout ratio page
     * open, its list is reloaded for the current edit mode, the saved layout is selected, and
     * FragmentRunnable code 23 is posted 50 ms later.
     */
    fun refreshCollageHelp() {
        val helpButton = mBtnCollageHelp
        val processing = AppState.isProcessing()
        ViewUtils.setVisible(helpButton, !processing && !EditorUtils.isSingleMode())
        if (FragmentVisibility.isShowing(this, LayoutRatioFragment::class.java)) {
            val ratioFragment = Navigator2.findFragment(this, LayoutRatioFragment::class.java) as LayoutRatioFragment?
            if (ratioFragment != null && ratioFragment.adapter != null) {
                val mode = EditorUtils.getEditMode()
                val selectedId = AppPrefs.getSelectedLayout(ratioFragment.savedLayouts, mode)
                val layoutItems = ArrayList<LayoutItem>()
                val modeLayouts = CollageLayouts.layoutsByMode.get(mode) as List<LayoutItem>?
                if (modeLayouts != null) {
                    layoutItems.addAll(modeLayouts)
                }
                val adapter = ratioFragment.adapter
                adapter.items = layoutItems
                adapter.notifyDataSetChanged()
                // indexOfFirst gives -1 when the saved layout id is not in the reloaded list, so
                // no entry is marked.
                val selectedPosition = ratioFragment.adapter.items.indexOfFirst { selectedId == (it as LayoutItem).id }
                val currentAdapter = ratioFragment.adapter
                currentAdapter.selectedPosition = selectedPosition
                currentAdapter.notifyDataSetChanged()
                ratioFragment.recyclerView.postDelayed(FragmentRunnable(ratioFragment, 23), 50L)
                return
            }
        }
    }

    /**
     * In collage mode, or while processing, undo and compare hide and the help button follows the
     * mode. In single mode each button is enabled by its own stack, and the layout is shown, never
     * hidden here, once either stack has entries. For example, an empty undo stack with one redo
     * entry gives undo disabled, redo enabled, compare hidden and the layout shown.
     */
    override fun updateUndoRedoState() {
        if (sideSwitchEnabled) {
            val singleMode = EditorUtils.isSingleMode()
            val processing = AppState.isProcessing()
            if (!singleMode || processing) {
                ViewUtils.setVisible(undoLayout, false)
                ViewUtils.setVisible(mBtnCompare, false)
                ViewUtils.setVisible(mBtnCollageHelp, !processing && !singleMode)
                return
            }
            var hasHistory: Boolean
            // In sub mode only the sub stacks count, and the compare button is not touched.
            // Outside sub mode, compare follows the undo stack alone, because it is set before the
            // redo check.
            if (isSubMode) {
                val session = undoManager
                if (session?.subUndoStack != null && !session.subUndoStack.isEmpty()) {
                    undoButton!!.isEnabled = true
                    hasHistory = true
                } else {
                    undoButton!!.isEnabled = false
                    hasHistory = false
                }
                val redoSession = undoManager
                if (redoSession?.subRedoStack != null && !redoSession.subRedoStack.isEmpty()) {
                    redoButton!!.isEnabled = true
                    hasHistory = true
                } else {
                    redoButton!!.isEnabled = false
                }
            } else {
                val session = undoManager
                if (session?.undoStack != null && !session.undoStack.isEmpty()) {
                    undoButton!!.isEnabled = true
                    hasHistory = true
                } else {
                    undoButton!!.isEnabled = false
                    hasHistory = false
                }
                ViewUtils.setVisible(mBtnCompare, hasHistory)
                val redoSession = undoManager
                if (redoSession?.redoStack != null && !redoSession.redoStack.isEmpty()) {
                    redoButton!!.isEnabled = true
                    hasHistory = true
                } else {
                    redoButton!!.isEnabled = false
                }
            }
            if (!ViewUtils.isVisible(undoLayout) && hasHistory) {
                ViewUtils.setVisible(undoLayout, true)
            }
        }
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE. Nothing changes while the selected item is an
     * ImageEditView2.
     */
    fun setArrowsHidden(hideLeft: Boolean, hideRight: Boolean) {
        if (EditorUtils.getSelectedItem() !is ImageEditView2) {
            ViewUtils.setVisibility(if (hideLeft) 8 else 0, leftArrow)
            ViewUtils.setVisibility(if (hideRight) 8 else 0, rightArrow)
        }
    }

    override fun getTopOffset(): Int {
        return topOffset
    }

    override fun onStartTrackingTouch(bar: IndicatorSeekBar) {}

    override fun showLoadingProgress() {
        val editView = editViewGroup
        if (editView != null) {
            editView.showLoading(0, false)
        }
    }

    /**
     * Progress can be reported from a worker thread, so the update is posted to the UI thread as
     * ProgressRunnable code 4.
     */
    override fun onProgressUpdate(progress: Int) {
        runOnUiThread(ProgressRunnable(this, progress, 4))
    }

    override fun getBitmapCache(): BitmapCache2? {
        return bitmapCache
    }

    /**
     * Acts only while processing. The item is deselected, and the manager's selected index is
     * reset to -1 if it pointed at this item. An item not in the list is skipped, but the redraw
     * still runs.
     */
    override fun onItemEditClick(item: EditItem) {
        Logger2.log(TAG, StringDecoder.decode("", "") + item)
        val editPresenter = presenter as EditImageFragment
        if (AppState.isProcessing()) {
            val manager = EditorManager.getInstance()
            val index = manager.items.indexOf(item)
            if (index != -1) {
                item.selected = false
                if (index == manager.selectedIndex) {
                    manager.selectedIndex = -1
                }
            }
            (editPresenter.view as EditImageActivity).requestRender(1)
        }
    }

    /**
     * clearSelection true clears the selection and redraws, except while the transform page is
     * open, so that page keeps its target. The menus swap back only when the collage menu is
     * actually shown.
     */
    override fun hideCollageMenu(clearSelection: Boolean) {
        Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (clearSelection && !FragmentVisibility.isShowing(this, TransformFragment::class.java)) {
            EditorUtils.clearSelection()
            requestFullRender()
        }
        if (ViewUtils.isShown(collageMenuLayout)) {
            ViewUtils.setVisibility(View.GONE, collageMenuLayout)
            ViewUtils.setVisibility(View.VISIBLE, bottomMenu)
        }
    }

    /**
     * Sets the image container's layout size to the new picture size. For example, 1080 by 1350
     * gives those exact layout params. The Rect only carries the two values.
     */
    override fun onImageSizeChanged(width: Int, height: Int) {
        val editView = editViewGroup
        if (editView != null) {
            val rect = Rect(0, 0, width, height)
            val container = editView.imageContainer!!
            val layoutParams = container.layoutParams
            layoutParams.width = rect.width()
            layoutParams.height = rect.height()
            val imageContainer = editView.imageContainer!!
            imageContainer.layoutParams = layoutParams
        }
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun onRefreshFinished() {}

    /**
     * In single mode, when not processing and there is nothing to undo (no session, no stack or an
     * empty stack), the editor exits without asking. In collage mode, while processing, or with
     * history, the exit confirmation dialog opens.
     */
    fun onBackClick() {
        ViewUtils.setVisible(swapTipLayout, false)
        if (!AppState.isProcessing() && EditorUtils.isSingleMode()) {
            val session = undoManager
            if (session == null || session.undoStack == null) {
                exitEdit()
                return
            }
            if (session.undoStack.isEmpty()) {
                exitEdit()
                return
            }
        }
        ExitConfirmDialogFragment().show(supportFragmentManager, ExitConfirmDialogFragment::class.java.name)
    }

    /**
     * Does nothing until the presenter is ready. An image sticker is deleted through deleteSticker
     * with the sub mode flag outside the sticker panel and photo toolbar, and through deleteItem
     * while one of those pages is open. Deleting a custom sticker moves the photo toolbar to its
     * next item.
     */
    override fun onDeleteAction(item: EditItem) {
        Logger2.log(TAG, StringDecoder.decode("", "") + item)
        val editPresenter = presenter as EditImageFragment
        if (editPresenter.isReady()) {
            if (item is ImageEditView2) {
                val host = editPresenter.view as EditImageActivity
                if (!host.isFragmentAdded(StickerPanelFragment::class.java)
                    && !host.isFragmentAdded(PhotoToolbarFragment::class.java)
                ) {
                    EditorUtils.deleteSticker(item, (editPresenter.view as EditImageActivity).isSubMode)
                } else {
                    EditorUtils.deleteItem(item)
                }
                (editPresenter.view as EditImageActivity).requestRender(1)
                Analytics2.logFlagEvent(StringDecoder.decode("", ""), false)
                return
            }
            if (item is FilterLayer) {
                val host = editPresenter.view as EditImageActivity
                val fragment = Navigator2.findFragment(host, PhotoToolbarFragment::class.java)
                if (fragment is PhotoToolbarFragment && fragment.isAdded) {
                    fragment.selectNextItem()
                }
                Analytics2.logFlagEvent(StringDecoder.decode("", ""), true)
            }
        }
    }

    /**
     * Falls back to a scale of 1.0 while the screen rect is empty. Otherwise
     * FormatUtils.computeScale works the scale out from a dimension resource, the factor 2.0, and
     * the screen height and width.
     */
    override fun getContentScale(): Float {
        val rect = ViewUtils.getScreenRect(this)
        if (rect.isEmpty) {
            return 1.0F
        }
        val width = rect.width().toFloat()
        val height = rect.height().toFloat()
        return FormatUtils.computeScale(
            resources.getDimensionPixelSize(R.dimen.rv), 2.0F,
            height, width
        )
    }

    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {}

    /**
     * Removing a text while the text input page is open only resets that page and returns: the
     * style is reset, the editor refreshed, the adapter selection cleared, the input emptied and
     * the clear button hidden. Any other removal drops the item, clears the selection and redraws.
     * In single mode, outside the processing state, it also records undo history and updates the
     * sticker panel or toolbar.
     */
    override fun onItemRemoved(item: EditItem) {
        Logger2.log(TAG, StringDecoder.decode("", "") + item)
        val isText = item is TextSticker
        if (isText && FragmentVisibility.isShowing(this, TextInputFragment::class.java)) {
            // The text input page was just found showing, so the lookup is expected to return it.
            // The non-null assertion depends on that.
            val inputFragment = (Navigator2.findFragment(this, TextInputFragment::class.java) as TextInputFragment?)!!
            val editPanel = inputFragment.pickerFragment
            if (editPanel != null) {
                val textItem = EditorUtils.currentTextSession()
                if (textItem != null && editPanel.photoAdapter != null) {
                    textItem.resetStyle(true)
                    textItem.dirty = true
                    editPanel.refreshEditor(1)
                    editPanel.photoAdapter.setSelectedIndex(-1)
                }
            }
            val inputText = inputFragment.editText
            if (inputText != null) {
                inputText.setText("")
            }
            ViewUtils.setVisible(inputFragment.clearButton, false)
            return
        }
        val editPresenter = presenter as EditImageFragment
        if (item is RemovableItem || item is StickerLayer2) {
            EditorUtils.removeItem(item)
            EditorUtils.clearSelection()
            if (isText) {
                // A removed text is marked dirty only when it was not being edited.
                item.dirty = !(item as TextSticker).editing
            }
            (editPresenter.view as EditImageActivity).requestFullRender()
            if (item is ImageEditView2) {
                Analytics2.logFlagEvent(StringDecoder.decode("", ""), false)
            } else if (item is FilterLayer) {
                Analytics2.logFlagEvent(StringDecoder.decode("", ""), true)
            }
        }
        if (isText && FragmentVisibility.isShowing(this, TextEditFragment::class.java)
            && FragmentVisibility.isShowing(this, TextEditFragment::class.java)
        ) {
            val textFragment = Navigator2.findFragment(this, TextEditFragment::class.java) as TextEditFragment?
            if (textFragment != null) {
                (textFragment.presenter as TextInputPresenter).finishEditing()
                Navigator2.removeFragment(textFragment.hostActivity, TextEditFragment::class.java)
            }
        }
        // In single mode, a layer removed outside the toolbar and sticker panel records a
        // StickerUpdateAction holding a snapshot of the item's data, on the main or sub history as
        // isSubMode chooses. The undo buttons then refresh.
        if (item is LayerView && !AppState.isProcessing() && EditorUtils.isSingleMode()) {
            if (item is ImageEditView2 && !isFragmentAdded(PhotoToolbarFragment::class.java)
                && !isFragmentAdded(StickerPanelFragment::class.java)
            ) {
                if (isSubMode) {
                    item.saveSubUndoState()
                    Session.getInstance().addSubAction(StickerUpdateAction(ItemList(item.data)))
                } else {
                    item.commit()
                    Session.getInstance().addAction(StickerUpdateAction(ItemList(item.data)))
                }
                updateUndoRedoState()
            }
            val toolbarFragment = Navigator2.findFragment(this, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
            if (toolbarFragment != null && toolbarFragment.isAdded) {
                toolbarFragment.selectNextItem()
            }
            val stickerPanel = Navigator2.findFragment(this, StickerPanelFragment::class.java) as StickerPanelFragment?
            if (stickerPanel != null && stickerPanel.isAdded) {
                // The sticker panel moves the selection to the shape below. If no image item is
                // left, the sticker list reloads on the IO dispatcher through the panel's view
                // model, unless a load is already running. Otherwise the list just refreshes.
                EditorUtils.selectShapeBelow()
                if (EditorUtils.currentImageItem() == null) {
                    if (!stickerPanel.isLoading()) {
                        stickerPanel.showLoading()
                        val viewModel = stickerPanel.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = ReloadStickersJob(viewModel, null))
                        return
                    }
                } else {
                    stickerPanel.refreshList()
                }
            }
        }
    }

    /**
     * Request 10 adds images: a non-empty list goes to AddStickersTask on the shared executor, and
     * a single item goes to AddImageTask. Request 17 replaces the current sticker's image. A null
     * result, or a result with neither extra, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val editPresenter = presenter as EditImageFragment
        if (requestCode == 10) {
            if (data == null) {
                return
            }
            val fileInfos = data.getParcelableArrayListExtra<GalleryItem>(StringDecoder.decode("", ""))
            val fileInfo = data.getParcelableExtra<GalleryItem>(StringDecoder.decode("", ""))
            if (fileInfos != null && !fileInfos.isEmpty()) {
                if (!fileInfos.isEmpty()) {
                    AddStickersTask(editPresenter, fileInfos).executeOnExecutor(TaskExecutor.executor)
                    return
                }
            } else if (fileInfo != null) {
                AddImageTask(editPresenter).execute(arrayOf(fileInfo))
                return
            }
        } else if (requestCode == 17 && data != null) {
            // The replacement keeps the sticker's size mode, alignment and offsets across reset
            // and setImage. It then moves the sticker so its center stays put. For example, an old
            // center of 300,400 and a new one of 250,380 translate it by 50,20. The snapshot taken
            // before reset is what the ReplaceStickerAction records.
            val fileInfo = data.getParcelableExtra<GalleryItem>(StringDecoder.decode("", ""))
            if (fileInfo != null) {
                val sticker = EditorUtils.getStickerItem()
                if (sticker != null) {
                    val snapshot = ItemList(sticker.data)
                    val oldCenter = sticker.getCenter()
                    val sizeMode = sticker.sizeMode
                    val alignMode = sticker.alignMode
                    val offsetX = sticker.offsetX
                    val offsetY = sticker.offsetY
                    sticker.reset(1)
                    sticker.setSizeMode(sizeMode)
                    sticker.alignMode = alignMode
                    sticker.offsetX = offsetX
                    sticker.offsetY = offsetY
                    sticker.setImage(fileInfo, false)
                    val newCenter = sticker.getCenter()
                    sticker.translate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y)
                    if ((editPresenter.view as EditImageActivity).isSubMode) {
                        sticker.saveSubUndoState()
                        Session.getInstance().addSubAction(ReplaceStickerAction(snapshot))
                    } else {
                        sticker.commit()
                        Session.getInstance().addAction(ReplaceStickerAction(snapshot))
                    }
                    // All three change flags are set after the history entry is recorded, so later
                    // rendering treats the content, the geometry and the style as new.
                    sticker.contentChanged = true
                    sticker.changed = true
                    sticker.styleChanged = true
                    (editPresenter.view as EditImageActivity).updateUndoRedoState()
                    if ((editPresenter.view as EditImageActivity).isFragmentAdded(PhotoToolbarFragment::class.java)) {
                        val host = editPresenter.view as EditImageActivity
                        val toolbarFragment = Navigator2.findFragment(host, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
                        if (toolbarFragment != null) {
                            toolbarFragment.removeSelectedItem()
                        }
                    }
                    (editPresenter.view as EditImageActivity).requestRender(1)
                }
            }
        }
    }

    /**
     * Handles back in priority order. Back is ignored while loading blocks. Then, in order, it
     * handles the collage selection overlay, the collage menu, the text input page, the Pro, rate,
     * palette and picker pages, share or save result, body shape, frame and blur. After that the
     * main page asks about leaving, and each tool page closes itself. The first match handles the
     * press and returns.
     */
    override fun onBackPressed() {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        if (isLoadingBlocking()) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            return
        }
        // In collage mode, with the overlay shown and neither the filter nor the mask page open,
        // back only clears the selection and redraws.
        if (ViewUtils.isVisible(overlayLayout) && !EditorUtils.isSingleMode()
            && !FragmentVisibility.isShowing(this, FilterEditFragment::class.java)
            && !FragmentVisibility.isShowing(this, MaskEditFragment::class.java)
        ) {
            EditorUtils.clearSelection()
            requestFullRender()
            return
        }
        if (ViewUtils.isVisible(collageMenuLayout)) {
            hideCollageMenu(true)
            return
        }
        if (FragmentVisibility.isShowing(this, TextInputFragment::class.java)) {
            val inputFragment = Navigator2.findFragment(this, TextInputFragment::class.java) as TextInputFragment?
            if (inputFragment != null) {
                // The text input page closes its open panel first, and only a second back press
                // closes the editor.
                if (ViewUtils.isVisible(inputFragment.panelLayout)) {
                    inputFragment.hidePanel()
                    return
                }
                inputFragment.closeEditor()
                return
            }
        }
        if (FragmentVisibility.isShowing(this, ProUnlockFragment::class.java)) {
            val proFragment = Navigator2.findFragment(this, ProUnlockFragment::class.java) as ProUnlockFragment?
            if (proFragment != null) {
                proFragment.handleBackPress()
                return
            }
        } else if (FragmentVisibility.isShowing(this, RateDialogFragment::class.java)) {
            val dialog: BaseDialogFragment? = Navigator2.findFragment(this, RateDialogFragment::class.java) as RateDialogFragment?
            if (dialog != null) {
                dialog.dismissSafely()
                return
            }
        } else if (FragmentVisibility.isShowing(this, PaletteFragment::class.java)) {
            val paletteFragment = Navigator2.findFragment(this, PaletteFragment::class.java) as PaletteFragment?
            if (paletteFragment != null) {
                paletteFragment.close()
                return
            }
        } else if (FragmentVisibility.isShowing(this, PhotoPickerFragment::class.java)) {
            val pickerFragment = Navigator2.findFragment(this, PhotoPickerFragment::class.java) as PhotoPickerFragment?
            if (pickerFragment != null) {
                // The picker's static callbacks are cleared and its handler's pending messages
                // removed before the fragment goes, so no queued picker result is delivered after
                // removal.
                PickerCallbacks.onResult = null
                PickerCallbacks.onCancel = null
                val handler = pickerFragment.handler
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null)
                }
                Navigator2.removeFragment(pickerFragment.activity as BaseActivity, pickerFragment.javaClass)
                return
            }
        } else {
            if (FragmentVisibility.isShowing(this, ShareFragment::class.java)
                || FragmentVisibility.isShowing(this, SaveResultFragment::class.java)
            ) {
                // Share and save result pages take the default back handling of the base activity.
                super.onBackPressed()
                return
            }
            if (FragmentVisibility.isShowing(this, BodyShapeEditFragment::class.java)) {
                val fragment = Navigator2.findFragment(this, BodyShapeEditFragment::class.java) as BodyShapeEditFragment?
                if (fragment != null) {
                    fragment.close()
                    return
                }
            } else if (FragmentVisibility.isShowing(this, FrameEditorFragment::class.java)) {
                val frameFragment = Navigator2.findFragment(this, FrameEditorFragment::class.java) as FrameEditorFragment?
                if (frameFragment != null) {
                    // When the frame editor's exit dialog is showing, back closes only that
                    // dialog. Otherwise the frame editor is removed.
                    if (FragmentVisibility.isShowing(frameFragment.hostActivity, ExitConfirmDialogFragment::class.java)) {
                        frameFragment.removeFragment(ExitConfirmDialogFragment::class.java)
                        return
                    }
                    (((frameFragment.presenter as FrameEditPresenter).view as FrameEditView) as BaseEditFragment<*, *>)
                        .removeFragment(FrameEditorFragment::class.java)
                    if (frameFragment.isIntentTarget(6)) {
                        return
                    }
                }
            } else if (FragmentVisibility.isShowing(this, BlurEditFragment::class.java)) {
                val fragment = Navigator2.findFragment(this, BlurEditFragment::class.java) as BlurEditFragment?
                if (fragment != null) {
                    fragment.close()
                    return
                }
            } else {
                // The main page check comes before the per-tool chain, so with no tool page open,
                // back goes to onBackClick for the exit decision.
                if (isMainPage() && !isLoadingBlocking()) {
                    Logger2.log(TAG, StringDecoder.decode("", ""))
                    onBackClick()
                    return
                }
                if (FragmentVisibility.isShowing(this, TransformFragment::class.java)) {
                    val transformFragment: BaseEditFragment2<*, *>? =
                        Navigator2.findFragment(this, TransformFragment::class.java) as TransformFragment?
                    if (transformFragment != null) {
                        transformFragment.removeFragment(TransformFragment::class.java)
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, ToneCurveFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, ToneCurveFragment::class.java) as ToneCurveFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, MosaicFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, MosaicFragment::class.java) as MosaicFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, FilterEditFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, FilterEditFragment::class.java) as FilterEditFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, MaskEditFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, MaskEditFragment::class.java) as MaskEditFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, EffectSelectFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, EffectSelectFragment::class.java) as EffectSelectFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, ToolListFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, ToolListFragment::class.java) as ToolListFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, RemovalEditorFragment::class.java)) {
                    val removalFragment = Navigator2.findFragment(this, RemovalEditorFragment::class.java) as RemovalEditorFragment?
                    if (removalFragment != null) {
                        // An eraser page with no changes closes directly. With changes, an open
                        // confirmation dialog is dismissed first. Otherwise the page closes.
                        if (!removalFragment.hasChanges) {
                            removalFragment.close()
                            return
                        }
                        if (FragmentVisibility.isShowing(removalFragment.hostActivity, ExitConfirmDialogFragment::class.java)) {
                            removalFragment.removeFragment(ExitConfirmDialogFragment::class.java)
                            return
                        }
                        removalFragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, SkyFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, SkyFragment::class.java) as SkyFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, NeonFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, NeonFragment::class.java) as NeonFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, OutlineFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, OutlineFragment::class.java) as OutlineFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, StickerStoreFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, StickerStoreFragment::class.java) as StickerStoreFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, TextEditFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, TextEditFragment::class.java) as TextEditFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, CutoutBgFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, CutoutBgFragment::class.java) as CutoutBgFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, ImpressionFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, ImpressionFragment::class.java) as ImpressionFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, GlitchFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, GlitchFragment::class.java) as GlitchFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, FaceBeautyFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, FaceBeautyFragment::class.java) as FaceBeautyFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, FaceliftFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, FaceliftFragment::class.java) as FaceliftFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, RelightFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, RelightFragment::class.java) as RelightFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, EraserFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, EraserFragment::class.java) as EraserFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, WatermarkFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, WatermarkFragment::class.java) as WatermarkFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else if (FragmentVisibility.isShowing(this, PhotoToolbarFragment::class.java)) {
                    val fragment = Navigator2.findFragment(this, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
                    if (fragment != null) {
                        fragment.close()
                        return
                    }
                } else {
                    // With no sticker panel, the default back runs. Its IllegalStateException,
                    // which can come after the state is saved, is caught, so back is then ignored.
                    if (!FragmentVisibility.isShowing(this, StickerPanelFragment::class.java)) {
                        try {
                            super.onBackPressed()
                            return
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            return
                        }
                    }
                    val stickerPanel = Navigator2.findFragment(this, StickerPanelFragment::class.java) as StickerPanelFragment?
                    if (stickerPanel != null) {
                        stickerPanel.close()
                        return
                    }
                }
            }
        }
    }

    /**
     * Clicks pass only through the ClickGuard debounce and only while loading does not block.
     * Every click except back first closes the collage menu and clears the selection. A click on
     * the collage menu background matches no id, so that is all it does.
     */
    override fun onClick(v: View) {
        if (ClickGuard.canClick(StringDecoder.decode("", "")) && !isLoadingBlocking()) {
            if (v.id != R.id.f4) {
                hideCollageMenu(true)
            }
            val id = v.id
            if (id == R.id.f4) {
                trackClick(StringDecoder.decode("", ""))
                Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                onBackClick()
                return
            }
            // Save is ignored while isSaveBusy is true. When CutoutTasks reports pending cutouts,
            // CutoutManager checks them with start and finish callbacks and startSave is not
            // called here. Otherwise the save starts at once.
            if (id == R.id.h4) {
                trackClick(StringDecoder.decode("", ""))
                if (!isSaveBusy()) {
                    Logger2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    Analytics2.logEventWithValue(AnalyticsEvent2.SinglePhotoSaveFrom, AppState.entrySource)
                    if (EditorUtils.isSingleMode()) {
                        Analytics2.logEventWithValue(AnalyticsEvent2.Click_SingleEditPage, StringDecoder.decode("", ""))
                    } else {
                        Analytics2.logEventWithValue(AnalyticsEvent2.Click_CollageEditPage, StringDecoder.decode("", ""))
                    }
                    // Pending cutouts are checked before the image is saved
                    if (!CollectionUtils.toValidList(CutoutTasks.getPending(this, false)).isEmpty()) {
                        val cutoutChecker = CutoutManager.instance
                        val onStart = CutoutCheckCallback(this, 0)
                        val onFinish = CutoutCheckCallback(this, 1)
                        cutoutChecker.checkPendingCutouts(this, onStart, onFinish)
                        return
                    }
                    startSave()
                    return
                }
            } else {
                if (id == R.id.fb) {
                    trackClick(StringDecoder.decode("", ""))
                    val bundle = Bundle()
                    bundle.putInt(StringDecoder.decode("", ""), 7)
                    bundle.putString(StringDecoder.decode("", ""), getString(R.string.e_))
                    Navigator2.addFragment(this, IntroFragment::class.java, bundle, android.R.id.content, true)
                    return
                }
                // The Pro button opens the Pro page launcher for users who are already Pro.
                // Everyone else gets the ProUnlockFragment over the whole content, with a back
                // stack entry.
                if (id == R.id.gp) {
                    trackClick(StringDecoder.decode("", ""))
                    if (NetworkUtils.isPro(this)) {
                        ProPageLauncher.open(this)
                        return
                    }
                    if (EditorUtils.isSingleMode()) {
                        Analytics2.logEventWithValue(AnalyticsEvent2.Click_SingleEditPage, StringDecoder.decode("", ""))
                    } else {
                        Analytics2.logEventWithValue(AnalyticsEvent2.Click_CollageEditPage, StringDecoder.decode("", ""))
                    }
                    Analytics2.logEvent(StringDecoder.decode("", ""))
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    Navigator2.addFragment(this, ProUnlockFragment::class.java, bundle, android.R.id.content, true)
                    return
                }
                // The swap button ends a swap in progress by handing the swap target to the item
                // view, leaving swap mode and redrawing. The tip hides whether or not a swap was
                // running.
                if (id == R.id.hq) {
                    val editPresenter = presenter as EditImageFragment
                    if (editPresenter.isReady()) {
                        val container = editPresenter.containerItem
                        if (container.swapping) {
                            val swapTarget = container.getSwapTarget()
                            val hostItemView = (editPresenter.view as EditImageActivity).itemView
                            if (hostItemView != null) {
                                hostItemView.setSwapImageItem(swapTarget)
                            }
                            val currentContainer = editPresenter.containerItem
                            currentContainer.swapping = false
                            currentContainer.setSwapMode(false)
                            (editPresenter.view as EditImageActivity).requestFullRender()
                        }
                    }
                    ViewUtils.setVisible(swapTipLayout, false)
                }
            }
        }
    }

    /**
     * Acts only on large screens and only when the orientation really changed. If any
     * BaseEditFragment has a live handler, the relayout is skipped, but lastOrientation has
     * already been updated. For example, a rotation while such a page is open does not cause a
     * relayout later when that page closes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Analytics2.isLargeScreen(this)) {
            val orientation = newConfig.orientation
            if (lastOrientation != orientation) {
                lastOrientation = orientation
                val editPresenter = presenter as EditImageFragment
                val fragments = supportFragmentManager.fragments
                if (fragments != null && fragments.size != 0) {
                    if (fragments.any { it is BaseEditFragment<*, *> && it.handler != null }) {
                        return
                    }
                }
                editPresenter.updateLayout(editPresenter.calculateLayout())
            }
        }
    }

    /**
     * Binds the views, checks the signature, then continues only when the layout loaded. It reads
     * the intent extras, wires the click and touch listeners, restores or loads the images,
     * subscribes to events, and sets up the tab and any pending tool loading state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutRoot = findViewById(R.id.a5g)
        mBtnBack = findViewById(R.id.f4)
        mBtnSave = findViewById(R.id.h4)
        mSwapLayout = findViewById(R.id.hp)
        mCropLayout = findViewById(R.id.ge)
        mFilterLayout = findViewById(R.id.gf)
        mAdjustLayout = findViewById(R.id.gd)
        mGalleryLayout = findViewById(R.id.g2)
        mFlipHLayout = findViewById(R.id.g0)
        mFlipVLayout = findViewById(R.id.g1)
        mRotateLayout = findViewById(R.id.h2)
        undoLayout = findViewById(R.id.w_)
        mBtnCompare = findViewById(R.id.fd)
        mBtnCollageHelp = findViewById(R.id.fb)
        mBtnCollageMenuPaddingTopView = findViewById(R.id.jj)
        undoButton = findViewById(R.id.hu)
        redoButton = findViewById(R.id.gw)
        mDeleteLayout = findViewById(R.id.fr)
        mTopToolBarLayout = findViewById(R.id.abq)
        bottomMenu = findViewById(R.id.edit_tools_menu)
        itemView = findViewById(R.id.s8)
        originView = findViewById(R.id.a1v)
        backgroundView = findViewById(R.id.dd)
        editViewGroup = findViewById(R.id.mo)
        mEditProLayout = findViewById(R.id.my)
        mEditProLayout2 = findViewById(R.id.mz)
        mTextTopLayout = findViewById(R.id.mw)
        leftArrow = findViewById(R.id.rp)
        rightArrow = findViewById(R.id.ro)
        collageMenuLayout = findViewById(R.id.jh)
        secondaryContainer = findViewById(R.id.a9r)
        sideContainer = findViewById(R.id.jg)
        mMenuMask = findViewById(R.id.ji)
        titleText = findViewById(R.id.n1)
        contentContainer = findViewById(R.id.mv)
        swapTipLayout = findViewById(R.id.a_7)
        swapTipText = findViewById(R.id.jf)
        mSwapTipView = findViewById(R.id.jk)
        statusText = findViewById(R.id.a_8)
        swapButton = findViewById(R.id.hq)
        swapOverlapView = findViewById(R.id.a_6)
        doodleView = findViewById(R.id.lz)
        fragmentContainer = findViewById(R.id.ed)
        fullscreenContainer = findViewById(R.id.p_)
        overlayLayout = findViewById(R.id.vy)
        seekBar = findViewById(R.id.mt)
        mAdLayout = findViewById(R.id.d0)
        mProSpaceView = findViewById(R.id.agb)
        proAnimationView = findViewById(R.id.gp)
        mSwitchAlphaBg = findViewById(R.id.hs)
        previewImage = findViewById(R.id.dp)
        val canvasView = findViewById<TransitionCanvasView>(R.id.abx)
        val sourceView = findViewById<View>(R.id.za)
        val resultView = findViewById<View>(R.id.vl)
        // The transition helper is made only when the canvas exists. In that case the source view
        // must also exist, or the non-null assertion throws.
        if (canvasView != null) {
            transitionHelper = TransitionHelper(canvasView, sourceView!!, resultView)
        }
        SecurityInit.init(this)
        // Verifies the app signature; a mismatch aborts startup
        try {
            // substring(82, 113) takes 31 characters of the signature string. A shorter signature
            // throws, and the catch below then aborts.
            val signature = SignatureChecker.getSignature(this).substring(82, 113)
            val charset = Charsets.UTF_8
            val actualBytes = signature.toByteArray(charset)
            val expectedBytes = "".toByteArray(charset)
            // The parity of the current time picks the comparison. Even milliseconds compare a
            // random prefix; odd ones compare the whole arrays with Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // nextInt(0, n) excludes n. With 31 bytes, size / 2 is 15, so limit falls in 0 to
                // 14, and bytes 0 through limit are compared.
                val limit = SignatureChecker.random.nextInt(0, actualBytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        // All compared bytes equal gives 134217728. Since 134217728 is 0x8000000,
                        // the xor is 0 and the check passes. A mismatch gives 16, whose xor is not
                        // 0, so startup aborts.
                        result = 134217728
                        break
                    }
                    if (actualBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.throwExitReturned()
                    throw NullPointerException()
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                SignatureChecker.throwExitReturned()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.throwExitReturned()
            throw NullPointerException()
        }
        Logger2.log(
            TAG,
            StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + savedInstanceState
        )
        val hasItems = EditorUtils.hasItems()
        Logger2.log(TAG, StringDecoder.decode("", "") + hasItems)
        val editMode = EditorUtils.getEditMode()
        FormatUtils.logInt("", "", StringBuilder(), editMode, TAG)
        // Everything else in onCreate runs only when the layout loaded without error. Otherwise
        // the listeners, the session and the image loading are not set up.
        if (!mIsLoadXmlError) {
            notchAdaptViews = arrayListOf(mTopToolBarLayout, mEditProLayout, mEditProLayout2, mTextTopLayout, mSwitchAlphaBg)
            lastOrientation = resources.configuration.orientation
            undoManager = Session.getInstance()
            // The tool request fields come from the intent here. When the activity is recreated,
            // onRestoreInstanceState runs after onCreate and overwrites them with the saved
            // values.
            pendingTag = intent.getStringExtra(StringDecoder.decode("", ""))
            entryPage = intent.getIntExtra(StringDecoder.decode("", ""), -1)
            extraIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            sourceName = intent.getStringExtra(StringDecoder.decode("", ""))
            intent.getIntExtra(StringDecoder.decode("", ""), 0)
            val back = mBtnBack
            if (back != null) {
                back.setOnClickListener(this)
            }
            val save = mBtnSave
            if (save != null) {
                save.setOnClickListener(this)
            }
            mBtnCollageHelp!!.setOnClickListener(this)
            // Starts with the edited picture showing: the origin view hidden, the doodle cleared
            // and the item view visible.
            showOriginImage(false)
            itemView!!.setItemViewActionChangedListener(this)
            itemView!!.setAttachStatusChangedListener(this)
            originView!!.setOnTouchListener(CompareTouchListener(this, 1))
            swapButton!!.setOnClickListener(this)
            val editPresenter = presenter as EditImageFragment
            // One EditToolClickListener with code 1 serves all the collage tool buttons and the
            // menu mask. A separate listener with code 0 serves undo and redo.
            val toolClickListener = EditToolClickListener(editPresenter, 1)
            ViewUtils.setOnClick(mSwapLayout, toolClickListener)
            ViewUtils.setOnClick(mCropLayout, toolClickListener)
            ViewUtils.setOnClick(mFilterLayout, toolClickListener)
            ViewUtils.setOnClick(mAdjustLayout, toolClickListener)
            ViewUtils.setOnClick(mGalleryLayout, toolClickListener)
            ViewUtils.setOnClick(mFlipHLayout, toolClickListener)
            ViewUtils.setOnClick(mFlipVLayout, toolClickListener)
            ViewUtils.setOnClick(mRotateLayout, toolClickListener)
            ViewUtils.setOnClick(mDeleteLayout, toolClickListener)
            ViewUtils.setOnClick(mMenuMask, toolClickListener)
            val undoRedoListener = EditToolClickListener(presenter as EditImageFragment, 0)
            ViewUtils.setOnClick(undoButton, undoRedoListener)
            ViewUtils.setOnClick(redoButton, undoRedoListener)
            updateProAnimation()
            ViewUtils.setOnClick(proAnimationView, this)
            val bar = seekBar
            if (bar != null) {
                bar.addTouchListener(this)
            }
            ViewUtils.setOnClick(collageMenuLayout, this)
            val fromShare = isFromShare()
            val fromParticles = isFromParticles()
            val isCutoutMode = intent != null && intent.getBooleanExtra(StringDecoder.decode("", ""), false)
            Logger2.log(TAG, StringDecoder.decode("", "") + fromShare)
            // A saved state restores the images on the spot through the presenter. A fresh launch
            // shows the loading view and loads the images on a background runner.
            if (savedInstanceState != null) {
                Logger2.log(TAG, StringDecoder.decode("", ""))
                val selectedItems = getFileInfos(savedInstanceState)
                val selectedItemsSize = selectedItems?.size ?: -1
                Logger2.log(
                    TAG,
                    StringDecoder.decode("", "") + selectedItems + StringDecoder.decode("", "") + selectedItemsSize
                )
                val density = DeviceInfo.getScreenDensity()
                val fontScale = DeviceInfo.getFontScale()
                val availableMemory = DeviceInfo.getAvailableMemory(this)
                val builder = StringBuilder()
                FormatUtils.appendFloat(density, "", "", builder)
                FormatUtils.appendFloat(fontScale, "", "", builder)
                Logger2.log(TAG, builder.append(StringDecoder.decode("", "")).append(availableMemory).toString())
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    if (!fromParticles) {
                        Analytics2.logEvent(StringDecoder.decode("", ""))
                        val first: String
                        val second: String
                        if (selectedItems.size == 1) {
                            first = ""
                            second = ""
                        } else {
                            first = ""
                            second = ""
                        }
                        Analytics2.logEvent(
                            StringHelper.newBuilder(StringDecoder.decode(first, second))
                                .append(StringDecoder.decode("", "")).toString()
                        )
                    }
                    val activityManager = getSystemService(StringDecoder.decode("", "")) as ActivityManager
                    // The cache size is the memory class divided by 24, with a minimum of 1. For
                    // example, 256 gives 10, and 16 gives 0, which becomes 1.
                    val memoryClass = activityManager.memoryClass / 24
                    val cacheSize = if (memoryClass <= 0) 1 else memoryClass
                    bitmapCache = BitmapCache2(cacheSize)
                    // When the saved state carries its flag, no collage template is read, so
                    // getCollageTemplate's UI runnable is not queued.
                    val template = if (savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)) null
                    else getCollageTemplate()
                    val screenRect = ViewUtils.getScreenRect(this)
                    val layoutPoints = CollageLayouts.getLayoutPoints(this, selectedItems.size)
                    val pointCount = layoutPoints?.size
                    Logger2.log(TAG, StringDecoder.decode("", "") + pointCount)
                    // For a collage, the index is the current page's scale mode, or 0 without a
                    // page. A single photo always uses 7. AppPrefs stores whichever applies.
                    val layoutIndex: Int = if (selectedItems.size > 1) {
                        val container = EditorUtils.currentPage()
                        container?.getScaleMode() ?: 0
                    } else {
                        7
                    }
                    AppPrefs.setCollageCount(this, layoutIndex)
                    val progress: Int
                    // Coming from particles, changed text and image stickers go back to their
                    // saved state before the restore. The starting progress is 80 in cutout mode
                    // and 16 otherwise. Any other entry starts at 0.
                    if (fromParticles) {
                        val items = EditorManager.getInstance().items
                        for (item in items) {
                            if (item.changed) {
                                if (item !is TextSticker && item !is ImageEditView2) {
                                    continue
                                }
                                item.restoreState()
                            }
                        }
                        progress = if (isCutoutMode) 80 else 16
                    } else {
                        progress = 0
                    }
                    (presenter as EditImageFragment).restoreImages(
                        selectedItems, screenRect, layoutPoints, template, progress, bitmapCache
                    )
                    ResourceRepository.getInstance().preload()
                    checkCollageGuide()
                } else {
                    // With no files in the saved state or the intent, onSelectedFilesEmpty runs
                    // the exit handling and shows the toast.
                    onSelectedFilesEmpty()
                }
            } else {
                Logger2.log(TAG, StringDecoder.decode("", ""))
                showLoadingProgress()
                BackgroundRunner.run(LoadImagesRunnable(this, fromParticles, fromShare, isCutoutMode))
            }
            // The file list is read again for the preview, which loads the first file's URI on the
            // shared executor. On the intent path this call also rewrites hasMultipleImages.
            val fileInfos = getFileInfos(savedInstanceState)
            if (fileInfos != null && !fileInfos.isEmpty()) {
                val firstInfo = fileInfos[0] as GalleryItem?
                val previewUri: Uri? = firstInfo?.uri
                if (previewUri != null) {
                    val imageView = previewImage
                    TaskExecutor.executor.execute(PreviewLoadTask(this, previewUri, imageView, 28))
                }
            }
            val bus = EventBus2.bus
            // Each observer is bound to this activity as lifecycle owner. The number picks which
            // event EditEventObserver handles: 0 selection, 1 menu state, 2 edit change, 3 reset,
            // 4 Pro state.
            bus.of(MenuStateEvent::class.java).observe(this, EditEventObserver(this, 1))
            bus.of(EditChangedEvent::class.java).observe(this, EditEventObserver(this, 2))
            bus.of(ResetEvent::class.java).observe(this, EditEventObserver(this, 3))
            bus.of(ProStateEvent::class.java).observe(this, EditEventObserver(this, 4))
            bus.of(SelectionEvent::class.java).observe(this, EditEventObserver(this, 0))
            // The ad area and the Pro spacer always have opposite visibility.
            // onSharedPreferenceChanged sets them again when the watched key changes.
            ViewUtils.setVisible(mAdLayout, !NetworkUtils.isPro(this))
            ViewUtils.setVisible(mProSpaceView, NetworkUtils.isPro(this))
            // Only a fresh launch, not one from particles or share, clears the edit log records
            // and a stored preference and resets the edit session. Non-VIP users with no pending
            // tool may start on tab 1. A pending tool hides the bottom menu until its page opens.
            if (savedInstanceState == null && !fromParticles && !fromShare) {
                EditLogger.records.clear()
                val editor = AppPrefs.getPreferences(this).edit()
                editor.remove(StringDecoder.decode("", ""))
                editor.apply()
                AppPrefs.resetEditSession(this)
                Analytics2.logSessionEvent(StringDecoder.decode("", ""))
                if (AppState.isVip()) {
                    Analytics2.logSessionEvent(StringDecoder.decode("", ""))
                } else {
                    Analytics2.logSessionEvent(StringDecoder.decode("", ""))
                }
                val entrySource = intent.getStringExtra(StringDecoder.decode("", ""))
                if (entrySource != null) {
                    Analytics2.logEventWithValue(AnalyticsEvent2.PV_EditPage_Flow, entrySource)
                }
                if (!AppState.isVip() && TextUtils.isEmpty(pendingTag)
                    && intent.getBooleanExtra(StringDecoder.decode("", ""), false)
                ) {
                    val menu = bottomMenu
                    if (menu != null) {
                        val tab = menu.tabLayout.getTabAt(1)
                        if (tab != null) {
                            tab.select()
                        }
                    }
                }
                if (!TextUtils.isEmpty(pendingTag)) {
                    ViewUtils.setVisibility(View.INVISIBLE, bottomMenu)
                }
            } else if ((fromParticles || fromShare) && !AppState.isVip()) {
                val tabIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
                val menu = bottomMenu
                if (menu != null) {
                    val tab = menu.tabLayout.getTabAt(tabIndex)
                    if (tab != null) {
                        tab.select()
                    }
                }
            }
            // The presenter is registered as a resource callback before update, so it gets the
            // result of that update.
            val resourcePresenter = presenter as EditImageFragment
            val repository = ResourceRepository.getInstance()
            repository.addCallback(resourcePresenter)
            repository.update()
            // A fresh launch with a pending tool shows a loading state at once: page 9 opens a
            // non-cancelable loading dialog with a random starting progress from RandomHelper, and
            // page 24 puts the intro fragment into R.id.pa without a back stack entry.
            if (savedInstanceState == null && pendingTag != null && !AppState.isProcessing()) {
                val page = entryPage
                if (page == 9) {
                    val loadingDialog = LoadingDialog()
                    loadingDialog.isCancelable = false
                    loadingDialog.title = getString(R.string.a75)
                    loadingDialog.fromEditor = true
                    loadingDialog.showSafely(supportFragmentManager)
                    loadingDialog.setProgressValue(RandomHelper.nextInt(5, 20))
                } else if (page == 24) {
                    val introFragment = IntroFragment()
                    Navigator2.replaceFragment(
                        supportFragmentManager, introFragment, IntroFragment::class.java, R.id.pa,
                        false, false
                    )
                }
            }
            GalleryScanner.init(this)
            val compareButton = mBtnCompare
            if (compareButton != null) {
                compareButton.setOnTouchListener(CompareTouchListener(this, 0))
            }
        }
    }

    /**
     * The seek bar touch listener is removed and the bitmap cache released before super.onDestroy.
     */
    override fun onDestroy() {
        val bar = seekBar
        if (bar != null) {
            bar.removeTouchListener(this)
        }
        val cache = bitmapCache
        if (cache != null) {
            cache.release()
        }
        super.onDestroy()
        Logger2.log(TAG, StringDecoder.decode("", ""))
    }

    /**
     * Only single mode acts. While a text page is open, every text is only marked dirty. Otherwise
     * every text is committed, and one TextStateAction is added to the session unless processing
     * is running.
     */
    override fun onDragTextItemAction(view: View) {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        val inTextPage = FragmentVisibility.isShowing(this, TextEditFragment::class.java)
                || FragmentVisibility.isShowing(this, TextInputFragment::class.java)
        if (EditorUtils.isSingleMode()) {
            val textItems = EditorManager.getInstance().textItems
            if (!textItems.isEmpty()) {
                for (item in textItems) {
                    val textItem = item as TextSticker
                    if (inTextPage) {
                        textItem.dirty = true
                    } else {
                        textItem.commit()
                    }
                }
            }
            if (!inTextPage && !AppState.isProcessing()) {
                Session.getInstance().addAction(TextStateAction(1))
                updateUndoRedoState()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
        ViewUtils.setVisible(swapTipLayout, false)
        // Storing the orientation at pause means onConfigurationChanged compares the next
        // orientation against the one the screen was left in.
        lastOrientation = resources.configuration.orientation
    }

    /**
     * Reads back what onSaveInstanceState wrote, using the same keys. Missing values fall back to
     * -1 for entryPage, 1 for orientation, 0 for extraIndex and false for the flags. Android calls
     * this after onCreate, so these values replace the ones onCreate read from the intent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        InstanceStateHelper.readFileInfos(savedInstanceState)
        InstanceStateHelper.restoreState(savedInstanceState)
        val itemsLoaded = savedInstanceState.getBoolean(EditState.KEY_ITEMS_LOADED, false)
        EditorManager.getInstance().hasLoaded = itemsLoaded
        hasMultipleImages = savedInstanceState.getBoolean(EditState.KEY_MULTIPLE_IMAGES, false)
        pendingResumeRefresh = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
        lastOrientation = savedInstanceState.getInt(StringDecoder.decode("", ""), 1)
        pendingTag = savedInstanceState.getString(StringDecoder.decode("", ""))
        sourceName = savedInstanceState.getString(StringDecoder.decode("", ""))
        entryPage = savedInstanceState.getInt(StringDecoder.decode("", ""), -1)
        extraIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
        returnedFromMain = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
    }

    override fun onResult(notchInfo: NotchInfo) {
        super.onResult(notchInfo)
        // The global extra offset is set to the tallest notch height when a notch is reported, and
        // to 0 otherwise. The top bars are then inset, and the content view's height is set to the
        // screen height.
        if (notchInfo.hasNotch && notchInfo.getMaxNotchHeight() > 0) {
            ViewUtils.extraOffset = notchInfo.getMaxNotchHeight().toFloat()
        } else {
            ViewUtils.extraOffset = 0.0F
        }
        CommonUtils.applyTopInsetToList(notchAdaptViews, notchInfo)
        val editView = editViewGroup
        if (editView != null) {
            val rect = ViewUtils.getScreenRect(editView.context)
            val contentView = editView.contentView!!
            val layoutParams = contentView.layoutParams
            layoutParams.height = rect.height()
            val currentContentView = editView.contentView!!
            currentContentView.layoutParams = layoutParams
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
        val editPresenter = presenter as EditImageFragment
        // When the presenter is ready, ItemListCallable code 7 runs over the page's files on the
        // IO scheduler, and StickerCountConsumer gets the result on the main thread together with
        // the file count taken before the call. RxCallbacks codes 17 and 18 handle error and
        // completion.
        if (editPresenter.isReady()) {
            val fileInfos = editPresenter.containerItem.getFileInfos()
            val size = fileInfos.size
            val callable = ItemListCallable(fileInfos, 7)
            val observable = Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val onNext = StickerCountConsumer(size, editPresenter, fileInfos)
            val onError = RxCallbacks(17)
            val onComplete = RxCallbacks(18)
            observable.subscribe(onNext, onError, onComplete)
        }
        // A tool request deferred by openPendingFeature before resume is picked up here. It is
        // posted on the root view, not run at once, so it runs after the resume completes.
        if (pendingResumeRefresh) {
            pendingResumeRefresh = false
            val root = mLayoutRoot
            if (root != null) {
                root.post(EditActivityRunnable(this, 1))
            }
        }
    }

    /**
     * Saves the current page's file list and the editor state, then every field that
     * onRestoreInstanceState reads back. A key added to one method has to be added to the other.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val container = EditorUtils.currentPage()
        Logger2.log(EditState.TAG, StringDecoder.decode("", "") + container)
        if (container != null) {
            InstanceStateHelper.writeFileInfos(outState, container.getFileInfos())
        }
        InstanceStateHelper.saveState(outState)
        outState.putBoolean(EditState.KEY_MULTIPLE_IMAGES, hasMultipleImages)
        val itemsLoaded = EditorManager.getInstance().hasLoaded
        outState.putBoolean(EditState.KEY_ITEMS_LOADED, itemsLoaded)
        outState.putBoolean(StringDecoder.decode("", ""), pendingResumeRefresh)
        outState.putInt(StringDecoder.decode("", ""), lastOrientation)
        outState.putString(StringDecoder.decode("", ""), pendingTag)
        outState.putString(StringDecoder.decode("", ""), sourceName)
        outState.putInt(StringDecoder.decode("", ""), entryPage)
        outState.putInt(StringDecoder.decode("", ""), extraIndex)
        outState.putBoolean(StringDecoder.decode("", ""), returnedFromMain)
    }

    override fun onScaleItemAction(view: View) {
        Logger2.log(TAG, StringDecoder.decode("", ""))
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(preferences, key)
        // Reacts only to its one watched preference key. The ads and spacer follow the Pro state,
        // the default tool set refreshes its Pro markers, the Pro animation updates, and every
        // image sticker reapplies its Pro state. The picture redraws only when at least one
        // sticker was updated.
        if (StringDecoder.decode("", "") == key) {
            ViewUtils.setVisible(mAdLayout, !NetworkUtils.isPro(this))
            ViewUtils.setVisible(mProSpaceView, NetworkUtils.isPro(this))
            val menu = bottomMenu
            var stickerRefreshed = false
            if (menu != null) {
                val menuAdapter = menu.adapter
                if (menuAdapter.selected == ToolSets.DEFAULT) {
                    menu.refreshProState(true)
                } else {
                    menuAdapter.items.forEachIndexed { _, _ -> }
                }
            }
            updateProAnimation()
            val stickerItems = EditorManager.getInstance().stickerItems
            for (item in stickerItems) {
                if (item is ImageEditView2) {
                    item.applyProState(item.isProItem)
                    stickerRefreshed = true
                }
            }
            if (stickerRefreshed) {
                requestFullRender()
            }
        }
    }

    /**
     * Ignored while processing. The filter page turns on its compare mode, and the mask page shows
     * its original. On the main page, the current page is flagged as showing the original and
     * LongPressRunnable runs on the background executor with the release flag cleared.
     */
    override fun onSingleLongPressItemViewAction(view: View) {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        if (!AppState.isProcessing()) {
            if (FragmentVisibility.isShowing(this, FilterEditFragment::class.java)) {
                val filterFragment = Navigator2.findFragment(this, FilterEditFragment::class.java) as FilterEditFragment?
                if (filterFragment != null) {
                    filterFragment.setCompareMode(true)
                    return
                }
            } else if (FragmentVisibility.isShowing(this, MaskEditFragment::class.java)) {
                val maskFragment = Navigator2.findFragment(this, MaskEditFragment::class.java) as MaskEditFragment?
                if (maskFragment != null) {
                    maskFragment.showOriginal(true)
                    return
                }
            } else if (isMainPage()) {
                val container = EditorUtils.currentPage()
                if (container != null) {
                    container.isShowingOriginal = true
                }
                val imageItem = EditorUtils.currentPhoto()
                longPressReleased.set(false)
                TaskExecutor.background.execute(LongPressRunnable(this, imageItem, 0))
            }
        }
    }

    /**
     * On release, any page other than filter or mask sets the release flag and hides the original.
     * There is no main page check here, so a release always undoes the main page preview.
     */
    override fun onSingleLongPressedUpAction(view: View) {
        if (!AppState.isProcessing()) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            if (FragmentVisibility.isShowing(this, FilterEditFragment::class.java)) {
                val filterFragment = Navigator2.findFragment(this, FilterEditFragment::class.java) as FilterEditFragment?
                if (filterFragment != null) {
                    filterFragment.setCompareMode(false)
                    return
                }
            } else {
                if (!FragmentVisibility.isShowing(this, MaskEditFragment::class.java)) {
                    longPressReleased.set(true)
                    showOriginImage(false)
                    return
                }
                val maskFragment = Navigator2.findFragment(this, MaskEditFragment::class.java) as MaskEditFragment?
                if (maskFragment != null) {
                    maskFragment.showOriginal(false)
                }
            }
        }
    }

    /**
     * When the app has left the foreground, the edit log is saved in a coroutine on the app scope,
     * which outlives this activity.
     */
    override fun onStop() {
        super.onStop()
        if (!isCurrentRunningForeground) {
            AppScopes.app.launch(block = SaveEditLogJob(this, null))
        }
    }

    /**
     * Returning false leaves the seek bar's own handling of every touch unchanged.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return false
    }

    /**
     * A filter change while crop is active redraws the background through EditImageFragment.
     * Otherwise only the log entry is written.
     */
    override fun onEditFilterAction() {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        if (EditorUtils.isCropActive()) {
            EditImageFragment.refreshBackground(this)
        }
    }

    /**
     * Only progress is passed on. Both flags always reach the edit view as false, whatever the
     * caller sends.
     */
    override fun updateSaveProgress(progress: Int, showProHint: Boolean, showCancelButton: Boolean) {
        val editView = editViewGroup
        if (editView != null) {
            editView.updateProgress(progress, false, false)
        }
    }

    /**
     * The progress job is cancelled before its views hide, so it cannot show them again
     * afterwards.
     */
    override fun hideSaveLoading() {
        val editView = editViewGroup
        if (editView != null) {
            val job = editView.progressJob
            if (job != null) {
                job.cancel()
            }
            ViewUtils.setVisible(editView.progressView, false)
            ViewUtils.setVisible(editView.saveLoadingView, false)
        }
    }

    override fun setBottomMenuClickable(clickable: Boolean) {
        val menu = bottomMenu
        if (menu != null) {
            menu.isClickable = clickable
        }
    }

    override fun removeAd() {}

    override fun onImagesReady() {
        // Nothing runs once the activity is finishing or destroyed. The rest needs a launch from
        // particles plus a boolean extra.
        if (!isFinishing && !isDestroyed) {
            val launchIntent = intent
            if (launchIntent != null && isFromParticles()
                && launchIntent.getBooleanExtra(StringDecoder.decode("", ""), false)
            ) {
                val imagePath = launchIntent.getStringExtra(StringDecoder.decode("", ""))
                // runCatching swallows any exception in the sticker setup, and the toolbar below
                // still opens. Because runCatching is inline, return with no sticker leaves
                // onImagesReady entirely, so the toolbar does not open.
                runCatching {
                    val stickerIndex = launchIntent.getIntExtra(StringDecoder.decode("", ""), -1)
                    val customStickers = EditorManager.getInstance().customStickerItems
                    val sticker: FilterLayer
                    // An index within the custom sticker list picks that sticker. Any other index,
                    // including the -1 default, falls back to the current sticker item.
                    if (stickerIndex >= 0 && stickerIndex < customStickers.size) {
                        sticker = customStickers[stickerIndex] as FilterLayer
                    } else {
                        sticker = EditorUtils.getStickerItem() ?: return
                    }
                    // With an image path, the sticker takes the new image, fits its bounds and
                    // moves back so its old center is kept. For example, 500,600 before and
                    // 450,640 after gives a move of 50,-40. Without a path the sticker is only
                    // selected.
                    if (imagePath != null && imagePath.length != 0) {
                        val oldCenter = sticker.getCenter()
                        sticker.setImage(GalleryItem(UriUtils.toUri(imagePath), imagePath, 0), false)
                        sticker.fitToBounds(true, true)
                        val newCenter = sticker.getCenter()
                        sticker.translate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y)
                        EditorUtils.setSelectedItem(sticker)
                        sticker.modified = true
                        requestRender(1)
                    } else {
                        EditorUtils.setSelectedItem(sticker)
                    }
                }
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                bundle.putBoolean(StringDecoder.decode("", ""), true)
                showFragment(PhotoToolbarFragment::class.java, bundle, false, true)
            }
        }
    }

    /**
     * Only image and custom stickers flip, once the presenter is ready. flipH toggles, so two
     * flips restore the original. The container is marked dirty, the item modified, and the
     * analytics flag is true for custom stickers.
     */
    override fun onFlipItem(item: EditItem) {
        Logger2.log(TAG, StringDecoder.decode("", "") + item)
        val editPresenter = presenter as EditImageFragment
        if (editPresenter.isReady()) {
            if (item is ImageEditView2 || item is FilterLayer) {
                item.flipH = !item.flipH
                editPresenter.containerItem.dirty = true
                item.modified = true
                (editPresenter.view as EditImageActivity).requestRender(1)
                val isCustomSticker = item is FilterLayer
                Analytics2.logFlagEvent(StringDecoder.decode("", ""), isCustomSticker)
                return
            }
        }
    }

    /**
     * Dismisses loading with true, where cancelLoading passes false. The presenter's updatePreview
     * also comes here.
     */
    override fun finishLoading() {
        val editView = editViewGroup
        if (editView != null) {
            editView.dismissLoading(0, true)
        }
    }

    /**
     * A double tap on a container, outside multi-select, switches the current photo between
     * display modes 1 and 2. Background items are updated, crop sets the background progress to
     * 1.0, and the picture redraws. A double tap from one text to another only refreshes the text
     * menu state.
     */
    override fun onItemDoubleTap(view: View?, oldItem: EditItem?, newItem: EditItem?) {
        Logger2.log(TAG, StringDecoder.decode("", "") + newItem)
        if (!FragmentVisibility.isShowing(this, TextInputFragment::class.java)) {
            val editPresenter = presenter as EditImageFragment
            if (newItem is MultiLayerEditor) {
                val imageItem = EditorUtils.currentPhoto()
                if (imageItem != null && !EditorUtils.isMultiSelectMode()) {
                    // Toggle between the two display modes of the selected image
                    if (imageItem.currentBounds != imageItem.initialBounds) {
                        // When the photo's bounds differ from its starting bounds, single mode
                        // switches between the two modes but collage mode always sets 2. For
                        // example, a moved collage photo stays on 2 on every double tap. Unchanged
                        // bounds always switch.
                        if (EditorUtils.isSingleMode()) {
                            if (imageItem.displayMode == 2) {
                                imageItem.displayMode = 1
                            } else {
                                imageItem.displayMode = 2
                            }
                        } else {
                            imageItem.displayMode = 2
                        }
                    } else if (imageItem.displayMode == 2) {
                        imageItem.displayMode = 1
                    } else {
                        imageItem.displayMode = 2
                    }
                    val items = EditorManager.getInstance().items
                    for (item in items) {
                        // Every visible background item is set to mode 2 before the photo applies
                        // its own display mode.
                        if (item is BackgroundItem && item.isItemVisible()) {
                            item.applyMode(2)
                        }
                    }
                    imageItem.applyDisplayMode()
                    if (EditorUtils.isCropActive()) {
                        EditorManager.getInstance().backgroundItem.progress = 1.0F
                    }
                    val host = editPresenter.view as EditImageActivity
                    // The collage menu closes and the selection clears unless the filter page is
                    // open. The filter page keeps its selection.
                    if (!FragmentVisibility.isShowing(host, FilterEditFragment::class.java)) {
                        (editPresenter.view as EditImageActivity).hideCollageMenu(true)
                    }
                    (editPresenter.view as EditImageActivity).requestFullRender()
                }
            }
            if (oldItem is TextSticker && newItem is TextSticker) {
                (editPresenter.view as EditImageActivity).postTextMenuState()
            }
        }
    }

    /**
     * The reverse of showBackgroundView, but with no mode check. The page flag is cleared and the
     * view is gone.
     */
    override fun hideBackgroundView() {
        val container = EditorUtils.currentPage()
        if (container != null) {
            container.backgroundShown = false
        }
        ViewUtils.setVisibility(View.GONE, backgroundView)
    }

    override fun hideDoodle() {
        val view = doodleView
        EditorUtils.resetDoodle()
        ViewUtils.setVisible(view, false)
    }

    override fun onProgressChanged(bar: IndicatorSeekBar, progress: Int, fromUser: Boolean) {}

    override fun goneDoodleView() {
        ViewUtils.setVisibility(View.GONE, doodleView)
    }

    override fun hideItemView() {
        ViewUtils.setVisibility(View.GONE, itemView)
    }

    /**
     * Only checks that the fragment manager finds a fragment of this class. That is looser than
     * FragmentVisibility.isShowing, used elsewhere, which also counts whether it is shown.
     */
    override fun isFragmentAdded(fragmentClass: Class<*>): Boolean {
        return Navigator2.findFragment(this, fragmentClass) != null
    }

    /**
     * EditActivityRunnable code 3 runs on the shared executor, and only when the origin view was
     * bound.
     */
    override fun refreshOriginImage() {
        Logger2.log(TAG, StringDecoder.decode("", ""))
        if (originView != null) {
            TaskExecutor.executor.execute(EditActivityRunnable(this, 3))
        }
    }

    /** Where the undo/redo toast shows over the picture (worked out once from the item view's height). */
    @JvmField var toastOffsetY = 0

    /** The picture's item view draws again (after a rotate or flip, EditToolClickListener). */
    fun refreshItemView() {
        itemView?.invalidate()
    }

    /** The top toolbar hides while photos are swapped and shows again after a collage photo is deleted (EditToolClickListener). */
    fun setToolbarVisible(visible: Boolean) {
        ViewUtils.setVisible(mTopToolBarLayout, visible)
    }

    /** The page is left with one photo or more (EditToolClickListener's delete): the collage menu follows isSingleMode. */
    fun setSingleMode(single: Boolean) {
        EditorManager.getInstance().singleMode = single
    }

    /** The page's photo source changed (the remaining photo of a deleted collage): the picture draws again. */
    fun onSourceChanged() {
        requestFullRender()
    }

    /** The toolbar's undo/redo buttons follow the history after a tool-menu action. */
    fun refreshToolbar() {
        updateUndoRedoState()
    }

    /** An edit page applied its edit (BaseEditFragment2.onApply): the undo/redo buttons and the picture follow. */
    fun onApply() {
        updateUndoRedoState()
        requestFullRender()
    }

    /** An edit page was cancelled (BaseEditFragment2.onCancel): the picture is drawn again as it stands. */
    fun onCancel() {
        requestFullRender()
    }

    /** An edit page is done (BaseEditFragment2.onEditDone): the editor's undo state and picture are refreshed. */
    fun onEditDone() {
        updateUndoRedoState()
        requestFullRender()
    }

    /** An edit page is busy (BaseEditFragment2.setLoading): the editor's loading view shows while it works. */
    fun setLoading(loading: Boolean) {
        if (loading) {
            showLoadingProgress()
        } else {
            finishLoading()
        }
    }

    /** An edit page starts again (BaseEditFragment2.onRestart), or the screen comes back: the editor draws its picture again. */
    public override fun onRestart() {
        super.onRestart()
        requestFullRender()
    }

    /** The editor's save/progress view (BaseEditFragment2.setProgressVisible). */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            showLoadingProgress()
        } else {
            hideSaveLoading()
        }
    }

    /** The editor's view mode: 1 = the selected item's own tool page (photos just added as stickers, an item picked for editing). */
    fun setEditViewMode(mode: Int) {
        // Mode 1 opens the sticker tool page. Any other mode does nothing.
        if (mode == 1) {
            openStickerEdit()
        }
    }

    /**
     * Only single mode acts. With the photo toolbar showing, its selected item is removed.
     * Otherwise the toolbar opens only when no fragment at all is attached, so a call while any
     * other page is open does nothing.
     */
    fun openStickerEdit() {
        if (EditorUtils.isSingleMode()) {
            if (FragmentVisibility.isShowing(this, PhotoToolbarFragment::class.java)) {
                val toolbarFragment = Navigator2.findFragment(this, PhotoToolbarFragment::class.java) as PhotoToolbarFragment?
                if (toolbarFragment != null) {
                    toolbarFragment.removeSelectedItem()
                    return
                }
            } else {
                val fragments = supportFragmentManager.fragments
                if (fragments.isEmpty()) {
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    showFragment(PhotoToolbarFragment::class.java, bundle, false, true)
                }
            }
        }
    }

    companion object {
        /**
         * Used as the log tag by the activity's own log calls and returned from getTAG.
         */
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }

    // EditorView: the presenter (ImageEditPresenter) drives the screen under these names; each is the activity's own method.
    override fun clearMenu() = hideCollageMenu(false)
    override fun showMenu() = showCollageMenu()
    override fun enableMenu() = setBottomMenuClickable(true)
    override fun setMenuEnabled(enabled: Boolean) = setBottomMenuClickable(enabled)
    override fun showEmptyState() = showLoadingProgress()
    override fun showCropMode() = requestFullRender()
    override fun showNormalMode() = requestFullRender()
    override fun showToolbar() = setToolbarVisible(true)
    override fun updateToolbar() = refreshToolbar()
    override fun setInteractive(interactive: Boolean) = setTopButtonsClickable(interactive)
    /**
     * Goes to onImageLoaded, so only the first call starts the cutout preload.
     */
    override fun prepareView() = onImageLoaded()
    override fun refreshView() = requestFullRender()
    override fun reloadImage() = refreshOriginImage()
    override fun updatePreview() = finishLoading()
    override fun setPreviewSize(width: Int, height: Int) = onImageSizeChanged(width, height)
    override fun updateProgress(progress: Int) = onProgressUpdate(progress)
    override fun getScale(): Float = getContentScale()
    /**
     * The interface allows a null class, but the non-null assertion throws NullPointerException
     * for null.
     */
    override fun isFragmentShown(fragmentClass: Class<*>?): Boolean = isFragmentAdded(fragmentClass!!)
    /**
     * All three arguments are ignored. Every layer change leads to a full redraw.
     */
    override fun onLayerChanged(kind: Int, refresh: Boolean, record: Boolean) = requestFullRender()
    override fun closeEditor() = exitEdit()
    override fun finishEditing() = onRefreshFinished()
    /**
     * Same as closeEditor: both go through exitEdit, so the choice between exit handling and
     * return to main does not depend on which one the presenter calls.
     */
    override fun finishWithResult() = exitEdit()
}

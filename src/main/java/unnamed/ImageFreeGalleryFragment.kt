/*
 * Lets the user pick, add or replace photos from a gallery page inside the editor, and writes each
 * choice into the shared editor state. The gallery view's callbacks arrive through the one-line
 * overrides at the end. They lead into onImageReplaced, onFilePathsReceived, onImagesSelected and
 * onImagePicked. Each of these acts differently for ImageFreeActivity, for EditImageActivity and
 * in picker mode. A camera launch keeps its pending Uri in cameraImageUri; onSaveInstanceState and
 * onViewStateRestored carry it across recreation, and onActivityResult passes it to the presenter
 * on an io thread. onViewCreated locks item selection and expands the bottom panel, and
 * onDestroyView undoes both and then either posts a PickResultEvent or commits or clears the
 * editing session.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Stack
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity as BaseCompatActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageFreeEditViewGroup

/**
 * Serves as the edit page, with ConfigProvider as its presenter (built in createPresenter from
 * getGalleryMode), and as the listener for the gallery view's selection and result callbacks.
 */
open class ImageFreeGalleryFragment : BaseEditFragment<ImageGalleryView<GalleryItem>, ConfigProvider>(), ImageGalleryView<GalleryItem>,
    OnSelectedImageChangedListener, ResultListener {

    /**
     * The view fields below are filled by findViewById in onViewCreated and are null before that;
     * several methods dereference them with !!, so those methods must run only while the view
     * exists.
     */
    var iconStart: AppCompatImageView? = null
    var confirmButton: AppCompatImageView? = null
    var galleryContainer: View? = null
    var tipView: View? = null
    var folderNameView: TextView? = null
    var emptyStateImage: AppCompatImageView? = null
    var galleryView: GalleryMultiSelectGroupView? = null
    /**
     * Looked up in the host activity rather than in this fragment's view, so it is null when the
     * activity has no such id; onDestroyView sets it back to null.
     */
    var imageFreeEditGroup: ImageFreeEditViewGroup? = null
    /**
     * The Uri returned by CameraHelper.takePhoto in onCameraClick, or null when the camera was not
     * started. onActivityResult deletes its file on any result other than OK and otherwise hands
     * it to the presenter. It is saved as a string under InstanceState.CAMERA_URI_KEY.
     */
    var cameraImageUri: Uri? = null
    /**
     * Starts as EditorUtils.isTransformMode in onViewCreated, then becomes whether the last
     * selection held exactly one path. onImagesSelected compares it with the new list size to
     * choose which saved background settings to restore.
     */
    var wasEditing = false
    /**
     * Read only in onFolderChanged; within this class its value changes only in
     * onViewStateRestored.
     */
    var folderIsShown = false
    /**
     * The Uri picked in picker mode by onImagePicked. onDestroyView posts it in a PickResultEvent;
     * it is saved as a path string and turned back into a Uri on restore.
     */
    var cameraFilePath: Uri? = null

    /**
     * The Lazy returned by viewModels() is kept so that viewModel can delegate to it; with no
     * owner given, the SharedViewModel is scoped to this fragment.
     */
    val viewModelDelegate = viewModels<SharedViewModel>()
    private val viewModel: SharedViewModel by viewModelDelegate

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. Whatever the user grants, the callback reloads the media source with
     * its flag set to true, where onResume passes false.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.mediaSource.load(viewModel.viewModelScope, true)
        }

    /**
     * Replaces one picture with the chosen item. In ImageFreeActivity it rewrites the current
     * sticker layer's image and rotation and reloads only the matching page. Elsewhere it checks
     * the current editor item and hands the swap to the presenter's ImageReplacer on a background
     * thread.
     */
    override fun onImageReplaced(item: GalleryItem) {
        val activity = host
        if (activity is ImageFreeActivity) {
            // Without a current sticker layer there is nothing to replace, so the method only logs
            // and returns.
            val freeItem = EditorUtils.getStickerLayer()
            if (freeItem == null) {
                val message = StringDecoder.decode("", "")
                Logger2.log(LOG_TAG, message)
                return
            }
            val freeImage = freeItem.listener
            freeImage.item = item
            freeImage.uri = item.uri
            // The new transform holds only a rotation, by the angle BitmapUtils.getRotation
            // reports for the new Uri, pivoting on the view's centre. For example, in a 400x300
            // view it pivots at (200, 150). Any earlier scale or offset on the layer is dropped.
            val transform = ImageTransform()
            val matrix = Matrix()
            matrix.postRotate(
                BitmapUtils.getRotation(ContextHolder.getContext(), freeImage.item.uri).toFloat(),
                freeItem.viewWidth / 2.0f,
                freeItem.viewHeight / 2.0f
            )
            transform.matrix = matrix
            freeImage.transform = transform
            freeImage.dirty = true
            // With no editor only the layer's own fields change; no loading indicator is shown and
            // no reload runs.
            if (activity.editor != null) {
                activity.showLoading()
                val controller = activity.editor!!
                // Searches the pages for the one whose template equals the layer's listener; only
                // that page is reloaded, and the return below ends the loop.
                for (layoutItem in controller.pages) {
                    if (layoutItem != null) {
                        val selectedImage = freeItem.listener
                        if (layoutItem.template == selectedImage) {
                            layoutItem.template.item = selectedImage.item
                            // This matrix pivots on the page's own width and height rather than
                            // the view's, so the two rotations differ in pivot whenever those
                            // sizes differ.
                            val itemTransform = ImageTransform()
                            val itemMatrix = Matrix()
                            itemMatrix.postRotate(
                                BitmapUtils.getRotation(
                                    ContextHolder.getContext(),
                                    freeItem.listener.item.uri
                                ).toFloat(),
                                layoutItem.width / 2.0f,
                                layoutItem.height / 2.0f
                            )
                            itemTransform.matrix = itemMatrix
                            layoutItem.template.transform = itemTransform
                            // The counters are set for a batch of exactly one load before
                            // submitLoad starts it.
                            controller.pendingCount = 1
                            controller.loadedCount = 0
                            controller.submitLoad(layoutItem, 0, true)
                            return
                        }
                    }
                }
                // Reached only when no page matched: message 15 goes to the controller's handler
                // in place of a load.
                controller.handler.sendEmptyMessage(15)
            }
            return
        }
        // Outside ImageFreeActivity: the current item and the new path are both validated before
        // any loading view appears.
        val galleryPresenter = presenter
        val currentItem = EditorUtils.getCurrentItem()
        if (!EditorUtils.isPhotoItem(currentItem)) {
            val message = StringDecoder.decode("", "")
            Logger2.log(ConfigProvider.TAG, message)
            return
        }
        val replacer = galleryPresenter.imageReplacer
        val tag = ImageReplacer.TAG
        if (!PathUtils2.isValidPath(item.path)) {
            Logger2.log(tag, StringDecoder.decode("", ""))
            return
        }
        if (!EditorUtils.isPhotoItem(currentItem)) {
            Logger2.log(tag, StringDecoder.decode("", ""))
            return
        }
        // Falls back to the current editor when the replacer has no source image yet. If that is
        // also null, the swap is abandoned before anything is shown.
        if (replacer.sourceImage == null) {
            replacer.sourceImage = EditorManager.getInstance().getCurrentEditor()
        }
        if (replacer.sourceImage == null) {
            Logger2.log(tag, StringDecoder.decode("", ""))
            return
        }
        // The presenter's view is cast both to this class and to BaseEditFragment, so the replacer
        // must belong to a presenter whose view is this fragment or a subclass, or a
        // ClassCastException is thrown. If replaceImage returns null, the Maybe completes empty
        // and only the empty third callback runs, so neither onImageReplaced nor onReplaceError is
        // called.
        val host = replacer.presenter
        (host.view as ImageFreeGalleryFragment).hideOverlay()
        (host.view as BaseEditFragment<*, *>).showLoading()
        // Swap the image off the main thread, then report back on it
        Maybe.fromCallable { replacer.replaceImage(currentItem, item) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ replacer.onImageReplaced(it) }, { replacer.onReplaceError(it) }, { })
    }

    /**
     * Applies a new selection of file paths. Picker mode ignores it. In ImageFreeActivity with a
     * non-null item, only that item is added. Otherwise, when a preview size is known and the list
     * is not empty, it restores background settings, updates wasEditing and reloads the layout
     * from all the paths.
     */
    override fun onImagesSelected(list: ArrayList<String>?, item: GalleryItem?) {
        if (!isPickerMode()) {
            val activity = host
            // ImageFreeActivity with a null item falls through to the general branch below.
            // Outside free mode, the ImageFreeActivity branch ends the method without setting the
            // refresh flag.
            if (activity is ImageFreeActivity && item != null) {
                activity.addImages(arrayListOf(item))
                if (EditorManager.getInstance().isFreeMode) {
                    EditorManager.getInstance().needsRefresh = true
                    return
                }
            } else if (hasPreviewSize() && list != null && list.size > 0) {
                val size = list.size
                val message = AppendHelper.append("", "", StringBuilder(), size)
                Logger2.log(LOG_TAG, message)
                EditorManager.getInstance().imagesChanged = true
                // A change between one picture and several switches which saved background set is
                // used. Going from one picture (wasEditing) to exactly two reads the set stored
                // with false; going from several to exactly one reads the set stored with true.
                // Other changes, such as three to two, keep the current background.
                if (wasEditing && list.size == 2) {
                    val engine = editor!!
                    val path = AppPrefs.getBackgroundPath(appContext, false)
                    val state = engine.backgroundState
                    // Each value read from AppPrefs is set on the background state and then
                    // written back through the state's own context with the same flag.
                    state.backgroundPath = path
                    AppPrefs.setBackgroundPath(state.context, path, false)
                    val type = AppPrefs.getBackgroundType(appContext, false)
                    // The type is applied first; the when block then restores the single value
                    // that goes with that type.
                    editor!!.setBackgroundOptions(type, false, false)
                    // Restore the saved value that belongs to this background type
                    when (type) {
                        // Types 1, 4 and 32 carry a blur level, 8 a colour, and 16 and 64 a Uri;
                        // any other type restores only the path and the type.
                        1, 4, 32 -> {
                            val blurLevel = AppPrefs.getBlurLevel(appContext, false)
                            val blurState = editor!!.backgroundState
                            blurState.blurLevel = blurLevel
                            AppPrefs.setBlurLevel(blurState.context, blurLevel, false)
                        }
                        8 -> {
                            val color = AppPrefs.getBackgroundColor(appContext, false)
                            val colorState = editor!!.backgroundState
                            colorState.backgroundColor = color
                            AppPrefs.setBackgroundColor(colorState.context, color, false)
                        }
                        16, 64 -> {
                            val uri = AppPrefs.getBackgroundUri(appContext, false)
                            val uriState = editor!!.backgroundState
                            uriState.backgroundUri = uri
                            AppPrefs.setBackgroundUri(uriState.context, uri, false)
                        }
                    }
                } else if (!wasEditing && list.size == 1) {
                    val engine = editor!!
                    val path = AppPrefs.getBackgroundPath(appContext, true)
                    val state = engine.backgroundState
                    state.backgroundPath = path
                    AppPrefs.setBackgroundPath(state.context, path, true)
                    val type = AppPrefs.getBackgroundType(appContext, true)
                    editor!!.setBackgroundOptions(type, true, false)
                    when (type) {
                        1, 4, 32 -> {
                            val blurLevel = AppPrefs.getBlurLevel(appContext, true)
                            val blurState = editor!!.backgroundState
                            blurState.blurLevel = blurLevel
                            AppPrefs.setBlurLevel(blurState.context, blurLevel, true)
                        }
                        8 -> {
                            val color = AppPrefs.getBackgroundColor(appContext, true)
                            val colorState = editor!!.backgroundState
                            colorState.backgroundColor = color
                            AppPrefs.setBackgroundColor(colorState.context, color, true)
                        }
                        16, 64 -> {
                            val uri = AppPrefs.getBackgroundUri(appContext, true)
                            val uriState = editor!!.backgroundState
                            uriState.backgroundUri = uri
                            AppPrefs.setBackgroundUri(uriState.context, uri, true)
                        }
                    }
                }
                // Updated only after the comparison above, so the next call compares against this
                // list's size; for example, lists of 1 and then 2 paths leave it true and then
                // false.
                wasEditing = list.size == 1
                // A copy of previewRect, so the presenter gets its own Rect instance.
                val rect = Rect(previewRect)
                // A selection of several pictures always sets the refresh flag; a single picture
                // does not.
                if (!wasEditing) {
                    EditorManager.getInstance().needsRefresh = true
                }
                // Only EditImageActivity reloads the layout. It stores the picture count and its
                // template index, turns each path into a file-Uri GalleryItem, and has the
                // presenter load them into the copied rect with the activity's bitmap cache.
                if (host is EditImageActivity) {
                    AppPrefs.setLayoutCount(appContext, list.size, ResourceUtils.getTemplateIndex(list.size))
                    val items = list.map { GalleryItem(Uri.fromFile(java.io.File(it)), it, 0) }
                    presenter.load(ArrayList(items), rect, null, null, 4, (host as EditImageActivity).bitmapCache)
                }
                // The commit runs for every host that reaches this branch, including hosts that
                // skip the reload.
                EditorUtils.commit()
            }
        }
    }

    /**
     * Reacts to a folder choice in the gallery. One special name, compared without regard to case,
     * opens an external picker from one specific package once the attached, permission and
     * 20-image checks pass. Any other name is shown as the folder title.
     */
    override fun onFolderChanged(folderName: String) {
        if (!TextUtils.isEmpty(folderName)) {
            if (folderName.equals(StringDecoder.decode("", ""), ignoreCase = true)) {
                val mode = getGalleryMode()
                // Bit value 2 of the gallery mode enables multi-select: the default mode 6 (binary
                // 110) has it, while mode 8 (binary 1000) does not.
                val multiSelect = (mode and 2) == 2
                val galleryPresenter = presenter
                val selectedSize = galleryView!!.selectedSize
                val tag = ConfigProvider.TAG
                if (!isAdded) {
                    Logger2.log(tag, StringDecoder.decode("", ""))
                    return
                }
                if (!ViewUtils2.hasPermission(galleryPresenter.context, StringDecoder.decode("", ""))) {
                    Logger2.log(tag, StringDecoder.decode("", ""))
                    return
                }
                // The limit is 20 selected images unless the presenter has noLimit set. At 20, a
                // toast naming the limit is shown and nothing opens.
                if (!galleryPresenter.noLimit && selectedSize >= 20) {
                    val string = resources.getString(R.string.eb, 20.toString())
                    FeedbackUtils.showToast(0, string)
                    return
                }
                // The same flag is set before every external launch in this class: the picker, the
                // camera, the permission request and the settings screen.
                AppState.skipNextAppOpen = true
                val intent = Intent()
                intent.action = StringDecoder.decode("", "")
                // The boolean extra is true only when multi-select is on and more than one slot is
                // left. For example, 18 selected leaves 2, giving true; 19 selected leaves 1,
                // giving false.
                if (multiSelect && 20 - selectedSize > 1) {
                    intent.putExtra(StringDecoder.decode("", ""), true)
                } else {
                    intent.putExtra(StringDecoder.decode("", ""), false)
                }
                intent.type = StringDecoder.decode("", "")
                // Scans the activities that can handle the intent for one package name. The first
                // match gets an explicit component and starts with request code 6. With no match,
                // nothing launches and no message is shown.
                val list = galleryPresenter.context.packageManager.queryIntentActivities(intent, 0)
                val size = list.size
                for (i in 0 until size) {
                    if (list[i] != null) {
                        val packageName = list[i].activityInfo.packageName
                        if (StringDecoder.decode("", "") == packageName) {
                            val name = list[i].activityInfo.name
                            intent.component = ComponentName(packageName, name)
                            startActivityForResult(intent, 6)
                            return
                        }
                    }
                }
            } else {
                // The title is the name UriUtils.getFileName returns for the folder string; one
                // particular name is replaced by the R.string.a0h text.
                val displayName = UriUtils.getFileName(folderName)
                folderNameView!!.text = displayName
                if (displayName.equals(StringDecoder.decode("", ""), ignoreCase = true)) {
                    folderNameView!!.setText(R.string.a0h)
                }
                if (folderIsShown) {
                    SettingsStore.saveString(appContext, "")
                }
            }
        }
    }

    /**
     * Back is refused while the page reports busy, and canSelect returns the same answer, so
     * selection is blocked at the same times.
     */
    override fun canGoBack(): Boolean {
        return !isBusy()
    }

    /**
     * Starts the camera only when the host is a BaseActivity and the selection is under 20, or
     * unlimited. Every other path leaves uri null, and that null overwrites any earlier pending
     * cameraImageUri.
     */
    override fun onCameraClick() {
        val galleryPresenter = presenter
        val selectedSize = galleryView!!.selectedSize
        val tag = ConfigProvider.TAG
        var uri: Uri? = null
        if (activity == null) {
            Logger2.log(tag, StringDecoder.decode("", ""))
        } else if (activity !is BaseCompatActivity) {
            Logger2.log(tag, StringDecoder.decode("", ""))
        } else {
            val hostActivity = activity as BaseCompatActivity?
            if (!galleryPresenter.noLimit && selectedSize >= 20) {
                val string = hostActivity!!.getString(R.string.eb, StringDecoder.decode("", ""))
                // This limit toast is offset by 161dp converted to pixels, whereas onFolderChanged
                // passes 0.
                FeedbackUtils.showToast(ViewUtils2.dpToPx(galleryPresenter.context, 161.0f), string)
            } else {
                AppState.skipNextAppOpen = true
                uri = CameraHelper.takePhoto(this)
            }
        }
        cameraImageUri = uri
    }

    /**
     * When applied, restores the top and bottom bars, hides the doodle view, then undoes and goes
     * back, in that order. Otherwise it finishes with onEditDone.
     */
    override fun onApplyResult(applied: Boolean) {
        if (applied) {
            ViewUtils.setVisibility(View.VISIBLE, topContainer)
            ViewUtils.setVisibility(View.VISIBLE, bottomContainer)
            val doodle = doodleView
            EditorUtils.isDoodleEnabled()
            ViewUtils.setVisible(doodle, false)
            onUndo()
            onBackPressed()
            return
        }
        onEditDone()
    }

    /**
     * Only requests a redraw. EditImageActivity's edit group takes precedence over the free edit
     * group. runOnUiThread posts the work to the UI thread, so callers such as the replacer need
     * not be on it, and the ?. inside re-reads the field when the task runs.
     */
    override fun hideOverlay() {
        if (isEditImageActivity() && editViewGroup != null) {
            host!!.runOnUiThread { editViewGroup?.invalidate() }
            return
        }
        if (imageFreeEditGroup != null) {
            host!!.runOnUiThread { imageFreeEditGroup?.invalidate() }
        }
    }

    /**
     * Before applying the selection, finds the layer whose ref equals the tapped item and stores
     * its layoutIndex as pendingLayerIndex. Each layer is cast to PhotoMaskView, so any other
     * layer type throws. When nothing matches, the previous pendingLayerIndex stays.
     */
    override fun onFilePathsReceived(filePaths: ArrayList<String>, item: GalleryItem?) {
        val engine = editor!!
        for (layer in engine.layers) {
            val editItem = layer as PhotoMaskView
            if (item == editItem.ref) {
                engine.pendingLayerIndex = editItem.layoutIndex
                break
            }
        }
        onImagesSelected(filePaths, item)
    }

    override fun onImageClick(item: GalleryItem?, view: View?, list: ArrayList<GalleryItem>?, position: Int) {}

    /**
     * Expands or collapses the free edit group's gallery area. Shown, the container height is the
     * screen height less 35dp and the status bar: for example 2400 - 105 - 72 = 2223 px at 3x
     * density with a 72 px bar. Hidden, it is 0. Nothing happens when imageFreeEditGroup is null.
     */
    fun setBottomBarVisible2(shown: Boolean) {
        val group = imageFreeEditGroup
        if (group != null) {
            group.setCollageFragmentIsShown(shown)
            val offset = ViewUtils2.getScreenHeight(appContext) - ViewUtils2.dpToPx(appContext, 35.0f) -
                ViewUtils.getStatusBarHeight(appContext)
            GalleryMultiSelectGroupView.getPanelHeight(appContext)
            ViewUtils2.dpToPx(appContext, 25.0f)
            if (shown) {
                imageFreeEditGroup?.setContainerHeight(offset)
            } else {
                imageFreeEditGroup?.setContainerHeight(0)
            }
            val activity = host as? ImageFreeActivity
            if (activity != null) {
                if (shown) {
                    // The as? cast leaves the layout untouched when the container's params are not
                    // MarginLayoutParams.
                    val params = activity.binding.bottomContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.bottomMargin = 0
                        activity.binding.bottomContainer.layoutParams = params
                        val binding = activity.binding
                        // The same R.dimen.rj margin moves to the group when shown and back to the
                        // activity's bottom container when hidden.
                        val margin = activity.resources.getDimension(R.dimen.rj).toInt()
                        group.setBottomMargin(margin)
                        return
                    }
                } else {
                    val params = activity.binding.bottomContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.bottomMargin = activity.resources.getDimension(R.dimen.rj).toInt()
                        activity.binding.bottomContainer.layoutParams = params
                        val editGroup = group
                        // Clearing these references before requestLayout matches what
                        // onViewCreated does when the page opens.
                        editGroup.multiSelectView = null
                        editGroup.recyclerView = null
                        editGroup.requestLayout()
                        return
                    }
                }
            }
        }
    }

    /**
     * The mode is an int argument under one key, defaulting to 6 when there are no arguments or no
     * such key. Bit value 2 turns on multi-select, and modes 6 and 8 hide iconStart in
     * onViewCreated.
     */
    open fun getGalleryMode(): Int {
        if (arguments != null) {
            return requireArguments().getInt(StringDecoder.decode("", ""), 6)
        }
        return 6
    }

    // A small copy of the photo being edited, kept in the cache under the photo's file name.
    fun saveThumbnail(context: android.content.Context, item: EditItem) {
        // Items that are not a BaseImageEditor, and editors with no current bitmap, are skipped
        // without notice.
        val photo = item as? BaseImageEditor ?: return
        val bitmap = photo.currentBitmap ?: return
        val dir = java.io.File(context.cacheDir, "thumbnails")
        // If the folder is absent and mkdirs fails, the save stops without an error.
        if (!dir.exists() && !dir.mkdirs()) {
            return
        }
        // The file name comes from the source path, so two photos with the same file name map to
        // the same thumbnail path.
        BitmapUtils.scaleAndSave(bitmap, 90 * 1024, 256, java.io.File(dir, UriUtils.getFileName(photo.sourcePath)).path)
    }

    override fun getScreenName(): String {
        return LOG_TAG
    }

    /**
     * Picker mode is a boolean argument that defaults to false. It turns off the gallery, back,
     * apply, auto-hide menu and interstitial flags below, makes onImagesSelected a no-op and lets
     * onImagePicked record a Uri.
     */
    fun isPickerMode(): Boolean {
        return arguments != null &&
            requireArguments().getBoolean(StringDecoder.decode("", ""), false)
    }

    override fun onImageLongClick(info: GalleryItem, location: IntArray?): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.cx
    }

    override fun shouldAutoHideMenu(): Boolean {
        return !isPickerMode()
    }

    /**
     * From API 33, asks for the required permissions through permissionLauncher, whose callback
     * reloads the media. Below 33, it opens the storage settings, and the media reloads in
     * onResume when the user comes back. REQUIRED_PERMISSIONS is cast to List<String>, so it must
     * be a list.
     */
    override fun onRequestPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            AppState.skipNextAppOpen = true
            permissionLauncher.launch((PermissionUtils.REQUIRED_PERMISSIONS as List<String>).toTypedArray())
            return
        }
        AppState.skipNextAppOpen = true
        MediaHelper.openStorageSettings(requireContext())
    }

    /**
     * The presenter is built with the same mode the gallery view receives in onViewCreated.
     */
    override fun createPresenter(): BasePresenter {
        return ConfigProvider(getGalleryMode())
    }

    override fun onHide() {
        hideOverlay()
    }

    override fun isGalleryEnabled(): Boolean {
        return !isPickerMode()
    }

    override fun showInterstitialOnDestroy(): Boolean {
        return !isPickerMode()
    }

    /**
     * Hides both bars and the doodle view for every page; the menu is enabled only for page 1 and
     * disabled for every other index.
     */
    override fun onPageSelected(page: Int) {
        ViewUtils.setVisibility(View.GONE, topContainer)
        ViewUtils.setVisibility(View.GONE, bottomContainer)
        ViewUtils.setVisibility(View.GONE, doodleView)
        hideOverlay()
        setMenuEnabled(page == 1)
    }

    override fun isBackEnabled(): Boolean {
        return !isPickerMode()
    }

    override fun isApplyEnabled(): Boolean {
        return !isPickerMode()
    }

    override fun onCancel2() {}

    /**
     * Every toggle unfreezes the items; the menu follows the selected state.
     */
    override fun onToggleSelection(selected: Boolean) {
        setMenuEnabled(selected)
        setItemFreezed(false)
    }

    /**
     * In picker mode with a known preview size, remembers the picked Uri for onDestroyView's
     * PickResultEvent and opens a page of this same class. Outside picker mode, single picks are
     * ignored.
     */
    override fun onImagePicked(filePath: GalleryItem) {
        if (isPickerMode() && hasPreviewSize()) {
            cameraFilePath = filePath.uri
            openPage(ImageFreeGalleryFragment::class.java)
        }
    }

    /**
     * Handles returns from the camera and the picker. RESULT_OK is -1, so any other code deletes
     * the camera file and stops. Null data is accepted only for request code 1; otherwise the file
     * is deleted and a toast shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val galleryPresenter = presenter
        val activity = host
        val uri = cameraImageUri
        val message = StringDecoder.decode("", "")
        val tag = ConfigProvider.TAG
        Logger2.log(tag, message)
        if (activity == null) {
            Logger2.log(tag, StringDecoder.decode("", ""))
            return
        }
        if (resultCode != -1) {
            PathUtils2.deleteFile(ListUtils.toPath(uri))
            Logger2.log(tag, StringDecoder.decode("", ""))
            return
        }
        if (data == null && requestCode != 1) {
            PathUtils2.deleteFile(ListUtils.toPath(uri))
            FeedbackUtils.showToast(0, activity.getString(R.string.x4))
            return
        }
        // The presenter runs on an io thread and may leave a second value in this AtomicReference,
        // which onActivityResultLoaded reads on the main thread. A null return completes the Maybe
        // empty, and then onActivityResultLoaded is not called.
        val reference = AtomicReference<Any?>()
        Maybe.fromCallable {
            galleryPresenter.handleActivityResult(requestCode, reference, activity, resultCode, uri, data)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { galleryPresenter.onActivityResultLoaded(it, reference) }
    }

    /**
     * Tears the page down in a fixed order. It unlocks selection, settles the result (a picker
     * event or a session commit), detaches the gallery listener and collapses the bar. Then it
     * drops the edit group and, outside picker mode, calls openPage(null).
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val itemView = getItemView()
        if (itemView != null) {
            itemView.setLockSelection(false)
        }
        // In picker mode, the event is posted whenever a preview size is known, even while
        // cameraFilePath is still null. isSourceMatched compares one string argument with a fixed
        // value.
        if (isPickerMode()) {
            if (hasPreviewSize()) {
                val sourceMatched = TextUtils.equals(
                    StringDecoder.decode("", ""),
                    if (arguments != null) requireArguments().getString(StringDecoder.decode("", "")) else null
                )
                val channel = EventBus.get(PickResultEvent::class.java)
                val event = PickResultEvent()
                event.uri = cameraFilePath
                event.isSourceMatched = sourceMatched
                channel.post(event)
                EditorManager.getInstance().touchSession()
            }
        } else {
            EditorUtils.commit()
            // Outside picker mode there are three outcomes: free mode clears the session;
            // transform mode keeps it unless the photo changed; any other case clears both the
            // session and the editor state.
            if (EditorManager.getInstance().isFreeMode) {
                Session.getInstance().clear()
            } else if (!EditorManager.getInstance().isFreeMode && EditorUtils.isTransformMode()) {
                // Transform mode needs a current item that is a BaseImageEditor; otherwise the !!
                // or the cast throws here.
                val currentItem = EditorUtils.getCurrentItem()!!
                val imageItem = (currentItem as BaseImageEditor).ref
                val path = imageItem.path
                val currentPath = EditorManager.getInstance().currentPath
                // A new path, or none recorded, starts fresh. The path is stored and the undo
                // history cleared, the editor is reset, a thumbnail is saved on TaskExecutor, and
                // the editor's tags become this one image.
                if (currentPath == null || currentPath != path) {
                    EditorManager.getInstance().setCurrentPath(path)
                    Session.getInstance().clear()
                    editor?.resetState()
                    TaskExecutor.execute { saveThumbnail(appContext, currentItem) }
                    if (editor != null) {
                        val images = ArrayList<GalleryItem>(1)
                        images.add(imageItem)
                        editor!!.setTags(images)
                        editor!!.refresh()
                    }
                }
                // Marks the session saved when the stored name equals this photo's file name and
                // the undo stack is empty, for example when the same photo was reopened without
                // edits.
                if (TextUtils.equals(
                        SettingsStore.getPreferences(appContext).getString(StringDecoder.decode("", ""), ""),
                        UriUtils.getFileName(path)
                    ) && (Session.getInstance().undoStack as Stack<*>).isEmpty()
                ) {
                    Session.getInstance().isSaved = true
                }
                // Auto-save is turned back on only when undo history exists; onResume turns it
                // off.
                if (Session.getInstance().canUndo()) {
                    setAutoSaveEnabled(true)
                }
            } else {
                Session.getInstance().clear()
                EditorManager.getInstance().clearState()
            }
            onApply()
        }
        // the gallery view loads its pictures through the page's view model (viewModel.mediaSource), which ends
        // with the page; the view holds no load task of its own to cancel
        galleryView!!.setOnSelectedImageChangedListener(null)
        // Collapsing here resets the container height and margins before the field is cleared; in
        // the opposite order, setBottomBarVisible2 would find no group and do nothing.
        setBottomBarVisible2(false)
        imageFreeEditGroup = null
        val galleryPresenter = presenter
        if (!(galleryPresenter.view as ImageFreeGalleryFragment).isPickerMode()) {
            (galleryPresenter.view as BaseEditFragment<*, *>).openPage(null)
        }
    }

    /**
     * The notch's top inset is applied to the gallery container only in single mode.
     */
    override fun onResult(insets: NotchInfo) {
        if (EditorUtils.isSingleMode()) {
            CommonUtils.applyTopInset(galleryContainer, insets)
        }
    }

    /**
     * When an editor exists, auto-save is turned off and back is pressed on the presenter's view.
     * The media then reloads with false on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (editor != null) {
            val galleryPresenter = presenter
            setAutoSaveEnabled(false)
            (galleryPresenter.view as BaseEditFragment<*, *>).onBackPressed()
        }
        val model = viewModel
        model.mediaSource.load(model.viewModelScope, false)
    }

    /**
     * Saves the four values that onViewStateRestored reads back; a null camera Uri is written as
     * empty text under the key InstanceState.restoreCameraUri reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), wasEditing)
        outState.putBoolean(StringDecoder.decode("", ""), folderIsShown)
        outState.putString(StringDecoder.decode("", ""), ListUtils.toPath(cameraFilePath))
        val uri = cameraImageUri
        val value = if (uri != null) uri.toString() else ""
        outState.putString(InstanceState.CAMERA_URI_KEY, value)
    }

    /**
     * Binds the views and wires the three buttons, then locks item selection and configures the
     * gallery view from the mode. It also expands the bottom bar and starts collecting folders; in
     * ImageFreeActivity it expands the bar again after a delay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        galleryContainer = view.findViewById(R.id.abm)
        tipView = view.findViewById(R.id.wy)
        iconStart = view.findViewById(R.id.f7)
        confirmButton = view.findViewById(R.id.f2)
        folderNameView = view.findViewById(R.id.a2l)
        emptyStateImage = view.findViewById(R.id.a85)
        galleryView = view.findViewById(R.id.po)
        val activity = host
        // Found in the activity, not in this fragment's view.
        imageFreeEditGroup = if (activity != null) activity.findViewById<ImageFreeEditViewGroup>(R.id.ic) else null
        ViewUtils.setVisible(view.findViewById<View>(R.id.f_), false)
        ViewUtils.setVisible(folderNameView, false)
        ViewUtils.setVisible(emptyStateImage, false)
        // The confirm view goes back, the start icon undoes, and the view hidden above finishes
        // editing.
        view.findViewById<View>(R.id.f2)?.setOnClickListener { onBackPressed() }
        view.findViewById<View>(R.id.f7)?.setOnClickListener { onUndo() }
        view.findViewById<View>(R.id.f_)?.setOnClickListener { onEditDone() }
        val itemView = getItemView()
        if (itemView != null) {
            itemView.setLockSelection(true)
        }
        ViewUtils.setVisible(tipView, !EditorUtils.isSingleMode())
        // Set here before onViewStateRestored, which runs after onViewCreated and may replace it
        // with the saved value.
        wasEditing = EditorUtils.isTransformMode()
        galleryView!!.setOnSelectedImageChangedListener(this)
        galleryView!!.setIsFragment(true)
        galleryView!!.setGalleryMode(getGalleryMode())
        // Multi-select needs bit value 2 in the mode and must be outside picker mode, the same
        // rule isMultiSelectActive applies.
        galleryView!!.setEnableMultiSelect((getGalleryMode() and 2) == 2 && !isPickerMode())
        val group = imageFreeEditGroup
        if (group != null) {
            group.multiSelectView = null
            group.recyclerView = null
        }
        val editGroup = editViewGroup
        if (editGroup != null) {
            editGroup.multiSelectView = null
            editGroup.recyclerView = null
        }
        setBottomBarVisible2(true)
        // Reopened in transform mode with a current item: saves the item's path to preferences if
        // undo history exists, commits the item and records its path as the current path.
        // onDestroyView compares against that path to decide whether to reset.
        if (wasEditing && !isPickerMode() && EditorUtils.getCurrentItem() != null) {
            if (Session.getInstance().canUndo()) {
                val context = appContext
                val path = EditorUtils.getCurrentItem()!!.imagePath
                SettingsStore.getPreferences(context).edit().putString(StringDecoder.decode("", ""), path).apply()
            }
            EditorUtils.getCurrentItem()!!.commit()
            val path = EditorUtils.getCurrentItem()!!.imagePath
            EditorManager.getInstance().currentPath = path
        }
        // Modes 6 and 8 hide iconStart. Single mode with mode 8 then shows it again and hides
        // confirmButton instead, because that check comes second.
        if (getGalleryMode() == 6 || getGalleryMode() == 8) {
            iconStart!!.visibility = View.GONE
        }
        if (EditorUtils.isSingleMode() && getGalleryMode() == 8) {
            ViewUtils.setVisible(confirmButton, false)
            ViewUtils.setVisible(iconStart, true)
        }
        // Each folder list the media source emits is copied into an ArrayList for the gallery
        // view.
        lifecycleScope.launch {
            viewModel.mediaSource.folders.collect { galleryView?.updateFolders(ArrayList(it)) }
        }
        // Expands the bar once more after layout has had time to settle: 100 ms on a fresh start,
        // and longer after a restore.
        if (host is ImageFreeActivity) {
            if (savedInstanceState == null) {
                MainThreadPoster.postDelayed({ setBottomBarVisible2(true) }, 100L)
                return
            }
            // Restored views need more time to be laid out on older devices
            MainThreadPoster.postDelayed(
                { setBottomBarVisible2(true) },
                if (Build.VERSION.SDK_INT < 29) 2000L else 500L
            )
        }
    }

    /**
     * Re-marks the selected items: page descriptors in ImageFreeActivity, otherwise the editor's
     * layer tags, each cast to ArrayList<GalleryItem>. It then restores the camera Uri and, when a
     * bundle exists, the two flags and the picked path.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (host is ImageFreeActivity) {
            galleryView!!.setSelectedUris(EditorUtils.collectPageDescriptors() as ArrayList<GalleryItem>)
        } else if (editor != null) {
            galleryView!!.setSelectedUris(editor!!.getLayerTags() as ArrayList<GalleryItem>)
        }
        cameraImageUri = InstanceState.restoreCameraUri(savedInstanceState)
        if (savedInstanceState != null) {
            wasEditing = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            folderIsShown = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            val string = savedInstanceState.getString(StringDecoder.decode("", ""))
            cameraFilePath = if (string == null) null else UriUtils.toUri(string)
        }
    }

    /**
     * The preview height is the given height less 50dp and the gallery panel height. For example,
     * 2000 px at 3x density with a 600 px panel gives 2000 - 150 - 600 = 1250. The width is
     * unchanged and the rect starts at 0,0.
     */
    override fun getPreviewRect(width: Int, height: Int): Rect {
        val available = height - ViewUtils2.dpToPx(appContext, 50.0f)
        val previewHeight = available - GalleryMultiSelectGroupView.getPanelHeight(appContext)
        return Rect(0, 0, width, previewHeight)
    }

    /**
     * Returns -1 when no editor is current, otherwise its selected index; replaceIndex returns the
     * same value.
     */
    override fun getCurrentIndex(): Int {
        val engine = EditorUtils.getCurrentEditor() ?: return -1
        return engine.selectedIndex
    }

    // the editor page's frame: no title or menu of its own; the gallery view is set up in onViewCreated
    override fun getTitleResId(): Int = 0

    override fun getMenuType(): Int = 0

    override fun initData() {}

    override fun setupListeners() {}

    /**
     * The layout size uses the same rect as the preview.
     */
    override fun computeLayoutSize(w: Int, h: Int): Rect = getPreviewRect(w, h)

    // GalleryMultiSelectGroupView's callbacks, handled by this page's own methods
    override fun replaceIndex(): Int = getCurrentIndex()

    override fun onReplace(item: GalleryItem) = onImageReplaced(item)

    override fun canSelect(): Boolean = canGoBack()

    override fun onExtraItemClick() = onRequestPermission()

    override fun isMultiSelectActive(): Boolean = (getGalleryMode() and 2) == 2 && !isPickerMode()

    /**
     * The view's selected items are reduced to their paths before reaching onFilePathsReceived and
     * then onImagesSelected.
     */
    override fun onSelectionChanged(selected: ArrayList<GalleryItem>, item: GalleryItem?) =
        onFilePathsReceived(ArrayList(selected.map { it.path }), item)

    override fun onSingleSelect(item: GalleryItem) = onImagePicked(item)

    override fun onPreview(item: GalleryItem, sharedView: View, list: ArrayList<GalleryItem>, position: Int) =
        onImageClick(item, sharedView, list, position)

    override fun openLongPressPreview(item: GalleryItem, location: IntArray?) = onImageLongClick(item, location)

    // no preview opens on this page (onImageLongClick): nothing to close
    override fun dismissPreviewFragment() {}

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")

        // the same tag under the name the hub classes read (DispatchTask4, StateCollector)
        @JvmField
        val TAG: String = LOG_TAG
    }
}

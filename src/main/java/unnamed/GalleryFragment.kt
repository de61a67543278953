/*
 * Runs a photo picking screen: a gallery view for browsing folders and marking images, a
 * horizontal strip of picked thumbnails, and a presenter that keeps the strip in step with the
 * selection. Selections end in one of three ways: they are returned to the launching activity as a
 * result, they are handed to the editor through BaseGalleryPresenter, or they come back from the
 * camera or an outside picker through onActivityResult. The activity-scoped SharedViewModel holds
 * the folder, preview uri, scale type and portrait/grid choice, so these values survive when this
 * fragment is replaced by ImagePreviewFragment and later restored. onCreateView postpones the
 * enter transition. onViewCreated binds the views, restores the selection and scroll position, and
 * starts the observers. startPostponedTransitionOnce releases the transition.
 */
package unnamed

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.Arrays
import kotlinx.coroutines.launch
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView

/**
 * Acts as the presenter's GalleryPickView, as the gallery's selection listener, as the click
 * handler for its own buttons, and as a preference listener whose only job is to refresh the
 * upgrade hint.
 */
class GalleryFragment : BaseMvpFragment<GalleryPickView, GalleryPresenter>(), GalleryPickView,
    OnSelectedImageChangedListener, View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Bundle key under which AppState.mode is saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    @JvmField
    val positionStateKey: String = StringCodec.decode("", "")

    /**
     * Bundle key for the selected folder. onViewCreated reads it before falling back to the view
     * model's folderState.
     */
    @JvmField
    val folderStateKey: String = StringCodec.decode("", "")

    @JvmField
    var rootView: View? = null

    @JvmField
    var secondaryView: View? = null

    @JvmField
    var containerLayout: ConstraintLayout? = null

    @JvmField
    var titleText: TextView? = null

    @JvmField
    var doneButton: View? = null

    @JvmField
    var backButton: AppCompatImageView? = null

    @JvmField
    var helpButton: AppCompatImageView? = null

    @JvmField
    var overlayView: View? = null

    @JvmField
    var galleryView: GalleryMultiSelectGroupView? = null

    @JvmField
    var counterText: TextView? = null

    @JvmField
    var selectedCountText: TextView? = null

    @JvmField
    var thumbnailList: RecyclerView? = null

    @JvmField
    var bottomBar: View? = null

    /**
     * Set by onCameraClick and consumed by onActivityResult for request 1. It is cleared after
     * every result and carried through the instance state bundle, so a camera round trip can
     * survive recreation of the fragment.
     */
    @JvmField
    var cameraUri: Uri? = null

    /**
     * Created in onViewCreated and null before that. onSelectionChanged logs a message and returns
     * early while it is null.
     */
    @JvmField
    var thumbnailAdapter: PickedPhotoAdapter? = null

    @JvmField
    var lottieHintView: LottieAnimationView? = null

    @JvmField
    var emptyStateView: View? = null

    /**
     * Read from the launch intent in onViewCreated. When true, picks are returned through
     * setResult together with returnTag instead of opening the editor.
     */
    @JvmField
    var isCustomSticker = false

    @JvmField
    var isSelfPick = false

    /**
     * Taken from the launch intent in onViewCreated and then overwritten by onViewStateRestored
     * whenever a bundle exists. onReplace and replaceIndex both compare it with a fixed tag.
     */
    @JvmField
    var returnTag: String? = null

    @JvmField
    var scaleTypeButton: AppCompatImageView? = null

    /**
     * Largest notch height, delivered through onResult. showLimitHint subtracts it when placing
     * the tip.
     */
    @JvmField
    var topOffset = 0

    /**
     * Ensures startPostponedEnterTransition runs at most once per view. onViewCreated resets it to
     * false.
     */
    @JvmField
    var transitionStarted = false

    /**
     * Read only by submitMediaItems, where the empty-state view is shown only if this is true and
     * the list is empty.
     */
    @JvmField
    var mediaLoaded = false

    /**
     * Scoped to the activity rather than the fragment, so the values stored here outlive replacing
     * this fragment with the preview and popping back.
     */
    private val viewModel: SharedViewModel by activityViewModels()

    /**
     * Overwritten in onViewCreated with 1 or 2, depending on AppState.needsTwoImages.
     * onConfirmSelection uses it as the lower bound, and showLimitHint puts it into the tip text.
     */
    @JvmField
    var minSelectCount = 2

    /**
     * Changed only in tablet mode or for custom stickers: 10 minus the editor's existing custom
     * sticker items, clamped at 0. For example, 7 existing items give 3, and 12 give 0.
     */
    @JvmField
    var maxSelectCount = 20

    /**
     * Lazy value computed on first read through isTabletMode and cached for the fragment's
     * lifetime.
     */
    @JvmField
    val sharedFlag = lazy(FragmentFlag(this, 0))


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. It is launched from onExtraItemClick on API 33 and
     * above.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionCallback(this, 6))

    /**
     * Read once in onViewCreated. The value is copied into specialMode on the gallery view and on
     * both of its adapters.
     */
    @JvmField
    val lazyLegacy = lazy(FragmentFlag(this, 1))

    /**
     * Forwards to the gallery view, which must already be bound, since the !! throws before
     * onViewCreated.
     */
    override fun setSelectedUris(list: ArrayList<GalleryItem>?) {
        galleryView!!.setSelectedUris(list)
    }

    /**
     * Acts only when returnTag equals a fixed tag. In that case it returns the single item in a
     * list as RESULT_OK (-1) and finishes with the exit animation. For any other tag the call has
     * no effect.
     */
    override fun onReplace(item: GalleryItem?) {
        if (TextUtils.equals(returnTag, StringCodec.decode("", ""))) {
            val intent = Intent()
            val list = ArrayList<GalleryItem?>()
            list.add(item)
            intent.putParcelableArrayListExtra(StringCodec.decode("", ""), list)
            requireActivity().setResult(-1, intent)
            requireActivity().finish()
            requireActivity().overridePendingTransition(0, R.anim.ax)
        }
    }

    /**
     * Only the full list matters here; addPath is not used. The whole list is pushed to the
     * thumbnail strip with index -1 and the scroll flag set.
     */
    override fun onAddPaths(filePaths: ArrayList<GalleryItem>, addPath: GalleryItem) {
        (presenter as GalleryPresenter).updateSelection(thumbnailAdapter, filePaths, -1, true)
    }

    /**
     * Blank folder names are ignored. Every other name is logged, published to the view model and
     * saved to preferences, so that onViewCreated can select it again next time.
     */
    override fun onFolderChanged(folderName: String) {
        if (TextUtils.isEmpty(folderName)) {
            return
        }
        trackEvent(StringCodec.decode("", ""), folderName)
        getSharedViewModel().folderState.value = folderName
        val edit = AppPrefs.getPrefs(requireContext()).edit()
        edit.putString(StringCodec.decode("", ""), folderName)
        edit.apply()
        // One fixed folder name stands for an outside picker rather than a real folder. Choosing
        // it launches that picker with request code 6 instead of filtering the grid.
        if (folderName.equals(StringCodec.decode("", ""), ignoreCase = true)) {
            // Opens an external picker for this folder
            val galleryPresenter = presenter as GalleryPresenter
            // Multiple selection is offered to the outside picker under the same rule that
            // isMultiSelectActive uses.
            val selectedSize = galleryView!!.selectedSize
            val allowMultiple = AppState.isMultiSelect() || isTabletMode
            val context = context
            // Without the checked permission the picker is not launched; the call only writes a
            // log line.
            if (!AppUtils.hasPermission(galleryPresenter.context, StringCodec.decode("", ""))) {
                AppLog.d(GalleryPresenter.TAG, StringCodec.decode("", ""))
                return
            }
            // 20 is the overall selection cap used throughout this class. Once it is reached, a
            // toast naming the cap is shown and nothing is launched.
            if (selectedSize >= 20) {
                MediaHelper.showToast(0, context!!.resources.getString(R.string.eb, 20.toString()))
                return
            }
            // Set before leaving for another app, as onCameraClick and onExtraItemClick also do.
            AppState.skipNextAppOpen = true
            val intent = Intent()
            intent.action = StringCodec.decode("", "")
            if (allowMultiple) {
                intent.putExtra(StringCodec.decode("", ""), true)
            } else {
                intent.putExtra(StringCodec.decode("", ""), false)
            }
            intent.type = StringCodec.decode("", "")
            // Only an activity whose package equals a fixed name is started, with its component
            // set explicitly. If no resolved activity matches, the loop ends and nothing is
            // launched.
            val activities = galleryPresenter.context.packageManager.queryIntentActivities(intent, 0)
            for (index in 0 until activities.size) {
                if (activities[index] != null) {
                    val packageName = activities[index].activityInfo.packageName
                    if (StringCodec.decode("", "") == packageName) {
                        intent.component = ComponentName(packageName, activities[index].activityInfo.name)
                        startActivityForResult(intent, 6)
                        return
                    }
                }
            }
        } else {
            // A second fixed folder name switches the gallery to portrait mode and records that
            // choice in the view model, where onViewCreated and onPreview read it back.
            if (folderName.equals(StringCodec.decode("", ""), ignoreCase = true)) {
                galleryView?.switchToPortraitMode()
                getSharedViewModel().secondaryModeEnabled = true
                return
            }
            // Any other folder leaves portrait mode, so the grid is shown again and the view model
            // flag is cleared.
            val gallery = galleryView
            if (gallery != null && gallery.mode == GroupMode.PORTRAIT) {
                gallery.switchToGridMode()
                getSharedViewModel().secondaryModeEnabled = false
            }
            // For folders whose normalized name contains a fixed text, an info dialog is shown
            // while the gallery adapter is empty and dismissed once items exist. Before adding the
            // dialog, the code checks for an existing one so it is not stacked twice.
            if (StringUtils.contains(ListUtils.normalize(folderName), StringCodec.decode("", ""), true)) {
                getString(R.string.a0h)
                if (galleryView!!.adapter.itemCount == 0) {
                    if (!FragmentChecker.hasFragment(childFragmentManager, InfoDialogFragment::class.java)) {
                        val message = getString(R.string.hh)
                        val bundle = Bundle()
                        val dialog = InfoDialogFragment()
                        bundle.putString(StringCodec.decode("", ""), message)
                        bundle.putInt(StringCodec.decode("", ""), R.drawable.sk)
                        dialog.arguments = bundle
                        val fragmentManager = childFragmentManager
                        // show can throw, for example once state has been saved. The exception is
                        // caught and printed so the folder switch still completes.
                        try {
                            dialog.show(fragmentManager, InfoDialogFragment::class.java.name)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                } else {
                    val fragment = childFragmentManager.findFragmentByTag(InfoDialogFragment::class.java.name)
                    val dialogFragment = fragment as? DialogFragment
                    if (dialogFragment != null) {
                        if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                            dialogFragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Selection is never blocked by this view.
     */
    override fun canSelect(): Boolean {
        return true
    }

    /**
     * CameraHelper.takePhoto returns the uri the photo will be written to. It is kept in cameraUri
     * so that onActivityResult for request 1 can find the file.
     */
    override fun onCameraClick() {
        AppLog.d(TAG, StringCodec.decode("", ""))
        galleryView!!.selectedSize
        AppState.skipNextAppOpen = true
        AppUtils.logEvent(AnalyticsEvent2.PV, StringCodec.decode("", ""))
        cameraUri = CameraHelper.takePhoto(this)
    }

    /**
     * Returns 0 rather than throwing when the gallery view is not bound yet.
     */
    override fun getSelectedCount(): Int {
        val gallery = galleryView
        if (gallery != null) {
            return gallery.selectedSize
        }
        return 0
    }

    /**
     * Additions beyond 20 are ignored without notice. Otherwise the item is appended, recorded as
     * recent media, made the current image, and pushed to both the gallery and the thumbnail
     * strip.
     */
    override fun onImageAdded(item: GalleryItem?) {
        val selectedInfos = galleryView!!.selectedInfos!!
        if (selectedInfos.size < 20) {
            selectedInfos.add(item!!)
            RecentMediaStore.record(ContextProvider.get(), item!!.uri, item.filePath)
            galleryView!!.currentImage = item
            galleryView!!.setSelectedUris(selectedInfos)
            (presenter as GalleryPresenter).updateSelection(thumbnailAdapter, galleryView!!.selectedInfos, -1, true)
        }
    }

    /**
     * Handles shrinking selections only: the strip's list is replaced and the removed row is
     * animated out. When the list grows, additions reach the strip through onAddPaths and
     * onImageAdded instead. In every case the strip is scrolled to the last item, and the done
     * button and counter are refreshed.
     */
    override fun onSelectionChanged(filePaths: ArrayList<GalleryItem>, item: GalleryItem?) {
        val galleryPresenter = presenter as GalleryPresenter
        val adapter = thumbnailAdapter
        if (adapter == null) {
            AppLog.d(GalleryPresenter.TAG, StringCodec.decode("", ""))
            return
        }
        val items = adapter.items
        // Old size minus new size. For example, 5 thumbnails against a new list of 4 gives 1. Zero
        // or a negative value means nothing was removed.
        val removedCount = (items?.size ?: 0) - filePaths.size
        if (items != null && removedCount > 0) {
            // The index is looked up in the old list before it is replaced. If the item sat at
            // index 2, the code issues notifyItemRemoved(2) and then notifyItemRangeChanged(2, 1).
            val lastIndex = items.lastIndexOf(item)
            adapter.items = filePaths
            if (lastIndex >= 0) {
                adapter.notifyItemRemoved(lastIndex)
                adapter.notifyItemRangeChanged(lastIndex, removedCount)
            }
        }
        val pickView = galleryPresenter.view as GalleryPickView
        if (filePaths.size > 0) {
            pickView.scrollToPosition(filePaths.size - 1)
        }
        // The done button needs 2 picks when two images are required, and 1 otherwise. With two
        // required and one picked, the button stays invisible.
        val minCount = if (AppState.needsTwoImages()) 2 else 1
        pickView.setDoneButtonVisible(filePaths.size >= minCount)
        pickView.updateCounter(if (filePaths.size > 0) filePaths.size else 0)
    }

    /**
     * Stores the scroll position, preview uri, portrait flag, scale type and folder before
     * replacing this fragment with ImagePreviewFragment. onViewCreated restores those values when
     * the back stack returns here. Any exception is logged and swallowed, so the grid stays on
     * screen.
     */
    override fun onPreview(info: GalleryItem, sharedView: View, list: ArrayList<GalleryItem>?, position: Int) {
        if (list!!.isEmpty()) {
            return
        }
        trackEvent(StringCodec.decode("", ""), null)
        try {
            saveScrollPosition()
            getSharedViewModel().previewPosition = position
            getSharedViewModel().previewUri = info.uri
            val sharedViewModel = getSharedViewModel()
            val gallery = galleryView
            // null when the view is not bound. onViewCreated then falls back to
            // AppState.isNewLayout().
            sharedViewModel.secondaryModeEnabled =
                if (gallery != null) gallery.mode == GroupMode.PORTRAIT else null
            getSharedViewModel().scaleType = galleryView?.currentScaleType
            val selectedFolder = galleryView?.selectedFolder
            getSharedViewModel().previewFolder = selectedFolder
            getSharedViewModel().folderState.value = selectedFolder
            val fragment: Fragment = ImagePreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(StringCodec.decode("", ""), info)
            bundle.putInt(StringCodec.decode("", ""), position)
            if (selectedFolder != null) {
                bundle.putString(StringCodec.decode("", ""), selectedFolder)
            }
            fragment.arguments = bundle
            // Enter and return shared-element transitions are set on the preview fragment, each
            // built by a new TransitionFactory.
            fragment.sharedElementEnterTransition = TransitionFactory(requireContext()).create()
            fragment.sharedElementReturnTransition = TransitionFactory(requireContext()).create()
            val transaction = parentFragmentManager.beginTransaction()
            // setReorderingAllowed is required for shared-element transitions between fragments.
            // Here the tapped view is matched by its own transitionName.
            transaction.setReorderingAllowed(true)
            transaction.addSharedElement(sharedView, sharedView.transitionName)
            transaction.replace(R.id.pa, fragment, ImagePreviewFragment::class.java.name)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } catch (exception: Exception) {
            AppLog.e(TAG, StringCodec.decode("", ""), exception)
            exception.printStackTrace()
        }
    }

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Returns false when a long-press preview is already shown or when anything throws. A null or
     * short location array therefore ends up in the catch block, which also returns false. On
     * success, the x and y values of location are passed in the arguments bundle.
     */
    override fun openLongPressPreview(info: GalleryItem, location: IntArray?): Boolean {
        try {
            if (FragmentChecker.isFragmentShown(hostActivity as BaseActivity?, LongPressPreviewFragment::class.java)) {
                return false
            }
            trackEvent(StringCodec.decode("", ""), null)
            val bundle = Bundle()
            bundle.putInt(StringCodec.decode("", ""), location!![0])
            bundle.putInt(StringCodec.decode("", ""), location[1])
            bundle.putParcelable(StringCodec.decode("", ""), info)
            Navigator2.showFragment(
                hostActivity as BaseActivity?,
                LongPressPreviewFragment::class.java,
                bundle,
                R.id.pi,
                false
            )
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
    }

    /**
     * The layout resource depends only on AppState.isNewLayout().
     */
    override fun getLayoutId(): Int {
        return if (AppState.isNewLayout()) R.layout.d6 else R.layout.d5
    }

    /**
     * True in multi-select mode, and always true in tablet mode.
     */
    override fun isMultiSelectActive(): Boolean {
        return AppState.isMultiSelect() || isTabletMode
    }

    /**
     * On API 33 and above the required permissions are requested through permissionLauncher. On
     * older versions the storage settings screen is opened instead.
     */
    override fun onExtraItemClick() {
        if (Build.VERSION.SDK_INT >= 33) {
            AppState.skipNextAppOpen = true
            permissionLauncher.launch((PermissionUtils.REQUIRED_PERMISSIONS as List<String>).toTypedArray())
            return
        }
        AppState.skipNextAppOpen = true
        MediaHelper.openStorageSettings(requireContext())
    }

    override fun createPresenter(): BaseGalleryPresenter {
        return GalleryPresenter()
    }

    /**
     * Pairs with the postponeEnterTransition call in onCreateView. After the first call, repeated
     * calls do nothing until onViewCreated resets the flag.
     */
    fun startPostponedTransitionOnce() {
        if (!transitionStarted) {
            transitionStarted = true
            startPostponedEnterTransition()
        }
    }

    val isTabletMode: Boolean
        get() = sharedFlag.value as Boolean

    /**
     * Mode requested by the launching intent. It defaults to 6 when there is no intent or no
     * extra, and onViewCreated applies it only if it is valid and odd.
     */
    val requestedMode: Int
        get() {
            val activity = hostActivity as BaseActivity?
            if (activity?.intent != null) {
                return (hostActivity as BaseActivity).intent.getIntExtra(StringCodec.decode("", ""), 6)
            }
            return 6
        }

    /**
     * Builds the counter text from the count plus a fixed suffix.
     */
    override fun updateCounter(count: Int) {
        val builder = StringBuilder()
        ColorMath.appendInt("", "", builder, count)
        ViewUtils.setTextIfNotEmpty(selectedCountText, builder.append(StringCodec.decode("", "")).toString())
    }

    // the hosting activity and the screen's event log, as BaseOverlayFragment provides them
    val hostActivity: HostActivity?
        get() = host

    fun trackEvent(event: String, value: String?) {
        logEvent(event, value)
    }

    fun getSharedViewModel(): SharedViewModel {
        return viewModel
    }

    /**
     * Closes the long-press preview only if one is currently shown; otherwise the call has no
     * effect.
     */
    override fun dismissPreviewFragment() {
        if (FragmentChecker.isFragmentShown(hostActivity as BaseActivity?, LongPressPreviewFragment::class.java)) {
            val fragment = Navigator2.findFragment(hostActivity as BaseActivity?, LongPressPreviewFragment::class.java)
            (fragment as LongPressPreviewFragment).closePreview()
        }
    }

    /**
     * Feeds the list to the portrait adapter, a ListAdapter that diffs against its previous list.
     * It also toggles the two empty-state views. The gallery's emptyContainer follows emptiness
     * alone, while emptyStateView turns VISIBLE (0) only when mediaLoaded is true and the list is
     * empty, and GONE (8) otherwise.
     */
    fun submitMediaItems(mediaItems: List<Any?>) {
        val builder = StringBuilder()
        ColorMath.appendInt("", "", builder, mediaItems.size)
        AppLog.log(4, TAG, ColorMath.finish(builder, "", ""))
        val gallery = galleryView
        if (gallery != null) {
            val galleryBuilder = StringBuilder()
            ColorMath.appendInt("", "", galleryBuilder, mediaItems.size)
            AppLog.log(4, GalleryMultiSelectGroupView.TAG, ColorMath.finish(galleryBuilder, "", ""))
            @Suppress("UNCHECKED_CAST")
            val adapter = gallery.portraitAdapter as ListAdapter<Any?, *>?
            if (adapter != null) {
                val adapterBuilder = StringBuilder()
                ColorMath.appendInt("", "", adapterBuilder, mediaItems.size)
                AppLog.log(4, GalleryAdapter.TEXT, ColorMath.finish(adapterBuilder, "", ""))
                adapter.submitList(mediaItems)
            }
        }
        if (emptyStateView != null) {
            val currentGallery = galleryView
            if (currentGallery != null) {
                ViewUtils.setVisible(currentGallery.emptyContainer, mediaItems.isEmpty())
            }
            emptyStateView?.visibility = if (mediaLoaded && mediaItems.isEmpty()) 0 else 8
        }
    }

    /**
     * Saves the first attached grid child's adapter position and its top offset, joined by a
     * separator, for onViewCreated to parse. For example, position 12 with top -35 is stored as
     * 12, the separator, then -35. Nothing is written when the grid has no children or is not a
     * GridLayoutManager.
     */
    fun saveScrollPosition() {
        val gridView = galleryView?.gridView
        val layoutManager = gridView?.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager
        if (gridLayoutManager != null) {
            val firstView = gridLayoutManager.getChildAt(0)
            if (firstView != null) {
                val offset = firstView.top
                val childPosition = gridLayoutManager.getPosition(firstView)
                ScrollPrefs.saveGridPosition(
                    requireContext(),
                    StringBuilders.startWith(childPosition).append(StringCodec.decode("", "")).append(offset).toString()
                )
            }
        }
    }

    /**
     * Pro users get the animation cancelled and hidden. Everyone else gets a fixed animation that
     * is made visible. The method returns early when the view is not bound.
     */
    fun updateLottieHint() {
        val lottieAnimationView = lottieHintView ?: return
        if (NetworkUtils.isPro(requireContext())) {
            lottieAnimationView.cancelAnimation()
            ViewUtils.setVisible(lottieAnimationView, false)
            return
        }
        lottieAnimationView.setAnimation(StringCodec.decode("", ""))
        ViewUtils.setVisible(lottieAnimationView, true)
    }

    /**
     * Picks a label from the launch mode extra (2, 31, 15 or 16; any other value gives an empty
     * label) and shows a tip built around it and minSelectCount. Heights are only meaningful after
     * layout; before that they read 0.
     */
    fun showLimitHint() {
        val targetMode = (hostActivity as BaseActivity).intent.getIntExtra(StringCodec.decode("", ""), -1)
        val from: String = when (targetMode) {
            2 -> getString(R.string.e_)
            31 -> getString(R.string.xn)
            15 -> getString(R.string.a56)
            16 -> getString(R.string.a7e)
            else -> ""
        }
        // Vertical room for the tip: the container height minus the bottom bar, the notch offset
        // and 60dp. For example, with a 2000px container, a 200px bar, an 80px notch and 60dp =
        // 180px at 3x density, this gives 1540.
        val height = containerLayout!!.height - bottomBar!!.height - topOffset -
            AppUtils.dpToPx(requireContext(), 60.0f)
        val containerHeight = containerLayout!!.height
        val barHeight = bottomBar!!.height
        val builder = StringBuilder()
        ColorMath.appendInt("", "", builder, height)
        ColorMath.appendInt("", "", builder, containerHeight)
        AppLog.d(TAG, ColorMath.appendFinal("", "", builder, barHeight))
        val text = getString(R.string.aa9, from, minSelectCount)
        val itemNameProvider = ItemNameProvider(5)
        itemNameProvider.text = text
        itemNameProvider.layoutItem = LayoutItem(R.layout.hj, 48, height)
        UiHelper.showTip(itemNameProvider)
    }

    /**
     * Every scale type other than FIT_CENTER falls back to the CENTER_CROP icon.
     */
    fun applyScaleTypeIcon(type: ImageView.ScaleType) {
        when (type) {
            ImageView.ScaleType.CENTER_CROP -> scaleTypeButton?.setImageResource(R.drawable.qr)
            ImageView.ScaleType.FIT_CENTER -> scaleTypeButton?.setImageResource(R.drawable.qt)
            else -> scaleTypeButton?.setImageResource(R.drawable.qr)
        }
    }

    /**
     * inTransition is set before any work starts and cleared again on each failure path. For
     * custom stickers a supported file is returned at once; an unsupported one shows a toast.
     * Other picks launch FileSelectionTask in the view lifecycle scope, which is cancelled when
     * the view is destroyed.
     */
    override fun onSingleSelect(info: GalleryItem) {
        galleryView!!.inTransition = true
        if (isCustomSticker) {
            if (PathUtils2.isSupported(info.filePath)) {
                val intent = Intent()
                intent.putExtra(StringCodec.decode("", ""), info)
                intent.putExtra(StringCodec.decode("", ""), returnTag)
                requireActivity().setResult(-1, intent)
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, R.anim.ax)
                return
            }
            galleryView!!.inTransition = false
            MediaHelper.showActivityToast(hostActivity as BaseActivity?, getString(R.string.x4))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(block = FileSelectionTask(this, info, null))
    }

    /**
     * Request 16 with data forwards that data unchanged as the activity's result and finishes.
     * Every other request goes through the checks below, in order. If no activity is bound, the
     * call only logs. A non-OK result discards the camera file on a background thread. A missing
     * data intent outside request 1 deletes any camera file and shows an error toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = hostActivity as BaseActivity?
        if (requestCode == 16 && data != null) {
            activity!!.setResult(-1, data)
            activity.finish()
            activity.overridePendingTransition(0, R.anim.ax)
            return
        }
        val galleryPresenter = presenter as GalleryPresenter
        var uri = cameraUri
        val customSticker = isCustomSticker
        val tag = returnTag
        val logTag = GalleryPresenter.TAG
        AppLog.d(logTag, StringCodec.decode("", ""))
        if (activity == null) {
            AppLog.d(logTag, StringCodec.decode("", ""))
        } else if (resultCode != -1) {
            TaskExecutor.execute { CameraHelper.discard(activity, uri) }
            AppLog.d(logTag, StringCodec.decode("", ""))
        } else if (data == null && requestCode != 1) {
            PathUtils2.deleteFile(ListUtils.toPath(uri))
            MediaHelper.showToast(0, activity.getString(R.string.x4))
            AppLog.d(logTag, StringCodec.decode("", ""))
        } else {
            var list: ArrayList<GalleryItem>? = null
            var item: GalleryItem? = null
            when (requestCode) {
                // Photo taken with the camera
                1 -> if (uri != null) {
                    try {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, granting read access to a
                        // fixed package.
                        activity.grantUriPermission(StringCodec.decode("", ""), uri, 1)
                        AppLog.d(logTag, StringCodec.decode("", "") + uri)
                        // Without scoped storage, the content uri is swapped for a file uri built
                        // from the resolved file path.
                        if (!MediaHelper.useScopedStorage()) {
                            uri = ListUtils.toUri(CameraHelper.toFile(activity, uri).absolutePath)
                        }
                        val capturedItem = MediaHelper.toGalleryItem(uri)
                        item = capturedItem
                        capturedItem.setSelectState(1)
                        RecentMediaStore.record(ContextProvider.get(), uri, capturedItem.filePath)
                        // Custom stickers in single-select mode return the photo at once. Normal
                        // single-select opens the editor. In each case item remains set, so the
                        // photo is also passed to onImageAdded after the when block.
                        if (customSticker) {
                            if (!(galleryPresenter.view as GalleryPickView).isMultiSelectActive()) {
                                val result = Intent()
                                result.putExtra(StringCodec.decode("", ""), capturedItem)
                                result.putExtra(StringCodec.decode("", ""), tag)
                                activity.setResult(-1, result)
                                activity.finish()
                            }
                        } else if (!AppState.isMultiSelect()) {
                            BaseGalleryPresenter.openEditor(activity, capturedItem, AppState.mode, false)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        PathUtils2.deleteFile(ListUtils.toPath(uri))
                        AppLog.d(logTag, StringCodec.decode("", "") + uri.toString())
                        item = null
                    }
                } else {
                    AppLog.d(logTag, StringCodec.decode("", ""))
                }
                2 -> if (data == null) {
                    AppLog.d(logTag, StringCodec.decode("", ""))
                } else {
                    val dataUri = data.data
                    if (dataUri == null) {
                        AppLog.d(logTag, StringCodec.decode("", ""))
                    } else {
                        try {
                            activity.grantUriPermission(StringCodec.decode("", ""), dataUri, 1)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            AppLog.d(logTag, StringCodec.decode("", "") + dataUri.toString())
                            ListUtils.copyToCache(dataUri)
                        }
                    }
                }
                // Images returned by the external picker
                6 -> if (data == null) {
                    AppLog.d(logTag, StringCodec.decode("", ""))
                } else if (activity.intent != null) {
                    val multiSelect = AppState.isMultiSelect()
                    AppLog.d(logTag, StringCodec.decode("", "") + !multiSelect)
                    val picked = ArrayList<GalleryItem>()
                    list = picked
                    val selectedCount = (galleryPresenter.view as GalleryPickView).getSelectedCount()
                    AppLog.d(logTag, ColorMath.appendInt("", "", StringBuilder(), selectedCount))
                    // A single returned uri is wrapped in a ClipData, so one pick and many picks
                    // go through the same loop.
                    val clipData = data.clipData ?: data.data?.let { ClipData.newRawUri(null, it) }
                    if (clipData != null) {
                        // Capped so that the total stays at 20. For example, 15 returned with 8
                        // already selected gives 12 processed items. When 20 are already selected
                        // the count is 0 and list becomes null, which shows the error toast.
                        val count = Math.min(clipData.itemCount, 20 - selectedCount)
                        if (count > 0) {
                            for (index in 0 until count) {
                                var pickedUri = clipData.getItemAt(index).uri
                                if (pickedUri != null) {
                                    try {
                                        activity.grantUriPermission(StringCodec.decode("", ""), pickedUri, 1)
                                    } catch (exception: Exception) {
                                        exception.printStackTrace()
                                        AppLog.d(logTag, StringCodec.decode("", "") + pickedUri.toString())
                                        pickedUri = ListUtils.copyToCache(pickedUri)
                                    }
                                    if (pickedUri != null) {
                                        val pickedItem = MediaHelper.toGalleryItem(pickedUri)
                                        pickedItem.setSelectState(1)
                                        if (customSticker) {
                                            val result = Intent()
                                            result.putExtra(StringCodec.decode("", ""), pickedItem)
                                            result.putExtra(StringCodec.decode("", ""), tag)
                                            activity.setResult(-1, result)
                                            activity.finish()
                                        } else if (!multiSelect) {
                                            BaseGalleryPresenter.openEditor(activity, pickedItem, AppState.mode, false)
                                        } else {
                                            (galleryPresenter.view as GalleryPickView).onImageAdded(pickedItem)
                                        }
                                        picked.add(pickedItem)
                                    }
                                }
                            }
                        } else {
                            list = null
                        }
                    }
                }
            }
            // Runs after every request handled above. A camera item goes to onImageAdded. A null
            // list, which covers requests 1 and 2 and an empty or missing picker result, shows the
            // error toast when no item was produced.
            val failed = list == null || list.size < 0
            if (item != null) {
                (galleryPresenter.view as GalleryPickView).onImageAdded(item)
            } else if (failed) {
                AppLog.d(logTag, StringCodec.decode("", ""))
                MediaHelper.showToast(0, galleryPresenter.context.resources.getString(R.string.x4))
            }
        }
        // Cleared for every result path after the early request-16 return, so a later result
        // cannot reuse the old camera uri.
        cameraUri = null
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clicks are dropped while the view is unbound or when ClickGuard refuses the fixed key. The
     * ids handled below are the back, done, upgrade-hint and scale-type views bound in
     * onViewCreated.
     */
    override fun onClick(view: View) {
        if (galleryView == null || !ClickGuard.allow(StringCodec.decode("", ""))) {
            return
        }
        when (view.id) {
            R.id.f4 -> {
                trackEvent(StringCodec.decode("", ""), null)
                requireActivity().onBackPressed()
            }
            R.id.gh -> {
                trackEvent(StringCodec.decode("", ""), galleryView?.selectedSize?.toString())
                // Custom sticker mode with a non-empty selection returns the whole list with
                // returnTag and finishes. An empty selection falls through to the normal
                // confirmation.
                if (isCustomSticker) {
                    val selectedInfos = galleryView!!.selectedInfos
                    if (!selectedInfos.isEmpty()) {
                        val intent = Intent()
                        intent.putParcelableArrayListExtra(StringCodec.decode("", ""), selectedInfos)
                        intent.putExtra(StringCodec.decode("", ""), returnTag)
                        requireActivity().setResult(-1, intent)
                        requireActivity().finish()
                        requireActivity().overridePendingTransition(0, R.anim.ax)
                        return
                    }
                    onConfirmSelection(this)
                    return
                }
                onConfirmSelection(this)
            }
            // Only non-pro users open ProUnlockFragment from the hint; for pro users the click has
            // no effect.
            R.id.gp -> if (!NetworkUtils.isPro(requireContext())) {
                trackEvent(StringCodec.decode("", ""), null)
                AppUtils.logEvent(AnalyticsEvent2.Click_PickPage, StringCodec.decode("", ""))
                val bundle = Bundle()
                bundle.putString(StringCodec.decode("", ""), StringCodec.decode("", ""))
                Navigator2.addFragment(hostActivity as BaseActivity?, ProUnlockFragment::class.java, bundle, R.id.pa, true)
            }
            // Toggles between CENTER_CROP and FIT_CENTER, where any other type becomes
            // CENTER_CROP. The result is stored in the view model so the preview and later views
            // reuse it.
            R.id.ud -> {
                val gallery = galleryView
                if (gallery != null) {
                    trackEvent(StringCodec.decode("", ""), gallery.currentScaleType.name)
                    AppUtils.logEvent(AnalyticsEvent2.Click_PickPage, StringCodec.decode("", ""))
                    if (gallery.currentScaleType == ImageView.ScaleType.CENTER_CROP) {
                        gallery.applyScaleType(ImageView.ScaleType.FIT_CENTER)
                        applyScaleTypeIcon(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        gallery.applyScaleType(ImageView.ScaleType.CENTER_CROP)
                        applyScaleTypeIcon(ImageView.ScaleType.CENTER_CROP)
                    }
                    getSharedViewModel().scaleType = gallery.currentScaleType
                }
            }
        }
    }

    /**
     * postponeEnterTransition holds the incoming transition until startPostponedTransitionOnce is
     * called. The exit callback is set before any transition starts.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle)
        setExitSharedElementCallback(ExitElementCallback(this))
        postponeEnterTransition()
        return onCreateView
    }

    /**
     * Undoes the network registration made in onViewCreated. It also detaches the tab mediator and
     * clears the selection listener, so the gallery view keeps no reference back to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        NetworkUtils.unregister(this)
        val gallery = galleryView
        if (gallery != null) {
            val callback = gallery.tabMediator
            if (callback != null) {
                callback.detach()
            }
            gallery.tabMediator = null
            galleryView!!.setOnSelectedImageChangedListener(null)
        }
    }

    /**
     * notchInfo must not be null. The largest notch height is kept for showLimitHint and applied
     * as top inset to the root view.
     */
    override fun onResult(notchInfo: NotchInfo?) {
        topOffset = notchInfo!!.getMaxNotchHeight()
        CommonUtils.applyTopInset(rootView, notchInfo)
    }

    /**
     * Reloads media in the view model's scope, which outlives the view. The current selection is
     * then checked on a background task, which receives its size and the list itself.
     */
    override fun onResume() {
        super.onResume()
        if (galleryView == null) {
            return
        }
        val sharedViewModel = getSharedViewModel()
        val newLayout = AppState.isNewLayout()
        sharedViewModel.mediaLoader.load(sharedViewModel.viewModelScope, newLayout)
        val selectedInfos = galleryView!!.selectedInfos
        val callback = SelectionCheckCallback(this, selectedInfos.size, selectedInfos)
        TaskExecutor.execute(SelectionCheckTask(4, selectedInfos, callback))
    }

    /**
     * Saves the selection, returnTag, camera uri (an empty string when none), AppState.mode and
     * the selected folder. The folder is also mirrored into the view model so a fragment recreated
     * without a bundle can still restore it.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val gallery = galleryView
        if (gallery != null) {
            InstanceState.saveSelection(bundle, gallery.selectedInfos)
        }
        bundle.putString(StringCodec.decode("", ""), returnTag)
        val uri = cameraUri
        bundle.putString(InstanceState.CAMERA_URI_KEY, if (uri != null) uri.toString() else "")
        bundle.putInt(positionStateKey, AppState.mode)
        val currentGallery = galleryView
        if (currentGallery != null) {
            val selectedFolder = currentGallery.selectedFolder
            if (selectedFolder != null) {
                bundle.putString(folderStateKey, selectedFolder)
                getSharedViewModel().folderState.value = selectedFolder
            }
        }
    }

    /**
     * Only a change to one fixed preference key refreshes the upgrade hint.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, str: String?) {
        if (str == StringCodec.decode("", "")) {
            updateLottieHint()
        }
    }

    /**
     * The order of steps matters here: views are bound first, the launch intent sets the mode
     * flags, the gallery mode is chosen, the selection is restored, and only then are the scroll
     * position, portrait mode and scale type applied.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        var restoreOffset = 0
        super.onViewCreated(view, bundle)
        rootView = view.findViewById(R.id.a7j)
        secondaryView = view.findViewById(R.id.x9)
        containerLayout = view.findViewById(R.id.a27)
        view.findViewById<LinearLayout>(R.id.a26)
        titleText = view.findViewById(R.id.a2l)
        doneButton = view.findViewById(R.id.gh)
        backButton = view.findViewById(R.id.f4)
        helpButton = view.findViewById(R.id.a85)
        overlayView = view.findViewById(R.id.f_)
        galleryView = view.findViewById(R.id.po)
        counterText = view.findViewById(R.id.h5)
        selectedCountText = view.findViewById(R.id.aeq)
        thumbnailList = view.findViewById(R.id.a7f)
        bottomBar = view.findViewById(R.id.vm)
        lottieHintView = view.findViewById(R.id.gp)
        scaleTypeButton = view.findViewById(R.id.ud)
        view.findViewById<RecyclerView>(R.id.a60)
        // The empty-state view and its observer exist only in the new layout; elsewhere
        // emptyStateView stays null.
        if (AppState.isNewLayout()) {
            emptyStateView = view.findViewById(R.id.a0y)
            viewLifecycleOwner.lifecycleScope.launch(block = EmptyStateObserver(this, null))
        }
        val context = requireContext()
        // Compares part of a value read from the context with the expected bytes and aborts on mismatch
        try {
            val signature = IntegrityChecker.getAppSignature(context).substring(2195, 2226)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = IntegrityChecker.launchTime.nextInt(0, bytes.size / 2)
                var index = 0
                var flag: Int
                while (true) {
                    if (index > limit) {
                        flag = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        flag = 16
                        break
                    }
                    index++
                }
                // flag keeps 0x8000000 only when the loop ran past limit without a mismatch, which
                // makes the xor zero. A mismatch leaves 16, which triggers the halt.
                if ((flag xor 0x8000000) != 0) {
                    IntegrityChecker.halt()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.halt()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            IntegrityChecker.halt()
        }
        AppInitializer.init(context)
        AppLog.d(TAG, StringCodec.decode("", "") + this)
        // AppState.mode is taken from the saved bundle when present, defaulting to 2 if the key is
        // found but holds no int.
        if (bundle != null) {
            if (bundle.containsKey(positionStateKey)) {
                AppState.mode = bundle.getInt(positionStateKey, 2)
            }
        }
        val intent = (hostActivity as BaseActivity).intent
        // Folder lookup order: the saved bundle, then the view model, then saved preferences.
        // Preferences are consulted only when an intent extra equals a fixed value. If no folder
        // is found and the new layout is active, a fixed default folder is selected.
        var folder: String? = bundle?.getString(folderStateKey)
        if (folder == null) {
            folder = getSharedViewModel().folderState.value
        }
        if (folder == null && StringCodec.decode("", "") == intent?.getStringExtra(StringCodec.decode("", ""))) {
            folder = AppPrefs.getPrefs(requireContext()).getString(StringCodec.decode("", ""), null)
        }
        if (folder != null) {
            galleryView?.selectedFolder = folder
        } else if (AppState.isNewLayout()) {
            galleryView?.selectedFolder = StringCodec.decode("", "")
        }
        if (intent != null) {
            intent.getIntExtra(StringCodec.decode("", ""), 0)
            isCustomSticker = intent.getBooleanExtra(StringCodec.decode("", ""), false)
            returnTag = intent.getStringExtra(StringCodec.decode("", ""))
            isSelfPick = StringCodec.decode("", "") == intent.getStringExtra(StringCodec.decode("", ""))
        }
        // Kotlin gives && higher precedence than ||. The bar is therefore shown in multi-select
        // mode when neither self pick nor custom sticker applies, and always shown in tablet mode.
        ViewUtils.setVisible(bottomBar, !isSelfPick && !isCustomSticker && AppState.isMultiSelect() || isTabletMode)
        ViewUtils.setVisible(overlayView, false)
        ViewUtils.setVisible(helpButton, false)
        ViewUtils.setVisible(titleText, false)
        val minCount = if (AppState.needsTwoImages()) 2 else 1
        minSelectCount = minCount
        val defaultMaxCount = if (isTabletMode) 10 else 20
        // In tablet mode the counter shows the remaining capacity. For example, 4 existing custom
        // stickers give 10 - 4 = 6. At 1 or fewer remaining, a different fixed string replaces the
        // range text.
        if (isTabletMode) {
            var remaining = 10 - EditorManager.getInstance().customStickerItems.size
            if (remaining < 0) {
                remaining = 0
            }
            maxSelectCount = remaining
            if (remaining <= 1) {
                counterText?.setText(R.string.xr)
            } else {
                counterText?.setText(getString(R.string.a3k, minCount, maxSelectCount))
            }
        } else {
            counterText?.setText(getString(R.string.a3k, minCount, defaultMaxCount))
        }
        ViewUtils.capitalizeFirst(counterText, requireContext())
        // Direction 5 is View.TEXT_DIRECTION_LOCALE, so the text follows the locale's direction
        // rather than its own characters.
        counterText!!.textDirection = 5
        ViewUtils.setClickListener(backButton, this)
        ViewUtils.setClickListener(doneButton, this)
        ViewUtils.setClickListener(overlayView, this)
        ViewUtils.setClickListener(scaleTypeButton, this)
        val imageGalleryActivity = requireActivity() as ImageGalleryActivity
        val adapterContext = requireContext()
        // The strip starts with an empty list and reports clicks to this fragment. Orientation 0
        // is horizontal, not reversed.
        val adapter = PickedPhotoAdapter()
        adapter.items = ArrayList<GalleryItem>()
        adapter.context = adapterContext
        adapter.listener = this
        thumbnailAdapter = adapter
        thumbnailList!!.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        thumbnailList!!.adapter = thumbnailAdapter
        val spacing = AppUtils.dpToPx(requireContext(), 2.0f)
        thumbnailList!!.addItemDecoration(SpacingDecoration(spacing, spacing, 0))
        galleryView!!.setOnSelectedImageChangedListener(this)
        galleryView!!.enableHistoryChoose = false
        // The preview uri from the view model is shared with the gallery and both adapters. Click
        // listeners wrap one CallbackDispatcher, with index 0 for the grid and 1 for the portrait
        // adapter.
        val gallery = galleryView
        if (gallery != null) {
            val previewUri = getSharedViewModel().previewUri
            val callback = CallbackDispatcher(this, 16)
            gallery.imageUri = previewUri
            gallery.helper = callback
            val gridAdapter = gallery.gridAdapter
            if (gridAdapter != null) {
                gridAdapter.previewUri = previewUri
            }
            if (gridAdapter != null) {
                gridAdapter.itemClickListener = ItemClickForwarder(callback, gallery, 0)
            }
            val portraitAdapter = gallery.portraitAdapter
            if (portraitAdapter != null) {
                portraitAdapter.selectedUri = previewUri
            }
            if (portraitAdapter != null) {
                portraitAdapter.itemClickListener = ItemClickForwarder(callback, gallery, 1)
            }
        }
        updateLottieHint()
        NetworkUtils.register(this)
        // Outside custom sticker mode the SelectionHolder is cleared. Multi-select uses
        // requestedMode only if it is valid and odd, with multi-select off; otherwise it uses mode
        // 2 with multi-select on. For example, the default requestedMode 6 is even and gives mode
        // 2. Single-select always uses mode 1.
        if (!isCustomSticker) {
            SelectionHolder.getInstance().set(null)
            if (AppState.isMultiSelect()) {
                if (GalleryModes.isValid(requestedMode) && (requestedMode and 1) == 1) {
                    galleryView!!.setGalleryMode(requestedMode)
                    galleryView!!.setEnableMultiSelect(false)
                } else {
                    galleryView!!.setGalleryMode(2)
                    galleryView!!.setEnableMultiSelect(true)
                }
            } else {
                galleryView!!.setGalleryMode(1)
                galleryView!!.setEnableMultiSelect(false)
            }
        } else {
            // Custom stickers use mode 1, with multi-select taken from an intent extra. Only with
            // multi-select on is the gallery capped at maxSelectCount.
            val booleanExtra = imageGalleryActivity.intent.getBooleanExtra(StringCodec.decode("", ""), false)
            galleryView!!.setGalleryMode(1)
            galleryView!!.setEnableMultiSelect(booleanExtra)
            if (booleanExtra) {
                galleryView?.setMaxSelectCount(maxSelectCount)
            }
        }
        val modeGallery = galleryView
        if (modeGallery != null) {
            val specialMode = lazyLegacy.value as Boolean
            modeGallery.specialMode = specialMode
            val gridAdapter = modeGallery.gridAdapter
            if (gridAdapter != null) {
                gridAdapter.specialMode = specialMode
            }
            val portraitAdapter = modeGallery.portraitAdapter
            if (portraitAdapter != null) {
                portraitAdapter.specialMode = specialMode
            }
        }
        galleryView!!.setIsFragment(false)
        galleryView!!.setIsCustomSticker(isCustomSticker)
        lottieHintView?.setOnClickListener(this)

        // Restores the selection from the gallery view, the saved state or the launching intent
        val galleryPresenter = presenter as GalleryPresenter
        val activity = hostActivity as BaseActivity?
        val selectionView = galleryView
        var list: ArrayList<GalleryItem>?
        if (activity != null && activity.intent != null) {
            val multiSelect = AppState.isMultiSelect()
            val logTag = GalleryPresenter.TAG
            AppLog.d(logTag, StringCodec.decode("", "") + multiSelect)
            if (!multiSelect) {
                AppLog.d(logTag, StringCodec.decode("", ""))
                list = null
            } else {
                if (selectionView == null) {
                    AppLog.d(logTag, StringCodec.decode("", ""))
                    list = null
                } else {
                    list = MediaHelper.filterExisting(selectionView.selectedInfos)
                    if (list != null && list.size > 0) {
                        (galleryPresenter.view as GalleryPickView).setSelectedUris(list)
                    } else {
                        AppLog.d(logTag, StringCodec.decode("", ""))
                        list = null
                    }
                }
                if (list == null || list.size <= 0) {
                    AppLog.d(logTag, StringCodec.decode("", "") + list)
                    if (bundle == null) {
                        AppLog.d(logTag, StringCodec.decode("", ""))
                        list = null
                    } else {
                        list = MediaHelper.filterExisting(InstanceState.restoreSelection(bundle))
                        if (list != null && list.size > 0) {
                            (galleryPresenter.view as GalleryPickView).setSelectedUris(list)
                        } else {
                            AppLog.d(logTag, StringCodec.decode("", ""))
                            list = null
                        }
                    }
                    if (list == null || list.size <= 0) {
                        AppLog.d(logTag, StringCodec.decode("", "") + list)
                        val launchIntent = activity.intent
                        if (launchIntent == null) {
                            AppLog.d(logTag, StringCodec.decode("", ""))
                            list = null
                        } else if (!launchIntent.hasExtra(StringCodec.decode("", ""))) {
                            AppLog.d(logTag, StringCodec.decode("", ""))
                            list = null
                        } else {
                            list = launchIntent.getParcelableArrayListExtra(StringCodec.decode("", ""))
                            if (list != null && list.size > 0) {
                                (galleryPresenter.view as GalleryPickView).setSelectedUris(list)
                            } else {
                                AppLog.d(logTag, StringCodec.decode("", ""))
                                list = null
                            }
                        }
                        if (list == null || list.size <= 0) {
                            AppLog.d(logTag, StringCodec.decode("", "") + list)
                            AppLog.d(logTag, StringCodec.decode("", ""))
                            list = null
                        }
                    }
                }
            }
        } else {
            list = null
        }
        AppLog.d(TAG, StringCodec.decode("", "") + list)
        (presenter as GalleryPresenter).updateSelection(thumbnailAdapter, list, -1, true)
        // A new view needs its own postponed transition release, so the guard is reset here.
        transitionStarted = false

        // Restores the saved grid position and offset
        val restoreString: CharSequence? = ScrollPrefs.getPreferences(requireContext())
            .getString(StringCodec.decode("", ""), StringCodec.decode("", ""))
        // The saved string has the form position, separator, offset, as written by
        // saveScrollPosition. It is used only when it splits into 1 or 2 parts whose first part is
        // an integer. For example, 12 and -35 restore position 12 with offset -35, and a bad
        // offset keeps 0.
        if (!TextUtils.isEmpty(restoreString)) {
            val parts = restoreString!!.split(Regex(StringCodec.decode("", "")))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val length = parts.size
            val position = if (length != 1 && length != 2) null else parts[0].toIntOrNull()
            if (position != null) {
                if (parts.size >= 2) {
                    val offset = parts[1].toIntOrNull()
                    if (offset != null) {
                        restoreOffset = offset
                    }
                }
                var selectedFolder = galleryView?.selectedFolder
                if (selectedFolder == null) {
                    selectedFolder = getSharedViewModel().folderState.value
                }
                val restoreGallery = galleryView
                if (restoreGallery != null) {
                    // Stored as pending values on the gallery together with the folder, to be
                    // applied once that folder's items are present.
                    restoreGallery.pendingScrollFolder = selectedFolder
                    restoreGallery.pendingScrollPosition = position
                    restoreGallery.pendingScrollOffset = restoreOffset
                }
            }
        }
        // The view model's choice wins. Without one, the new layout opens in portrait mode. The
        // result is written back so later previews see the same value.
        val savedMode = getSharedViewModel().secondaryModeEnabled
        val secondaryMode = savedMode ?: AppState.isNewLayout()
        if (secondaryMode) {
            galleryView?.switchToPortraitMode()
        } else {
            galleryView?.switchToGridMode()
        }
        getSharedViewModel().secondaryModeEnabled = secondaryMode
        // The scale type falls back from the view model to the gallery's current type, and then to
        // CENTER_CROP, so applyScaleTypeIcon never gets null.
        var scaleType = getSharedViewModel().scaleType
        if (scaleType == null) {
            scaleType = galleryView?.currentScaleType
            if (scaleType == null) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        galleryView?.applyScaleType(scaleType)
        applyScaleTypeIcon(scaleType!!)
        getSharedViewModel().scaleType = scaleType
        viewLifecycleOwner.lifecycleScope.launch(block = ViewModelObserver(this, null))
        // Any face photos already loaded are shown at once, before the observer starts delivering
        // later updates.
        if (AppState.isNewLayout()) {
            val items = getSharedViewModel().mediaSource.facePhotos.value
            val currentItems = if (items.isEmpty()) null else items
            if (currentItems != null) {
                submitMediaItems(currentItems)
            }
            viewLifecycleOwner.lifecycleScope.launch(block = MediaItemsObserver(this, null))
        }
    }

    /**
     * Runs after onViewCreated, so a bundle's returnTag (null if absent) replaces the one read
     * from the intent. The camera uri is restored for a pending camera result.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            returnTag = bundle.getString(StringCodec.decode("", ""), null)
            cameraUri = InstanceState.restoreCameraUri(bundle)
        }
    }

    override fun setDoneButtonVisible(visible: Boolean) {
        // Visibility 4 is INVISIBLE, which keeps the button's space in the layout while hidden.
        ViewUtils.setVisibility(if (visible) 0 else 4, doneButton)
    }

    /**
     * Returns 0 only for the fixed tag that onReplace also checks, and -1 otherwise.
     */
    override fun replaceIndex(): Int {
        if (TextUtils.equals(returnTag, StringCodec.decode("", ""))) {
            return 0
        }
        return -1
    }

    /**
     * thumbnailList must be bound, since the !! throws before onViewCreated.
     */
    override fun scrollToPosition(position: Int) {
        thumbnailList!!.scrollToPosition(position)
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode("", "")

        /**
         * Inspects the picked file and decides the next step. No result (a null inspection counts
         * as 0) in the new layout shows one dialog. More than one result in mode 26 shows another.
         * Otherwise the editor opens with the detected flag. Every path that stays on this screen
         * clears inTransition.
         */
        @JvmStatic
        suspend fun handleFileSelection(fragment: GalleryFragment, info: GalleryItem) {
            val result = MediaInspector.inspect(fragment.context, info.filePath)
            val count = result?.count ?: 0
            val detected = result?.detected ?: false
            if (count <= 0 && AppState.isNewLayout()) {
                fragment.galleryView!!.inTransition = false
                DialogHelper.showNoResultDialog(fragment)
            } else if (AppState.mode == 26 && count > 1) {
                fragment.galleryView!!.inTransition = false
                DialogHelper.showTooManyResultsDialog(fragment)
            } else {
                fragment.saveScrollPosition()
                val activity = fragment.hostActivity as BaseActivity?
                if (!BaseGalleryPresenter.openEditor(activity, info, AppState.mode, detected)) {
                    fragment.galleryView!!.inTransition = false
                }
            }
        }

        /**
         * When two images are required and too few are picked, the limit hint is shown and nothing
         * opens. Otherwise the scroll position is saved and the editor is opened for the list. If
         * opening fails, the selection is cleared everywhere and the thumbnail strip is reset.
         */
        @JvmStatic
        fun onConfirmSelection(fragment: GalleryFragment) {
            if (AppState.needsTwoImages()) {
                if (fragment.galleryView!!.selectedSize < fragment.minSelectCount) {
                    fragment.showLimitHint()
                    return
                }
            }
            fragment.saveScrollPosition()
            fragment.galleryView!!.inTransition = true
            val selectedInfos = fragment.galleryView!!.selectedInfos
            val activity = fragment.hostActivity as BaseActivity?
            val mode = AppState.mode
            val intent = activity!!.intent
            if (!BaseGalleryPresenter.openEditorForList(activity, selectedInfos, mode, intent, false)) {
                fragment.galleryView!!.inTransition = false
                val gallery = fragment.galleryView!!
                if (gallery.gridAdapter != null) {
                    // Clears the current selection
                    val checkedItems = gallery.selectedInfos
                    val iterator = checkedItems.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as GalleryItem?
                        item?.setSelectState(0)
                    }
                    checkedItems.clear()
                    gallery.selectedByFolder.clear()
                    val gridAdapter = gallery.gridAdapter!!
                    val selectedItems = gridAdapter.selectedItems
                    if (selectedItems != null && selectedItems.size > 0) {
                        selectedItems.clear()
                        gridAdapter.seenIds.clear()
                    }
                    gallery.gridAdapter!!.notifyDataSetChanged()
                }
                (fragment.presenter as GalleryPresenter).updateSelection(fragment.thumbnailAdapter, null, 0, false)
            }
        }
    }
}

/*
 * Runs the crop-ratio screen: a horizontal list of aspect ratios (binding.e) and a horizontal grid
 * of background options (binding.d), plus a button (binding.c) that marks a colour picked from the
 * photo as the active option. Picking a ratio stores it in AppPrefs, saves the preferred scale,
 * fits a crop rectangle of that ratio into the preview and tells the presenter's view that the
 * scale changed. The saved scale, selection index, ratio name and hasSelection are kept across
 * instance-state saves. Showing the fragment again re-reads the background option from the editor
 * state. Closing the view clears colour-picking state and posts a ResetEvent.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.abs
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity

class CropRatioFragment : BaseEditFragment2<RatioListener, ImageFreeFragment>(),
    RatioListener, ToolbarHost2 {

    private val bindingDelegate = LazyBinding<CropBinding>(ViewBindingFactory(1), null)

    private val binding: CropBinding by bindingDelegate

    /**
     * Built on first access, so it takes whatever ratioName holds then; onViewCreated sets
     * ratioName from AppPrefs before attaching this adapter, so the stored ratio is the one passed
     * in.
     */
    private val itemAdapterLazy: Lazy<AspectRatioAdapter> = lazy {
        val adapter = AspectRatioAdapter(host, ratioName, false)
        adapter
    }
    private val item: AspectRatioAdapter by itemAdapterLazy

    /**
     * Orientation 0 is horizontal; this same instance serves the background grid and the scroll in
     * refreshSelection.
     */
    private val layoutManagerLazy: Lazy<LinearLayoutManager> = lazy {
        LinearLayoutManager(host, 0, false)
    }
    private val layoutManager: LinearLayoutManager by layoutManagerLazy

    /**
     * Saved and restored with instance state, then sent with the ResetEvent when the view is
     * destroyed.
     */
    private var hasSelection = false

    private val ratioAdapterLazy: Lazy<RatioAdapter> = lazy {
        val adapter = RatioAdapter(appContext)
        adapter
    }
    private val ratioAdapter: RatioAdapter by ratioAdapterLazy

    /**
     * Stays -1 until onViewCreated reads the stored scale; a restored bundle value then replaces
     * it.
     */
    private var savedScale = -1f
    private var savedSelection = 0
    @JvmField var ratioName: String? = null
    /**
     * True hides the ratio list; read from the arguments before super.onViewCreated.
     */
    private var isCompact = false
    /**
     * Picks the height kept for the controls in computeLayoutSize: 133dp instead of 180dp.
     */
    private var isShortLayout = false

    override fun getLayoutId(): Int
        = R.layout.cd

    override fun isEditable(): Boolean
        = false

    override fun getScreenName(): String
        = TAG

    override fun createPresenter(): Presenter {
        return ImageFreeFragment()
    }

    override fun usesPreviewLayout(): Boolean {
        return false
    }

    override fun shouldAutoHideMenu(): Boolean {
        return false
    }

    override fun hasPreviewSize(): Boolean {
        return false
    }

    override fun isBannerAllowed(): Boolean {
        return false
    }

    /**
     * Height left after the controls and both insets; e.g. 2000px available at density 2 with 80px
     * top and 40px bottom insets gives 2000 − 360 − 80 − 40 = 1520.
     */
    override fun computeLayoutSize(availableWidth: Int, availableHeight: Int): Rect {
        val controlHeight = AppUtils.dp(appContext, if (isShortLayout) 133f else 180f)
        val rectHeight = availableHeight - controlHeight - ViewUtils.getTopInset(appContext) - ViewUtils.getBottomInset(appContext)
        return Rect(0, 0, availableWidth, rectHeight)
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = super.onCreateView(inflater, root, savedInstanceState)
        Logger.d(TAG, Ac.j("", "") + view)
        return view
    }

    /**
     * Ends any colour pick and recycles its snapshot before deselecting, so no listener is left
     * pointing at the closed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        itemView?.let {
            it.colorPickListener?.onFinish()
            it.colorPickListener = null
            it.pickPoint = null
            BitmapUtils.recycle(it.colorSnapshot, true)
        }
        EditorUtils.deselect()
        onBackPressed()
        AppEventBus.instance.of(ResetEvent::class.java).post(ResetEvent(1, hasSelection))
    }

    /**
     * Becoming visible again re-syncs the grid with background changes made elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshSelection()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        BundleUtils.putScale(outState, savedScale)
        BundleUtils.putSelection(savedSelection, outState)
        outState.putString(ratioName, Ac.j("", ""))
        outState.putBoolean(Ac.j("", ""), hasSelection)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        arguments?.let {
            isCompact = requireArguments().getBoolean(Ac.j("", ""), false)
            isShortLayout = requireArguments().getBoolean(Ac.j("", ""), false)
            requireArguments().getInt(Ac.j("", ""))
            requireArguments().getInt(Ac.j("", ""))
        }
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, Ac.j("", "") + view)
        Logger.d(TAG, Ac.j("", "") + savedInstanceState)
        Logger.d(TAG, Ac.j("", "") + EditorUtils.hasPhoto())
        // Read before savedScale is assigned below, in the same transform-or-not mode used for the
        // stored ratio name.
        val scale = EditorUtils.readScale(appContext, EditorUtils.isTransformMode())
        ratioName = AppPrefs.getStoredPath(appContext, EditorUtils.isTransformMode())
        binding.e.layoutManager = LinearLayoutManager(host, 0, false)
        arguments?.getString(Ac.j("", ""), Ac.j("", ""))

        binding.e.adapter = item
        // Ratio clicks come back to onRatioSelected.
        item.listener = this
        ViewUtils.setVisible(binding.e, !isCompact)

        if (isCompact) {
            val params = binding.b.layoutParams
            params.height = AppUtils.dp(appContext, 105f)
            binding.e.layoutParams = params
        }

        // onViewStateRestored runs after this method, so bundle values override these stored
        // defaults.
        savedScale = scale
        savedSelection = AppPrefs.getStoredIndexWithDefault(appContext, EditorUtils.isTransformMode())

        binding.d.layoutManager = layoutManager
        binding.d.adapter = ratioAdapter
        binding.d.addItemDecoration(SpacingDecoration2(0, 0, AppUtils.dp(context, 10f)))

        RecyclerSetup(this, binding.d)

        binding.c.setOnClickListener(ClickListener2(this, 9))

        view.post(DropdownRunnable(this, 26))

        // imageFreeView is only set for this host; onRatioSelected clears its picking state when
        // it is present.
        if (host is ImageFreeActivity) {
            val activity = if (host is ImageFreeActivity) host as ImageFreeActivity else null
            imageFreeView = activity?.itemView
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            savedScale = BundleUtils.getScale(savedInstanceState, savedScale)
            savedSelection = BundleUtils.getSelection(savedSelection, savedInstanceState)
            ratioName = savedInstanceState.getString(Ac.j("", ""))
            hasSelection = savedInstanceState.getBoolean(Ac.j("", ""))
        }
    }

    /**
     * Clears picking on both views, stores the ratio and its scale, fits and resizes the crop to
     * it, then notifies the view. For 16:9, aspectRatio is 16f / 9f ≈ 1.778; if the presenter's
     * ratio is 1.78, the difference 0.002 is under 0.01 and, at scale 1.0, the zoom is reapplied.
     */
    override fun onRatioSelected(ratioName: String, width: Int, height: Int, isLocked: Boolean) {
        itemView?.let {
            it.colorPickListener = null
            it.pickPoint = null
        }
        imageFreeView?.let {
            it.colorPickListener = null
            it.pickPoint = null
        }
        AppPrefs.setStringForFlag(appContext, ratioName, EditorUtils.isTransformMode())
        logEvent(Ac.j("", ""), ratioName)
        val aspectRatio = width.toFloat() / height.toFloat()

        val isTransform = EditorUtils.isTransformMode()
        EditorUtils.savePreferredScale(presenter.context, aspectRatio, isTransform)
        val rect = ViewUtils.fitRect(previewSize, aspectRatio, ViewUtils2.getMargin(presenter.context))
        // Only when both transform and crop modes are on does the rotation mode switch to 1 and
        // get stored.
        if (isTransform && EditorUtils.isCropMode()) {
            presenter.setRotationMode(1)
            AppPrefs.setMode(presenter.context, 1)
        }
        presenter.cropView.fit(rect)
        // Resets the transform before the crop is resized to the new rectangle.
        if (isTransform) {
            presenter.editor.resetTransform()
        }
        EditorUtils.resizeCrop(rect)
        // Reapply the transform state when the ratio is back to the original one at unit scale
        if (abs(aspectRatio - presenter.aspectRatio) < 0.01) {
            val state = presenter.editor
            if (state.scale == 1.0) {
                presenter.zoomItem(state)
            }
        }
        (presenter.view as BaseEditFragment2<*, *>).onScaleChanged(3)
        // Marks the page as changed only in transform mode and only when page metadata exists.
        if (EditorUtils.isTransformMode()) {
            EditorUtils.getPageMeta()?.let {
                it.markChanged(2)
            }
        }
    }

    /** A colour picked from the photo (the picker's FinishListener, TypedHolder2): it becomes the background option. */
    fun onColorPicked(option: Int) {
        presenter.applyOption(option, true)
        // -1 removes the highlight from every grid item, since the picked colour is not one of
        // them.
        ratioAdapter.selectedPosition = -1
        ratioAdapter.notifyDataSetChanged()
        binding.c.isSelected = true
    }

    fun refreshSelection() {
        // Without a view the binding is unusable, so nothing is refreshed.
        if (view == null) {
            return
        }

        val gridSelection = if (EditorManager.getInstance().hasActiveConfig) {
            // the collage's background editor, else the page's background layer (as presenter.applyOption sets them)
            EditorHolder.getInstance().editor.bgColor
        } else {
            EditorManager.getSession()?.backgroundLayer?.option ?: -1
        }

        val values = ratioAdapter.values
        if (values != null) {
            // indexOf returns -1 when the current option is not in the grid, leaving no item
            // highlighted; with null values the earlier position stays.
            ratioAdapter.selectedPosition = values.indexOf(gridSelection)
        }
        ratioAdapter.notifyDataSetChanged()
        // Passes false where onColorPicked passes true when applying the option.
        presenter.applyOption(gridSelection, false)

        // A match in the grid means the colour-pick button must not also show as selected.
        if (ratioAdapter.selectedPosition != -1) {
            if (binding.c.isSelected) {
                binding.c.isSelected = false
            }
        } else {
            binding.c.isSelected()
        }

        // Offset is half the screen width, e.g. 540px on a 1080px screen.
        layoutManager.scrollToPositionWithOffset(ratioAdapter.selectedPosition, ViewUtils2.getScreenWidth(appContext) / 2)
    }

    companion object {
        /**
         * Used both as the screen name and as the log tag.
         */
        @JvmField
        val TAG: String = Ac.j("", "")
    }
}

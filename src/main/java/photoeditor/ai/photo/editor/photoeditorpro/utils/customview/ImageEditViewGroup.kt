/*
 * Hosts the photo editor canvas (a preview frame with item, background, doodle and swap layers
 * plus a GPU filter view) above a bottom area that holds a gallery multi-select grid. While the
 * collage view is shown, vertical drags move dragLayout and the bottom parent together by
 * translating them up by a Rebound spring's current value, and a release settles the spring at 0
 * or at a dock position taken from the grid's height. dispatchTouchEvent records where a gesture
 * started, onInterceptTouchEvent decides whether to take it from the children, and onTouchEvent
 * moves the spring. The GestureDetector callbacks supply the axis lock, the per-event delta and
 * the fling velocity. Filter updates put the first photo's bitmap and crop state into the GPU view
 * on an IO coroutine, and the group also drives a badge and a loading overlay.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Choreographer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.rebound.Spring as d
import com.facebook.rebound.SpringListener as f

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.asin
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ltd.hardstone.baseutils.widget.DragFrameLayout

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.BackgroundView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.DoodleView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.SwapOverlapView

import unnamed.TransitionUtils
import unnamed.AppInitializer
import unnamed.Logger as AppLogger
import unnamed.BitmapUtils
import unnamed.ImageEditRenderer
import unnamed.DimensionUtils
import unnamed.DispatchTouchListener
import unnamed.DragFrameController
import unnamed.FaceEditFragment as EditFragment
import unnamed.EditorManager
import unnamed.GPUImageView as FilterImageView
import unnamed.GalleryMultiCheckAdapter
import unnamed.ImageEditScrollListener
import unnamed.BitmapUtils as ImageUtils
import unnamed.Logger
import unnamed.EditorUtils as PhotoHelper
import com.facebook.rebound.SpringSystem
import unnamed.StringDecoder
import unnamed.ViewUtils

class ImageEditViewGroup(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), GestureDetector.OnGestureListener, f, DragFrameController {

    /**
     * Dock target that padding follows; nonzero means the panel is docked open, 0 means collapsed.
     */
    var dockOffset = 0f
    var gpuImageView: FilterImageView? = null
    var dispatchTouchListener: DispatchTouchListener? = null
    var filterJob: Job? = null

    /**
     * Vertical fling speed from onFling, cleared in onDown; read on release by targetPosition.
     */
    var flingVelocity = 0f
    /**
     * Axis lock set once per gesture in onScroll, reset in onDown; only a vertical lock moves the
     * spring.
     */
    var horizontalScroll = false
    var verticalScroll = false
    /**
     * Raw Y of the gesture's down event; onInterceptTouchEvent compares later events against it.
     */
    var downRawY = 0f
    /**
     * Last per-event Y distance from onScroll (positive when the finger moves up), added to the
     * spring value on each move.
     */
    var scrollDeltaY = 0f
    /**
     * Scratch rect reused by every hit test, so each caller must read it before the next
     * getHitRect overwrites it.
     */
    var tempRect = Rect()
    /**
     * Lazy, so the cast of context to LifecycleOwner only happens, and can only fail, on first
     * use.
     */
    val lifecycleScopeHolder = lazy { (context as LifecycleOwner).lifecycleScope }
    /**
     * Set while applyImageFilter runs so overlapping calls return at once.
     */
    val filterUpdating = AtomicBoolean(false)
    /**
     * Added to the grid once, on the first ACTION_DOWN after the grid is known.
     */
    var mScrollListener: RecyclerView.OnScrollListener = ImageEditScrollListener(this)

    var multiSelectView: GalleryMultiSelectGroupView? = null
    var recyclerView: RecyclerView? = null

    /**
     * Only written by updateBadge.
     */
    var counterActive = false
    /**
     * Gesture flags set on ACTION_DOWN and cleared on UP/CANCEL; moveOutsidePanel latches true
     * once a move leaves the panel.
     */
    var touchInsidePanel = false
    var moveOutsidePanel = false
    var touchInsideFrame = false
    var touchActive = false
    /**
     * Gates all spring drag handling; while false the touch methods defer to LinearLayout.
     */
    var collageFragmentShown = false
    /**
     * Keeps the scroll listener from being added more than once.
     */
    var scrollListenerAttached = false

    @JvmField
    val badgeContainer: View
    val badgeLabel: TextView?
    val badgeView: View?
    val badgeText: TextView?
    val dragLayout: DragFrameLayout
    val bottomLayoutParent: View?
    val frameContainer: FrameLayout?
    val itemView: ItemView?
    val doodleView: DoodleView?
    val backgroundView: BackgroundView?
    val swapOverlapView: SwapOverlapView?
    val previewFrame: FrameLayout
    val gestureDetector: GestureDetector
    val spring: d
    /**
     * 48dp in pixels, subtracted from the group height when computing the dock position.
     */
    val bottomBarHeight: Int
    /**
     * 50dp in pixels, used in updatePadding's bottom padding.
     */
    val bottomPadding: Int
    val sideFrameStart: FrameLayout?
    val sideFrameEnd: FrameLayout?

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")
    }

    private val lifecycleScope: LifecycleCoroutineScope
        get() = lifecycleScopeHolder.value

    /**
     * Cancels any previous job, then runs applyImageFilter on Dispatchers.IO with forceCopy set,
     * so a fresh bitmap copy is always taken.
     */
    fun startFilterJob(mode: Int, recreateFilter: Boolean) {
        filterJob?.cancel()
        filterJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                applyImageFilter(mode, recreateFilter, true)
            }
        }
    }

    /**
     * Grid panel's desired height, capped at minus 50dp; 0 when the panel is not in the layout.
     */
    private val contentEdge: Float
        get() {
            val view = findViewById<GalleryMultiSelectGroupView>(R.id.po) ?: return 0f
            return min(view.desiredHeight.toFloat(), (0 - DimensionUtils.dpToPx(context, 50f)).toFloat())
        }

    /**
     * Dock position clamped to [0, dragLayout.height]. Example: with dragLayout 1000, edge -150,
     * group height 800 and bar 144, 1000 - 150 - 656 = 194.
     */
    private val topDockPosition: Float
        get() {
            val edge = contentEdge
            if (edge < 0 - DimensionUtils.dpToPx(context, 50f)) return 0f
            return min(
                max(dragLayout.height + edge - (height - bottomBarHeight), 0f),
                dragLayout.height.toFloat()
            )
        }

    /**
     * Negates the spring value so a positive value moves both views up together;
     * bottomLayoutParent must exist or this throws.
     */
    private fun setChildViewTranslationY(value: Int) {
        val translation = -value.toFloat()
        dragLayout.translationY = translation
        bottomLayoutParent!!.translationY = translation
    }

    /**
     * At rest the translation is applied once more and the target is rechecked, so a dock position
     * that changed during the motion is followed.
     */
    override fun onSpringAtRest(spring: d) {
        if (spring === this.spring) {
            setChildViewTranslationY(spring.currentValue.toInt())
            updateSpringPosition()
        }
    }

    override fun onSpringUpdate(spring: d) {
        if (spring === this.spring) setChildViewTranslationY(spring.currentValue.toInt())
    }

    override fun onSpringActivate(spring: d) {
        if (spring === this.spring) setChildViewTranslationY(spring.currentValue.toInt())
    }

    override fun onSpringEndStateChange(spring: d) = Unit

    /**
     * Always shows badgeView, which also makes isProcessing report true; the count text is hidden
     * when count is 0.
     */
    fun updateBadge(count: Int, active: Boolean) {
        badgeText?.text = resources.getString(R.string.qc) + " " + count + StringDecoder.decode("", "")
        counterActive = active
        if (!badgeView!!.isActivated) badgeView.isActivated = true
        ViewUtils.setVisible(badgeText, count != 0)
        ViewUtils.setVisible(badgeView, true)
    }

    /**
     * Approximate pixel scroll of the grid: row index of the first visible item times the child
     * height plus the hidden part of that child. Example: position 9 gives row 2, so with height
     * 300 and top -50 the result is 650. It is 0 when there is no child, no GridLayoutManager or
     * no GalleryMultiCheckAdapter.
     */
    private val scrollOffset: Int
        get() {
            val view = recyclerView
            if (view != null) {
                val firstChild = view.getChildAt(0)
                val layoutManager = view.layoutManager
                val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
                val adapter = view.adapter as? GalleryMultiCheckAdapter
                if (firstChild != null && gridLayoutManager != null && adapter != null) {
                    val top = -firstChild.top
                    // the gallery grid has four items per row
                    val column = gridLayoutManager.findFirstVisibleItemPosition() / 4
                    return firstChild.height * column + top
                }
            }
            return 0
        }

    /**
     * Getter with side effects: it sets dockOffset, refreshes padding and requests layout before
     * returning the spring's end value.
     */
    private val targetPosition: Float
        get() {
            // No fling: the panel docks when dragged past an eighth of dragLayout's height (100px
            // for a height of 800). Otherwise it collapses.
            if (flingVelocity.compareTo(0f) == 0) {
                if (spring.currentValue > dragLayout.height / 8f) {
                    dockOffset = topDockPosition
                    updatePadding()
                    super.requestLayout()
                    return dockOffset
                }
            } else if (flingVelocity < 0f) {
                dockOffset = topDockPosition
                updatePadding()
                super.requestLayout()
                return dockOffset
            }
            dockOffset = 0f
            updatePadding()
            super.requestLayout()
            return 0f
        }

    /**
     * Only records gesture state and never consumes the event itself; super still dispatches every
     * event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        (dispatchTouchListener as EditFragment?)?.run {
            val view = hintOverlay.value
            if (view != null && view.visibility == View.VISIBLE) hideCompareOverlay()
        }
        val galleryView = findViewById<View>(R.id.abo)
        val groupView = findViewById<View>(R.id.po)

        if (!collageFragmentShown || galleryView == null || groupView == null) {
            return super.dispatchTouchEvent(ev)
        }

        // The panel's hit rect is in bottomLayoutParent's coordinates, so its left/top are read
        // first and added later to bring it into this group's coordinates.
        bottomLayoutParent!!.getHitRect(tempRect)
        val offsetX = tempRect.left
        val offsetY = tempRect.top
        dragLayout.getHitRect(tempRect)
        val insideX = ev.x.toInt()
        val insideY = ev.y.toInt()
        val insideCollage = tempRect.contains(insideX, insideY)
        groupView.getHitRect(tempRect)
        tempRect.offset(offsetX, offsetY)
        val insidePanel = tempRect.contains(insideX, insideY)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val view = recyclerView
                if (view != null && !scrollListenerAttached) {
                    scrollListenerAttached = true
                    view.addOnScrollListener(mScrollListener)
                }
                touchActive = true
                touchInsidePanel = insidePanel
                touchInsideFrame = insideCollage
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchActive = false
                touchInsidePanel = false
                moveOutsidePanel = false
                touchInsideFrame = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Latches: once a move leaves the panel it stays true until the gesture ends.
                if (!moveOutsidePanel) moveOutsidePanel = !insidePanel
            }
            else -> Unit
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Skipped during a touch and while the end value is 0; otherwise the end value is moved to the
     * current dock position only when it differs.
     */
    fun updateSpringPosition() {
        if (touchActive || !isSpringMoving) return
        if (spring.endValue.compareTo(topDockPosition.toDouble()) != 0) spring.setEndValue(topDockPosition.toDouble())
    }

    /**
     * Walks up from the grid and changes padding only if the grid and every ancestor up to the
     * root are visible. The first invisible view ends the loop with no change.
     */
    fun updatePadding() {
        var target: View = recyclerView ?: return
        // only adjust the padding while the grid and all its parents are visible
        while (target.visibility == View.VISIBLE) {
            val parent = target.parent
            if (parent !is View) {
                // Docked: the grid loses all padding.
                if (dockOffset.compareTo(0f) != 0) {
                    recyclerView?.setPadding(0, 0, 0, 0)
                    AppLogger.log(LOG_TAG, StringDecoder.decode("", ""))
                    return
                }
                if (multiSelectView != null) {
                    val gridItemSize = GalleryMultiSelectGroupView.measureGridItemSize(context)
                    // The bottom padding is clamped so it is never negative.
                    val bottom = max(0, 0 - bottomPadding - gridItemSize)
                    recyclerView?.setPadding(0, 0, 0, bottom)
                    unnamed.ExceptionFactory.appendIntAndLog("", "", StringBuilder(), bottom, LOG_TAG)
                }
                return
            }
            target = parent
        }
    }

    /**
     * Needs gpuImageView to be set first, or the !! throws.
     */
    fun setTextureListener(listener: TextureView.SurfaceTextureListener) {
        gpuImageView!!.surfaceTextureListeners.add(listener)
    }

    /**
     * Inflation has to come before every findViewById; the views marked with !! must exist in the
     * layout.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.be, this)
        tempRect = Rect()
        badgeContainer = findViewById<View>(R.id.a3m)!!
        badgeLabel = badgeContainer.findViewById(R.id.a3i)
        badgeView = findViewById(R.id.a3l)
        badgeText = findViewById(R.id.a3i)
        dragLayout = findViewById<DragFrameLayout>(R.id.za)!!
        bottomLayoutParent = findViewById(R.id.bottom_layout_parent)
        frameContainer = findViewById(R.id.ed)
        itemView = findViewById(R.id.s8)
        doodleView = findViewById(R.id.lz)
        backgroundView = findViewById(R.id.dd)
        swapOverlapView = findViewById(R.id.a_6)
        previewFrame = findViewById<FrameLayout>(R.id.a31)!!
        gestureDetector = GestureDetector(context, this)
        // create the spring and register it with its spring system
        val springSystem = SpringSystem.create()
        val newSpring = springSystem.createSpring()
        spring = newSpring
        // Clamping stops the spring at its end value instead of overshooting past the dock or past
        // 0.
        spring.setOvershootClampingEnabled(true)
        bottomBarHeight = DimensionUtils.dpToPx(context, 48f)
        DimensionUtils.dpToPx(context, 45f)
        bottomPadding = DimensionUtils.dpToPx(context, 50f)
        dragLayout.setDragFrameController(this)
        // The preview frame is sized to a rect fitted into the content area at the stored editor
        // scale with the dimension margin; previewLayoutSize reads this size back.
        val availableRect = ViewUtils.getContentRect(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.rv)
        val fittedRect = ViewUtils.fitRect(
            availableRect,
            PhotoHelper.readScale(context, PhotoHelper.isTransformMode()),
            margin
        )
        previewFrame.layoutParams = previewFrame.layoutParams.apply {
            width = fittedRect.width()
            height = fittedRect.height()
        }
        doodleView!!.isFocusable = true
        doodleView.isFocusableInTouchMode = true
        sideFrameStart = findViewById(R.id.a9r)
        sideFrameEnd = findViewById(R.id.a9s)
        AiPhotoEditorApplication.instance
        AppInitializer.init(TransitionUtils.getAppContext())
    }

    // mask bits: 1 items, 2 background, 4 doodle, 8 swap overlay
    fun invalidateViews(mask: Int) {
        if (itemView != null && (mask and 1) == 1) itemView.invalidate()
        if (backgroundView != null && (mask and 2) == 2) backgroundView.invalidate()
        if (doodleView != null && (mask and 4) == 4) doodleView.invalidate()
        if (swapOverlapView != null && (mask and 8) == 8) swapOverlapView.invalidate()
    }

    // the names the editor activity uses: redraw layers (mask bits above), the canvas frame, the content panel
    fun requestRender(mask: Int) = invalidateViews(mask)
    /**
     * Same test as isProcessing.
     */
    fun isLoading(): Boolean = isProcessing
    val imageContainer: FrameLayout?
        get() = previewFrame
    val contentView: View?
        get() = dragLayout

    // the editor's loading / saving overlay: a text and a progress bar over the canvas
    var isSaveDone = false
    var progressJob: Job? = null
    val saveLoadingView: View?
        get() = findViewById(R.id.editor_loading)
    val saveLoadingText: TextView?
        get() = findViewById(R.id.editor_loading_text)
    val progressView: ProgressBar?
        get() = findViewById(R.id.editor_progress)

    /**
     * The progress bar shows only for a nonzero type. A non-cancelable overlay is made clickable
     * so it takes taps meant for the views below.
     */
    fun showLoading(type: Int, cancelable: Boolean) {
        ViewUtils.setVisible(saveLoadingView, true)
        ViewUtils.setVisible(progressView, type != 0)
        saveLoadingView?.isClickable = !cancelable
    }

    /**
     * Cancels and drops any progress job before hiding the bar and overlay; done is kept in
     * isSaveDone.
     */
    fun dismissLoading(type: Int, done: Boolean) {
        progressJob?.cancel()
        progressJob = null
        isSaveDone = done
        ViewUtils.setVisible(progressView, false)
        ViewUtils.setVisible(saveLoadingView, false)
    }

    /**
     * Makes the bar visible on each update; does nothing if the layout has no progress bar.
     */
    fun updateProgress(progress: Int, showProHint: Boolean, showCancelButton: Boolean) {
        val bar = progressView ?: return
        ViewUtils.setVisible(bar, true)
        bar.progress = progress
    }

    /**
     * The spring listener is only registered while attached, so translation updates stop after
     * detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spring.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spring.removeListener(this)
    }

    /**
     * Starts a new gesture: clears fling, axis lock and delta, and stores the down position for
     * onInterceptTouchEvent.
     */
    override fun onDown(event: MotionEvent): Boolean {
        flingVelocity = 0f
        horizontalScroll = false
        verticalScroll = false
        downRawY = event.rawY
        scrollDeltaY = 0f
        return true
    }

    /**
     * Stored only; the spring uses it later on release.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        flingVelocity = velocityY
        return false
    }

    override fun onLongPress(e: MotionEvent) = Unit
    override fun onShowPress(e: MotionEvent) = Unit

    /**
     * A tap inside dragLayout collapses the panel to 0 and clears the dock padding.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        dragLayout.getHitRect(tempRect)
        if (tempRect.contains(e.x.toInt(), e.y.toInt())) {
            dockOffset = 0f
            updatePadding()
            spring.setEndValue(0.0)
            super.requestLayout()
        }
        return false
    }

    /**
     * Looks up the grid panel and its grid lazily, on each measure until found, because they may
     * not exist at construction.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (multiSelectView == null) multiSelectView = findViewById(R.id.po)
        if (recyclerView == null) recyclerView = multiSelectView?.gridView
    }

    /**
     * Locks the axis the first time the total travel exceeds touch slop, using the angle from
     * horizontal. Example: dx 30, dy 40 gives distance 50 and asin(0.8) of about 53 degrees, so
     * vertical. The lock holds until the next onDown.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null) {
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
            val deltaX = Math.abs(e1.rawX - e2.rawX)
            val deltaY = Math.abs(e1.rawY - e2.rawY)
            val distance = sqrt(deltaY * deltaY + deltaX * deltaX)
            val angle = Math.toDegrees(asin((deltaY / distance).toDouble())).toFloat()
            if (distance > touchSlop && !horizontalScroll && !verticalScroll) {
                if (angle <= 45f) horizontalScroll = true else verticalScroll = true
            }
            scrollDeltaY = distanceY
        }
        return false
    }

    /**
     * The detector runs first, so on ACTION_UP onFling has already stored the velocity read below.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!collageFragmentShown) return super.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> if (verticalScroll) spring.setCurrentValue(spring.currentValue + scrollDeltaY)
            // On release the last delta is applied, the fling is passed with its sign flipped into
            // spring units, and targetPosition picks collapse or dock.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (verticalScroll) {
                spring.setCurrentValue(spring.currentValue + scrollDeltaY)
                spring.setVelocity(-flingVelocity.toDouble())
                spring.setEndValue(targetPosition.toDouble())
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * The detector is also fed here so the axis lock and delta stay current while children still
     * get the events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!collageFragmentShown) return super.onInterceptTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        updateSpringPosition()
        // Takes the gesture from the grid when the panel is open, the finger is below its down
        // point and the grid is scrolled to the top.
        val movingPastStart = isSpringMoving && ev.rawY > downRawY && scrollOffset == 0
        val movingPastEnd = touchInsidePanel && moveOutsidePanel
        val insideFrame = isSpringMoving && touchInsideFrame
        // Without a vertical lock, events are still taken when the panel is open and the touch
        // began inside the frame.
        return if (verticalScroll && (movingPastStart || movingPastEnd)) true else insideFrame
    }

    /**
     * The child's requested value is ignored. For touches that began in the panel nothing is
     * forwarded, so this group keeps intercepting; otherwise true is forwarded only when collapsed
     * or when the touch began in the frame.
     */
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        if (!touchInsidePanel) {
            if (!isSpringMoving || touchInsideFrame) super.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Hiding sends the panel back to 0 before drag handling is turned off.
     */
    fun setCollageFragmentIsShown(shown: Boolean) {
        if (!shown) {
            dockOffset = 0f
            spring.setEndValue(0.0)
        }
        collageFragmentShown = shown
    }

    /**
     * A new Rect from the preview frame's layout params each call, at origin 0,0.
     */
    val previewLayoutSize: Rect
        get() {
            val rect = Rect()
            rect.set(0, 0, previewFrame.layoutParams.width, previewFrame.layoutParams.height)
            return rect
        }

    /**
     * True whenever the spring's end value is nonzero, i.e. the panel targets the dock, even while
     * the spring is at rest.
     */
    val isSpringMoving: Boolean
        get() = spring.endValue.compareTo(0.0) != 0

    /**
     * True while a filter job is active or the badge view is visible.
     */
    val isProcessing: Boolean
        get() = filterJob?.isActive == true || ViewUtils.isVisible(badgeView)

    /**
     * Only mode 2 does work; every other mode just sets and clears the flag.
     */
    fun applyImageFilter(mode: Int, recreateFilter: Boolean, forceCopy: Boolean) {
        val updating = filterUpdating
        if (updating.get()) return
        updating.set(true)
        if (mode == 2) {
            val photo = PhotoHelper.getPhotoAt(0)
            val view = gpuImageView
            if (view != null && photo != null) {
                var bitmap: Bitmap? = null
                var loadedBitmap = false
                // An existing valid image is kept unless forceCopy is set; then only a re-render
                // happens at the end.
                if (BitmapUtils.isValid(view.image) && !forceCopy) {
                    loadedBitmap = false
                } else {
                    val gpuImage = view.gpuImage
                    gpuImage.renderer.deleteImage()
                    gpuImage.bitmap = null
                    // Takes a mutable ARGB_8888 copy of the photo's current bitmap; on
                    // OutOfMemoryError it uses the bitmap itself instead.
                    bitmap = try {
                        if (BitmapUtils.isValid(photo.getCurrentBitmap()))
                            photo.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true)
                        else null
                    } catch (e: OutOfMemoryError) {
                        val message = StringDecoder.decode("", "")
                        AppLogger.log(LOG_TAG, message)
                        photo.getCurrentBitmap()
                    }
                    // With no usable bitmap the flag is cleared and nothing is rendered.
                    if (!BitmapUtils.isValid(bitmap)) {
                        updating.set(false)
                        return
                    }
                    Math.min(bitmap!!.width, bitmap.height)
                    loadedBitmap = true
                }
                // Rotation is normalised to [0, 360) and mapped to codes 1 to 4. Example: -90
                // becomes 270, code 4; any angle that is not a right angle maps to 1.
                val orientation = photo.rotation.let {
                    if (it < 0f) (360f + it) % 360f else it
                }.let {
                    when (it) {
                        90f -> 2
                        180f -> 3
                        270f -> 4
                        else -> 1
                    }
                }

                val state = photo.editParams.filterProperty?.cropInfo?.state
                if (state != null) {
                    // The crop matrix is computed on demand before any renderer reads the state.
                    if (state.cropMatrix == null) state.computeMatrix(context)
                    // The current ImageEditRenderer is updated in place unless recreateFilter is
                    // set or another filter is installed.
                    if (!recreateFilter && view.getFilter() != null && view.getFilter() is ImageEditRenderer) {
                        // refresh the existing edit renderer with the current editor state
                        val filter = view.getFilter() as ImageEditRenderer
                        filter.currentConfig = state
                        val blendFilter = filter.gpuFilter
                        if (blendFilter != null) {
                            filter.sourceBitmap = state.bitmap
                            if (!ImageUtils.isValid(filter.sourceBitmap)) {
                                // A 1x1 placeholder keeps the blend filter supplied with a bitmap
                                // when the state has none.
                                filter.sourceBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                            }
                            blendFilter.setBitmap(filter.sourceBitmap)
                            if (ImageUtils.isValid(state.thumbUri)) {
                                blendFilter.setThumbnail(state.thumbUri)
                            }
                            if (ImageUtils.isValid(state.cropBitmap)) {
                                blendFilter.setCropBitmap(state.cropBitmap)
                                blendFilter.cropAlpha = 1.0f
                            }
                            blendFilter.cropRatio = state.cropRatio
                            blendFilter.aspect = state.aspect
                            val matrix = filter.buildTransformMatrix(state)
                            // The matrix is handed to runOnDraw instead of being set here.
                            blendFilter.runOnDraw { blendFilter.setTransformMatrix(matrix) }
                            blendFilter.setEditState(state)
                            val outputWidth = filter.outputWidth
                            // The output size is passed on only when both width and height are
                            // nonzero.
                            if (outputWidth != 0) {
                                val outputHeight = filter.outputHeight
                                if (outputHeight != 0) {
                                    blendFilter.onOutputSizeChanged(outputWidth, outputHeight)
                                }
                            }
                        }
                    } else {
                        // New renderer built from the state and installed on the view.
                        val filter = ImageEditRenderer()
                        filter.setInput(state, false)
                        view.setFilter(filter)
                    }
                }

                // Code 1 to 4 becomes 0, 90, 180 or 270 degrees. This runs even when there is no
                // crop state.
                view.gpuImage.renderer.setTransform((orientation - 1) * 90f, false, false)
                view.getFilter()?.setZoom(orientation, false)
                // A newly loaded bitmap is set as the image; otherwise the current image is just
                // redrawn.
                if (loadedBitmap) view.setImage(bitmap) else view.requestRender()
            }
        }
        updating.set(false)
    }
}

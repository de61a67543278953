/*
 * Bundles several unrelated behaviours in one class, and where a method has more than one
 * behaviour its Int mode picks which runs. These cover display-cutout detection and inset
 * reporting, a finish listener that posts bus events, stream reader and preparer methods that
 * return fixed results, a supplier of a per-priority SchedulingConfig, and a list recycler. Mode
 * 21 selects the system-feature and system-property path in the three cutout methods, mode 2
 * selects the refresh event in onFinish and mode 12 selects the toString label; any other value
 * takes the default branch. The companion holds stateless helpers: dp conversion, gallery grid
 * sizing, a lifecycle-guarded confirm dialog, deletion around the cursor widened to whole
 * GlyphSpans, and length-prefixed encoding of HTTP protocol names.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import java.io.IOException
import java.util.Arrays
import java.util.Collections
// import kotlinx.coroutines.tasks.await  (Firebase Installations part below, not compiled)
import io.reactivex.rxjava3.functions.Action as UiAction
import okhttp3.Protocol as HttpProtocol
import okio.Buffer as DataBuffer
import android.view.inputmethod.InputConnection as BatchEditConnection
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView

/**
 * mode is fixed at construction; toString, onFinish, hasNotch, applyNotchInsets and
 * allowNotchOverlap switch on it, while every other member behaves the same for any mode.
 */
class CutoutHelper(@JvmField val mode: Int) : NotchSupport, SampleReader, /* ExtractorOutput (ExoPlayer's dummy output, below), */ ValueSupplier,
    ListRecycler, /* CompletionCallback, ItemFactory (no code takes these: below), */ FinishListener, StreamPreparer, AdCallback(), UiAction {

    /**
     * Runs the primary constructor with mode 26, then copies the ten fields of options one by one
     * into a freshly built EditOptions.
     */
    constructor(options: EditOptions) : this(26) {
        val copy = EditOptions()
        copy.title = options.title
        copy.tag = options.tag
        copy.value = options.value
        copy.extra = options.extra
        copy.start = options.start
        copy.end = options.end
        copy.width = options.width
        copy.height = options.height
        copy.color = options.color
        copy.flags = options.flags
    }

    private fun handleActivity(activity: Activity) {
    }

    /**
     * Mode 12 reports the fixed label "EmptyAction"; every other mode falls back to Object's
     * class-name-and-hash form.
     */
    override fun toString(): String {
        return when (mode) {
            12 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun onFinish() {
        // Both branches post their event first and only then clear LifecycleDelegate.listener, so
        // the listener is still set while the event is being posted.
        when (mode) {
            2 -> {
                MessageBus.instance.channel(RefreshEvent::class.java).post(RefreshEvent())
                LifecycleDelegate.listener = null
            }
            else -> {
                // Any mode other than 2 reports a finished retake with 0 as the second argument,
                // through a different bus than the refresh path uses.
                EventBus2.instance.get(RetakeEvent::class.java).post(RetakeEvent(EventType.FINISHED, 0))
                LifecycleDelegate.listener = null
            }
        }
    }

    // FinishListener's progress step: the rewarded-ad listeners (modes 2, 3) only react to the end
    override fun onProgress(i: Int) {
    }

    /**
     * Ignores holder and the requested flags: every call sets buffer.flags to 4 and returns -4,
     * the same fixed answer no matter how often it is read.
     */
    override fun readData(holder: StreamHolder, buffer: SampleBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Sessions: the installation id and auth token)
    /*
    suspend fun fetchInstallationId(installations: InstallationsApi): InstallationIdentity {
        val token = try {
            (installations as Installations).requestToken().await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val id = try {
            (installations as Installations).getId().await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationIdentity(id, token)
    }
    */

    // library copy inlined by the shrinker (ExoPlayer's DummyExtractorOutput: endTracks, seekMap, track); ExoPlayer is not in the app: kept as it was, not compiled
    /*
    override fun endTracks() {
        throw UnsupportedOperationException()
    }
    */

    override fun recycle(o: Any) {
        (o as MutableList<*>).clear()
    }

    /**
     * Builds a SchedulingConfig with a new MediaPlatformHelper as its clock and one ConfigValue
     * per configured EventPriority; 86400000 is 24 × 60 × 60 × 1000.
     */
    override fun get(): Any {
        val clock = MediaPlatformHelper()
        val configs = HashMap<EventPriority, ConfigValue>()
        // DEFAULT and HIGHEST share this empty, immutable constraint set, so neither entry carries
        // a constraint.
        val flags = Collections.emptySet<ConstraintType>()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.DEFAULT] = ConfigValue(30000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.HIGHEST] = ConfigValue(1000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only entry with a constraint, an unmodifiable set holding just
        // DEVICE_IDLE.
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(ConstraintType.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[EventPriority.VERY_LOW] = ConfigValue(86400000L, 86400000L, idleFlags)
        // Three priorities are filled in, so this passes only while EventPriority declares at most
        // three constants; adding a fourth makes every get() throw until it is configured here.
        if (configs.keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulingConfig(clock, configs)
    }

    // nothing in the app takes a CompletionCallback (config sync after a fetched value; ConfigSync/CrashReporter exist nowhere): kept as it was, not compiled
    /*
    override fun onComplete(value: String?) {
        if (value != null) {
            try {
                ConfigSync.refresh()
            } catch (e: Exception) {
                CrashReporter.report(e)
                e.printStackTrace()
            }
        }
        ConfigSync.isSyncing.set(false)
    }
    */

    // 是否异形屏
    override fun hasNotch(activity: Activity): Boolean {
        // Mode 21 asks the PackageManager for a vendor feature flag; other modes look for the
        // framework's built-in cutout description string. Any exception in either path yields
        // false instead of propagating.
        return when (mode) {
            21 -> {
                var hasSystemFeature: Boolean
                try {
                    hasSystemFeature = activity.packageManager
                        .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    hasSystemFeature = false
                }
                hasSystemFeature
            }
            else -> {
                var hasDisplayCutout = false
                try {
                    val resources = activity.resources
                    val id =
                        resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
                    // getIdentifier returns 0 when the resource does not exist on this build, so
                    // the id > 0 test avoids a Resources.NotFoundException; only a non-empty spec
                    // counts as a cutout.
                    val spec = if (id > 0) resources.getString(id) else null
                    if (spec != null && !TextUtils.isEmpty(spec)) {
                        hasDisplayCutout = true
                    }
                } catch (e: Throwable) {
                    Log.w("SamsungNotchScreen", "Can not update hasDisplayCutout. " + e.toString())
                }

                hasDisplayCutout
            }
        }
    }

    /**
     * Always reports ready, so callers never wait before reading.
     */
    override fun isReady(): Boolean {
        return true
    }

    // nothing in the app takes an ItemFactory (PlaceholderItem exists nowhere): kept as it was, not compiled
    /*
    override fun create(): Any {
        return PlaceholderItem()
    }
    */

    override fun maybeThrowError() {
    }

    /**
     * Declares IOException but only passes null to holder.update, whatever source is given.
     */
    @Throws(IOException::class)
    override fun prepare(source: StreamSource, holder: StreamHolder) {
        holder.update(null)
    }

    /*
    override fun seekMap(info: SeekMap) {
        throw UnsupportedOperationException()
    }
    */

    override fun applyNotchInsets(activity: Activity, callback: DataHolder) {
        // Mode 21 reads the cutout corners from a system property; other modes build a top strip
        // from the screen size and the status bar height. In both cases the result goes to
        // callback as a one-element list.
        when (mode) {
            21 -> {
                var property: String? = ""
                try {
                    // SystemProperties is a hidden platform class, so it is reached by reflection;
                    // any failure leaves property as "" and the block below then delivers nothing.
                    val clazz = Class.forName("android.os.SystemProperties")
                    // SystemProperties.get is static, so no receiver is needed
                    property = clazz.getMethod("get", String::class.java)
                        .invoke(null, "ro.oppo.screen.heteromorphism") as String?
                } catch (e: Throwable) {
                }
                try {
                    // When the property is empty the callback is not called at all, unlike a parse
                    // failure, which delivers null.
                    if (!TextUtils.isEmpty(property)) {
                        // Expects "x1,y1:x2,y2". For example "324,0:756,80" in portrait
                        // (orientation 1) gives Rect(324, 0, 756, 80); in landscape each pair is
                        // swapped, giving Rect(0, 324, 80, 756).
                        val parts = property!!.split(":")
                        val topLeft = parts[0].split(",")
                        val bottomRight = parts[1].split(",")
                        val left: Int
                        val top: Int
                        val right: Int
                        val bottom: Int
                        if (activity.resources.configuration.orientation == 1) {
                            left = Integer.parseInt(topLeft[0])
                            top = Integer.parseInt(topLeft[1])
                            right = Integer.parseInt(bottomRight[0])
                            bottom = Integer.parseInt(bottomRight[1])
                        } else {
                            left = Integer.parseInt(topLeft[1])
                            top = Integer.parseInt(topLeft[0])
                            right = Integer.parseInt(bottomRight[1])
                            bottom = Integer.parseInt(bottomRight[0])
                        }
                        callback.deliverResult(Collections.singletonList(Rect(left, top, right, bottom)))
                    }
                } catch (e: Throwable) {
                    // A missing ":" or "," (index out of range) or a non-numeric part
                    // (NumberFormatException) lands here, and the callback receives null.
                    callback.deliverResult(null)
                }
            }
            else -> {
                // "window" is the WINDOW_SERVICE name; the metrics supply the shorter screen edge,
                // so the value is the same in portrait and landscape.
                val windowManager = activity.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val min = Math.min(metrics.widthPixels, metrics.heightPixels)
                val resources = activity.resources
                // A missing status_bar_height resource gives id 0, and 0 is then passed as the
                // height.
                val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                callback.deliverResult(
                    Collections.singletonList(
                        NotchUtils.createTopRect(
                            activity, min,
                            if (id > 0) resources.getDimensionPixelSize(id) else 0
                        )
                    )
                )
            }
        }
    }

    override fun allowNotchOverlap(activity: Activity) {
        when (mode) {
            // Mode 21 leaves the window's cutout handling unchanged.
            21 -> {}
            else -> {
                val window = activity.window
                val attributes = window.attributes
                try {
                    // Reflection keeps this compiling and running where LayoutParams has no
                    // layoutInDisplayCutoutMode field; there getField throws, and the exception is
                    // printed and ignored.
                    val layoutInDisplayCutoutMode =
                        attributes.javaClass.getField("layoutInDisplayCutoutMode")
                    layoutInDisplayCutoutMode.isAccessible = true
                    // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets content extend
                    // into the cutout area on the short screen edges.
                    layoutInDisplayCutoutMode.setInt(attributes, 1)
                    // Changing the LayoutParams object alone does not update the window, so it is
                    // assigned back to make the window apply the new mode.
                    window.attributes = attributes
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * As the Rx Action this does nothing when invoked.
     */
    override fun run() {
    }

    /**
     * Skips nothing, whatever position is requested.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    /*
    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }
    */

    companion object {
        @JvmField
        var instance: CutoutHelper? = null

        /** The download cache (ResourceCache), the app's one. */
        @JvmStatic
        fun getConfig(): ResourceCache {
            return ResourceCache.shared.getConfig()
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // ART still reports "Dalvik" as java.vm.name, so this is true on Android runtimes and
            // false on desktop JVMs; writing the constant first makes a null property give false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun dpToPx(dp: Float): Float {
            // Uses the system-wide metrics rather than an Activity's, so per-context density
            // overrides are ignored; for example 4 dp at density 2.75 gives 11.0 px.
            val displayMetrics = Resources.getSystem().displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
        }

        @JvmStatic
        fun computeGridItemSize(context: Context): Int {
            // 屏幕宽度
            val screenWidth = DisplayUtils.getScreenWidth(context)
            // 间隔
            val gapSize = DisplayUtils.dipToPixels(context, 4f)
            // 每行数量
            val columns = GalleryMultiSelectGroupView.GRID_SPAN_COUNT
            // Integer division truncates. With screenWidth 1080, gapSize 12 and 4 columns,
            // itemWidth = (1080 − 24) / 4 = 264, and contentHeight = 264 / 10 + (3 × 12 + 528) =
            // 26 + 564 = 590.
            val itemWidth = (screenWidth - gapSize * 2) / columns
            val contentHeight = itemWidth / 10 + ((columns - 1) * gapSize + itemWidth * 2)
            // A fixed 46-dip block is added on top of the two item rows.
            return DisplayUtils.dipToPixels(context, 46f) + contentHeight
        }

        @JvmStatic
        fun isTabletLayout(): Boolean {
            // Reads the integer through the application context and treats any value above 1 as
            // the wide layout.
            return AppContext.get().resources.getInteger(R.integer.e) > 1
        }

        @JvmStatic
        fun showConfirmDialog(activity: BaseActivity, onConfirm: DialogCallback, onCancel: DialogCallback) {
            // Below STARTED the call does nothing, so the dialog is not committed while the
            // activity is stopped or its state is saved. The cast assumes the activity's lifecycle
            // is a LifecycleRegistry and throws ClassCastException otherwise.
            if ((activity.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState >= Lifecycle.State.STARTED) {
                val dialog = ConfirmDialog()
                dialog.onConfirm = onConfirm
                dialog.onCancel = onCancel
                dialog.show(activity.supportFragmentManager, Strings.decode("", ""))
            }
        }

        // Deletes text around a collapsed selection, widened to cover every GlyphSpan it touches.
        @JvmStatic
        fun deleteSpanRange(
            dk: BatchEditConnection,
            editable: Editable?,
            start: Int,
            end: Int,
            inCodePoints: Boolean
        ): Boolean {
            // A null editable or a negative count returns false before any text is read or
            // changed.
            if (editable == null || start < 0 || end < 0) {
                return false
            }

            // Both calls return -1 when the editable has no selection, and that case is rejected
            // just below.
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)

            // Abort if we don't even have a collapsed selection
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var spanStart: Int
            var spanEnd: Int
            // With inCodePoints, start and end count code points before and after the cursor, so a
            // surrogate pair counts as one; otherwise they count chars.
            if (inCodePoints) {
                // Step back over the requested number of code points; -1 marks a bad range
                // or an unpaired surrogate
                spanStart = -1
                var codepointsToSkip = Math.max(start, 0)
                var textLength = editable.length
                if (selectionStart >= 0 && textLength >= selectionStart && codepointsToSkip >= 0) {
                    var charIterator = selectionStart
                    var hasSurrogatePair = false
                    // Example: in "a😀b" with the cursor at 3 and start 1, index 2 is a low
                    // surrogate (pending), then index 1 is its high surrogate, so one code point
                    // is consumed and spanStart becomes 1.
                    while (true) {
                        if (codepointsToSkip == 0) {
                            spanStart = charIterator
                            break
                        }
                        charIterator -= 1
                        // Running off the front of the text with code points still to skip clamps
                        // to 0, unless a low surrogate is still waiting for its high half.
                        if (charIterator < 0) {
                            if (!hasSurrogatePair) {
                                spanStart = 0
                            }
                            break
                        }
                        val currentCharacter = editable[charIterator]
                        if (hasSurrogatePair) {
                            // A low surrogate not preceded by a high one stops the walk with
                            // spanStart still -1.
                            if (!Character.isHighSurrogate(currentCharacter)) {
                                break
                            }
                            codepointsToSkip -= 1
                            hasSurrogatePair = false
                        } else if (!Character.isSurrogate(currentCharacter)) {
                            codepointsToSkip -= 1
                        } else if (Character.isHighSurrogate(currentCharacter)) {
                            // Going backwards, a high surrogate met without a pending low one is
                            // unpaired, so spanStart stays -1.
                            break
                        } else {
                            hasSurrogatePair = true
                        }
                    }
                }

                // Step forward over the requested number of code points
                spanEnd = -1
                var codepointsToSkip1 = Math.max(end, 0)
                textLength = editable.length
                if (selectionEnd >= 0 && textLength >= selectionEnd && codepointsToSkip1 >= 0) {
                    var charIterator = selectionEnd
                    var hasSurrogatePair = false
                    // Example: in "a😀b" with the cursor at 1 and end 1, index 1 is a high
                    // surrogate (pending), index 2 its low half, so spanEnd becomes 3.
                    while (true) {
                        if (codepointsToSkip1 == 0) {
                            spanEnd = charIterator
                            break
                        }
                        // Reaching the end of the text clamps spanEnd to the length unless a high
                        // surrogate is still waiting for its low half.
                        if (charIterator >= textLength) {
                            if (!hasSurrogatePair) {
                                spanEnd = textLength
                            }
                            break
                        }
                        val currentCharacter = editable[charIterator]
                        if (hasSurrogatePair) {
                            if (!Character.isLowSurrogate(currentCharacter)) {
                                break
                            }
                            codepointsToSkip1 -= 1
                            charIterator += 1
                            hasSurrogatePair = false
                        } else if (!Character.isSurrogate(currentCharacter)) {
                            codepointsToSkip1 -= 1
                            charIterator += 1
                        } else if (Character.isLowSurrogate(currentCharacter)) {
                            break
                        } else {
                            charIterator += 1
                            hasSurrogatePair = true
                        }
                    }
                }

                // Abort if the start and/or end values are invalid
                if (spanStart == -1 || spanEnd == -1) {
                    return false
                }
            } else {
                // In char mode both ends are clamped into the text; for example cursor 5 with
                // start 10 gives spanStart 0.
                spanStart = Math.max(selectionStart - start, 0)
                spanEnd = Math.min(selectionEnd + end, editable.length)
            }

            // Only GlyphSpans that overlap or touch the computed range are returned.
            val spans = editable.getSpans(spanStart, spanEnd, GlyphSpan::class.java)

            // If no GlyphSpan is hit, nothing is deleted and false is returned, so plain
            // characters are never removed here.
            if (spans != null && spans.isNotEmpty()) {
                // Expand the span boundaries to contain the whole span(s)
                for (span in spans) {
                    val tempStart = editable.getSpanStart(span)
                    val tempEnd = editable.getSpanEnd(span)
                    // Widens the range to cover every span found; for example range 4..5 hitting a
                    // span at 2..6 deletes 2..6.
                    spanStart = Math.min(tempStart, spanStart)
                    spanEnd = Math.max(tempEnd, spanEnd)
                }
                val deleteStart = Math.max(spanStart, 0)
                val deleteEnd = Math.min(spanEnd, editable.length)

                // Wrapping the delete in a batch edit makes the input method see a single change
                // instead of intermediate states.
                dk.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                dk.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            val result = ArrayList<String>()
            for (protocol in protocols) {
                // HTTP/1.0 is dropped; every other protocol keeps its toString name, such as "h2"
                // or "http/1.1", in the given order.
                if (protocol === HttpProtocol.HTTP_1_0) continue
                result.add(protocol.toString())
            }
            return result
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            // Writes each name as one length byte followed by its UTF-8 bytes, the list format TLS
            // ALPN uses. For example ["h2", "http/1.1"] becomes 0x02 "h2" 0x08 "http/1.1", 12
            // bytes in all.
            val result = DataBuffer()
            for (protocol in protocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reading the full size drains the buffer into a new array.
            return result.readByteArray(result.size)
        }
    }
}

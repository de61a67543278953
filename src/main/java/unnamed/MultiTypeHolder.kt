package unnamed

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.BitSet
import com.airbnb.lottie.network.FileExtension
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Collections
import java.util.HashMap
import kotlin.math.max
import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView
// import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeConstants (not in the tree; only onFailure, not compiled, uses it)

/**
 * Shared callback holder; [kind] selects which behaviour applies to [value].
 */
class MultiTypeHolder : ChannelCallHandler, AdEventListener, Observer {

    val kind: Int

    var value: Any? = null

    constructor(kind: Int, unused: Char) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (protobuf CodedOutputStreamWriter)
    /*
    constructor(output: ProtoOutput) {
        this.kind = 7
        NullChecks.checkNotNull(output, "output")
        this.value = output
        output.writer = this
    }
    */

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) {
        this.kind = 19
        this.value = GestureDetector(context, listener, null)
    }

    constructor(list: ArrayList<*>) {
        this.kind = 29
        this.value = Collections.unmodifiableList(list)
    }

    constructor(view: DragCompareView) {
        this.kind = 13
        Strings.decode("", "")
        this.value = view
    }

    constructor(unused: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                this.value = Any()
            }

            20 -> {
                this.value = HashMap<Any?, Any?>()
            }

            24 -> {
                this.value = BitSet(3)
            }

            else -> {
                this.value = ArrayDeque<Any?>(0)
            }
        }
    }

    constructor(size: Int) {
        this.kind = 23
        this.value = MutableStateFlow(IntArray(size))
    }

    @Throws(IOException::class)
    override fun onMethodCall(call: ChannelCall, result: CallResult) {
        when (this.kind) {
            12 -> {
                return
            }

            else -> {
                val str = call.method as String
                val store = this.value as RestorationData
                when (str) {
                    "get" -> {
                        val bArr = store.data as ByteArray?
                        val hashMap: HashMap<String, Any?> = HashMap()
                        hashMap.put("enabled", true)
                        hashMap.put("data", bArr)
                        result.success(hashMap)
                        return
                    }

                    "put" -> {
                        store.data = call.arguments as ByteArray?
                        result.success(null)
                        return
                    }

                    else -> {
                        (result.callback as Reply).reply(null)
                        return
                    }
                }
            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (FragmentManager permission results, package-private)
    /*
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val permissions = map.keys.toTypedArray()
        val grants = ArrayList(map.values)
        val grantResults = IntArray(grants.size)
        for (i in grants.indices) {
            grantResults[i] = if (grants[i]) 0 else -1
        }
        val fragmentManager = this.value as FragmentManager
        val request = fragmentManager.mLaunchedFragments.pollFirst() as LaunchedFragmentRequest?
        if (request == null) {
            Log.w(
                "FragmentManager",
                "No permissions were requested for $this"
            )
            return
        }
        val fragmentStore = fragmentManager.mFragmentStore
        val who = request.who
        val fragment: Fragment? = fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who"
            )
            return
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
    }
    */

    fun onPageScrollStateChanged(state: Int) {

    }

    fun onPageScrolled(position: Int, positionOffset: Float) {

    }

    fun onPageSelected(position: Int) {

    }

    override fun onTouchEnd() {
        val drawRect = RectF()
        val dragView = this.value as DragCompareView
        dragView.fitMatrix.mapRect(drawRect, dragView.sourceRect)
        val bounds = dragView.imageBounds
        val scaleX = bounds.width() / drawRect.width()
        val scaleY = bounds.height() / drawRect.height()
        var fitScale = 1.0f
        if (scaleX > 1.0f || scaleY > 1.0f) {
            fitScale = max(scaleX, scaleY)
        }
        val tempRect = RectF()
        val scaleFitCenterMatrix = Matrix()
        scaleFitCenterMatrix.setScale(fitScale, fitScale)
        scaleFitCenterMatrix.mapRect(tempRect, drawRect)
        // Pull the scaled image back so that it covers the view bounds.
        val deltaLeft = if (tempRect.left > bounds.left) bounds.left - tempRect.left else 0f
        val deltaX = if (tempRect.right < bounds.right) bounds.right - tempRect.right else deltaLeft
        val deltaTop = if (tempRect.top > bounds.top) bounds.top - tempRect.top else 0f
        val deltaY = if (tempRect.bottom < bounds.bottom) bounds.bottom - tempRect.bottom else deltaTop
        val matrixTempFloats = FloatArray(9)
        val currentMatrix = dragView.fitMatrix
        currentMatrix.getValues(matrixTempFloats)
        val startMatrix = Matrix()
        startMatrix.setValues(matrixTempFloats)
        val endMatrix = Matrix()
        endMatrix.setScale(fitScale, fitScale)
        endMatrix.postTranslate(deltaX, deltaY)
        startMatrix.postConcat(endMatrix)
        AnimatorFactory.animateMatrix(
            currentMatrix,
            startMatrix,
            TypedHolder(this, 10)
        )
    }

    override fun onTouchMove(scale: Float, x: Float, y: Float) {
        val matrixTempFloats = FloatArray(9)
        val dragView = this.value as DragCompareView
        dragView.fitMatrix.getValues(matrixTempFloats)
        val startMatrix = Matrix()
        startMatrix.setValues(matrixTempFloats)
        startMatrix.preScale(scale, scale)
        val endMatrix = Matrix()
        startMatrix.invert(endMatrix)
        val endDrawRect = RectF()
        endMatrix.mapRect(endDrawRect, dragView.imageBounds)
        if (!(UriUtils.minOf(endDrawRect.width(), endDrawRect.height()) <= dragView.tempRect.width())) {
            dragView.tempMatrix.reset()
            dragView.fitMatrix.invert(dragView.tempMatrix)
            val touchPoint = dragView.pointBuffer
            touchPoint[0] = x
            touchPoint[1] = y
            dragView.tempMatrix.mapPoints(touchPoint)
            val mappedPoint = dragView.pointBuffer
            dragView.fitMatrix.preScale(scale, scale, mappedPoint[0], mappedPoint[1])
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Crashlytics settings continuation)
    /*
    override fun then(settings: AppSettings?): Task<Void?> {
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }
        val task = this.value as ReportTask
        ReportController.prepareReports(task.controller as ReportController)
        val controller = task.controller as ReportController
        controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor as WorkerExecutor)
        controller.reportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }
    */

    // not compiled: library factory (FactoryParams/ConfiguredInstance/InstanceConfig are not in the tree); nothing calls it
    /*
    fun create(): Any {
        val params = this.value as FactoryParams
        return ConfiguredInstance(params.config as InstanceConfig, params.callback as InstanceCallback)
    }
    */

    // not compiled: SpecialItem/ItemManager/BusEvent/SessionState/PageRouter/TextUtil are not in the tree; nothing calls it
    /*
    fun onConfirmed() {
        val fragment = this.value as ResultFragment
        if (!fragment.handled) {
            fragment.handled = true
            if (fragment.pendingItem !is SpecialItem) {
                ItemManager.getInstance().submit(fragment.pendingItem)
            } else {
                val busState = EventBus.state
                EventBus.post(BusEvent(EventKind.UPDATED))
                SessionState.reset()
                PageRouter.closeFragment(
                    fragment.activity as BaseActivity,
                    ResultFragment::class.java
                )
            }
            fragment.finishWith(TextUtil.combine("", ""))
        }
    }
    */

    // not compiled: nothing calls it; EditFragment, RetakeConstants/RetakeState/StatType are not in the tree
    /*
    fun onFailure() {
        when (this.kind) {
            14 -> {
                val editFragment = this.value as EditFragment
                editFragment.hideLoading()
                editFragment.refreshUi()
            }

            else -> {
                (this.value as RetakeFragment).hideLoading()
                val retakeKey = RetakeConstants.KEY
                RetakeState.INSTANCE.failed = true
                val statType = StatType.PV
                Analytics.logEvent(
                    "AIRetake_Fail"
                )
            }
        }
    }
    */

    // the permission tip's button (RationaleDialogFragment)
    fun onAction() {
        when (this.kind) {
            17 -> FeedbackHelper.handle(this.value as FeedbackActivity)
            // kept as it was, not compiled: nothing builds this holder for the home screen's tip (PageRouter exists nowhere)
            // else -> PageRouter.onMainAction(this.value as MainActivity)
        }
    }

    // not compiled: library object pool of pair entries (PooledEntry not in the tree); nothing calls it
    /*
    @Suppress("UNCHECKED_CAST")
    @Synchronized // 添加同步锁
    fun release(entry: PooledEntry) {
        entry.first = null
        entry.second = null
        (this.value as ArrayDeque<PooledEntry>).offer(entry)
    }
    */

    // not compiled: Flutter binary-message handler (MessageReceiver not in the tree); nothing calls it
    /*
    fun onMessage(message: ByteBuffer, reply: Reply) {
        MessageCodec.decode(message)
        this.value as MessageReceiver
    }
    */

    /** Kind 3: AdUnlockFragment's reward (the rewarded ad was watched): its item is unlocked. */
    override fun markStarted() {
        val fragment = this.value as AdUnlockFragment
        if (fragment.isPurchased) {
            return
        }
        fragment.isPurchased = true
        val item = fragment.storeFunction
        if (item != null) {
            ResourceRepository.getInstance().refreshItem(item)
        }
    }

    fun onTouchEvent(event: MotionEvent) {
        (this.value as GestureDetector).onTouchEvent(event)
    }

    fun setFlag(index: Int, enabled: Boolean) {
        val flags = this.value as BitSet
        if (enabled) {
            flags.set(index)
            return
        }
        flags.clear(index)
    }

    @Suppress("UNCHECKED_CAST")
    fun getFloatValue(view: View, str: String): Float {
        val hashMap = this.value as HashMap<View, HashMap<String, FloatArray>>
        if (hashMap.containsKey(view)) {
            val stringFloatArrayHashMap = hashMap[view]
            if (stringFloatArrayHashMap != null && stringFloatArrayHashMap.containsKey(str)) {
                val floatArray = stringFloatArrayHashMap[str]
                if (floatArray != null && floatArray.size > 0) {
                    return floatArray[0]
                }
            }
        }
        return Float.NaN
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(
        str: String,
        inputStream: InputStream,
        extension: FileExtension
    ): File {
        val fileName = cacheFileName(
            str,
            extension,
            true
        )
        val file = File(
            cacheDir(),
            fileName
        )
        inputStream.use { inputStream2 ->
            FileOutputStream(file).use { fileOutputStream ->
                val bArr = ByteArray(1024)
                while (true) {
                    val read = inputStream2.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                }
                fileOutputStream.flush()
            }
        }
        return file
    }

    fun cacheDir(): File {
        val cacheContext = this.value as Context
        val file = File(
            cacheContext.cacheDir,
            "lottie_network_cache"
        )
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (protobuf group writer)
    /*
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any, schema: ProtoSchema) {
        val protoMessage = message as ProtoMessageBase
        val output = this.value as ProtoOutput
        output.writeTag(fieldNumber, 3)
        schema.writeTo(protoMessage, output.writer)
        output.writeTag(fieldNumber, 4)
    }
    */

    fun findCachedFile(str: String): File? {
        return File(
            cacheDir(),
            cacheFileName(
                str,
                FileExtension.JSON,
                false
            )
        ).takeIf { it.exists() }
            ?: File(
                cacheDir(),
                cacheFileName(
                    str,
                    FileExtension.ZIP,
                    false
                )
            ).takeIf { it.exists() }
            /* GZIP cache files (a newer Lottie; this one knows JSON and ZIP only):
            ?: File(cacheDir(), cacheFileName(
                str,
                CacheExtension.GZIP,
                false
            )).takeIf { it.exists() }
            */
    }

    override fun onTouchStart(event: MotionEvent, x: Float, y: Float) {
        if (event.getPointerCount() == 1) {
            return
        }
        (this.value as DragCompareView).fitMatrix.postTranslate(x, y)
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room InvalidationTracker versions on a kotlinx StateFlow; the library below)
    /*
    fun incrementVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            do {
                val state = this.value as MutableState
                var expected: Any? = state.readState()
                val tableIdArray = expected as IntArray
                val currentTableIds = IntArray(tableIdArray.size)
                for (index in tableIdArray.indices) {
                    currentTableIds[index] =
                        if (tableIds.contains(index)) tableIdArray[index] + 1 else tableIdArray[index]
                }
                val nullSymbol = FlowSymbols.NULL
                if (expected == null) {
                    expected = nullSymbol
                }
            } while (!state.updateState(expected, currentTableIds))
        }
    }
    */

    fun incrementVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            val state = this.value as MutableStateFlow<IntArray>
            do {
                val expected = state.value
                val currentTableIds = IntArray(expected.size) { if (tableIds.contains(it)) expected[it] + 1 else expected[it] }
            } while (!state.compareAndSet(expected, currentTableIds))
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (StateFlow.collect; the library below)
    /*
    suspend fun collect(collector: ValueCollector) {
        (this.value as MutableState).collect(collector)
        throw FlowStateException(6)
    }
    */

    suspend fun collect(collector: FlowCollector<IntArray>): Nothing {
        (this.value as MutableStateFlow<IntArray>).collect(collector)
    }

    companion object {
        @JvmField
        val DEFAULT = MultiTypeHolder(
            /* kind = */ 1,
            '\u0000'
        )

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled
        /*
        @JvmStatic
        fun fromSource(source: ModelSource): LoadedModel {
            CallResult(18)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
        */

        @JvmStatic
        fun cacheFileName(
            str: String,
            type: FileExtension,
            isTemp: Boolean
        ): String {
            var extension = type.extension
            if (isTemp) {
                extension = ".temp".plus(extension)
            }
            var name = str.replace(Regex("\\W+"), "")
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return "lottie_cache_" + name + extension
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val sb = StringBuilder()
                for (b in bytes) {
                    sb.append(
                        String.format(
                            "%02x",
                            b
                        )
                    )
                }
                name = sb.toString()
            }
            return "lottie_cache_" + name + extension
        }

        @JvmStatic
        fun ofCollectionItem(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): MultiTypeHolder {
            return MultiTypeHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    false,
                    selected
                ), 2
            )
        }
    }
}

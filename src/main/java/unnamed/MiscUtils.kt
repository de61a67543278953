package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.random.Random
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.Continuation
import a.bd.jniutils.HumanDetectionUtils
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup
import dev.hardstone.decode.Decoder
import org.json.JSONException
import org.json.JSONObject
import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication
import java.io.IOException
import kotlin.math.pow

abstract class MiscUtils {

    abstract fun setHasShadow(hasShadow: Boolean)

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod?

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>

    abstract fun isReady(): Boolean

    abstract fun getDrawingRect(): Rect

    companion object {
        @JvmField
        val CAT02_MATRIX = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val INVERSE_CAT02_MATRIX = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        @JvmField
        val D65_WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val SRGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val STATE_FLAGS = BooleanArray(3)

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room performBlocking; Room 2.2.5 below)
        /*
        @JvmStatic
        fun executeTransaction(
            workDatabase: WorkDatabase2,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: UnaryBlock
        ): Any? {
            workDatabase.assertAccessAllowed()
            workDatabase.assertNoActiveTransaction()
            val transactionStateMachine = TransactionStateMachine(null, block, workDatabase, inTransaction, isReadOnly)
            return ListenerHolder.run(transactionStateMachine)
        }
        */

        @JvmStatic
        fun executeTransaction(
            workDatabase: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (RoomDatabase) -> Any?
        ): Any? {
            workDatabase.assertNotMainThread()
            workDatabase.assertNotSuspendingTransaction()
            return if (inTransaction) workDatabase.runInTransaction(Callable { block(workDatabase) }) else block(workDatabase)
        }

        @JvmStatic
        fun performBlocking(workDatabase: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (RoomDatabase) -> Any?): Any? =
            executeTransaction(workDatabase, isReadOnly, inTransaction, block)

        // Resumable state machine: the frame's label selects the step to continue from.
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room performSuspending)
        /*
        @JvmStatic
        fun withTransaction(
            database: WorkDatabase2,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: UnaryBlock,
            continuation: Continuation3
        ): Any? {
            var readOnly = isReadOnly
            var transaction = inTransaction
            val frame = if (continuation is TransactionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                TransactionContinuation(continuation)
            }
            var result = frame.result
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val targetDatabase: WorkDatabase2
            val targetBlock: UnaryBlock
            when (frame.label) {
                0 -> {
                    Analytics2.throwOnFailure(result)
                    if (database.usesLegacyMode() && database.isOpenForUse() && database.hasOpenHelper()) {
                        val roomTransactionLambda = RoomTransactionLambda(null, block, database, transaction, readOnly)
                        frame.label = 1
                        val outcome = database.useConnection(readOnly, roomTransactionLambda, frame)
                        if (outcome === suspended) {
                            return suspended
                        }
                        return outcome
                    }
                    frame.database = database
                    frame.block = block
                    frame.isReadOnly = readOnly
                    frame.inTransaction = transaction
                    frame.label = 2
                    val context = resolveContext(database, transaction, frame)
                    if ((context as Any) === suspended) {
                        return suspended
                    }
                    targetDatabase = database
                    targetBlock = block
                    result = context
                }
                1 -> {
                    Analytics2.throwOnFailure(result)
                    return result
                }
                2 -> {
                    transaction = frame.inTransaction
                    readOnly = frame.isReadOnly
                    targetBlock = frame.block as UnaryBlock
                    targetDatabase = frame.database
                    Analytics2.throwOnFailure(result)
                }
                3 -> {
                    Analytics2.throwOnFailure(result)
                    return result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val context = result as ExecutionContext
            val continuationRunner = ContinuationRunner(null, targetBlock, targetDatabase, readOnly, transaction)
            frame.database = null
            frame.block = null
            frame.label = 3
            val outcome = CoreSupport.withContext(context, continuationRunner, frame)
            if (outcome !== suspended) {
                return outcome
            }
            return suspended
        }
        */

        @JvmStatic
        fun detectHumans(context: Context?, bitmap: Bitmap?): FloatArray? {
            if (context != null && BitmapUtils2.isUsableBitmap(bitmap)) {
                val handle: Long = try {
                    val absolutePath = context
                        .getFileStreamPath(CoreSupport.decode("", ""))
                        .absolutePath
                    HumanDetectionUtils.a.a(
                        context, getAllJson(context.assets, CoreSupport.decode("", "")),
                        absolutePath
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                val detector = HumanDetectionUtils.a
                val runDetection = detector.run(handle, bitmap)
                if (handle != 0L) {
                    detector.release(handle)
                }
                return runDetection
            }
            return null
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room query; Room 2.2.5 below)
        /*
        @JvmStatic
        fun queryCursor(db: WorkDatabase2, query: QueryObject?): Cursor {
            db.assertAccessAllowed()
            db.assertNoActiveTransaction()
            return db.openHelper().writableDatabase.query(query)
        }
        */

        @JvmStatic
        fun queryCursor(db: RoomDatabase, query: SupportSQLiteQuery?): Cursor {
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            return db.openHelper.writableDatabase.query(query)
        }

        @JvmStatic
        fun parseLegacyItem(json: JSONObject?): ParsedResourceItem? {
            if (json == null) {
                return null
            }
            val item = ParsedResourceItem()
            item.isLegacy = true
            try {
                if (json.has(CoreSupport.decode("", ""))) {
                    item.itemId = json.getInt(CoreSupport.decode("", ""))
                    val code = json.getInt(CoreSupport.decode("", ""))
                    item.details.info.code = code.toString()
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.group = json.getInt(CoreSupport.decode("", ""))
                    item.applyGroup(item.group)
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    var name = json.getString(CoreSupport.decode("", ""))
                    var description = json.getString(CoreSupport.decode("", ""))
                    if (item.itemId == 0) {
                        name = CoreSupport.decode("", "")
                        val application = AiPhotoEditorApplication.instance
                        description = application!!.resources.getString(R.string.t8)
                    }
                    item.details.info.description = description
                    item.applyName(name)
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    Color.parseColor(json.getString(CoreSupport.decode("", "")))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    Color.parseColor(json.getString(CoreSupport.decode("", "")))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.details.info.text = json.getString(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.count = json.getInt(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    val type = json.getInt(CoreSupport.decode("", ""))
                    if (type == 2 || type == 1) {
                        item.applyFlag(true)
                    }
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    val path: String? = json.getString(CoreSupport.decode("", ""))
                    item.path = path
                    if (path != null) {
                        item.details.hasPath = true
                    }
                    if (path != null) {
                        val lastIndexOf = path.lastIndexOf(CoreSupport.decode("", ""))
                        item.applyFileName(if (lastIndexOf >= 0) path.substring(lastIndexOf + 1) else path)
                    }
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.extraValue = json.getString(CoreSupport.decode("", ""))
                    return item
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return item
        }

        @JvmStatic
        fun parseItem(json: JSONObject?): ParsedResourceItem? {
            if (json == null) {
                return null
            }
            if (json.has(CoreSupport.decode("", "")) && Build.VERSION.SDK_INT < json.optInt(
                    CoreSupport.decode("", "")
                )
            ) {
                return null
            }
            val item = ParsedResourceItem()
            try {
                if (json.has(CoreSupport.decode("", ""))) {
                    item.itemId = json.getInt(CoreSupport.decode("", ""))
                    val code = json.getInt(CoreSupport.decode("", ""))
                    item.details.info.code = code.toString()
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.group = json.getInt(CoreSupport.decode("", ""))
                    item.applyGroup(item.group)
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    val title = json.getString(CoreSupport.decode("", ""))
                    item.title = title
                    item.details.info.label = title
                    item.applyName(json.getString(CoreSupport.decode("", "")))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.count = json.getInt(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    Color.parseColor(json.getString(CoreSupport.decode("", "")))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    Color.parseColor(json.getString(CoreSupport.decode("", "")))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.details.info.enabled = json.getBoolean(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.details.info.tag = json.getString(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    val path: String? = json.getString(CoreSupport.decode("", ""))
                    item.path = path
                    if (path != null) {
                        item.details.hasPath = true
                    }
                    item.applyFlag(true)
                    if (path != null) {
                        val lastIndexOf = path.lastIndexOf(CoreSupport.decode("", ""))
                        item.applyFileName(if (lastIndexOf >= 0) path.substring(lastIndexOf + 1) else path)
                    }
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.primaryFlag = json.getBoolean(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.secondaryFlag = json.getBoolean(CoreSupport.decode("", ""))
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    val type = json.getInt(CoreSupport.decode("", ""))
                    if (type == 2 || type == 1) {
                        item.applyFlag(true)
                    }
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.details.info.score = json.getInt(CoreSupport.decode("", ""))
                } else {
                    item.details.info.score = Random.nextInt(10, 101)
                }
                if (json.has(CoreSupport.decode("", ""))) {
                    item.extraValue = json.getString(CoreSupport.decode("", ""))
                    return item
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return item
        }

        @JvmStatic
        fun reverseBytes(i: Int): Int {
            return (0xff and i shl 24) or
                    (0xffffff.inv() and i ushr 24) or
                    (0xff00 and i shl 8) or
                    (0xff0000 and i ushr 8)
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin startCoroutineUninterceptedOrReturn, below)
        /*
        @JvmStatic
        fun runWithReceiver(block: BinaryBlock, receiver: Any?, continuation: Continuation<Any?>): Any? {
            val context = continuation.context
            val wrapped = if (context === EmptyContext.INSTANCE) {
                EmptyReceiverContinuation(continuation)
            } else {
                ReceiverContinuationWithContext(continuation, context)
            }
            return block.invoke(receiver, wrapped)
        }
        */

        @JvmStatic
        fun runWithReceiver(block: suspend (Any?) -> Any?, receiver: Any?, continuation: Continuation<Any?>): Any? {
            return block.startCoroutineUninterceptedOrReturn(receiver, continuation)
        }

        @JvmStatic
        fun lightnessBaseline(): Float {
            return 100f * ((50f + 16f).toDouble() / 116.0).pow(
                3.0
            ).toFloat()
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx Job(), below)
        /*
        @JvmStatic
        fun createDefaultViewState(): ViewState2 {
            val state = ViewState2(true)
            state.setParent(null)
            return state
        }
        */

        @JvmStatic
        fun createDefaultViewState(): CompletableJob = Job(null)

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin Random(seed), below)
        /*
        @JvmStatic
        fun seedXorshift(seed: Long): BitmapUtils2 {
            val low = seed.toInt()
            val high = (seed shr 32).toInt()
            return BitmapUtils2().also {
                val inverted = low.inv()
                it.state0 = low
                it.state1 = high
                it.state2 = 0
                it.state3 = 0
                it.state4 = inverted
                it.addend = (low shl 10) xor (high ushr 4)
                require(low or high or inverted != 0) { "Initial state must have at least one non-zero element." }
                for (round in 0..63) {
                    it.advance()
                }
            }
        }
        */

        @JvmStatic
        fun seedXorshift(seed: Long): Random = Random(seed)

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin Random.Default, below)
        /*
        @JvmStatic
        fun createRandomSource(): RandomSource {
            return RandomSource(null)
        }
        */

        @JvmStatic
        fun createRandomSource(): Random = Random.Default

        @JvmStatic
        fun containsLetter(input: String): Boolean {
            var i = 0
            while (i < input.length) {
                val c = input[i]
                if (c.code < 128) {
                    if (Character.isLetter(
                            c
                        )
                    ) {
                        return true
                    }
                } else {
                    return true
                }
                i++
            }
            return false
        }

        @JvmStatic
        fun regionMatches(
            bytes: ByteArray,
            offset: Int,
            otherOffset: Int,
            other: ByteArray,
            size: Int
        ): Boolean {
            var index = 0
            while (index < size) {
                if (bytes[index + offset] != other[index + otherOffset]) {
                    return false
                }
                index++
            }
            return true
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.serialization)
        /*
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptorArg>,
            builderAction: UnaryBlock
        ): SerialDescriptorImpl {
            return if (TextChecks.isBlank(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else {
                val builder = SerialDescriptorBuilder(serialName)
                builderAction.invoke(builder)
                SerialDescriptorImpl(
                    serialName,
                    GravityMode.CENTER_HORIZONTAL,
                    builder.elementNames.size,
                    ArrayConversions.toList(typeParameters),
                    builder
                )
            }
        }
        */

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.serialization)
        /*
        @JvmStatic
        fun buildStructureDescriptor(
            serialName: String,
            kind: MathUtils,
            builderActions: Array<SerialDescriptorArg>,
            builderAction: UnaryBlock
        ): SerialDescriptorImpl {
            return if (TextChecks.isBlank(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else if (kind == GravityMode.CENTER_HORIZONTAL) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            } else {
                val builder = SerialDescriptorBuilder(serialName)
                builderAction.invoke(builder)
                SerialDescriptorImpl(
                    serialName,
                    kind,
                    builder.elementNames.size,
                    ArrayConversions.toList(builderActions),
                    builder
                )
            }
        }
        */

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.serialization)
        /*
        @JvmStatic
        fun buildDescriptorWithoutBuilder(
            serialName: String,
            kind: MathUtils,
            builderActions: Array<SerialDescriptorArg>
        ): SerialDescriptorImpl {
            return if (TextChecks.isBlank(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else if (kind == GravityMode.CENTER_HORIZONTAL) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            } else {
                val builder = SerialDescriptorBuilder(serialName)
                SerialDescriptorImpl(
                    serialName,
                    kind,
                    builder.elementNames.size,
                    ArrayConversions.toList(builderActions),
                    builder
                )
            }
        }
        */

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ConstraintLayout Optimizer.checkMatchParent, package-private)
        /*
        @JvmStatic
        fun matchParentSize(container: ConstraintWidgetContainer, system: LinearSystem2, widget: ConstraintWidget) {
            widget.horizontalResolution = -1
            widget.verticalResolution = -1
            val horizontalBehaviour = container.dimensionBehaviors[0]
            val wrapContent = DimensionBehaviour.WRAP_CONTENT
            if (horizontalBehaviour != wrapContent && widget.dimensionBehaviors[0] === DimensionBehaviour.MATCH_PARENT) {
                val leftAnchor = widget.leftAnchor
                val left = leftAnchor.margin
                val containerWidth = container.currentWidth()
                val rightAnchor = widget.rightAnchor
                val right = containerWidth - rightAnchor.margin
                leftAnchor.solverVariable = system.createObjectVariable(leftAnchor)
                rightAnchor.solverVariable = system.createObjectVariable(rightAnchor)
                system.addEquality(leftAnchor.solverVariable, left)
                system.addEquality(rightAnchor.solverVariable, right)
                widget.horizontalResolution = 2
                widget.x = left
                val width = right - left
                widget.width = width
                val minWidth = widget.minWidth
                if (width < minWidth) {
                    widget.width = minWidth
                }
            }
            if (container.dimensionBehaviors[1] != wrapContent && widget.dimensionBehaviors[1] === DimensionBehaviour.MATCH_PARENT) {
                val topAnchor = widget.topAnchor
                val top = topAnchor.margin
                val containerHeight = container.currentHeight()
                val bottomAnchor = widget.bottomAnchor
                val bottom = containerHeight - bottomAnchor.margin
                topAnchor.solverVariable = system.createObjectVariable(topAnchor)
                bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor)
                system.addEquality(topAnchor.solverVariable, top)
                system.addEquality(bottomAnchor.solverVariable, bottom)
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baselineAnchor = widget.baselineAnchor
                    baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor)
                    system.addEquality(baselineAnchor.solverVariable, widget.baselineDistance + top)
                }
                widget.verticalResolution = 2
                widget.y = top
                val height = bottom - top
                widget.height = height
                val minHeight = widget.minHeight
                if (height < minHeight) {
                    widget.height = minHeight
                }
            }
        }
        */

        @JvmStatic
        fun checkBounds(l: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > l || l - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    StringBuilder("size=").append(l).append(" offset=").append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return if (value < min) {
                min
            } else if (value > max) max else value
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw java.lang.IndexOutOfBoundsException(
                    ColorMath.formatMessage(
                        toIndex,
                        size,
                        "toIndex (",
                        ") is greater than size (",
                        ")."
                    )
                )
            }
        }

        @JvmStatic
        fun newRequestParams(
            baseHost: Any?,
            s: String?,
            s2: String?
        ): RequestParams {
            return RequestParams(baseHost, s, s2)
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room DBUtil.dropFtsSyncTriggers; Room 2.2.5 below)
        /*
        @JvmStatic
        fun dropFtsSyncTriggers(connection: SqlConnection) {
            val names = ListBuilders.newBuilder()
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.step()) {
                    names.add(statement.getText(0))
                }
            }
            for (entry in ListBuilders.build(names)) {
                val name = entry as String
                if (StringUtils.startsWith(
                        name,
                        "room_fts_content_sync_",
                        false
                    )
                ) {
                    SqlExecutor.execSQL(connection, "DROP TRIGGER IF EXISTS $name")
                }
            }
        }
        */

        @JvmStatic
        fun dropFtsSyncTriggers(connection: SupportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(connection)
        }

        @JvmStatic
        fun hasFlags(value: Int, flags: Int): Boolean {
            return value and flags == flags
        }

        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View?): View? {
            if (view is ViewGroup) {
                val viewGroup = view as ViewGroup
                val childCount = viewGroup.childCount
                for (index in 0 until childCount) {
                    val findViewById = viewGroup.getChildAt(index).findViewById<View>(id)
                    if (findViewById != null) {
                        return findViewById
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getAllJson(manager: AssetManager, name: String): String? {
            try {
                if (Decoder.a) {
                    return Decoder.getAllJsonNative(manager, name)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return null
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Room transaction dispatcher; Room 2.2.5 executors below)
        /*
        @JvmStatic
        fun resolveContext(d: WorkDatabase2, inTransaction: Boolean, continuation: Continuation3): ExecutionContext {
            return if (d.usesLegacyMode()) {
                if (continuation.context.lookup(Codecs.DEFAULT_CODEC) != null) {
                    throw ClassCastException()
                }
                if (inTransaction) {
                    d.transactionContext ?: run {
                        NullChecks.throwUninitialized("transactionContext")
                        throw NullPointerException()
                    }
                } else {
                    (d.coroutineScope ?: run {
                        NullChecks.throwUninitialized("coroutineScope")
                        throw NullPointerException()
                    }).context
                }
            } else {
                (d.coroutineScope ?: run {
                    NullChecks.throwUninitialized("coroutineScope")
                    throw NullPointerException()
                }).context
            }
        }
        */

        @JvmStatic
        fun resolveContext(d: RoomDatabase, inTransaction: Boolean): CoroutineContext =
            (if (inTransaction) d.transactionExecutor else d.queryExecutor).asCoroutineDispatcher()

        // inlined copy of androidx lifecycleScope (its class is not in the app): the library below
        /*
        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleJobScope {
            return ViewUtils2.scopeFor(
                owner.lifecycle
            )
        }
        */

        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun <T : View> findChildViewById(id: Int, view: View?): T? = findViewByIdRecursive(id, view) as T?

        @JvmStatic
        fun labToArgb(f: Float): Int {
            if (f < 1.0f) {
                return Color.BLACK
            }
            return if (f > 99.0f) {
                Color.WHITE
            } else {
                val scaled = (f + 16.0f) / 116.0f
                val yComponent = if (f > 8.0f) {
                    scaled * (scaled * scaled)
                } else {
                    f / 903.2963f
                }
                val aboveEpsilon = scaled * (scaled * scaled) > 0.008856452f
                val xComponent = if (aboveEpsilon) {
                    scaled * (scaled * scaled)
                } else {
                    ((scaled * 116.0f) - 16.0f) / 903.2963f
                }
                val zComponent = if (!aboveEpsilon) {
                    ((scaled * 116.0f) - 16.0f) / 903.2963f
                } else {
                    scaled * (scaled * scaled)
                }
                ColorUtils.xyzToArgb(
                    xComponent * D65_WHITE_POINT[0],
                    yComponent * D65_WHITE_POINT[1],
                    zComponent * D65_WHITE_POINT[2]
                )
            }
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin intercepted(), below)
        /*
        @JvmStatic
        fun wrapContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            val base = continuation as? Continuation3
            if (base != null) {
                val existing = base.interceptedContinuation
                if (existing == null) {
                    val entry = base.context.lookup(Message2.DISPATCHER_KEY) as ContextEntry?
                    val wrapped: Continuation<Any?> = if (entry != null) {
                        DispatchedWrapper(entry as TaskDispatcher, base)
                    } else {
                        base
                    }
                    base.interceptedContinuation = wrapped
                    return wrapped
                }
                return existing
            }
            return continuation
        }
        */

        @JvmStatic
        fun wrapContinuation(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

        @JvmStatic
        fun toLinearLuminance(i: Int): Float {
            val normalized = i.toFloat() / 255.0f
            return 100.0f * if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin IntRange.random(), below)
        /*
        @JvmStatic
        fun nextRandomInt(range: IntSpan): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var start = range.first
            var end = range.last
            if (end < Int.MAX_VALUE) {
                end++
                return RandomHolder.source.nextInt(start, end)
            }
            if (start > Int.MIN_VALUE) {
                start--
                return RandomHolder.source.nextInt(start, end) + 1
            }
            return RandomHolder.source.nextInt()
        }
        */

        @JvmStatic
        fun nextRandomInt(range: IntRange): Int = range.random(Random.Default)
    }

}

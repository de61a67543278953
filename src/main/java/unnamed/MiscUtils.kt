package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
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
import kotlinx.coroutines.withContext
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

    abstract fun setHasShadow(z: Boolean)

    abstract fun setEnabledState(z: Boolean)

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

        // The suspending form: the block runs in a transaction on the database's own executor.
        @JvmStatic
        suspend fun withTransaction(
            database: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (RoomDatabase) -> Any?
        ): Any? {
            return withContext(resolveContext(database, inTransaction)) {
                executeTransaction(database, isReadOnly, inTransaction, block)
            }
        }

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

        @JvmStatic
        fun queryCursor(db: RoomDatabase, query: SupportSQLiteQuery?): Cursor {
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            return db.openHelper.writableDatabase.query(query)
        }

        @JvmStatic
        fun parseLegacyItem(json: JSONObject?): ResourceItem? {
            if (json == null) {
                return null
            }
            val item = ResourceItem()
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
        fun parseItem(json: JSONObject?): ResourceItem? {
            if (json == null) {
                return null
            }
            if (json.has(CoreSupport.decode("", "")) && Build.VERSION.SDK_INT < json.optInt(
                    CoreSupport.decode("", "")
                )
            ) {
                return null
            }
            val item = ResourceItem()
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

        @JvmStatic
        fun createDefaultViewState(): CompletableJob {
            return Job(null)
        }

        @JvmStatic
        fun seedXorshift(seed: Long): Random {
            return Random(seed)
        }

        @JvmStatic
        fun createRandomSource(): Random {
            return Random.Default
        }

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
                    "toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }

        @JvmStatic
        fun newRequestParams(
            baseHost: Any?,
            s: String?,
            s2: String?
        ): RequestParams {
            return RequestParams(baseHost, s, s2, null, null, null)
        }

        @JvmStatic
        fun dropFtsSyncTriggers(connection: SupportSQLiteDatabase) {
            val names = ArrayList<String>()
            connection.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0))
                }
            }
            for (entry in names) {
                val name = entry
                if (StringUtils.startsWith(
                        name,
                        "room_fts_content_sync_",
                        false
                    )
                ) {
                    connection.execSQL("DROP TRIGGER IF EXISTS $name")
                }
            }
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

        @JvmStatic
        fun resolveContext(d: RoomDatabase, inTransaction: Boolean): CoroutineContext {
            return if (inTransaction) {
                d.transactionExecutor.asCoroutineDispatcher()
            } else {
                d.queryExecutor.asCoroutineDispatcher()
            }
        }

        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            return owner.lifecycleScope
        }

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = lifecycleScope(owner)

        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = lifecycleScope(owner)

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
                androidx.core.graphics.ColorUtils.XYZToColor(
                    (xComponent * D65_WHITE_POINT[0]).toDouble(),
                    (yComponent * D65_WHITE_POINT[1]).toDouble(),
                    (zComponent * D65_WHITE_POINT[2]).toDouble()
                )
            }
        }

        @JvmStatic
        fun wrapContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            return continuation.intercepted()
        }

        @JvmStatic
        fun toLinearLuminance(i: Int): Float {
            val normalized = i.toFloat() / 255.0f
            return 100.0f * if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun nextRandomInt(range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var start = range.first
            var end = range.last
            if (end < Int.MAX_VALUE) {
                end++
                return Random.Default.nextInt(start, end)
            }
            if (start > Int.MIN_VALUE) {
                start--
                return Random.Default.nextInt(start, end) + 1
            }
            return Random.Default.nextInt()
        }
    }

}

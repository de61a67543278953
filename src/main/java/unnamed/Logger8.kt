package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.window import of loadEmbeddingExtension below)
/*
import androidx.window.extensions.embedding.ActivityEmbeddingComponent
*/
import com.bumptech.glide.load.ImageHeaderParser
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.regex.Pattern
import photoeditor.ai.photo.editor.photoeditorpro.work.FreeTrialAlertWork
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingResult
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException

/**
 * Base type of the work manager, which also holds a set of shared static helpers
 * (channel creation, texture coordinates, billing product parsing, image header checks and more).
 */
abstract class Logger8 {

    abstract fun applyOption(value: Boolean)

    abstract fun applySecondaryOption(value: Boolean)

    abstract fun reset()

    abstract fun applyValue(value: Int)

    abstract fun isActive(): Boolean

    /**
     * Enqueues a single work request unless its work was already enqueued.
     *
     * @param request The work request to enqueue
     */
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManagerImpl.enqueue)
    /*
    open fun enqueue(request: WorkRequest?) {
        val list = ViewUtils2.listOf(request)
        val manager = this as WorkManagerImpl
        if (list.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = WorkContinuation(manager, list)
        if (!continuation.enqueued) {
            OperationLauncher.launch(
                    manager.configuration.tracer,
                    "EnqueueRunnable_KEEP",
                    (manager.taskExecutor as TaskExecutorImpl).serialExecutor as SerialExecutor,
                    DispatchRunnable(continuation, 16))
        } else {
            val logger = TypedHandler.getInstance()
            val s = "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            logger.log(WorkContinuation.TAG, s)
        }
    }
    */

    companion object {
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx JobSupport state symbols)
        /*
        @JvmField
        val COMPLETING_ALREADY = TaggedObject("COMPLETING_ALREADY", 27)

        @JvmField
        val COMPLETING_WAITING_CHILDREN = TaggedObject("COMPLETING_WAITING_CHILDREN", 27)

        @JvmField
        val COMPLETING_RETRY = TaggedObject("COMPLETING_RETRY", 27)

        @JvmField
        val TOO_LATE_TO_CANCEL = TaggedObject("TOO_LATE_TO_CANCEL", 27)

        @JvmField
        val SEALED = TaggedObject("SEALED", 27)

        @JvmField
        val EMPTY_INACTIVE = EmptyState(false)

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)
        */

        @JvmField
        val texCoordsDefault = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f)

        @JvmField
        val texCoordsRot90 = floatArrayOf(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)

        @JvmField
        val texCoordsRot180 = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)

        @JvmField
        val texCoordsRot270 = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f)

        /**
         * Appends a readable form of a value, expanding arrays and guarding against self-referencing arrays.
         *
         * @param sb Target builder
         * @param obj Value to append
         * @param seenSet Arrays currently being appended
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (SLF4J MessageFormatter.deeplyAppendParameter)
        /*
        @JvmStatic
        fun appendValue(sb: StringBuilder, obj: Any?, seenSet: HashMap<Any?, Any?>) {
            if (obj == null) {
                sb.append("null")
                return
            }
            val objClass = obj.javaClass
            if (!objClass.isArray) {
                try {
                    sb.append(obj.toString())
                } catch (throwable: Throwable) {
                    DescriptorFactory.warn("SLF4J: Failed toString() invocation on an object of type [" + objClass.name + "]", throwable)
                    sb.append("[FAILED toString()]")
                }
                return
            }
            if (obj is BooleanArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is ByteArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i].toInt())
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is CharArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is ShortArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i].toInt())
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is IntArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is LongArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is FloatArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else if (obj is DoubleArray) {
                sb.append('[')
                val len = obj.size
                for (i in 0 until len) {
                    sb.append(obj[i])
                    if (i != len - 1) {
                        sb.append(", ")
                    }
                }
                sb.append(']')
            } else {
                val array = obj as Array<*>
                sb.append('[')
                if (!seenSet.containsKey(array)) {
                    seenSet.put(array, null)
                    val len = array.size
                    for (i in 0 until len) {
                        appendValue(sb, array[i], seenSet)
                        if (i != len - 1) {
                            sb.append(", ")
                        }
                    }
                    seenSet.remove(array)
                } else {
                    sb.append("...")
                }
                sb.append(']')
            }
        }
        */

        /**
         * Reports an error to the current thread's uncaught exception handler,
         * wrapping errors of unexpected types first.
         *
         * @param be The error, may be null
         */
        @JvmStatic
        fun reportError(be: Throwable?) {
            val error: Throwable
            if (be == null) {
                error = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (be is OnErrorNotImplementedException
                    || be is IllegalStateException
                    || be is NullPointerException
                    || be is IllegalArgumentException
                    || be is CompositeException) {
                error = be
            } else {
                error = StateException(be)
            }

            // Causes the current Thread's UncaughtExceptionHandler to be triggered.
            error.printStackTrace()

            val t = Thread.currentThread()
            t.uncaughtExceptionHandler.uncaughtException(t, error)
        }

        /**
         * Gets texture coordinates.
         *
         * @param rotationMode rotationMode value
         * @param flipH Whether to flip horizontally
         * @param flipV Whether to flip vertically
         * @return float array
         */
        @JvmStatic
        fun getTexCoords(rotationMode: Int, flipH: Boolean, flipV: Boolean): FloatArray {
            var rotatedCoords: FloatArray

            when (ListUtils.levelOf(rotationMode)) {
                1 -> rotatedCoords = texCoordsRot90
                2 -> rotatedCoords = texCoordsRot180
                3 -> rotatedCoords = texCoordsRot270
                else -> rotatedCoords = texCoordsDefault
            }

            if (flipH) {
                rotatedCoords = floatArrayOf(
                        invertFlag(rotatedCoords[0]), rotatedCoords[1],
                        invertFlag(rotatedCoords[2]), rotatedCoords[3],
                        invertFlag(rotatedCoords[4]), rotatedCoords[5],
                        invertFlag(rotatedCoords[6]), rotatedCoords[7]
                )
            }

            if (flipV) {
                rotatedCoords = floatArrayOf(
                        rotatedCoords[0], invertFlag(rotatedCoords[1]),
                        rotatedCoords[2], invertFlag(rotatedCoords[3]),
                        rotatedCoords[4], invertFlag(rotatedCoords[5]),
                        rotatedCoords[6], invertFlag(rotatedCoords[7])
                )
            }
            return rotatedCoords
        }

        /**
         * Creates a sampler container of type 2.
         *
         * @param t Value source to read
         * @param action Composition
         * @return SamplerContainer instance
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Lottie AnimatableValueParser factories)
        /*
        @JvmStatic
        fun createSamplerTypeTwo(t: ValueSource, action: Composition): SamplerContainer {
            return SamplerContainer(
                    SamplerFactory.create(t, action,
                            1.0f,
                            SubtitleUtil.typeMap, false),
                    2
            )
        }

        /**
         * Creates a sampler container of type 3, scaled and multi-dimensional.
         *
         * @param reader Value reader
         * @param composition Composition
         * @return SamplerContainer instance
         */
        @JvmStatic
        fun createSamplerTypeThree(reader: ValueReader, composition: Composition): SamplerContainer {
            return SamplerContainer(
                    SamplerFactory.create(reader, composition,
                            DisplayMetricsUtils.getScale(),
                            SubtitleUtil.multiDimensionalMap, true),
                    3
            )
        }

        /**
         * Creates a sampler container of type 0.
         *
         * @param reader Value reader
         * @param composition Composition
         * @return SamplerContainer instance
         */
        @JvmStatic
        fun createSamplerTypeZero(reader: ValueReader, composition: Composition): SamplerContainer {
            return SamplerContainer(
                    SamplerFactory.create(reader, composition,
                            1.0f,
                            SubtitleUtil.defaultMap, false),
                    0
            )
        }

        /**
         * Creates a scalar sampler container, optionally scaled.
         *
         * @param source Value source
         * @param composition Composition
         * @param scaled Whether values are scaled
         * @return ScalarSamplerContainer instance
         */
        @JvmStatic
        fun createScalarSampler(source: ValueSource, composition: Composition, scaled: Boolean): ScalarSamplerContainer {
            return ScalarSamplerContainer(
                    SamplerFactory.create(source, composition,
                            if (scaled) DisplayMetricsUtils.getScale() else 1.0f,
                            SubtitleUtil.scalableMap, false),
                    1
            )
        }

        /**
         * Creates a sampler container of type 1. Pairs whose start and end stops differ in size
         * are rebuilt on the merged, de-duplicated set of positions.
         *
         * @param reader Value reader
         * @param composition Composition
         * @param colorCount Number of stops
         * @return SamplerContainer instance
         */
        @JvmStatic
        fun createSamplerTypeOne(reader: ValueReader, composition: Composition, colorCount: Int): SamplerContainer {
            val handler = TypedHandler(3)
            handler.count = colorCount
            @Suppress("UNCHECKED_CAST")
            val list = SamplerFactory.create(reader, composition, 1.0f, handler, false) as ArrayList<Any?>
            for (i in 0 until list.size) {
                var pair = list[i] as KeyframePair
                val start = pair.start as GradientStops?
                val end = pair.end as GradientStops?
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val endPositions = end.positions
                    if (startPositions.size != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        val unique = Arrays.copyOfRange(merged, 0, count)
                        pair = KeyframePair(start.withPositions(unique), end.withPositions(unique))
                    }
                }
                list[i] = pair
            }
            return SamplerContainer(list, 1)
        }
        */

        /**
         * Returns the file backing a preferences data store.
         *
         * @param context Context instance
         * @param name Data store name
         * @return File instance
         */
        @JvmStatic
        fun getPreferencesFile(context: Context, name: String): File {
            val path = "datastore/" + name + ".preferences_pb"
            return File(context.applicationContext.filesDir, path)
        }

        /**
         * Reads fully.
         *
         * @param reader Source reader
         * @return String value
         * @throws IOException If an I/O error occurs.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(reader: Reader): String {

            val writer = StringWriter()
            val buffer = CharArray(8192)

            var read = reader.read(buffer)

            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }

            return writer.toString()
        }

        /**
         * Schedules the free trial alert work and tracks the notification status.
         *
         * @param context Context instance
         */
        @JvmStatic
        fun scheduleFreeTrialAlert(context: Context) {

            val hr: Int

            if (!ViewUtils2.isNetworkAvailable(context)) {
                hr = AppPrefs.getPreferredIndex(context)
            } else {
                hr = -1
            }

            val request = OneTimeWorkRequest.Builder(FreeTrialAlertWork::class.java)

            when (hr) {
                0 -> request.setInitialDelay(30L, TimeUnit.SECONDS)
                1 -> request.setInitialDelay(15L, TimeUnit.MINUTES)
                else -> request.setInitialDelay(48L, TimeUnit.HOURS)
            }

            WorkManager.getInstance(context).enqueue(request.build())

            ViewUtils2.trackEvent(AnalyticsEvent2.Notification_Status, Strings.join("", ""))
        }

        /**
         * Tints a drawable.
         *
         * @param d Drawable to tint
         * @param color Tint color
         */
        @JvmStatic
        fun tintDrawable(d: Drawable, color: Int) {
            d.setTint(color)
        }

        /**
         * Sets a drawable's tint list.
         *
         * @param d Drawable to tint
         * @param csl Tint list
         */
        @JvmStatic
        fun tintDrawableList(d: Drawable, csl: ColorStateList?) {
            d.setTintList(csl)
        }

        /**
         * Sets a drawable's tint mode.
         *
         * @param d Drawable to tint
         * @param mode Blending mode
         */
        @JvmStatic
        fun tintDrawableMode(d: Drawable, mode: PorterDuff.Mode?) {
            d.setTintMode(mode)
        }

        /**
         * Returns the state held by a state box, or the value itself.
         *
         * @param value Possibly boxed value
         * @return Object instance
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx JobSupport unboxState)
        /*
        @JvmStatic
        fun unwrapValue(value: Any?): Any? {
            val box = if (value is StateBox) value else null
            if (box != null) {
                val state: IncompleteState? = box.state
                if (state != null) {
                    return state
                }
            }
            return value
        }
        */

        /**
         * Maps 0 to 1 and every other value to 0.
         *
         * @param value Coordinate value
         * @return float value
         */
        @JvmStatic
        fun invertFlag(value: Float): Float {
            return if (value == 0.0f) 1.0f else 0.0f
        }

        /**
         * Compares a map with another object by their entry sets.
         *
         * @param map Map to compare
         * @param other Object to compare with
         * @return boolean value
         */
        @JvmStatic
        fun mapEquals(map: Map<*, *>, other: Any?): Boolean {
            if (map === other) {
                return true
            } else if (other is Map<*, *>) {
                return map.entries.equals(other.entries)
            } else {
                return false
            }
        }

        /**
         * Finds offer details.
         *
         * @param points Product details
         * @param productId Product tag
         * @param offerid Optional offer tag
         * @return ProductInfo2 instance
         */
        @JvmStatic
        fun findOfferDetails(points: PageInfo, productId: String, offerid: String?): ProductInfo2? {

            var product = buildProductDetails(points, productId, offerid)

            // If the offer isn't specified or not found,
            // try building base product.
            if (product == null) {
                product = buildProductDetails(points, productId, null)
            }
            return product
        }

        /**
         * Creates a channel for the given capacity and overflow strategy.
         *
         * @param capacity Channel capacity or one of its special values
         * @param mask Default-argument mask; bit 2 selects the default strategy
         * @param onBufferOverflow Overflow strategy
         * @return BufferQueue instance
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx Channel() factory)
        /*
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): BufferQueue {
            var overflow = onBufferOverflow
            if ((mask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            return when (capacity) {
                -2 -> {
                    // default capacity
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferQueue(ChannelDefaults.defaultCapacity)
                    else
                        OverflowBufferQueue(1, overflow)
                }
                -1 -> {
                    // conflated
                    if (overflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    OverflowBufferQueue(1, BufferOverflow.DROP_OLDEST)
                }
                0 -> {
                    // rendezvous
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferQueue(0)
                    else
                        OverflowBufferQueue(1, overflow)
                }
                Int.MAX_VALUE -> BufferQueue(Int.MAX_VALUE)
                else -> {
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferQueue(capacity)
                    else
                        OverflowBufferQueue(capacity, overflow)
                }
            }
        }
        */

        /**
         * Sets an exclusive span, first removing an identical exclusive span on the same range.
         *
         * @param builder Target builder
         * @param outputSpan The span to set
         * @param startIndex The span start
         * @param endIndex The span end
         */
        @JvmStatic
        fun setExclusiveSpan(builder: SpannableStringBuilder, outputSpan: Any, startIndex: Int, endIndex: Int) {
            val spans = builder.getSpans(startIndex, endIndex, outputSpan.javaClass)
            for (prev in spans) {
                if (builder.getSpanStart(prev) == startIndex && builder.getSpanEnd(prev) == endIndex && builder.getSpanFlags(prev) == 33) {
                    builder.removeSpan(prev)
                }
            }
            builder.setSpan(outputSpan, startIndex, endIndex, 33)
        }

        /**
         * Calls a scheduler supplier and requires a non-null result.
         *
         * @param s Scheduler supplier
         * @return ChromeBrowserCompat instance
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (RxJava RxJavaPlugins.callRequireNonNull)
        /*
        @JvmStatic
        fun callScheduler(s: Callable<*>): ChromeBrowserCompat {
            try {
                val scheduler = s.call()
                TextLayoutCache.requireNonNull(scheduler, "Scheduler Callable result can't be null")
                return scheduler as ChromeBrowserCompat
            } catch (e: Throwable) {
                throw ExceptionWrapper.wrap(e)
            }
        }
        */

        /**
         * Check cast.
         *
         * @param decl Target class
         * @param obj Target object
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin TypeIntrinsics-style checkcast helper)
        /*
        @JvmStatic
        fun checkCast(decl: ViewModelClass, obj: Any?) {
            if (!decl.isInstance(obj)) {
                throw ClassCastException("Value cannot be cast to " + decl.getTypeName())
            }
        }
        */

        /**
         * Creates fourTuple.
         *
         * @param first Value for first
         * @param second Value for second
         * @param third Value for third
         * @param fourth Value for fourth
         * @return HandlerExecution instance
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a four-tuple factory of a library; HandlerExecution is not in the tree)
        /*
        @JvmStatic
        fun createFourTuple(first: Segment?, second: Segment?, third: Bounds?, fourth: Bounds?): HandlerExecution {
            return HandlerExecution(first, second, third, fourth)
        }
        */

        /**
         * Builds product info from product details for the given product tag and optional offer tag.
         *
         * @param points Product details
         * @param productId Product tag
         * @param offerid Optional offer tag
         * @return ProductInfo2 instance, or null when nothing matches
         */
        @JvmStatic
        fun buildProductDetails(
                points: PageInfo,
                productId: String,
                offerid: String?): ProductInfo2? {

            var p: ProductInfo2? = null

            if (!productId.isEmpty()) {
                if (points.productType == "subs") {
                    val list = points.offers
                    if (list != null) {

                        val it = list.iterator()

                        var details: OfferDetail

                        while (it.hasNext()) {

                            details = it.next() as OfferDetail

                            // With an offer tag both tags must be present,
                            // otherwise the offer must carry only the product tag.
                            if (offerid != null && !offerid.isEmpty()) {
                                if (!(
                                        details.tags.contains(productId) &&
                                        details.tags.contains(offerid))) {
                                    continue
                                }
                            } else if (!(details.tags.size == 1 &&
                                    details.tags.contains(productId))) {
                                continue
                            }

                            var trialPeriodDays = 0

                            var introCurrencyCode = ""
                            var introBillingPeriod = ""
                            var introFormattedPrice = ""

                            var freeTrialPeriod = ""
                            var introPriceAmountMicros = 0L
                            var freeTrialPriceAmountMicros = 0L
                            var formattedFreeTrialPrice = ""

                            val list1 = details.pricingInfo.phases

                            val it1 = list1.iterator()

                            var phase: PricingPhase

                            while (it1.hasNext()) {

                                phase = it1.next() as PricingPhase

                                val recurrenceMode = phase.recurrenceMode
                                val currencyCode = phase.currencyCode
                                val formattedPrice = phase.formattedPrice
                                val billingPeriod = phase.billingPeriod
                                val priceAmountMicros = phase.priceAmountMicros

                                if (recurrenceMode == 2) {
                                    if (priceAmountMicros <= 0) {
                                        trialPeriodDays = parseDurationDays(billingPeriod)
                                        continue
                                    }
                                    freeTrialPriceAmountMicros = priceAmountMicros
                                    formattedFreeTrialPrice = formattedPrice
                                    freeTrialPeriod = billingPeriod
                                } else if (recurrenceMode == 1) {
                                    if (priceAmountMicros <= 0) {
                                        continue
                                    }
                                    introFormattedPrice = formattedPrice
                                    introPriceAmountMicros = priceAmountMicros
                                    introBillingPeriod = billingPeriod
                                } else {
                                    continue
                                }
                                introCurrencyCode = currencyCode
                            }

                            val offerToken: String = details.offerToken

                            p = ProductInfo2(
                                    points,
                                    productId,
                                    offerid ?: "",
                                    trialPeriodDays,
                                    formattedFreeTrialPrice,
                                    freeTrialPriceAmountMicros,
                                    freeTrialPeriod,
                                    introFormattedPrice,
                                    introPriceAmountMicros,
                                    introBillingPeriod,
                                    introCurrencyCode,
                                    offerToken)

                            break
                        }
                    }
                } else {
                    val details = points.getBaseOffer()
                    if (details != null) {
                        var amountMicros = details.priceAmountMicros
                        val currencyCode: String
                        val formattedPrice: String
                        if (amountMicros > 0) {
                            formattedPrice = details.formattedPrice
                            currencyCode = details.currencyCode
                        } else {
                            amountMicros = 0L
                            currencyCode = ""
                            formattedPrice = ""
                        }

                        p = ProductInfo2(
                                points,
                                productId,
                                offerid ?: "",
                                0,
                                "",
                                0L,
                                "",
                                formattedPrice,
                                amountMicros,
                                "",
                                currencyCode,
                                "")
                    }
                }
            }
            return p
        }

        /**
         * Parses the weeks and days of a billing period into a number of days.
         *
         * @param period Billing period
         * @return Number of days, or 3 when the period cannot be parsed
         */
        @JvmStatic
        fun parseDurationDays(period: String?): Int {

            var trialDays = 0

            var pattern = Pattern.compile("(\\d+)W")
            try {
                var matcher: Matcher = pattern.matcher(period!!.uppercase(Locale.ROOT))
                if (matcher.find()) {
                    val match = matcher.group(1)
                    val weeks = if (match != null) Integer.parseInt(match) else 0
                    trialDays += (weeks * 7)
                }

                pattern = Pattern.compile("(\\d+)D")
                matcher = pattern.matcher(period.uppercase(Locale.ROOT))
                if (matcher.find()) {
                    val match = matcher.group(1)
                    val days = if (match != null) Integer.parseInt(match) else 0
                    trialDays += days
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to three days when the period cannot be parsed.
                trialDays = 3
            }
            return trialDays
        }

        /**
         * Reads the orientation from a stream using the first parser that recognizes it.
         *
         * @param parsers Header parsers
         * @param stream InputStream instance
         * @param byteArrayPool Buffer pool
         * @return Orientation, or -1 when unknown
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide ImageHeaderParserUtils)
        /*
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromStream(parsers: ArrayList<*>, stream: InputStream?, byteArrayPool: ArrayPool?): Int {
            if (stream != null) {
                var input: InputStream = stream
                if (!input.markSupported()) {
                    input = RewindableInputStream(input, byteArrayPool)
                }
                input.mark(5242880)

                val size = parsers.size

                for (i in 0 until size) {
                    val parser = parsers[i] as HeaderParser

                    val result = try {
                        parser.getOrientation(input, byteArrayPool)
                    } finally {
                        input.reset()
                    }

                    if (result != -1) {
                        return result
                    }
                }
            }
            return -1
        }

        /**
         * Reads the image type from a stream using the first parser that recognizes it.
         *
         * @param parsers Header parsers
         * @param stream InputStream instance
         * @param byteArrayPool Buffer pool
         * @return Image type
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromStream(parsers: ArrayList<*>, stream: InputStream?, byteArrayPool: ArrayPool?): ImageHeaderParser.ImageType {
            if (stream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RewindableInputStream(input, byteArrayPool)
            }
            input.mark(5242880)

            val size = parsers.size

            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser

                val result = try {
                    parser.getImageType(input)
                } finally {
                    input.reset()
                }

                if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    return result
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * Reads the image type from a buffer using the first parser that recognizes it.
         *
         * @param parsers Header parsers
         * @param buffer ByteBuffer instance
         * @return Image type
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<*>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val size = parsers.size

            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser

                val result = try {
                    parser.getImageType(buffer)
                } finally {
                    val bufferRef: AtomicReference<*> = ByteBufferUtils.bufferRef
                    (buffer as Buffer).position(0)
                }

                if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    return result
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        */

        /**
         * Passes an exception to the context's exception handler, or to the fallback handler
         * when there is none or it fails.
         *
         * @param context Scope context
         * @param exception The exception to handle
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx handleCoroutineException)
        /*
        @JvmStatic
        fun handleCoroutineException(context: ScopeContext, exception: Throwable) {
            var error = exception
            if (error is WrappedException) {
                error = error.originalCause
            }
            try {
                val handler = context.get(ContextKeys.exceptionHandler) as ExceptionHandler?
                if (handler != null) {
                    handler.handleException(error)
                    return
                }
            } catch (e: Throwable) {
                if (error !== e) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e)
                    ThrowableUtils.addSuppressed(wrapped, error)
                    error = wrapped
                }
                FallbackExceptionHandler.handle(context, error)
                return
            }
            FallbackExceptionHandler.handle(context, error)
        }
        */

        /**
         * Loads the activity embedding extension when the device supports it.
         *
         * @param context Context instance
         * @return EmbeddingExtension instance, or null when unavailable
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.window ExtensionEmbeddingBackend loader)
        /*
        @JvmStatic
        fun loadEmbeddingExtension(context: Context): EmbeddingExtension? {
            val version = ExtensionsVersion.getApiLevel()
            var extension: EmbeddingExtension? = null
            if (version >= 1) {
                try {
                    if (EmbeddingProvider.isEmbeddingAvailable()) {
                        val classLoader = EmbeddingLoader::class.java.classLoader
                        if (classLoader != null) {
                            val component: ActivityEmbeddingComponent = EmbeddingProvider.getEmbeddingComponent()
                            val adapter = EmbeddingAdapter(TaggedObject(classLoader, 21))
                            val loaderBinding = LoaderBinding(classLoader, 7)
                            if (version >= 8) {
                                EmbeddingComponentVerifier(component, adapter)
                            }
                            if (version >= 6) {
                                EmbeddingComponentValidator(component)
                            }
                            extension = EmbeddingExtension(component, adapter, loaderBinding, context)
                        }
                    }
                } catch (e: Throwable) {
                    Log.d("EmbeddingBackend", "Failed to load embedding extension: $e")
                }
            }
            if (extension == null) {
                Log.d("EmbeddingBackend", "No supported embedding extension found")
            }
            return extension
        }
        */

        /**
         * Determines whether the user is unlocked.
         *
         * @param context Application context
         * @return True if the user is unlocked.
         */
        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.core UserManagerCompat.isUserUnlocked)
        /*
        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            val userManager = context.getSystemService(UserManager::class.java)
            return userManager.isUserUnlocked
        }
        */

        /**
         * Builds a description of a failed billing result; the text is not used further.
         *
         * @param billingResult Billing result, may be null
         */
        @JvmStatic
        fun logBillingResult(billingResult: BillingResult?) {

            if (billingResult != null) {

                val responseCode = billingResult.responseCode

                if (responseCode != 0) {

                    val debugMessage: String = billingResult.debugMessage
                    val response: String

                    when (responseCode) {
                        -2 -> response = "FEATURE_NOT_SUPPORTED"
                        -1 -> response = "SERVICE_DISCONNECTED"
                        1 -> response = "USER_CANCELED"
                        2 -> response = "SERVICE_UNAVAILABLE"
                        3 -> response = "BILLING_UNAVAILABLE"
                        4 -> response = "ITEM_UNAVAILABLE"
                        5 -> response = "DEVELOPER_ERROR"
                        6 -> response = "ERROR"
                        7 -> response = "ITEM_ALREADY_OWNED"
                        8 -> response = "ITEM_NOT_OWNED"
                        else -> response = "Unknown"
                    }

                    String.format(
                            Locale.ENGLISH,
                            "%d %s %s",
                            responseCode,
                            response,
                            debugMessage)
                }
            }
        }
    }
}

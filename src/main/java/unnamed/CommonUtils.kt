package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays

import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.newCoroutineContext
import kotlin.math.sqrt

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication

abstract class CommonUtils {

    open fun isHidden(data: Any?): Boolean = false
    open fun isVisible(data: Any?): Boolean = true
    open fun onDismissed(data: Any?) = Unit

    open fun a(group: ViewGroup, view: View): Float {
        return view.translationY
    }

    companion object {
        @JvmField
        var app: AiPhotoEditorApplication? = null
        // state of the inlined toast library (see showToast below): not compiled
        /*
        @JvmField
        var defaultTarget: ToastTarget? = null
        @JvmField
        var defaultCallback: OverlayViewFactory? = null
        @JvmField
        var toastInstance: SubtitleUtil? = null
        */
        @JvmField
        var debuggable: Boolean? = null
        // kotlinx.coroutines internal symbols (inlined library copy): not compiled
        /*
        @JvmField
        val removedTaskMarker = BlurHolder("REMOVED_TASK", 27)
        @JvmField
        val closedEmptyMarker = BlurHolder("CLOSED_EMPTY", 27)
        @JvmField
        val noneMarker = BlurHolder("NONE", 27)
        @JvmField
        val pendingMarker = BlurHolder("PENDING", 27)
        */

        @JvmStatic
        fun createTextStylesOne(): ArrayList<TextStyle> {
            val list = ArrayList<TextStyle>()
            val application = AiPhotoEditorApplication.instance
            val context = AppContext.get()
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xe, 1
                ).apply {
                    styleFlags = 0
                    summaryText = StringUtils.decode("", "")
                    extraL = StringUtils.decode("", "")
                    type = 3
                    typeface = TypefaceLoader.load(context, path)
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xg, 1
                ).apply {
                    styleFlags = 0
                    summaryText = StringUtils.decode("", "")
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xh, 1
                ).apply {
                    styleFlags = 0
                    subtitleText = StringUtils.decode("", "")
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xi, 1
                ).apply {
                    styleFlags = 0
                    labelText = StringUtils.decode("", "")
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xj, 1
                ).apply {
                    styleFlags = 0
                    badgeText = StringUtils.decode("", "")
                    labelText = StringUtils.decode("", "")
                    isPremium = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xk, 1
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 500, 500)
                    cropRect = Rect(89, 98, 412, 402)
                    labelText = StringUtils.decode("", "")
                    previewRes = R.drawable.a1q
                    intensity = 50
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xl, 1
                ).apply {
                    styleFlags = 0
                    badgeText = StringUtils.decode("", "")
                    summaryText = StringUtils.decode("", "")
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xf, 1
                ).apply {
                    styleFlags = 0
                    layoutMode = 2
                    sourceRect = Rect(0, 0, 500, 277)
                    cropRect = Rect(74, 58, 427, 218)
                    previewRes = R.drawable.a1u
                    isNew = true
                    intensity = 46
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            return list
        }

        @JvmStatic
        fun totalMemoryMb(): Float {
            val totalMemory = Runtime.getRuntime().totalMemory()
            val mb: Float = 1024.toFloat()
            return totalMemory / mb / mb
        }

        @JvmStatic
        fun totalRamMb(context: Context): Long {
            try {
                val mi = ActivityManager.MemoryInfo()
                val activityManager = context
                    .getSystemService("activity") as ActivityManager
                activityManager.getMemoryInfo(mi)
                Logger2.log("total ram\uff1a", (mi.totalMem / 1024L / 1024L).toString() + "")
                return mi.totalMem / 1024L / 1024L
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            return 1024L
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx newCoroutineContext: see below)
        /*
        @JvmStatic
        fun resolveDispatcher(scope: us, context: ms): ms {
            val merged = mergeContexts(scope.r(), context, true)
            val dispatcher = SB.a
            return if (merged !== dispatcher && merged.u(B2.e) == null) {
                merged.t(dispatcher)
            } else {
                merged
            }
        }
        */

        @JvmStatic
        fun resolveDispatcher(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

        @JvmStatic
        fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = resolveDispatcher(scope, context)

        @JvmStatic
        fun applyStatefulTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
            val drawable = button.drawable
            if (button.drawable == null || list == null || !list.isStateful) {
                return
            }
            val textInputState = layout.drawableState
            val buttonState = button.drawableState
            val combinedState = Arrays.copyOf(textInputState, textInputState.size + buttonState.size)
            System.arraycopy(buttonState, 0, combinedState, textInputState.size, buttonState.size)
            val color = list.getColorForState(combinedState, list.defaultColor)
            val wrappedDrawable = drawable.mutate()
            wrappedDrawable.setTintList(ColorStateList.valueOf(color))
            button.setImageDrawable(wrappedDrawable)
        }

        @JvmStatic
        fun setLightStatusBar(window: Window, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = enabled
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = enabled
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            val lightFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = if (enabled) (systemUiVisibility or lightFlag) else (systemUiVisibility and lightFlag.inv())
        }

        @JvmStatic
        fun setFragmentResult(bundle: Bundle, fragment: Fragment, requestKey: String) {
            val fragmentManager = fragment.parentFragmentManager
            fragmentManager.setFragmentResult(requestKey, bundle)
            /* the same as the library's own setFragmentResult (inlined copy, its internals are not reachable):
            val entry = fragmentManager.n[requestKey] as sU?
            if (entry != null) {
                val started = Nd0.STARTED
                if ((entry.a as ce0).d.compareTo(started) >= 0) {
                    entry.b.l(bundle, requestKey)
                } else {
                    fragmentManager.m[requestKey] = bundle
                }
            } else {
                fragmentManager.m[requestKey] = bundle
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $bundle")
            }
            */
        }

        @JvmStatic
        fun setupClickableFocus(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            val longClickable = listener != null
            button.setFocusable(hasOnClickListeners || longClickable)
            button.setClickable(hasOnClickListeners)
            button.setPressable(hasOnClickListeners)
            button.setLongClickable(longClickable)
            button.importantForAccessibility = if (!hasOnClickListeners && !longClickable) 2 else 1
        }

        @JvmStatic
        fun applyTopInset(view: View?, c: NotchInfo) {
            if (view == null) return
            val topInset = c.getMaxNotchHeight()
            if (c.hasNotch && topInset > 0) {
                val lp = view.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin + topInset
                    view.requestLayout()
                }
            }
        }

        @JvmStatic
        fun applyTopInsetToList(list: List<View?>?, c: NotchInfo) {
            if (list == null) return
            val topInset = c.getMaxNotchHeight()
            if (c.hasNotch && topInset > 0) {
                for (view in list) {
                    if (view == null) continue
                    val lp = view.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin + topInset
                        view.requestLayout()
                    }
                }
            }
        }

        @JvmStatic
        fun applyTopPadding(view: View?, c: NotchInfo) {
            if (view == null) return
            val topInset = c.getMaxNotchHeight()
            if (c.hasNotch && topInset > 0) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + topInset,
                    view.paddingRight,
                    view.paddingBottom
                )
                view.requestLayout()
            }
        }

        // inlined toast library (Toaster): its classes are not in the app; the toast is shown by showToast(CharSequence) below
        /*
        @JvmStatic
        fun showToast(params: ItemNameProvider) {
            if (app == null) {
                throw IllegalStateException("Toaster has not been initialized")
            }
            val text = params.message as CharSequence?
            if (text == null || text.length == 0) return

            if (params.target == null) {
                params.target = defaultTarget
            }
            if (params.toast == null) {
                if (toastInstance == null) {
                    toastInstance = SubtitleUtil(0)
                }
                params.toast = toastInstance
            }
            if (params.callback == null) {
                params.callback = defaultCallback
            }
            val message = params.message as CharSequence
            if (debuggable == null) {
                val context: Context = app ?: throw IllegalStateException("Toaster has not been initialized")
                debuggable = (context.applicationInfo.flags and 2) != 0
            }
            if (debuggable!!) {
                // Log the first caller outside the toast classes
                for (element in Throwable().stackTrace) {
                    val lineNumber = element.lineNumber
                    if (lineNumber > 0) {
                        val className = element.className
                        try {
                            val interceptorClass = SubtitleUtil::class.java
                            val callerClass = Class.forName(className)
                            if (!interceptorClass.isAssignableFrom(callerClass) && CommonUtils::class.java != callerClass
                                && Companion::class.java != callerClass && !callerClass.isInterface
                                && !Modifier.isAbstract(callerClass.modifiers)
                            ) {
                                Log.i("Toaster", "(" + element.fileName + ":" + lineNumber + ") " + message.toString())
                                break
                            }
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (params.duration == -1) {
                params.duration = if ((params.message as CharSequence).length <= 20) 0 else 1
            }
            val poster = params.target as ToastPoster
            val handler = ToastPoster.handler
            val token = poster.token
            handler.removeCallbacksAndMessages(token)
            val uptime = SystemClock.uptimeMillis() + 200
            handler.postAtTime(ShowToastRunnable(poster, params, false, 18), token, uptime)
        }
        */

        @JvmStatic
        fun showToast(text: CharSequence?) {
            val context: Context = app ?: AiPhotoEditorApplication.appContext
                ?: throw IllegalStateException("Toaster has not been initialized")
            if (text == null || text.length == 0) return
            // Short texts get the short duration
            val duration = if (text.length <= 20) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
            val show = Runnable { Toast.makeText(context, text, duration).show() }
            if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
        }

        @JvmStatic
        fun showToastMessage(c: CharSequence?) {
            showToast(c)
        }

        @JvmStatic
        fun logMemoryUsage(s: String?) {
            Logger2.log(
                "",
                StringBuilder().append(s).append(" MaxMemory:").append(maxMemoryMb()).append(",TotalMemory:")
                    .append(totalMemoryMb()).append(",FreeMemory:").append(freeMemoryMb()).toString()
            )
        }

        @JvmStatic
        fun parseSegments(buffer: ByteBuffer): ArrayList<Pair<Int, ByteBuffer>> {
            val readBuffer = buffer.asReadOnlyBuffer()
            val segments = ArrayList<Pair<Int, ByteBuffer>>()
            while (readBuffer.hasRemaining()) {
                val tag = readBuffer.get().toInt()
                val wire = (tag shr 3) and 0xF
                if ((tag shr 2) and 0x1 != 0) {
                    readBuffer.get()
                }
                // Length is a varint when the flag bit is set, otherwise the rest of the buffer
                val len = if ((tag shr 1) and 0x1 != 0) {
                    var value = 0
                    for (shift in 0 until 8) {
                        val part = readBuffer.get().toInt()
                        value = value or ((part and 0x7F) shl (shift * 7))
                        if ((part and 0x80) == 0) {
                            break
                        }
                    }
                    value
                } else {
                    readBuffer.remaining()
                }
                val payload = readBuffer.duplicate()
                (payload as Buffer).limit(readBuffer.position() + len)
                segments.add(Pair(wire, payload))
                (readBuffer as Buffer).position(readBuffer.position() + len)
            }
            return segments
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx startUndispatchedOrReturn)
        /*
        @JvmStatic
        fun runCoroutine(coroutine: iH0, alwaysThrow: Boolean, receiver: iH0, block: LW?): Any? {
            var result: Any?
            try {
                if (block == null) {
                    result = MiscUtils.runWithReceiver(block, receiver, coroutine)
                } else {
                    AppContextHolder.checkFunctionArity(2, block)
                    result = block.invoke(receiver, coroutine)
                }
            } catch (mb: MB) {
                val cause = mb.a
                coroutine.T(so(false, cause))
                throw cause
            } catch (e: Throwable) {
                result = so(false, e)
            }
            val suspended = vs.COROUTINE_SUSPENDED
            if (result !== suspended) {
                val state = coroutine.U(result)
                if (state !== z51.b) {
                    coroutine.j0()
                    if (state is so) {
                        if (!alwaysThrow) {
                            val cause = state.a
                            if (cause is ZT0 && cause.a === coroutine) {
                                if (result is so) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    return z51.L(state)
                }
            }
            return suspended
        }
        */

        @JvmStatic
        fun bytesEqualPrefix(data: ByteArray, prefix: ByteArray?): Boolean {
            if (prefix == null || data.size < prefix.size) return false
            for (i in prefix.indices) {
                if (data[i] != prefix[i]) return false
            }
            return true
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx updateUndispatchedCompletion)
        /*
        @JvmStatic
        fun queryIntentActivities(continuation: Ur, context: ms, state: Any?): FX0? {
            var undispatched: FX0? = null
            if (continuation is ws && context.u(GX0.a) != null) {
                var frame: ws = continuation
                while (frame !is OB) {
                    frame = frame.a() ?: break
                    if (frame is FX0) {
                        undispatched = frame
                        break
                    }
                }
                undispatched?.m0(context, state)
                return undispatched
            }
            return undispatched
        }
        */

        @JvmStatic
        fun stateFlowOf(value: Any?): MutableStateFlow<Any?> =
            MutableStateFlow(value)

        @JvmStatic
        fun controlPointsFor(previous: PointF, next: PointF, current: PointF): Array<PointF> {
            val firstMid = PointF().apply {
                x = (previous.x + current.x) * 0.5f
                y = (previous.y + current.y) * 0.5f
            }
            val secondMid = PointF().apply {
                x = (next.x + current.x) * 0.5f
                y = (next.y + current.y) * 0.5f
            }
            val firstLength: Float = distance(previous, current)
            val ratio = firstLength / (distance(next, current) + firstLength)
            val delta = PointF().apply {
                this.x = secondMid.x - firstMid.x
                this.y = secondMid.y - firstMid.y
            }
            val split = PointF().apply {
                this.x = delta.x * ratio + firstMid.x
                this.y = delta.y * ratio + firstMid.y
            }
            val shift = PointF().apply {
                this.x = current.x - split.x
                this.y = current.y - split.y
            }
            val firstControl = PointF().apply {
                this.x = MathUtils.combine(firstMid.x, split.x, 0.87f, split.x) + shift.x
                this.y = MathUtils.combine(firstMid.y, split.y, 0.87f, split.y) + shift.y
            }
            val secondControl = PointF().apply {
                this.x = MathUtils.combine(secondMid.x, split.x, 0.87f, split.x) + shift.x
                this.y = MathUtils.combine(secondMid.y, split.y, 0.87f, split.y) + shift.y
            }
            return arrayOf(firstControl, secondControl)
        }

        @JvmStatic
        fun bezierCurvePoints(points: Array<PointF>): FloatArray? {
            if (points.size >= 3) {
                val result = FloatArray(((points.size - 1) * 2 + points.size) * 2)
                val controls = arrayOfNulls<PointF>(2)
                var i = 0
                var index = 0
                while (i < points.size - 2) {
                    val current = points[i]
                    val nextIndex = i + 1
                    val next = points[nextIndex]
                    val pair = controlPointsFor(current, points[i + 2], next)
                    val control = pair[0]
                    controls[1] = control
                    val segment = if (i == 0) {
                        quadraticSegment(current, next, control, 4)
                    } else {
                        cubicSegment(current, next, controls[0]!!, control, 4)
                    }
                    System.arraycopy(segment, 0, result, index, segment.size - 2)
                    index += segment.size - 2
                    controls[0] = pair[1]
                    controls[1] = null
                    i = nextIndex
                }
                val tail = quadraticSegment(points[i], points[i + 1], controls[0]!!, 4)
                System.arraycopy(tail, 0, result, index, tail.size)
                return result
            }
            return null
        }

        @JvmStatic
        fun quadraticSegment(
            start: PointF,
            end: PointF,
            control: PointF,
            count: Int
        ): FloatArray {
            val result = FloatArray(count * 2)
            for (j in 0 until count) {
                val t = 1.0f / (count - 1) * j
                val point = PointF()
                val tDouble = t.toDouble()
                val inverse = 1.0 - tDouble
                val inverseFloat = 1.0f - t
                val middleX = (control.x * 2.0f * t * inverseFloat).toDouble()
                point.x = (tDouble.pow(2.0) * end.x.toDouble() + (start.x.toDouble() * inverse.pow(2.0) + middleX)).toFloat()
                val middleY = (control.y * 2.0f * t * inverseFloat).toDouble()
                point.y = (end.y.toDouble() * tDouble.pow(2.0) + (start.y.toDouble() * inverse.pow(2.0) + middleY)).toFloat()
                result[j * 2] = point.x
                result[j * 2 + 1] = point.y
            }
            return result
        }

        @JvmStatic
        fun cubicSegment(
            start: PointF,
            end: PointF,
            startControl: PointF,
            endControl: PointF,
            count: Int
        ): FloatArray {
            val result = FloatArray(count * 2)
            for (j in 0 until count) {
                val t = 1.0f / (count - 1) * j
                val point = PointF()
                val tDouble = t.toDouble()
                val inverse = 1.0 - tDouble
                val firstX = (startControl.x * 3.0f * t).toDouble()
                val secondX = (endControl.x * 3.0f).toDouble()
                point.x = (tDouble.pow(3.0) * end.x.toDouble() + (secondX * tDouble.pow(2.0) * inverse
                        + (firstX * inverse.pow(2.0) + start.x.toDouble() * inverse.pow(3.0)))).toFloat()
                val firstY = (startControl.y * 3.0f * t).toDouble()
                val secondY = (endControl.y * 3.0f).toDouble()
                point.y = (end.y.toDouble() * tDouble.pow(3.0) + (secondY * tDouble.pow(2.0) * inverse
                        + (inverse.pow(2.0) * firstY + start.y.toDouble() * inverse.pow(3.0)))).toFloat()
                result[j * 2] = point.x
                result[j * 2 + 1] = point.y
            }
            return result
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ConstraintLayout Chain.applyChainConstraints, package-private)
        /*
        @JvmStatic
        fun applyConstraintChain(container: gr, system: ve0, widgets: ArrayList<fr>?, orientation: Int) {
            val offset: Int
            val count: Int
            val chains: Array<Bk>
            if (orientation == 0) {
                count = container.C0
                chains = container.F0
                offset = 0
            } else {
                count = container.D0
                chains = container.E0
                offset = 2
            }

            for (chainIndex in 0 until count) {
                val chain = chains[chainIndex]
                val matchConstraint = er.MATCH_CONSTRAINT
                val first = chain.a

                // Walk the chain once to collect its widgets
                if (!chain.q) {
                    val level = chain.l
                    val anchorIndex = level * 2
                    var widget = first
                    var previous = widget
                    var done = false
                    while (!done) {
                        chain.i++
                        widget.o0[level] = null
                        widget.n0[level] = null
                        val visibility = widget.h0
                        val anchors = widget.Q
                        if (visibility != 8) {
                            widget.k(level)
                            anchors[anchorIndex].e()
                            anchors[anchorIndex + 1].e()
                            anchors[anchorIndex].e()
                            anchors[anchorIndex + 1].e()
                            if (chain.b == null) {
                                chain.b = widget
                            }
                            chain.d = widget
                            val behaviour = widget.T[level]
                            if (behaviour == matchConstraint) {
                                val matchType = widget.t[level]
                                if (matchType == 0 || matchType == 3 || matchType == 2) {
                                    chain.j++
                                    val weight = widget.m0[level]
                                    if (weight > 0.0f) {
                                        chain.k += weight
                                    }
                                    if (widget.h0 != 8 && behaviour == matchConstraint && (matchType == 0 || matchType == 3)) {
                                        if (weight < 0.0f) {
                                            chain.n = true
                                        } else {
                                            chain.o = true
                                        }
                                        if (chain.h == null) {
                                            chain.h = ArrayList()
                                        }
                                        chain.h.add(widget)
                                    }
                                    if (chain.f == null) {
                                        chain.f = widget
                                    }
                                    val lastMatched = chain.g
                                    if (lastMatched != null) {
                                        lastMatched.n0[level] = widget
                                    }
                                    chain.g = widget
                                }
                                if (level == 0) {
                                    if (widget.r == 0 && widget.u == 0) {
                                        widget.v
                                    }
                                } else if (widget.s == 0 && widget.x == 0) {
                                    widget.y
                                }
                            }
                        }
                        if (previous !== widget) {
                            previous.o0[level] = widget
                        }
                        val probe = anchors[anchorIndex + 1].f
                        var next: fr?
                        if (probe != null) {
                            next = probe.d
                            val backLink = next.Q[anchorIndex].f
                            if (backLink == null || backLink.d !== widget) {
                                next = null
                            }
                        } else {
                            next = null
                        }
                        if (next == null) {
                            next = widget
                            done = true
                        }
                        previous = widget
                        widget = next
                    }
                    val firstVisible = chain.b
                    if (firstVisible != null) {
                        firstVisible.Q[anchorIndex].e()
                    }
                    val lastVisible = chain.d
                    if (lastVisible != null) {
                        lastVisible.Q[anchorIndex + 1].e()
                    }
                    chain.c = widget
                    chain.e = if (level == 0 && chain.m) {
                        widget
                    } else {
                        first
                    }
                    chain.p = chain.o && chain.n
                }

                chain.q = true

                if (widgets == null || widgets.contains(first)) {
                    val last = chain.c
                    val firstVisible = chain.b
                    var lastVisible = chain.d
                    val head = chain.e
                    var weights = chain.k
                    val wrapContent = container.T[orientation] == er.WRAP_CONTENT
                    val style = if (orientation == 0) head.k0 else head.l0
                    val spread = style == 0
                    val spreadInside = style == 1
                    val packed = style == 2

                    val containerAnchors = container.Q
                    var widget = first
                    var done = false
                    while (!done) {
                        val begin = widget.Q[offset]
                        var strength = if (packed) 1 else 4
                        var margin = begin.e()
                        val matchZero = widget.T[orientation] == matchConstraint && widget.t[orientation] == 0
                        val target = begin.f
                        if (target != null && widget !== first) {
                            margin = target.e() + margin
                        }
                        if (packed && widget !== first && widget !== firstVisible) {
                            strength = 8
                        }
                        val beginTarget = begin.f
                        if (beginTarget != null) {
                            if (widget === firstVisible) {
                                system.f(begin.i, beginTarget.i, margin, 6)
                            } else {
                                system.f(begin.i, beginTarget.i, margin, 8)
                            }
                            if (matchZero && !packed) {
                                strength = 5
                            }
                            val finalStrength = if (widget === firstVisible && packed && widget.S[orientation]) 5 else strength
                            system.e(begin.i, begin.f.i, margin, finalStrength)
                        }
                        val anchors = widget.Q
                        if (wrapContent) {
                            if (widget.h0 != 8 && widget.T[orientation] == matchConstraint) {
                                system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5)
                            }
                            system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8)
                        }
                        val endTarget = anchors[offset + 1].f
                        var next: fr?
                        if (endTarget != null) {
                            next = endTarget.d
                            val backLink = next.Q[offset].f
                            if (backLink == null || backLink.d !== widget) {
                                next = null
                            }
                        } else {
                            next = null
                        }
                        if (next != null) {
                            widget = next
                        } else {
                            done = true
                        }
                    }

                    if (lastVisible != null) {
                        val endIndex = offset + 1
                        if (last.Q[endIndex].f != null) {
                            val end = lastVisible.Q[endIndex]
                            if (lastVisible.T[orientation] == matchConstraint && lastVisible.t[orientation] == 0 && !packed && end.f.d === container) {
                                system.e(end.i, end.f.i, -end.e(), 5)
                            } else if (packed) {
                                val endTarget = end.f
                                if (endTarget.d === container) {
                                    system.e(end.i, endTarget.i, -end.e(), 4)
                                }
                            }
                            system.g(end.i, last.Q[endIndex].f.i, -end.e(), 6)
                        }
                    }

                    if (wrapContent) {
                        val endIndex = offset + 1
                        val containerEnd = containerAnchors[endIndex].i
                        val lastEnd = last.Q[endIndex]
                        system.f(containerEnd, lastEnd.i, lastEnd.e(), 8)
                    }

                    // Keep weighted widgets proportional to each other
                    val matched = chain.h
                    if (matched != null) {
                        val size = matched.size
                        if (size > 1) {
                            if (chain.n && !chain.p) {
                                weights = chain.j.toFloat()
                            }
                            var lastVisitedWidget: fr? = null
                            var lastVisited = 0.0f
                            for (k in 0 until size) {
                                val current = matched[k] as fr
                                var weight = current.m0[orientation]
                                val anchors = current.Q
                                if (weight < 0.0f) {
                                    if (chain.p) {
                                        system.e(anchors[offset + 1].i, anchors[offset].i, 0, 4)
                                        continue
                                    }
                                    weight = 1.0f
                                }
                                if (weight == 0.0f) {
                                    system.e(anchors[offset + 1].i, anchors[offset].i, 0, 8)
                                } else {
                                    if (lastVisitedWidget != null) {
                                        val lastAnchors = lastVisitedWidget.Q
                                        val beginVar = lastAnchors[offset].i
                                        val endVar = lastAnchors[offset + 1].i
                                        val beginVar2 = anchors[offset].i
                                        val endVar2 = anchors[offset + 1].i
                                        val row = system.l()
                                        row.b = 0.0f
                                        if (weights != 0.0f && lastVisited != weight) {
                                            if (lastVisited == 0.0f) {
                                                row.d.g(beginVar, 1.0f)
                                                row.d.g(endVar, -1.0f)
                                            } else if (weight == 0.0f) {
                                                row.d.g(beginVar2, 1.0f)
                                                row.d.g(endVar2, -1.0f)
                                            } else {
                                                val ratio = lastVisited / weights / (weight / weights)
                                                row.d.g(beginVar, 1.0f)
                                                row.d.g(endVar, -1.0f)
                                                row.d.g(endVar2, ratio)
                                                row.d.g(beginVar2, -ratio)
                                            }
                                        } else {
                                            row.d.g(beginVar, 1.0f)
                                            row.d.g(endVar, -1.0f)
                                            row.d.g(endVar2, 1.0f)
                                            row.d.g(beginVar2, -1.0f)
                                        }
                                        system.c(row)
                                    }
                                    lastVisited = weight
                                    lastVisitedWidget = current
                                }
                            }
                        }
                    }

                    if (firstVisible != null && (firstVisible === lastVisible || packed)) {
                        val begin = first.Q[offset]
                        val endIndex = offset + 1
                        var end = last.Q[endIndex]
                        val beginTarget = begin.f?.i
                        val endTarget = end.f?.i
                        val firstVisibleBegin = firstVisible.Q[offset]
                        if (lastVisible != null) {
                            end = lastVisible.Q[endIndex]
                        }
                        if (beginTarget != null && endTarget != null) {
                            val bias = if (orientation == 0) head.e0 else head.f0
                            val margin1 = firstVisibleBegin.e()
                            val margin2 = end.e()
                            system.b(firstVisibleBegin.i, beginTarget, margin1, bias, endTarget, end.i, margin2, 7)
                        }
                    } else if (spread && firstVisible != null) {
                        val matchCount = chain.j
                        val optimize = matchCount > 0 && chain.i == matchCount
                        var current: fr? = firstVisible
                        var previous: fr = firstVisible
                        while (current != null) {
                            var next: fr? = current.o0[orientation]
                            while (next != null && next.h0 == 8) {
                                next = next.o0[orientation]
                            }
                            if (next != null || current === lastVisible) {
                                val anchors = current.Q
                                val begin = anchors[offset]
                                val beginVar = begin.i
                                var beginTarget: SL0? = begin.f?.i
                                if (previous !== current) {
                                    beginTarget = previous.Q[offset + 1].i
                                } else if (current === firstVisible) {
                                    beginTarget = first.Q[offset].f?.i
                                }
                                val margin1 = begin.e()
                                val endIndex = offset + 1
                                var margin2 = anchors[endIndex].e()
                                val nextAnchor: Kq?
                                val nextVar: SL0?
                                if (next != null) {
                                    nextAnchor = next.Q[offset]
                                    nextVar = nextAnchor.i
                                } else {
                                    nextAnchor = last.Q[endIndex].f
                                    nextVar = nextAnchor?.i
                                }
                                val endVar = anchors[endIndex].i
                                if (nextAnchor != null) {
                                    margin2 += nextAnchor.e()
                                }
                                var margin = previous.Q[endIndex].e() + margin1
                                if (beginVar != null && beginTarget != null && nextVar != null && endVar != null) {
                                    if (current === firstVisible) {
                                        margin = firstVisible.Q[offset].e()
                                    }
                                    if (current === lastVisible) {
                                        margin2 = lastVisible.Q[endIndex].e()
                                    }
                                    system.b(beginVar, beginTarget, margin, 0.5f, nextVar, endVar, margin2, if (optimize) 8 else 5)
                                }
                            }
                            if (current.h0 != 8) {
                                previous = current
                            }
                            current = next
                        }
                    } else if (spreadInside && firstVisible != null) {
                        val matchCount = chain.j
                        val optimize = matchCount > 0 && chain.i == matchCount
                        var current: fr? = firstVisible
                        var previous: fr = firstVisible
                        while (current != null) {
                            var next: fr? = current.o0[orientation]
                            while (next != null && next.h0 == 8) {
                                next = next.o0[orientation]
                            }
                            if (current !== firstVisible && current !== lastVisible && next != null) {
                                if (next === lastVisible) {
                                    next = null
                                }
                                val anchors = current.Q
                                val begin = anchors[offset]
                                val beginVar = begin.i
                                val endIndex = offset + 1
                                val previousEnd = previous.Q[endIndex].i
                                val margin1 = begin.e()
                                var margin2 = anchors[endIndex].e()
                                val nextAnchor: Kq?
                                val nextVar: SL0?
                                val endVar: SL0?
                                if (next != null) {
                                    nextAnchor = next.Q[offset]
                                    nextVar = nextAnchor.i
                                    endVar = nextAnchor.f?.i
                                } else {
                                    nextAnchor = lastVisible.Q[offset]
                                    nextVar = nextAnchor?.i
                                    endVar = anchors[endIndex].i
                                }
                                if (nextAnchor != null) {
                                    margin2 += nextAnchor.e()
                                }
                                val margin = previous.Q[endIndex].e() + margin1
                                val strength = if (optimize) 8 else 4
                                if (beginVar != null && previousEnd != null && nextVar != null && endVar != null) {
                                    system.b(beginVar, previousEnd, margin, 0.5f, nextVar, endVar, margin2, strength)
                                }
                            }
                            if (current.h0 != 8) {
                                previous = current
                            }
                            current = next
                        }
                        val begin = firstVisible.Q[offset]
                        val beginTarget = first.Q[offset].f
                        val endIndex = offset + 1
                        val end = lastVisible.Q[endIndex]
                        val endTarget = last.Q[endIndex].f
                        if (beginTarget != null) {
                            if (firstVisible !== lastVisible) {
                                system.e(begin.i, beginTarget.i, begin.e(), 5)
                            } else if (endTarget != null) {
                                system.b(begin.i, beginTarget.i, begin.e(), 0.5f, end.i, endTarget.i, end.e(), 5)
                            }
                        }
                        if (endTarget != null && firstVisible !== lastVisible) {
                            system.e(end.i, endTarget.i, -end.e(), 5)
                        }
                    }

                    if ((spread || spreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                        val firstAnchors = firstVisible.Q
                        val begin = firstAnchors[offset]
                        if (lastVisible == null) {
                            lastVisible = firstVisible
                        }
                        val endIndex = offset + 1
                        val lastAnchors = lastVisible.Q
                        var end = lastAnchors[endIndex]
                        val beginTarget = begin.f?.i
                        var endTarget = end.f?.i
                        if (last !== lastVisible) {
                            var lastTarget: SL0? = null
                            val lastEndTarget = last.Q[endIndex].f
                            if (lastEndTarget != null) {
                                lastTarget = lastEndTarget.i
                            }
                            endTarget = lastTarget
                        }
                        if (firstVisible === lastVisible) {
                            end = firstAnchors[endIndex]
                        }
                        if (beginTarget != null && endTarget != null) {
                            val margin1 = begin.e()
                            val margin2 = lastAnchors[endIndex].e()
                            system.b(begin.i, beginTarget, margin1, 0.5f, endTarget, end.i, margin2, 5)
                        }
                    }
                }
            }
        }
        */

        @JvmStatic
        fun applyTintWithMode(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?, mode: PorterDuff.Mode?) {
            val original: Drawable? = button.drawable
            var drawable: Drawable? = original
            if (original != null) {
                val wrappedDrawable: Drawable = original.mutate()
                drawable = wrappedDrawable
                if (list != null && list.isStateful) {
                    val textInputState = layout.drawableState
                    val buttonState = button.drawableState
                    val combinedState = Arrays.copyOf(
                        textInputState,
                        textInputState.size + buttonState.size,
                    )
                    System.arraycopy(
                        buttonState,
                        0,
                        combinedState,
                        textInputState.size,
                        buttonState.size,
                    )
                    val color = list.getColorForState(combinedState, list.defaultColor)
                    wrappedDrawable.setTintList(ColorStateList.valueOf(color))
                } else {
                    wrappedDrawable.setTintList(list)
                }
                if (mode != null) {
                    wrappedDrawable.setTintMode(mode)
                }
            }

            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            closeable?.let {
                try {
                    it.close()
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ex: Exception) {
                    // ignore
                }
            }
        }

        @JvmStatic
        fun scaleTypeFor(i: Int): ImageView.ScaleType = when (i) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val value = serializable
                val longValue = LongArray(value.size)
                for (j in value.indices) {
                    longValue[j] = value[j].toLong()
                }
                return longValue
            } else if (serializable is LongArray) {
                val value = serializable
                return value
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(input: InputStream, output: OutputStream, count: Int) {
            val buffer = ByteArray(8192)
            var remaining = count
            while (remaining > 0) {
                val bytesToCopy = Math.min(remaining, 8192)
                val bytesRead = input.read(buffer, 0, bytesToCopy)
                if (bytesRead != bytesToCopy) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                remaining -= bytesRead
                output.write(buffer, 0, bytesRead)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, stream1: OutputStream) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int
            while (stream.read(buffer).also { read = it } != -1) {
                stream1.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun distance(start: PointF, end: PointF): Float {
            return sqrt(
                (start.x - end.x).toDouble().pow(2.0)
                        + (start.y - end.y).toDouble().pow(2.0),
            ).toFloat()
        }

        // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx foldCopies)
        /*
        @JvmStatic
        fun mergeContexts(first: ms, second: ms, isNewCoroutine: Boolean): ms {
            val firstHasCopyable = first.n(false, ContextFolder(2)) as Boolean
            val secondHasCopyable = second.n(false, ContextFolder(2)) as Boolean
            if (!firstHasCopyable && !secondHasCopyable) {
                return first.t(second)
            }
            val empty = TK.a
            return (first.n(empty, ContextFolder(3)) as ms).t(
                (if (secondHasCopyable) second.n(empty, ContextFolder(4)) else second) as ms
            )
        }
        */

        @JvmStatic
        fun getAiLookList(): ArrayList<AdjustmentItem> {
            if (ResourceRepository.getInstance().sortedEntries.isEmpty()) {
                ResourceRepository.getInstance().loadSortedEntries()
            }
            val localLooks = ResourceRepository.getInstance().sortedEntries
            val entries = localLooks.map { look ->
                val u = AdjustmentItem(look as ConfigItemV4)
                u.selected = false
                u.progress = 0
                u.config = look
                u.selected = ResourceRepository.getInstance().matchesFilter(look)
                u
            }
            return ArrayList(entries)
        }

        @JvmStatic
        fun availableMemoryMb(context: Context): Long {
            try {
                val mi = ActivityManager.MemoryInfo()
                val activityManager =
                    context.getSystemService("activity") as ActivityManager
                activityManager.getMemoryInfo(mi)
                Logger2.log("availMem ram\uff1a", (mi.availMem / 1024L / 1024L).toString() + "")
                return mi.availMem / 1024L / 1024L
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            return 1024L
        }

        @JvmStatic
        fun createTextStylesTwo(): ArrayList<TextStyle> {
            val list = ArrayList<TextStyle>()
            val application = AiPhotoEditorApplication.instance
            val context = AppContext.get()
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.x7, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 460, 147)
                    cropRect = Rect(46, 41, 378, 138)
                    previewRes = R.drawable.a1m
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.x8, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 380, 266)
                    cropRect = Rect(13, 12, 369, 201)
                    previewRes = R.drawable.a1o
                    intensity = 56
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.x9, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 346, 435)
                    cropRect = Rect(30, 36, 316, 360)
                    previewRes = R.drawable.a1n
                    intensity = 30
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.x_, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 485, 281)
                    cropRect = Rect(62, 31, 338, 165)
                    previewRes = R.drawable.a1v
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xa, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 470, 353)
                    cropRect = Rect(74, 62, 386, 238)
                    previewRes = R.drawable.a1p
                    isNew = true
                    intensity = 60
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xb, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 486, 108)
                    cropRect = Rect(37, 13, 432, 98)
                    previewRes = R.drawable.a1s
                    isNew = true
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xc, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 484, 340)
                    cropRect = Rect(51, 84, 422, 238)
                    previewRes = R.drawable.a1r
                    isNew = true
                    intensity = 60
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            list.add(
                TextStyle(
                    StringUtils.decode("", ""), StringUtils.decode("", ""),
                    StringUtils.decode("", ""), R.drawable.xd, 2
                ).apply {
                    styleFlags = 0
                    sourceRect = Rect(0, 0, 472, 137)
                    cropRect = Rect(57, 36, 361, 98)
                    previewRes = R.drawable.a1t
                    isNew = true
                    margin = 8
                    typeface = TypefaceLoader.load(context, path)
                    type = 3
                })
            return list
        }

        @JvmStatic
        fun freeMemoryMb(): Float {
            val freeMemory = Runtime.getRuntime().freeMemory()
            val mb: Float = 1024.toFloat()
            return freeMemory / mb / mb
        }

        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val type = kClass.java
            return when {
                type.isPrimitive -> when (type.name) {
                    "double" -> Double::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "void" -> Void::class.java
                    "boolean" -> Boolean::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    else -> type
                }
                else -> type
            }
        }

        // not compiled: nothing calls it; its data classes (FilterParams fields, ResourceExtra, ResourceItem fields, BuilderFactory) are not in the tree
        /*
        @JvmStatic
        fun buildResourceItems(
            context: Context,
            list: List<*>
        ): ArrayList<ResourceItem> {
            val arrayList = ArrayList<ResourceItem>()
            val listCopy = ArrayList(list)
            if (listCopy.isEmpty()) {
                ResourceRepository.getInstance().refreshAsync(false)
                return arrayList
            }
            val thumbPath = Analytics.getBasePath()
            val size = listCopy.size
            for (index in 0 until size) {
                val config = listCopy[index] as ResourceConfig

                val item = ResourceItem()
                val name = BuilderFactory.of(thumbPath)
                    .append(config.name.replace(StringUtils.decode("", ""), "")).toString()

                val extra = config.extras[ViewUtils2.getLanguageKey(context)] as ResourceExtra?
                if (extra != null) {
                    TextUtils.isEmpty(extra.title)
                }

                item.label = config.label
                item.values = config.values
                item.max = config.max
                item.name = name
                item.maxValue = config.maxValue
                val maxColor = config.key2
                try {
                    if (!TextUtils.isEmpty(maxColor) && maxColor.startsWith(StringUtils.decode("", ""))) {
                        Color.parseColor(maxColor)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val type = config.kind
                item.type = 2

                val c = config.bounds
                if (c != null) {
                    val screenBound = QuadInts()
                    screenBound.first = (c.first)
                    screenBound.second = (c.second)
                    screenBound.third = (c.third)
                    screenBound.fourth = (c.fourth)
                    item.bounds = screenBound
                }

                val ei = config.filters
                if (ei != null) {
                    val params = FilterParams()
                    params.brightness = (ei.brightness)
                    params.radius = (ei.radius)
                    params.contrast = ei.contrast
                    params.saturation = ei.saturation
                    params.hue = ei.hue
                    params.type = ei.type
                    params.strength = ei.strength
                    params.sharpness = ei.sharpness
                    params.amount = ei.amount
                    item.filters = params
                }

                arrayList.add(item)
            }
            return arrayList
        }
        */

        @JvmStatic
        fun maxMemoryMb(): Float {
            val maxMemory = Runtime.getRuntime().maxMemory()
            val mb: Float = 1024.toFloat()
            return if (maxMemory != 0L) maxMemory / mb / mb else 256f
        }

        @JvmStatic
        fun mergePresetStyles(list: List<FontGroup>): ArrayList<TextStyle> {
            val daoHolder = ViewUtils2.lazyValue(IndexedSupplier(24))
            val arrayList1 = ArrayList<TextStyle>()
            val dao = daoHolder.value as PresetDao?
            val records: MutableList<Any?>? = if (dao != null) {
                ArrayList<Any?>(dao.getAll())
            } else {
                null
            }
            // Keep only the 40 most recent records
            if (records != null && records.size > 40) {
                for (i in records.size - 1 downTo 40) {
                    val record = records[i] as PresetRecord
                    val currentDao = daoHolder.value as PresetDao?
                    if (currentDao != null) {
                        currentDao.delete(record)
                    }
                    records.removeAt(i)
                }
            }

            if (records != null) {
                for (recordItem in records) {
                    val record = recordItem as PresetRecord
                    for (group in list) {
                        if (group.kind == 2) continue

                        val items = group.fonts
                        val size = items.size
                        for (index in 0 until size) {
                            val mw = items[index] as TextStyle
                            if (record.path.equals(mw.path)) {
                                val mw2 = TextStyle()
                                mw2.type = -1
                                mw2.alpha = 0.5f
                                mw2.type = (mw.type)
                                mw2.sourceRect = (mw.sourceRect)
                                mw2.cropRect = (mw.cropRect)
                                mw2.previewRes = (mw.previewRes)
                                mw2.extraA = (mw.extraA)
                                mw2.extraB = if (TextUtils.isEmpty(mw.extraB)) mw.extraD else mw.extraB
                                mw2.styleFlags = (mw.styleFlags)
                                mw2.extraC = (mw.extraC)
                                mw2.extraD = (mw.extraD)
                                mw2.layoutMode = (mw.layoutMode)
                                mw2.intensity = (mw.intensity)
                                mw2.margin = (mw.margin)
                                mw2.path = (mw.path)
                                mw2.extraE = (mw.extraE)
                                mw2.extraF = (mw.extraF)
                                mw2.extraG = (mw.extraG)
                                mw2.subtitleText = (mw.subtitleText)
                                mw2.extraH = (mw.extraH)
                                mw2.extraI = (mw.extraI)
                                mw2.extraJ = (mw.extraJ)
                                mw2.extraK = (mw.extraK)
                                mw2.titleText = (mw.titleText)
                                mw2.summaryText = (mw.summaryText)
                                mw2.extraL = (mw.extraL)
                                mw2.thumbnailText = (mw.thumbnailText)
                                mw2.labelText = (mw.labelText)
                                mw2.badgeText = (mw.badgeText)
                                mw2.isNew = (mw.isNew)
                                mw2.alpha = (mw.alpha)
                                mw2.extraM = (mw.extraM)
                                mw2.extraN = (mw.extraN)
                                mw2.extraO = (mw.extraO)
                                mw2.extraP = (mw.extraP)
                                mw2.extraQ = (mw.extraQ)
                                mw2.extraR = (mw.extraR)
                                mw2.extraS = (mw.extraS)
                                mw2.extraT = (mw.extraT)
                                mw2.extraU = (mw.extraU)
                                mw2.itemIndex = (record.itemIndex)
                                arrayList1.add(mw2)
                            }
                        }
                    }
                }
            }
            return arrayList1
        }

        @JvmStatic
        fun showMessage(c: CharSequence?) = showToast(c)

        @JvmStatic
        fun onOutOfMemory(s: String?) = logMemoryUsage(s)

        @JvmStatic
        fun clearDirectory(s: String?) = logMemoryUsage(s)

        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> = javaClassOf(kClass)

        @JvmStatic
        fun getMemoryLimit(): Float = maxMemoryMb()

        @JvmStatic
        fun getTotalMemoryMb(context: Context): Long = totalRamMb(context)

        @JvmStatic
        fun getFreeSpace(context: Context): Long = availableMemoryMb(context)

        @JvmStatic
        fun toResult(list: List<FontGroup>): ArrayList<TextStyle> = mergePresetStyles(list)

        @JvmStatic
        fun wrap(list: List<FontGroup>): ArrayList<TextStyle> = mergePresetStyles(list)

        @JvmStatic
        fun getDefaultItems(): ArrayList<TextStyle> = createTextStylesOne()

        @JvmStatic
        fun getExtraItems(): ArrayList<TextStyle> = createTextStylesTwo()

        @JvmStatic
        fun setLongClickListener(button: CheckableImageButton, listener: View.OnLongClickListener?) =
            setupClickableFocus(button, listener)

        @JvmStatic
        fun applyNotch(view: View?, c: NotchInfo) = applyTopInset(view, c)

        @JvmStatic
        fun applyNotchInfo(view: View?, c: NotchInfo) = applyTopInset(view, c)

        @JvmStatic
        fun applyNotchInsets(view: View?, c: NotchInfo) = applyTopInset(view, c)

        @JvmStatic
        fun adjustForNotch(view: View?, c: NotchInfo) = applyTopInset(view, c)

        @JvmStatic
        fun setResult(view: View?, c: NotchInfo) = applyTopInset(view, c)

        @JvmStatic
        fun applyNotchPadding(view: View?, c: NotchInfo) = applyTopPadding(view, c)

        @JvmStatic
        fun dispatchResult(list: List<View?>?, c: NotchInfo) = applyTopInsetToList(list, c)

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float, c: Float): Float = MathUtils.combine(a, b, t, c)

        @JvmStatic
        fun removeFromEnd(fromEnd: Int, list: MutableList<*>): Any? = ColorMath.removeFromEnd(fromEnd, list)

        @JvmStatic
        fun hex(value: Int): String = "0x" + Integer.toHexString(value)

        @JvmStatic
        fun addSuppressed(exception: Throwable, suppressed: Throwable) {
            if (exception !== suppressed) {
                exception.addSuppressed(suppressed)
            }
        }

        @JvmStatic
        fun sizeText(width: Int, height: Int, prefix: String?, separator: String?, suffix: String?): StringBuilder =
            StringBuilder().append(prefix).append(width).append(separator).append(height).append(suffix)

        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String =
            StringBuilder().append(first).append(second).append(third).toString()
    }
}

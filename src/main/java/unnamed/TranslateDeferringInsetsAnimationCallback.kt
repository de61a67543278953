/*
 * Sizes a view's ConstraintLayout height to follow the soft keyboard while window-insets
 * animations run. onStart records the largest upper-bound height, tries to take the mutex and
 * counts the animation. onProgress either sets the height straight from the insets or interpolates
 * it from keyboardHeight toward maxImeHeight minus baseHeight. onEnd clears animating and releases
 * the mutex after the last overlapping animation, so suspending callers that lock it wait until
 * then.
 */
package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.roundToInt

internal class TranslateDeferringInsetsAnimationCallback(val view: View, var baseHeight: Int) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
    /**
     * Invoked at the start of every onStart, before the view is made visible.
     */
    var onStartCallback: (() -> Unit)? = null
    /**
     * Start height for the interpolation in onProgress; while it is 0 the view follows the raw
     * insets height.
     */
    var keyboardHeight = 0
    var maxImeHeight = 0
    val mutex = Mutex()
    /**
     * Counts onStart calls not yet matched by onEnd.
     */
    private val runningCount = AtomicInteger(0)
    var animating: Boolean = false
    /**
     * Records whether onStart took the mutex, so onEnd unlocks only a lock this callback acquired.
     */
    private var holdsLock = false

    /** Once the running keyboard animations are over, the panel height no longer follows a keyboard. */
    suspend fun resetKeyboardHeight() {
        mutex.withLock { keyboardHeight = 0 }
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        Logger.log(
            "TranslateDeferringInsetsAnimationCallback",
            "SoftKeyboard onEnd: "
        )
        // The mutex is released only when the last overlapping animation ends, and only if onStart
        // took it; an unlock failure is ignored.
        if (runningCount.decrementAndGet() == 0) {
            // Cleared once every running animation has ended, switching onProgress back to the
            // direct height.
            animating = false
            try {
                if (holdsLock) {
                    holdsLock = false
                    mutex.unlock(null)
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        val impl = insets

        // Type-8 insets minus type-128 insets per side, with each side clamped at 0 below.
        val rawIme = impl.getInsets(8)
        val rawNav = impl.getInsets(128)
        val withoutNav = Insets.of(
            rawIme.left - rawNav.left,
            rawIme.top - rawNav.top,
            rawIme.right - rawNav.right,
            rawIme.bottom - rawNav.bottom
        )


        val imeVisibleBottom = Insets.of(
            max(withoutNav.left, 0),
            max(withoutNav.top, 0),
            max(withoutNav.right, 0),
            max(withoutNav.bottom, 0)
        )

        val imeHeightFinal = imeVisibleBottom.bottom - imeVisibleBottom.top
        // Example: clamped bottom 900, top 0, baseHeight 100 gives imeHeight 800; results below 0
        // become 0.
        var imeHeight = imeHeightFinal - baseHeight
        if (imeHeight < 0) imeHeight = 0
        val baseHeight = baseHeight
        var menuBarHeight = keyboardHeight

        var imeRange = maxImeHeight - baseHeight
        if (imeRange < 0) imeRange = 0

        // Outside an animation, with no keyboardHeight, or when maxImeHeight does not exceed
        // baseHeight, the view takes imeHeight directly.
        if (!animating || menuBarHeight <= 0 || imeRange <= 0) {
            val params =
                (view.layoutParams as ConstraintLayout.LayoutParams
                        )
            params.height = imeHeight
            view.layoutParams = params
            return insets
        }

        val imeInAnim: WindowInsetsAnimationCompat? = runningAnimations.find { insetsAnimation ->
            (insetsAnimation.typeMask and 8) != 0
        }

        // Fraction of the first running animation whose type mask has bit 8 set; null when there
        // is none.
        val f: Float? = imeInAnim?.fraction

        // Without such an animation, progress is estimated as imeHeight over imeRange.
        val fFallback = imeHeight / imeRange.toFloat()

        val t = Math.min(Math.max(f ?: fFallback, 0.0f), 1.0f)

        // Example: keyboardHeight 300, maxImeHeight 1100, baseHeight 100 gives imeRange 1000; t
        // 0.5 gives 300 + 0.5 * 700 = 650.
        val heightFloat = keyboardHeight + t * (imeRange - keyboardHeight)
        val heightFinal = heightFloat.roundToInt().let {
            if (it < 0) 0 else it
        }

        val params = (view.layoutParams as ConstraintLayout.LayoutParams)
        params.height = heightFinal
        view.layoutParams = params
        return insets
    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat {
        // Runs before the view is made visible and before the start is counted.
        this.onStartCallback?.invoke()

        this.view.visibility = View.VISIBLE

        Logger.log(
            "TranslateDeferringInsetsAnimationCallback",
            "SoftKeyboard onStart: $bounds"
        )

        val started = bounds
        val upper = started.upperBound
        val height = upper.bottom - upper.top
        // maxImeHeight only grows, keeping the largest upper-bound height seen so far.
        maxImeHeight = max(maxImeHeight, height)

        // Held while insets animations run, released in onEnd
        if (mutex.tryLock()) holdsLock = true
        // Overlapping starts all count, but only the one that found the mutex free sets holdsLock.
        runningCount.incrementAndGet()
        animating = true

        return started
    }

}

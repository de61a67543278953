/*
 * Holds a single ImageView that fills this RelativeLayout, centred and with adjusted bounds. Every
 * constructor builds it through initView, so mainImage is always initialised. destroy releases the
 * image: it recycles the bitmap of a BitmapDrawable if it is not yet recycled, and logs any
 * exception instead of throwing. It then clears the drawable and detaches the view from its
 * parent.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class MediaImageLayout : RelativeLayout {
    private lateinit var imageView: ImageView

    internal constructor(context: Context) : super(context) {
        initView(context)
    }

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)
        imageView.setLayoutParams(
            MiscUtils2.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.CENTER_IN_PARENT
            )
        )
        imageView.setAdjustViewBounds(true)
        addView(imageView)
        requestLayout()
    }

    /**
     * mainImage still returns the same ImageView afterwards, now empty and without a parent.
     */
    fun destroy() {
        try {
            val dd = imageView.getDrawable()
            if (dd is BitmapDrawable) {
                val b = dd.getBitmap()
                if (!b.isRecycled()) {
                    b.recycle()
                }
            }
        } catch (e: Exception) {
            Logger2.warn("NativeAd", "error msg: " + e.localizedMessage)
        }
        imageView.setImageDrawable(null)
        if (imageView.getParent() != null) {
            val parent = imageView.getParent() as ViewGroup
            parent.removeView(imageView)
        }
    }

    internal val mainImage: ImageView
        get() = imageView
}

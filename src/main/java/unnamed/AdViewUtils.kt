/*
 * Runs work on the Android main thread and fills a native ad's icon view. runOnUiThread calls a
 * Runnable directly when the caller's looper is the main one, and otherwise posts it to a
 * main-looper Handler. bindNativeAdIcon sets a ready drawable if there is one, else loads the icon
 * URI on a new thread, else hides the image.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdViewUtils {

    @JvmStatic
    fun runOnMainThreadCallback(holder: PatternHolder) {
        runOnUiThread(DispatchRunnable4(holder, 7))
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        var isMainThread = true
        try {
            val mainLooper = Looper.getMainLooper()
            val myLooper = Looper.myLooper()
            // If the lookup throws, the runnable is posted rather than run inline.
            isMainThread = mainLooper == myLooper
        } catch (e: Exception) {
            e.printStackTrace()
            isMainThread = false
        }

        if (isMainThread) {
            runnable.run()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post(DispatchRunnable4(runnable, 6))
        }
    }

    @JvmStatic
    fun bindNativeAdIcon(context: Context?, ad: NativeAd, adView: NativeAdView, payload: Any?) {
        val icon = ad.icon
        // The view is hidden when there is no icon or iconView is not an ImageView; a null
        // iconView is skipped.
        if (icon == null || adView.iconView !is ImageView) {
            adView.iconView?.visibility = View.GONE
        } else {
            val image = adView.iconView as ImageView
            if (icon.drawable != null) {
                image.setImageDrawable(icon.drawable)
            } else if (icon.uri?.toString() != null) {
                val holder = PatternHolder(18, payload, image)
                val url = icon.uri.toString()
                // Loads the icon from its URL off the main thread
                Thread(TaskRunnable(url, context, holder, 20)).start()
            } else {
                image.visibility = View.GONE
            }
        }
    }
}

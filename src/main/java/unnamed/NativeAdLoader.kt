/*
 * Loads one Google native ad at a time, keeps it, and later shows it in a caller's container. load
 * refuses to start while a load is running, an ad is held or a view exists; otherwise it builds an
 * AdLoader with AdLoadListener, and requestAd attaches TaggedCallback and options before sending
 * the request. show builds a NativeAdView from the held ad once through createNativeAdView and
 * then reuses it. Each show call reports its outcome once through callback.onAdShown. destroy
 * clears the ad, the view and the loading flag so that load can run again.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import photoeditor.ai.photo.editor.photoeditorpro.R

abstract class NativeAdLoader : AdHolderBase() {
    var nativeAd: NativeAd? = null
    var nativeAdView: NativeAdView? = null
    val lock: Any = Any()


    fun destroy(context: Context?) {
        // Clearing all three fields lets load's guard pass again; if destroy throws, loading and
        // the view are still reset but nativeAd may stay set.
        try {
            if (nativeAd != null) {
                nativeAd!!.destroy()
                nativeAd = null
            }
            nativeAdView = null
            loading = false
        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
            nativeAdView = null
        }
    }

    fun hasNativeAd(): Boolean {
        return nativeAd != null
    }

    fun load(ctx: Context) {
        ResultUtils.init(ctx)
        // Any one of these three conditions makes load return silently, with no callback.
        if (loading || this.hasNativeAd() || nativeAdView != null) {
            return
        }
        val context = ctx.applicationContext
        // When ads are disabled, onAdDisabled runs instead of a request and loading stays false.
        if (isAdDisabled(
                context
            )
        ) {
            onAdDisabled(context)
            return
        }

        try {
            val builder = AdLoader.Builder(context, getAdUnitId(context))
            builder.withAdListener(AdLoadListener(this, context))
            requestAd(context, builder)
            // loading is set only after requestAd returns; if building or sending throws, the
            // catch reports onAdFailed with text such as "Tag:message".
            loading = true
        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
            val adCallback = this.callback
            adCallback?.onAdFailed(getLogTag() + ":" + e.message)
            e.printStackTrace()
        }

    }

    fun requestAd(context: Context, builder: AdLoader.Builder) {
        val context = context.applicationContext
        // The 0 is the tag handed to TaggedCallback along with this loader.
        builder.forNativeAd(TaggedCallback(0, context, this))
        // Requests a single image and image assets rather than their URLs; the AdChoices placement
        // and media aspect ratio are passed as plain ints.
        val optionsBuilder =
            NativeAdOptions.Builder().setRequestMultipleImages(false).setReturnUrlsForImageAssets(false)
                .setAdChoicesPlacement(1).setMediaAspectRatio(
                    2)
        val build = optionsBuilder.build()
        builder.withNativeAdOptions(build)
        val build2 = AdRequest.Builder()
        val adCallback = this.callback
        // onLoadStart fires before the request is sent, so it fires even when loadAd later fails.
        adCallback?.onLoadStart(context)
        builder.build().loadAd(build2.build())

    }

    /**
     * 显示原生广告
     *
     * @param context 用户上下文
     * @param adContainer adView 容器
     * @param includeHeadline 为 true 时使用 ag 布局，否则使用 ai 布局
     */
    fun show(
        context: Context?,
        adContainer: ViewGroup,
        includeHeadline: Boolean
    ) {
        val adCallback = this.callback

        // 检查用户上下文
        if (context == null) {
            adCallback?.onAdShown(false)
            return
        }
        val context = context.applicationContext

        // 检查 nativeAd
        if(nativeAd == null){
            adCallback?.onAdShown(false)
            return
        }

        try {
            // 初始化 adView
            if (nativeAdView == null) {
                val layoutId: Int =
                    if (includeHeadline) R.layout.ag else R.layout.ai
                // The view is built only on the first successful call, so later calls show the
                // cached view whatever includeHeadline they pass.
                nativeAdView = createNativeAdView(context, layoutId, nativeAd!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            adCallback?.onAdShown(false)
            return
        }
        val view = nativeAdView
        // A null view here means the ad had no media content or building it threw.
        if (view == null) {
            adCallback?.onAdShown(false)
            return
        }else{
            try {
                adContainer.removeAllViews()
                // A view may have only one parent, so it is detached first; removeAllViews on that
                // parent also removes any other children it holds.
                val parent = view.parent as ViewGroup?
                parent?.removeAllViews()
                // Display the Native ad view in the layout
                adContainer.addView(view)
                // Make the view visible
                view.visibility = View.VISIBLE
                // Ad was successfully shown
                adCallback?.onAdShown(true)
            }catch (e:Exception){
                // A failure after removeAllViews leaves the container empty.
                adCallback?.onAdShown(false)
            }

        }
    }

    /**
     * 创建自定义 NativeAdView
     *
     * @param context 用户上下文
     * @param layoutId 自定义布局
     * @param unifiedNativeAd 谷歌 NativeAd
     * @return NativeAdView
     */
    fun createNativeAdView(
        context: Context?,
        layoutId: Int,
        unifiedNativeAd: NativeAd
    ): NativeAdView? {
        try {
            // 加载自定义布局
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val mediaContent = unifiedNativeAd.getMediaContent()
            if (mediaContent == null) {
                // Without media content, no view is built and the caller gets null.
                return null
            }
            val adView = NativeAdView(context!!)
            adView.addView(view)
            // The later TextView casts need these ids to exist and be TextViews; otherwise the
            // cast throws, the catch below runs and the method returns null.
            adView.setHeadlineView(view.findViewById(R.id.c1))
            adView.setBodyView(view.findViewById(R.id.bp))
            adView.setCallToActionView(view.findViewById(R.id.bh))
            adView.setIconView(view.findViewById(R.id.bu))
            // 默认隐藏图片view
            val imageView = view.findViewById<ImageView>(R.id.bl)!!
            imageView.visibility = View.GONE
            // 获取布局容器
            val mediaLayout = view.findViewById<LinearLayout>(R.id.bn)!!
            mediaLayout.visibility = View.VISIBLE
            // 设置 MediaView
            val mediaView = MediaView(context)
            mediaView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            mediaLayout.addView(mediaView)
            mediaView.setOnHierarchyChangeListener(ImageBoundsListener())

            // The MediaView is registered with the ad view before it is given content.
            adView.setMediaView(mediaView)
            mediaView.setMediaContent(mediaContent)


            // 将视图与广告资源关联
            (adView.getHeadlineView() as TextView).text = unifiedNativeAd.getHeadline()
            (adView.getBodyView() as TextView).text = unifiedNativeAd.getBody()
            (adView.getCallToActionView() as TextView).text = unifiedNativeAd.getCallToAction()

            AdViewUtils.bindNativeAdIcon(context, unifiedNativeAd, adView, lock)

            // setNativeAd comes last, after every asset view has been registered and filled.
            adView.setNativeAd(unifiedNativeAd)

            return adView
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // This line is reached only after a caught Throwable.
        return null
    }

}

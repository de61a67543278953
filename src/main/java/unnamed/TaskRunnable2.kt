package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (imports of the library branches below: Google datatransport, InMobi SDK)
/*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.F6
import com.inmobi.media.J0
import com.inmobi.media.J6
import com.inmobi.media.Ma
import com.inmobi.media.S0
import com.inmobi.media.Yd
import com.inmobi.media.p8
import com.inmobi.media.za
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
*/

import dev.hardstone.common.core.activity.PolicyActivity

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

import org.json.JSONObject

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CropTopImageView

class TaskRunnable2(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val loader = first as StitchActivity
                (second as ProductInfo2).trialPeriodDays
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 1-4: InMobi SDK lambdas; kind 5: datatransport JobInfoSchedulerService)
            /*
            1 -> InMobiBanner.a(
                first as InMobiBanner,
                second as BannerPayload
            )
            2 -> InMobiSdk.c(
                first as SdkInitializationListener,
                second as String
            )
            3 -> J0.a(
                first as p8,
                second as S0
            )
            4 -> J6.a(
                first as LinkedHashMap<*, *>,
                second as F6
            )
            5 -> {
                JobInfoSchedulerService.a
                (first as JobInfoSchedulerService).jobFinished(
                    second as JobParameters,
                    false
                )
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 6: Firebase LimitedConcurrencyExecutor's permit release)
            /*
            6 -> {
                val job = second as Runnable
                val owner = first as SemaphoreGate
                val semaphore = owner.semaphore as Semaphore
                try {
                    job.run()
                } finally {
                    semaphore.release()
                    owner.finish()
                }
            }
            */
            7 -> {
                val renderer = first as GlTextureFilter
                val fb = second as RenderState
                var prefix = fb.name
                if (fb.hasSuffix) {
                    prefix += renderer.getMaskPath()
                }
                fb.textureE = renderer.loadTexture(
                    fb.textureE,
                    ColorMath.join(prefix, "", "")
                )
                fb.textureF = renderer.loadTexture(
                    fb.textureF,
                    ColorMath.join(prefix, "", "")
                )
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 8: InMobi SDK lambda)
            /*
            8 -> Ma.a(
                first as Ma,
                second as za
            )
            */
            // kind 9 is built nowhere in the tree, and its view (holding the home activity) and tab item stand under
            // no name here: kept as it was, not compiled
            /*
            9 -> {
                val activity = (first as CropBottomImageView).holder as PageHolder
                val position = (second as ProductInfo2).position
                (activity as MainActivity).showPage(position)
            }
            */
            10 -> {
                val renderer = first as GlTextureFilter
                val fb = second as RenderState
                var prefix = fb.name
                if (fb.hasSuffix) {
                    prefix += renderer.getMaskPath()
                }
                fb.textureA = renderer.loadTexture(
                    fb.textureA,
                    ColorMath.join(prefix, "", "")
                )
                fb.textureB = renderer.loadTexture(
                    fb.textureB,
                    ColorMath.join(prefix, "", "")
                )
                fb.textureC = renderer.loadTexture(
                    fb.textureC,
                    ColorMath.join(prefix, "", "")
                )
                fb.textureD = renderer.loadTexture(
                    fb.textureD,
                    ColorMath.join(prefix, "", "")
                )
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 11-15: ExoPlayer MediaMetricsListener reporting)
            /*
            11 -> {
                (first as MediaMetricsListener).reporter
                    .reportTrackChangeEvent(second as TrackChangeEvent)
            }
            12 -> {
                (first as MediaMetricsListener).reporter
                    .reportNetworkEvent(second as NetworkEvent)
            }
            13 -> {
                (first as MediaMetricsListener).reporter
                    .reportPlaybackErrorEvent(second as PlaybackErrorEvent)
            }
            14 -> {
                (first as MediaMetricsListener).reporter
                    .reportPlaybackMetrics(second as PlaybackMetrics)
            }
            15 -> {
                (first as MediaMetricsListener).reporter
                    .reportPlaybackStateEvent(second as PlaybackStateEvent)
            }
            */
            16 -> (first as StatsUpdater).accept(second)
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 17-18: ExoPlayer NetworkTypeObserver)
            /*
            17 -> {
                val monitor = first as NetworkTypeMonitor
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                val receiver = DispatchingReceiver(monitor, 3)
                (second as Context).registerReceiver(receiver, filter)
            }
            18 -> {
                val monitor = ((first as DispatchingReceiver).target) as NetworkTypeMonitor
                val ctx = second as Context
                val connectivityManager =
                    ctx.getSystemService("connectivity") as ConnectivityManager?
                val type = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val activeNetwork: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetwork == null || !activeNetwork.isConnected) {
                        return@run 1 // disconnected
                    }
                    when (activeNetwork.type) {
                        // TYPE_MOBILE, TYPE_MOBILE_DUN, TYPE_MOBILE_HIPRI: decided by subtype
                        0, 4, 5 -> when (activeNetwork.subtype) {
                            1, 2 -> 3 // NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5 // NETWORK_TYPE_LTE
                            18 -> 2 // NETWORK_TYPE_IWLAN
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0 // NETWORK_TYPE_NR
                            else -> 6
                        }
                        1 -> 2 // TYPE_WIFI
                        6 -> 5 // TYPE_WIMAX
                        9 -> 7 // TYPE_ETHERNET
                        else -> 8
                    }
                }
                if (Build.VERSION.SDK_INT >= 31 && type == 5) {
                    try {
                        val telephonyManager = ctx.getSystemService("phone") as TelephonyManager
                        val phoneStateListener = PhoneStateCallback(monitor)
                        telephonyManager.registerTelephonyCallback(
                            monitor.executor as Executor,
                            phoneStateListener
                        )
                        telephonyManager.unregisterTelephonyCallback(phoneStateListener)
                    } catch (e: RuntimeException) {
                        monitor.reportNetworkType(5)
                    }
                } else {
                    monitor.reportNetworkType(type)
                }
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 19: a lambda inside the maker's PolicyActivity library)
            /*
            19 -> PolicyActivity.handleClick(
                first as PolicyActivity,
                second as View
            )
            */
            20 -> {
                val activeIn = AppState.mode
                val items = BitmapUtils2.buildItemList(
                    first as Context,
                    true
                ) as Iterable<MediaItem>
                val list = items.map { mediaItem ->
                    when (mediaItem.type.ordinal) {
                        0 -> "".decode("")
                        1 -> "".decode("")
                        2, 3 -> "".decode("")
                        4 -> "".decode("")
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                    .distinct()
                    .map { keyName ->
                        ColorMath.newBuilder(keyName).append("".decode("")).toString()
                    }
                    .toMutableList()
                val oldStringList = EditLogger.callStack
                oldStringList.clear()
                oldStringList.addAll(list)
                Logger2.log(
                    3,
                    EditLogger.TAG,
                    "".decode("") + list
                )
                UiThread.runOnUiThread(
                    ActionCallback(
                        7,
                        second,
                        items
                    )
                )
            }
            21 -> {
                val frg20 = AppState.mode
                val context = first as Context
                if (!ViewUtils2.isNetworkAvailable(context)) {
                    val pict20 = ArrayList<String>()
                    for (sticker in EditorManager.current().stickerItems) {
                        if (sticker.isActive() && sticker is ImageEditView2 && sticker.overlayType != 0 && sticker.overlayType != -1 && sticker.imageUri != null) {
                            if (sticker is BaseShapeView || sticker is StickerLayer2) {
                                EditorUtils.selectItem(sticker)
                                EditorUtils.deselect()
                                sticker.resetDrawingFlag(true)
                            }
                            pict20.add(sticker.uniqueId)
                        }
                    }
                    var filChange20: ItemsEvent? = null
                    if (pict20.isNotEmpty()) {
                        for (id in pict20) {
                            val item = EditorManager.current().stickerItems.firstOrNull {
                                it is ImageEditView2 && it.uniqueId == id
                            }
                            item?.refresh()
                        }
                        filChange20 = ItemsEvent(ItemList(pict20), false)
                    }
                    val stcConfig = MediaListProvider.buildMediaList(context) as ArrayList<EffectConfig>
                    var styChange20 = false
                    for (sticker in EditorManager.current().textItems) {
                        if (sticker.isActive() && sticker is TextSticker) {
                            val styledTextSticker = sticker
                            if (styledTextSticker.hasStyleImage()) {
                                val style = styledTextSticker.fontStyle
                                // a style of type 0 or -1 falls through to the font check
                                if (style != null && style.type != 0 && style.type != -1) {
                                    if (sticker is BaseShapeView || sticker is StickerLayer2) {
                                        EditorUtils.selectItem(sticker)
                                        EditorUtils.deselect()
                                        sticker.resetDrawingFlag(true)
                                    }
                                    styChange20 = true
                                    continue
                                }
                            }
                            val config = stcConfig.firstOrNull {
                                it.subtitle == styledTextSticker.fontName
                            }
                            if (config != null && config.level != 0 && config.level != -1) {
                                styledTextSticker.setFontName("".decode(""))
                                styledTextSticker.dirty = true
                                styledTextSticker.rebuildLayouts(false)
                                styledTextSticker.fitTextToArea()
                                styChange20 = true
                            }
                        }
                    }
                    var styleChange20: TextItemsEvent? = null
                    if (styChange20) {
                        for (sticker in EditorManager.current().textItems) {
                            sticker.refresh()
                        }
                        styleChange20 = TextItemsEvent(1)
                    }
                    val media20 = if (EditorManager.current().pendingChanges) {
                        BitmapUtils2.collectFreeItems(context, null, true)
                        null
                    } else {
                        BitmapUtils2.collectPhotoItems(
                            context,
                            null,
                            true,
                            false
                        )
                    }
                    if (filChange20 != null || styleChange20 != null || media20 != null) {
                        if (!EditorManager.current().pendingChanges && EditorUtils.isTransformMode()) {
                            Session.current().post(
                                EditResult(
                                    styleChange20,
                                    filChange20,
                                    media20
                                )
                            )
                        }
                        EditorUtils.deselect()
                    }
                }
                UiThread.runOnUiThread(
                    ActionCallback(
                        second,
                        4
                    )
                )
            }
            22 -> {
                val factor =
                    (first as CropTopImageView).width / 1080.0f
                val customProgressDialog =
                    second as BaseViewHolder
                val infoTv1 =
                    customProgressDialog.getView<TextView>(R.id.a0z)
                val layoutParams1 =
                    infoTv1.layoutParams as ConstraintParams
                layoutParams1.topMargin = (780 * factor).toInt()
                layoutParams1.leftMargin = (126 * factor).toInt()
                layoutParams1.marginStart = 0
                layoutParams1.marginEnd = 0
                layoutParams1.width = (330 * factor).toInt()
                infoTv1.layoutParams = layoutParams1
                val infoTv2 =
                    customProgressDialog.getView<TextView>(R.id.afq)
                val layoutParams2 =
                    infoTv2.layoutParams as ConstraintParams
                layoutParams2.topMargin = (507 * factor).toInt()
                layoutParams2.leftMargin = (381 * factor).toInt()
                layoutParams2.marginStart = 0
                layoutParams2.marginEnd = 0
                layoutParams2.width = (330 * factor).toInt()
                infoTv2.layoutParams = layoutParams2
                val infoTv3 =
                    customProgressDialog.getView<TextView>(R.id.bq)
                val layoutParams3 =
                    infoTv3.layoutParams as ConstraintParams
                layoutParams3.topMargin = (732 * factor).toInt()
                layoutParams3.leftMargin = (630 * factor).toInt()
                layoutParams3.marginStart = 0
                layoutParams3.marginEnd = 0
                layoutParams3.width = (330 * factor).toInt()
                infoTv3.layoutParams = layoutParams3
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 23: a library's listener notification under its lock (TaskScheduler/ChangeEvent are not in the tree); nothing constructs kind 23)
            /*
            23 -> {
                val scheduler = first as TaskScheduler
                val change = second as ChangeEvent
                synchronized(scheduler.lock) {
                    for (listener in scheduler.listeners) {
                        (listener as ChangeListener).onChanged(change, false)
                    }
                }
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 24: AndroidSVG render)
            /*
            24 -> (first as GlRenderTarget).attach(second as RenderSource)
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 25: datatransport upload retry)
            /*
            25 -> {
                val task = first as ResponseHolder
                try {
                    val response = task.response
                    val transportContext = response.payload as DeliveryContext
                    val priority = TaskPriority.HIGHEST
                    val newContext = transportContext.withPriority(priority)
                    DeliveryRuntime
                        .getInstance()
                        .uploader
                        .upload(newContext, 1)
                } catch (e: Exception) {
                }
                (second as CountDownLatch).countDown()
            }
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 26: androidx.core ResourcesCompat.FontCallback)
            /*
            26 -> (first as DelayHelper).setTypeface(second as Typeface)
            */
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 27, 28 and the rest: InMobi SDK lambdas)
            /*
            27 -> S0.a(first as S0, second as Yd)
            28 -> S0.a(first as S0, second as JSONObject)
            else -> S0.a(first as Context, second as S0)
            */
        }
    }
}

/** The hidden strings of this file: Strings.decode (decodes nothing). */
private fun String.decode(key: String): String = Strings.decode(this, key)

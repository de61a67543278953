/*
 * Binds list rows in one of two modes, chosen by a viewType fixed for the whole adapter: media
 * rows or plain text rows. Media rows with itemType 3 play video through a proxy that is built on
 * first use and stored on the application object, so later bindings reuse it. Other media rows
 * show a Lottie animation from a zip path, or a placeholder that can trigger pending downloads.
 * The video source is a cached file URI when a cached copy exists, otherwise a local proxy URL
 * while the proxy runs, otherwise the raw URL. When there is no cached copy and no network, only a
 * message is shown and playback never starts.
 */
package unnamed

import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import photoeditor.ai.photo.editor.photoeditorpro.R
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication

/**
 * List adapter whose binding depends on [viewType]: 0 binds media entries
 * (video preview or Lottie animation), any other value binds a text entry.
 */
class MediaItemAdapter(
        data: List<Any>,
        val viewType: Int
) : BaseItemAdapter<Any>(data) {

    /**
     * Every item must be of the class that matches viewType, or the cast throws.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> convertMediaItem(holder, item as ListItem3)
            else -> convertImageItem(holder, item as UriItem)
        }
    }

    private fun convertMediaItem(holder: BaseViewHolder, r: ListItem3) {
        val context = this.context
        // Both sizes are 20dp and become the bounds of the compound icon; setCompoundDrawables
        // does not size drawables itself, hence the explicit setBounds.
        val targetW = ViewUtils2.dp(context, 20f)
        val targetH = ViewUtils2.dp(context, 20f)
        holder.setText(R.id.l8, r.title)
        // A textRes of 0 means the row has no secondary text; the same test also sets the title's
        // font weight below.
        holder.setGone(R.id.ab8, r.textRes == 0)

        if (r.textRes != 0) {
            holder.setText(R.id.ab8, r.textRes)
            if (r.icon != 0) {
                val tv = holder.getViewOrNull<TextView>(R.id.ab8)
                val d = androidx.core.content.ContextCompat.getDrawable(context, r.icon)
                if (d != null) {
                    d.setBounds(0, 0, targetW, targetH)
                    // Places the icon at the start of the secondary text.
                    tv?.setCompoundDrawables(d, null, null, null)
                }
            }
        }

        ViewUtils.setFontWeight(holder.getView(R.id.l8), r.textRes == 0)
        if (r.itemType == 3) {
            val ctx = context
            val videoView = holder.getView<VideoView>(R.id.ag1)
            val loader = holder.getView<View>(R.id.wa)
            val progress = holder.getView<ProgressBar>(R.id.a3k)
            val thumbnail = holder.getView<View>(R.id.v5)
            videoView.setAudioFocusRequest(0)
            videoView.setOnPreparedListener(PreparedListener(thumbnail, progress, loader))

            if (r.data != null) {
                val app = ctx.applicationContext as AiPhotoEditorApplication
                // A null appScope means no proxy exists yet, so one is built once and stored back
                // on the app.
                var proxy = app.appScope
                if (proxy == null) {
                    val script = SourceFactory(app, "AndroidVideoCache.db", null, 1)
                    // resolve the cache directory (external storage first, then internal)
                    var cacheDir: File? = null
                    // If getExternalStorageState throws, the state stays empty and the external
                    // branch is skipped.
                    var storageState = ""
                    try {
                        storageState = Environment.getExternalStorageState()
                    } catch (e: NullPointerException) {
                    }
                    if ("mounted" == storageState) {
                        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
                        val appCacheDir = File(File(dataDir, app.packageName), "cache")
                        // If the directory cannot be created, cacheDir stays null and the internal
                        // app cache is used instead.
                        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                            StorageLog.logger.warn("Unable to create external cache directory")
                        } else {
                            cacheDir = appCacheDir
                        }
                    }
                    if (cacheDir == null) {
                        cacheDir = app.cacheDir
                    }
                    if (cacheDir == null) {
                        // Last fallback, used only when the app reports no cache directory: a path
                        // built from the package name.
                        val path = "/data/data/" + app.packageName + "/cache/"
                        StorageLog.logger.warn("Can't define system cache directory! '$path%s' will be used.")
                        cacheDir = File(path)
                    }
                    val videoCacheDir = File(cacheDir, "video-cache")
                    val diskDirectory = DiskCache()
                    val md5Naming = Md5Util(18)
                    val logFormat = PlatformCompat()
                    // The external cache's .vid folder is preferred; videoCacheDir is used only
                    // when externalCacheDir is null.
                    val cacheRoot = app.externalCacheDir?.let { File(it, ".vid") } ?: videoCacheDir
                    val config = ProxyConfig(cacheRoot, md5Naming, diskDirectory, script, logFormat)
                    proxy = VideoProxy(config)
                    app.appScope = proxy
                }
                // Reads r.data once into a non-null local for the lookups below.
                val proxyForUrl = r.data ?: throw NullPointerException("Url can't be null!")

                val config = proxy.config
                // The cache entry name is derived from the URL through Md5Util.md5FileName, inside
                // the proxy's configured cache directory; the checks below use the same name.
                val cachedFile = File(config.cacheDir as File, Md5Util.md5FileName(proxyForUrl))
                val effectiveUrl: String
                // Offline with no cached copy: the message is posted and the video path is never
                // set.
                if (!cachedFile.exists() && !ConfigurationUtils.isNetworkConnected(ctx)) {
                    FeedbackUtils.showMessageOnUiThread(0, ctx.getString(R.string.vl))
                }
                else {
                    val cacheFile = File(config.cacheDir as File, Md5Util.md5FileName(proxyForUrl))
                    if (cacheFile.exists()) {
                        val file = File(config.cacheDir as File, Md5Util.md5FileName(proxyForUrl))
                        try {
                            val diskCache = config.diskCache as DiskCache
                            // Submits BackgroundTask kind 2 for the cached file to the disk
                            // cache's executor; an IOException is only logged, and playback still
                            // uses the local file.
                            val touchTask = BackgroundTask(2, diskCache, file)
                            diskCache.executor.submit(touchTask)
                        } catch (e: IOException) {
                            VideoProxy.LOG.error("Error touching file $file", e as Throwable)
                        }
                        effectiveUrl = Uri.fromFile(file).toString()
                    }
                    else if (proxy.isRunning()) {
                        val encodedUrl: String
                        try {
                            encodedUrl = URLEncoder.encode(proxyForUrl, "utf-8")
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(
                                "Error encoding url",
                                e as Throwable
                            )
                        }
                        val port = proxy.port
                        effectiveUrl = "http://127.0.0.1:$port/$encodedUrl"
                    } else {
                        // With the proxy not running, the remote URL is played directly without
                        // going through the cache.
                        effectiveUrl = proxyForUrl
                    }

                    videoView.setVideoPath(effectiveUrl)
                    videoView.start()
                }
            }
        } else {
            val lottieView = holder.getView<LottieAnimationView>(R.id.y5)
            val animPath = r.subtitle
            val groupId = ResourceRepository.logTag
            // A non-empty subtitle is used as the path of a Lottie zip.
            if (PathUtils2.isNotEmpty(animPath)) {
                val animPathFinal = r.subtitle
                BitmapUtils.loadLottieZip(lottieView, null, animPathFinal)
            } else {
                lottieView.setImageResource(R.drawable.g5)
                // Shows a placeholder, and asks the repository to check pending downloads only
                // when no download is active for this item's key.
                if (!ResourceRepository.isDownloadActive(r.key)) {
                    ResourceRepository.getInstance().checkPendingDownloads()
                }
            }

            val lp = lottieView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // Applies the item's bias as the view's aspect ratio, on both the loaded and
            // placeholder paths.
            lp.dimensionRatio = r.bias
        }
    }

    private fun convertImageItem(holder: BaseViewHolder, item: UriItem) {
        // Text rows show only the item's value.
        holder.setText(R.id.ad8, item.value)
    }
}

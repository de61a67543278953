package unnamed

import a.bd.jniutils.FaceLandmarksUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks for faces in a picked picture before a portrait feature opens it (GalleryFragment.handleFileSelection).
object MediaInspector {
    // the longer side the picture is scaled down to for the face search
    const val MAX_SIDE = 1024

    class Result(@JvmField val count: Int, @JvmField val detected: Boolean)

    // count = faces found; detected = the face model could run at all
    @JvmStatic
    suspend fun inspect(context: Context?, path: String?): Result? = withContext(Dispatchers.IO) {
        if (context == null || path == null) {
            return@withContext null
        }
        val bitmap = decode(path) ?: return@withContext null
        var model: FaceModel? = null
        try {
            model = FaceModel(context)
            val handle = model.nativeHandle
            // these handle values mean the native model failed to load (as in FaceAlbumRepository)
            if (handle == 0L || handle == -1L || handle in -103L..-100L) {
                Result(0, false)
            } else {
                val info = FaceLandmarksUtils.a.b(handle, true, bitmap)
                Result(info?.num ?: 0, true)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Result(0, false)
        } finally {
            bitmap.recycle()
            val loaded = model
            if (loaded != null && loaded.nativeHandle != 0L && loaded.nativeHandle != -1L && loaded.nativeHandle !in -103L..-100L) {
                try {
                    FaceLandmarksUtils.a.release(loaded.nativeHandle)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }
}

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The face-region mask of the facelift page (PointGroupTask, run on the IO dispatcher): for each face found on the
 * photo its landmark points (x, y pairs in photo pixels) are closed into their outline (the convex hull), which is
 * filled white on a black mask of the photo's size. Null when the photo is unusable or no face has points.
 */
class FaceModelJob(
  private val source: Bitmap?,
  private val faces: ArrayList<*>?,
  @Suppress("UNUSED_PARAMETER") context: Context?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Bitmap? {

  override suspend fun invoke(scope: CoroutineScope): Bitmap? {
    val photo = source ?: return null
    if (photo.isRecycled || photo.width <= 0 || photo.height <= 0 || faces.isNullOrEmpty()) return null
    val mask = try {
      Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ALPHA_8)
    } catch (e: OutOfMemoryError) {
      return null
    }
    val canvas = Canvas(mask)
    canvas.drawColor(Color.TRANSPARENT)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }
    var drawn = false
    for (face in faces) {
      val points = face as? IntArray ?: continue
      val hull = convexHull(points)
      if (hull.size < 6) continue
      val path = Path()
      path.moveTo(hull[0].toFloat(), hull[1].toFloat())
      var i = 2
      while (i < hull.size) {
        path.lineTo(hull[i].toFloat(), hull[i + 1].toFloat())
        i += 2
      }
      path.close()
      canvas.drawPath(path, paint)
      drawn = true
    }
    if (!drawn) {
      mask.recycle()
      return null
    }
    return mask
  }

  /** The convex hull (monotone chain) of the x, y pairs, as x, y pairs in order around it. */
  private fun convexHull(points: IntArray): IntArray {
    val n = points.size / 2
    if (n < 3) return IntArray(0)
    val order = (0 until n).sortedWith(compareBy({ points[it * 2] }, { points[it * 2 + 1] }))
    fun cross(o: Int, a: Int, b: Int): Long =
      (points[a * 2] - points[o * 2]).toLong() * (points[b * 2 + 1] - points[o * 2 + 1]) -
        (points[a * 2 + 1] - points[o * 2 + 1]).toLong() * (points[b * 2] - points[o * 2])
    val hull = ArrayList<Int>()
    for (p in order) {
      while (hull.size >= 2 && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
      hull.add(p)
    }
    val lower = hull.size + 1
    for (p in order.asReversed()) {
      while (hull.size >= lower && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
      hull.add(p)
    }
    hull.removeAt(hull.size - 1)
    val out = IntArray(hull.size * 2)
    hull.forEachIndexed { i, p ->
      out[i * 2] = points[p * 2]
      out[i * 2 + 1] = points[p * 2 + 1]
    }
    return out
  }
}
